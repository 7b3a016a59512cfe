/*
 * Gets timestamps from a signing-server client through two lazily created SecurityEngineDeal
 * instances, one opened under the application name "TSSDefault" and one under "TSSSM2". Each of
 * the four public methods fetches its engine, builds a timestamp request from the raw bytes,
 * passes that request back to the same engine to get a response, prints progress and the response
 * to standard output, and returns the response string. Any failure is printed and ends in a null
 * return.
 */
package com.dalrevex.timestamp;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.security.SecurityEngineDeal;

public class CAUtil {

	private static SecurityEngineDeal dsvsSed = null;
	/**
	 * Cached after the first successful getInstance call and shared by getTssSed,
	 * createStandardTSRequest and createTSRequest.
	 */
	private static SecurityEngineDeal tssSed = null;
	/**
	 * Same caching as tssSed, but for the SM2 engine used by the two SM2 methods.
	 */
	private static SecurityEngineDeal tssSM2Sed = null;

	/**
	 * Passed to setProfilePath before every first getInstance attempt, so the client reads its
	 * settings from here.
	 */
	private static String profilePath = "C:/BJCAROOT";// 初始化参数文件路径

	public static SecurityEngineDeal getTssSed() {
		// If getInstance throws, the field stays null and the caller gets null; the next call
		// tries again.
		if (tssSed == null) {

			// 设置初始化参数文件所在路径
			SecurityEngineDeal.setProfilePath(profilePath);
			// 初始化
			try {
				tssSed = SecurityEngineDeal.getInstance("TSSDefault");
			} catch (SVSConnectException e1) {
				e1.printStackTrace();
			} catch (ApplicationNotFoundException e1) {
				e1.printStackTrace();
			} catch (InitException e1) {
				e1.printStackTrace();
			}
		}
		return tssSed;
	}

	public static SecurityEngineDeal getSM2TssSed() {
		if (tssSM2Sed == null) {

			// 设置初始化参数文件所在路径
			SecurityEngineDeal.setProfilePath(profilePath);
			// 初始化
			try {
				tssSM2Sed = SecurityEngineDeal.getInstance("TSSSM2");
			} catch (SVSConnectException e1) {
				e1.printStackTrace();
			} catch (ApplicationNotFoundException e1) {
				e1.printStackTrace();
			} catch (InitException e1) {
				e1.printStackTrace();
			}
		}
		return tssSM2Sed;
	}

	public static String createStandardTSRequest(byte[] originalData) {
		// If the engine could not be created, the call on tssSed below throws
		// NullPointerException, and the final catch turns it into a null return.
		tssSed = getTssSed();
		/**
		 * 创建国际标准时间戳
		 */
		String tsResp = null;
		try {
			String tsReq = tssSed.createStandardTSRequest(originalData, true);
			System.out.println("验证时间戳功能：创建国际标准时间戳请求成功");

			// The request string from the line above is the only input here, so both steps must
			// use the same engine.
			tsResp = tssSed.createStandardTS(tsReq);
			System.out.println("验证时间戳功能：创建国际标准时间戳响应成功");
			System.out.println("============rsa standard timeStamp tsResp================");
			System.out.println(tsResp);
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		} catch (ParameterInvalidException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tsResp;
	}

	/**
	 * Same flow as createStandardTSRequest, but it calls createTSRequest and createTS instead of
	 * the standard variants.
	 */
	public static String createTSRequest(byte[] originalData) {
		tssSed = getTssSed();
		String tsResp = null;
		/**
		 * 创建国际时间戳
		 */
		try {
			String tsReq = tssSed.createTSRequest(originalData, true);
			System.out.println("验证时间戳功能：创建国际时间戳请求成功");

			tsResp = tssSed.createTS(tsReq);
			System.out.println("验证时间戳功能：创建国际时间戳响应成功");
			System.out.println("============rsa timeStamp tsResp================");
			System.out.println(tsResp);
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		} catch (ParameterInvalidException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tsResp;
	}

	public static String createSM2StandardTSRequest(byte[] originalData) {
		// Works like createStandardTSRequest, but on the "TSSSM2" engine.
		tssSM2Sed = getSM2TssSed();
		/**
		 * 创建国密标准时间戳
		 */
		String tsResp = null;
		try {
			String tsReq = tssSM2Sed.createStandardTSRequest(originalData, true);
			System.out.println("验证时间戳功能：创建国密标准时间戳请求成功");

			tsResp = tssSM2Sed.createStandardTS(tsReq);
			System.out.println("验证时间戳功能：创建国密标准时间戳响应成功");
			System.out.println("============sm2 standard timeStamp tsResp================");
			System.out.println(tsResp);
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		} catch (ParameterInvalidException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tsResp;
	}

	public static String createSM2TSRequest(byte[] originalData) {
		// Works like createTSRequest, but on the "TSSSM2" engine; it also returns null on any
		// failure.
		tssSM2Sed = getSM2TssSed();
		String tsResp = null;
		/**
		 * 创建国密时间戳
		 */
		try {
			String tsReq = tssSM2Sed.createTSRequest(originalData, true);
			System.out.println("验证时间戳功能：创建国密时间戳请求成功");

			tsResp = tssSM2Sed.createTS(tsReq);
			System.out.println("验证时间戳功能：创建国密时间戳响应成功");
			System.out.println("============sm2 timeStamp tsResp================");
			System.out.println(tsResp);
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		} catch (ParameterInvalidException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tsResp;
	}

}

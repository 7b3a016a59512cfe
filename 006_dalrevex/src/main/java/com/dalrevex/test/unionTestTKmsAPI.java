/*
 * Command-line probe for the UnionTKmsAPI client. A static block pairs one host, taken from a
 * system property or a default, with one fixed port. It uses them to build long and short API
 * objects that differ by one trailing argument. Each test stores its call's result in the shared
 * transInfo field, then prints the response code and remark, and the return body only when
 * getIsSuccess() is 1.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionTKmsAPI;

import java.util.ArrayList;
import java.util.List;

public class unionTestTKmsAPI {
	private static List<String> ipList = null;
	private static List<Integer> portList = null;
	private static UnionTKmsAPI longApi = null;
	private static UnionTKmsAPI shortApi = null;
	private static TUnionTransInfo transInfo = null; 
	
	static{
		ipList = new ArrayList<String>();
		// Setting -Dhsm.ip overrides the default host. The port list below supplies the matching
		// port at index 0.
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.62"));
		
		portList = new ArrayList<Integer>();
		portList.add(0, 1234);
		
		// Every test in this class uses longApi, which gets the extra trailing 5. shortApi is
		// built from the same lists and labels without it.
		longApi = new UnionTKmsAPI(ipList, portList, 7, "TT", "TT", 5);
		shortApi = new UnionTKmsAPI(ipList, portList, 7, "TT", "TT");
	}
	
	public static void main(String[] args) {
		// Only testT005 runs. The other tests need a call added here.
		testT005();
	}

	/**
	 * Unlike the T-series tests, this one also prints the log. On success it prints six key
	 * attributes from the return body.
	 */
	public static void testTL01(){
		transInfo = longApi.unionAPIServiceTL01("rsa", "");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		System.out.println(transInfo.getLog());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getKeyValue());
			System.out.println(transInfo.getReturnBody().getKeyVersion());
			System.out.println(transInfo.getReturnBody().getAlgorithmID());
			System.out.println(transInfo.getReturnBody().getMaxEffectiveDays());
			System.out.println(transInfo.getReturnBody().getKeyLen());
			System.out.println(transInfo.getReturnBody().getPkExponent());
		}
	}

	public static void testT001(){
		transInfo = longApi.unionAPIServiceT001("06", "11111111","74275867");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getPk());
		}
	}

	/**
	 * Uses the same first two arguments as testT001 and testT005, plus a long hex string.
	 */
	public static void testT002(){
		transInfo = longApi.unionAPIServiceT002("06", "11111111","30818902818100FF1B4E9155551EF28BB4179D9AC291628839C9D9911F443677B5BFB3E0C58D1EA733ABA84E95ED2B4D4039F6D30CBAEBA3122E7E83D97F4671E92D33B628D69C539C75B0B93E490CB9E053B5C6DEDC3CB816DB3217BD72499DAE164A97AB1F771CFBED1399A95FBE4E277BF6B9DC726CDB01525BD714ABC9FC938819EB88132CA55F791CEB");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getKeyName());
			System.out.println(transInfo.getReturnBody().getKeyValue());
			System.out.println(transInfo.getReturnBody().getCheckValue());
		}
	}

	public static void testT005(){
		// Passes the same "06" and "11111111" as testT001, followed by the integers 3 and 1. On
		// success it prints only the auth code.
		transInfo = longApi.unionAPIServiceT005("06", "11111111", 3, 1);
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getAuthCode());
		}
	}
}

package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Client for the service codes E302–E504. Every public method follows one pattern: validate inputs
 * in order, copy each into a fresh body, build a head with the service code, then send over a
 * short or long connection. On the first failed check it returns at once with isSuccess 0 and
 * errCodeParameter, and nothing is sent.
 */
public class UnionEsscAPI {
	/**
	 * Any value other than 0 takes the long-connection path in every method, not only 1.
	 */
	private int longOrShortConn = 0;  //0表示短连接，1表示长连接

	/**
	 * Each request builds its own local head, so this field is not read by any method here.
	 */
	private head h = new head();

	private List<String> ipList;  //加密机服务IP
	private List<Integer> portList; //加密机服务端口
	/**
	 * Passed unchanged into every CommWithServer constructor, so it applies to every service call.
	 */
	private int timeout = 5; //超时时间
	/**
	 * Passed to CommWithServer on short-connection calls too; it is forwarded without regard to
	 * the connection mode.
	 */
	private int connNum = 30;   //长连接连接数

	/**
	 * sysID and appID have no default and are copied into every head. If they are never set, the
	 * head carries null.
	 */
	private String sysID;
	private String appID;

	/**
	 * Builds an E302 request. keyName, pan, atc, arqcData, arqc and arc must be non-empty, and
	 * verifyArqc must be 0 or 1. version is optional and left unset when null or empty. iccType is
	 * always sent and is not range-checked.
	 */
	public TUnionTransInfo unionAPIServiceE302(String keyName, String version, String pan, String atc, int verifyArqc, String arqcData, String arqc, int iccType, String arc) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		// The checks run in parameter order, so the log names only the first missing field. With
		// pan and arc both empty the log reads "pan为空".
		if(keyName == null || keyName.equals("")) {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setKeyName(keyName);
		if(version != null && !"".equals(version))
			body.setVersion(version);
		if(pan == null || pan.equals("")) {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPan(pan);
		if(atc == null || atc.equals("")) {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setAtc(atc);
		// Rejected here because the value goes into the body as text. For example, verifyArqc 2
		// returns the parameter error before arqcData is checked.
		if(verifyArqc != 0 && verifyArqc != 1) {
			tUnionTransInfo.setLog("verifyArqc错误");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		// Sends "0" or "1" as text. The body fields take strings, and int fields are converted the
		// same way elsewhere.
		body.setVerifyArqc(verifyArqc+"");
		if(arqcData == null || arqcData.equals("")) {
			tUnionTransInfo.setLog("arqcData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setArqcData(arqcData);
		if(arqc == null || arqc.equals("")) {
			tUnionTransInfo.setLog("arqc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setArqc(arqc);
		// No check is made on iccType, so a negative value is sent as text, e.g. "-1".
		body.setIccType(iccType+"");
		if(arc == null || arc.equals("")) {
			tUnionTransInfo.setLog("arc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setArc(arc);

		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E302");

		// A new CommWithServer is built on every call with the current ip, port, timeout and
		// connNum values, so changing these fields affects the next request.
		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		// The result of the send replaces the local result object, so the caller gets whatever the
		// communication layer returns.
		if(longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}


	/**
	 * Builds an E303 request. keyName, pan, atc and plainData are required. mode is optional, and
	 * iv is attached only when mode is 0.
	 */
	public TUnionTransInfo unionAPIServiceE303(String keyName, String version, String pan, String atc, int mode, String iv, String plainData) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if(keyName == null || keyName.equals("")) {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setKeyName(keyName);
		if(version != null && !"".equals(version))
			body.setVersion(version);
		if(pan == null || pan.equals("")) {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPan(pan);
		if(atc == null || atc.equals("")) {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setAtc(atc);
		// A negative mode means mode is left out of the body entirely, and the check below cannot
		// match.
		if(mode >= 0) {
			body.setMode(mode+"");
		}
		// iv is not validated here. With mode 0 and a null or empty iv, it is still passed to
		// setIv.
		if(mode == 0) {
			body.setIv(iv);
		}
		if(plainData == null || plainData.equals("")) {
			tUnionTransInfo.setLog("plainData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPlainData(plainData);

		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E303");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if(longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}


	/**
	 * Builds an E304 request. keyName, pan, atc and plainData are required; version is optional.
	 */
	public TUnionTransInfo unionAPIServiceE304(String keyName, String version, String pan, String atc, String plainData) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if(keyName == null || keyName.equals("")) {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setKeyName(keyName);
		if(version != null && !"".equals(version))
			body.setVersion(version);
		if(pan == null || pan.equals("")) {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPan(pan);
		if(atc == null || atc.equals("")) {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setAtc(atc);
		if(plainData == null || plainData.equals("")) {
			tUnionTransInfo.setLog("plainData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPlainData(plainData);
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E304");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if(longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}

	/**
	 * Builds an E401 request. pix, bankID, passwd, certVersion and data are required.
	 */
	public TUnionTransInfo unionAPIServiceE401(String pfxFileName, String pix, String bankID, String passwd, String certVersion, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		// pfxFileName is copied before any check, without a null or empty test, so it is sent as
		// given.
		body.setPfxFileName(pfxFileName);
		if (pix == null || pix.equals("")) {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPix(pix);
		if (bankID == null || bankID.equals("")) {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setBankID(bankID);
		if (passwd == null || passwd.equals("")) {
			tUnionTransInfo.setLog("passwd为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPasswd(passwd);
		if (certVersion == null || certVersion.equals("")) {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertVersion(certVersion);
		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setData(data);
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E401");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}

	/**
	 * Builds an E402 request. pix, bankID and certVersion are always required. data and sign are
	 * required, and sent, only for mode 0 or 1.
	 */
	public TUnionTransInfo unionAPIServiceE402(String p7bFileName, String pix, int mode, String bankID, String certVersion, String data, String sign) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		// p7bFileName is set without validation, just like pfxFileName in E401.
		body.setP7bFileName(p7bFileName);
		if (pix == null || pix.equals("")) {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPix(pix);
		// A negative mode leaves mode out of the body. The data and sign block below is then
		// skipped as well.
		if (mode >= 0)
			body.setMode(mode + "");

		if (bankID == null || bankID.equals("")) {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setBankID(bankID);
		if (certVersion == null || certVersion.equals("")) {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertVersion(certVersion);
		// For any other mode, data and sign are neither checked nor added to the body, even when
		// the caller passes them.
		if ((mode == 0) || (mode == 1)) {
			if (data == null || data.equals("")) {
				tUnionTransInfo.setLog("data为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

				return tUnionTransInfo;
			}
			body.setData(data);

			if (sign == null || sign.equals("")) {
				tUnionTransInfo.setLog("sign为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

				return tUnionTransInfo;
			}
			body.setSign(sign);
		}
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E402");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}

	/**
	 * Builds an E403 request. pix, bankID, certVersion and data must all be non-empty.
	 */
	public TUnionTransInfo unionAPIServiceE403(String pix, String bankID, String certVersion, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (pix == null || pix.equals("")) {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPix(pix);
		if (bankID == null || bankID.equals("")) {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setBankID(bankID);
		if (certVersion == null || certVersion.equals("")) {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertVersion(certVersion);
		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setData(data);

		}
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E403");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}

	/**
	 * Builds an E404 request. pix, bankID, certVersion, data and sign must all be non-empty, and
	 * they are checked in that order.
	 */
	public TUnionTransInfo unionAPIServiceE404(String pix, String bankID, String certVersion, String data, String sign) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (pix == null || pix.equals("")) {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPix(pix);
		if (bankID == null || bankID.equals("")) {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setBankID(bankID);
		if (certVersion == null || certVersion.equals("")) {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertVersion(certVersion);
		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} else {
			body.setData(data);

		}
		if (sign == null || sign.equals("")) {
			tUnionTransInfo.setLog("sign为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setSign(sign);

		}
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E404");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}
	/**
	 * Builds an E501 request. certID and data are required.
	 */
	public TUnionTransInfo unionAPIServiceE501(String certID, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (certID == null || certID.equals("")) {
			tUnionTransInfo.setLog("certID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertID(certID);
		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setData(data);

		}

		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E501");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}
	/**
	 * Builds an E502 request. sign is checked before data, so when both are empty the log reads
	 * "sign为空".
	 */
	public TUnionTransInfo unionAPIServiceE502(String certID, String sign, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (certID == null || certID.equals("")) {
			tUnionTransInfo.setLog("certID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertID(certID);
		if (sign == null || sign.equals("")) {
			tUnionTransInfo.setLog("sign为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setSign(sign);

		}
		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setData(data);

		}
		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E502");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}
	
	/**
	 * Builds an E503 request. certID and data are required.
	 */
	public TUnionTransInfo unionAPIServiceE503(String certID, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (certID == null || certID.equals("")) {
			tUnionTransInfo.setLog("certID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertID(certID);

		if (data == null || data.equals("")) {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setData(data);

		}

		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E503");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}
	
	/**
	 * Builds an E504 request. certID and pkcs7Env are required; pkcs7Env is passed through as
	 * given.
	 */
	public TUnionTransInfo unionAPIServiceE504(String certID, String pkcs7Env) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		if (certID == null || certID.equals("")) {
			tUnionTransInfo.setLog("certID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setCertID(certID);

		if (pkcs7Env == null || pkcs7Env.equals("")) {
			tUnionTransInfo.setLog("pkcs7Env为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		} else {
			body.setPkcs7Env(pkcs7Env);

		}

		head head = new head();
		head.setSysID(sysID);
		head.setAppID(appID);
		head.setServiceCode("E504");

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0){
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		}
		else{
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		}
		return tUnionTransInfo;
	}

}

/*
 * Builds request messages for a remote service and sends each one through a new CommWithServer,
 * returning its TUnionTransInfo. A constructor fixes the server lists, the timeout, the system and
 * application IDs, the connection mode and the connection count. It also registers the bean
 * classes with xstreamXML, and two of the four constructors set the shared UnionUtil encoding
 * flag. Each synchronized service method checks its required arguments and returns a failed
 * TUnionTransInfo, with no network call, when one is null or empty. Otherwise it fills a new body,
 * writes its own service code into the shared head and picks the short- or long-connection call
 * from longOrShortConn.
 */
package com.dalrevex.api;

import com.dalrevex.bean.Detail;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Every service method is synchronized on the instance. Because each call changes the one head
 * object, this stops a concurrent call on the same instance from replacing the service code
 * between setServiceCode and the send.
 */
public class UnionTKmsAPI {

	/**
	 * Stored by reference, not copied, so changes the caller later makes to this list appear in
	 * the arguments of later CommWithServer calls.
	 */
	private List<String> ipList;

	private List<Integer> portList;

	/**
	 * Passed unchanged into each CommWithServer built by the service methods; no unit conversion
	 * is applied here.
	 */
	private int timeout = 5;
	/**
	 * Connection count for CommWithServer: the short-connection constructors fix it at 1, and the
	 * long-connection ones cap it at 300.
	 */
	private int connNum = 30;
	/**
	 * Header shared by all calls on this instance. sysID and appID are set once in the
	 * constructor, while every service method overwrites the service code just before sending. A
	 * call that fails validation returns before that write, so the header keeps the previous
	 * call's code.
	 */
	private head h = new head();

	// 是否长连接开关，0为短连接 1为长连接
	private int longOrShortConn = 0;

	public int getLongOrShortConn() {
		return longOrShortConn;
	}

	/**
	 * Changes the mode after construction without adjusting connNum, so switching a
	 * short-connection instance to 1 keeps connNum at 1. The service methods test only for 0, so
	 * any other value, such as 2, also takes the long-connection path.
	 */
	public void setLongOrShortConn(int longOrShortConn) {
		this.longOrShortConn = longOrShortConn;
	}

	/**
	 * ip地址，端口号，超时时间，安全设备中配置的系统号，安全设备中配置的应用号，长短连接数,报文编码方式(0XML 1TLV)
	 * 
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum
	 * @param tlvOrXmlflag
	 */
	public UnionTKmsAPI(List<String> ipList, List<Integer> portList,
			int timeout, String sysID, String appID, int connNum,
			String tlvOrXmlflag) {
		// Long-connection constructor with an explicit encoding flag; ipList and portList are kept
		// exactly as given.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		// Marks long connections regardless of connNum, so even a connNum of 1 goes through
		// UnionBitCommWithServerLongConn.
		setLongOrShortConn(1);
		// Caps the count at 300: 500 becomes 300, while 300 and 30 stay as they are; zero and
		// negative values pass through unchanged.
		if (connNum > 300)
			this.connNum = 300;
		else
			this.connNum = connNum;
		// Only the exact string "1" selects 1; null, "0", " 1" or any other text gives 0. The flag
		// is a static field on UnionUtil, so it is shared by every instance, and the most recently
		// run constructor that sets it decides its value.
		if ("1".equals(tlvOrXmlflag))
			UnionUtil.tlvOrXmlflag = 1;
		else
			UnionUtil.tlvOrXmlflag = 0;
		// Registers the message bean classes with xstreamXML on every construction; Detail is
		// registered only by the constructor that takes connNum without a flag.
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * ip地址，端口号，超时时间，安全设备中配置的系统号，安全设备中配置的应用号,报文编码方式(0XML 1TLV)
	 * 
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param tlvOrXmlflag
	 */
	public UnionTKmsAPI(List<String> ipList, List<Integer> portList,
			int timeout, String sysID, String appID, String tlvOrXmlflag) {
		// Short-connection constructor with an encoding flag. The count is forced to 1 and
		// longOrShortConn to 0, so calls go through UnionBitCommWithServerShortConn unless the
		// setter changes the mode.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum = 1;
		setLongOrShortConn(0);
		// Same rule as the long-connection constructor: only "1" gives 1, and anything else, null
		// included, gives 0 on the shared static field.
		if ("1".equals(tlvOrXmlflag))
			UnionUtil.tlvOrXmlflag = 1;
		else
			UnionUtil.tlvOrXmlflag = 0;
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	public UnionTKmsAPI(List<String> ipList, List<Integer> portList,
			int timeout, String sysID, String appID) {
		// Short-connection constructor that takes no encoding flag and never writes
		// UnionUtil.tlvOrXmlflag. The flag keeps whatever value it already had, for example 1 if
		// an earlier instance was built with "1".
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum = 1;
		setLongOrShortConn(0);
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * ip地址，端口号，超时时间，安全设备中配置的系统号，安全设备中配置的应用号,长短连接数
	 * 
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum
	 */
	public UnionTKmsAPI(List<String> ipList, List<Integer> portList,
			int timeout, String sysID, String appID, int connNum) {
		// Long-connection constructor without an encoding flag; like the short one without a flag,
		// it leaves UnionUtil.tlvOrXmlflag untouched.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		setLongOrShortConn(1);
		// Same 300 cap: 301 becomes 300, and lower values, including 0, are used as given.
		if (connNum > 300)
			this.connNum = 300;
		else
			this.connNum = connNum;
		// The only constructor that also registers Detail with xstreamXML.
		xstreamXML.registXstream(union.class, head.class, body.class,
				Detail.class);
	}

	/**
	 * @param keyName
	 *            密钥名字
	 * @param keyVersion
	 *            密钥版本
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceTL01(String keyName, String keyVersion) {
		// Service TL01 with a key name and an optional version. Only keyName is required; a failed
		// check logs a message prefixed with UnionStr's current time and thread id and sets
		// errCodeParameter.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// keyVersion is optional: null or "" leaves it unset on the body, so the request carries
		// only keyName. Any other string, even "0", is copied.
		if (!(keyVersion == null || keyVersion.equals("")))
			b.setKeyVersion(keyVersion);
		b.setKeyName(keyName);
		// Written after validation, so a rejected call never changes the shared header.
		h.setServiceCode("TL01");

		// A new CommWithServer is built on each call from the instance settings; none is kept
		// between calls.
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		// Only 0 selects the short-connection call. The result of either call replaces transInfo,
		// so the locally prepared object is returned only when validation fails.
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 签发令牌
	 * 
	 * @param termType
	 *            终端类别
	 * @param termID
	 *            终端ID
	 * @param authCode
	 *            令牌认证码
	 */
	public synchronized TUnionTransInfo unionAPIServiceT001(String termType, String termID,
			String authCode) {

		// Checks termType, termID and authCode in that order and stops at the first null or empty
		// one, so with both termType and authCode empty only the termType message is logged.
		// Failures carry errCodeParameter but, unlike TL01, use a log text without the time or
		// thread prefix.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (termType == null || termType.equals("")) {
			transInfo.setLog("termType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setTermType(termType);
		if (termID == null || termID.equals("")) {
			transInfo.setLog("termID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setTermID(termID);
		if (authCode == null || authCode.equals("")) {
			transInfo.setLog("authCode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAuthCode(authCode);

		// Set only after all three values have passed and the body is complete.
		h.setServiceCode("T001");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 口令更新
	 * 
	 * @param termType
	 *            终端类别
	 * @param termID
	 *            终端ID
	 * @param protectKey
	 *            保护令牌
	 */
	public synchronized TUnionTransInfo unionAPIServiceT002(String termType, String termID,
			String protectKey) {

		// Same flow as T001, with protectKey as the third required value; each failure sets
		// errCodeParameter.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (termType == null || termType.equals("")) {
			transInfo.setLog("termType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setTermType(termType);
		if (termID == null || termID.equals("")) {
			transInfo.setLog("termID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setTermID(termID);
		if (protectKey == null || protectKey.equals("")) {
			transInfo.setLog("protectKey为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setProtectKey(protectKey);

		h.setServiceCode("T002");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 密码更新
	 * 
	 * @param termType
	 *            终端类别
	 * @param termID
	 *            终端ID
	 * @param authCodeLen
	 *            认证码长度, 基本认证码的长度
	 * @param authCodeType
	 *            认证码类型, 0 数字 1 字符 2 数字+字符
	 */
	public synchronized TUnionTransInfo unionAPIServiceT005(String termType, String termID,
			int authCodeLen, int authCodeType) {

		// Only termType and termID are checked, and the two int parameters are always sent.
		// Failures here set only the log text and isSuccess 0, with no response code, unlike T001
		// and T002.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (termType == null || termType.equals("")) {
			transInfo.setLog("termType为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTermType(termType);
		if (termID == null || termID.equals("")) {
			transInfo.setLog("termID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTermID(termID);
		// Both ints become decimal strings with no range check: an authCodeLen of 6 sends "6", and
		// an authCodeType of -1 sends "-1".
		b.setAuthCodeLen(authCodeLen + "");
		b.setAuthCodeType(authCodeType + "");

		h.setServiceCode("T005");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 获取证书请求
	 * 
	 */
	public synchronized TUnionTransInfo unionAPIServiceU001(String ip, String mac,
			String validDays, String note1, String note2) {
		// Requires ip, mac and validDays in that order; failures set the log and isSuccess 0
		// without a response code. validDays is sent as given and is not parsed as a number.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (ip == null || ip.equals("")) {
			transInfo.setLog("ip为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setIp(ip);
		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setMac(mac);

		if (validDays == null || validDays.equals("")) {
			transInfo.setLog("validDays为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setValidDays(validDays);
		// note1 and note2 are optional and are copied even when null or empty.
		b.setNote1(note1);
		b.setNote2(note2);

		h.setServiceCode("U001");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 下载证书
	 * 
	 * @param ip
	 *            黑白机IP
	 * @param mac
	 *            黑白机网卡MAC
	 * @param cert
	 *            待审核的证书
	 */
	public synchronized TUnionTransInfo unionAPIServiceU002(String ip, String mac,
			String cert) {
		// Requires ip, mac and cert, checked in that order; the first null or empty one ends the
		// call with a log message and isSuccess 0.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (ip == null || ip.equals("")) {
			transInfo.setLog("ip为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setIp(ip);
		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setMac(mac);
		if (cert == null || cert.equals("")) {
			transInfo.setLog("cert为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setCert(cert);

		h.setServiceCode("U002");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 密钥下载
	 * 
	 * 
	 */
	public synchronized TUnionTransInfo unionAPIServiceU003(String ip, String mac) {
		// Requires only ip and mac, with the same early-return rule and the same header update as
		// the other U services.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (ip == null || ip.equals("")) {
			transInfo.setLog("ip为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setIp(ip);
		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setMac(mac);

		h.setServiceCode("U003");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 
	 * 生成DApp动态密码
	 */
	public synchronized TUnionTransInfo unionAPIServiceD101(String tokenID) {
		// D101 service for a single tokenID; a null or empty tokenID returns before any connection
		// is made.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);

		h.setServiceCode("D101");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 禁用令牌
	 */
	public synchronized TUnionTransInfo unionAPIServiceD102(String tokenID) {
		// Same shape as D101 under service code D102; only the code written to the header differs.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);

		h.setServiceCode("D102");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 软token认证
	 */
	public synchronized TUnionTransInfo unionAPIServiceD001(String tokenID, String otp) {
		// Requires tokenID and otp, checked in that order, each failure returning without a
		// response code.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (otp == null || otp.equals("")) {
			transInfo.setLog("otp为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp(otp);

		h.setServiceCode("D001");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 读取证书
	 */
	public synchronized TUnionTransInfo unionAPIServiceD003(String tokenID,
			String QCodeLen) {
		// QCodeLen is a string and is checked only for null or empty, not for being numeric, so
		// "abc" is sent as it is.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (QCodeLen == null || QCodeLen.equals("")) {
			transInfo.setLog("QCodeLen为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setQCodeLen(QCodeLen);

		h.setServiceCode("D003");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 导入证书
	 */
	public synchronized TUnionTransInfo unionAPIServiceD002(String tokenID, String otp,
			String Qcode) {
		// Requires tokenID, otp and Qcode, in that order; the Qcode parameter fills the body's
		// QCode field.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (otp == null || otp.equals("")) {
			transInfo.setLog("otp为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp(otp);
		if (Qcode == null || Qcode.equals("")) {
			transInfo.setLog("Qcode为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setQCode(Qcode);

		h.setServiceCode("D002");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SPhone软token PIN设置
	 */
	public synchronized TUnionTransInfo unionAPIServiceD103(String tokenID, String otp) {
		// Same inputs and checks as D001, sent under service code D103.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (otp == null || otp.equals("")) {
			transInfo.setLog("otp为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp(otp);

		h.setServiceCode("D103");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SPhone软token认证
	 */
	public synchronized TUnionTransInfo unionAPIServiceD104(String tokenID) {
		// Same single tokenID check as D101, sent under D104.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);

		h.setServiceCode("D104");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SPhone软token PIN校验
	 */
	public synchronized TUnionTransInfo unionAPIServiceD105(String tokenID, String otp) {
		// tokenID and otp are required, as in D103, and the request is sent under D105.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (otp == null || otp.equals("")) {
			transInfo.setLog("otp为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp(otp);

		h.setServiceCode("D105");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 生成解锁码
	 */
	public synchronized TUnionTransInfo unionAPIServiceD107(String tokenID, String lockCode) {
		// Requires tokenID and lockCode; the lock code is copied to the body unchanged.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (lockCode == null || lockCode.equals("")) {
			transInfo.setLog("lockCode为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setLockCode(lockCode);

		h.setServiceCode("D107");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 解锁令牌
	 */
	public synchronized TUnionTransInfo unionAPIServiceD108(String tokenID, String otp1, String otp2, String windowsType) {
		// Four required values are checked in the order tokenID, otp1, otp2, windowsType. The log
		// names the first one found missing, so "otp2为空" appears when only otp2 and windowsType
		// are empty.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (otp1 == null || otp1.equals("")) {
			transInfo.setLog("otp1为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp1(otp1);
		if (otp2 == null || otp2.equals("")) {
			transInfo.setLog("otp2为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setOtp2(otp2);
		if (windowsType == null || windowsType.equals("")) {
			transInfo.setLog("windowsType为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setWindowsType(windowsType);

		h.setServiceCode("D108");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SPhone软token 锁定
	 */
	public synchronized TUnionTransInfo unionAPIServiceD10A(String tokenID, String reason) {
		// reason must be non-empty along with tokenID; the text is copied to the body unchanged.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);
		if (reason == null || reason.equals("")) {
			transInfo.setLog("reason为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setReason(reason);

		h.setServiceCode("D10A");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SPhone软token 解锁
	 */
	public synchronized TUnionTransInfo unionAPIServiceD10B(String tokenID) {
		// Only tokenID is required, as in D104, and the request is sent under D10B.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		if (tokenID == null || tokenID.equals("")) {
			transInfo.setLog("tokenID为空");
			transInfo.setIsSuccess(0);
			return transInfo;
		}
		b.setTokenID(tokenID);

		h.setServiceCode("D10B");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 读取证书序列号
	 * 
	 * @param userID
	 *            用户ID
	 * 
	 */
	public synchronized TUnionTransInfo unionAPIServiceD200(String userID) {
		// Returns errCodeParameterIsNull, not errCodeParameter, when userID is null or empty, with
		// a timestamped log like TL01's.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (userID == null || "".equals(userID)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::userID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setUserID(userID);

		// Adds the request time as 14 digits: a four-digit year, then month, day, 24-hour hour,
		// minute and second, from the JVM's default time zone. 3:07:09 PM gives 150709 as the last
		// six digits. The SimpleDateFormat is built per call, so no instance of that
		// non-thread-safe class is shared.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Calendar calendar = Calendar.getInstance();
		String timeBuf = formatter.format(calendar.getTime());
		b.setReqTime(timeBuf);

		h.setServiceCode("D200");

		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 邮箱软token认证
	 */
	public synchronized TUnionTransInfo unionAPIServiceD201(String userID, String passwd) {

		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Checks userID and then passwd, each failure returning errCodeParameterIsNull with a
		// timestamped log.
		if (userID == null || "".equals(userID)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::userID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setUserID(userID);
		if (passwd == null || "".equals(passwd)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " "
					+ UnionStr.getThreadid() + "::passwd为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setPasswd(passwd);

		h.setServiceCode("D201");

		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 生成网格卡密码，参数原样发送
	 */
	public synchronized TUnionTransInfo unionAPIServiceD300(String challengeCode) {
		// No checks: challengeCode, even null, goes into the body, and a request is always sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		b.setChallengeCode(challengeCode);

		h.setServiceCode("D300");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 网格卡密码校验，参数原样发送
	 */
	public synchronized TUnionTransInfo unionAPIServiceD301(String sequenceNum, String challengeCode, String site, String passwd) {
		// All four values go into the body unchecked, null included, and the request is always
		// sent under D301.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		b.setSequenceNum(sequenceNum);
		b.setChallengeCode(challengeCode);
		b.setSite(site);
		b.setPasswd(passwd);

		h.setServiceCode("D301");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 生成下一张网格卡，参数原样发送
	 */
	public synchronized TUnionTransInfo unionAPIServiceD310(String sequenceNum, String challengeCode) {
		// Like D301 but with only sequenceNum and challengeCode, sent unchecked under D310.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();
		b.setSequenceNum(sequenceNum);
		b.setChallengeCode(challengeCode);

		h.setServiceCode("D310");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
}

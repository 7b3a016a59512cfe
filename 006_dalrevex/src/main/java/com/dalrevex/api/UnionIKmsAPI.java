/*
 * Client for a remote key service that checks each request's arguments and sends valid ones to the
 * server. Each service method fills a new body, stamps the shared head with a fixed service code
 * from I001 to I008, and hands both to a new CommWithServer for one exchange. The constructors fix
 * the server lists, the timeout, sysID and appID in the head, the short or long connection choice
 * and a connection count. When an argument check fails, nothing is sent: the method returns a
 * TUnionTransInfo with isSuccess 0, a log stamped with time and thread, and a response code from
 * UnionErrCode. All the service methods are synchronized because they write the one head instance.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;

import java.util.List;

public class UnionIKmsAPI {

	/**
	 * Read by every service method at send time: 0 routes through UnionBitCommWithServerShortConn,
	 * and any other value routes through UnionBitCommWithServerLongConn. Every constructor
	 * overwrites this initial value.
	 */
	private int longOrShortConn = 0;
	/**
	 * Shared by all calls on this instance. The constructor writes sysID and appID once, and each
	 * service method rewrites serviceCode just before sending, so it holds the code of the latest
	 * request.
	 */
	private head h = new head();
	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * Every constructor assigns both timeout and connNum, so a constructed object never keeps the
	 * initial values 5 and 30.
	 */
	private int timeout = 5;
	private int connNum = 30;

	/**
	 * Short-connection constructor: connNum is forced to 1, and the static UnionUtil.tlvOrXmlflag
	 * keeps whatever value an earlier constructor left in it.
	 */
	public UnionIKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID) {

		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum = 1;
		this.setLongOrShortConn(0);
		// Every constructor passes the union, head and body bean classes to
		// xstreamXML.registXstream, so each new instance repeats this call before any request is
		// built.
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * Like the five-argument constructor, but it also sets UnionUtil.tlvOrXmlflag. That field is
	 * assigned through the class name, so the choice applies to every instance, and the last
	 * constructor given a flag decides it.
	 */
	public UnionIKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID, String tlvOrXmlflag) {

		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);
		this.connNum = 1;
		this.setLongOrShortConn(0);
		// Only the exact string "1" selects 1; null, "0", " 1" and any other text select 0.
		// Calling equals on the literal means a null flag raises no NullPointerException.
		if ("1".equals(tlvOrXmlflag)) {
			UnionUtil.tlvOrXmlflag = 1;
		} else {
			UnionUtil.tlvOrXmlflag = 0;
		}

		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * Long-connection constructor: it keeps the caller's connNum, capped at 300.
	 */
	public UnionIKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID, int connNum) {

		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);

		this.setLongOrShortConn(1);
		// Cap on the connection count: for example, 500 is stored as 300, while 30 is kept as
		// given.
		if (connNum > 300) {
			this.connNum = 300;
		} else {
			this.connNum = connNum;
		}

		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	/**
	 * Long-connection variant that also sets the class-wide UnionUtil.tlvOrXmlflag, with the same
	 * rule as before: "1" selects 1 and anything else selects 0.
	 */
	public UnionIKmsAPI(List<String> ipList, List<Integer> portList, int timeout, String sysID, String appID, int connNum, String tlvOrXmlflag) {

		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		h.setSysID(sysID);
		h.setAppID(appID);

		this.setLongOrShortConn(1);
		if (connNum > 300) {
			this.connNum = 300;
		} else {
			this.connNum = connNum;
		}
		if ("1".equals(tlvOrXmlflag)) {
			UnionUtil.tlvOrXmlflag = 1;
		} else {
			UnionUtil.tlvOrXmlflag = 0;
		}
		xstreamXML.registXstream(union.class, head.class, body.class);
	}

	public int getLongOrShortConn() {
		return longOrShortConn;
	}

	/**
	 * 
	 * @param longOrShortConn
	 * 1-长连接 0-短连接
	 */
	public void setLongOrShortConn(int longOrShortConn) {
		// A change takes effect on the next request, because each service method reads this field
		// only when it is about to send.
		this.longOrShortConn = longOrShortConn;
	}

	/**
	 * I001
	 * 
	 * @param keyIndex
	 *            密钥索引，不能为空
	 * @param keyType
	 *            (密钥属性)keyIndex长度为32或48时使用
	 * @param mode
	 *            (模式标识)取值1-4
	 * @param discreteNum
	 *            离散层次 0-3
	 * @param discreteData
	 *            离散因子，离散层次不为0时必填
	 * @param sessionData
	 *            会话密钥离散数据
	 * @param data
	 *            数据，不能为空
	 * @param iv
	 *            向量，必填
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI001(String keyIndex, String keyType, int mode, int discreteNum, String discreteData, String sessionData, String data, String iv) {

		// Checks run in parameter order and stop at the first failure, so the response code
		// reports only the first bad argument. Any fields already copied into b are dropped along
		// with it.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyIndex == null || "".equals(keyIndex)) {

			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);
		// keyType is sent only for a keyIndex of 32 or 48 characters. A 4-character index, for
		// example, sends no keyType even when one is passed.
		if (keyIndex.length() == 32 || keyIndex.length() == 48) {
			b.setKeyType(keyType);
		}
		// mode must lie in 1..4. A value of 0 or 5 returns errCodeParameterForData, while a valid
		// 3 is sent as the string "3".
		if (mode < 1 || mode > 4) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::mode小于1或者大于4");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setMode(mode + "");

		// An out-of-range level returns errCodeParameterForData, whereas a missing string returns
		// errCodeParameterIsNull.
		if (discreteNum < 0 || discreteNum > 3) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteNum离散数据错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setDiscreteNum("" + discreteNum);

		// discreteData is required and sent only at levels 1 to 3; at level 0, any discreteData
		// passed is ignored.
		if (discreteNum != 0) {
			if (discreteData == null || "".equals(discreteData)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}

			b.setDiscreteData(discreteData);
		}

		// sessionData has no check and is set exactly as passed, null included.
		b.setSessionData(sessionData);

		if (data == null || "".equals(data)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setData(data);

		if (iv == null || "".equals(iv)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::iv为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setIv(iv);

		// The service code is set and the request is sent within the same synchronized method, so
		// no other call on this object can change the code in between.
		h.setServiceCode("I001");
		// Each request builds a new CommWithServer from the current ipList, portList, timeout and
		// connNum.
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// Since the flag is read here rather than at construction, a later setLongOrShortConn call
		// changes the transport for this request.
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * I002
	 * 
	 * @param keyIndex
	 *            密钥索引，不能为空
	 * @param discreteNum
	 *            离散层次 0-3
	 * @param discreteData
	 *            离散因子，离散层次不为0时必填
	 * @param protectKeyType
	 *            (密钥属性)非必填
	 * @param protectKeyIndex
	 *            保护密钥索引值，不能为空
	 * @param protectDiscreteNum
	 *            保护密钥离散层次 0-3
	 * @param protectDiscreteData
	 *            保护密钥离散因子，离散层次不为0时必填
	 * @param sessionData
	 *            会话密钥离散数据
	 * @param keyPrefix
	 *            前缀
	 * @param keySuffix
	 *            后缀
	 * @param apduCmdHead
	 *            APDU头
	 * @param iv
	 *            向量
	 * @param macFlag
	 *            MAC分组标识
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI002(String keyIndex, int discreteNum, String discreteData, String protectKeyType, String protectKeyIndex, int protectDiscreteNum, String protectDiscreteData, String sessionData, String keyPrefix, String keySuffix, String apduCmdHead, String iv, String macFlag) {

		// Checks two key chains in turn. First comes the working key (keyIndex, discreteNum,
		// discreteData), then the protecting key (protectKeyIndex, protectDiscreteNum,
		// protectDiscreteData). Each chain uses the same 0..3 level rule and needs its factor only
		// above level 0.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyIndex == null || "".equals(keyIndex)) {

			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}

		b.setKeyIndex(keyIndex);

		if (discreteNum < 0 || discreteNum > 3) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteNum离散数据错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setDiscreteNum(discreteNum + "");

		if (discreteNum != 0) {
			if (discreteData == null || "".equals(discreteData)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}

			b.setDiscreteData(discreteData);
		}

		// protectKeyType is optional and copied only when non-empty, so both null and "" leave it
		// unset.
		if (protectKeyType != null && !"".equals(protectKeyType)) {

			b.setProtectKeyType(protectKeyType);
		}

		if (protectKeyIndex == null || "".equals(protectKeyIndex)) {

			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::protectKeyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}

		b.setProtectKeyIndex(protectKeyIndex);

		// Same bounds as the working key: -1 or 4 returns errCodeParameterForData before anything
		// is sent.
		if (protectDiscreteNum < 0 || protectDiscreteNum > 3) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::protectDiscreteNum离散数据错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}

		b.setProtectDiscreteNum(protectDiscreteNum + "");

		if (protectDiscreteNum != 0) {
			if (protectDiscreteData == null || "".equals(protectDiscreteData)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::protectDiscreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}

			b.setProtectDiscreteData(protectDiscreteData);
		}

		// The remaining six values (sessionData, keyPrefix, keySuffix, apduCmdHead, iv, macFlag)
		// are copied without any check, so null or empty strings reach b as passed.
		b.setSessionData(sessionData);

		b.setKeyPrefix(keyPrefix);

		b.setKeySuffix(keySuffix);

		b.setApduCmdHead(apduCmdHead);

		b.setIv(iv);

		b.setMacFlag(macFlag);

		// The head is stamped only after every check has passed, so a rejected call leaves the
		// previous service code in the head.
		h.setServiceCode("I002");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);

		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * I003 计算mac
	 * 
	 * @param keyIndex
	 *            本次使用的密钥索引
	 * @param keyType
	 *            密钥属性，keyIndex长度为32或48时使用
	 * @param discreteNum
	 *            离散层次 0-3
	 * @param discreteData
	 *            离散因子，离散层次不为0时必填
	 * @param sessionData
	 *            会话密钥离散数据
	 * @param format
	 *            运算填充格式
	 * @param data
	 *            数据，不能为空
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI003(String keyIndex, String keyType, int discreteNum, String discreteData, String sessionData, String format, String data) {

		// Same key and level checks as I001 but with no mode argument; keyType is again sent only
		// for indexes of 32 or 48 characters.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyIndex == null || "".equals(keyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);
		if (keyIndex.length() == 32 || keyIndex.length() == 48) {
			b.setKeyType(keyType);
		}

		if (discreteNum < 0 || discreteNum > 3) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteNum离散数据错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setDiscreteNum(discreteNum + "");

		if (discreteNum != 0) {
			if (discreteData == null || "".equals(discreteData)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}

			b.setDiscreteData(discreteData);
		}

		if (format != null && !"".equals(keyIndex)) {

			b.setFormat(format);
		}

		// data is the last argument checked, and sessionData is copied only after every check has
		// passed.
		if (data == null || "".equals(data)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setData(data);
		b.setSessionData(sessionData);
		h.setServiceCode("I003");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// Transport is chosen per call, as in the other service methods.
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * I004 验证mac
	 * 
	 * @param keyIndex
	 *            本次使用的密钥索引
	 * @param keyType
	 *            密钥属性，keyIndex长度为32或48时使用
	 * @param discreteNum
	 *            离散层次 0-3
	 * @param discreteData
	 *            离散因子，离散层次不为0时必填
	 * @param sessionData
	 *            会话密钥离散数据
	 * @param format
	 *            运算填充格式
	 * @param data
	 *            数据，不能为空
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI004(String keyIndex, String keyType, int discreteNum, String discreteData, String sessionData, String format, String data) {

		// The argument checks and body fields match I003 field for field; only the service code,
		// I004, differs.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyIndex == null || "".equals(keyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);

		if (keyIndex.length() == 32 || keyIndex.length() == 48) {
			b.setKeyType(keyType);
		}
		if (discreteNum < 0 || discreteNum > 3) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteNum离散数据错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterForData);
			return transInfo;
		}
		b.setDiscreteNum(discreteNum + "");

		if (discreteNum != 0) {
			if (discreteData == null || "".equals(discreteData)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::discreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}

			b.setDiscreteData(discreteData);
		}

		if (format != null && !"".equals(keyIndex)) {

			b.setFormat(format);
		}

		if (data == null || "".equals(data)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setData(data);
		b.setSessionData(sessionData);
		// This code is what the server sees for this request; the body alone does not separate it
		// from I003.
		h.setServiceCode("I004");

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * I005 数据加密
	 * 
	 * @param plainData
	 *            待加密数据（明文）
	 * @param keyIndex
	 *            密钥索引值
	 * @param keyType
	 *            密钥属性，keyIndex长度不为4时使用
	 * @param algorithmMode
	 *            加密算法选择
	 * @param IV
	 *            可选项
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI005(String plainData, String keyIndex, String keyType, String algorithmMode,
			String IV) {

		// plainData is checked before keyIndex, so when both are missing the log names only
		// plainData.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (plainData == null || "".equals(plainData)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setPlainData(plainData);

		if (keyIndex == null || "".equals(keyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);

		// Unlike I001 to I004, keyType is sent for any keyIndex whose length is not exactly 4. A
		// 32-character index sends it, and a 4-character index does not.
		if (keyIndex.length() != 4) {
			b.setKeyType(keyType);
		}
		// algorithmMode and IV are optional and copied as passed, null included.
		b.setAlgorithmMode(algorithmMode);
		b.setIV(IV);

		h.setServiceCode("I005");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	
	/**
	 * I006 数据解密
	 * 
	 * @param ciperData
	 *            待解密数据（密文）
	 * @param keyIndex
	 *            密钥索引值
	 * @param keyType
	 *            密钥属性，keyIndex长度不为4时使用
	 * @param algorithmMode
	 *            加密算法选择
	 * @param IV
	 *            可选项
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI006(String ciperData, String keyIndex, String keyType, String algorithmMode,
			String IV) {

		// Mirrors I005, with the ciphertext in place of the plaintext, stored through
		// setCiperData.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (ciperData == null || "".equals(ciperData)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setCiperData(ciperData);

		if (keyIndex == null || "".equals(keyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);

		// Same length rule as I005: keyType is sent unless keyIndex is exactly 4 characters long.
		if (keyIndex.length() != 4) {
			b.setKeyType(keyType);
		}
		b.setAlgorithmMode(algorithmMode);
		b.setIV(IV);

		h.setServiceCode("I006");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * I007 数据密钥转换
	 * 
	 * @param srcKeyIndex
	 * @param srcKeyType
	 * @param srcMode
	 * @param dstKeyIndex
	 * @param dstKeyType
	 * @param dstMode
	 * @param srcCiphertext
	 * @param IV
	 *            srcMode为10、11、12、20时使用
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI007(String srcKeyIndex, String srcKeyType, String srcMode, String dstKeyIndex,
			String dstKeyType, String dstMode, String srcCiphertext, String IV) {

		// Checks the source side first (index, then mode), then the destination side (index, then
		// mode), then the ciphertext. Each key type follows the same rule as I005: it is sent only
		// when its index is not 4 characters.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (srcKeyIndex == null || "".equals(srcKeyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::srcKeyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setSrcKeyIndex(srcKeyIndex);

		// srcKeyType itself is not checked, so a null value is copied whenever the index length is
		// not 4.
		if (srcKeyIndex.length() != 4) {
			b.setSrcKeyType(srcKeyType);
		}
		if (srcMode == null || "".equals(srcMode)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::srcMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setSrcMode(srcMode);
		if (dstKeyIndex == null || "".equals(dstKeyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::dstKeyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setDstKeyIndex(dstKeyIndex);

		// Same rule on the destination side, tested against dstKeyIndex's own length, so the two
		// sides can differ.
		if (dstKeyIndex.length() != 4) {
			b.setDstKeyType(dstKeyType);
		}
		if (dstMode == null || "".equals(dstMode)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::dstMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setDstMode(dstMode);

		if (srcCiphertext == null || "".equals(srcCiphertext)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::srcCiphertext为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setSrcCiphertext(srcCiphertext);
		// srcMode is known to be non-empty here, because the earlier check returned otherwise. IV
		// is attached only for srcMode "10", "11", "12" or "20", so with "21" a supplied IV is
		// dropped; dstMode plays no part in this choice.
		if (srcMode.equals("10") || srcMode.equals("11") || srcMode.equals("12") || srcMode.equals("20")) {
			b.setIV(IV);
		}

		h.setServiceCode("I007");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * I008
	 * @param keyIndex
	 * @param Mode
	 * 为01时IV必填
	 * @param srcKeyType
	 * @param dstKeyType	
	 * @param discreteData
	 * @param IV
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceI008(String keyIndex, String Mode, String srcKeyType, String dstKeyType, String discreteData, String IV) {

		// Mode is copied without a check, so it may be null or empty. Only keyIndex, srcKeyType
		// and dstKeyType are always required.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyIndex == null || "".equals(keyIndex)) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::keyIndex为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setKeyIndex(keyIndex);
		b.setMode(Mode);
		if(srcKeyType == null || "".equals(srcKeyType)){
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::srcKeyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setSrcKeyType(srcKeyType);
		if(dstKeyType == null || "".equals(dstKeyType)){
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::dstKeyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
			return transInfo;
		}
		b.setDstKeyType(dstKeyType);
		// discreteData is optional and set as passed; there is no level argument here to make it
		// required.
		b.setDiscreteData(discreteData);
		// "01".equals(Mode) is false for a null Mode, so no exception arises. Only Mode "01" makes
		// IV required, and for any other Mode the IV is not sent even when given.
		if ("01".equals(Mode)) {
			if (IV == null || "".equals(IV)) {
				transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::IV为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameterIsNull);
				return transInfo;
			}
			b.setIV(IV);
		}

		h.setServiceCode("I008");
		// Sending follows the same pattern as the other methods: a new CommWithServer per call,
		// with the transport chosen from longOrShortConn.
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

}

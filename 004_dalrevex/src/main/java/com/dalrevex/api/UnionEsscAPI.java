/*
 * Exposes numbered server services (E100 to E801) as synchronized methods. Each one checks its
 * arguments, copies them as strings into a new body, sets the service code on the head kept in
 * field h, and sends both through a CommWithServer created for that call from this object's
 * addresses, ports, timeout and pool size. longOrShortConn, which the chosen constructor fixes,
 * decides between the short- and long-connection send. Bad arguments come back as a
 * TUnionTransInfo with isSuccess 0 and UnionErrCode.errCodeParameter, usually before anything is
 * sent. Because h is shared by every call on one instance, synchronization stops one call's
 * service code from replacing another's mid-request.
 */
package com.dalrevex.api;

import com.dalrevex.algorithm.SM3;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Per-instance state is the connection settings and the shared head. UnionUtil.tlvOrXmlflag and
 * UnionStr.msgHeadLen are static, so changing them through one instance affects requests made by
 * every other instance in the same JVM, and the instance monitor does not guard them.
 */
public class UnionEsscAPI {

	/**
	 * 长连接还是短连接 0：短连接 1：长连接
	 */
	private int longOrShortConn = 0;

	/**
	 * Returns 0 for short-connection mode. Any other value means the long-connection send, because
	 * every service method tests only for equality with 0.
	 */
	public int getLongOrShortConn() {
		return longOrShortConn;
	}

	/**
	 * Not synchronized, and it takes effect on the next service call. A value of 2 or -1 behaves
	 * like 1, since every dispatch in this class asks only whether the field equals 0. Calling
	 * this on an instance built with a pool constructor and passing 0 switches it to the
	 * short-connection call but keeps the pool size it was given.
	 */
	public void setLongOrShortConn(int longOrShortConn) {
		this.longOrShortConn = longOrShortConn;
	}

	/**
	 * 报文头实例
	 */
	private head h = new head();
	/**
	 * 连接服务端IP地址
	 */
	private List<String> ipv4List;
	/**
	 * 连接服务端端口号
	 */
	private List<Integer> portList;
	/**
	 * 读取超时时间
	 */
	private int readTimeOut = 5;
	/**
	 * 连接池大小
	 */
	private int connPoolSize = 30;
	/**
	 * 记录日志
	 */
	private static Logger logger = Logger.getLogger(UnionEsscAPI.class);
	
	/**
	 * Held apart from h because E416 and E417 build their own head from these two values and never
	 * touch the shared one.
	 */
	private String sysID;
	private String appID;

	/**
	 * 
	 * @param ipv4List
	 *            地址
	 * @param portList
	 *            端口
	 * @param readTimeOut
	 *            读取超时时间 短连接默认超时时间
	 */

	public UnionEsscAPI(List<String> ipv4List, List<Integer> portList, int readTimeOut,String sysID,String appID) {
		// The lists are kept by reference. Every service call builds a new CommWithServer from
		// this.ipv4List and this.portList, so changes the caller later makes to those lists are
		// seen by the next request.
		this.ipv4List = ipv4List;
		this.portList = portList;
		this.readTimeOut = readTimeOut;
		this.sysID=sysID;
		this.appID=appID;
		// sysID and appID are written into the shared head once, here. After construction the
		// service methods change only its service code, so every request sent with h carries these
		// identifiers.
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		// Short-connection constructors always set the pool size to 1, which replaces the field
		// default of 30. That default therefore never reaches CommWithServer.
		this.connPoolSize = 1;
		
		//配置模式1: LongOrShortConn=0 ；XML报文格式  -- 默认
		setLongOrShortConn(0);
		
		// Runs on every construction and registers the union, head and body classes with
		// xstreamXML before any request is built. It is a static call, so building several
		// instances repeats the registration.
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	
	/**
	 * 
	 * @param ipv4List
	 *            地址
	 * @param portList
	 *            端口
	 * @param readTimeOut
	 *            读取超时时间 短连接默认超时时间
	 * @param tlvOrXmlflag
	 *            TLV:1  XmL:0
	 */

	public UnionEsscAPI(List<String> ipv4List, List<Integer> portList, int readTimeOut,String sysID,String appID,String tlvOrXmlflag) {
		// Same setup as the five-argument constructor, plus the wire-format switch handled below.
		this.ipv4List = ipv4List;
		this.portList = portList;
		this.readTimeOut = readTimeOut;
		this.sysID=sysID;
		this.appID=appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.connPoolSize = 1;
		
		//配置模式1: LongOrShortConn=0 ；XML或者TLV报文格式
		setLongOrShortConn(0);
		
		// Only the exact string "1" selects 1. Null, "0", "TLV" or any other text selects 0. The
		// target is static, so the most recently constructed instance that passed this flag
		// decides the format for all instances. The two constructors without the flag leave it as
		// it was.
		if("1".equals(tlvOrXmlflag)){
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			UnionUtil.tlvOrXmlflag=0;
		}
		
		//这里需要判断是XML变量注册或者TVL格式，目前TLV格式不需要绑定域内标签
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	
	/**
	 * Writes the static UnionStr.msgHeadLen without synchronization. The value applies to every
	 * instance in the JVM from the next request on, not just to this one.
	 */
	public void UnionSetMsgHeadLen(int msgHeadLen){
		UnionStr.msgHeadLen = msgHeadLen;
	}
	
	/**
	 * 
	 * @param ipv4List
	 *            地址
	 * @param portList
	 *            端口
	 * @param readTimeOut
	 *            读取超时时间 短连接默认超时时间
	 * @param connPoolSize
	 *            连接池大小 长连接默认连接大小 最大300
	 */

	public UnionEsscAPI(List<String> ipv4List, List<Integer> portList, int readTimeOut,String sysID,String appID, int connPoolSize) {
		// Pool constructor: the same assignments as the short-connection form, but it selects the
		// long-connection send and keeps a caller-supplied pool size.
		this.ipv4List = ipv4List;
		this.portList = portList;
		this.readTimeOut = readTimeOut;
		this.sysID=sysID;
		this.appID=appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);		
		setLongOrShortConn(1);
		// Caps the pool size at 300, so 500 becomes 300 and 30 stays 30. No lower bound is applied
		// here, so 0 or a negative size reaches CommWithServer as given.
		if (connPoolSize > 300) {
			this.connPoolSize = 300;
		} else {
			this.connPoolSize = connPoolSize;
		}
		
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	
	/**
	 * 
	 * @param ipv4List
	 *            地址
	 * @param portList
	 *            端口
	 * @param readTimeOut
	 *            读取超时时间 短连接默认超时时间
	 * @param connPoolSize
	 *            连接池大小 长连接默认连接大小 最大300
	 * @param tlvOrXmlflag
	 *            TLV:1  XmL:0
	 */

	public UnionEsscAPI(List<String> ipv4List, List<Integer> portList, int readTimeOut,String sysID,String appID, int connPoolSize,String tlvOrXmlflag) {
		// Combines the pool constructor's long-connection setup and 300 cap with the static
		// TLV/XML switch.
		this.ipv4List = ipv4List;
		this.portList = portList;
		this.readTimeOut = readTimeOut;
		this.sysID=sysID;
		this.appID=appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);		
		setLongOrShortConn(1);
		if (connPoolSize > 300) {
			this.connPoolSize = 300;
		} else {
			this.connPoolSize = connPoolSize;
		}
		// As in the other flag constructor, only "1" gives 1, and the static field is shared by
		// all instances.
		if("1".equals(tlvOrXmlflag)){
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			UnionUtil.tlvOrXmlflag=0;
		}
		
		//这里需要判断是XML变量注册或者TVL格式，目前TLV格式不需要绑定域内标签
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	

	/*
	 * 测试超密机连接状态
	 */
	public synchronized TUnionTransInfo unionAPIServiceE100(String hsmIpAddr) {
		// Every service method starts from a fresh TUnionTransInfo for validation errors. On the
		// send path that object is replaced by the one CommWithServer returns. E100 sends only the
		// address as hsmIP.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		// A null or empty address is rejected before any body is built. The log line gets a
		// timestamp and thread id from UnionStr, unlike most later methods, whose logs carry only
		// the message.
		if (hsmIpAddr == null || hsmIpAddr.equals("")) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::hsmIpAddr为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// 报文体实例
		body b = new body();

		b.setHsmIP(hsmIpAddr);
		// Writes the service code into the shared head. Because h is reused, this must run inside
		// the synchronized method and before the send; otherwise a concurrent call could send this
		// body under another service code.
		h.setServiceCode("E100");

		// A new CommWithServer is built on each call from the current addresses, ports, timeout
		// and pool size. Nothing from an earlier call's communicator is reused at this level.
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		// 0 picks the short-connection call and any other value the long-connection one. Both
		// receive the same head and body.
		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		// On failure the log is replaced with a timestamped message naming the address. Both
		// branches return the same object, so the early return changes only the log.
		if (transInfo.getIsSuccess() == 0) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::调用unionAPIServiceE100出错！hsmIpAddr=" + hsmIpAddr + "\n");
			return transInfo;
		}
		return transInfo;
	}

	/**
	 * 向加密机发送指令码
	 * 
	 * @param hsmCmdReq
	 *            CHAR 指令字符串
	 * @param ascFlag
	 *            CHAR 响应报文是ASC发送标志 0: 响应报文为非ASC形式 1: 响应报文为ASC形式
	 * @param lenOfMsgHead
	 *            CHAR 不进行组包的报文头长度 当且仅当组包标志为 0 时，含义有效
	 * @return 指令回应数据
	 */
	public synchronized TUnionTransInfo unionAPIServiceE101(String hsmCmdReq, String ascFlag, int lenOfMsgHead) {
		// hsmCmdReq is the only required argument. ascFlag goes into the body as given, null
		// included, and lenOfMsgHead is not range-checked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		if (hsmCmdReq == null || hsmCmdReq.equals("")) {
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::hsmCmdReq为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// 报文体实例
		body b = new body();

		b.setHsmCmdReq(hsmCmdReq);

		b.setAscFlag(ascFlag);

		// String.valueOf turns the int into decimal text, so 2 becomes "2" and -1 becomes "-1". No
		// value is filtered out.
		b.setLenOfMsgHead(String.valueOf(lenOfMsgHead));
		h.setServiceCode("E101");

		// 发送加密机
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		if (transInfo.getIsSuccess() == 0) {
			// The failure log embeds the full command string after a timestamp and thread id.
			transInfo.setLog(UnionStr.getCurrentTimeBuf() + " " + UnionStr.getThreadid() + "::调用unionAPIServiceE101出错！hsmCmdReq=" + hsmCmdReq + "\n");
			return transInfo;
		}
		return transInfo;
	}

	/**
	 * 生成秘钥(安全)
	 * 
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param keyGroup
	 *            秘钥组
	 * @param algorithmID
	 *            算法标志 RSA：RSA算法 DES：DES、3DES算法
	 * @param keyType
	 *            秘钥类型 1-10:自定义 11：密钥校验密钥 12：终端主秘钥 13：终端PIN加密密钥 14：
	 *            终端数据加密秘钥 15：终端MAC秘钥 21：传递传输密钥（TMK） 41：交换密钥(ZMK)
	 * @param keyLen
	 *            密钥密钥算法标识为RSA算法时：512/1024/2048算法标识为DES时 ：单倍长(8)/双倍长(16)/三倍长(24)
	 * @param updateKeyFlag
	 *            密钥更新标志 0 不主动更新 1 主动更新
	 * @param oldVersionKeyIsUsed
	 *            历史密钥是否可用 0 不可用 1可用
	 * @param inputFlag
	 *            推荐录入标志 0 禁止粘贴 1 允许粘贴
	 * @param outputFlag
	 *            推荐导出标志 0 私钥不可导出，公钥可导出 1私钥可以导出
	 * @param effectiveDays
	 *            密钥有效期天数
	 * @param enabled
	 *            密钥状态 0:禁用 1:使用中2:备用
	 * @param activeDate
	 *            启用日期(用于更新后密钥和密钥备用)
	 * @param keyApplyPlatform
	 *            密钥申请平台
	 * @param keyDistributePlatform
	 *            密钥分发平台
	 * @param mode
	 *            返回模式标识0：返回密钥密文及LMK密钥信息1：返回密钥密文及应用密钥信息2：全返回
	 * @param exportFlag
	 *            密钥导出标识，仅出参数为1：铭文导出密钥反则0：禁止导出
	 * @param exportLmkKey
	 *            导出密钥所加密的LMK密钥 仅当导出密钥标识为1时有效
	 * @param protectKey
	 *            用来保护导出密钥的密钥标识
	 * @return 密钥开密后铭文
	 */

	public synchronized TUnionTransInfo unionAPIServiceE110(String keyName, String keyGroup, String algorithmID, String keyType, int keyLen, int updateKeyFlag, int oldVersionKeyIsUsed,
			int inputFlag, int outputFlag, int effectiveDays, int enabled, int activeDate, String keyApplyPlatform, String keyDistributePlatform, int mode, int exportFlag,
			int exportLmkKey, String protectKey) {

		// The string arguments are checked in a fixed order: keyName, algorithmID, keyGroup,
		// keyType, then keyLen. The first one that fails decides the log message, and the body
		// built so far is discarded.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (algorithmID == null || algorithmID.equals("")) {
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAlgorithmID(algorithmID);

		if (keyGroup == null || keyGroup.equals("")) {
			transInfo.setLog("keyGroup为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyGroup(keyGroup);

		if (keyType == null || keyType.equals("")) {
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyType(keyType);

		// keyLen must be positive, so 0 and negatives are rejected. 16 goes out as "16". No check
		// is made that the length suits the algorithm.
		if (keyLen <= 0) {
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyLen(keyLen + "");

		// These flags are appended with + "", which gives decimal text without any range check. An
		// updateKeyFlag of 5 is sent as "5".
		b.setUpdateKeyFlag(updateKeyFlag + "");

		b.setOldVersionKeyIsUsed(oldVersionKeyIsUsed + "");

		b.setInputFlag(inputFlag + "");

		b.setOutputFlag(outputFlag + "");

		b.setEffectiveDays(effectiveDays + "");

		b.setEnabled(enabled + "");
		// An activation date is sent only for enabled 2. With enabled 2 and activeDate 0 the body
		// gets UnionUtil.nowTime(); with 20 it gets "20". With enabled 0 or 1 no date field is
		// set, whatever activeDate is.
		if (enabled == 2) {
			if (activeDate <= 0) {
				b.setActiveDate(UnionUtil.nowTime());
			} else {
				b.setActiveDate(activeDate + "");
			}
		}

		b.setKeyApplyPlatform(keyApplyPlatform);

		b.setKeyDistributePlatform(keyDistributePlatform);

		b.setMode(mode + "");

		// exportFlag is sent only when mode is 1 and outputFlag is 1, and protectKey only when, in
		// that same case, exportFlag is non-zero. With mode 1, outputFlag 1 and exportFlag 0, the
		// flag is sent without a protectKey.
		if (mode == 1 && outputFlag == 1) {
			b.setExportFlag(exportFlag + "");

			if (exportFlag != 0) {
				b.setProtectKey(protectKey);
			}
		}

		// Unlike exportFlag, exportLmkKey goes into every E110 body, whatever mode or outputFlag
		// is.
		b.setExportLmkKey(exportLmkKey + "");

		h.setServiceCode("E110");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 生成秘钥(安全)
	 * 
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param mode
	 *            返回模式标识0：返回密钥密文及LMK密钥信息1：返回密钥密文及应用密钥信息2：全返回
	 * @param exportListFlag
	 *            子密钥导出标识，仅出参数为1：铭文导出密钥反则0：禁止导出
	 * @param exportListLmkKey
	 *            子密钥导出密钥所加密的LMK密钥 仅当导出密钥标识为1时有效
	 * @param protectKey
	 *            用来保护子密钥导出密钥的密钥标识
	 * @param activeDate
	 *            启用日期
	 * @param keyLen
	 *            密钥密钥算法标识为RSA算法时：512/1024/2048算法标识为DES时 ：单倍长(8)/双倍长(16)/三倍长(24)
	 * @return 密钥开密后铭文
	 */

	public synchronized TUnionTransInfo unionAPIServiceE111(String keyName, int mode, int exportListFlag, int exportListLmkKey, String protectKey, int activeDate, int keyLen) {

		// Only keyName is validated. mode, exportListFlag and exportListLmkKey always go into the
		// body as decimal text.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		b.setMode(mode + "");

		b.setExportFlag(exportListFlag + "");

		b.setExportLmkKey(exportListLmkKey + "");

		// protectKey is sent for every exportListFlag except 0 and 9. A flag of 1 sends it, even
		// when null; 0 or 9 omits the field.
		if (exportListFlag != 0 && exportListFlag != 9) {
			b.setProtectKey(protectKey);
		}

		// E111 always sends a date. Zero or negative values become UnionUtil.nowTime() and
		// positive ones go as given, so 0 and the current time look the same to the server.
		if (activeDate <= 0) {
			b.setActiveDate(UnionUtil.nowTime());
		} else {
			b.setActiveDate(activeDate + "");
		}

		// keyLen goes only with mode 3. For other modes the argument is ignored.
		if (mode == 3) {
			b.setKeyLen(keyLen + "");
		}

		h.setServiceCode("E111");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 密钥入库(安全)
	 * 
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param keyValue
	 *            待录入密钥密文
	 * @param checkValue
	 *            待录入密钥校验值
	 * @param protectFlag
	 *            密钥保护标识 0：采用LMK加密密钥 1：采用LMK变种加密密钥 2：采用LMK与保护秘钥异或加密密钥 3
	 *            密钥为明文 4：采用对称密钥(KEK保护方式)加密密钥
	 * @param protectKey
	 *            保护密钥密文 protectFlag为1或2时必填
	 * @param activeDate
	 *            启用日期
	 * @return 无内容
	 */

	public synchronized TUnionTransInfo unionAPIServiceE112(String keyName, String keyValue, String checkValue, String protectFlag, String protectKey, int activeDate) {

		// keyName, checkValue and protectFlag are required. keyValue is copied without a check, so
		// a null key value can be sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		b.setKeyValue(keyValue);

		if (checkValue == null || checkValue.equals("")) {
			transInfo.setLog("checkValue为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCheckValue(checkValue);

		if (protectFlag == null || protectFlag.equals("")) {
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setProtectFlag(protectFlag);

		// For protectFlag "1" or "2" a non-empty protectKey is required. For every other flag
		// protectKey is set as passed, possibly null, so the field is written on both paths.
		if ("1".equals(protectFlag) || "2".equals(protectFlag)) {
			if (protectKey == null || protectKey.equals("")) {
				transInfo.setLog("protectFlag为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setProtectKey(protectKey);
			}

		} else {
			b.setProtectKey(protectKey);
		}

		// Unlike E111, 0 counts as a real date here and is sent as "0". A negative activeDate
		// leaves the date out; the else branch only sets protectKey again to the value it already
		// holds.
		if (activeDate >= 0) {
			b.setActiveDate(activeDate + "");
		} else {
			b.setProtectKey(protectKey);
		}

		h.setServiceCode("E112");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 搜索密钥库(安全)
	 * 
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param protectFlag
	 *            密钥保护标识 0：采用LMK加密密钥 1：采用LMK变种加密密钥 2：采用LMK与保护秘钥异或加密密钥 3
	 *            密钥为明文 4：采用对称密钥(KEK保护方式)加密密钥
	 * @param protectKey
	 *            保护密钥密文 protectFlag不为4时必填
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE113(String keyName, String protectFlag, String protectKey) {
		// Both keyName and protectFlag must be non-empty before the flag is looked at.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (protectFlag == null || protectFlag.equals("")) {
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setProtectFlag(protectFlag);

		// Every protectFlag except "4" needs a protectKey; "4" omits it. A flag such as "9" is not
		// rejected here and also requires the key.
		if (!"4".equals(protectFlag)) {
			if (protectKey == null || protectKey.equals("")) {
				transInfo.setLog("protectFlag为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setProtectKey(protectKey);
			}

		}

		h.setServiceCode("E113");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 密钥删除
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param mode
	 *            修改方式 0：清除子密钥 1：全部清空 2：更新秘钥库，只保存最新更新的秘钥
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE114(String keyName, int mode) {
		// mode is sent only when positive. Mode 0 and negatives leave the field out of the body,
		// so the server sees no mode for them.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		}

		h.setServiceCode("E114");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 密钥赋活(安全)
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param mode
	 *            修改密钥状态 0：主密钥将更新为可用状态，备用密钥将更新为禁用状态 1：子密钥将更新为可用状态 2：密钥将更新为可用状态 3：密钥将更新为禁用状态
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE115(String keyName, int mode) {
		// Same shape as E114: keyName is required, and mode reaches the body only when greater
		// than 0.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		}

		h.setServiceCode("E115");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 辅助产生秘钥校验值
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 校验值
	 */
	public synchronized TUnionTransInfo unionAPIServiceE116(String keyName) {
		// Sends only keyName under E116. Nothing else from the caller reaches the body.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E116");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 主密钥拆分
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 校验值
	 */
	public synchronized TUnionTransInfo unionAPIServiceE117(String keyName) {
		// Like E116, only keyName is carried; the service code E117 is all that tells the two
		// requests apart.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E117");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 主密钥重构
	 * 
	 * @param keyName
	 *            密钥索引值
	 * @param algorithmID
	 *            算法标识，DES/3DES算法
	 * @param keyLen
	 *            输出密钥长度，单倍长 8位/双倍长16位/三倍长24位
	 * @param keyType
	 *            秘钥类型 1-10:自定义 11：密钥校验密钥 12：终端主秘钥 13：终端PIN加密密钥 14：
	 *            终端数据加密秘钥 15：终端MAC秘钥 21：传递传输密钥（TMK） 41：交换密钥(ZMK)
	 * @param hsmIP
	 *            超密机地址
	 * @param numOfComponent
	 *            主密钥拆分分量总数
	 * @param formatName
	 *            格式化模板名称
	 * @param appendPrintNum
	 *            需要直接打印的文字个数 0001，1
	 * @param appendPrintParam
	 *            附加打印内容
	 * @return 主密钥加密的待导出密钥密文
	 */
	public synchronized TUnionTransInfo unionAPIServiceE118(int mode, String keyName, String algorithmID, int keyLen, String keyType, String hsmIP, int numOfComponent, String formatName,
			int appendPrintNum, String[] appendPrintParam) {
		// keyName is checked first, then mode must be non-negative. The mode then decides which
		// algorithm fields are required before the address, component count and format name
		// checks, which apply to every mode.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode < 0) {
			transInfo.setLog("mode小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode + "");

		// Modes 0 and 3 need algorithmID and a non-negative keyLen. Mode 0 also needs keyType. For
		// modes 1, 2 or 4 none of these three fields is checked or sent.
		if (mode == 0 || mode == 3) {
			if (algorithmID == null || algorithmID.equals("")) {
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setAlgorithmID(algorithmID);

			// Here keyLen 0 passes and is sent as "0"; E110 and E120 require it to be positive.
			if (keyLen < 0) {
				transInfo.setLog("keyLen小于0");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}

			b.setKeyLen(keyLen + "");

			if (mode == 0) {
				if (keyType == null || keyType.equals("")) {
					transInfo.setLog("keyType为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}

				b.setKeyType(keyType);
			}

		}

		if (hsmIP == null || hsmIP.equals("")) {
			transInfo.setLog("hsmIP为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setHsmIP(hsmIP);

		// Accepts 2 to 9 components: 1 and 10 are both rejected, 5 is sent as "5".
		if (numOfComponent <= 1 || numOfComponent >= 10) {
			transInfo.setLog("numOfComponent错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setNumOfComponent(numOfComponent + "");

		if (formatName == null || formatName.equals("")) {
			transInfo.setLog("formatName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormatName(formatName);
		// The appended print count is always sent as the text "0", built from 0 + "".
		b.setAppendPrintNum(0 + "");

		h.setServiceCode("E118");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 秘钥导出
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param mode
	 *            导出密钥类型 0：该密钥下所有密钥导出完毕 1：该密钥下所有可用密钥导出完毕 2：所有密钥导出完毕
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE119(String keyName, int mode) {
		// Same pattern as E114: keyName is required and mode is sent only when positive.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		}

		h.setServiceCode("E119");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 生成密钥(安全)
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param keyGroup
	 *            密钥组
	 * @param algorithmID
	 *            算法标志 RSA：RSA算法
	 * @param keyType
	 *            秘钥类型 1-10:自定义 11：密钥校验密钥 12：终端主秘钥 13：终端PIN加密密钥 14： 终端数据加密秘钥 15：终端MAC秘钥
	 * @param pkExponent
	 *            密钥算法标识为RSA算法时，公钥的RSA指数算法标识为DES时， 该域无效65537
	 * @param keyLen
	 *            密钥密钥算法标识为RSA算法时：512/1024/2048
	 * @param updateKeyFlag
	 *            密钥更新标志 0 不主动更新 1 主动更新
	 * @param vkStoreLocation
	 *            RSA公钥的保存位置 0 用户空间 1 内置空间
	 * @param vkIndex
	 *            当公钥的保存位置为0时，填0；为1时，值在0~ 1022之间，采用效验码验证身份
	 * @param oldVersionKeyIsUsed
	 *            历史密钥是否可用 0 不可用 1可用
	 * @param inputFlag
	 *            推荐录入标志 0 禁止粘贴 1 允许粘贴
	 * @param outputFlag
	 *            推荐导出标志 0 私钥不可导出，公钥可导出 1私钥可以导出
	 * @param effectiveDays
	 *            密钥有效期天数
	 * @param enabled
	 *            密钥状态 0:禁用 1:使用中2:备用
	 * @param activeDate
	 *            启用日期(用于更新后密钥和密钥备用)
	 * @param keyApplyPlatform
	 *            密钥申请平台
	 * @param keyDistributePlatform
	 *            密钥分发平台
	 * @param mode
	 *            返回模式标识0：返回密钥密文及LMK密钥信息1：返回密钥密文及应用密钥信息2：全返回
	 * @return 密钥开密后铭文
	 */

	public synchronized TUnionTransInfo unionAPIServiceE120(String keyName, String keyGroup, String algorithmID, String keyType, int pkExponent, int keyLen, int updateKeyFlag,
			int vkStoreLocation, String vkIndex, int oldVersionKeyIsUsed, int mode, int inputFlag, int outputFlag, int exportListFlag, int effectiveDays, int enabled,
			int activeDate, String keyApplyPlatform, String keyDistributePlatform) {

		// The validations match E110's order, except that the RSA public exponent is added between
		// keyGroup and keyType. Many of the remaining ints, such as updateKeyFlag and
		// vkStoreLocation, pass through without checks.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (algorithmID == null || algorithmID.equals("")) {
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAlgorithmID(algorithmID);

		if (keyGroup == null || keyGroup.equals("")) {
			transInfo.setLog("keyGroup为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyGroup(keyGroup);

		// algorithmID was checked for null above, so equalsIgnoreCase is safe to call here. "rsa"
		// and "RSA" both add pkExponent, for example 65537 as "65537"; any other algorithm leaves
		// it out.
		if (algorithmID.equalsIgnoreCase("RSA")) {
			b.setPkExponent(pkExponent + "");
		}

		if (keyType == null || keyType.equals("")) {
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyType(keyType);

		if (keyLen <= 0) {
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyLen(keyLen + "");

		b.setUpdateKeyFlag(updateKeyFlag + "");

		b.setVkStoreLocation(vkStoreLocation + "");

		// vkIndex is a String and is copied as given, null included, whatever vkStoreLocation
		// says.
		b.setVkIndex(vkIndex);

		b.setOldVersionKeyIsUsed(oldVersionKeyIsUsed + "");

		b.setInputFlag(inputFlag + "");

		b.setOutputFlag(outputFlag + "");

		b.setEffectiveDays(effectiveDays + "");

		b.setEnabled(enabled + "");
		// Same activation rule as E110: a date is sent only for enabled 2, and a non-positive
		// activeDate becomes the current time.
		if (enabled == 2) {
			if (activeDate <= 0) {
				b.setActiveDate(UnionUtil.nowTime());
			} else {
				b.setActiveDate(activeDate + "");
			}
		}

		b.setKeyApplyPlatform(keyApplyPlatform);

		b.setKeyDistributePlatform(keyDistributePlatform);

		b.setMode(mode + "");

		h.setServiceCode("E120");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 秘钥导出
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param mode
	 *            模式
	 * @param exportListFlag
	 *            导出标识，大于等于0时上送
	 * @param activeDate
	 *            启用日期，大于0时上送
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE121(String keyName, String mode, int exportListFlag, int activeDate) {
		// keyName must be present. mode is a String here, not an int as in the other key-export
		// services.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		// An empty mode is logged, but the method does not return. The mode field is left out of
		// the body and the request is still sent.
		if (mode == null || mode.equals("")) {
			transInfo.setLog("mode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		} else {
			b.setMode(mode);
		}

		// exportListFlag 0 is sent, because the test is >= 0, while activeDate 0 is left out,
		// because its test is > 0. Passing -1 omits both.
		if (exportListFlag >= 0) {
			b.setExportFlag(exportListFlag + "");
		}

		if (activeDate > 0) {
			b.setActiveDate(activeDate + "");
		}

		h.setServiceCode("E121");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 公钥入库(安全)
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @param format
	 *            公钥格式 1：纯公钥密钥 2：X509公钥
	 * @param pkValue
	 *            待录入公钥 format=2时，传入X509格式
	 * @param activeDate
	 *            启用日期 0-9999
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE122(String keyName, String format, String pkValue, int activeDate) {
		// format is optional. When present it must be exactly "1" or "2", so "3" is rejected but
		// an empty or null format simply leaves the field out.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);
		if (format != null && !format.equals("")) {

			if (!"1".equals(format) && !"2".equals(format)) {
				transInfo.setLog("format不是1或2");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setFormat(format + "");
			}

		}

		// The public key value is required for every format. activeDate is added only when
		// positive.
		if (pkValue == null || pkValue.equals("")) {
			transInfo.setLog("pkValue为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkValue(pkValue);

		if (activeDate > 0) {
			b.setActiveDate(activeDate + "");
		}

		h.setServiceCode("E122");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 私钥删除
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE123(String keyName) {
		// Only keyName is validated and sent, under E123.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E123");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 恢复私钥
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE124(String keyName, int mode) {
		// keyName is required; mode is sent only when above 0, as in E114.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		}

		h.setServiceCode("E124");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 销毁私钥
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE125(String keyName, int mode) {
		// Identical checks to E124: required keyName, and mode only when positive. The two differ
		// only in the service code.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		}

		h.setServiceCode("E125");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 辅助生成公钥校验值
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE126(String keyName) {

		// Carries only keyName under E126.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E126");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 公钥签名
	 * 
	 * @param keyName
	 *            秘钥库索引值
	 * @return 开密后的密钥信息
	 */
	public synchronized TUnionTransInfo unionAPIServiceE127(String keyName) {

		// Carries only keyName under E127. No data to be signed is passed at this level.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E127");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;

	}

	/**
	 * 生成PVV
	 * 
	 * @param pinLen
	 *            PIN长度
	 * @param accNo
	 *            账号
	 * @param mode
	 *            PIN密文加密密钥的保护方式 0：用ZMK加密PIN密钥
	 *            1：用当前LMK的'08'对换对加密PIN密钥的高位进行非线形运算后加密PIN密钥
	 *            2：用当前LMK加密的MK和离散数据运算生成的PEK加密PIN密钥 3：用当前LMK加密PIN密钥
	 * @param pinOffset
	 *            mode=2，PIN密文的偏移向量
	 * @param keyName
	 *            mode=2，PIN加密密钥在密钥库中的名称
	 * @return 6位pvv
	 */
	public synchronized TUnionTransInfo unionAPIServiceE130(int pinLen, String accNo, int mode, String pinOffset, String keyName) {
		// pinLen must be positive; 6 is sent as "6" and 0 is rejected with the "pinLen小于0" log.
		// accNo must pass UnionUtil.isNum.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if (pinLen > 0) {
			b.setPinLen(pinLen + "");
		} else {
			transInfo.setLog("pinLen小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		b.setMode(mode + "");

		// pinOffset and keyName are sent only with mode 2, and neither is checked for emptiness.
		// Other modes send just pinLen, accNo and mode.
		if (mode == 2) {
			b.setPinOffset(pinOffset);

			b.setKeyName(keyName);
		}

		h.setServiceCode("E130");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * PIN校验
	 * 
	 * @param keyName
	 *            PVK密钥名
	 * @param protectFlag
	 *            PIN密文保护方式 0：用ZMK加密PIN密钥
	 *            1：用当前LMK的'08'对换对加密PIN密钥的高位进行非线形运算后加密PIN密钥
	 *            2：用当前LMK加密的MK和离散数据运算生成的PEK加密PIN密钥 3：用当前LMK加密PIN密钥
	 * @param pinBlock
	 *            PIN密文加密的UPINBLOCK
	 * @param keyNameOfZPK
	 *            protectFlag=2时，ZPK密钥名
	 * @param accNo
	 *            账号
	 * @return 6位pvv
	 */
	public synchronized TUnionTransInfo unionAPIServiceE131(String keyName, int protectFlag, String pinBlock, String keyNameOfZPK, String accNo) {
		// keyName is required and protectFlag is always sent. pinBlock is copied without a check;
		// the account number is validated only after the earlier fields are set, but a failure
		// still returns before anything is sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		b.setProtectFlag(protectFlag + "");

		b.setPinBlock(pinBlock);

		// The ZPK key name goes only with protectFlag 2 and may be null.
		if (protectFlag == 2) {
			b.setKeyNameOfZPK(keyNameOfZPK);
		}

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		h.setServiceCode("E131");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 发送E132服务请求
	 * 
	 * @param keyName
	 *            密钥名称
	 * @param pinBlock
	 *            PIN密文
	 * @param minPinLen
	 *            最小PIN长度，大于0时上送
	 * @param protectFlag
	 *            PIN密文保护方式，大于0时上送
	 * @param keyNameOfZPK
	 *            protectFlag=2时，ZPK密钥名
	 * @param accNo
	 *            账号
	 * @param checkFlag
	 *            校验标志
	 * @param checkData1
	 *            checkFlag=1时上送的校验数据
	 */
	public synchronized TUnionTransInfo unionAPIServiceE132(String keyName, String pinBlock, int minPinLen, int protectFlag, String keyNameOfZPK, String accNo, int checkFlag,
			String checkData1) {
		// keyName and pinBlock are required. minPinLen and protectFlag are optional ints that are
		// left out unless positive.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if (minPinLen > 0) {
			b.setMinPinLen(minPinLen + "");
		}

		if (protectFlag > 0) {
			b.setProtectFlag(protectFlag + "");
		}

		// This test is separate from the > 0 check above, so protectFlag 2 sends both the flag and
		// the ZPK name.
		if (protectFlag == 2) {
			b.setKeyNameOfZPK(keyNameOfZPK);
		}

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		// checkFlag is always sent. checkData1 is added only for checkFlag 1 and is not checked
		// for emptiness.
		b.setCheckFlag(checkFlag + "");

		if (checkFlag == 1) {
			b.setCheckData1(checkData1);
		}

		h.setServiceCode("E132");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 生成CVV
	 * 
	 * @param keyName
	 *            CVV密钥名称
	 * @param expirationDate
	 *            卡有效期
	 * @param serviceCode
	 *            卡服务代码
	 * @param accNo
	 *            账号
	 * @return 3位CVV
	 */
	public synchronized TUnionTransInfo unionAPIServiceE133(String keyName, String expirationDate, String serviceCode, String accNo) {
		// keyName is required, and both expirationDate and accNo must pass UnionUtil.isNum.
		// serviceCode is copied unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (!UnionUtil.isNum(expirationDate)) {
			transInfo.setLog("expirationDate不全为数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setExpirationDate(expirationDate);

		// The body has its own serviceCode field for the card's service code. It is separate from
		// the head's service code, which is set to "E133" below.
		b.setServiceCode(serviceCode);

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		h.setServiceCode("E133");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 明文PIN加密
	 * 
	 * @param plainPin
	 *            明文PIN
	 * @param accNo
	 *            账号
	 * @param mode
	 *            PIN转加密保护 0：输出ZMK加密 1：输出MK加密 2：根据指定的密钥名称加密输出密文
	 * @param format
	 *            mode=2 ，密钥算法标识为RSA算法时：1：IC卡PIN加密 2：PKCS1.5方式 3：PKSC1.5方式
	 *            4：RSA密码运算 （8字节PIN，用于IC卡修改PIN码）
	 * @param keyName
	 *            mode=2 ，密钥名称
	 * @return ZMK加密PIN密文或MK加密PIN密文或密码机公钥加密PIN密文
	 */
	public synchronized TUnionTransInfo unionAPIServiceE140(String plainPin, String accNo, int mode, String format, String keyName) {
		// plainPin is required and accNo must be numeric. For mode 2 a keyName is also required
		// and format is copied unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (plainPin == null || plainPin.equals("")) {
			transInfo.setLog("plainPin为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPlainPin(plainPin);

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		b.setMode(mode + "");

		// Only mode 2 adds format and keyName. Modes 0 and 1 send the PIN, account and mode alone,
		// ignoring those arguments.
		if (mode == 2) {
			b.setFormat(format);

			if (keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyName(keyName);
		}

		h.setServiceCode("E140");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 密文PIN转加密
	 * 
	 * @param pinBlock
	 *            输入PIN密文
	 * @param accNo
	 *            账号 12位
	 * @param mode
	 *            输出格式 0：输入为IPB翻译为LPB 1：输入为RSA 转为 PIN密文 2：输入为ZPK加密转为RSA
	 * @param format
	 *            mode=2 输出PIN密文格式
	 *            密钥算法标识为RSA算法时：1：RSA算法运算 2：PKCS1.5方式 3：PKSC1.5方式
	 *            4：RSA密码运算 （8字节PIN，用于IC卡修改PIN码）
	 * @param keyName
	 *            mode=2 ，ZPK密钥
	 * @return mode为0，值为IPB；mode为1值为RSA加密待密文；mode为2，值为RSA加密PIN密文；
	 */
	public synchronized TUnionTransInfo unionAPIServiceE141(String pinBlock, String accNo, int mode, String format, String keyName) {

		// Same validation shape as E140, but with pinBlock in place of plainPin.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		b.setMode(mode + "");

		// For mode 2, keyName must be non-empty and format goes as given; other modes ignore both.
		if (mode == 2) {
			b.setFormat(format);

			if (keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyName(keyName);
		}

		h.setServiceCode("E141");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 密文批量转加密
	 * 
	 * @param pinBlock
	 *            PIN密文
	 * @param mode
	 *            模式，只能为1~5
	 * @param keyName1
	 *            密钥名称1
	 * @param keyName2
	 *            密钥名称2
	 * @param accNo1
	 *            keyName1非空时上送的账号
	 * @param accNo2
	 *            keyName2非空时上送的账号
	 * @param format1
	 *            PIN密文格式1
	 * @param format2
	 *            PIN密文格式2
	 * @param checkFlag
	 *            校验标志
	 * @param checkData
	 *            checkFlag=1时必填的校验数据
	 */
	public synchronized TUnionTransInfo unionAPIServiceE142(String pinBlock, int mode, String keyName1, String keyName2, String accNo1, String accNo2, String format1, String format2,
			int checkFlag, String checkData) {
		// pinBlock is required and mode is limited to 1..5. Key names and formats are copied as
		// given, null included.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		// The bounds are exclusive: 0 and 6 are rejected, 1 and 5 accepted.
		if (mode <= 0 || mode >= 6) {
			transInfo.setLog("mode只能选1~5之间的数");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode + "");

		b.setKeyName1(keyName1);

		b.setKeyName2(keyName2);

		// Each account number goes only with a non-empty matching key name. With keyName1 "K1" and
		// keyName2 null, accNo1 is sent and accNo2 is left out.
		if (!(keyName1 == null || "".equals(keyName1))) {
			b.setAccNo1(accNo1);
		}

		if (!(keyName2 == null || "".equals(keyName2))) {
			b.setAccNo2(accNo2);
		}

		b.setFormat1(format1);

		b.setFormat2(format2);

		b.setCheckFlag(checkFlag + "");

		// checkData is required only when checkFlag is 1. Other flag values send no check data.
		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckData(checkData);
		}

		h.setServiceCode("E142");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA PIN密文转输出ZPK加密
	 * 
	 * @param pinBlock
	 *            RSA密文
	 * @param format
	 *            RSA加密格式 1：IC卡PIN加密 2：PKCS1.5方式 3：PKSC1.5方式 4：RSA密码运算
	 *            （8字节PIN，用于IC卡修改PIN码）
	 * @param accNo
	 *            账号
	 * @param keyName
	 *            输出密文ZPK
	 * @param mode
	 *            模式，须大于0
	 * @param keyNameOfPVK
	 *            mode=1或2时上送的PVK密钥名
	 * @param pinOffset
	 *            mode=1时上送的PIN偏移
	 * @param checkFlag
	 *            mode=1时上送的校验标志
	 * @param checkData
	 *            mode=1且checkFlag=1时上送的校验数据
	 * @param PVV
	 *            mode=2时上送
	 * @param pinBlockByLMK
	 *            mode=3时上送
	 * @return PIN密文
	 */
	public synchronized TUnionTransInfo unionAPIServiceE143(String pinBlock, String format, String accNo, String keyName, int mode, String keyNameOfPVK, String pinOffset, int checkFlag,
			String checkData, String PVV, String pinBlockByLMK) {
		// pinBlock, a numeric format, a numeric accNo and keyName are required in that order, and
		// mode must be at least 1. Each mode then adds its own fields.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if (!UnionUtil.isNum(format)) {
			transInfo.setLog("format有误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormat(format);

		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode <= 0) {
			transInfo.setLog("mode小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode + "");

		// Mode 1 sends the PVK name, PIN offset and checkFlag, plus checkData when checkFlag is 1.
		// Mode 2 sends the PVK name and PVV. Mode 3 sends the LMK PIN block. Modes above 3 add
		// nothing beyond the common fields.
		if (mode == 1) {
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPinOffset(pinOffset);
			b.setCheckFlag(checkFlag + "");
			if (checkFlag == 1) {
				b.setCheckData(checkData);
			}
		}

		if (mode == 2) {
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPVV(PVV);
		}

		if (mode == 3) {
			b.setPinBlockByLMK(pinBlockByLMK);
		}

		h.setServiceCode("E143");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 无卡支付CSD生成
	 * 
	 * @param pinLen
	 *            PIN密文长度
	 * @param pinOffset
	 *            PIN密文偏移位
	 * @param keyName1
	 *            CVV密钥
	 * @param keyName2
	 *            ZPK密钥
	 * @param accNo1
	 *            银行账号
	 * @param accNo2
	 *            银行账号
	 * @return CVC3
	 */
	public synchronized TUnionTransInfo unionAPIServiceE144(String pinLen, String pinOffset, String keyName1, String keyName2, String accNo1, String accNo2, int checkFlag1,
			String checkData1, int checkFlag2, String checkData2) {
		// Every field is required here; check data is added only for a flag of 1.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// pinLen must pass isNum and be exactly two characters: "06" passes, while "6" and "123"
		// are rejected.
		if (!(UnionUtil.isNum(pinLen)) || pinLen.length() != 2) {
			transInfo.setLog("pinLen不全是数字或者长度不等于2");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinLen(pinLen);

		if (pinOffset == null || "".equals(pinOffset)) {
			transInfo.setLog("pinOffset为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinOffset(pinOffset);

		if (keyName1 == null || "".equals(keyName1)) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName1(keyName1);

		if (keyName2 == null || "".equals(keyName2)) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName2(keyName2);

		if (accNo1 == null || "".equals(accNo1)) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo1(accNo1);

		if (accNo2 == null || "".equals(accNo2)) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo2(accNo2);

		// The two check flags are independent, so checkFlag1 1 with checkFlag2 0 sends checkData1
		// and no checkData2.
		b.setCheckFlag1(checkFlag1 + "");
		if (checkFlag1 == 1) {
			b.setCheckData1(checkData1);
		}

		b.setCheckFlag2(checkFlag2 + "");
		if (checkFlag2 == 1) {
			b.setCheckData2(checkData2);
		}

		h.setServiceCode("E144");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 银联联机卡产转体系CVV、CVV2、IVR、PVV
	 * 
	 * @param CVV
	 *            表示数据库中获 取的CVV
	 * @param expirationDate
	 *            卡有效期
	 * @param serviceCode
	 *            卡服务代码
	 * @param accNo
	 *            银行账号
	 * @param keyName
	 *            CVV密钥名称
	 * @return 校验码
	 */
	public synchronized TUnionTransInfo unionAPIServiceE145(String CVV, String expirationDate, String serviceCode, String accNo, String keyName) {
		// CVV, expirationDate and serviceCode must pass UnionUtil.isNum. accNo and keyName only
		// have to be non-empty, so a non-numeric account is accepted here, unlike E133.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (!(UnionUtil.isNum(CVV))) {
			transInfo.setLog("CVV不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCVV(CVV);

		if (!(UnionUtil.isNum(expirationDate))) {
			transInfo.setLog("expirationDate不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setExpirationDate(expirationDate);

		if (!(UnionUtil.isNum(serviceCode))) {
			transInfo.setLog("serviceCode不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// As in E133, this is the card's service code in the body, not the head's "E145".
		b.setServiceCode(serviceCode);

		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		h.setServiceCode("E145");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 生成摘要
	 * 
	 * @param mode
	 *            1：摘要计算 2：摘要计算结果明文与签名
	 * @param keyName
	 *            MD5计算秘钥
	 * @param keyValue
	 *            MD5计算秘钥密文 当Mode=2时有效
	 * @param algorithmID
	 *            算法标志 02：HMAC_MD5算法 03:HMAC_SHA1算法 25:HMAC_SHA256算法 26:HMAC_SHA384算法
	 *            27:HMAC_SHA512算法
	 * @param fillMode
	 *            填充值标志 0：不填充，秘钥长度为16字节 1：01右填充至128字节 2：00右填充至128字节 3：FF右填充至128字节
	 * @param dataType
	 *            数据类别 0：非压缩数据 1：压缩数据
	 * @param data
	 *            签名的原始数据
	 * @return 校验码/校验码与签名值
	 */

	public synchronized TUnionTransInfo unionAPIServiceE150(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data) {
		// Negative ints for mode, algorithmID, fillMode and dataType leave those fields out, so a
		// caller passes -1 to omit one. keyName and data are always required.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		// A key value is required only in mode 2; other modes do not send keyValue even when one
		// is given.
		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}

		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}

		if (fillMode >= 0) {
			b.setFillMode(fillMode + "");
		}

		if (dataType >= 0) {
			b.setDataType(dataType + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E150");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			// On a failed long-connection send the response remark is printed to standard output.
			// A failed short-connection send prints nothing.
			if(transInfo.getIsSuccess() == 0){
				System.out.println("=================" + transInfo.getResponseRemark());
			}
		}

		return transInfo;
	}

	/**
	 * 生成摘要
	 * 
	 * @param mode
	 *            1：摘要@,HSM完整MAC验证 2：摘要@,HSM密文MAC验证 3：填充计算,HSM完整MAC验证 4：填充计算,HSM密文MAC验证
	 * @param keyName
	 *            MD5计算秘钥
	 * @param keyValue
	 *            MD5计算秘钥密文 当Mode=2时必填
	 * @param algorithmID
	 *            算法标志 02：HMAC_MD5算法 03:HMAC_SHA1算法 25:HMAC_SHA256算法 26:HMAC_SHA384算法
	 *            27:HMAC_SHA512算法
	 * @param fillMode
	 *            填充值标志 0：不填充，秘钥长度为16字节 1：01右填充至128字节 2：00右填充至128字节 3：FF右填充至128字节
	 * @param dataType
	 *            数据类别 0：非压缩数据 1：压缩数据
	 * @param data
	 *            签名的原始数据
	 * @param mac
	 *            待验证的MAC
	 * @return MAC校验结果
	 */
	public synchronized TUnionTransInfo unionAPIServiceE151(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data, String mac) {
		// Same rules as E150, plus a required mac that is checked last, after data.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}

		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}

		if (fillMode >= 0) {
			b.setFillMode(fillMode + "");
		}

		if (dataType >= 0) {
			b.setDataType(dataType + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMac(mac);
		}

		h.setServiceCode("E151");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 双密钥生成
	 * 
	 * @param mode
	 *            1：摘要计算 2：摘要计算结果明文与签名
	 * @param keyName1
	 *            MD5计算秘钥1
	 * @param keyValue1
	 *            MD5计算秘钥1密文 当Mode=2时有效
	 * @param keyName2
	 *            MD5计算秘钥2
	 * @param keyValue2
	 *            MD5计算秘钥2密文 当Mode=2时有效
	 * @param algorithmID
	 *            算法标志 02：HMAC_MD5算法 03:HMAC_SHA1算法 25:HMAC_SHA256算法 26:HMAC_SHA384算法
	 *            27:HMAC_SHA512算法
	 * @param fillMode
	 *            填充值标志 0：不填充，秘钥长度为16字节 1：01右填充至128字节 2：00右填充至128字节 3：FF右填充至128字节
	 * @param dataType
	 *            数据类别 0：非压缩数据 1：压缩数据
	 * @param data
	 *            签名的原始数据
	 * @return 校验码/校验码与签名值
	 */

	public synchronized TUnionTransInfo unionAPIServiceE152(int mode, String keyName1, String keyValue1, String keyName2, String keyValue2, int algorithmID, int fillMode, int dataType,
			String data, String mac) {
		// Two key names are always required. In mode 2 both key values must be non-empty as well,
		// keyValue1 first. data and mac are required last.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (keyName1 == null || "".equals(keyName1)) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName1(keyName1);
		}

		if (keyName2 == null || "".equals(keyName2)) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName2(keyName2);
		}

		if (mode == 2) {
			if (keyValue1 == null || "".equals(keyValue1)) {
				transInfo.setLog("keyValue1为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue1(keyValue1);
			}

			if (keyValue2 == null || "".equals(keyValue2)) {
				transInfo.setLog("keyValue2为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue2(keyValue2);
			}

		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}

		if (fillMode >= 0) {
			b.setFillMode(fillMode + "");
		}

		if (dataType >= 0) {
			b.setDataType(dataType + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMac(mac);
		}

		h.setServiceCode("E152");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 验证生成模式加密(银联私有)
	 * 
	 * @param mode
	 *            0:加密 1：解密
	 * @param keyName
	 *            加密密钥名称
	 * @param keyValue
	 *            加密密钥密文，mode=2时必填
	 * @param algorithmID
	 *            加密算法标识，目前只支持3DES(默认)
	 * @param data
	 *            加密或者解密数据
	 * @param iv
	 *            初始向量，algorithmID=1时上送
	 * @param format
	 *            默认0： 0：bcd码 1：asc码
	 * @return 加密或者解密后数据
	 */

	public synchronized TUnionTransInfo unionAPIServiceE160(int mode, String keyName, String keyValue, int algorithmID, String data, String iv, int format) {
		// mode and algorithmID are omitted when negative. A key value is required only for mode 2,
		// and data is always required.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}

		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		// The IV is attached only when algorithmID is 1 and is not checked for emptiness. format
		// is always sent, so 0 goes as "0".
		if (algorithmID == 1) {
			b.setIv(iv);
		}

		b.setFormat(format + "");

		h.setServiceCode("E160");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 验证生成模式加密(国际密码算法)
	 * 
	 * @param mode
	 *            0:加密 1：解密
	 * @param keyName
	 *            加密密钥名称
	 * @param keyValue
	 *            加密密钥密文，mode=2时必填
	 * @param algorithmID
	 *            加密算法标识，目前只支持3DES(默认)
	 * @param data
	 *            加密或者解密数据
	 * @param iv
	 *            初始向量，algorithmID=1时上送
	 * @param format
	 *            默认0： 0：bcd码 1：asc码
	 * @return 加密或者解密后数据
	 */

	public synchronized TUnionTransInfo unionAPIServiceE161(int mode, String keyName, String keyValue, int algorithmID, String data, String iv, int format) {
		// Same rules as E160 under service code E161: a key value for mode 2, an IV only for
		// algorithmID 1, and format always sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}

		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		if (algorithmID == 1) {
			b.setIv(iv);
		}

		b.setFormat(format + "");

		h.setServiceCode("E161");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 随机数生成
	 * 
	 * @param keyName
	 *            保护密钥 为1表示随机字符
	 * @param dataLen
	 *            keyName=1，用户可以指定随机数长度 keyName=2，随机数由超密机加入，长度须为奇数，范围5~15
	 * @param data
	 *            用户输入数据，可能为随机字符或者额外输入的随机因子
	 * @return 随机数密文
	 */
	public synchronized TUnionTransInfo unionAPIServiceE162(String keyName, int dataLen, String data) {
		// keyName and data are both required. dataLen is sent when non-negative, so 0 is sent as
		// "0" and -1 omits it.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		if (dataLen >= 0) {
			b.setDataLen(dataLen + "");
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E162");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * SHA1/SM3摘要计算
	 * 
	 * @param keyName
	 *            VK密钥名
	 * @param dataFillMode
	 *            SM2摘要 00：H=Hash(M1||M2||...||Mn) 01：H=Hash(ZA||M1||M2||...||Mn)
	 * @param hashID
	 *            01：补位后的待签验数据 02：普通数据计算摘要 03：压缩数据计算摘要
	 * @param userID
	 *            国密用户ID，dataToBeSign有效
	 * @param data
	 *            当dataType=01时，为补位的待签验数据M 当dataType=02~03时，为待签验普通数据
	 * @return 摘要值
	 */
	public synchronized TUnionTransInfo unionAPIServiceE170(String keyName, int dataFillMode, String hashID, String userID, String data) {
		// Only keyName is checked. dataFillMode is always sent as decimal text, and hashID, userID
		// and data are copied as given, null included.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		b.setDataFillMode(dataFillMode + "");

		b.setHashID(hashID);

		b.setUserID(userID);

		b.setData(data);

		h.setServiceCode("E170");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA/SM2签名验签
	 * 
	 * @param mode
	 *            1:密钥名称验签 2:密钥密文验签
	 * @param keyName
	 *            Mode==1时，保存公钥密钥名称
	 * @param pkValue
	 *            Mode==2时，保存公钥密钥明文
	 * @param algorithmID
	 *            存在算法标识 RSA : RSA算法 SM2: 国密算法SM2
	 * @param dataFillMode
	 *            SM2摘要：当algorithmID=SM2时可用 00：H=Hash(M1||M2||...||Mn)
	 *            01：H=Hash(ZA||M1||M2||...||Mn)
	 * @param hashID
	 *            01：补位后的待签验数据 02：普通数据计算摘要 03：压缩数据计算摘要
	 * @param userID
	 *            国密用户ID，dataToBeSign有效
	 * @param data
	 *            带验签的待签数据，当dataToBeSign有效时，为原始的待签验数据M1
	 * @param sign
	 *            待验签的数字签名
	 * @return 签名验签标志
	 */
	public synchronized TUnionTransInfo unionAPIServiceE171(int mode, String keyName, String pkValue, String algorithmID, String dataFillMode, String hashID, String userID, String data,
			String sign) {
		// A negative mode is left out of the body. Mode 1 needs keyName, and mode 2 needs pkValue
		// and then algorithmID.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		// For any mode other than 1 or 2, neither keyName nor pkValue is set, and algorithmID is
		// not sent even when given.
		if (mode == 1) {
			if (keyName == null || "".equals(keyName)) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyName(keyName);
			}
		}

		if (mode == 2) {
			if (pkValue == null || "".equals(pkValue)) {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPkValue(pkValue);
			}

			if (algorithmID == null || "".equals(algorithmID)) {
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAlgorithmID(algorithmID);
			}

		}

		b.setDataFillMode(dataFillMode);

		b.setHashID(hashID);

		b.setUserID(userID);

		// data is required for every mode, but sign is copied without a check.
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		b.setSign(sign);

		h.setServiceCode("E171");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA/SM2外部密钥运算
	 * 
	 * @param mode
	 *            模式标识，1：使用密钥名称 2：使用公钥明文
	 * @param keyName
	 *            Mode==1时，保存公钥密钥名称
	 * @param pkValue
	 *            Mode==2时，输入公钥密钥明文/X.509标准DER编码
	 * @param algorithmID
	 *            密钥算法标识 RSA : RSA算法 SM2: 国密算法SM2，目前密码机暂时不支持
	 * @param pkExponent
	 *            公钥指数，algorithmID == RSA时可用
	 * @param dataFillMode
	 *            补位方式标志，当algorithmID == SM2时可用 00：无需补位 01：根据国密规则补位
	 * @param plainData
	 *            待运算明文，algorithmID == RSA时可用，根据fillFlag填充明文
	 * @return 密文
	 */
	public synchronized TUnionTransInfo unionAPIServiceE172(int mode, String keyName, String pkValue, String algorithmID, String pkExponent, String dataFillMode, String plainData) {
		// Same mode split as E171: mode 1 carries keyName, and mode 2 carries pkValue and
		// algorithmID.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (mode == 1) {
			if (keyName == null || "".equals(keyName)) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyName(keyName);
			}
		}

		if (mode == 2) {
			if (pkValue == null || "".equals(pkValue)) {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPkValue(pkValue);
			}

			if (algorithmID == null || "".equals(algorithmID)) {
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAlgorithmID(algorithmID);
				// Unlike E120, this comparison is case-sensitive, so "rsa" sends no exponent.
				if ("RSA".equals(algorithmID)) {
					b.setPkExponent(pkExponent);
				}
			}

		}

		b.setDataFillMode(dataFillMode);

		// plainData is required. dataFillMode is copied unchecked before it.
		if (plainData == null || "".equals(plainData)) {
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPlainData(plainData);
		}

		h.setServiceCode("E172");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA/SM2私钥解密
	 * 
	 * @param keyName
	 *            私钥密钥名称，为空时使用vkIndex和algorithmID
	 * @param cipherDataLen
	 *            24字节
	 * @param vkIndex
	 *            keyName为空时上送的私钥索引
	 * @param algorithmID
	 *            keyName为空时上送的算法标识
	 * @param dataFillMode
	 *            补位方式标志 00：无需解补位 01：根据国密规则解补位
	 * @param cipherData
	 *            待运算密文
	 * @return 明文数据
	 */
	public synchronized TUnionTransInfo unionAPIServiceE173(String keyName, String cipherDataLen, int vkIndex, String algorithmID, String dataFillMode, String cipherData) {
		// With no keyName the request falls back to vkIndex and algorithmID, neither of which is
		// checked. With a keyName, those two are not sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || "".equals(keyName)) {
			b.setVkIndex(vkIndex + "");
			b.setAlgorithmID(algorithmID);
		} else {
			b.setKeyName(keyName);
		}

		// cipherDataLen and cipherData are checked only inside the else branch, after dataFillMode
		// passes, so a missing fill mode is reported before them.
		if (dataFillMode == null || "".equals(dataFillMode)) {
			transInfo.setLog("dataFillMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDataFillMode(dataFillMode);

			if (!UnionUtil.isNum(cipherDataLen)) {
				transInfo.setLog("cipListherDataLen不全为数字");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setCipherDataLen(cipherDataLen);
			}

			if (cipherData == null || "".equals(cipherData)) {
				transInfo.setLog("cipListherData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setCipherData(cipherData);
			}

		}

		h.setServiceCode("E173");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * rsa密码/密钥修改
	 * 
	 * @param pkKeyName
	 *            RSA公钥id
	 * @param zpkKeyName
	 *            保护nzpk密钥id
	 * @param accNo
	 *            医保正确pin码
	 * @param pinByPK
	 *            rsa私钥加密的待修改密码或密钥
	 * @param format
	 *            rsa私钥解密格式
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE201(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, int format) {
		// All four string arguments are required in order. format always goes as decimal text.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkKeyName(pkKeyName);

		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setZpkKeyName(zpkKeyName);

		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinByPK(pinByPK);

		b.setFormat(format + "");

		h.setServiceCode("E201");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * rsa密码/密钥修改
	 * 
	 * @param pkKeyName
	 *            RSA公钥id
	 * @param zpkKeyName
	 *            保护nzpk密钥id
	 * @param accNo
	 *            账号
	 * @param pinByPK
	 *            rsa私钥加密的新pinBlock
	 * @param format
	 *            rsa私钥解密格式
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE202(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, int format) {
		// Same four required fields and order as E201; only the service code differs.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkKeyName(pkKeyName);

		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setZpkKeyName(zpkKeyName);

		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinByPK(pinByPK);

		b.setFormat(format + "");

		h.setServiceCode("E202");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * ZPK密文修改加密模式
	 * 
	 * @param pinBlock
	 *            ZPK加密待修改密码或密钥
	 * @param accNo1
	 *            原账号信息为NULL，则对应mode=0 或3
	 * @param accNo2
	 *            目标账号信息
	 * @param keyName1
	 *            无密钥名称，则对应mode=0 或3
	 * @param keyName2
	 *            目标密钥信息
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE203(String pinBlock, String accNo1, String accNo2, String keyName1, String keyName2) {
		// All five strings are required, pinBlock first and keyName2 last.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo1(accNo1);

		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo2(accNo2);

		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName1(keyName1);

		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName2(keyName2);

		h.setServiceCode("E203");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * 医保专用修改pin
	 * 
	 * @param pkKeyName
	 *            rsa密钥对Id
	 * @param zpkKeyName
	 *            nzpk密钥名称
	 * @param accNo
	 *            医保正确pin码
	 * @param pinByPK
	 *            rsa私钥加密的医保pin密文
	 * @param fillMode
	 *            补位模式
	 * @return 无密码，定义与原先一致
	 */
	public synchronized TUnionTransInfo unionAPIServiceE204(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, int fillMode) {
		// Same shape as E201, but the int is sent as fillMode rather than format.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkKeyName(pkKeyName);

		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setZpkKeyName(zpkKeyName);

		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinByPK(pinByPK);

		b.setFillMode(fillMode + "");

		h.setServiceCode("E204");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * ZPK密文修改加密模式
	 * 
	 * @param pinBlock
	 *            ZPK加密待修改医保密码或密钥
	 * @param accNo1
	 *            原账号信息为NULL，则对应mode=0 或3
	 * @param accNo2
	 *            目标账号信息
	 * @param keyName1
	 *            无密钥名称，则对应mode=0 或3
	 * @param keyName2
	 *            目标密钥信息
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE205(String pinBlock, String accNo1, String accNo2, String keyName1, String keyName2) {
		// Same five required fields and order as E203, under service code E205.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo1(accNo1);

		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo2(accNo2);

		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName1(keyName1);

		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName2(keyName2);

		h.setServiceCode("E205");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	public synchronized TUnionTransInfo unionAPIServiceE301(String keyName, String version, String pan, String atc, String arqcData, String arqc, int iccType) {
		// keyName, pan, atc, arqcData and arqc are required. version is added only when non-empty,
		// and iccType is always sent as decimal text.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (!(version == null || "".equals(version))) {
			b.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPan(pan);

		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAtc(atc);

		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setArqcData(arqcData);

		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setArqc(arqc);

		b.setIccType(iccType + "");

		h.setServiceCode("E301");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	/**
	 * Extends E301's checks with a verifyArqc that must be 0 or 1, for example 2 is rejected, and
	 * a required arc, which is checked last after iccType is set.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE302(String keyName, String version, String pan, String atc, int verifyArqc, String arqcData, String arqc, int iccType, String arc) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (!(version == null || "".equals(version))) {
			b.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPan(pan);

		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAtc(atc);

		if ((verifyArqc == 0 || verifyArqc == 1)) {
			b.setVerifyArqc(verifyArqc + "");
		} else {
			transInfo.setLog("verifyArqc错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setArqcData(arqcData);

		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setArqc(arqc);

		b.setIccType(iccType + "");

		if (arc == null || arc.equals("")) {
			transInfo.setLog("arc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setArc(arc);

		h.setServiceCode("E302");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	public synchronized TUnionTransInfo unionAPIServiceE303(String keyName, String version, String pan, String atc, int mode, String iv, String plainData) {
		// keyName, pan, atc and plainData are required. mode is left out when negative, and the IV
		// is sent only with mode 0.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (!(version == null || "".equals(version))) {
			b.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPan(pan);

		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAtc(atc);

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		if (mode == 0) {
			b.setIv(iv);
		}

		if (plainData == null || plainData.equals("")) {
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPlainData(plainData);

		h.setServiceCode("E303");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * Like E303 without the mode and IV fields; version is again optional.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE304(String keyName, String version, String pan, String atc, String plainData) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (!(version == null || "".equals(version))) {
			b.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPan(pan);

		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAtc(atc);

		if (plainData == null || plainData.equals("")) {
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPlainData(plainData);

		h.setServiceCode("E304");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/*
	 * 银联加/解密示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE401(String pix, String bankID, String certVersion, String data, int algFlag) {
		// pix, bankID, certVersion and data are required in that order. The empty string given to
		// tmpData is overwritten before use.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		String tmpData = new String();
		// 判断pix
		if (pix == null || pix.equals("")) {
			transInfo.setLog("pix为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPix(pix);

		// 判断bankID
		if (bankID == null || bankID.equals("")) {
			transInfo.setLog("bankID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setBankID(bankID);

		// 判断certversion
		if (certVersion == null || certVersion.equals("")) {
			transInfo.setLog("certVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertVersion(certVersion);

		// 判断data
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		/**
		 * 明文先转成十六进制ASC编码后再上送
		 */
		tmpData = UnionStr.bcdhex_to_aschex(data.getBytes());
		
		// The converted text is sent, not the original string. data.getBytes() with no charset
		// uses the platform default encoding, so the same text can become different bytes on
		// machines with different defaults.
		b.setData(tmpData);

		// 算法标志
		b.setAlgFlag(algFlag + "");

		h.setServiceCode("E401");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 银联加/解密示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE402(String pix, int mode, String bankID, String certVersion, String data, String sign) {
		// mode is optional and left out when negative. Data and sign checks apply only to modes 0
		// and 1.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		String tmpData = new String();
		// 判断pix
		if (pix == null || pix.equals("")) {
			transInfo.setLog("pix为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPix(pix);

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		// 判断bankID
		if (bankID == null || bankID.equals("")) {
			transInfo.setLog("bankID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setBankID(bankID);

		// 判断certversion
		if (certVersion == null || certVersion.equals("")) {
			transInfo.setLog("certVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertVersion(certVersion);

		// In modes 0 and 1, data is required and converted to hex text as in E401, and sign is
		// required. Other modes send no data field.
		if (mode == 0 || mode == 1) {
			// 验签数据
			if (data == null || data.equals("")) {
				transInfo.setLog("data为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			
			/**
			 * 明文先转成十六进制ASC编码后再上送
			 */
			tmpData = UnionStr.bcdhex_to_aschex(data.getBytes());
			b.setData(tmpData);

			if (sign == null || sign.equals("")) {
				transInfo.setLog("sign为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			
			b.setSign(sign);
		}

		// sign is set for every mode, so modes other than 0 and 1 pass whatever was given, null
		// included; in modes 0 and 1 this repeats the set above.
		b.setSign(sign);

		h.setServiceCode("E402");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 银联加/解密签名示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE403(String pix, String bankID, String certVersion, String data, int algFlag) {
		// A two-step request. It first calls E40A to look up certificate details, then hashes data
		// locally with the algorithm named in the lookup's hashID, then sends the digest under
		// E403. Calling the synchronized E40A from here works because Java monitors are reentrant.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		SM3 sm3 = new SM3();
		if (pix == null || pix.equals("")) {
			transInfo.setLog("pix为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPix(pix);

		// 判断bankID
		if (bankID == null || bankID.equals("")) {
			transInfo.setLog("bankID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setBankID(bankID);

		// 判断certversion
		if (certVersion == null || certVersion.equals("")) {
			transInfo.setLog("certVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertVersion(certVersion);

		// 判断data
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// 先查询证书信息，取其摘要算法标识与公钥
		transInfo = unionAPIServiceE40A(algFlag, pix, bankID, certVersion);
		// Any lookup result other than isSuccess 1 is returned unchanged, so the caller sees the
		// E40A failure and no E403 request is sent.
		if (transInfo.getIsSuccess() != 1) {
			return transInfo;
		}
		// The lookup body must exist and its hashID must be numeric before Integer.parseInt runs
		// on it.
		if (transInfo.getReturnBody() == null || !UnionUtil.isNum(transInfo.getReturnBody().getHashID())) {
			transInfo.setLog("hashID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// Supported hashIDs are 1 for SHA-1, 2 for SM3 and 256 for SHA-256. Each branch replaces
		// the body's data with a hex digest of the caller's text, so the raw data is never sent.
		switch (Integer.parseInt(transInfo.getReturnBody().getHashID())) {
		case 1:
			// The SHA-1 digest text is built by UnionStr.SHA1_utf8 from the string data.
			b.setData(UnionStr.SHA1_utf8(data, "SHA-1"));
			break;
		case 2:
			try {
				// The SM3 digest takes the UTF-8 bytes of data, a fixed user ID string, and the
				// public key from the lookup, converted from hex text to bytes. The result is
				// turned back into hex text for the body.
				b.setData(UnionStr.bcdhex_to_aschex(
						sm3.DigestForSM2SignWithPK(data.getBytes("utf-8"), "1234567812345678".getBytes("utf-8"), UnionStr.aschex_to_bcdhex(transInfo.getReturnBody().getPkValue()))));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			break;
		case 256:
			try {
				// SHA-256 over the UTF-8 bytes of data, sent as hex text. The checked exceptions
				// are rethrown unchecked, so they escape to the caller rather than becoming a
				// TUnionTransInfo.
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
				messageDigest.update(data.getBytes("utf-8"));
				b.setData(UnionStr.bcdhex_to_aschex(messageDigest.digest()));
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			break;
		// A numeric but unsupported hashID, for example "3", returns the lookup's object with
		// isSuccess set to 0 and errCodeParameter. The other fields E40A filled in are still on
		// it.
		default:
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// 算法标志
		b.setAlgFlag(algFlag + "");

		// Must come after the lookup, because E40A set the shared head's service code to "E40A".
		h.setServiceCode("E403");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 银联加/解密签名示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE404(String pix, String bankID, String certVersion, String data, String sign) {
		// Same lookup-then-hash flow as E403, except that the lookup flag comes from the signature
		// length rather than from an argument, and the signature is sent with the digest.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		SM3 sm3 = new SM3();
		int length = sign == null ? 0 : sign.length();
		// A null or empty sign returns at once with only the log set. isSuccess and responseCode
		// stay at whatever TUnionTransInfo starts with.
		if (length <= 0) {
			transInfo.setLog("sign长度为空");
			return transInfo;
		}
		// 签名长度为96时按算法标志1查询证书
		int algFlag = 0;
		// A 96-character signature looks up with algFlag 1; any other length, such as 64, uses 0.
		if (length == 96) {
			algFlag = 1;
		} else {
			algFlag = 0;
		}
		if (pix == null || pix.equals("")) {
			transInfo.setLog("pix为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPix(pix);

		// 判断bankID
		if (bankID == null || bankID.equals("")) {
			transInfo.setLog("bankID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setBankID(bankID);

		// 判断certversion
		if (certVersion == null || certVersion.equals("")) {
			transInfo.setLog("certVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertVersion(certVersion);

		// 判断data
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		transInfo = unionAPIServiceE40A(algFlag, pix, bankID, certVersion);
		if (transInfo.getIsSuccess() != 1) {
			return transInfo;
		}
		if (transInfo.getReturnBody() == null || !UnionUtil.isNum(transInfo.getReturnBody().getHashID())) {
			transInfo.setLog("hashID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// Same hashID handling as in E403: 1, 2 and 256 produce hex digests, and any other number
		// ends with a parameter error on the lookup's object.
		switch (Integer.parseInt(transInfo.getReturnBody().getHashID())) {
		case 1:
			b.setData(UnionStr.SHA1_utf8(data, "SHA-1"));
			break;
		case 2:
			try {
				b.setData(UnionStr.bcdhex_to_aschex(
						sm3.DigestForSM2SignWithPK(data.getBytes("utf-8"), "1234567812345678".getBytes("utf-8"), UnionStr.aschex_to_bcdhex(transInfo.getReturnBody().getPkValue()))));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			break;
		case 256:
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
				messageDigest.update(data.getBytes("utf-8"));
				b.setData(UnionStr.bcdhex_to_aschex(messageDigest.digest()));
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			break;
		default:
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (sign == null || sign.equals("")) {
			transInfo.setLog("sign为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// The signature goes as given, alongside the digest that replaced the caller's data.
		b.setSign(sign);

		h.setServiceCode("E404");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 银联加/解密签名示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE405(String pix, int mode, String bankID, String certVersion, String sign) {
		// pix, bankID and certVersion are required. mode is left out when negative, and sign is
		// required only for modes 0 and 1.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// 判断pix
		if (pix == null || pix.equals("")) {
			transInfo.setLog("pix为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPix(pix);

		if (mode >= 0) {
			b.setMode(mode + "");
		}

		// 判断bankID
		if (bankID == null || bankID.equals("")) {
			transInfo.setLog("bankID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setBankID(bankID);

		// 判断certversion
		if (certVersion == null || certVersion.equals("")) {
			transInfo.setLog("certVersion为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertVersion(certVersion);

		if (mode == 0 || mode == 1) {
			if (sign == null || sign.equals("")) {
				transInfo.setLog("sign为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setSign(sign);
		}

		// As in E402, sign is sent whatever the mode, null included.
		b.setSign(sign);

		h.setServiceCode("E405");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 银联加/解密签名示例
	 */
	public synchronized TUnionTransInfo unionAPIServiceE40A(int algFlag, String pix, String bankID, String certVersion) {
		// The certificate lookup used by E403 and E404. Nothing is validated: pix, bankID and
		// certVersion are copied as given, and algFlag is left out when negative.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (algFlag >= 0) {
			b.setAlgFlag(algFlag + "");
		}

		b.setPix(pix);
		b.setBankID(bankID);
		b.setCertVersion(certVersion);

		h.setServiceCode("E40A");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * 产生数字证书签发请求
	 * 
	 * @param pkName
	 *            RSA公钥id
	 * @param vkName
	 *            RSA私钥id
	 * @param fileName
	 *            生成文件名（本地服务器）
	 * @return
	 */
	public synchronized TUnionTransInfo unionAPIServiceE416(String pkName, String vkName, String fileName, String version, String bankID, String serverInfo) {
		// pkName and vkName are required. An empty fileName is only logged and the request
		// continues without it. version, bankID and serverInfo are copied unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pkName == null || pkName.equals("")) {
			transInfo.setLog("pkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkName(pkName);

		if (vkName == null || vkName.equals("")) {
			transInfo.setLog("vkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setVkName(vkName);

		if (fileName == null || fileName.equals("")) {
			transInfo.setLog("fileName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		} else {
			b.setFileName(fileName);
		}

		b.setVersion(version);
		
		b.setBankID(bankID);
		
		b.setServerInfo(serverInfo);
		
		// A local head hides field h here, built from the stored sysID and appID. The shared
		// head's service code is therefore left unchanged by this call.
		head h =new head ();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E416");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 密钥ID更新
	 */
	public synchronized TUnionTransInfo unionAPIServiceE417(String pkName, String vkName, String fileName) {
		// Same key-name checks and fileName handling as E416. It also sends with its own head
		// rather than h.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pkName == null || pkName.equals("")) {
			transInfo.setLog("pkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPkName(pkName);

		if (vkName == null || vkName.equals("")) {
			transInfo.setLog("vkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setVkName(vkName);

		if (fileName == null || fileName.equals("")) {
			transInfo.setLog("fileName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		} else {
			b.setFileName(fileName);
		}
		head h =new head ();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E417");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 手机支付根密钥明文注入
	 */
	public synchronized TUnionTransInfo unionAPIServiceE501(String certID, String data) {
		// certID and data are both required, checked in that order.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (certID == null || certID.equals("")) {
			transInfo.setLog("certID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertID(certID);

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E501");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 手机支付密文验签
	 */
	public synchronized TUnionTransInfo unionAPIServiceE502(String certID, String sign, String data) {
		// certID, sign and data are all required, in that order.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (certID == null || certID.equals("")) {
			transInfo.setLog("certID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertID(certID);

		if (sign == null || sign.equals("")) {
			transInfo.setLog("sign为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setSign(sign);
		}

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E502");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 手机支付密钥数据明文加密
	 */
	public synchronized TUnionTransInfo unionAPIServiceE503(String certID, String data) {
		// Same two required fields as E501 under service code E503.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (certID == null || certID.equals("")) {
			transInfo.setLog("certID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertID(certID);

		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E503");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 手机支付PKCS7数字信封处理
	 */
	public synchronized TUnionTransInfo unionAPIServiceE504(String certID, String pkcs7Env) {
		// certID and the PKCS7 envelope text are both required.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (certID == null || certID.equals("")) {
			transInfo.setLog("certID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setCertID(certID);

		if (pkcs7Env == null || pkcs7Env.equals("")) {
			transInfo.setLog("pkcs7Env为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPkcs7Env(pkcs7Env);
		}

		h.setServiceCode("E504");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * DUKPT密钥生成
	 */
	public synchronized TUnionTransInfo unionAPIServiceE601(int mode, int scheme, String rootKeyName, String rootDiscreteData, int pkType, String protectKeyName, String pkDiscreteData,
			String sessionFlag, String sessionFactor, String iv_cbc, String encFillData, String encFillOffset, String iv_mac, String macFillData, String macFillOffset,
			String rootDiscreteNum, String pkDiscreteNum) {
		// mode must be 0 or 1 and scheme non-negative. rootKeyName, rootDiscreteData,
		// protectKeyName and sessionFlag are required, and other fields depend on mode, scheme,
		// pkType and sessionFlag.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (!(mode == 0 || mode == 1)) {
			transInfo.setLog("mode错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setMode(mode + "");

		// Only mode 1 sends the MAC IV and MAC fill data and offset, none of them checked for
		// emptiness.
		if (mode == 1) {
			b.setIvmac(iv_mac);

			b.setMacFillData(macFillData);

			b.setMacFillOffset(macFillOffset);
		}

		if (scheme >= 0) {
			b.setScheme(scheme + "");
		} else {
			transInfo.setLog("scheme错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// Scheme 0 adds the CBC IV and scheme 2 adds the encryption fill data and offset. Scheme 1
		// or higher values add neither.
		if (scheme == 0) {
			b.setIv_cbc(iv_cbc);
		}

		if (scheme == 2) {
			b.setEncFillData(encFillData);

			b.setEncFillOffset(encFillOffset);
		}

		if (rootKeyName == null || "".equals(rootKeyName)) {
			transInfo.setLog("rootKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setRootKeyName(rootKeyName);
		}

		if (rootDiscreteData == null || "".equals(rootDiscreteData)) {
			transInfo.setLog("rootDiscreteData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setRootDiscreteData(rootDiscreteData);
		}

		if (pkType >= 0) {
			b.setPkType(pkType + "");
		} else {
			transInfo.setLog("pkType is error");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (protectKeyName == null || "".equals(protectKeyName)) {
			transInfo.setLog("protectKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setProtectKeyName(protectKeyName);
		}

		// pkDiscreteData is required only for pkType 1; other types leave it out.
		if (pkType == 1) {
			if (pkDiscreteData == null || "".equals(pkDiscreteData)) {
				transInfo.setLog("pkDiscreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPkDiscreteData(pkDiscreteData);
			}
		}

		if (sessionFlag == null || "".equals(sessionFlag)) {
			transInfo.setLog("sessionFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setSessionFlag(sessionFlag);
		}

		// Only the exact string "Y" adds sessionFactor; "y" or "N" do not.
		if ("Y".equals(sessionFlag)) {
			b.setSessionFactor(sessionFactor);
		}

		// Both discrete counts are copied as given, null included.
		b.setRootDiscreteNum(rootDiscreteNum);

		b.setPkDiscreteNum(pkDiscreteNum);

		h.setServiceCode("E601");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	/*
	 * DUKPT算法加解密-（银联专用）
	 */
	public synchronized TUnionTransInfo unionAPIServiceE602(String keyIndex, String keyName, String keyDiscreteData, int keyDiscreteNum, int algorithmID, String GC_Data, int encryptFlag,
			String encryptAlgorithmID, int macFlag, String macAlgorithmID, String data) {
		// Key selection comes first. A null or empty keyIndex, or one starting with "T" such as
		// "T01", sends keyName instead; otherwise the index is sent and keyName is ignored.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyIndex == null || "".equals(keyIndex) || keyIndex.startsWith("T")) {
			b.setKeyName(keyName);
		} else {
			b.setKeyIndex(keyIndex);
		}

		if (keyDiscreteData == null || "".equals(keyDiscreteData)) {
			transInfo.setLog("keyDiscreteData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyDiscreteData(keyDiscreteData);
		}

		// keyDiscreteNum must be 0, 1 or 2; 3 and -1 are rejected.
		if (keyDiscreteNum >= 0 && keyDiscreteNum <= 2) {
			b.setKeyDiscreteNum(keyDiscreteNum + "");
		} else {
			transInfo.setLog("keyDiscreteNum错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		} else {
			transInfo.setLog("algorithmID错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// GC_Data goes with every non-negative algorithmID except 4.
		if (algorithmID != 4) {
			b.setGC_Data(GC_Data);
		}

		if (encryptFlag >= 0) {
			b.setEncryptFlag(encryptFlag + "");
		} else {
			transInfo.setLog("encryptFlag错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// An encryption or MAC algorithm ID is added only when its flag is 1 or 2. Flag 0 or
		// values above 2 send the flag alone.
		if (encryptFlag == 1 || encryptFlag == 2) {
			b.setEncryptAlgorithmID(encryptAlgorithmID);
		}

		if (macFlag >= 0) {
			b.setMacFlag(macFlag + "");
		} else {
			transInfo.setLog("macFlag错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (macFlag == 1 || macFlag == 2) {
			b.setMacAlgorithmID(macAlgorithmID);
		}

		if (data == null || "".equals(data)) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E602");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	/*
	 * DUKPT算法转加密-（银联专用）
	 */
	public synchronized TUnionTransInfo unionAPIServiceE603(int inScheme, String inGC_Data, int inKeyFlag, String inKeyIndex, String inKeyName, String inDiscreteNum, String inDiscreteData,
			int outScheme, String outGC_Data, int outKeyFlag, String outKeyIndex, String outKeyName, String outDiscreteNum, String outDiscreteData, String oriAccNo, String desAccNo,
			String oriPIN, String desPIN, String accNo, String oriPINBlock) {
		// Scheme and key flag are each limited to 0 or 1, for both the input and the output side.
		// Account numbers, the original PIN block and both PINs are required.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// Scheme 1 also sends GC data, and scheme 0 sends none.
		if (inScheme == 0) {
			b.setInScheme(inScheme + "");
		} else if (inScheme == 1) {
			b.setInScheme(inScheme + "");
			b.setInGC_Data(inGC_Data);
		} else {
			transInfo.setLog("inScheme错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// Key flag 0 selects the key by index and 1 by name. Neither is checked for emptiness.
		if (inKeyFlag == 0) {
			b.setInKeyFlag(inKeyFlag + "");
			b.setInKeyIndex(inKeyIndex);
		} else if (inKeyFlag == 1) {
			b.setInKeyFlag(inKeyFlag + "");
			b.setInKeyName(inKeyName);
		} else {
			transInfo.setLog("inKeyFlag错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setInDiscreteNum(inDiscreteNum);

		b.setInDiscreteData(inDiscreteData);

		if (outScheme == 0) {
			b.setOutScheme(outScheme + "");
		} else if (outScheme == 1) {
			b.setOutScheme(outScheme + "");
			b.setOutGC_Data(outGC_Data);
		} else {
			transInfo.setLog("outScheme错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (outKeyFlag == 0) {
			b.setOutKeyFlag(outKeyFlag + "");
			b.setOutKeyIndex(outKeyIndex);
		} else if (outKeyFlag == 1) {
			b.setOutKeyFlag(outKeyFlag + "");
			b.setOutKeyName(outKeyName);
		} else {
			transInfo.setLog("outKeyFlag错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOutDiscreteNum(outDiscreteNum);

		b.setOutDiscreteData(outDiscreteData);

		if (oriAccNo == null || "".equals(oriAccNo)) {
			transInfo.setLog("oriAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setOriAccNo(oriAccNo);
		}

		if (desAccNo == null || "".equals(desAccNo)) {
			transInfo.setLog("desAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDesAccNo(desAccNo);
		}

		if (accNo == null || "".equals(accNo)) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}

		if (oriPINBlock == null || "".equals(oriPINBlock)) {
			transInfo.setLog("oriPINBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setOriPINBlock(oriPINBlock);
		}

		// The PIN block is checked before oriPIN and desPIN, even though it comes last in the
		// parameter list.
		if (oriPIN == null || "".equals(oriPIN)) {
			transInfo.setLog("oriPIN为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setOriPIN(oriPIN);
		}

		if (desPIN == null || "".equals(desPIN)) {
			transInfo.setLog("desPIN为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDesPIN(desPIN);
		}

		h.setServiceCode("E603");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	/*
	 * 终端授权
	 */
	public synchronized TUnionTransInfo unionAPIServiceE701(String termType, String termID, String authCode, String keyPlatformID) {
		// All four strings are required in the order termType, termID, authCode, keyPlatformID.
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

		if (keyPlatformID == null || keyPlatformID.equals("")) {
			transInfo.setLog("keyPlatformID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyPlatformID(keyPlatformID);

		h.setServiceCode("E701");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 添加管理员&普通用户&审计员
	 */
	// termType 3： 审计员；4普通用户；5：系统管理员。
	public synchronized TUnionTransInfo unionAPIServiceE702(String termType, String termID, String protectKey, String keyPlatformID) {
		// Same order as E701, with protectKey in place of authCode. termType is not checked
		// against the values listed in the comment above.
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

		if (keyPlatformID == null || keyPlatformID.equals("")) {
			transInfo.setLog("keyPlatformID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyPlatformID(keyPlatformID);

		h.setServiceCode("E702");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 删除特定类型随机数生成因子
	 */
	public synchronized TUnionTransInfo unionAPIServiceE703(String termType, String termID, String keyType, String keyPlatformID) {
		// Same four-field pattern with keyType in the third position.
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

		if (keyType == null || keyType.equals("")) {
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyType(keyType);

		if (keyPlatformID == null || keyPlatformID.equals("")) {
			transInfo.setLog("keyPlatformID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyPlatformID(keyPlatformID);

		h.setServiceCode("E703");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * 添加安全管理员授权码
	 */
	public synchronized TUnionTransInfo unionAPIServiceE705(String termType, String termID, String authCodeLen, String authCodeType, String keyPlatformID) {
		// Five required strings. authCodeLen is checked for emptiness only, not for being numeric.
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

		if (authCodeLen == null || authCodeLen.equals("")) {
			transInfo.setLog("authCodeLen为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAuthCodeLen(authCodeLen);

		if (authCodeType == null || authCodeType.equals("")) {
			transInfo.setLog("authCodeType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAuthCodeType(authCodeType);

		if (keyPlatformID == null || keyPlatformID.equals("")) {
			transInfo.setLog("keyPlatformID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyPlatformID(keyPlatformID);

		h.setServiceCode("E705");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/*
	 * （国际算法）加解密功能
	 */
	public synchronized TUnionTransInfo unionAPIServiceE801(String keyName, int mode, int discreteNum, String discreteData, String sessionData, String data, String iv) {
		// keyName is required, mode must be at least 1, and discreteNum must be non-negative.
		// discreteData, sessionData, data and iv are copied unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (mode > 0) {
			b.setMode(mode + "");
		} else {
			transInfo.setLog("mode小于等于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (discreteNum >= 0) {
			b.setDiscreteNum(discreteNum + "");
		} else {
			transInfo.setLog("discreteNum错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDiscreteData(discreteData);

		b.setSessionData(sessionData);

		b.setData(data);

		b.setIv(iv);

		h.setServiceCode("E801");
		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;

	}

	/*
	 * sm3算法摘要计算
	 */
	public synchronized TUnionTransInfo unionAPIServiceE180(String data, int dataType, int hashID, int mode, String pk, String userID) {
		// data is required and dataType must be 1 or 2. hashID is always sent. Only hashID 4 also
		// needs a mode of 1 or 2 and sends pk and userID.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// 判断data 长度 不为0
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setData(data);

		if (dataType != 1 && dataType != 2) {
			transInfo.setLog("dataType非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setDataType(dataType + "");

		b.setHashID(hashID + "");

		// For hashIDs other than 4 the mode, pk and userID arguments are ignored, so an invalid
		// mode is accepted.
		if (hashID == 4) {
			if (mode != 1 && mode != 2) {
				transInfo.setLog("mode非法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}

			b.setMode(mode + "");

			b.setPk(pk);

			b.setUserID(userID);
		}

		h.setServiceCode("E180");

		CommWithServer commWithServer = new CommWithServer(this.ipv4List, this.portList, this.readTimeOut, this.connPoolSize);

		if (this.longOrShortConn == 0) {
			// 短连接
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			// 长连接
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

}

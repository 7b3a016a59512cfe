/*
 * Client-side wrapper for a key-management and cryptographic service reached over TCP. Each public
 * unionAPIService method checks its arguments and copies them into a body bean. It stamps a head
 * bean with the system ID, the application ID and a service code, then passes both to a freshly
 * built CommWithServer, whose TUnionTransInfo is handed back to the caller. Bad arguments never
 * reach the network: they return a TUnionTransInfo with isSuccess 0, a log text and
 * UnionErrCode.errCodeParameter. The constructors fix the server lists, timeout, connection count
 * and short-or-long mode, and also set process-wide static settings in UnionUtil and UnionStr; a
 * few methods chain two service calls, feeding one response into the next request.
 */
package com.dalrevex.api;

import com.dalrevex.algorithm.SM3;
import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * One instance holds one connection configuration and builds no socket itself: every call makes
 * its own CommWithServer from ipList, portList, timeout and connNum. Methods that write the
 * service code into the shared field h are all declared synchronized, so those calls run one at a
 * time per instance. The other methods declare a local head that shadows h and never touch the
 * shared one.
 */
public class UnionEsscAPI
{
	/** 
	 * 是否使用长连接，0：短连接，其他：长连接
	 * */ 
	private int longOrShortConn = 0;
	/**
	 * 报文头对象
	 */
	private head h = new head();
	/**
	 * 后置IP地址列表
	 * */
	private List<String> ipList;
	/**
	 * 后置端口列表
	 * */
	private List<Integer> portList;
	/** 
	 * 后置响应时间
	 * */
	private int timeout = 5;
	/** 
	 * 连接数
	 * */
	private int connNum = 30;
	/**
	 * 系统编号
	 * */
	private String sysID;
	/**
	 * 应用编号
	 * */
	private String appID;
	/**
	 * tcp短连接，初始化方法
	 * @param ips
	 * @param ports
	 * @param timeout
	 * @param sysID
	 * @param appID
	 */
	public UnionEsscAPI(List<String> ips,List<Integer> ports,int timeout,String sysID,String appID)
	{
		// Short-connection setup without a format flag: it stores the settings, fills the shared
		// head, forces one connection and leaves the static UnionUtil.tlvOrXmlflag at whatever
		// value it already had.
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		// Short mode records a single connection, replacing the default of 30 that the field
		// declaration supplies.
		this.connNum = 1;
		this.setLongOrShortConn(0);
		// Registers the union, head and body bean classes with xstreamXML; each constructor
		// repeats this, so it runs once per new instance, before any request can be built.
		xstreamXML.registXstream(com.dalrevex.bean.union.class,com.dalrevex.bean.head.class,com.dalrevex.bean.body.class);
	}
	/**
	 * tcp短连接，初始化方法
	 * @param ips
	 * @param ports
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param tlvOrXmlflag  报文格式标志
	 */
	public UnionEsscAPI(List<String> ips,List<Integer> ports,int timeout,String sysID,String appID,String tlvOrXmlflag)
	{
		// Same as the five-argument short constructor, plus the message-format choice, which is
		// written to a static field shared by the whole process.
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.connNum = 1;
		this.setLongOrShortConn(0);
		// Only the exact text "1" selects 1; any other value, null or "01" included, selects 0.
		// Because UnionUtil.tlvOrXmlflag is static, the instance constructed last with a flag
		// decides the format for every instance in the process.
		if(("1").equals(tlvOrXmlflag))
		{
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			UnionUtil.tlvOrXmlflag = 0;
		}
		xstreamXML.registXstream(com.dalrevex.bean.union.class,com.dalrevex.bean.head.class,com.dalrevex.bean.body.class);
	}
	/**
	 * 设置报文头长度
	 * @param len
	 */
	public void UnionSetMsgHeadLen(int len)
	{
		// Writes a static field, so the header length applies to every UnionEsscAPI in the
		// process, not just this one; the value is stored without any range check.
		UnionStr.msgHeadLen = len;
	}
	/**
	 * tcp长连接，初始化方法
	 * @param ips
	 * @param ports
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum
	 */
	public UnionEsscAPI(List<String> ips,List<Integer> ports,int timeout,String sysID,String appID,int connNum)
	{
		// Long-connection setup: mode 1 is set and the caller's connection count is kept, subject
		// to an upper bound of 300.
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.setLongOrShortConn(1);
		// Only the upper end is clamped: a request for 500 connections is stored as 300, while 0
		// or a negative count passes through unchanged to CommWithServer.
		if(connNum > 300)
			this.connNum = 300;
		else
			this.connNum = connNum;
		xstreamXML.registXstream(com.dalrevex.bean.union.class,com.dalrevex.bean.head.class,com.dalrevex.bean.body.class);
	}
	/**
	 * tcp长连接，初始化方法
	 * @param ips
	 * @param ports
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum
	 * @param tlvOrXmlflag  报文格式标志
	 */
	public UnionEsscAPI(List<String> ips,List<Integer> ports,int timeout,String sysID,String appID,int connNum,String tlvOrXmlflag)
	{
		// Long-connection constructor that also sets the static message-format flag; apart from
		// that flag it behaves exactly like the six-argument long constructor.
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.setLongOrShortConn(1);
		// Same 300 ceiling as the other long constructor: 301 becomes 300, 300 and below are kept
		// as given.
		if(connNum > 300)
			this.connNum = 300;
		else
			this.connNum = connNum;
		//报文格式标志
		if(("1").equals(tlvOrXmlflag))
		{
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			UnionUtil.tlvOrXmlflag = 0;
		}
		xstreamXML.registXstream(com.dalrevex.bean.union.class,com.dalrevex.bean.head.class,com.dalrevex.bean.body.class);
	}

	public int getLongOrShortConn() {
		return longOrShortConn;
	}
	/**
	 * Public, so callers can switch transport after construction; connNum is not adjusted, so an
	 * instance built with a short constructor keeps a count of 1 even when switched to long mode.
	 */
	public void setLongOrShortConn(int longOrShortConn) {
		this.longOrShortConn = longOrShortConn;
	}
	/**
	 * E100
	 * @param hsmIpAddr
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE100(String hsmIpAddr)
	{
		// A fresh result object is returned as is when validation fails; otherwise it is replaced
		// by the one CommWithServer returns.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		// Rejects null or empty before anything else; the log text here is prefixed with the
		// current time and thread ID from UnionStr, unlike most other methods in this class, which
		// log only the field name.
		if(hsmIpAddr==null || hsmIpAddr.equals(""))
		{
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::"+"hsmIpAddr为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}
		body b = new body();
		b.setHsmIP(hsmIpAddr);
		// This local head shadows the field h, so the shared head is not touched and no
		// synchronization is needed.
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E100");
		// Built per call from the instance settings; nothing is reused between calls at this
		// level.
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//如果调用服务失败，在log中写入错误信息
		if(transInfo.getIsSuccess() == 0)
		{
			// The message carries the time, thread ID and the HSM address that was asked for, so a
			// failed call can be traced to its argument.
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::"+"调用unionAPIServiceE100出错！hsmIpAddr="+hsmIpAddr+"\n");
		}
		return transInfo;
	}
	/**
	 * E101:模拟密码机运行
	 * @param hsmCmdReq
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE101(String hsmCmdReq,String ascFlag,int lenOfMsgHead)
	{
		// Simulates an HSM command through the service: only hsmCmdReq is required, while ascFlag
		// and the header length are forwarded without checks.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		if(hsmCmdReq==null || hsmCmdReq.equals(""))
		{
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::"+"hsmCmdReq为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}
		body b = new body();
		b.setHsmCmdReq(hsmCmdReq);
		b.setAscFlag(ascFlag);
		// The header length travels as decimal text, so 8 is sent as "8"; no range check is made
		// and negative values are sent as they are.
		b.setLenOfMsgHead(String.valueOf(lenOfMsgHead));
		
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E101");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//如果调用服务失败，在log中写入错误信息
		if(transInfo.getIsSuccess() == 0)
		{
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::"+"调用unionAPIServiceE101出错！hsmCmdReq="+hsmCmdReq+"\n");
		}
		return transInfo;
	}
	/**
	 * E110：申请密钥
	 * @param keyName
	 * @param keyGroup
	 * @param algorithmID
	 * @param keyType
	 * @param keyLen
	 * @param updateKeyFlag
	 * @param oldVersionKeyIsUsed
	 * @param inputFlag
	 * @param outputFlag
	 * @param effectiveDays
	 * @param enabled
	 * @param activeDate
	 * @param keyApplyPlatform
	 * @param keyDistributePlatform
	 * @param mode
	 * @param exportFlag
	 * @param exportLmkKey
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE110(String keyName,String keyGroup,String algorithmID,String keyType,
			int keyLen,int updateKeyFlag,int oldVersionKeyIsUsed,int inputFlag,int outputFlag,int effectiveDays,
			int enabled,int activeDate,String keyApplyPlatform,String keyDistributePlatform,int mode,int exportFlag,
			int exportLmkKey,String protectKey)
	{
		// Key-application request: five required fields are checked first, then the optional flags
		// are added, some only under conditions traced in the comments below.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Checks run in the order keyName, algorithmID, keyGroup, keyType, keyLen, and the first
		// failure decides the log text; later fields are not examined once one fails.
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		if(algorithmID==null || algorithmID.equals(""))
		{
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setAlgorithmID(algorithmID);
		}
		if(keyGroup==null || keyGroup.equals(""))
		{
			transInfo.setLog("keyGroup为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyGroup(keyGroup);
		}
		if(keyType==null || keyType.equals(""))
		{
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyType(keyType);
		}
		// Zero is rejected together with negative lengths, so the smallest accepted keyLen is 1.
		if(keyLen <= 0)
		{
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyLen(String.valueOf(keyLen));
		}
		// These six integer flags go out as decimal text with no range check; for example
		// updateKeyFlag 7 is sent as "7".
		b.setUpdateKeyFlag(String.valueOf(updateKeyFlag));
		b.setOldVersionKeyIsUsed(String.valueOf(oldVersionKeyIsUsed));
		b.setInputFlag(String.valueOf(inputFlag));
		b.setOutputFlag(String.valueOf(outputFlag));
		b.setEffectiveDays(String.valueOf(effectiveDays));
		b.setEnabled(String.valueOf(enabled));
		//使用状态为2时送启用日期
		if(enabled == 2)
		{
			//未送启用日期时，启用日期=当前时间
			if(activeDate <= 0)
			{
				b.setActiveDate(UnionUtil.nowTime());
			}else{
				b.setActiveDate(String.valueOf(activeDate));
			}
		}
		b.setKeyApplyPlatform(keyApplyPlatform);
		b.setKeyDistributePlatform(keyDistributePlatform);
		b.setMode(String.valueOf(mode));
		//模式为1且输出标志为1时送导出标志
		if(mode == 1 && outputFlag == 1)
		{
			b.setExportFlag(String.valueOf(exportFlag));
			// With mode 1, outputFlag 1 and exportFlag 0, the body carries exportFlag "0" but no
			// protectKey; any non-zero exportFlag adds protectKey, which is not checked for
			// emptiness.
			if(exportFlag != 0)
			{
				b.setProtectKey(protectKey);
			}
		}
		// Unlike the export flag, exportLmkKey is added unconditionally.
		b.setExportLmkKey(String.valueOf(exportLmkKey));
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E110");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E111:密钥换加密机-两层体系结构
	 * @param keyName
	 * @param mode
	 * @param exportListFlag
	 * @param exportListLmkKey
	 * @param protectKey
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE111(String keyName,int mode,int exportListFlag,int exportListLmkKey,String protectKey,int activeDate,int keyLen)
	{
		// Re-keying request: only keyName is mandatory; bad mode or export-flag values are
		// replaced with defaults rather than rejected.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		// Zero or negative modes become 1, so mode -5 is sent as "1"; the keyLen check further
		// down compares against this adjusted value.
		if(mode <= 0)
		{
			mode = 1;
		}
		b.setMode(String.valueOf(mode));
		// A negative export flag becomes 0, which then also means no protect key is sent.
		if(exportListFlag < 0)
		{
			exportListFlag = 0;
		}
		b.setExportFlag(String.valueOf(exportListFlag));
		b.setExportLmkKey(String.valueOf(exportListLmkKey));
		// The protect key goes out only for flags other than 0 and 9, and its emptiness is not
		// checked; exportListFlag 9 therefore sends no protect key.
		if(exportListFlag!=0 && exportListFlag!=9)
		{
			b.setProtectKey(protectKey);
		}
		// Unlike E110, the activation date is always sent here: 0 or below becomes
		// UnionUtil.nowTime(), anything else its decimal text.
		if(activeDate <= 0)
		{
			b.setActiveDate(UnionUtil.nowTime());
		}else{
			b.setActiveDate(String.valueOf(activeDate));
		}
		//模式为3时送密钥长度
		if(mode == 3)
		{
			b.setKeyLen(String.valueOf(keyLen));
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E111");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E111:密钥换加密机-两层体系结构
	 * @param keyName
	 * @param mode
	 * @param exportListFlag
	 * @param exportListLmkKey
	 * @param protectKey
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE111(String keyName,int mode,String algorithmID,int exportListFlag,int exportListLmkKey,String protectKey,int activeDate,int keyLen)
	{
		// Overload of E111 with an extra algorithmID, which is copied into the body without any
		// null or empty check; everything else behaves as in the seven-argument version.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		// Same normalization as the other E111: a non-positive mode becomes 1 before anything else
		// reads it.
		if(mode <= 0)
		{
			mode = 1;
		}
		b.setMode(String.valueOf(mode));
		b.setAlgorithmID(algorithmID);
		if(exportListFlag < 0)
		{
			exportListFlag = 0;
		}
		b.setExportFlag(String.valueOf(exportListFlag));
		b.setExportLmkKey(String.valueOf(exportListLmkKey));
		// As in the other overload, flags 0 and 9 suppress the protect key, every other value
		// sends it as given.
		if(exportListFlag!=0 && exportListFlag!=9)
		{
			b.setProtectKey(protectKey);
		}
		if(activeDate <= 0)
		{
			b.setActiveDate(UnionUtil.nowTime());
		}else{
			b.setActiveDate(String.valueOf(activeDate));
		}
		//模式为3时送密钥长度
		if(mode == 3)
		{
			b.setKeyLen(String.valueOf(keyLen));
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E111");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E112:密钥明文导入-两层体系结构
	 * @param keyName
	 * @param keyValue
	 * @param protectFlag
	 * @param protectKey
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE112(String keyName,String keyValue,String checkValue,String protectFlag,String protectKey,int activeDate)
	{
		// Plain-text key import: keyName and protectFlag are required, and protectKey becomes
		// required only for protect flags "1" and "2".
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		// keyValue and checkValue are copied without checks, so null or empty values reach the
		// body as they are.
		b.setKeyValue(keyValue);
		b.setCheckValue(checkValue);		
		if(protectFlag==null || protectFlag.equals(""))
		{
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}
		else{
			b.setProtectFlag(protectFlag);
		}
		// Flags other than "1" and "2" pass protectKey through unchecked, possibly null; for "1"
		// and "2" an empty protectKey is rejected.
		if(!("1".equals(protectFlag)) && !("2".equals(protectFlag)))
		{
			b.setProtectKey(protectKey);
		}
		else
		{
			if(protectKey==null || protectKey.equals(""))
			{
				transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
	        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
	        	return transInfo;
			}else{
				b.setProtectKey(protectKey);
			}
		}
		// Here zero counts as a real date and is sent as "0"; there is no fallback to the current
		// time as in E110 and E111.
		if(activeDate >= 0)
		{
			b.setActiveDate(String.valueOf(activeDate));
		}else{
			b.setProtectKey(protectKey);
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E112");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E113:密钥密文导入-两层体系结构
	 * @param keyName
	 * @param protectFlag
	 * @param protectKey
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE113(String keyName,String protectFlag,String protectKey)
	{
		// Cipher-text key import: keyName and protectFlag are required, and protectKey is required
		// for every flag except "4".
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		if(protectFlag==null || protectFlag.equals(""))
		{
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}
		else{
			b.setProtectFlag(protectFlag);
		}
		//保护标志为4时不需要送保护密钥
		if("4".equals(protectFlag))
		{
			;
		}else{
			if(protectKey==null || protectKey.equals(""))
			{
				transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
	        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
	        	return transInfo;
			}
			else{
				b.setProtectKey(protectKey);
			}
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E113");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E114:密钥挂失-两层体系结构
	 * @param keyName
	 * @param mode
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE114(String keyName,int mode)
	{
		// Reports a key as lost: only keyName is mandatory, and the mode is optional.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		// Zero or negative modes leave the mode field out of the body entirely instead of sending
		// "0".
		if(mode > 0)
		{
			b.setMode(String.valueOf(mode));
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E114");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E115:密钥吊销-两层体系结构
	 * @param keyName
	 * @param mode
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE115(String keyName,int mode)
	{
		// Same shape as E114 but with service code E115: keyName required, mode optional.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		// As in E114, only a positive mode is sent.
		if(mode > 0)
		{
			b.setMode(String.valueOf(mode));
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E115");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E116:密钥解锁-两层体系结构
	 * @param keyName
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE116(String keyName)
	{
		// Only keyName is validated and sent; the body carries nothing else for E116.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E116");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	/**
	 * E117:删除密钥
	 * @param keyName
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE117(String keyName)
	{
		// Key deletion by name: the request body holds only keyName, which must be non-empty.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals(""))
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyName(keyName);
		}
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E117");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		if(this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * Component-based key request: which fields are required depends on mode, and numOfComponent
	 * must lie strictly between 1 and 10.
	 */
	public TUnionTransInfo unionAPIServiceE118(int mode, String keyName, String algorithmID, int keyLen, String keyType, String hsmIP, int numOfComponent, String formatName, int appendPrintNum, String[] appendPrintParam){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		
		// Negative modes are rejected here, whereas E114 or E119 would just omit them.
		if(mode<0){
			t.setLog("mode小于0");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		// StringBuilder yields the same decimal text as String.valueOf, so mode 3 becomes "3".
		b.setMode(new StringBuilder().append(mode).toString());
		// Modes 0 and 3 need algorithmID and a keyLen of 0 or more (zero is accepted here, unlike
		// E110); mode 0 additionally needs keyType, and other modes send none of these three
		// fields.
		if(mode == 0 || mode == 3){
			if(algorithmID==null || algorithmID.equals("")){
				t.setLog("algorithmID为空");
				t.setIsSuccess(0);
				t.setResponseCode(UnionErrCode.errCodeParameter);
				return t;
			}
			b.setAlgorithmID(algorithmID);
			if(keyLen<0){
				t.setLog("keyLen小于0");
				t.setIsSuccess(0);
				t.setResponseCode(UnionErrCode.errCodeParameter);
				return t;
			}
			b.setKeyLen(new StringBuilder().append(keyLen).toString());
			
			if(mode == 0){
				if(keyType==null || keyType.equals("")){
					t.setLog("keyType为空");
					t.setIsSuccess(0);
					t.setResponseCode(UnionErrCode.errCodeParameter);
					return t;
				}
				b.setKeyType(keyType);
			}
		}
		
		// hsmIP is required in every mode, after the mode-specific checks have passed.
		if(hsmIP==null || hsmIP.equals("")){
			t.setLog("hsmIP为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setHsmIP(hsmIP);
		
		// Accepts 2 through 9: numOfComponent 1 or 10 fails, while 2 and 9 pass.
		if(1 >= numOfComponent || numOfComponent >= 10){
			t.setLog("numOfComponent错误");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setNumOfComponent(new StringBuilder().append(numOfComponent).toString());

		if(formatName==null || formatName.equals("")){
			t.setLog("formatName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setFormatName(formatName);
		
		// The body's appendPrintNum is fixed at "0" for every call.
		b.setAppendPrintNum("0");
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E118");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Same body as E124 and E125 with a different service code: keyName required, mode sent only
	 * when positive.
	 */
	public TUnionTransInfo unionAPIServiceE119(String keyName,int mode){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		if(mode>0){
			b.setMode(new StringBuilder().append(mode).toString());
		}

		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E119");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Key generation with twenty inputs: four text fields and a positive keyLen are required; the
	 * remaining integer flags are sent as decimal text, several of them only under conditions.
	 */
	public TUnionTransInfo unionAPIServiceE120(String keyName, String keyGroup, String algorithmID, String keyType, int pkExponent, int keyLen, int updateKeyFlag, int vkStoreLocation, String hsmGroupID, String vkIndex, int oldVersionKeyIsUsed, int mode, int inputFlag, int outputFlag, int exportListFlag, int effectiveDays, int enabled, int activeDate, String keyApplyPlatform, String keyDistributePlatform){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		
		if(algorithmID==null || algorithmID.equals("")){
			t.setLog("algorithmID为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setAlgorithmID(algorithmID);
		
		if(keyGroup==null || keyGroup.equals("")){
			t.setLog("keyGroup为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyGroup(keyGroup);
		
		// The comparison ignores case, so "rsa" or "Rsa" also add pkExponent; E172 uses an exact
		// "RSA" match instead.
		if(algorithmID.equalsIgnoreCase("RSA")){
			b.setPkExponent(new StringBuilder().append(pkExponent).toString());
		}
		
		if(keyType==null || keyType.equals("")){
			t.setLog("keyType为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyType(keyType);
		
		if(keyLen<=0){
			t.setLog("keyLen小于零");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyLen(new StringBuilder().append(keyLen).toString());
		
		b.setUpdateKeyFlag(new StringBuilder().append(updateKeyFlag).toString());
		
		b.setVkStoreLocation(new StringBuilder().append(vkStoreLocation).toString());
		// hsmGroupID and vkIndex are copied only for storage locations 1 and 2 and are not checked
		// for emptiness; location 0 or any other value sends neither.
		if(vkStoreLocation==1 || vkStoreLocation==2){
			b.setHsmGroupID(hsmGroupID);
			b.setVkIndex(vkIndex);
		}
		
		b.setOldVersionKeyIsUsed(new StringBuilder().append(oldVersionKeyIsUsed).toString());
		
		b.setInputFlag(new StringBuilder().append(inputFlag).toString());
		
		b.setOutputFlag(new StringBuilder().append(outputFlag).toString());
		
		b.setEffectiveDays(new StringBuilder().append(effectiveDays).toString());
		
		b.setEnabled(new StringBuilder().append(enabled).toString());
		// Same activation-date rule as E110: only for enabled 2, and a non-positive date becomes
		// UnionUtil.nowTime().
		if(enabled==2){
			if(activeDate <= 0){
				b.setActiveDate(UnionUtil.nowTime());
			}else{
				b.setActiveDate(new StringBuilder().append(activeDate).toString());
			}
		}
		
		b.setKeyApplyPlatform(keyApplyPlatform);
		b.setKeyDistributePlatform(keyDistributePlatform);
		
		// mode is always sent, including 0 or negative values.
		b.setMode(new StringBuilder().append(mode).toString());
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E120");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * mode arrives as text here and is copied unchanged, so null or empty modes are forwarded as
	 * they are.
	 */
	public TUnionTransInfo unionAPIServiceE121(String keyName, String mode, int exportListFlag, int activeDate){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);

		b.setMode(mode);
		
		// Zero is a valid export flag and is sent; only negative values omit the field.
		if(exportListFlag >= 0){
			b.setExportFlag(new StringBuilder().append(exportListFlag).toString());
		}
		
		// Only a positive date is sent; unlike E110 there is no fallback to the current time, so 0
		// simply leaves the field out.
		if(activeDate > 0){
			b.setActiveDate(new StringBuilder().append(activeDate).toString());
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E121");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	public TUnionTransInfo unionAPIServiceE122(String keyName, String format, String pkValue, int activeDate){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);

		// format is optional, but when given it must be exactly "1" or "2"; "3" is rejected, while
		// null or "" leaves the field out.
		if(format != null && !format.equals("")){
			if(!"1".equals(format) && !"2".equals(format)){
				t.setLog("format不是1或2");
				t.setIsSuccess(0);
				t.setResponseCode(UnionErrCode.errCodeParameter);
				return t;
			}
			b.setFormat(new StringBuilder().append(format).toString());
		}

		// pkValue is required regardless of the format choice.
		if(pkValue==null || pkValue.equals("")){
			t.setLog("pkValue为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setPkValue(pkValue);
		
		if(activeDate > 0){
			b.setActiveDate(new StringBuilder().append(activeDate).toString());
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E122");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Only keyName is sent; the body carries no other field for E123.
	 */
	public TUnionTransInfo unionAPIServiceE123(String keyName){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E123");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * keyName is required and mode is added only when positive, as in E114.
	 */
	public TUnionTransInfo unionAPIServiceE124(String keyName,int mode){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		if(mode>0){
			b.setMode(new StringBuilder().append(mode).toString());
		}

		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E124");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Same argument rules as E124 with service code E125.
	 */
	public TUnionTransInfo unionAPIServiceE125(String keyName,int mode){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		if(mode>0){
			b.setMode(new StringBuilder().append(mode).toString());
		}

		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E125");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * keyName is the only field, and it must be non-empty.
	 */
	public TUnionTransInfo unionAPIServiceE126(String keyName){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);

		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E126");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Identical to E126 apart from the service code E127.
	 */
	public TUnionTransInfo unionAPIServiceE127(String keyName){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);

		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E127");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * PIN generation: pinLen must be positive and accNo must pass UnionUtil.isNum; mode 2 adds the
	 * PIN offset and key name.
	 */
	public TUnionTransInfo unionAPIServiceE130(int pinLen, String accNo, int mode, String pinOffset, String keyName){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		// Zero is rejected along with negatives, so the smallest accepted pinLen is 1.
		if(pinLen>0){
			b.setPinLen(new StringBuilder().append(pinLen).toString());
		}else{
			t.setLog("pinLen小于0");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}

		// The account number is accepted only when UnionUtil.isNum approves it; a value with
		// letters, such as "62AB", is rejected.
		if(UnionUtil.isNum(accNo)){
			b.setAccNo(accNo);	
		}else{
			t.setLog("accNo不全部是数字");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		
		b.setMode(new StringBuilder().append(mode).toString());
		
		// Only mode 2 adds pinOffset and keyName, and neither is checked for emptiness; every
		// other mode sends just pinLen, accNo and mode.
		if(mode==2){
			b.setPinOffset(pinOffset);
			b.setKeyName(keyName);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E130");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * keyName and a numeric accNo are required; pinBlock is copied without a check, and protect
	 * flag 2 adds the ZPK key name.
	 */
	public TUnionTransInfo unionAPIServiceE131(String keyName, int protectFlag, String pinBlock, String keyNameOfZPK, String accNo){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		
		b.setProtectFlag(new StringBuilder().append(protectFlag).toString());
		
		// pinBlock is not validated, so null or empty values reach the body.
		b.setPinBlock(pinBlock);
		
		// Only flag 2 adds keyNameOfZPK; other flags, including 1, send no ZPK name.
		if(protectFlag==2){	
			b.setKeyNameOfZPK(keyNameOfZPK);
		}
		
		// The account check runs after the body is mostly filled, so a bad accNo is reported only
		// when keyName is valid.
		if(UnionUtil.isNum(accNo)){
			b.setAccNo(accNo);	
		}else{
			t.setLog("accNo不全部是数字");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E131");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * PIN check request: keyName and pinBlock are required; minPinLen and protectFlag are
	 * optional, and the check data depends on checkFlag.
	 */
	public TUnionTransInfo unionAPIServiceE132(String keyName, String pinBlock, int minPinLen, int protectFlag, String keyNameOfZPK, String accNo, int checkFlag, String checkData1){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		if(keyName==null || keyName.equals("")){
			t.setLog("keyName为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyName(keyName);
		
		if(pinBlock==null || pinBlock.equals("")){
			t.setLog("pinBlock为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setPinBlock(pinBlock);
		
		// A minimum PIN length of 0 or below is omitted rather than sent or rejected.
		if(minPinLen>0){
			b.setMinPinLen(new StringBuilder().append(minPinLen).toString());
		}
		
		// Zero or negative protect flags leave the field out, and flag 2 additionally adds the ZPK
		// name.
		if(protectFlag>0){
			b.setProtectFlag(new StringBuilder().append(protectFlag).toString());	
		}
		
		if(protectFlag==2){	
			b.setKeyNameOfZPK(keyNameOfZPK);
		}
		
		if(UnionUtil.isNum(accNo)){
			b.setAccNo(accNo);	
		}else{
			t.setLog("accNo不全部是数字");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		
		// checkFlag is always sent; checkData1 follows only for flag 1, without an emptiness
		// check.
		b.setCheckFlag(new StringBuilder().append(checkFlag).toString());
		
		if(checkFlag==1){
			b.setCheckData1(checkData1);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E132");
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}

// Service methods E133 to E146: each builds a request body and head, then sends it through CommWithServer in short or long connection mode, or returns an error result for bad parameters.
	public TUnionTransInfo unionAPIServiceE133(String keyName,
			String expirationDate, String serviceCode, String accNo) {
		// Card verification data request: keyName is required, expirationDate and accNo must pass
		// UnionUtil.isNum, and serviceCode is copied unchecked.
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			result.setLog("keyName为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setKeyName(keyName);
		}
		if (!UnionUtil.isNum(expirationDate)) {
			result.setLog("expirationDate不全为数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setExpirationDate(expirationDate);
		}
		// This serviceCode is a body field taken from the caller, separate from the head's service
		// code E133 set below.
		b.setServiceCode(serviceCode);
		if (!UnionUtil.isNum(accNo)) {
			result.setLog("accNo不全部是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setAccNo(accNo);
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E133");
		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}

	/**
	 * PIN encryption: a non-empty plainPin and a numeric accNo are required; mode 2 also needs a
	 * key name and sends the format.
	 */
	public TUnionTransInfo unionAPIServiceE140(String plainPin, String accNo,
			int mode, String format, String keyName) {
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (plainPin == null || plainPin.equals("")) {
			result.setLog("plainPin为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setPlainPin(plainPin);
		}
		if (!UnionUtil.isNum(accNo)) {
			result.setLog("accNo不全部是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setAccNo(accNo);
		}
		b.setMode(mode + "");
		// For mode 2 format is copied before keyName is checked and is itself not validated; other
		// modes send neither format nor keyName.
		if (mode == 2) {
			b.setFormat(format);
			if (keyName == null || keyName.equals("")) {
				result.setLog("keyName为空");
				result.setIsSuccess(0);
				result.setResponseCode(UnionErrCode.errCodeParameter);
				return result;
			}
			b.setKeyName(keyName);
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E140");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;

	}

	/**
	 * Mirror of E140 with an encrypted pinBlock in place of plainPin and service code E141.
	 */
	public TUnionTransInfo unionAPIServiceE141(String pinBlock, String accNo,
			int mode, String format, String keyName) {
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			result.setLog("pinBlock为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setPinBlock(pinBlock);
		}
		if (!UnionUtil.isNum(accNo)) {
			result.setLog("accNo不全部是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setAccNo(accNo);
		}
		b.setMode(mode + "");
		// As in E140, mode 2 requires keyName and sends format; other modes omit both.
		if (mode == 2) {
			b.setFormat(format);
			if (keyName == null || keyName.equals("")) {
				result.setLog("keyName为空");
				result.setIsSuccess(0);
				result.setResponseCode(UnionErrCode.errCodeParameter);
				return result;
			}
			b.setKeyName(keyName);
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E141");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}

	/**
	 * PIN translation between two keys: only pinBlock is required, and each account number goes
	 * out only when its key name is present.
	 */
	public TUnionTransInfo unionAPIServiceE142(String pinBlock,
			String keyName1, String keyName2, String accNo1, String accNo2,
			String format1, String format2, int checkFlag, String checkData) {
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			result.setLog("pinBlock为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setPinBlock(pinBlock);
		}

		// Both key names are sent even when empty, but accNo1 and accNo2 follow only for non-empty
		// names; keyName1 "K1" with an empty keyName2 sends accNo1 only.
		b.setKeyName1(keyName1);
		b.setKeyName2(keyName2);
		if (keyName1 != null && !"".equals(keyName1)) {
			b.setAccNo1(accNo1);
		}
		if (keyName2 != null && !"".equals(keyName2)) {
			b.setAccNo2(accNo2);
		}
		b.setFormat1(format1);
		b.setFormat2(format2);
		b.setCheckFlag(checkFlag + "");
		// checkFlag is always sent; flag 1 makes checkData mandatory, other flags send no check
		// data.
		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				result.setLog("checkData为空");
				result.setIsSuccess(0);
				result.setResponseCode(UnionErrCode.errCodeParameter);
				return result;
			}
			b.setCheckData(checkData);
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E142");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}

	/**
	 * Same as the nine-argument E142 plus a decimalization table, which becomes mandatory when
	 * decimalFlag is 1.
	 */
	public TUnionTransInfo unionAPIServiceE142(String pinBlock,
			String keyName1, String keyName2, String accNo1, String accNo2,
			String format1, String format2, int checkFlag, String checkData,
			int decimalFlag, String decimalTable) {
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			result.setLog("pinBlock为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setPinBlock(pinBlock);
		}

		b.setKeyName1(keyName1);
		b.setKeyName2(keyName2);
		if (keyName1 != null && !"".equals(keyName1)) {
			b.setAccNo1(accNo1);
		}
		if (keyName2 != null && !"".equals(keyName2)) {
			b.setAccNo2(accNo2);
		}
		b.setFormat1(format1);
		b.setFormat2(format2);
		b.setCheckFlag(checkFlag + "");
		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				result.setLog("checkData为空");
				result.setIsSuccess(0);
				result.setResponseCode(UnionErrCode.errCodeParameter);
				return result;
			}
			b.setCheckData(checkData);
		}
		// decimalFlag is always sent; only flag 1 requires and sends decimalTable.
		b.setDecimalFlag(decimalFlag+"");
		if(decimalFlag==1)
		{
			if(decimalTable==null||"".equals(decimalTable))
			{
				result.setLog("decimalTable为空");
				result.setIsSuccess(0);
				result.setResponseCode(UnionErrCode.errCodeParameter);
				return result;	
			}else{
				b.setDecimalTable(decimalTable);
			}
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E142");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}
	/**
	 * PIN verification with a mode-dependent set of extra fields: pinBlock, a numeric format, a
	 * numeric accNo, keyName and a positive mode are required.
	 */
	public TUnionTransInfo unionAPIServiceE143(String pinBlock,
			String format, String accNo, String keyName, int mode,String keyNameOfPVK,String pinOffset,
			int checkFlag, String checkData, String PVV,String pinBlockByLMK) {
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			result.setLog("pinBlock为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		} else {
			b.setPinBlock(pinBlock);
		}

		// format must pass UnionUtil.isNum; "01" is accepted, "A1" is rejected.
		if (!UnionUtil.isNum(format)) {
			result.setLog("format有误");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}
		b.setFormat(format);
		if (!UnionUtil.isNum(accNo)) {
			result.setLog("accNo不全是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}
		b.setAccNo(accNo);

		if(keyName==null||keyName.equals("")){
			result.setLog("keyName为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setKeyName(keyName);
		}
		
		// Mode 0 is rejected together with negative modes.
		if(mode<=0){
			result.setLog("mode小于0");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}
		
		b.setMode(mode+"");
		// Mode 1 sends the PVK name, PIN offset and check flag, plus checkData when the flag is 1;
		// mode 2 sends the PVK name and PVV; mode 3 sends the LMK-encrypted PIN block; modes of 4
		// or more send only the common fields.
		if(mode==1)
		{
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPinOffset(pinOffset);
			b.setCheckFlag(checkFlag+"");
			if(checkFlag==1){
				b.setCheckData(checkData);
			}
			
		}
		if(mode==2)
		{
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPVV(PVV);
		}
		if(mode==3)
		{
			b.setPinBlockByLMK(pinBlockByLMK);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E143");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}
	/**
	 * PIN offset translation between two accounts and keys; every text field is required and
	 * pinLen must be exactly two digits.
	 */
	public TUnionTransInfo unionAPIServiceE144(String pinLen,String pinOffset,String keyName1,String keyName2,String accNo1,String accNo2,int checkFlag1,String checkData1,int checkFlag2,String checkData2)
	{
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		// pinLen must be numeric and exactly two characters: "06" and "12" pass, "6" and "123"
		// fail.
		if(!UnionUtil.isNum(pinLen)||pinLen.length()!=2){
			result.setLog("pinLen不全是数字或者长度不等于2");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setPinLen(pinLen);
		}
		
		if(pinOffset==null||"".equals(pinOffset)){
			result.setLog("pinOffset为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setPinOffset(pinOffset);
		}
		
		if(keyName1==null||"".equals(keyName1)){
			result.setLog("keyName1为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setKeyName1(keyName1);
		}
		
		if(keyName2==null||"".equals(keyName2)){
			result.setLog("keyName2为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setKeyName2(keyName2);
		}
		
		if(accNo1==null ||"".equals(accNo1)){
			result.setLog("accNo1为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setAccNo1(accNo1);
		}
		
		if(accNo2==null || "".equals(accNo2)){
			result.setLog("accNo2为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setAccNo2(accNo2);
		}
		
		// Both check flags are always sent, and each matching checkData goes out only for flag 1,
		// without emptiness checks.
		b.setCheckFlag1(checkFlag1+"");
		if(checkFlag1==1)
		{
			b.setCheckData1(checkData1);
		}
		
		b.setCheckFlag2(checkFlag2+"");
		if(checkFlag2==1)
		{
			b.setCheckData2(checkData2);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E144");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}
	
	/**
	 * CVV verification: CVV, expirationDate and serviceCode must pass UnionUtil.isNum, while accNo
	 * and keyName need only be non-empty.
	 */
	public TUnionTransInfo unionAPIServiceE145(String CVV,String expirationDate,String serviceCode,String accNo,String keyName)
	{
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if(!UnionUtil.isNum(CVV)){
			result.setLog("CVV不全是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setCVV(CVV);
		}
		if(!UnionUtil.isNum(expirationDate)){
			result.setLog("expirationDate不全是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setExpirationDate(expirationDate);
		}
		
		if(!UnionUtil.isNum(serviceCode)){
			result.setLog("serviceCode不全是数字");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setServiceCode(serviceCode);
		}
		
		// Here accNo is only checked for emptiness, not for digits as in E133.
		if(accNo==null||"".equals(accNo)){
			result.setLog("accNo为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setAccNo(accNo);
		}
		
		if(keyName==null||"".equals(keyName)){
			result.setLog("keyName为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setKeyName(keyName);
		}
		
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E145");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}
	
	/**
	 * All five arguments are required, checked in parameter order, and the first empty one names
	 * the failure.
	 */
	public TUnionTransInfo unionAPIServiceE146(String keyName,String format,String accNo,String pinBlock,String SM2KeyName){
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		if(keyName==null||"".equals(keyName)){
			result.setLog("keyName为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setKeyName(keyName);
		}
		
		if(format==null||"".equals(format)){
			result.setLog("format为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setFormat(format);
		}
		
		if(accNo==null||"".equals(accNo)){
			result.setLog("accNo为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setAccNo(accNo);
		}
		
		if(pinBlock==null||"".equals(pinBlock)){
			result.setLog("pinBlock为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setPinBlock(pinBlock);
		}
		
		if(SM2KeyName==null||"".equals(SM2KeyName)){
			result.setLog("SM2KeyName为空");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}else{
			b.setSM2KeyName(SM2KeyName);
		}
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E146");

		CommWithServer c = new CommWithServer(ipList, portList, timeout,
				connNum);
		if (longOrShortConn == 0) {
			result = c.UnionBitCommWithServerShortConn(h, b);
		} else {
			result = c.UnionBitCommWithServerLongConn(h, b);
		}
		return result;
	}

	/**
	 * @name 密钥加解密服务E150
	 */
	public TUnionTransInfo unionAPIServiceE150(int mode,	 String keyName,
			 String keyValue, 
			 int algorithmID,
			 int fillMode,
			 int dataType,
			 String data) {
		// Encrypt or decrypt request: keyName and data are required, a key value is required only
		// in mode 2, and negative integer arguments leave their fields out.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		// A negative mode is not rejected; it just omits the mode field.
		if(mode>=0) b.setMode(mode+"");
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// Mode 2 carries the key value itself and so requires it; other modes send no keyValue.
		if(mode==2) {
			if(keyValue!=null && !"".equals(keyValue)) {
				b.setKeyValue(keyValue);
			}else {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		// Passing -1 for algorithmID, fillMode or dataType leaves that field out of the body,
		// while 0 is sent as "0".
		if(algorithmID>=0) b.setAlgorithmID(algorithmID+"");
		if(fillMode>=0)	b.setFillMode(fillMode+"");
		if(dataType>=0)	b.setDataType(dataType+"");
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E150");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			// In long-connection mode a failed call also prints the response remark to standard
			// output; short-connection failures print nothing here.
			if(transInfo.getIsSuccess()==0) {
				System.out.println("================="+transInfo.getResponseRemark());
			}
		}
		//返回结果
		return transInfo;
	}
	public TUnionTransInfo unionAPIServiceE151(int mode,
			 String keyName,
			 String keyValue,
			 int algorithmID,
			 int fillMode,
			 int dataType,
			 String data,
			 String mac) {
		// MAC request: the same rules as E150, plus a mandatory mac value.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(mode==2) {
			if(keyValue!=null && !"".equals(keyValue)) {
				b.setKeyValue(keyValue);
			}else {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(algorithmID>=0) b.setAlgorithmID(algorithmID+"");
		if(fillMode>=0)	b.setFillMode(fillMode+"");
		if(dataType>=0)	b.setDataType(dataType+"");
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// The MAC is checked only after data, so an empty data argument is reported first.
		if(mac!=null && !mac.equals("")) {
			b.setMac(mac);
		}else {
			transInfo.setLog("mac为空");;
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E151");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	public TUnionTransInfo unionAPIServiceE152(int mode,
			 String keyName1,
			 String keyValue1,
			 String keyName2,
			 String keyValue2,
			 int algorithmID,
			 int fillMode,
			 int dataType,
			 String data,
			 String mac) {
		// Two-key variant of E151: both key names are always required, and in mode 2 both key
		// values as well.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(keyName1!=null && !"".equals(keyName1)) {
			b.setKeyName1(keyName1);
		}else {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(keyName2!=null && !"".equals(keyName2)) {
			b.setKeyName2(keyName2);
		}else {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// In mode 2 keyValue1 is checked before keyValue2; other modes send neither value.
		if(mode==2) {
			if(keyValue1!=null && !"".equals(keyValue1)) {
				b.setKeyValue1(keyValue1);
			}else {
				transInfo.setLog("keyValue1为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(keyValue2!=null && !"".equals(keyValue2)) {
				b.setKeyValue2(keyValue2);
			}else {
				transInfo.setLog("keyValue2为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}

		if(algorithmID>=0) b.setAlgorithmID(algorithmID+"");
		if(fillMode>=0)	b.setFillMode(fillMode+"");
		if(dataType>=0)	b.setDataType(dataType+"");
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(mac!=null && !mac.equals("")) {
			b.setMac(mac);
		}else {
			transInfo.setLog("mac为空");;
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E152");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	/**
	 * Cipher request with an IV: keyName and data are required; dataType is text and copied as is,
	 * and the IV depends on algorithmID.
	 */
	public TUnionTransInfo unionAPIServiceE160(int mode,
			 String keyName,
			 String keyValue,
			 int algorithmID,
			 String dataType,
			 String data,
			 String iv,
			 int format ) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(mode==2) {
			if(keyValue!=null && !"".equals(keyValue)) {
				b.setKeyValue(keyValue);
			}else {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(algorithmID>=0) b.setAlgorithmID(algorithmID+"");
		b.setDataType(dataType);
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// Any positive algorithmID adds the IV, without checking it; the seven-argument
		// synchronized E160 adds it only for algorithmID 1.
		if(algorithmID>0) {
			b.setIv(iv);
		}
		// format is always sent, 0 included.
		b.setFormat(format+"");
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E160");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	/**
	 * Like the eight-argument E160, but with an export flag that must be exactly 0 or 1 in place
	 * of dataType.
	 */
	public TUnionTransInfo unionAPIServiceE161(int mode,
			 String keyName,
			 String keyValue,
			 int algorithmID,
			 int exportFlag,
			 String data,
			 String iv,
			 int format ) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(mode==2) {
			if(keyValue!=null && !"".equals(keyValue)) {
				b.setKeyValue(keyValue);
			}else {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(algorithmID>=0) b.setAlgorithmID(algorithmID+"");
		// Export flags other than 0 and 1, such as 2 or -1, are rejected.
		if(exportFlag==0||exportFlag==1) {
			b.setExportFlag(exportFlag+"");
		}else {
			transInfo.setLog("exportFlag不为0或1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		if(algorithmID>0) b.setIv(iv);
		b.setFormat(format+"");
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E161");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	/**
	 * keyName and data are required; dataLen is sent only when it is 0 or more.
	 */
	public TUnionTransInfo unionAPIServiceE162(String keyName,
			 int dataLen,
			 String data ) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}	
		if(dataLen>=0)	b.setDataLen(dataLen+"");
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E162");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	/**
	 * @name 密钥转加密服务E163
	 */
	public TUnionTransInfo unionAPIServiceE163(String zekKeyName1,
			 String cipherData,
			 int algorithmID,
			 String IV,
			 String zekKeyName2) {
		// Re-encrypts cipher data from one key to another: both key names and cipherData are
		// required, algorithmID must be 0 to 3, and any non-zero algorithm needs an IV.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(zekKeyName1!=null && !"".equals(zekKeyName1)) {
			b.setZekKeyName1(zekKeyName1);
		}else {
			transInfo.setLog("zekKeyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}	
		if(cipherData!=null && !"".equals(cipherData)) {
			b.setCipherData(cipherData);
		}else {
			transInfo.setLog("cipherData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// Values 0, 1, 2 and 3 are accepted; 4 or -1 are rejected.
		if(algorithmID==0 || algorithmID==1 || algorithmID==2 || algorithmID==3) {
			b.setAlgorithmID(algorithmID+"") ;
		}else {
			transInfo.setLog("algorithmID必须为0或1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// For algorithmIDs 1 to 3 an empty IV is rejected; algorithm 0 sends no IV.
		if(algorithmID>0) {
			if(IV != null&&!IV.equals("")) {
				b.setIV(IV);
			}else {
				transInfo.setLog("IV为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(zekKeyName2 != null&&!zekKeyName2.equals("")) {
			b.setZekKeyName2(zekKeyName2);
		}else {
			transInfo.setLog("zekKeyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}		
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E163");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	
	/**
	 * @name 带用户信息的摘要运算E170
	 */
	public TUnionTransInfo unionAPIServiceE170(String keyName,
			 int dataFillMode,
			 String hashID,
			 String userID,
			 String data) {
		// Digest with user information: only keyName is validated, and the fill mode, hash ID,
		// user ID and data are forwarded as given.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// An empty data value passes here, unlike E150 or E171, which reject it.
		b.setDataFillMode(dataFillMode+"");
		b.setHashID(hashID);
		b.setUserID(userID);
		b.setData(data);
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E170");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}
	/**
	 * Signature verification whose key source follows mode: mode 1 needs a key name, mode 2 a
	 * public key value and algorithm ID, other modes neither.
	 */
	public TUnionTransInfo unionAPIServiceE171(int mode,
											   String keyName,
											   String pkValue,
											   String algorithmID,
											   String dataFillMode,
											   String hashID,
											   String userID,
											   String data,
											   String sign) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(mode==1){
			if(keyName!=null && !"".equals(keyName)) {
				b.setKeyName(keyName);
			}else {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(mode==2){
			if(pkValue!=null && !"".equals(pkValue)) {
				b.setPkValue(pkValue);
			}else {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(algorithmID!=null && !"".equals(algorithmID)){
				b.setAlgorithmID(algorithmID);
			}else{
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		// The fill mode, hash ID and user ID are copied unchecked, and the same applies to sign
		// below; only data among these is mandatory.
		b.setDataFillMode(dataFillMode);
		b.setHashID(hashID);
		b.setUserID(userID);
		if(data!=null && !data.equals("")) {
			b.setData(data);
		}else {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setSign(sign);
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E171");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}

	/**
	 * @name 非密钥加密E172
	 */
	public TUnionTransInfo unionAPIServiceE172(int mode,
											   String keyName,
											   String pkValue,
											   String algorithmID,
											   String pkExponent,
											   String dataFillMode,
											   String plainData){
		// Public-key encryption with the same mode rules as E171, plus a mandatory plainData.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		if(mode==1){
			if(keyName!=null && !"".equals(keyName)) {
				b.setKeyName(keyName);
			}else {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		if(mode==2){
			if(pkValue!=null && !"".equals(pkValue)) {
				b.setPkValue(pkValue);
			}else {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(algorithmID!=null && !"".equals(algorithmID)){
				b.setAlgorithmID(algorithmID);
			}else{
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// The match is exact, so "RSA" adds pkExponent and "rsa" does not; E120 ignores case
			// for the same test.
			if("RSA".equals(algorithmID))
			{
				b.setPkExponent(pkExponent);
			}
		}
		b.setDataFillMode(dataFillMode);
		if(plainData!=null && !"".equals(plainData)){
			b.setPlainData(plainData);
		}else{
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		//组包头
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E172");
		//调用接口
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(longOrShortConn==0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		//返回结果
		return transInfo;
	}

/**
 * Service methods that check their input, fill a request body and header, and
 * send the request to the server, returning the transport result.
 */
	/**
	 * E173服务：通过密钥变量名或私钥索引处理密文数据
	 * 
	 * @param keyName
	 *            密钥变量名，为空时使用vkIndex和algorithmID
	 * @param cipherDataLen
	 *            密文数据长度 数字串
	 * @param vkIndex
	 *            私钥索引
	 * @param algorithmID
	 *            算法标识
	 * @param dataFillMode
	 *            数据补位方式
	 * @param cipherData
	 *            密文数据
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE173(String keyName,
			String cipherDataLen, int vkIndex, String algorithmID,
			String dataFillMode, String cipherData) {
		// Private-key operation on cipher data: the key is named by keyName or, when that is
		// empty, by vkIndex with algorithmID.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		// An empty keyName switches to the index path: vkIndex 3 is sent as "3" together with
		// algorithmID, which is not checked; with a keyName present neither index nor algorithm is
		// sent.
		if (keyName == null || "".equals(keyName)) {
			httpBody.setVkIndex(vkIndex + "");
			httpBody.setAlgorithmID(algorithmID);
		} else {
			httpBody.setKeyName(keyName);
		}
		if (dataFillMode == null || "".equals(dataFillMode)) {
			transInfo.setLog("dataFillMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setDataFillMode(dataFillMode);
		}

		// cipherDataLen must pass UnionUtil.isNum, so "256" passes and "0x100" fails.
		if (!UnionUtil.isNum(cipherDataLen)) {
			transInfo.setLog("cipListherDataLen不全为数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setCipherDataLen(cipherDataLen);
		}

		if (cipherData == null || "".equals(cipherData)) {
			transInfo.setLog("cipListherData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setCipherData(cipherData);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E173");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * RSA公钥加密
	 * 
	 * @param data
	 *            待加密数据
	 * @param dataType
	 *            数据类型 1或2
	 * @param hashID
	 *            哈希算法标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE180(String data, int dataType,
			int hashID) {
		// Digest request: data must be non-empty and dataType must be 1 or 2; hashID is sent
		// unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setData(data);
		}
		// Only 1 and 2 pass; dataType 0 or 3 is rejected.
		if (dataType != 1 && dataType != 2) {
			transInfo.setLog("dataType非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setDataType(dataType + "");
		}
		httpBody.setHashID(hashID + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E180");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param format
	 *            PIN格式标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE201(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, String format) {
		// PIN re-encryption from a public key to a ZPK: four names and values are required, and
		// format is forwarded unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		// format is copied even when null or empty.
		httpBody.setFormat(format);

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E201");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param format
	 *            PIN格式标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE202(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, String format) {
		// Same validation and body as E201 under service code E202.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		httpBody.setFormat(format);

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E202");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 两个账号+ pin(密码)转化为加密pin
	 * 
	 * @param pinBlock
	 *            应用密码密文
	 * @param accNo1
	 *            账号
	 * @param accNo2
	 *            账号2
	 * @param keyName1
	 *            密钥名称1
	 * @param keyName2
	 *            密钥名称2
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE203(String pinBlock, String accNo1,
			String accNo2, String keyName1, String keyName2) {
		// PIN translation between two accounts: all five inputs are required, checked in parameter
		// order.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinBlock(pinBlock);
		}
		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo1(accNo1);
		}
		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo2(accNo2);
		}
		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName1(keyName1);
		}
		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName2(keyName2);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E203");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param fillMode
	 *            填充方式
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE204(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, int fillMode) {
		// Like E201, but with an integer fill mode sent as decimal text in place of the format.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		httpBody.setFillMode(fillMode + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E204");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 两个账号+ pin(密码)转化为加密pin
	 * 
	 * @param pinBlock
	 *            应用密码密文
	 * @param accNo1
	 *            账号
	 * @param accNo2
	 *            账号2
	 * @param keyName1
	 *            密钥名称1
	 * @param keyName2
	 *            密钥名称2
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE205(String pinBlock, String accNo1,
			String accNo2, String keyName1, String keyName2) {
		// Same checks as E203 under service code E205.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinBlock(pinBlock);
		}
		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo1(accNo1);
		}
		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo2(accNo2);
		}
		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName1(keyName1);
		}
		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName2(keyName2);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E205");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号将PK加密的PIN转加密，通过PK密钥名称或vkIndex引用密钥
	 * 
	 * @param pkKeyName
	 *            PK密钥名称，为空时使用vkIndex
	 * @param vkIndex
	 *            私钥索引
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE206(String pkKeyName, String vkIndex,
			String zpkKeyName, String accNo, String pinByPK) {
		// Like E201, but the public key can be named by vkIndex when pkKeyName is empty; format is
		// not part of this request.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		// A non-empty pkKeyName wins and vkIndex is ignored; only when the name is empty must
		// vkIndex be non-empty.
		if (pkKeyName == null || pkKeyName.equals("")) {
			if (vkIndex == null || vkIndex.equals("")) {
				transInfo.setLog("vkIndex为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setVkIndex(vkIndex);
			}
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E206");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号将随机pin(密码)进行加密 通过密钥变量名或vkIndex来引用密钥
	 * 
	 * @param mode
	 *            模式 0、1或2；0和2时需要zpkName和accNo
	 * @param keyName
	 *            密钥变量名
	 * @param vkIndex
	 *            索引值 0-20或99
	 * @param vkValue
	 *            密钥值 密钥密文,当vkIndex等于99时不能为空
	 * @param pinByPK
	 *            随机密码密文
	 * @param zpkName
	 *            ZPK密钥名称
	 * @param accNo
	 *            账号
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE207(int mode, String keyName,
			int vkIndex, String vkValue, String pinByPK, String zpkName,
			String accNo) {
		// Random-PIN encryption referenced by key name or private-key index; mode must be 0, 1 or
		// 2, and modes 0 and 2 need a ZPK name and account number.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (keyName == null || keyName.equals("")) {
			// In the index path vkIndex must be 0 to 20 or exactly 99: 21 or -1 are rejected, 99
			// is accepted but then requires vkValue.
			if (vkIndex < 0 || (vkIndex > 20 && vkIndex != 99)) {
				transInfo.setLog("vkIndex非法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setVkIndex(vkIndex + "");
			}
			if (vkIndex == 99) {
				if (vkValue == null || vkValue.equals("")) {
					transInfo.setLog("vkValue为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			// vkValue is copied in every index-path call, so for indexes 0 to 20 an empty or null
			// value is sent as given.
			httpBody.setVkValue(vkValue);
		} else {
			httpBody.setKeyName(keyName);
		}
		if (mode != 0 && mode != 1 && mode != 2) {
			transInfo.setLog("mode非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setMode(mode + "");
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		// Mode 1 needs neither zpkName nor accNo and sends neither.
		if (mode == 0 || mode == 2) {
			if (zpkName == null || zpkName.equals("")) {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setZpkName(zpkName);
			}
			if (accNo == null || accNo.equals("")) {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setAccNo(accNo);
			}
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E207");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * E301服务：处理ARQC数据
	 * 
	 * @param keyName
	 *            密钥变量名
	 * @param version
	 *            版本号，可为空
	 * @param pan
	 *            PAN
	 * @param atc
	 *            ATC
	 * @param arqcData
	 *            ARQC数据
	 * @param arqc
	 *            ARQC
	 * @param iccType
	 *            iccType
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE301(String keyName, String version,
			String pan, String atc, String arqcData, String arqc, int iccType) {
		// ARQC request: keyName, pan, atc, arqcData and arqc are required, version is optional,
		// and iccType is always sent.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName(keyName);
		}

		// An empty or null version leaves the field out rather than failing.
		if (version != null && !"".equals(version)) {
			httpBody.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPan(pan);
		}
		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAtc(atc);
		}
		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setArqcData(arqcData);
		}
		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setArqc(arqc);
		}
		// iccType is sent as decimal text without a range check.
		httpBody.setIccType(iccType + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E301");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * ARQC check with ARC generation: E301's required fields plus a verifyArqc flag of 0 or 1 and
	 * a mandatory arc.
	 */
	public TUnionTransInfo unionAPIServiceE302(String keyName, String version, String pan, String atc, int verifyArqc, String arqcData, String arqc, int iccType, String arc) {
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
		// Only 0 and 1 pass; verifyArqc 2 is rejected.
		if(verifyArqc != 0 && verifyArqc != 1) {
			tUnionTransInfo.setLog("verifyArqc错误");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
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

		CommWithServer c = new CommWithServer(ipList, portList, timeout, connNum);
		if(longOrShortConn == 0)
			tUnionTransInfo = c.UnionBitCommWithServerShortConn(head, body);
		else
			tUnionTransInfo = c.UnionBitCommWithServerLongConn(head, body);
		return tUnionTransInfo;
	}


	/**
	 * keyName, pan, atc and plainData are required; version is optional; mode is sent when it is 0
	 * or more, and mode 0 also sends the IV.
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
		if(mode >= 0) {
			body.setMode(mode+"");
		}
		// The IV is copied unchecked and only in mode 0; a negative mode sends neither mode nor
		// IV.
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
	 * Same required fields as E303 without mode or IV.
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
	 * Certificate-based request: pix, bankID, passwd, certVersion and data are required, while
	 * pfxFileName is copied without a check.
	 */
	public TUnionTransInfo unionAPIServiceE401(String pfxFileName, String pix, String bankID, String passwd, String certVersion, String data) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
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
	 * pix, bankID and certVersion are required; data and sign become required only for modes 0 and
	 * 1, and p7bFileName is copied unchecked.
	 */
	public TUnionTransInfo unionAPIServiceE402(String p7bFileName, String pix, int mode, String bankID, String certVersion, String data, String sign) {
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		body body = new body();
		body.setP7bFileName(p7bFileName);
		if (pix == null || pix.equals("")) {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);

			return tUnionTransInfo;
		}
		body.setPix(pix);
		// A negative mode is omitted, and since it is neither 0 nor 1 it also skips the data and
		// sign checks.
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
		// Modes 0 and 1 require data and then sign; other modes send neither.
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
	 * Four required fields, checked in order pix, bankID, certVersion, data.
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
	 * Same checks as the four-argument E403 plus a mandatory sign.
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
	 * Certificate-ID request: certID and data are both required.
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
	 * certID, sign and data are all required, checked in that order.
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
	 * Same checks as E501 under service code E503.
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
	 * certID and the PKCS#7 envelope text are required.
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


  public TUnionTransInfo unionAPIServiceE601(
  int mode,
  int scheme,
  String rootKeyName,
  String rootDiscreteData,
  int pkType,
  String protectKeyName,
  String pkDiscreteData,
  String sessionFlag,
  String sessionFactor,
  String iv_cbc,
  String encFillData,
  String encFillOffset,
  String iv_mac,
  String macFillData,
  String macFillOffset,
  String rootDiscreteNum,
  String pkDiscreteNum
  ) {
  	
		 // Scheme-driven request: mode must be 0 or 1, scheme and pkType must be 0 or more, and
		 // several fields appear only for particular mode, scheme or pkType values.
		 TUnionTransInfo transInfo = new TUnionTransInfo();
		 body b =new body();

    if(mode != 0 && mode != 1){
		   transInfo.setLog("mode错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
    } else {
      b.setMode(mode+"");
      // Mode 1 adds the MAC IV, fill data and fill offset, unchecked; mode 0 sends none of them.
      if(mode == 1) {
      	b.setIvmac(iv_mac);
      	b.setMacFillData(macFillData);
      	b.setMacFillOffset(macFillOffset);
      }
    }
    
		  // Scheme 0 adds iv_cbc, scheme 2 adds the encryption fill data and offset, and other
		  // non-negative schemes add nothing; a negative scheme is rejected.
		  if(scheme >= 0){
		    b.setScheme(scheme+"");

		    if(scheme == 0){
		    		b.setIv_cbc(iv_cbc);
				}
				if(scheme == 2){
					b.setEncFillData(encFillData);
					b.setEncFillOffset(encFillOffset);
				}
			}else{	
			 transInfo.setLog("scheme错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;		
		}
		
			if(rootKeyName != null && !"".equals(rootKeyName)){
		    b.setRootKeyName(rootKeyName);
			} else{
				transInfo.setLog("rootKeyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
				}
				
			 
			 if(rootDiscreteData != null && !"".equals(rootDiscreteData)){
			 b.setRootDiscreteData(rootDiscreteData);	
			 } else{
				transInfo.setLog("rootDiscreteData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
				}
			
		// Any non-negative pkType requires protectKeyName; pkType 1 additionally requires
		// pkDiscreteData.
		if(pkType >= 0){
		    b.setPkType(pkType+"");
				if(protectKeyName != null && !"".equals(protectKeyName)){
					b.setProtectKeyName(protectKeyName);
				}else{
				 transInfo.setLog("protectKeyName为空");
		     transInfo.setIsSuccess(0);
			 	 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 	 return transInfo;
			}
				if(pkType == 1){	
					if(pkDiscreteData == null || "".equals(pkDiscreteData)){
				 	 transInfo.setLog("pkDiscreteData为空");
		     	 transInfo.setIsSuccess(0);
			 	 	 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 	 	 return transInfo;
			 	 	}else{
			 	 		b.setPkDiscreteData(pkDiscreteData);
			 	 	}
			 	 }	

			}else{	
			 transInfo.setLog("pkType is error");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;		
		}
		
		// sessionFlag is required; only the exact value "Y" adds sessionFactor, so "y" does not.
		if(sessionFlag != null && !"".equals(sessionFlag)){
		    b.setSessionFlag(sessionFlag);
				if("Y".equals(sessionFlag)){				
		   			 b.setSessionFactor(sessionFactor);	
					}
		 }else{
			 transInfo.setLog("sessionFlag为空");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
		}
		
			   // Both discrete counts are copied as given, null included.
			   b.setRootDiscreteNum(rootDiscreteNum);
		
        b.setPkDiscreteNum(pkDiscreteNum);
				

			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E601");
			
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
		return transInfo;
		}
		
  public TUnionTransInfo unionAPIServiceE602(
  String keyIndex,
  String keyName,
  String keyDiscreteData,
  int keyDiscreteNum,
  int algorithmID,
  String GC_Data,
  int encryptFlag,
  String encryptAlgorithmID,
  int macFlag,
  String macAlgorithmID,
  String data
  ) {
  	
		 // Keyed data request: the key is picked by index or name, keyDiscreteNum must be 0 to 2,
		 // and the three flags must be 0 or more.
		 TUnionTransInfo transInfo = new TUnionTransInfo();
		    
    body b =new body();
    
    
    // A null or empty keyIndex, or one starting with "T", sends keyName instead: "T01" sends
    // keyName and no index, while "001" sends keyIndex and no name.
    if (keyIndex == null || "".equals(keyIndex) || keyIndex.startsWith("T") )  { 
	b.setKeyName(keyName);
	} else {
    b.setKeyIndex(keyIndex);
	}
    
    if(keyDiscreteData != null && !"".equals(keyDiscreteData)){
    b.setKeyDiscreteData(keyDiscreteData);
	} else{
		transInfo.setLog("keyDiscreteData为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
		}
    
    // Only 0, 1 and 2 pass; 3 or -1 are rejected.
    if(keyDiscreteNum >= 0 && keyDiscreteNum <= 2){
		    b.setKeyDiscreteNum(keyDiscreteNum+"");
			}else{
			 transInfo.setLog("keyDiscreteNum错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;
		}
    
    if(algorithmID >= 0){
		    b.setAlgorithmID(algorithmID+"");
			}else{
			 transInfo.setLog("algorithmID错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 						return transInfo;
			}
			// GC_Data is added for every algorithmID except 4, without checking it.
			if(algorithmID != 4){
			 b.setGC_Data(GC_Data);
			 }
			
			if(encryptFlag >= 0){
		        b.setEncryptFlag(encryptFlag+"");	
				// Flags 1 and 2 add the encryption algorithm ID; flag 0 and flags above 2 send
				// only the flag.
				if(encryptFlag == 1 || encryptFlag == 2){
					b.setEncryptAlgorithmID(encryptAlgorithmID);
				}
			}else{
			 transInfo.setLog("encryptFlag错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 						return transInfo;
			}
		
			if(macFlag >= 0){
		        b.setMacFlag(macFlag+"");	
				// The same rule for MAC: flags 1 and 2 add macAlgorithmID, other non-negative
				// flags send only the flag.
				if(macFlag == 1 || macFlag == 2){
					b.setMacAlgorithmID(macAlgorithmID);
				}
			}else{
			 transInfo.setLog("macFlag错误");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;				
			}
			
			if(data != null && !"".equals(data)){
				b.setData(data);			
			}else{
			 transInfo.setLog("data为空");
		   transInfo.setIsSuccess(0);
			 transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			 return transInfo;				
			}
			
			

			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E602");
			
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
		return transInfo;
		}
		

  public TUnionTransInfo unionAPIServiceE603(
  int inScheme,
  String inGC_Data,
  int inKeyFlag,
  String inKeyIndex,
  String inKeyName,
  String inDiscreteNum,
  String inDiscreteData,
  int outScheme,
  String outGC_Data,
  int outKeyFlag,
  String outKeyIndex,
  String outKeyName,
  String outDiscreteNum,
  String outDiscreteData,
  String oriAccNo,
  String desAccNo,
  String oriPIN,
  String desPIN,
  String accNo,
  String oriPINBlock
  ) {
  	
		 // PIN conversion between an input and output key setup: schemes and key flags must be 0
		 // or 1, and the account numbers, PINs and original PIN block are required.
		 TUnionTransInfo transInfo = new TUnionTransInfo();		    
    body b =new body();
    
   // Scheme 1 also sends the GC data; scheme 0 sends only the scheme; any other value is rejected.
   if(inScheme == 0){
    b.setInScheme(inScheme+"");
   }else if (inScheme == 1) {
   		b.setInScheme(inScheme+"");
    	b.setInGC_Data(inGC_Data);
		}else{
		  transInfo.setLog("inScheme错误");
		  transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
			}
	
    // Key flag 0 selects the key by index and flag 1 by name; neither value is checked for
    // emptiness.
    if(inKeyFlag == 0){
    	b.setInKeyFlag(inKeyFlag+"");
    	b.setInKeyIndex(inKeyIndex);
    	} else if (inKeyFlag == 1){
    		b.setInKeyFlag(inKeyFlag+"");
        b.setInKeyName(inKeyName);
		  }else{
		    transInfo.setLog("inKeyFlag错误");
		    transInfo.setIsSuccess(0);
			  transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			  return transInfo;
			}
    // The discrete count and data are copied unchecked for both the input and output side.
    b.setInDiscreteNum(inDiscreteNum);
    b.setInDiscreteData(inDiscreteData);
    
		if(outScheme == 0){
    		b.setOutScheme(outScheme+"");
    }else if (outScheme == 1) {
    		b.setOutScheme(outScheme+"");
    		b.setOutGC_Data(outGC_Data);
		}else{
		  transInfo.setLog("outScheme错误");
		  transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
    if(outKeyFlag == 0){
    		b.setOutKeyFlag(outKeyFlag+"");
        b.setOutKeyIndex(outKeyIndex);

		}else if (outKeyFlag == 1){

    		b.setOutKeyFlag(outKeyFlag+"");
            b.setOutKeyName(outKeyName);
		} else{
		 transInfo.setLog("outKeyFlag错误");
		 transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
			}
    b.setOutDiscreteNum(outDiscreteNum);
    b.setOutDiscreteData(outDiscreteData);

    
    if(oriAccNo != null && !"".equals(oriAccNo)){
    	b.setOriAccNo(oriAccNo);
    } else {
			transInfo.setLog("oriAccNo为空");
			transInfo.setIsSuccess(0);
		 	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		 	return transInfo;			
		}
		
	if(desAccNo != null && !"".equals(desAccNo)){
		b.setDesAccNo(desAccNo);
	} else{
		transInfo.setLog("desAccNo为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}
	if(oriPIN != null && !"".equals(oriPIN)){
		b.setOriPIN(oriPIN);
	} else{
		transInfo.setLog("oriPIN为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}

	if(desPIN != null && !"".equals(desPIN)){
		b.setDesPIN(desPIN);
	} else{
		transInfo.setLog("desPIN为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}
	// accNo is added only when desPIN is exactly "16"; any other desPIN leaves it out.
	if ("16".equals(desPIN)) {
		b.setAccNo(accNo);
	}

	if(oriPINBlock != null && !"".equals(oriPINBlock)){
		b.setOriPINBlock(oriPINBlock);
	} else{
		transInfo.setLog("oriPINBlock为空");
		transInfo.setIsSuccess(0);
		transInfo.setResponseCode(UnionErrCode.errCodeParameter);
		return transInfo;
	}

			head h = new head();
			h.setSysID(sysID);
		       	h.setAppID(appID);
			h.setServiceCode("E603");
			
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
	}
					
  public TUnionTransInfo unionAPIServiceE701(
		    String termType,
		    String termID,
		    String authCode,
		    String keyPlatformID
		    ) {
		  	
				 // Terminal request: termType and termID are required, and authCode and
				 // keyPlatformID are copied unchecked.
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    
		    b.setAuthCode(authCode);
		   	b.setKeyPlatformID(keyPlatformID);
		   	
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E701");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}
  		
  		public TUnionTransInfo unionAPIServiceE702(
		    String termType,
		    String termID,
		    String protectKey,
		    String keyPlatformID
		    ) {
		  	
				 // termType, termID and protectKey are required; keyPlatformID is copied
				 // unchecked.
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    					
		 if(protectKey == null || protectKey.equals("")){
		    	transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setProtectKey(protectKey);
		    		}			
							
		   	b.setKeyPlatformID(keyPlatformID);
	   	
				
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E702");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}
  		
  		public TUnionTransInfo unionAPIServiceE703(
		    String termType,
		    String termID,
		    String keyType,
		    String keyPlatformID
		    ) {
		  	
				 // termType, termID and keyType are required; keyPlatformID is copied unchecked.
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(termType == null || termType.equals("")){
		    	transInfo.setLog("termType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermType(termType);
		    		}
		    if(termID == null || termID.equals("")){
		    	transInfo.setLog("termID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setTermID(termID);
		    		}
		    					
		 if(keyType == null || keyType.equals("")){
		    	transInfo.setLog("keyType为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setKeyType(keyType);
		    		}			
							
		   	b.setKeyPlatformID(keyPlatformID);
	   	
				
		   	
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E703");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}

  		public TUnionTransInfo unionAPIServiceE801(
		    String keyName,
		    int mode,
		    int discreteNum,
		    String discreteData,
		    String sessionData,
		    String data,
		    String iv
		    ) {
		  	
				 // keyName is required, mode must be positive and discreteNum 0 or more; the
				 // discrete data, session data, data and IV are copied unchecked.
				 TUnionTransInfo transInfo = new TUnionTransInfo();
				 body b =new body();	
				    
		    if(keyName == null || keyName.equals("")){
		    	transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setKeyName(keyName);
		    		}
		    
		    // Mode 0 is rejected as well as negatives.
		    if(mode <= 0){
		    	transInfo.setLog("mode小于等于0");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setMode(mode+"");
		    		}
		    if(discreteNum < 0){
		    	transInfo.setLog("discreteNum错误");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
		    	} else{
		    		b.setDiscreteNum(discreteNum+"");
		    		}
		   b.setDiscreteData(discreteData);
		   b.setSessionData(sessionData);
		   b.setData(data);
		   b.setIv(iv);
		   
				
							
		    head h = new head();  
			h.setSysID(sysID);
		       	h.setAppID(appID);
		    h.setServiceCode("E801");
				 
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);	
			if (longOrShortConn == 0) {	
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h,  b);
		    }else{
		    	transInfo = commWithServer.UnionBitCommWithServerLongConn(h,  b);
		    }
			
						 
		  	return transInfo;
  		}

	/**********************************************************功能：PIN转加密**********************************************************/
	public TUnionTransInfo unionAPIServiceEEE1(String pinBlock,String keyName1,String keyName2,String accNo,int format1,int format2){
		
		// PIN translation: pinBlock, both key names and accNo are required, and each format must
		// be 1 or 2.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if (( pinBlock==null)||( pinBlock.equals("")) )
		{
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinBlock(pinBlock);
		
		if(( keyName1==null)||( keyName1.equals("")) )
		{
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setKeyName1( keyName1);
				
		if(( keyName2==null)||( keyName2.equals("")))
		{
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setKeyName2( keyName2);
		
		if(( accNo==null)||( accNo.equals("")))
		{
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setAccNo( accNo);
		
		// Formats other than 1 and 2, such as 0 or 3, are rejected; valid ones go out as "1" or
		// "2".
		if (( format1!=1)&&(format1!=2))
		{
			transInfo.setLog("format1 is not 1 or 2");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setFormat1(String.valueOf(format1));
		
		if (( format2!=1)&&(format2!=2))
		{
			transInfo.setLog("format2 is not 1 or 2");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setFormat2(String.valueOf(format2));
		
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEE1");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEE2(String pinBlock,String keyName1,String keyName2,String accNo,int changeFlag)
	{		
		// Same required fields as EEE1 plus a change flag that is sent as decimal text unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if (( pinBlock==null)||( pinBlock.equals("")) )
		{
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinBlock(pinBlock);
		
		if(( keyName1==null)||( keyName1.equals("")) )
		{
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setKeyName1( keyName1);
				
		if(( keyName2==null)||( keyName2.equals("")))
		{
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setKeyName2( keyName2);
		
		if(( accNo==null)||( accNo.equals("")))
		{
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setAccNo( accNo);
		
		b.setChangeFlag(String.valueOf(changeFlag));
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEE2");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{			
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{		
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
		
	public TUnionTransInfo unionAPIServiceEEH1(int mode,String fillMode,String rsaName,String edkName,
			String pinByPK,String vkValue)
	{		
		// Mode 0 needs rsaName and mode 1 needs vkValue; edkName and pinByPK are always required;
		// fillMode is optional.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if ((mode!=0)&&(mode!=1))
		{
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setMode(String.valueOf(mode));
		
		if (mode==0)
		{
			if ((rsaName==null)||(rsaName.equals("")))
			{
				transInfo.setLog("rsaName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setRsaName( rsaName);
		}
		else if (mode==1)
		{
			if ((vkValue==null)||(vkValue.equals("")))
			{
				transInfo.setLog("vkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setVkValue( vkValue);
		}
		
		// An empty or null fillMode leaves the field out.
		if( fillMode!=null && !("".equals(fillMode)) )
			b.setFillMode( fillMode);
		
		if ((edkName==null)||(edkName.equals("")) )
		{
			transInfo.setLog("edkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setEdkName( edkName);
		
		if ((pinByPK==null)||(pinByPK.equals("")))
		{
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinByPK( pinByPK);
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEH1");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b );
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b );
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEH2(String zpkName,String accNo,String pinBlock,String edkName)
	{		
		// Four required fields, checked in order zpkName, accNo, pinBlock, edkName.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if (( zpkName==null)||( zpkName.equals("")) )
		{
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setZpkName( zpkName);
		
		if (( accNo==null)||( accNo.equals("")))
		{
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setAccNo( accNo);
		
		if (( pinBlock==null)||( pinBlock.equals("")) )
		{
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinBlock( pinBlock);
		
		if (( edkName==null)||( edkName.equals("")) )
		{
			transInfo.setLog("edkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setEdkName( edkName);
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEH2");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEH3(String fillMode,int keyType,String keyName,int pinType
			,String rsaName,String accNo,String pinByPK)
	{		
		// fillMode is optional and keyType is always sent; keyName, rsaName, accNo and pinByPK are
		// required; pinType must be 0 or 1.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if( fillMode!=null && !("".equals(fillMode)) )
			b.setFillMode( fillMode);
		
		b.setKeyType(String.valueOf(keyType));
			if ( (keyName==null) || (keyName.equals("")) )
			{
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setKeyName( keyName);
			if ((pinType!=0)&&(pinType!=1))
			{
				transInfo.setLog("pinType is not 0 or 1");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setPinType(String.valueOf(pinType));
			if ( (rsaName==null) || (rsaName.equals("")) )
			{
				transInfo.setLog("rsaName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setRsaName( rsaName);
				
		if ( (accNo==null) || (accNo.equals("")) )
		{
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setAccNo( accNo);
		
		
		if ((pinByPK==null)||(pinByPK.equals("")))
		{
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinByPK( pinByPK);
				
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEH3");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEH4(int mode,String fillMode,String rsaName,String edkName,
			String pinByPK,String vkValue,String pinOffset)
	{		
		// EEH1's rules plus a mandatory pinOffset, checked last.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if ((mode!=0)&&(mode!=1))
		{
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setMode(String.valueOf(mode));
		
		if (mode==0)
		{
			if ((rsaName==null)||(rsaName.equals("")))
			{
				transInfo.setLog("rsaName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setRsaName( rsaName);
		}
		else if (mode==1)
		{
			if ((vkValue==null)||(vkValue.equals("")))
			{
				transInfo.setLog("vkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setVkValue( vkValue);
		}
		
		if( fillMode!=null  && !("".equals(fillMode)) )
			b.setFillMode( fillMode);
		
		if ((edkName==null)||(edkName.equals("")) )
		{
			transInfo.setLog("edkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setEdkName( edkName);
		
		if ((pinByPK==null)||(pinByPK.equals("")))
		{
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinByPK( pinByPK);
		
		if ((pinOffset==null)||(pinOffset.equals("")))
		{
			transInfo.setLog("pinOffset为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinOffset( pinOffset);
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEH4");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEH5(String keyName,String accNo,String pinByZPK,int flag)
	{		
		// keyName, accNo and pinByZPK are required; flag is sent as decimal text unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		if ((keyName==null)||(keyName.equals("")))	
		{
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setKeyName( keyName);
		
		if ((accNo==null)||(accNo.equals("")))	
		{
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setAccNo( accNo); 
		
		if ((pinByZPK==null)||(pinByZPK.equals("")))	
		{
			transInfo.setLog("pinByZPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPinByZPK( pinByZPK); 
		
		b.setFlag(String.valueOf(flag));
				
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEH5");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEI1(String keyName,int vkIndex,String vkValue,int mode,String pinByPK
			,String zpkName,String accNo)
	{		
		// The key comes from keyName or, when that is empty, from vkIndex with the same 0 to 20 or
		// 99 rule as E207; mode must be 0, 1 or 2.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		
		if ((keyName!=null)&&(!keyName.equals("")))	
		{//keyName不为空
			b.setKeyName( keyName);
		}
	
		else
		{//keyName为空，此时使用vkIndex，vkIndex为99时vkValue不能为空
			// vkIndex 21 or -1 is rejected; 99 passes but then requires vkValue; vkValue is copied
			// for every index.
			if (((vkIndex<0)||(vkIndex>20))&&(vkIndex!=99))
			{
				transInfo.setLog("vkIndex非法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setVkIndex(String.valueOf(vkIndex));
			if ((vkIndex==99)&&((vkValue==null)||(vkValue.equals(""))))
			{
				transInfo.setLog("vkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setVkValue( vkValue);
		}
		
		
		if ((mode!=0) && (mode!=1) && (mode!=2))
		{
			transInfo.setLog("mode非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		// The mode value is placed in the body's algorithmID field, so mode 2 goes out as
		// algorithmID "2".
		b.setAlgorithmID(String.valueOf(mode));
		if ((pinByPK==null)||(pinByPK.equals("")))
		{
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		// pinByPK is sent in the cipherData field, and in modes 0 and 2 zpkName is sent as
		// zpkKeyName.
		b.setCipherData( pinByPK);
		
		if ((mode==0)||(mode==2))
		{
			if ((zpkName==null)||(zpkName.equals(""))	)
			{
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setZpkKeyName( zpkName);
			if ((accNo==null)||(accNo.equals("")))
			{
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
				return transInfo;
			}
			b.setAccNo( accNo);
		}
		
		
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEI1");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	public TUnionTransInfo unionAPIServiceEEI2(int plainDataLen,String plainData)
	{		
		// plainDataLen must be exactly 6; it only gates the call and is not itself placed in the
		// body.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
								
		if (plainDataLen!=6)	
		{
			transInfo.setLog("plainDataLen仅支持6位");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		
		if ((plainData==null)||(plainData.equals("")))	
		{
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setPlainData( plainData); 
								
		//form a head structure
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode( "EEI2");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		if( this.longOrShortConn == 0)
		{
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}
		else 
		{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}

/**
 * Client for the service calls named by their service code (E173, E180, EEK1..EEK5, EEL1 and so
 * on); each request method checks its arguments, fills a body and a head, and sends them over a
 * fresh CommWithServer.
 */
	//从密文中提取客户端证书私钥，并进行数字签名产生动态密码
		public TUnionTransInfo unionAPIServiceE173AndE180(String keyName, String cipherDataLen, int vkIndex, String algorithmID, String dataFillMode,
				String cipherData, String loginID, int flag) {
			// Two-step flow: E173 recovers plain data from rearranged cipher text, then a string
			// built from it is digested through E180 with dataType 2 and hashID 2.
			TUnionTransInfo transInfo180 = new TUnionTransInfo();
			String data = "";
			// A non-empty cipherData must be at least 192 characters, or substring throws. The 64
			// characters at positions 128 to 191 move to the end: for a 256-character input the
			// order becomes [0,128), [192,256), [128,192).
			if (cipherData != null && !"".equals(cipherData)) {
				// 将密文的第128~192位挪到末尾
				data = cipherData.substring(0, 128);
				data = data + cipherData.substring(192);
				data = data + cipherData.substring(128, 192);
			} else {
				data = cipherData;
			}

			// The rearranged text is passed on; a null or empty cipherData is forwarded as is and
			// E173 rejects it.
			TUnionTransInfo transInfo173 = unionAPIServiceE173(keyName, cipherDataLen, vkIndex, algorithmID, dataFillMode, data);
			byte[] plainData = null;
			if (transInfo173.getIsSuccess() == 1) {
				// The returned plain data is hex text and is turned back into raw bytes before
				// building the digest input.
				plainData = UnionStr.aschex_to_bcdhex(transInfo173.getReturnBody().getPlainData());
				String data1 = "";
				// Flag 0 decodes the bytes as GBK with one fixed prefix and suffix, flag 1 uses
				// the platform default charset with another prefix, and any other flag is rejected
				// before E180 is called.
				if (flag == 0) {
					try {
						data1 = "313656000019/" + loginID + new String(plainData, "GBK") + "_UIBSForEnterpriseDigest200805131104";
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				} else if (flag == 1) {
					data1 = "9999/" + loginID + new String(plainData) + "_UIBSForEnterpriseDigest200805131104";
				} else {
					transInfo180.setLog("flag非法应用标识");
					transInfo180.setIsSuccess(0);
					transInfo180.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo180;
				}
				// Two fixed strings are appended after the flag-specific text in both branches, so
				// the digest input always ends with them.
				data1 = data1 + "SALT_PLACEHOLDER";
				data1 = data1 + "Copyright Example Systems Inc.";
				String data16 = "";
				try {
					// The string is encoded as GBK bytes and turned into hex text, matching
					// dataType 2 in the E180 call below.
					data16 = UnionStr.bcdhex_to_aschex(data1.getBytes("GBK"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				transInfo180 = unionAPIServiceE180(data16, 2, 2);
				return transInfo180;
			} else {
				// When E173 fails, its own result is returned, not the empty E180 object.
				transInfo180.setLog("E173服务错误");
				return transInfo173;
			}
		}

	//E180
		public TUnionTransInfo unionAPIServiceE180_pzhsh(String loginID, String pwd, int dataType, int hashID, int flag) {
			// Builds the same flag-dependent digest input as E173AndE180, but from loginID and pwd
			// directly, then calls E180 with the caller's dataType and hashID.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			String tmpData = "";
			if (flag == 0) {
				tmpData = "313656000019/" + loginID + pwd + "_UIBSForEnterpriseDigest200805131104";
			} else if (flag == 1) {
				tmpData = "9999/" + loginID + pwd + "_UIBSForEnterpriseDigest200805131104";
			} else {
				transInfo.setLog("flag非法应用标识");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			tmpData = tmpData + "SALT_PLACEHOLDER";
			tmpData = tmpData + "Copyright Example Systems Inc.";
			// Unlike E173AndE180, the text is not converted to hex here, so callers choose a
			// dataType matching the raw string.
			return unionAPIServiceE180(tmpData, dataType, hashID);
		}
	/**
	 * Two-step flow: EEI1 in mode 2 converts the public-key-encrypted PIN to a ZPK PIN block,
	 * which E142 then translates from zpkName1 to zpkName2.
	 */
	public TUnionTransInfo unionAPIServiceEEI1AndE142(String keyName, int vkIndex, String vkValue, String pinByPK, String zpkName1, String zpkName2, String accNo) {
		String pinBlock = "";
		TUnionTransInfo transInfoEEI1 = unionAPIServiceEEI1(keyName, vkIndex, vkValue, 2, pinByPK, zpkName1, accNo);
		if (transInfoEEI1.getIsSuccess() == 1) {
			pinBlock = transInfoEEI1.getReturnBody().getPinByZPK();
			// The nine-argument E142 is used with accNo for both accounts, format "01" on both
			// sides and check flag 0, so no check data is needed.
			return unionAPIServiceE142(pinBlock, zpkName1, zpkName2, accNo, accNo, "01", "01", 0, "");
		} else {
			transInfoEEI1.setLog("EEI1 error!");
			return transInfoEEI1;
		}
	}
	//E150 - SHA1算法
	public TUnionTransInfo unionAPIServiceE150_SHA1(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data) {
		// data is replaced with the output of UnionStr.SHA1 before the normal E150 checks run.
		data = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE150(mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
	}
	//E151-SHA1算法
	public TUnionTransInfo unionAPIServiceE151_SHA1(int mode, String keyName, String keyValue, int algorithmID,
			int fillMode, int dataType, String data, String mac) {
		// Same pre-hashing step as E150_SHA1, feeding E151 instead.
		data = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE151(mode, keyName, keyValue, algorithmID, fillMode, dataType, data, mac);
	}
	//EEK1分割主密钥
		public TUnionTransInfo unionAPIServiceEEK1(int mode, int keyID, String kekName, String masterKey,
				String divData, String pkValue) {
			// Master-key split request: mode must be 0 or more, keyID 0 or 1, and keyID 1 also
			// requires kekName; masterKey, divData and pkValue are always required.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(mode < 0) {
				transInfo.setLog("mode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			if(keyID != 0 && keyID != 1) {
				transInfo.setLog("keyID非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyID(new Integer(keyID).toString());
			// keyID 0 sends no KEK name; keyID 1 requires a non-empty one.
			if(keyID == 1) {
				if(kekName == null || kekName.length() == 0) {
					transInfo.setLog("kekName为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setKekName(kekName);
				}
			}
			
			if(masterKey == null || masterKey.length() == 0) {
				transInfo.setLog("masterKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setMasterKey(masterKey);
			}
			if(divData == null || divData.length() == 0) {
				transInfo.setLog("divData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setDivData(divData);
			}
			if(pkValue == null || pkValue.length() == 0) {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPkValue(pkValue);
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK1");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEK2过程密钥计算
		public TUnionTransInfo unionAPIServiceEEK2(String keyName, String version, String divData, String atc,
							String arqcData, String arqc) {
			// Session-key request: keyName, divData, atc, arqcData and arqc are required; version
			// is optional.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
				if(keyName == null || keyName.equals("")) {
					transInfo.setLog("keyName为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setKeyName(keyName);
				}
				if(version != null && !"".equals(version)) {
					b.setVersion(version);
				}
				if(divData == null || divData.equals("")) {
					transInfo.setLog("divData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setDivData(divData);
				}
				if(atc == null || atc.equals("")) {
					transInfo.setLog("atc为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setAtc(atc);
				}
				if(arqcData == null || arqcData.equals("")) {
					transInfo.setLog("arqcData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setArqcData(arqcData);
				}
				if(arqc == null || arqc.equals("")) {
					transInfo.setLog("arqc为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setArqc(arqc);
				}
				head h = new head();
				h.setSysID(sysID);
				h.setAppID(appID);
				h.setServiceCode("EEK2");
				CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
				if (longOrShortConn == 0) {
					transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
				} else {
					transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
				}
				return transInfo;
		}
		
		//EEK3计算ARC
		public TUnionTransInfo unionAPIServiceEEK3(String keyName, String version, String divData, String atc,
						String arqcData, String arqc, String arc) {
			// EEK2's fields plus a mandatory arc, under service code EEK3.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyName(keyName);
			}
			if(version != null && !"".equals(version)) {
				b.setVersion(version);
			}
			if(divData == null || divData.equals("")) {
				transInfo.setLog("divData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setDivData(divData);
			}
			if(atc == null || atc.equals("")) {
				transInfo.setLog("atc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAtc(atc);
			}
			if(arqcData == null || arqcData.equals("")) {
				transInfo.setLog("arqcData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArqcData(arqcData);
			}
			if(arqc == null || arqc.equals("")) {
				transInfo.setLog("arqc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArqc(arqc);
			}
			if(arc == null || arc.equals("")) {
				transInfo.setLog("arc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArc(arc);
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK3");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
			
		}
		
		//EEK4解析上送密钥
		public TUnionTransInfo unionAPIServiceEEK4(int mode, String rsaName, String desName,
							int fillMode, String pinByPK, String CFYJ, String pinFactor, String accNo) {
			// mode must be 0 to 3 and fillMode 0 or 1; rsaName, desName, pinByPK and CFYJ are
			// required; mode 2 adds pinFactor and mode 3 adds accNo.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(mode < 0 || mode > 3) {
				transInfo.setLog("mode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			if(rsaName != null && !rsaName.equals("")) {
				b.setRsaName(rsaName);
			} else {
				transInfo.setLog("rsaName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(desName != null && !desName.equals("")) {
				b.setDesName(desName);
			} else {
				transInfo.setLog("desName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(fillMode != 0 && fillMode != 1) {
				transInfo.setLog("fillMode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setFillMode(new Integer(fillMode).toString());
			if(pinByPK != null && !pinByPK.equals("")) {
				b.setPinByPK(pinByPK);
			} else {
				transInfo.setLog("pinByPK为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(CFYJ != null && !CFYJ.equals("")) {
				b.setCFYJ(CFYJ);
			} else {
				transInfo.setLog("CFYJ为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// pinFactor is required only in mode 2 and accNo only in mode 3; modes 0 and 1 send
			// neither.
			if(mode == 2) {
				if(pinFactor != null && !pinFactor.equals("")) {
					b.setPinFactor(pinFactor);
				} else {
					transInfo.setLog("pinFactor为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			if(mode == 3) {
				if(accNo != null && !accNo.equals("")) {
					b.setAccNo(accNo);
				} else {
					transInfo.setLog("accNo为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK4");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEK5校验客户PIN磁条密码
		public TUnionTransInfo unionAPIServiceEEK5(String pinBlock, String accNo, String zpkName, String pvkName, int checkFlag, String checkData) {
			// pinBlock, accNo, zpkName and pvkName are required; checkFlag is always sent, and
			// flag 1 makes checkData mandatory.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(pinBlock != null && !pinBlock.equals("")) {
				b.setPinBlock(pinBlock);
			} else {
				transInfo.setLog("pinBlock为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(accNo != null && !accNo.equals("")) {
				b.setAccNo(accNo);
			} else {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(zpkName != null && !zpkName.equals("")) {
				b.setZpkName(zpkName);
			} else {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(pvkName != null && !pvkName.equals("")) {
				b.setPvkName(pvkName);
			} else {
				transInfo.setLog("pvkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckFlag(new Integer(checkFlag).toString());
			if(checkFlag == 1) {
				if(checkData != null && !"".equals(checkData)) {
					b.setCheckData(checkData);
				} else {
					transInfo.setLog("checkData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK5");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEL1进行PIN校验
		public TUnionTransInfo unionAPIServiceEEL1(String keyName, String pinByPK, String zpkName, int mode, String format, String accNo) {
			// keyName, pinByPK and zpkName are required; mode is always sent, and mode 1 also
			// requires format and accNo.
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(keyName != null && !keyName.equals("")) {
				b.setKeyName(keyName);
			} else {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(pinByPK != null && !pinByPK.equals("")) {
				b.setPinByPK(pinByPK);
			} else {
				transInfo.setLog("pinByPK为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(zpkName != null && !zpkName.equals("")) {
				b.setZpkName(zpkName);
			} else {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			if(mode == 1) {
				if(format != null && !format.equals("")) {
					b.setFormat(format);
				} else {
					transInfo.setLog("format为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
				if(accNo != null && !accNo.equals("")) {
					b.setAccNo(accNo);
				} else {
					transInfo.setLog("accNo为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEL1");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}

	public TUnionTransInfo unionAPIServiceEEO1(int mode,String keyNameOfZpk,String pinBlock,
			String format,String accNo,String pin, String keyNameOfPvk,int checkFlag,String checkData){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// mode must be 0 or 1; the ZPK name, PIN block, format, account, PIN and PVK name are all
		// required.
		body b = new body();

		// 1、设置body具体内容
		if (mode!=0&&mode!=1){
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(keyNameOfZpk==null||keyNameOfZpk.equals("")){
			transInfo.setLog("keyNameOfZpk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyNameOfZpk(keyNameOfZpk);


		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if(format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormat(format);

		if(accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if(pin==null||pin.equals("")){
			transInfo.setLog("pin为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPin(pin);


		if(keyNameOfPvk==null||keyNameOfPvk.equals("")){
			transInfo.setLog("keyNameOfPvk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyNameOfPvk(keyNameOfPvk);
		// checkFlag is sent only when it is 1 or 2; 0 or 3 leave it out, and only flag 1 requires
		// checkData.
		if(checkFlag>0&&checkFlag<3){
			b.setCheckFlag(checkFlag+"");
		}

		if(checkFlag==1){
			if(checkData==null||checkData.equals("")){
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckData(checkData);
		}


		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	public TUnionTransInfo unionAPIServiceEEO2(int mode,String keyName,String pinBlock,
			 String format,String accNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// mode must be 0 or 1; keyName, pinBlock, format and accNo are required.
		body b = new body();

		// 1、设置body具体内容
		if (mode!=0&&mode!=1){
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);


		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);


		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if(format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormat(format);

		if(accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO2");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEEO3(int mode,String dataLen,String data,
													 String mac){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// mode must be 1 or 2, dataLen and data are required, and mode 2 also needs a MAC.
		body b = new body();

		// 1、设置body具体内容
		if (mode!=2&&mode!=1){
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(dataLen==null||dataLen.equals("")){
			transInfo.setLog("dataLen为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setDataLen(dataLen);


		if(data==null||data.equals("")){
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setData(data);

		// 模式2时必须提供mac
		if(mode==2){
			if(mac==null||mac.equals("")){
				transInfo.setLog("mac为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMac(mac);
		}

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO3");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEEO4(String flag,String oriKeyName,String desKeyName,
			String pinBlock,String oriAccNo,String desAccNo,String oriFormat,String desFormat){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// flag, both formats and both account numbers are copied unchecked; only the two key names
		// and pinBlock are required.
		b.setFlag(flag);
		if (oriKeyName==null||oriKeyName.equals("")){
			transInfo.setLog("oriKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriKeyName(oriKeyName);

		if (desKeyName==null||desKeyName.equals("")){
			transInfo.setLog("desKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDesKeyName(desKeyName);

		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);
		b.setOriFormat(oriFormat);
		b.setDesFormat(desFormat);
		b.setOriAccNo(oriAccNo);
		b.setDesAccNo(desAccNo);


		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO4");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEET1(String pinBlock,String zpkName,String pvkName,
													 String accNo1,String accNo2,String format,int checkFlag,String checkData){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// pinBlock, zpkName and accNo1 are required; format is copied unchecked; the PVK-related
		// fields depend on pvkName.
		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);

		if (zpkName==null||zpkName.equals("")){
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setZpkName(zpkName);

		if (accNo1==null||accNo1.equals("")){
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo1(accNo1);

		b.setFormat(format);

		// 提供pvkName时，accNo2必填，并按checkFlag校验checkData
		if (pvkName!=null&&!"".equals(pvkName)){
			b.setPvkName(pvkName);
			if (accNo2==null||accNo2.equals("")){
				transInfo.setLog("accNo2为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setAccNo2(accNo2);

			b.setCheckFlag(checkFlag+"");
			if(checkFlag==1){
				if (checkData==null||"".equals(checkData)){
					transInfo.setLog("checkData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
				b.setCheckData(checkData);
			}
		}

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEET2(String pinSoftEncrypt,String keyName,
													 String accNo,String format){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// pinSoftEncrypt, keyName and accNo are required; format is copied after string
		// concatenation, without a check.
		if (pinSoftEncrypt==null||pinSoftEncrypt.equals("")){
			transInfo.setLog("pinSoftEncrypt为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinSoftEncrypt(pinSoftEncrypt);

		if (keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo(accNo);

		b.setFormat(format+"");


		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET2");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}



	public TUnionTransInfo unionAPIServiceEET3(String pinblock,String oriName, String dstName,
													 String oriAccNo,String dstAccNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// All five inputs are required, checked in order pinblock, oriName, dstName, oriAccNo,
		// dstAccNo.
		if (pinblock==null||pinblock.equals("")){
			transInfo.setLog("pinblock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinblock);

		if (oriName==null||oriName.equals("")){
			transInfo.setLog("oriName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriName(oriName);

		if (dstName==null||dstName.equals("")){
			transInfo.setLog("dstName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDstName(dstName);


		if (oriAccNo==null||oriAccNo.equals("")){
			transInfo.setLog("oriAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriAccNo(oriAccNo);

		if (dstAccNo==null||dstAccNo.equals("")){
			transInfo.setLog("dstAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDstAccNo(dstAccNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET3");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEER1(String zpk1ByPk,String vkName, String zpk2Name,
													 String pinBlock1,String oriFormat,String desFormat,String srcAccNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// zpk1ByPk and pinBlock1 are required; vkName, zpk2Name, both formats and srcAccNo are
		// copied unchecked.
		if (zpk1ByPk==null||zpk1ByPk.equals("")){
			transInfo.setLog("zpk1ByPk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setZpk1ByPk(zpk1ByPk);

		b.setVkName(vkName);

		b.setZpk2Name(zpk2Name);

		if (pinBlock1==null||pinBlock1.equals("")){
			transInfo.setLog("pinBlock1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock1(pinBlock1);

		b.setOriFormat(oriFormat);
		b.setDesFormat(desFormat);
		b.setSrcAccNo(srcAccNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EER1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	public TUnionTransInfo unionAPIServiceEER2(String pkKeyName,String keyByPk, String pinMode,
			String pinBlock,String randData,String keyName,String accNo,String format){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		// All eight inputs are required, checked in parameter order.
		if (pkKeyName==null||pkKeyName.equals("")){
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPkKeyName(pkKeyName);

		if (keyByPk==null||keyByPk.equals("")){
			transInfo.setLog("keyByPk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyByPk(keyByPk);

		if (pinMode==null||pinMode.equals("")){
			transInfo.setLog("pinMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinMode(pinMode);

		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);

		if (randData==null||randData.equals("")){
			transInfo.setLog("randData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setRandData(randData);

		if (keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyName(keyName);

		if (accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo(accNo);

		if (format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setFormat(format);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EER2");


		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}




/**
 * Service methods that check the arguments, build a request head and body and
 * send the request through CommWithServer.
 */
	public TUnionTransInfo unionAPIServiceEEV1(String PinOfSM4, String KeynameOfPIN, String accNo, String HashID) {
		// PinOfSM4 goes into the pinBlock field and KeynameOfPIN into keyName, which is why the
		// failure logs name pinBlock and zpkName; accNo and HashID are also required.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if(PinOfSM4 == null || PinOfSM4.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(PinOfSM4);
		if(KeynameOfPIN == null || KeynameOfPIN.equals("")){
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(KeynameOfPIN);

		if(accNo == null || accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAccNo(accNo);
		if(HashID == null || HashID.equals("")){
			transInfo.setLog("HashID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setHashID(HashID);

		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEV1");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * Builds the standard parameter-failure result used by E901 to E916: log is the given name
	 * followed by the empty marker, isSuccess 0, and errCodeParameter.
	 */
	private TUnionTransInfo fieldEmptyError(String fieldName) {
		TUnionTransInfo tmp = new TUnionTransInfo();
		tmp.setLog(fieldName + "为空");
		tmp.setIsSuccess(0);
		tmp.setResponseCode(UnionErrCode.errCodeParameter);
		return tmp;
	}

	/**
	 * Shared transport step for E901 to E916: a new CommWithServer per call, with short or long
	 * mode chosen from longOrShortConn at call time; transInfo is always assigned in one of the
	 * two branches.
	 */
	private TUnionTransInfo sendAndRcvMsg(head h, body b) {
		TUnionTransInfo transInfo = null;
		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA1024SOF证书导入初始化
	 *
	 * @param hsmIP
	 */
	public TUnionTransInfo unionAPIServiceE901(String hsmIP) {
		// Uses a local head, so the shared head h is untouched and this method needs no lock.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E901");

		// 设置报文主体
		body b = new body();
		// hsmIP is optional here; when empty the request goes out with an empty body.
		if (hsmIP != null && !"".equals(hsmIP)) {
			b.setHsmIP(hsmIP); // 加密机IP地址
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT签名
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE902(String orgData, String appName,
			String algFlag, String signFlag) {
		// orgData, appName and algFlag are required; signFlag is optional and omitted when empty.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E902");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待签名原文
		} else
			return fieldEmptyError("orgData");

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 签名算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT验证签名
	 *
	 * @param orgData
	 * @param appName
	 * @param certData
	 * @param algFlag
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE903(String orgData, String appName,
			String certData, String algFlag, String signData, String signFlag,
			String certExportFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E903");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待签名原文
		} else
			return fieldEmptyError("orgData");

		// appName takes precedence: when both are given only appName is sent; when appName is
		// empty certData is used; when both are empty the call fails.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 签名算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 签名结果
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果标识
		}

		// certExportFlag is required here, unlike signFlag, which is optional.
		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT生成摘要
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE904(String orgData, String appName,
			String algFlag, String signFlag) {
		// Same field rules as E902 under service code E904.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E904");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待摘要原文
		} else
			return fieldEmptyError("orgData");

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 摘要算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 摘要结果格式标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT验证摘要
	 *
	 * @param orgData
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE905(String orgData, String signData,
			String signFlag, String certExportFlag) {
		// orgData, signData and certExportFlag are required; signFlag is optional.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E905");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待验证原文
		} else
			return fieldEmptyError("orgData");

		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 摘要结果
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果输出标识
		}

		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT数字信封加密
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE906(String orgData, String appName,
			String algFlag, String signFlag) {
		// Same field rules as E902 under service code E906.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E906");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待加密原文
		} else {
			return fieldEmptyError("orgData");
		}

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 对称密钥算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 数字信封输出格式标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT数字信封解密
	 *
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE907(String signData,
			String signFlag, String certExportFlag) {
		// signData and certExportFlag are required; signFlag is optional.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E907");

		// 设置报文主体
		body b = new body();
		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 数字信封数据
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 数字信封格式标识
		}

		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT转加密
	 *
	 * @param orgData
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE908(String orgData, String appName,
			String certData) {
		// orgData is required, and either appName or certData must be present, with appName
		// preferred.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E908");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待加密原文
		} else {
			return fieldEmptyError("orgData");
		}

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT转签名
	 *
	 * @param pkcs7Env
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE909(String pkcs7Env, String appName) {
		// pkcs7Env and appName are both required.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E909");

		// 设置报文主体
		body b = new body();
		if (pkcs7Env != null && !"".equals(pkcs7Env)) {
			b.setPkcs7Env(pkcs7Env); // 数字信封
		} else {
			return fieldEmptyError("pkcs7Env");
		}

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导入证书
	 *
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE910(String appName, String certData) {
		// appName and certData are both required here, unlike E908, which needs only one of them.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E910");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT删除证书
	 *
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE911(String appName) {
		// appName is the only field and must be non-empty.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E911");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导出私钥
	 *
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE912(String appName) {
		// Same single-field rule as E911 under service code E912.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E912");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导出证书
	 * @param appName
	 * @param certData
	 * @param tag
	 */
	public TUnionTransInfo unionAPIServiceE913(String appName,
			String certData, String tag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E913");

		// 设置报文主体
		body b = new body();
		// appName is preferred over certData, one of the two must be present, and tag is required.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		if (tag != null && !"".equals(tag)) {
			b.setTag(tag); // 待提取域类型
		} else {
			return fieldEmptyError("tag");
		}
		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E914，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE914(String appName,
			String certData) {
		// Either appName or certData must be non-empty; when both are given, only appName is sent.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E914");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E915，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE915(String appName,
			String certData) {
		// Same either-or rule as E914 under service code E915.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E915");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E916，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE916(String appName,
											   String certData) {
		// Same either-or rule as E914 under service code E916.
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E916");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}


	/**
	 * SM4SOFT验证PIN，PIN密文为SM4加密
	 *
	 * @param pinBlock
	 * @param keyName
	 * @param keyName2
	 * @param accNo
	 * @param flag
	 */
	public TUnionTransInfo unionAPIServiceEEM9(String pinBlock, String keyName, String keyName2, String accNo,int flag) {
		// pinBlock, keyName, keyName2 and accNo are required; flag is sent as decimal text
		// unchecked.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if(pinBlock == null || pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(pinBlock);
		if(keyName == null || keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(keyName);
		if(keyName2 == null || keyName2.equals("")){
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName2(keyName2);
		if(accNo == null || accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAccNo(accNo);

		b.setFlag(flag+"");

		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEM9");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * 合并SM4密钥组件（512位SM4EK转加密机SM4EK版）
	 *
	 * @param numOfComponent 组件个数，2到9
	 * @param componentGrp
	 * @param keyName
	 * @param algorithmID
	 * @param keyType
	 */
	public TUnionTransInfo unionAPIServiceEEW1(int numOfComponent,List<String> componentGrp,String keyName,String algorithmID,String keyType) {
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// Only 2 to 9 components pass; 1 and 10 are rejected.
		if(numOfComponent < 2 || numOfComponent > 9){
			transInfo.setLog("numOfComponent不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setNumOfComponent(numOfComponent+"");
		// componentGrp must hold at least numOfComponent entries, or get(i) throws; an empty entry
		// fails the call and the log names its zero-based index.
		for (int i = 0; i < numOfComponent; i++) {
			if(componentGrp.get(i) == null || componentGrp.get(i).equals("")){
				transInfo.setLog("componentGrp["+i+"]为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// Index 0 goes to component1, index 8 to component9; the continue statements end each
			// iteration after the matching setter.
			switch (i) {
			case 0:
				b.setComponent1(componentGrp.get(i));
				continue;
			case 1:
				b.setComponent2(componentGrp.get(i));
				continue;
			case 2:
				b.setComponent3(componentGrp.get(i));
				continue;
			case 3:
				b.setComponent4(componentGrp.get(i));
				continue;
			case 4:
				b.setComponent5(componentGrp.get(i));
				continue;
			case 5:
				b.setComponent6(componentGrp.get(i));
				continue;
			case 6:
				b.setComponent7(componentGrp.get(i));
				continue;
			case 7:
				b.setComponent8(componentGrp.get(i));
				continue;
			case 8:
				b.setComponent9(componentGrp.get(i));
				continue;
			}
		}

		if(keyName == null || keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(keyName);
		if(algorithmID == null || algorithmID.equals("")){
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAlgorithmID(algorithmID);
		if(keyType == null || keyType.equals("")){
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyType(keyType);

		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEW1");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * RSA密文1024软算法从PIN密文中提取PIN密文明文 EER3
	 * @param keyName
	 * @param vkIndex
	 * @param keyByPK
	 * @param pinBlock
	 * @param random
	 * @param fillMode
	 * @param algorithmID
	 */
	public TUnionTransInfo unionAPIServiceEER3(String keyName, int vkIndex, String keyByPK,String pinBlock,
			String random, int fillMode, int algorithmID) {
		// The key comes from keyName or from vkIndex 0 to 20; keyByPK, pinBlock and random are
		// required; fillMode must be 0 or 1 and algorithmID 1 or 2.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if (keyName != null && !keyName.equals("")) {
			b.setKeyName(keyName);
		} else {
			// Unlike E207 and EEI1, index 99 is not accepted here: only 0 to 20 pass.
			if (vkIndex < 0 || vkIndex > 20) {
				transInfo.setLog("vkIndex不合法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else
				b.setVkIndex(vkIndex+"");
		}
		if(keyByPK == null || keyByPK.equals("")){
			transInfo.setLog("keyByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyByPk(keyByPK);

		if(pinBlock == null || pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(pinBlock);

		if(random == null || random.equals("")){
			transInfo.setLog("random为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setRandom(random);

		if (fillMode == 0 || fillMode == 1) {
			b.setFillMode(fillMode+"");
		} else {
			transInfo.setLog("fillMode不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (algorithmID == 1 || algorithmID == 2) {
			b.setAlgorithmID(algorithmID+"");
		} else {
			transInfo.setLog("algorithmID不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EER3");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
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

		// Synchronized key-generation variant without an HSM group ID; it writes its service code
		// into the shared head h, which is why the call holds the instance lock.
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

		// As in the twenty-argument E120, the case-insensitive match adds pkExponent for "RSA",
		// "rsa" or "Rsa".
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

		// vkIndex is always sent here, whatever the storage location, unlike the other E120, which
		// sends it only for locations 1 and 2.
		b.setVkIndex(vkIndex);

		b.setOldVersionKeyIsUsed(oldVersionKeyIsUsed + "");

		b.setInputFlag(inputFlag + "");

		b.setOutputFlag(outputFlag + "");

		b.setEffectiveDays(effectiveDays + "");

		b.setEnabled(enabled + "");
		// Same activation-date rule as E110: only for enabled 2, and a non-positive date becomes
		// UnionUtil.nowTime().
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

		// Overwrites the shared head's service code; sysID and appID come from the constructor,
		// because this method builds no local head.
		h.setServiceCode("E120");
		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// Synchronized E142 with a mode of 1 to 5; otherwise the same key, account and check-data
		// rules as the nine-argument E142.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		// Modes 0 and 6 are rejected; 1 through 5 pass.
		if (mode <= 0 || mode >= 6) {
			transInfo.setLog("mode只能选1~5之间的数");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode + "");

		b.setKeyName1(keyName1);

		b.setKeyName2(keyName2);

		// Each account number goes out only when its key name is non-empty, as in the
		// nine-argument E142.
		if (!(keyName1 == null || "".equals(keyName1))) {
			b.setAccNo1(accNo1);
		}

		if (!(keyName2 == null || "".equals(keyName2))) {
			b.setAccNo2(accNo2);
		}

		b.setFormat1(format1);

		b.setFormat2(format2);

		b.setCheckFlag(checkFlag + "");

		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckData(checkData);
		}

		// Reuses the shared head, so the lock on this instance keeps another synchronized call
		// from changing the code before sending.
		h.setServiceCode("E142");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// Negative modes leave the field out; only mode 2 requires keyValue.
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

		// Only algorithmID 1 adds the IV here; the eight-argument E160 adds it for any positive
		// algorithmID.
		if (algorithmID == 1) {
			b.setIv(iv);
		}

		b.setFormat(format + "");

		// The shared head is stamped with E160 just before it is sent under the instance lock.
		h.setServiceCode("E160");
		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		// Same field rules as the synchronized E160, sent with service code E161 on the shared
		// head.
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

		// As in the synchronized E160, the IV goes out only when algorithmID is exactly 1.
		if (algorithmID == 1) {
			b.setIv(iv);
		}

		b.setFormat(format + "");

		h.setServiceCode("E161");
		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// Synchronized E201 taking an integer format, which is always sent as decimal text; the
		// other four fields are required.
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

		// Shared head again; the String-format E201 builds a local head instead.
		h.setServiceCode("E201");
		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// Integer-format twin of E202 with the same required fields as the synchronized E201.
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
		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Synchronized E401 without a file name or password: pix, bankID, certVersion and data are
		// required, and algFlag is sent as decimal text.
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
		
		b.setData(tmpData);

		// 算法标志
		b.setAlgFlag(algFlag + "");

		// Stamps the shared head with E401 under the instance lock.
		h.setServiceCode("E401");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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

		// A negative mode is omitted, which also skips the data and sign checks below.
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

		// Only modes 0 and 1 require data and sign; data is hex-encoded from its default-charset
		// bytes before it is placed in the body.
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

		b.setSign(sign);

		// Shared head stamped with E402 under the instance lock.
		h.setServiceCode("E402");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// A new SM3 helper per call; it is used only when the certificate's hash ID is 2.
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
		// A failed lookup is returned directly, so the E40A result, not an E403 one, reaches the
		// caller.
		if (transInfo.getIsSuccess() != 1) {
			return transInfo;
		}
		// A missing return body or a non-numeric hash ID ends the call as a parameter failure
		// before any digest is made.
		if (transInfo.getReturnBody() == null || !UnionUtil.isNum(transInfo.getReturnBody().getHashID())) {
			transInfo.setLog("hashID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// Hash ID 1 sends a SHA-1 digest, 2 an SM3 digest bound to the certificate's public key,
		// and 256 a SHA-256 digest; the body's data is the digest, not the original text.
		switch (Integer.parseInt(transInfo.getReturnBody().getHashID())) {
		case 1:
			b.setData(UnionStr.SHA1_utf8(data, "SHA-1"));
			break;
		case 2:
			try {
				// The digest uses the UTF-8 data bytes, a fixed 16-character ID string and the
				// public key decoded from the hex pkValue returned by E40A; the result is sent as
				// hex text.
				b.setData(UnionStr.bcdhex_to_aschex(
						sm3.DigestForSM2SignWithPK(data.getBytes("utf-8"), "1234567812345678".getBytes("utf-8"), UnionStr.aschex_to_bcdhex(transInfo.getReturnBody().getPkValue()))));
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			}
			break;
		case 256:
			try {
				// The standard SHA-256 digest of the UTF-8 bytes is hex-encoded; for empty input
				// this cannot occur because data was checked above.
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
			// Any other hash ID, such as 3, returns the E40A result object marked as a parameter
			// failure.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		// 算法标志
		b.setAlgFlag(algFlag + "");

		// Resets the shared head from E40A to E403; without this step the request would go out
		// under the lookup's service code.
		h.setServiceCode("E403");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// pix, bankID and certVersion are required; a negative mode is omitted, and modes 0 and 1
		// require sign.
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

		b.setSign(sign);

		// Shared head stamped with E405 under the instance lock.
		h.setServiceCode("E405");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// Certificate lookup used by E403: algFlag is sent when it is 0 or more, and pix, bankID
		// and certVersion are copied without checks.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();

		if (algFlag >= 0) {
			b.setAlgFlag(algFlag + "");
		}

		b.setPix(pix);
		b.setBankID(bankID);
		b.setCertVersion(certVersion);

		// Leaves E40A in the shared head; a caller such as E403 must set its own code afterwards.
		h.setServiceCode("E40A");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// pkName and vkName are required; version, bankID and serverInfo are copied unchecked.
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
		
		// Although the method is synchronized, it builds a local head and does not use the shared
		// h.
		head h =new head ();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E416");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// pkName and vkName are required; like E416 it builds a local head rather than using the
		// shared one.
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

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// All five inputs are required, checked in parameter order.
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

		// Stamps the shared head with E705 under the instance lock.
		h.setServiceCode("E705");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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
		// Synchronized E180 with an SM3 branch: data and a dataType of 1 or 2 are required, and
		// hash ID 4 brings in mode, public key and user ID.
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

		// Hash ID 4 requires mode 1 or 2 and then sends pk and userID unchecked; other hash IDs
		// send none of these three fields.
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

		// Shared head stamped with E180; the three-argument E180 uses a local head instead.
		h.setServiceCode("E180");

		CommWithServer commWithServer = new CommWithServer(this.ipList, this.portList, this.timeout, this.connNum);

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

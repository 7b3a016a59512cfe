package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;
import java.util.List;

public class UnionEsscAPI
{
	private int longOrShortConn = 0;
	private head h = new head();
	private List<String> ipList;
	private List<Integer> portList;
	private int timeout = 5;
	private int connNum = 30;
	private String sysID;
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
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		// A short-connection instance always uses a connection count of 1, which replaces the
		// field default of 30.
		this.connNum = 1;
		// Mode 0 sends every service call through UnionBitCommWithServerShortConn.
		this.setLongOrShortConn(0);
		// The union, head and body classes are registered on every construction, before any
		// service call is made.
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
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.connNum = 1;
		this.setLongOrShortConn(0);
		// UnionUtil.tlvOrXmlflag is static, so this choice applies to every instance in the
		// process, and the last constructor to run wins. Only the exact string "1" selects 1;
		// null, "" or any other value resets it to 0.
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
		// UnionStr.msgHeadLen is static. Changing it through any one instance changes it for all
		// of them.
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
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		// Mode 1 sends every service call through UnionBitCommWithServerLongConn. Any value other
		// than 0 picks the long-connection path.
		this.setLongOrShortConn(1);
		// Requests for more than 300 connections are capped at 300, so 500 becomes 300. Zero and
		// negative values are stored unchanged.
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
		this.ipList = ips;
		this.portList = ports;
		this.timeout = timeout;
		this.sysID = sysID;
		this.appID = appID;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.setLongOrShortConn(1);
		// This is the same 300 cap as the other long-connection constructor, so 1000 is stored as
		// 300. Values of 300 or less, including zero or negative ones, pass through as given.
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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		// Null and "" are both rejected before any connection is opened. The response code is
		// UnionErrCode.errCodeParameter.
		if(hsmIpAddr==null || hsmIpAddr.equals(""))
		{
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::"+"hsmIpAddr为空");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}
		body b = new body();
		b.setHsmIP(hsmIpAddr);
		// A new head is built for each call, carrying sysID, appID and this call's service code.
		// The head built in the constructor is not sent.
		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E100");
		CommWithServer commWithServer = new CommWithServer(this.ipList,this.portList,this.timeout,this.connNum);
		// Each call builds a new CommWithServer from the stored ips, ports, timeout and connNum.
		// No communicator is kept between calls.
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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		// Null and "" are rejected before any connection is opened. ascFlag is not checked, and
		// lenOfMsgHead is sent as its decimal string.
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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// The checks run in this order: keyName, algorithmID, keyGroup, keyType, keyLen. The first
		// failure returns, so the log names only one missing field.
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
		// A keyLen of zero is rejected here as well as a negative one.
		if(keyLen <= 0)
		{
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
        	transInfo.setResponseCode(UnionErrCode.errCodeParameter);
        	return transInfo;
		}else{
			b.setKeyLen(String.valueOf(keyLen));
		}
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
			if(exportFlag != 0)
			{
				b.setProtectKey(protectKey);
			}
		}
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
		// A mode of zero or less falls back to 1. The mode == 3 keyLen branch below reads this
		// adjusted value.
		if(mode <= 0)
		{
			mode = 1;
		}
		b.setMode(String.valueOf(mode));
		// A negative export flag is sent as 0. The protection key is sent only when the flag is
		// neither 0 nor 9.
		if(exportListFlag < 0)
		{
			exportListFlag = 0;
		}
		b.setExportFlag(String.valueOf(exportListFlag));
		b.setExportLmkKey(String.valueOf(exportListLmkKey));
		if(exportListFlag!=0 && exportListFlag!=9)
		{
			b.setProtectKey(protectKey);
		}
		// When no positive activeDate is given, the current time from UnionUtil.nowTime() is sent.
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
		// This follows the same rules as the other E111 overload: a mode of zero or less becomes
		// 1, and a negative export flag becomes 0. algorithmID is sent as given, even when it is
		// null or empty.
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
		// For protectFlag values "1" and "2" a non-empty protectKey is required. For any other
		// flag the key is passed through as given, even when it is null.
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
		// An activeDate of 0 is accepted and sent as "0".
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
		// Only a positive mode is sent. With zero or less the mode field is left out of the body.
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
		// Only a positive mode is sent. With zero or less the mode field is left out of the body.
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
}

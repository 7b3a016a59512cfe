/*
 * Wraps a set of numbered key-service requests (E100–E117) for a remote server. Each service
 * method checks its arguments, copies them into a new `body` and stamps its service code on the
 * instance's shared `head`. It then sends `head` and `body` through a new `CommWithServer` built
 * from the instance's address lists, timeout and connection count. The constructor used decides
 * short or long connections and the connection count. Some constructors and `UnionSetMsgHeadLen`
 * also write static fields of `UnionUtil` and `UnionStr`, so those settings reach every instance
 * in the JVM.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import com.dalrevex.communicate.CommWithServer;
import com.dalrevex.xml.xstreamXML;
import java.util.List;

public class UnionEsscAPI {

	/**
	 * 0表示短链接 1 表示长链接
	 */
	private int longOrShortConn = 0;

	/**
	 * One head object is shared by every call on this instance; each service method overwrites its
	 * service code before sending. The service methods are synchronized on this instance, so each
	 * call sends the head with its own service code.
	 */
	private head h =  new head();
	
	/**
	 * Kept as the caller's list reference, not copied, and handed unchanged to every
	 * `CommWithServer` the service methods create.
	 */
	private List<String> ipList ;
	
	private List<Integer> portList;
	
	/**
	 * The default of 5 never takes effect, because every constructor overwrites it with its
	 * `timeout` argument.
	 */
	private int timeout = 5;

	/**
	 * The default of 30 is always replaced. Short-connection constructors force 1, and
	 * long-connection constructors store the caller's value capped at 300.
	 */
	private int connNum = 30;
	
	/**
	 * 短链接
	 * 对象初始化
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 */
	public UnionEsscAPI(List<String> ipList,List<Integer> portList,int timeout,String sysID,String appID){
		// Short-connection setup. `sysID` and `appID` go into the shared head once and ride along
		// on every later request from this instance.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		// A short-connection instance always passes a connection count of 1 to `CommWithServer`,
		// whatever it is later switched to.
		this.connNum = 1;
		//短链接
		this.setLongOrShortConn(0);
		//初始化XStream
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	/**
	 * 短链接
	 * 对象初始化
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param tlvOrXmlflag tlv报文为常量1  xml报文为0
	 */
	public UnionEsscAPI(List<String> ipList,List<Integer> portList,int timeout,String sysID,String appID, String tlvOrXmlflag){
		// Same as the other short-connection constructor, plus it picks the message format by
		// writing `UnionUtil.tlvOrXmlflag`.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.connNum = 1;
		//短链接
		this.setLongOrShortConn(0);
		
		//判断报文是tlv还是xml
		if("1".equals(tlvOrXmlflag)){
			// `UnionUtil.tlvOrXmlflag` is written through the class name, so this choice applies
			// to every instance, not only this one.
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			// Any value other than the exact string "1", including null or "0 ", selects 0.
			UnionUtil.tlvOrXmlflag = 0;
		}
		
		//初始化XStream
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	/**
	 * 设置报文头的长度
	 * 
	 * @param msgHeadLen
	 */
	public void UnionSetMsgHeadLen(int msgHeadLen){
		// Writes a static field, so the header length changes for all instances in the process,
		// not just this one.
		UnionStr.msgHeadLen = msgHeadLen;
	}
	
	
	/**
	 * 长链接
	 * 对象初始化
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum 连接数，最大为300
	 */
	public UnionEsscAPI(List<String> ipList,List<Integer> portList,int timeout,String sysID,String appID,int connNum){
		// Long-connection setup. This overload leaves `UnionUtil.tlvOrXmlflag` at whatever value
		// an earlier constructor or the default left it.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.setLongOrShortConn(1);
		// Only an upper bound is applied. For example, 500 becomes 300, while 0 or a negative
		// count is stored unchanged.
		if(connNum > 300){
			this.connNum = 300;
		}else{
			this.connNum = connNum;
		}
		
		//初始化XStream
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	
	/**
	 * 长链接
	 * 对象初始化
	 * @param ipList
	 * @param portList
	 * @param timeout
	 * @param sysID
	 * @param appID
	 * @param connNum 连接数，最大为300
	 * @param tlvOrXmlflag tlv报文为常量1  xml报文为0
	 */
	public UnionEsscAPI(List<String> ipList,List<Integer> portList,int timeout,String sysID,String appID,int connNum, String tlvOrXmlflag){
		// Long-connection setup that also picks the message format, with the same cap of 300
		// connections.
		this.ipList = ipList;
		this.portList = portList;
		this.timeout = timeout;
		this.h.setSysID(sysID);
		this.h.setAppID(appID);
		this.setLongOrShortConn(1);
		if(connNum > 300){
			this.connNum = 300;
		}else{
			this.connNum = connNum;
		}
		
		//判断报文是tlv还是xml
		if("1".equals(tlvOrXmlflag)){
			// Static write, so it also changes the format for instances created earlier.
			UnionUtil.tlvOrXmlflag = 1;
		}else{
			UnionUtil.tlvOrXmlflag = 0;
		}
		
		//初始化XStream
		xstreamXML.registXstream(union.class,head.class,body.class);
	}
	
	/**
	 * @return the longOrShortConn
	 */
	public int getLongOrShortConn() {
		// Only 0 means short connection to the service methods. Any other value takes the
		// long-connection path.
		return longOrShortConn;
	}
	/**
	 * @param longOrShortConn the longOrShortConn to set
	 */
	public void setLongOrShortConn(int longOrShortConn) {
		// Changing the mode after construction does not touch `connNum`. For example, a
		// short-connection instance switched to 1 still uses one connection.
		this.longOrShortConn = longOrShortConn;
	}

	/** 
	 *	后台初始化 密钥服务器的服务
	 * 	向真实设备发送命令测试
	 * @param hsmIpAddr--真实设备的IP地址
	 */
	public synchronized TUnionTransInfo unionAPIServiceE100(String hsmIpAddr){
		// E100 carries only the device address. Every result path returns this object or the one
		// `CommWithServer` returns.
		TUnionTransInfo transInfo = new TUnionTransInfo();

		//检查参数是否合法
		if(hsmIpAddr==null || hsmIpAddr.equals("")){
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::hsmIpAddr为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		};
		//初始化body体	
		body b = new body();
		//把参数放到body体中
		b.setHsmIP(hsmIpAddr);
		
		//初始化head
		h.setServiceCode("E100");

		// A fresh `CommWithServer` is built on every call from the current instance settings.
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		//调用失败，记录日志
		if(transInfo.getIsSuccess()==0){
			// Only E100 and E101 add their own log on failure. This one records time, thread and
			// the address that was sent.
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::调用unionAPIServiceE100出错！hsmIpAddr="+hsmIpAddr+"\n"); 
			
		}
		return transInfo;
	}
	

	/** 	 	 
	 * 		通用命令处理 传送通用格式的加密机命令和响应报文
	 * @param hsmCmdReq --加密机请求指令
	 * @param ascFlag
	 * @param lenOfMsgHead
	 */
	public synchronized TUnionTransInfo unionAPIServiceE101(String hsmCmdReq,String ascFlag,int lenOfMsgHead){
		
		// E101 passes a raw device command through. Only `hsmCmdReq` is checked; `ascFlag` goes
		// into the body as given, even if null.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//检查参数是否合法
		if(hsmCmdReq==null || hsmCmdReq.equals("")){
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::hsmCmdReq为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		};
		
		//初始化body体	
		body b = new body();
		//把参数放到body体中
		b.setHsmCmdReq(hsmCmdReq);
		b.setAscFlag(ascFlag);
		// The header length is sent as decimal text. For example, 8 becomes "8".
		b.setLenOfMsgHead(String.valueOf(lenOfMsgHead));
		
		//初始化head
		h.setServiceCode("E101");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		//调用失败，记录日志
		if(transInfo.getIsSuccess()==0){
			transInfo.setLog(UnionStr.getCurrentTimeBuf()+" "+UnionStr.getThreadid()+"::调用unionAPIServiceE101出错！hsmCmdReq="+hsmCmdReq+"\n");
			
		}
		
		return transInfo;
	}

	

	/**  	 	 
	 * 		密钥生成和注册
	 */
	public synchronized TUnionTransInfo unionAPIServiceE110(String keyName,String keyGroup,String algorithmID,String keyType,int keyLen,
			int updateKeyFlag,int oldVersionKeyIsUsed,int inputFlag,int outputFlag,int effectiveDays,int enabled,int activeDate,
			String keyApplyPlatform,String keyDistributePlatform,int mode,int exportFlag,int exportLmkKey,String protectKey){
		
		//检查参数是否合法，生成transInfo的错误日志
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		//keyName
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E110 checks fields in the order `keyName`, `algorithmID`, `keyGroup`, `keyType`,
			// `keyLen`, and the first failure returns without sending. These logs carry no
			// timestamp prefix, unlike E100 and E101.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		//algorithmID
		if(algorithmID==null || algorithmID.equals("")){
			//日志
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAlgorithmID(algorithmID);
		}
		
		//keyGroup
		if(keyGroup==null || keyGroup.equals("")){
			//日志
			transInfo.setLog("keyGroup为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyGroup(keyGroup);
		}
		
		//keyType
		if(keyType==null || keyType.equals("")){
			//日志
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyType(keyType);
		}
		
		//keyLen 必须大于0
		if(keyLen<=0){
			//日志
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			// `keyLen` must be at least 1. For example, 128 becomes "128", while 0 is rejected.
			b.setKeyLen(keyLen+"");
		}
		
		// These flags are sent as decimal strings without range checks.
		b.setUpdateKeyFlag(updateKeyFlag+"");
		b.setOldVersionKeyIsUsed(oldVersionKeyIsUsed+"");
		b.setInputFlag(inputFlag+"");
		b.setOutputFlag(outputFlag+"");
		b.setEffectiveDays(effectiveDays+"");
		b.setEnabled(enabled+"");
		// An activation date is added only when `enabled` is 2. A value of 0 or less then means
		// the current time from `UnionUtil.nowTime()`. With any other `enabled` value, no date is
		// sent even if `activeDate` is positive.
		if(enabled==2){
			if(activeDate<=0){
				//当前时间
				b.setActiveDate(UnionUtil.nowTime());
			} else {
				//大于零的
				b.setActiveDate(activeDate+"");
			}
		}
		// Both platform fields are copied as given, with no null check.
		b.setKeyApplyPlatform(keyApplyPlatform);
		b.setKeyDistributePlatform(keyDistributePlatform);
		b.setMode(mode+"");
		// The export flag is sent only when `mode` and `outputFlag` are both 1. The protect key is
		// sent only when, in addition, `exportFlag` is non-zero. For example, `mode`=1,
		// `outputFlag`=1, `exportFlag`=0 sends the flag but no key.
		if(mode==1 && outputFlag==1){
			b.setExportFlag(exportFlag+"");
			if(exportFlag!=0){//导出标志不为0
				b.setProtectKey(protectKey);
			}
		}
		// Unlike `exportFlag`, this field is sent on every E110 request.
		b.setExportLmkKey(exportLmkKey+"");
		//初始化head
		h.setServiceCode("E110");
		
		// From here on the server's result is returned as is, with no extra log on failure.
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}

	/** 	 	 
	 * 		密钥导出
	 */
	public synchronized TUnionTransInfo unionAPIServiceE111(String keyName,int mode,int exportListFlag,int exportListLmkKey,String protectKey,int activeDate,int keyLen){
		
		//检查参数是是否合法，生成transInfo的错误日志
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E111 requires only `keyName`; every other argument is given a default or made
			// optional below.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		if(mode<=0){ //如果mode小于等于0
			// For example, a `mode` of 0 or -2 is sent as "1".
			mode = 1;
		}
		b.setMode(mode+"");
		
		if(exportListFlag<0){//如果exportListFlag小于0
			// A negative flag is sent as "0", and so, by the rule below, no protect key is sent.
			exportListFlag = 0;
		}
		b.setExportFlag(exportListFlag+"");
		
		// Sent on every call, whatever the export flag.
		b.setExportLmkKey(exportListLmkKey+""); 
		// For example, flag 1 sends the protect key, while flags 0 and 9 omit it.
		if(exportListFlag!=0 && exportListFlag!=9){ //exportListFlag不为0和9
			b.setProtectKey(protectKey);
		}
		
		// A value of 0 or less stands for the current time; a positive value is sent as its
		// decimal text.
		if(activeDate<=0){
			//当前时间
			b.setActiveDate(UnionUtil.nowTime());
		}else{
			//大于零的
			b.setActiveDate(activeDate+"");
		}
		
		// `keyLen` is added only for `mode` 3, and it is not checked for being positive there.
		if(mode==3) //mode为3
			b.setKeyLen(keyLen+"");
		
		//初始化head
		h.setServiceCode("E111");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥导入
	 */
	public synchronized TUnionTransInfo unionAPIServiceE112(String keyName,String keyValue,String checkValue,String protectFlag,String protectKey,int activeDate){
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E112 requires `keyName` and `protectFlag`, and for flags "1" and "2" also
			// `protectKey`.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		
		// Key value and check value are copied without checks, so null or empty values reach the
		// body.
		b.setKeyValue(keyValue);
		b.setCheckValue(checkValue);
		
		
		// Checked after the body already holds `keyName`, `keyValue` and `checkValue`, but an
		// empty flag still returns before anything is sent.
		if(protectFlag==null || protectFlag.equals("")){
			//日志
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setProtectFlag(protectFlag);
		}
		
		// Only the exact strings "1" and "2" need a non-empty `protectKey`. For any other flag the
		// key is copied as given, even if null.
		if("1".equals(protectFlag) || "2".equals(protectFlag)){ //protectFlag为1和2
			if(protectKey==null || protectKey.equals("")){
				//日志
				transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setProtectKey(protectKey);
			}
		}else{
			b.setProtectKey(protectKey);
		}
		
		// A negative date leaves `activeDate` out of the body. Zero and above are sent as decimal
		// text, so 0 goes out as "0" rather than meaning the current time as in E111.
		if(activeDate<0){ 
			b.setProtectKey(protectKey);
		}else{
			b.setActiveDate(activeDate+"");
		}


		//初始化head
		h.setServiceCode("E112");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥的销毁
	 */
	public synchronized TUnionTransInfo unionAPIServiceE113(String keyName,String protectFlag,String protectKey) {
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E113 requires `keyName` and `protectFlag`, and `protectKey` for every flag except
			// "4".
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		if(protectFlag==null || protectFlag.equals("")){
			//日志
			transInfo.setLog("protectFlag为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setProtectFlag(protectFlag);
		}
		
		// Only the exact string "4" skips the protect key. For any other flag an empty key returns
		// with `errCodeParameter`.
		if("4".equals(protectFlag)){//protectFlag为4
			/**protectKey不填*/
		}else{
			if(protectKey==null || protectKey.equals("")){
				//日志
				transInfo.setLog("protectKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}else{
				b.setProtectKey(protectKey);
			}
		}
		
	
		//初始化head
		h.setServiceCode("E113");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥激活状态设置
	 */
	public synchronized TUnionTransInfo unionAPIServiceE114(String keyName,int mode) {
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E114 needs only `keyName`; `mode` is optional.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		// A `mode` of 0 or less leaves the field out of the body entirely rather than sending "0".
		if(mode>0){//如果mode大于0
			b.setMode(mode+"");
		}
		
		//初始化head
		h.setServiceCode("E114");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥有效期设置
	 */
	public synchronized TUnionTransInfo unionAPIServiceE115(String keyName,int mode) {
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E115 has the same argument rules as E114 and differs only in its service code.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		// Non-positive modes are dropped from the body, as in E114.
		if(mode>0){//如果mode大于0
			b.setMode(mode+"");
		}
		
		//初始化head
		h.setServiceCode("E115");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥使用次数递增
	 */
	public synchronized TUnionTransInfo unionAPIServiceE116(String keyName) {
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E116 sends only the key name under its own service code.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		//初始化head
		h.setServiceCode("E116");
		
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}
	
	/** 	 	 
	 * 		密钥使用次数增加
	 */
	public synchronized TUnionTransInfo unionAPIServiceE117(String keyName) {
		
		//检查参数是否合法，生成errCode,errMsg
		TUnionTransInfo transInfo = new TUnionTransInfo();
		
		//初始化body体	
		body b = new body();
		
		//把参数放到body体中
		if(keyName==null || keyName.equals("")){
			//日志
			transInfo.setLog("keyName为空");
			// E117 builds the same single-field body as E116 and differs only in the service code.
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
	
		
		//初始化head
		h.setServiceCode("E117");
		
		// Each call opens its communication object afresh and returns the server's result with no
		// added log.
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout, connNum);
		//发送数据，返回值存入TUnionTransInfo
		if(this.longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		
		return transInfo;
	}

}

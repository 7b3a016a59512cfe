package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Client for the E1xx key service calls. Each method checks its arguments, fills a body, stamps a
 * head with sysID, appID and the service code, then sends it over a short or long connection. A
 * failed check never reaches the server; it returns isSuccess 0 with errCodeParameter and a log
 * naming the first field that failed.
 */
public class UnionEsscAPI {
	/**
	 * Only 0 selects the short connection; any other value, not just 1, selects the long one.
	 */
	private int longOrShortConn = 0;//0 短  1长
    private head h = new head();
    private List<String> ipList;
    private List<Integer> portList;
    /**
     * Passed unchanged to every CommWithServer built below, together with connNum.
     */
    private int timeout = 5;
    private int connNum = 30;
    private String sysID,appID;
	/**
	 * @name 密钥加解密服务E150
	 */
	public TUnionTransInfo unionAPIServiceE150(int mode,	 String keyName,
			 String keyValue, 
			 int algorithmID,
			 int fillMode,
			 int dataType,
			 String data) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		// A negative int means "leave this field out of the body", not "send -1". The same rule
		// holds for algorithmID, fillMode and dataType below, so callers pass -1 to omit a field.
		if(mode>=0) b.setMode(mode+"");
		if(keyName!=null && !"".equals(keyName)) {
			b.setKeyName(keyName);
		}else {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// keyValue is required only when mode is 2. In any other mode it is ignored, even if the
		// caller supplies it.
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
			// Only the long-connection path prints the remark on failure; the short path returns
			// silently. Either way the caller gets the same transInfo.
			if(transInfo.getIsSuccess()==0) {
				System.out.println("================="+transInfo.getResponseRemark());
			}
		}
		//返回结果
		return transInfo;
	}
	/**
	 * Same checks as E150, plus a mac that must not be empty. The mac is checked last, so an empty
	 * data is reported before an empty mac.
	 */
	public TUnionTransInfo unionAPIServiceE151(int mode,
			 String keyName,
			 String keyValue,
			 int algorithmID,
			 int fillMode,
			 int dataType,
			 String data,
			 String mac) {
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
	/**
	 * Both key names are checked before either key value. With mode 2, an empty keyName2 is
	 * reported ahead of an empty keyValue1.
	 */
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
	 * Unlike E150, dataType here is a String and is set as given, null included, with no check for
	 * empty.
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
		// The IV goes into the body only when algorithmID is above 0, and it is not checked. An
		// empty or null iv is passed through, and with algorithmID 0 or negative any iv is
		// dropped.
		if(algorithmID>0) {
			b.setIv(iv);
		}
		// format is always sent, even when negative; only the int fields above use the
		// negative-means-omit rule.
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
		// exportFlag accepts exactly 0 or 1. Any other value is rejected rather than omitted.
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
		// Same IV rule as E160: it is sent only for algorithmID above 0 and is not checked.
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
		// A negative dataLen is left out of the body. It is not compared with the length of data.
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
		// Accepted values are 0 to 3; anything else is rejected before the IV check is reached.
		if(algorithmID==0 || algorithmID==1 || algorithmID==2 || algorithmID==3) {
			b.setAlgorithmID(algorithmID+"") ;
		}else {
			transInfo.setLog("algorithmID必须为0或1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// Because of the check above, an IV is required exactly when algorithmID is 1, 2 or 3. For
		// 0 it is neither checked nor sent.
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
		// Only keyName is checked here. dataFillMode is always sent as text, negatives included,
		// and hashID, userID and data are set as given, null or empty included.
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
		// mode 1 needs keyName and mode 2 needs pkValue and algorithmID. Any other mode, negative
		// included, checks neither and sends no key material, so the request then carries only the
		// remaining fields.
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
		// These fields and sign are set unchecked; only data is required in every mode.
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
		TUnionTransInfo transInfo = new TUnionTransInfo();
		//组包体
		body b = new body();
		if(mode>=0) b.setMode(mode+"");
		// mode 1 needs keyName and mode 2 needs pkValue and algorithmID; other modes skip both
		// checks.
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
			// The comparison is exact and case-sensitive, so only "RSA" attaches pkExponent, and
			// it is attached unchecked. With any other algorithmID the exponent is dropped.
			if("RSA".equals(algorithmID))
			{
				b.setPkExponent(pkExponent);
			}
		}
		b.setDataFillMode(dataFillMode);
		// plainData is the only field required in every mode, and it is checked after the
		// mode-specific ones.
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
}

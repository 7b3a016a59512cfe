/*
 * Sends requests for a family of numbered services (E152 through E202) to one or more servers, one
 * public method per service code. Each method checks its arguments in a fixed order and copies the
 * accepted values into a fresh body. On the first failed check it returns a TUnionTransInfo
 * carrying a log text, isSuccess 0 and errCodeParameter, and nothing is sent. Once every check
 * passes, it writes its service code into the shared header h, builds a CommWithServer from the
 * current connection fields, and returns what the short- or long-connection call gives back. Every
 * method is synchronized on the instance, so one call's service code on h stays in place until
 * that call's send returns.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {
	/**
	 * Every method reuses this one header and overwrites only its service code, so any other
	 * header state carries over from call to call.
	 */
	private head h = new head();
	/**
	 * Both lists are handed as they stand, with timeout and connNum, to a new CommWithServer on
	 * every successful call.
	 */
	private List<String> ipList;//服务器IP数组; 成员顺序与字段"服务器端口"一一对应
	private List<Integer> portList;//服务器端口数组; 成员顺序与字段"服务器IP"一一对应
	private int timeout = 5;//接收报文超时时间
	private int connNum = 30;//服务器线程连接数
	/**
	 * Only 0 selects UnionBitCommWithServerShortConn; any other value, not just 1, selects the
	 * long-connection call.
	 */
	private int longOrShortConn = 0;//0-短连接、1-长连接；默认是短连接

	/**
	 * 服务接口E152<br>
	 * @param mode
	 * @param keyName1
	 * @param keyValue1
	 * @param keyName2
	 * @param keyValue2
	 * @param algorithmID
	 * @param fillMode
	 * @param dataType
	 * @param data
	 * @param mac
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE152(int mode, String keyName1, String keyValue1, String keyName2, String keyValue2, int algorithmID, int fillMode, int dataType, String data, String mac){
		// This object is returned unchanged on a parameter failure; on the send path it is
		// replaced by whatever the communication call returns.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// A negative mode leaves mode unset in the body; the same negative-means-omit rule applies
		// below to algorithmID, fillMode and dataType, e.g. fillMode -1 sends no fill mode at all.
		if(mode >= 0){
			reqBody.setMode(String.valueOf(mode));
		}
		// keyName1 is checked before keyName2, so when both are empty only keyName1 is reported in
		// the log.
		if(null == keyName1 || "".equals(keyName1)){
			 //发送数据 keyName1为空
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName1(keyName1);
		if(null == keyName2 || "".equals(keyName2)){
			 //发送数据 keyName2为空
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName2(keyName2);
		// Key values are demanded and copied only when mode is exactly 2; for mode 1 or a negative
		// mode, keyValue1 and keyValue2 are ignored even when supplied.
		if(mode == 2){
			if(null == keyValue1 || "".equals(keyValue1)){
				 //发送数据 keyValue1为空
				transInfo.setLog("keyValue1为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyValue1(keyValue1);
			if(null == keyValue2 || "".equals(keyValue2)){
				 //发送数据 keyValue2为空
				transInfo.setLog("keyValue2为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyValue2(keyValue2);
		}
		
		if(algorithmID >= 0){
			reqBody.setAlgorithmID(String.valueOf(algorithmID));
		}
		
		if(fillMode >= 0){
			reqBody.setFillMode(String.valueOf(fillMode));
		}
		
		if(dataType >= 0){
			reqBody.setDataType(String.valueOf(dataType));
		}
		
		// data and mac are checked only after the key fields and optional numbers have been
		// handled, so an earlier key failure is the one reported even if data or mac is also
		// empty.
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setData(data);
		
		if(null == mac || mac.equals("")){
			 //发送数据 mac为空
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setMac(mac);
		
		// The service code is written only after every check passes, so a rejected call leaves h
		// holding the previous call's code.
		h.setServiceCode("E152");
		

		// The communicator is built anew on each call from the current fields, so a changed list,
		// timeout or connNum takes effect on the next call.
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		// Example: with the default longOrShortConn of 0 the short-connection path runs; a value
		// of 1, or -1, runs the long-connection path.
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		

		return transInfo;
	}

	/**
	 * 服务接口E160<br>
	 * 服务功能：对称加密<br>
	 * @param mode
	 * @param keyName
	 * @param keyValue
	 * @param algorithmID
	 * @param data
	 * @param iv
	 * @param format
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE160(int mode, String keyName, String keyValue, int algorithmID, String data, String iv, int format){
		// Checks run in order mode, keyName, keyValue (mode 2 only), algorithmID, data, then iv
		// and format; the first failure ends the call.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		if(mode >= 0){
			reqBody.setMode(String.valueOf(mode));
		}
		if(null == keyName || "".equals(keyName)){
			 //发送数据 keyName为空
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName(keyName);
		// keyValue is required and sent only for mode 2; for any other mode the key is identified
		// by keyName alone.
		if(mode == 2){
			if(null == keyValue || "".equals(keyValue)){
				 //发送数据 keyValue为空
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyValue(keyValue);
		}
		
		if(algorithmID >= 0){
			reqBody.setAlgorithmID(String.valueOf(algorithmID));
		}
		
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		reqBody.setData(data);
		
		if(algorithmID == 1){//仅算法1需要IV
			// iv is copied without a null or empty check, so algorithm 1 with a null iv still
			// reaches the send.
			reqBody.setIv(iv);
		}
		// format is sent even when negative, unlike mode and algorithmID: format -1 becomes the
		// string "-1".
		reqBody.setFormat(String.valueOf(format));
		h.setServiceCode("E160");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		
		return transInfo;
	}
	
	
	/**
	 * 服务接口E161<br>
	 * 服务功能：对称解密<br>
	 * @param mode
	 * @param keyName
	 * @param keyValue
	 * @param algorithmID
	 * @param data
	 * @param iv
	 * @param format
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE161(int mode, String keyName, String keyValue, int algorithmID, String data, String iv, int format){
		// Validation here follows E160 step for step, including the algorithm-1-only iv and the
		// unconditional format; only the service code written to h differs.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		if(mode >= 0){
			reqBody.setMode(String.valueOf(mode));
		}
		if(null == keyName || "".equals(keyName)){
			 //发送数据 keyName为空
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName(keyName);
		if(mode == 2){
			if(null == keyValue || "".equals(keyValue)){
				 //发送数据 keyValue为空
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyValue(keyValue);
		}
		
		if(algorithmID >= 0){
			reqBody.setAlgorithmID(String.valueOf(algorithmID));
		}
		
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setData(data);
		
		// For any algorithmID other than 1, including a negative one that was omitted above, iv is
		// dropped.
		if(algorithmID == 1){//仅算法1需要IV
			reqBody.setIv(iv);
		}
		reqBody.setFormat(String.valueOf(format));
		h.setServiceCode("E161");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		

		return transInfo;
	}
	
	/**
	 * 服务接口E162<br>
	 * 服务功能：生成MAC<br>
	 * @param keyName
	 * @param dataLen
	 * @param data
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE162(String keyName, int dataLen, String data){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// Only keyName and data are validated; a missing key name is reported before a missing
		// data value.
		if(null == keyName || "".equals(keyName)){
			 //发送数据 keyName为空
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName(keyName);
		
		// dataLen is not compared with data's length; a negative value is omitted, e.g. dataLen -1
		// sends only keyName and data.
		if(dataLen >= 0){
			reqBody.setDataLen(String.valueOf(dataLen));
		}
		
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setData(data);
		
		h.setServiceCode("E162");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		


		return transInfo;
	}
	
	/**
	 * 服务接口E170<br>
	 * 服务功能：生成数字签名<br>
	 * @param keyName
	 * @param dataFillMode
	 * @param hashID
	 * @param userID
	 * @param data
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE170(String keyName, int dataFillMode, String hashID, String userID, String data){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// Only keyName is validated here; hashID, userID and data are copied as given, so null
		// values go into the body as null, and dataFillMode is always sent, e.g. 0 as "0".
		if(null == keyName || "".equals(keyName)){
			 //发送数据 keyName为空
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setKeyName(keyName);
		reqBody.setDataFillMode(String.valueOf(dataFillMode));
		reqBody.setHashID(hashID);
		reqBody.setUserID(userID);
		reqBody.setData(data);
		
		h.setServiceCode("E170");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		
		
		return transInfo;
	}
	
	/**
	 * 服务接口E171<br>
	 * 服务功能：验证数字签名<br>
	 * @param mode
	 * @param keyName
	 * @param pkValue
	 * @param algorithmID
	 * @param dataFillMode
	 * @param hashID
	 * @param userID
	 * @param data
	 * @param sign
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE171(int mode, String keyName, String pkValue, String algorithmID, String dataFillMode, String hashID, String userID, String data, String sign){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		// A negative mode is omitted from the body, yet the key checks below still compare it
		// against 1 and 2.
		if(mode >= 0){
			reqBody.setMode(String.valueOf(mode));
		}
		// mode chooses how the key is named: 1 requires keyName, 2 requires pkValue and then
		// algorithmID; for any other mode neither block runs and no key field is set, but data is
		// still required.
		if(mode == 1){
			if(null == keyName || "".equals(keyName)){
				 //发送数据 keyName为空
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyName(keyName);
		}
		if(mode == 2){
			if(null == pkValue || "".equals(pkValue)){
				 //发送数据 pkValue为空
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setPkValue(pkValue);
			
			if(null == algorithmID || "".equals(algorithmID)){
				 //发送数据 algorithmID为空
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setAlgorithmID(algorithmID);
		}
		// dataFillMode, hashID and userID are copied without checks, so empty or null strings pass
		// through unchanged.
		reqBody.setDataFillMode(dataFillMode);
		reqBody.setHashID(hashID);
		reqBody.setUserID(userID);
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setData(data);
		// sign is not checked; a null or empty signature is still placed into the request.
		reqBody.setSign(sign);
		
		h.setServiceCode("E171");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		

		
		return transInfo;
	}

	/**
	 * 服务接口E172<br>
	 * 服务功能：非对称加密<br>
	 * @param mode
	 * @param keyName
	 * @param pkValue
	 * @param algorithmID
	 * @param pkExponent
	 * @param dataFillMode
	 * @param plainData
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE172(int mode, String keyName, String pkValue, String algorithmID, String pkExponent, String dataFillMode, String plainData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		if(mode >= 0){
			reqBody.setMode(String.valueOf(mode));
		}
		// Same key-selection rule as E171: mode 1 needs keyName, mode 2 needs pkValue and
		// algorithmID, and other modes set no key field.
		if(mode == 1){
			if(null == keyName || "".equals(keyName)){
				 //发送数据 keyName为空
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setKeyName(keyName);
		}
		if(mode == 2){
			if(null == pkValue || "".equals(pkValue)){
				 //发送数据 pkValue为空
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setPkValue(pkValue);
			if(null == algorithmID || "".equals(algorithmID)){
				 //发送数据 algorithmID为空
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			reqBody.setAlgorithmID(algorithmID);
			
			// The exponent is copied only when algorithmID equals "RSA" exactly, so "rsa" or any
			// other ID leaves pkExponent unset, and pkExponent itself is never checked.
			if("RSA".equals(algorithmID)){
				reqBody.setPkExponent(pkExponent);
			}
		}
		// dataFillMode is copied unchecked here, while plainData must be non-empty.
		reqBody.setDataFillMode(dataFillMode);
		if(null == plainData || "".equals(plainData)){
			 //发送数据 plainData为空
			transInfo.setLog("plainData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setPlainData(plainData);
		
		h.setServiceCode("E172");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		
		
		return transInfo;
	}

	/**
	 * 服务接口E173<br>
	 * 服务功能：非对称解密<br>
	 * @param keyName
	 * @param cipherDataLen
	 * @param vkIndex
	 * @param algorithmID
	 * @param dataFillMode
	 * @param cipherData
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE173(String keyName, String cipherDataLen, int vkIndex, String algorithmID, String dataFillMode, String cipherData){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// An empty keyName is not an error in this method: vkIndex is then sent even when
		// negative, e.g. -1 as "-1", and algorithmID is copied unchecked; when keyName is present,
		// both are ignored.
		if(null == keyName || "".equals(keyName)){
			 //keyName为空时改用vkIndex与algorithmID
			reqBody.setVkIndex(String.valueOf(vkIndex));
			reqBody.setAlgorithmID(algorithmID);
		}else{
			reqBody.setKeyName(keyName);
		}
		// Unlike E171 and E172, dataFillMode is mandatory here and is checked before the cipher
		// fields.
		if(null == dataFillMode || "".equals(dataFillMode)){
			 //发送数据 dataFillMode为空
			transInfo.setLog("dataFillMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setDataFillMode(dataFillMode);
		// Whatever UnionUtil.isNum rejects counts as a parameter error; the length is checked
		// before cipherData, so a bad length is reported even when cipherData is also empty.
		if(!(UnionUtil.isNum(cipherDataLen))){
			 //发送数据 cipListherDataLen不全为数字
			transInfo.setLog("cipListherDataLen不全为数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setCipherDataLen(cipherDataLen);
		if(null == cipherData || "".equals(cipherData)){
			 //发送数据 cipListherData为空
			transInfo.setLog("cipListherData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setCipherData(cipherData);
		
		h.setServiceCode("E173");
		
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		

		
		return transInfo;
	}

	/**
	 * 服务接口E180<br>
	 * 服务功能：计算HASH/HMAC<br>
	 * @param data
	 * @param dataType
	 * @param hashID
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE180(String data, int dataType, int hashID){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// data is checked first, then dataType must be 1 or 2, then hashID must be 1 to 4; e.g.
		// dataType 2 with hashID 5 is rejected on the hash check before anything is sent.
		if(null == data || data.equals("")){
			 //发送数据 data为空
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setData(data);
		// Both numeric fields are range-checked instead of using the negative-means-omit rule of
		// other methods, so a negative value here is rejected rather than dropped.
		if(dataType != 1 && dataType != 2){
			 //发送数据 dataType非法
			transInfo.setLog("dataType非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setDataType(String.valueOf(dataType));
		if(hashID != 1 && hashID != 2 && hashID != 3 && hashID != 4){
			 //发送数据 hashID非法
			transInfo.setLog("hashID非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setHashID(String.valueOf(hashID));
		
		h.setServiceCode("E180");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		
		
		return transInfo;
	}
	
	/**
	 * 服务接口E201<br>
	 * 服务功能：密码转加密<br>
	 * @param pkKeyName
	 * @param zpkKeyName
	 * @param accNo
	 * @param pinByPK
	 * @param format
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE201(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, int format){
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();
		
		// All four string arguments are required and checked in argument order; the first empty
		// one names the failure.
		if(null == pkKeyName || pkKeyName.equals("")){
			//发送数据 pkKeyName为空
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setPkKeyName(pkKeyName);
		if(null == zpkKeyName || zpkKeyName.equals("")){
			//发送数据 zpkKeyName为空
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setZpkKeyName(zpkKeyName);
		if(null == accNo || accNo.equals("")){
			//发送数据 accNo为空
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setAccNo(accNo);
		if(null == pinByPK || pinByPK.equals("")){
			//发送数据 pinByPK为空
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setPinByPK(pinByPK);
		
		// format is sent as its decimal string with no range check, e.g. 1 as "1" and -1 as "-1".
		reqBody.setFormat(String.valueOf(format));
		
		h.setServiceCode("E201");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}
		

		return transInfo;
	}
	
	/**
	 * 服务接口E202<br>
	 * 服务功能：密码转加密<br>
	 * @param pkKeyName
	 * @param zpkKeyName
	 * @param accNo
	 * @param pinByPK
	 * @param format
	 * @return TUnionTransInfo
	 */
	public synchronized TUnionTransInfo unionAPIServiceE202(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, String format){
		// Checks match E201 one for one, but format arrives as a String and is copied unchanged,
		// so a null or empty format still goes into the body.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body reqBody = new body();

		if(null == pkKeyName || pkKeyName.equals("")){
			//发送数据 pkKeyName为空
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setPkKeyName(pkKeyName);
		
		if(null == zpkKeyName || zpkKeyName.equals("")){
			//发送数据 zpkKeyName为空
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setZpkKeyName(zpkKeyName);
		
		if(null == accNo || accNo.equals("")){
			//发送数据 accNo为空
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setAccNo(accNo);
		
		if(null == pinByPK || pinByPK.equals("")){
			//发送数据 pinByPK为空
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		reqBody.setPinByPK(pinByPK);
		
		reqBody.setFormat(format);
		
		// As in every method, the service code is written only once validation has passed, just
		// before the communicator is built.
		h.setServiceCode("E202");
		

		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		
		if(longOrShortConn == 0){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h,reqBody);
		}else{
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h,reqBody);
		}

		
		return transInfo;
	}
	
	
}

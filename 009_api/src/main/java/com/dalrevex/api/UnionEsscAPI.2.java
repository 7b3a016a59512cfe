/*
 * Each public method validates its arguments, copies them as strings into a fresh body, stamps the
 * shared head with a service code, and sends head and body through a new CommWithServer built from
 * this instance's server lists, timeout and connection count. When a check fails, the method
 * returns a TUnionTransInfo with isSuccess 0, response code errCodeParameter and a log message,
 * and the server is never contacted. Otherwise the caller gets whatever TUnionTransInfo the short-
 * or long-connection send returns, chosen by longOrShortConn. All senders are synchronized because
 * they write the service code into the one shared head object.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {
	
	/**
	 * Server addresses, handed as-is with portList to every CommWithServer this class builds.
	 */
	private  List<String> ipList;
	
	/**
	 * Ports handed to CommWithServer together with ipList on each request.
	 */
	private  List<Integer> portList;	
	
	/**
	 * Passed as the timeout argument to each new CommWithServer, which decides how it is applied.
	 */
	private int timeout=5;
	
	/**
	 * Passed as the fourth CommWithServer constructor argument on every request.
	 */
	private int connNum=30;
	
	/**
	 * Only 0 selects the short-connection send; any other value, not just 1, selects the
	 * long-connection send.
	 */
	private int longOrShortConn=0;//0:短链接    1：长连接	
	
	/**
	 * One head shared by every request. Each method overwrites its service code just before
	 * sending, so the methods are synchronized to keep two calls from interleaving on it.
	 */
	private head h=new head();	
	
	
	/**
	 * 接口编号：E118
	 */
	public synchronized TUnionTransInfo unionAPIServiceE118(int mode, String keyName, String algorithmID, int keyLen,
			String keyType, String hsmIP, int numOfComponent, String formatName, int appendPrintNum,
			String[] appendPrintParam) {
		// Checks run in a fixed order and the first failure returns. Body fields already set are
		// discarded with the local body.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		// Only negative modes are rejected here. Zero and every positive value pass.
		if (mode<0) {
			transInfo.setLog("mode小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setMode(mode+"");
		// Only modes 0 and 3 require and send algorithmID and keyLen. For example, mode 1 skips
		// straight to the hsmIP check and leaves both fields unset.
		if (mode==0 || mode==3) {
			if (algorithmID==null || algorithmID.equals("")) {
				transInfo.setLog("algorithmID为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			bodyValue.setAlgorithmID(algorithmID);
			// A keyLen of 0 passes this check and is sent as "0".
			if (keyLen<0) {
				transInfo.setLog("keyLen小于0");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			bodyValue.setKeyLen(keyLen+"");	
			// keyType is required and sent only for mode 0. Mode 3 sends algorithmID and keyLen
			// without a keyType.
			if (mode==0) {
				if (keyType==null || keyType.equals("")) {
					transInfo.setLog("keyType为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
				bodyValue.setKeyType(keyType);
			}
		}
		if (hsmIP==null || hsmIP.equals("")) {
			transInfo.setLog("hsmIP为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setHsmIP(hsmIP);
		// Both bounds are exclusive, so only 2 through 9 pass. For example, 1 and 10 are rejected,
		// while 2 and 9 are sent.
		if (!(1<numOfComponent && numOfComponent<10)) {
			transInfo.setLog("numOfComponent错误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setNumOfComponent(numOfComponent+"");
		if (formatName==null || formatName.equals("")) {
			transInfo.setLog("formatName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setFormatName(formatName);
		
		/**
		 *	暂时不传额外打印信息
		 */
		bodyValue.setAppendPrintNum("0");
					
		// The service code is set immediately before sending, so the shared head carries this
		// call's code.
		h.setServiceCode("E118");
		// A new communicator is created for each call from the current field values.
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		// The result of the send replaces the local transInfo, so the caller receives the
		// server-side outcome.
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;
	}
	
	/**
	 * 接口编号：E119
	 */
	public synchronized TUnionTransInfo unionAPIServiceE119(String keyName, int mode) {
		// keyName is the only required argument. mode is sent only when positive, so 0 or a
		// negative value is silently omitted rather than rejected.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		if (mode>0) {		
			bodyValue.setMode(mode+"");
		}
		h.setServiceCode("E119");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;
	}
	
	
	
	/**
	 * 接口编号：E120
	 */
	public synchronized TUnionTransInfo unionAPIServiceE120(String keyName, String keyGroup, String algorithmID, String keyType,
            int pkExponent, int keyLen, int updateKeyFlag, int vkStoreLocation, String hsmGroupID,
            String vkIndex, int oldVersionKeyIsUsed, int mode, int inputFlag,
            int outputFlag,int exportListFlag, int effectiveDays, int enabled, int activeDate,
            String keyApplyPlatform, String keyDistributePlatform) {
		// Validation order is keyName, algorithmID, keyGroup, keyType, then keyLen. The first
		// empty or invalid value decides the log message.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		
		if (keyName==null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		if (algorithmID==null || algorithmID.equals("")) {
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setAlgorithmID(algorithmID);
		if (keyGroup==null || keyGroup.equals("")) {
			transInfo.setLog("keyGroup为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyGroup(keyGroup);		
		// pkExponent is sent only when algorithmID equals "RSA" ignoring case, so "rsa" also
		// includes it. Any other algorithm drops the value.
		if(algorithmID.equalsIgnoreCase("RSA")) {
			bodyValue.setPkExponent(pkExponent+"");
		}
		if (keyType==null || keyType.equals("")) {
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyType(keyType);
		// Unlike E118, zero is rejected here as well, so keyLen must be at least 1.
		if (keyLen<=0) {
			transInfo.setLog("keyLen小于零");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyLen(keyLen+"");
		// These numeric flags go out unchecked and are turned into text by concatenation. For
		// example, an updateKeyFlag of -1 becomes "-1".
		bodyValue.setUpdateKeyFlag(updateKeyFlag+"");		

		bodyValue.setVkStoreLocation(vkStoreLocation+"");

		/**
		 * VK存储位置为1或2时填写
		 */
		if (vkStoreLocation==1 || vkStoreLocation ==2) {
			// hsmGroupID and vkIndex are copied without checks, only when vkStoreLocation is 1 or
			// 2. Any other location omits them.
			bodyValue.setHsmGroupID(hsmGroupID);
			bodyValue.setVkIndex(vkIndex);
		}

		bodyValue.setOldVersionKeyIsUsed(oldVersionKeyIsUsed+"");
		bodyValue.setInputFlag(inputFlag+"");
		bodyValue.setOutputFlag(outputFlag+"");
		bodyValue.setEffectiveDays(effectiveDays+"");
		bodyValue.setEnabled(enabled+"");

		// activeDate is sent only when enabled is 2. A value of 0 or less is replaced by
		// UnionUtil.nowTime(), and a positive value is sent as its decimal text.
		if (enabled==2) { 
			if (activeDate<=0) { 
				//若缺省为当时的时间
				String nowTime = UnionUtil.nowTime();
				bodyValue.setActiveDate(nowTime);
			}else { 
				bodyValue.setActiveDate(activeDate+"");
			}
		}
		// The platform strings are copied as given, including null or empty.
		bodyValue.setKeyApplyPlatform(keyApplyPlatform);
		bodyValue.setKeyDistributePlatform(keyDistributePlatform);
		// mode is set last and unconditionally, including zero or negative values.
		bodyValue.setMode(mode+"");
		
		h.setServiceCode("E120");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;
	}
	
	
	
	/**
	 * 接口编号：E121
	 */
	public synchronized TUnionTransInfo unionAPIServiceE121(String keyName, String mode,int exportListFlag, int activeDate) {
		// mode arrives as a String and is copied into the body without any check.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		bodyValue.setMode(mode);
		// Any exportListFlag of 0 or more is stored in the body's exportFlag field. A negative
		// value leaves it unset.
		if (exportListFlag>=0) {
			bodyValue.setExportFlag(exportListFlag+"");
		}
		// activeDate is included only when positive, so 0 means "not supplied".
		if (activeDate>0) {
			bodyValue.setActiveDate(activeDate+"");
		}
		h.setServiceCode("E121");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	
	/**
	 * 接口编号：E122
	 */
	public synchronized TUnionTransInfo unionAPIServiceE122(String keyName, String format, String pkValue, int activeDate) {
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		// format is optional: null or empty omits it. Otherwise it must be exactly "1" or "2", so
		// "3" or " 1" returns a parameter error.
		if (format!=null && !format.equals("")) {
			if ("1".equals(format)||"2".equals(format)) {
				bodyValue.setFormat(format+"");
			}
			else {
				transInfo.setLog("format不是1或2");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
		}
		// pkValue is required and is checked only after format passes.
		if (pkValue==null || pkValue.equals("")) {
			transInfo.setLog("pkValue为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setPkValue(pkValue);
		// As in E121, a non-positive activeDate is left out of the body.
		if (activeDate>0) {
			bodyValue.setActiveDate(activeDate+"");
		}
		
		h.setServiceCode("E122");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	/**
	 * 接口编号：E123
	 */
	public synchronized TUnionTransInfo unionAPIServiceE123(String keyName) {
		// keyName, rejected when null or empty, is the only body field sent for this service code.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);		
		h.setServiceCode("E123");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	/**
	 * 接口编号：E124
	 */
	public synchronized TUnionTransInfo unionAPIServiceE124(String keyName, int mode) {
		// Same shape as E119: keyName is required, and mode is sent only when greater than 0.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		if (mode>0) {
			bodyValue.setMode(mode+"");
		}
		h.setServiceCode("E124");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	/**
	 * 接口编号：E125
	 */
	public synchronized TUnionTransInfo unionAPIServiceE125(String keyName, int mode) {
		// Same shape as E124: an empty keyName fails, and a non-positive mode is left out of the
		// body.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		if (mode>0) {
			bodyValue.setMode(mode+"");
		}
		h.setServiceCode("E125");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	

	
	
    /**
	 * 接口编号：E126
	 */
	public synchronized TUnionTransInfo unionAPIServiceE126(String keyName) {
		// Sends only keyName. Null or empty is rejected before the head is touched.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		
		h.setServiceCode("E126");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	
	
	/**
	 * 接口编号：E127
	 */
	public synchronized TUnionTransInfo unionAPIServiceE127(String keyName) {
		// Like E126, the request carries keyName alone under its own service code.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		
		h.setServiceCode("E127");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	
	
	/**
	 * 接口编号：E130
	 */
	public synchronized TUnionTransInfo unionAPIServiceE130(int pinLen, String accNo, int mode, String pinOffset, String keyName) {
		// pinLen must be positive. Zero also takes the error branch despite the log text.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (pinLen>0) {
			bodyValue.setPinLen(pinLen+"");
		}
		else {
			transInfo.setLog("pinLen小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		// accNo must satisfy UnionUtil.isNum. keyName is never validated in this method.
		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setAccNo(accNo);
		bodyValue.setMode(mode+"");
		// pinOffset and keyName are copied only for mode 2. Other modes send neither, even when
		// the caller provides them.
		if (mode==2) {
			bodyValue.setPinOffset(pinOffset);
			bodyValue.setKeyName(keyName);
		}
		h.setServiceCode("E130");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	/**
	 * 接口编号：E131
	 */
	public synchronized TUnionTransInfo unionAPIServiceE131(String keyName, int protectFlag, String pinBlock, String keyNameOfZPK,
			String accNo) {
		// keyName is the only string checked for emptiness. protectFlag and pinBlock are copied as
		// given.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		bodyValue.setProtectFlag(protectFlag+"");
		bodyValue.setPinBlock(pinBlock);
		// keyNameOfZPK is sent only when protectFlag is 2.
		if (protectFlag==2) {
			bodyValue.setKeyNameOfZPK(keyNameOfZPK);
		}
		// accNo is checked after the other fields are filled, and a failure discards them.
		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setAccNo(accNo);
		h.setServiceCode("E131");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
	
	
	
	
	/**
	 * 接口编号：E132
	 */
	public synchronized TUnionTransInfo unionAPIServiceE132(String keyName, String pinBlock, int minPinLen, int protectFlag,
			String keyNameOfZPK, String accNo, int checkFlag, String checkData1) {
		// Both keyName and pinBlock must be non-empty before the optional fields are considered.
		TUnionTransInfo transInfo=new TUnionTransInfo();
		body bodyValue=new body();
		if (keyName==null ||keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setKeyName(keyName);
		if (pinBlock==null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setPinBlock(pinBlock);
		// minPinLen and protectFlag are sent only when positive, so 0 omits them.
		if (minPinLen>0) {
			bodyValue.setMinPinLen(minPinLen+"");
		}
		if (protectFlag>0) {
			bodyValue.setProtectFlag(protectFlag+"");	
		}
		// With protectFlag 2, the earlier positive check has already sent the flag, and this step
		// adds keyNameOfZPK.
		if (protectFlag==2) {
			bodyValue.setKeyNameOfZPK(keyNameOfZPK);			
		}
		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		bodyValue.setAccNo(accNo);
		// checkFlag is always sent. checkData1 accompanies it only when checkFlag is 1.
		bodyValue.setCheckFlag(checkFlag+"");
		if (checkFlag==1) {
			bodyValue.setCheckData1(checkData1);		
		}		
		h.setServiceCode("E132");
		CommWithServer commInfo=new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn==0) {
			transInfo=commInfo.UnionBitCommWithServerShortConn(h,bodyValue);
		}
		else {
			transInfo=commInfo.UnionBitCommWithServerLongConn(h,bodyValue);
		}
		return transInfo;		
	}
}

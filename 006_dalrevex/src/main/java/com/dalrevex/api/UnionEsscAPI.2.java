package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {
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
	 * This method checks the inputs, fills the body in a fixed order and sends service E118. Any
	 * input that fails a check returns at once with isSuccess 0 and errCodeParameter, and nothing
	 * is sent.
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
		
		// A negative mode fails before the mode-dependent checks, so a call with a bad mode never
		// reaches the algorithmID or keyLen checks.
		if(mode<0){
			t.setLog("mode小于0");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setMode(new StringBuilder().append(mode).toString());
		// algorithmID and keyLen are checked and sent only for modes 0 and 3, and keyType only for
		// mode 0; for other modes they are ignored even when supplied.
		if(mode == 0 || mode == 3){
			if(algorithmID==null || algorithmID.equals("")){
				t.setLog("algorithmID为空");
				t.setIsSuccess(0);
				t.setResponseCode(UnionErrCode.errCodeParameter);
				return t;
			}
			b.setAlgorithmID(algorithmID);
			// A keyLen of 0 passes here, while E120 rejects it.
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
		
		if(hsmIP==null || hsmIP.equals("")){
			t.setLog("hsmIP为空");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setHsmIP(hsmIP);
		
		// numOfComponent must lie strictly between 1 and 10, so only 2 through 9 pass; 1 and 10
		// are both rejected.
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
		
		// appendPrintNum and appendPrintParam are ignored; the request always carries "0" here.
		b.setAppendPrintNum("0");
		
		// This local head shadows the field h, so the field is never sent; only sysID, appID and
		// the service code set here go out.
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("E118");
		// A new CommWithServer is built on every call from the current ipList, portList, timeout
		// and connNum, so changes to these fields apply to the next request.
		CommWithServer comm = new CommWithServer(ipList,portList,timeout,connNum);
		// Any value other than 0 selects the long-connection path.
		if (longOrShortConn==0) {
			t = comm.UnionBitCommWithServerShortConn(h, b);
		}else {
			t = comm.UnionBitCommWithServerLongConn(h, b);
		}
		return t;
	}
	
	/**
	 * Service E119 needs only keyName; mode is optional.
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
		// A mode of 0 or below leaves the mode unset in the body instead of failing, so the server
		// sees no mode at all.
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
	 * exportListFlag, activeDate (unless enabled is 2), outputFlag and the other int flags are
	 * sent as decimal text without range checks; exportListFlag is never placed in the body.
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
		
		// pkExponent is sent only when algorithmID equals "RSA" in any letter case; for other
		// algorithms it is ignored.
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
		
		// Unlike E118, a keyLen of 0 is rejected here.
		if(keyLen<=0){
			t.setLog("keyLen小于零");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		b.setKeyLen(new StringBuilder().append(keyLen).toString());
		
		b.setUpdateKeyFlag(new StringBuilder().append(updateKeyFlag).toString());
		
		b.setVkStoreLocation(new StringBuilder().append(vkStoreLocation).toString());
		// hsmGroupID and vkIndex are sent only when vkStoreLocation is 1 or 2, and they are passed
		// on without any null check.
		if(vkStoreLocation==1 || vkStoreLocation==2){
			b.setHsmGroupID(hsmGroupID);
			b.setVkIndex(vkIndex);
		}
		
		b.setOldVersionKeyIsUsed(new StringBuilder().append(oldVersionKeyIsUsed).toString());
		
		b.setInputFlag(new StringBuilder().append(inputFlag).toString());
		
		b.setOutputFlag(new StringBuilder().append(outputFlag).toString());
		
		b.setEffectiveDays(new StringBuilder().append(effectiveDays).toString());
		
		b.setEnabled(new StringBuilder().append(enabled).toString());
		// activeDate is used only when enabled is 2. Then a value of 0 or below is replaced with
		// the current time, while a positive value is sent as its decimal text, for example
		// 20240101 becomes "20240101".
		if(enabled==2){
			if(activeDate <= 0){
				b.setActiveDate(UnionUtil.nowTime());
			}else{
				b.setActiveDate(new StringBuilder().append(activeDate).toString());
			}
		}
		
		b.setKeyApplyPlatform(keyApplyPlatform);
		b.setKeyDistributePlatform(keyDistributePlatform);
		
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
	 * Service E121 needs only keyName; the other fields are optional.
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

		// mode is passed through as given, including null or empty, with no check.
		b.setMode(mode);
		
		// A negative exportListFlag means the flag is left out; 0 and above are sent as the export
		// flag.
		if(exportListFlag >= 0){
			b.setExportFlag(new StringBuilder().append(exportListFlag).toString());
		}
		
		// An activeDate of 0 or below is left out of the body, so the server uses its own default.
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
	
	/**
	 * Service E122 needs keyName and pkValue.
	 */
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

		// A null or empty format is left out of the body; any other value must be exactly "1" or
		// "2".
		if(format != null && !format.equals("")){
			if(!"1".equals(format) && !"2".equals(format)){
				t.setLog("format不是1或2");
				t.setIsSuccess(0);
				t.setResponseCode(UnionErrCode.errCodeParameter);
				return t;
			}
			b.setFormat(new StringBuilder().append(format).toString());
		}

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
	 * Services E123, E126 and E127 send keyName alone.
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
	 * Service E130 needs a positive pinLen and an all-digit accNo.
	 */
	public TUnionTransInfo unionAPIServiceE130(int pinLen, String accNo, int mode, String pinOffset, String keyName){
		TUnionTransInfo t = new TUnionTransInfo();
		body b = new body();
	
		// A pinLen of 0 fails too, though the log says "less than 0".
		if(pinLen>0){
			b.setPinLen(new StringBuilder().append(pinLen).toString());
		}else{
			t.setLog("pinLen小于0");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}

		// UnionUtil.isNum decides whether accNo is accepted, so a null or empty accNo fails or
		// passes according to that method.
		if(UnionUtil.isNum(accNo)){
			b.setAccNo(accNo);	
		}else{
			t.setLog("accNo不全部是数字");
			t.setIsSuccess(0);
			t.setResponseCode(UnionErrCode.errCodeParameter);
			return t;
		}
		
		// mode is sent for any value, including negatives.
		b.setMode(new StringBuilder().append(mode).toString());
		
		// pinOffset and keyName are sent only when mode is 2, and neither is checked.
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
		
		// pinBlock is sent without a null or empty check, unlike in E132.
		b.setPinBlock(pinBlock);
		
		// keyNameOfZPK is sent only when protectFlag is 2; for other values it is dropped.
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
	 * Service E132 needs keyName, pinBlock and an all-digit accNo; the other fields are optional.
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
		
		// A minPinLen of 0 or below is left out of the body instead of failing.
		if(minPinLen>0){
			b.setMinPinLen(new StringBuilder().append(minPinLen).toString());
		}
		
		// A protectFlag of 0 or below is left out of the body, though the check for 2 below still
		// works.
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
		
		b.setCheckFlag(new StringBuilder().append(checkFlag).toString());
		
		// checkData1 is sent only when checkFlag is 1, and checkFlag itself is always sent.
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
}

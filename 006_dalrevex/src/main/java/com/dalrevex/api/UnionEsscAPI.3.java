package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

// Service methods E133 to E146: each builds a request body and head, then sends it through CommWithServer in short or long connection mode, or returns an error result for bad parameters.
public class UnionEsscAPI {
	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * Passed with connNum to a new CommWithServer built on each call; no connection object is kept
	 * between calls.
	 */
	private int timeout = 5;
	private int connNum = 30;
	private String sysID;
	private String appID;
	/**
	 * 0 selects UnionBitCommWithServerShortConn; any other value selects the long connection call
	 * in every method.
	 */
	private int longOrShortConn = 0;
	/**
	 * This field is never read: every method declares a local head h that shadows it, so each
	 * request gets a fresh head.
	 */
	private head h = new head();

	/**
	 * Validates keyName, expirationDate and accNo in that order and returns at the first failure
	 * with errCodeParameter and isSuccess 0, before any connection is made.
	 */
	public TUnionTransInfo unionAPIServiceE133(String keyName,
			String expirationDate, String serviceCode, String accNo) {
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
		// serviceCode is sent as given with no check, unlike E145 where it must be all digits.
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
	 * Returns the parameter error result at the first failed check; plainPin must be non-empty and
	 * accNo all digits.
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
		// mode is sent as its decimal string, e.g. 2 becomes "2".
		b.setMode(mode + "");
		// format and keyName are sent only in mode 2, where keyName must be non-empty; format is
		// passed through unchecked.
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
		// Same rule as E140: only mode 2 carries format and requires keyName.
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

		b.setKeyName1(keyName1);
		b.setKeyName2(keyName2);
		// accNo1 is attached only when keyName1 is non-empty, so an account number passed without
		// its key name is dropped silently.
		if (keyName1 != null && !"".equals(keyName1)) {
			b.setAccNo1(accNo1);
		}
		// Same rule for the second side: accNo2 is sent only when keyName2 is non-empty.
		if (keyName2 != null && !"".equals(keyName2)) {
			b.setAccNo2(accNo2);
		}
		b.setFormat1(format1);
		b.setFormat2(format2);
		b.setCheckFlag(checkFlag + "");
		// checkData is required only when checkFlag is 1; for any other flag it is ignored even if
		// supplied.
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
	 * Overload of E142 with the same checks, plus decimalFlag; decimalTable is required and sent
	 * only when decimalFlag is 1.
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
	 * Checks run in order pinBlock, format, accNo, keyName, mode; the first failure is returned
	 * without contacting the server.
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
		
		// Zero and negative modes are both rejected here, although the log text only mentions
		// values below 0.
		if(mode<=0){
			result.setLog("mode小于0");
			result.setIsSuccess(0);
			result.setResponseCode(UnionErrCode.errCodeParameter);
			return result;
		}
		
		b.setMode(mode+"");
		// Modes 1, 2 and 3 each add different fields; any mode above 3 passes the check but sends
		// only mode and the common fields.
		if(mode==1)
		{
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPinOffset(pinOffset);
			b.setCheckFlag(checkFlag+"");
			// checkData is sent only when checkFlag is 1 and, unlike E142, is not checked for null
			// or empty.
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
	 * Every string except the check data must be present; pinLen must also be exactly two digits.
	 */
	public TUnionTransInfo unionAPIServiceE144(String pinLen,String pinOffset,String keyName1,String keyName2,String accNo1,String accNo2,int checkFlag1,String checkData1,int checkFlag2,String checkData2)
	{
		TUnionTransInfo result = new TUnionTransInfo();
		body b = new body();
		// isNum runs before length(), so the length check only reaches values that passed isNum;
		// "06" passes, "6" and "123" fail.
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
		
		b.setCheckFlag1(checkFlag1+"");
		// checkData1 and checkData2 are sent only when their flag is 1 and are not checked for
		// empty.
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
	 * CVV, expirationDate and serviceCode must pass isNum; accNo and keyName only need to be
	 * non-empty.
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
		
		// accNo here is only checked for null or empty, not for digits as in E133.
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
	 * All five parameters must be non-empty; none is checked for content beyond that.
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
}

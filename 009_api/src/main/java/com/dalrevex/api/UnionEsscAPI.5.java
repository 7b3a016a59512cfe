/*
 * Builds request bodies for a set of numbered server services and sends each one through
 * CommWithServer, returning the TUnionTransInfo that call produces. Each public method checks its
 * arguments in a fixed order and copies each accepted value into a fresh body. On the first
 * missing or invalid required value it returns a local TUnionTransInfo with isSuccess 0, response
 * code errCodeParameter and a log naming that parameter, without contacting the server. Once all
 * checks pass it writes its service code into the shared head instance and builds a new
 * CommWithServer from the address lists, timeout and connNum fields. It then picks the short or
 * long connection call by longOrShortConn.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {
	/**
	 * Selects the transport in every method: 0 routes through UnionBitCommWithServerShortConn, and
	 * any other value routes through UnionBitCommWithServerLongConn.
	 */
	private int longOrShortConn = 0;
	/**
	 * A single head instance is reused by every request, and each method overwrites its service
	 * code just before sending. Because all methods are synchronized on this object, one call's
	 * service code cannot be replaced by another call's before its send completes.
	 */
	private head h = new head();
	/**
	 * The address lists are handed as-is to each new CommWithServer; the methods here never read
	 * or change them.
	 */
	private List<String> ipList;
	private List<Integer> portList;
	
	/**
	 * Passed unchanged as the third constructor argument of every CommWithServer built here, with
	 * connNum as the fourth.
	 */
	private int timeout = 5;
	private int connNum = 30;
	
	
	/**
	 * Requires all five strings to be non-null and non-empty, checked left to right. With pinBlock
	 * and accNo1 both empty, the log names only pinBlock, because the first failure returns at
	 * once.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE203(String pinBlock,String accNo1,String accNo2,String keyName1,
								String keyName2){
		// Returned only when a check fails; this object never reaches the server.
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		// Placeholder only: it is replaced by whatever the chosen CommWithServer call returns.
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(pinBlock != null && !pinBlock.equals("")){
			b.setPinBlock(pinBlock);
		} else {
			tUnionTransInfo.setLog("pinBlock为空");
			// 0 marks failure; every rejection path in these methods sets the same log, isSuccess
			// and errCodeParameter trio.
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(accNo1 != null && !accNo1.equals("")){
			b.setAccNo1(accNo1);
		} else {
			tUnionTransInfo.setLog("accNo1为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(accNo2 != null && !accNo2.equals("")){
			b.setAccNo2(accNo2);
		} else {
			tUnionTransInfo.setLog("accNo2为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(keyName1 != null && !keyName1.equals("")){
			b.setKeyName1(keyName1);
		} else {
			tUnionTransInfo.setLog("keyName1为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(keyName2 != null && !keyName2.equals("")){
			b.setKeyName2(keyName2);
		} else {
			tUnionTransInfo.setLog("keyName2为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// Set only after validation, so a rejected call leaves the shared head's previous service
		// code in place.
		h.setServiceCode("E203");
		// A new CommWithServer is built per request, so changes to the address lists, timeout or
		// connNum take effect on the next call.
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		// Both branches take the same head and body, and their result becomes the method's return
		// value unchanged.
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
		
	}
	
	/**
	 * Four strings are required. fillMode has no range check and is sent as its decimal text, so 1
	 * becomes "1" and -1 becomes "-1".
	 */
	public synchronized TUnionTransInfo unionAPIServiceE204(String pkKeyName,String zpkKeyName,String accNo,String pinByPK,int fillMode){
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(pkKeyName != null && !pkKeyName.equals("")){
			b.setPkKeyName(pkKeyName);
		} else {
			tUnionTransInfo.setLog("pkKeyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(zpkKeyName != null && !zpkKeyName.equals("")){
			b.setZpkKeyName(zpkKeyName);
		} else {
			tUnionTransInfo.setLog("zpkKeyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(accNo != null && !accNo.equals("")){
			b.setAccNo(accNo);
		} else {
			tUnionTransInfo.setLog("accNo为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(pinByPK != null && !pinByPK.equals("")){
			b.setPinByPK(pinByPK);
		} else {
			tUnionTransInfo.setLog("pinByPK为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		b.setFillMode(fillMode+"");
		h.setServiceCode("E204");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
	
	}
	
	/**
	 * Same argument rules and check order as the E203 method; only the service code written into
	 * the head differs.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE205(String pinBlock,String accNo1,String accNo2,String keyName1,String keyName2){
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(pinBlock != null && !pinBlock.equals("")){
			b.setPinBlock(pinBlock);
		} else {
			tUnionTransInfo.setLog("pinBlock为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(accNo1 != null && !accNo1.equals("")){
			b.setAccNo1(accNo1);
		} else {
			tUnionTransInfo.setLog("accNo1为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(accNo2 != null && !accNo2.equals("")){
			b.setAccNo2(accNo2);
		} else {
			tUnionTransInfo.setLog("accNo2为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(keyName1 != null && !keyName1.equals("")){
			b.setKeyName1(keyName1);
		} else {
			tUnionTransInfo.setLog("keyName1为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(keyName2 != null && !keyName2.equals("")){
			b.setKeyName2(keyName2);
		} else {
			tUnionTransInfo.setLog("keyName2为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		h.setServiceCode("E205");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
		
	}
	
	/**
	 * keyName, pan, atc, arqcData and arqc are required. version is optional, and iccType is sent
	 * as text without a range check.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE301(String keyName,String version,String pan,String atc,String arqcData,String arqc,int iccType){
		
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(keyName != null && !keyName.equals("")){
			b.setKeyName(keyName);
		} else {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		// An absent or empty version is not an error; the body is simply left without a version
		// being set.
		if(version != null && !"".equals(version)){
			b.setVersion(version);
		}
		
		if(pan != null && !pan.equals("")){
			b.setPan(pan);
		} else {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(atc != null && !atc.equals("")){
			b.setAtc(atc);
		} else {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(arqcData != null && !arqcData.equals("")){
			b.setArqcData(arqcData);
		} else {
			tUnionTransInfo.setLog("arqcData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(arqc != null && !arqc.equals("")){
			b.setArqc(arqc);
		} else {
			tUnionTransInfo.setLog("arqc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// iccType is set only after all string checks pass; for example, iccType 2 becomes "2".
		b.setIccType(iccType+"");
		
		h.setServiceCode("E301");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
		
	}
	
	/**
	 * Extends the E301 checks with verifyArqc and arc. The check order is keyName, pan, atc,
	 * verifyArqc, arqcData, arqc, then arc, and the first failure decides which name is logged.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE302(String keyName,String version,String pan,String atc,
												int verifyArqc,String arqcData,String arqc,int iccType,
												String arc){
		
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(keyName != null && !keyName.equals("")){
			b.setKeyName(keyName);
		} else {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(version != null && !"".equals(version)){
			b.setVersion(version);
		}
		
		if(pan != null && !pan.equals("")){
			b.setPan(pan);
		} else {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(atc != null && !atc.equals("")){
			b.setAtc(atc);
		} else {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// Only 0 and 1 are accepted, sent as "0" or "1". Any other value, such as 2 or -1, returns
		// the parameter error with a log saying verifyArqc is wrong rather than empty.
		if(verifyArqc == 0 || verifyArqc == 1){
			b.setVerifyArqc(verifyArqc+"");
		} else {
			tUnionTransInfo.setLog("verifyArqc错误");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(arqcData != null && !arqcData.equals("")){
			b.setArqcData(arqcData);
		} else {
			tUnionTransInfo.setLog("arqcData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(arqc != null && !arqc.equals("")){
			b.setArqc(arqc);
		} else {
			tUnionTransInfo.setLog("arqc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// iccType is stored before arc is checked, but a missing arc still returns before anything
		// is sent, so the partly filled body is discarded.
		b.setIccType(iccType+"");
		if(arc != null && !arc.equals("")){
			b.setArc(arc);
		} else {
			tUnionTransInfo.setLog("arc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		
		h.setServiceCode("E302");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
		
	}
		
	/**
	 * Requires keyName, pan, atc and plainData. mode and iv follow their own rules and never cause
	 * a parameter error.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE303(String keyName,String version,String pan,String atc,
												int mode,String iv,String plainData){
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		if(keyName != null && !keyName.equals("")){
			b.setKeyName(keyName);
		} else {
			tUnionTransInfo.setLog("keyName为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(version != null && !"".equals(version)){
			b.setVersion(version);
		}
		
		if(pan != null && !pan.equals("")){
			b.setPan(pan);
		} else {
			tUnionTransInfo.setLog("pan为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(atc != null && !atc.equals("")){
			b.setAtc(atc);
		} else {
			tUnionTransInfo.setLog("atc为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// A negative mode is left out of the body rather than rejected; for example, mode -1 sends
		// neither a mode nor an iv.
		if(mode >= 0){
			b.setMode(mode+"");
		}
		// iv is copied only for mode 0, with no null or empty check. For mode 1 or above it is
		// ignored even if given.
		if(mode == 0){
			b.setIv(iv);
		}
		if(plainData != null && !plainData.equals("")){
			b.setPlainData(plainData);
		} else {
			tUnionTransInfo.setLog("plainData为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		
		h.setServiceCode("E303");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
		
	}
	
	/**
	 * Same checks as the E303 method without mode and iv: keyName, pan, atc and plainData are
	 * required, and version is optional.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE304(String keyName,String version,String pan,String atc,
			String plainData){
			TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
			TUnionTransInfo tmp = new TUnionTransInfo();
			body b = new body();
			if(keyName != null && !keyName.equals("")){
				b.setKeyName(keyName);
			} else {
				tUnionTransInfo.setLog("keyName为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			}
			if(version != null && !"".equals(version)){
				b.setVersion(version);
			}
			
			if(pan != null && !pan.equals("")){
				b.setPan(pan);
			} else {
				tUnionTransInfo.setLog("pan为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			}
			if(atc != null && !atc.equals("")){
				b.setAtc(atc);
			} else {
				tUnionTransInfo.setLog("atc为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			} 
			if(plainData != null && !plainData.equals("")){
				b.setPlainData(plainData);
			} else {
				tUnionTransInfo.setLog("plainData为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			}
			
			h.setServiceCode("E304");
			CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
			if(0 == longOrShortConn){
				tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
			}else{
				tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
			}
			return tmp;
			
	}
	
	/**
	 * pix, bankID, passwd, certVersion and data are required; pfxFileName is passed through with
	 * no check.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE401(String pfxFileName,String pix,String bankID,String passwd,String certVersion,String data){
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		
		// Copied before any check, so a null or empty pfxFileName is forwarded as given.
		b.setPfxFileName(pfxFileName);
	
		if(pix != null && !pix.equals("")){
			b.setPix(pix);
		} else {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		if(bankID != null && !bankID.equals("")){
			b.setBankID(bankID);
		} else {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(passwd != null && !passwd.equals("")){
			b.setPasswd(passwd);
		} else {
			tUnionTransInfo.setLog("passwd为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(certVersion != null && !certVersion.equals("")){
			b.setCertVersion(certVersion);
		} else {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(data != null && !data.equals("")){
			b.setData(data);
		} else {
			tUnionTransInfo.setLog("data为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		
		h.setServiceCode("E401");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
	}
	
	/**
	 * p7bFileName is forwarded unchecked, pix, bankID and certVersion are required, and whether
	 * data and sign are used depends on mode.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE402(String p7bFileName,String pix,int mode,String bankID,String certVersion,String data,String sign){
		TUnionTransInfo tUnionTransInfo = new TUnionTransInfo();
		TUnionTransInfo tmp = new TUnionTransInfo();
		body b = new body();
		
		b.setP7bFileName(p7bFileName);
	
		if(pix != null && !pix.equals("")){
			b.setPix(pix);
		} else {
			tUnionTransInfo.setLog("pix为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		}
		// Negative modes are dropped from the body. They also skip the data and sign block below,
		// so mode -1 sends neither value.
		if(mode >= 0){
			b.setMode(mode+"");
		}
		if(bankID != null && !bankID.equals("")){
			b.setBankID(bankID);
		} else {
			tUnionTransInfo.setLog("bankID为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		if(certVersion != null && !certVersion.equals("")){
			b.setCertVersion(certVersion);
		} else {
			tUnionTransInfo.setLog("certVersion为空");
			tUnionTransInfo.setIsSuccess(0);
			tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return tUnionTransInfo;
		} 
		// data and sign are only required for modes 0 and 1
		if(mode == 0 || mode == 1){
			// For mode 0 or 1, data is checked before sign, so with both empty only data is
			// logged. For any other mode, such as 2, neither value is placed in the body even when
			// supplied.
			if(data != null && !data.equals("")){
				b.setData(data);
			} else {
				tUnionTransInfo.setLog("data为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			}
			if(sign != null && !sign.equals("")){
				b.setSign(sign);
			} else {
				tUnionTransInfo.setLog("sign为空");
				tUnionTransInfo.setIsSuccess(0);
				tUnionTransInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return tUnionTransInfo;
			} 
		}
		
		// Reached for every mode that was not rejected, including modes whose body carries no data
		// or sign.
		h.setServiceCode("E402");
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		if(0 == longOrShortConn){
			tmp = commWithServer.UnionBitCommWithServerShortConn(h,b);
		}else{
			tmp = commWithServer.UnionBitCommWithServerLongConn(h,b);
		}
		return tmp;
	}
	
}

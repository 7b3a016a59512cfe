/*
 * Sends key and PIN requests to a remote server: each public method checks its arguments, copies
 * them into a fresh request body and sends the body with the instance's shared header. Checks run
 * in a fixed order, and the first failure returns a TUnionTransInfo with isSuccess 0, response
 * code UnionErrCode.errCodeParameter and a log naming that argument, before any connection object
 * is made. After all checks pass, the method writes its service code into the header and builds a
 * new CommWithServer from ipList, portList, timeout and connNum. Then longOrShortConn picks the
 * short-connection or long-connection call, and that call's result is returned unchanged.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/*
 * Service methods of UnionEsscAPI that validate their arguments, fill a
 * request body and send it to the server through CommWithServer.
 */
public class UnionEsscAPI
{
	/**
	 * Connection mode for every service call: 0 selects UnionBitCommWithServerShortConn, and any
	 * other value selects UnionBitCommWithServerLongConn.
	 */
	private int longOrShortConn 				= 0;
	/**
	 * This single header is shared by all calls on the instance, and each method overwrites its
	 * service code before sending. The service methods are synchronized on this instance, so two
	 * threads sharing one UnionEsscAPI each send their own service code.
	 */
	private head h								= new head();
	/**
	 * Server addresses and ports, handed as they are to each CommWithServer built per call; the
	 * pairing of the two lists is left to CommWithServer.
	 */
	private List<String>     ipList;
	private List<Integer>    portList;
	/**
	 * Passed to CommWithServer on every call along with connNum; their meaning and units are
	 * defined by CommWithServer.
	 */
	private int timeout  = 5;
	private int connNum = 30;


	/**
	 * Requires non-empty termType and termID, checked in that order; authCode and keyPlatformID
	 * are copied into the body even when null or empty.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE701(String termType, String termID, String authCode, String keyPlatformID)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(termType == null || termType.equals(""))
		{
			u.setLog("termType为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermType(termType);
		}
		if(termID == null || termID.equals(""))
		{
			u.setLog("termID为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermID(termID);
		}
		// These two optional values need no check because the server call is reached only after
		// both required fields have passed.
		b.setAuthCode(authCode);
		b.setKeyPlatformID(keyPlatformID);
		// The shared header is touched only after validation, so a rejected call leaves it
		// unchanged and sends nothing.
		h.setServiceCode("E701");
		// A new CommWithServer is built on every call, so changes to ipList, portList, timeout or
		// connNum affect the next request.
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		// Only the value 0 means short connection; for example 1 or -1 both take the
		// long-connection path.
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * Same flow as E701 with protectKey as a third required argument; keyPlatformID stays optional
	 * and unchecked.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE702(String termType, String termID, String protectKey, String keyPlatformID)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(termType == null || termType.equals(""))
		{
			u.setLog("termType为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermType(termType);
		}
		if(termID == null || termID.equals(""))
		{
			u.setLog("termID为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermID(termID);
		}
		if(protectKey == null || protectKey.equals(""))
		{
			u.setLog("protectKey为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setProtectKey(protectKey);
		}
		b.setKeyPlatformID(keyPlatformID);
		h.setServiceCode("E702");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * Same flow as E702, except keyType is the third required argument in place of protectKey.
	 */
	public synchronized TUnionTransInfo unionAPIServiceE703(String termType, String termID, String keyType, String keyPlatformID)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(termType == null || termType.equals(""))
		{
			u.setLog("termType为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermType(termType);
		}
		if(termID == null || termID.equals(""))
		{
			u.setLog("termID为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setTermID(termID);
		}
		if(keyType == null || keyType.equals(""))
		{
			u.setLog("keyType为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setKeyType(keyType);
		}
		b.setKeyPlatformID(keyPlatformID);
		h.setServiceCode("E703");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * keyName must be non-empty, mode must be at least 1, and discreteNum must be zero or more;
	 * both numbers travel as decimal strings, so mode 3 becomes "3".
	 */
	public synchronized TUnionTransInfo unionAPIServiceE801(String keyName, int mode, int discreteNum, String discreteData, String sessionData, String data, String iv)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(keyName == null || keyName.equals(""))
		{
			u.setLog("keyName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setKeyName(keyName);
		}
		if(mode <= 0)
		{
			u.setLog("mode小于等于0");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setMode(mode+"");
		}
		// Zero passes this check; only negative counts are rejected.
		if(discreteNum < 0)
		{
			u.setLog("discreteNum错误");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setDiscreteNum(discreteNum+"");
		}
		// The remaining four strings are copied without checks, so null or empty values reach the
		// server as they are.
		b.setDiscreteData(discreteData);
		b.setSessionData(sessionData);
		b.setData(data);
		b.setIv(iv);

		h.setServiceCode("E801");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * mode chooses which key source is required: 0 needs rsaName and does not send vkValue, while
	 * 1 needs vkValue and does not send rsaName. In both modes edkName and pinByPK are required.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEH1( int mode,String fillMode, String rsaName, String edkName, String pinByPK,String vkValue)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		// Rejecting values other than 0 and 1 here means the mode branches below cover every case
		// that gets past this point.
		if(mode != 0 && mode != 1)
		{
			u.setLog("mode is not 0 or 1");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		b.setMode(mode+"");
		if(mode==0)
		{
			if(rsaName == null || rsaName.equals(""))
			{
				u.setLog("rsaName为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				b.setRsaName(rsaName);
			}
		}
		else if(mode==1)
		{
			if(vkValue == null || vkValue.equals(""))
			{
				u.setLog("vkValue为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				b.setVkValue(vkValue);
			}
		}
		// fillMode is optional and is set only when non-empty; otherwise the body keeps whatever
		// default body gives it.
		if(fillMode != null && !"".equals(fillMode)){
			b.setFillMode(fillMode);
		}
		if(edkName == null || edkName.equals(""))
		{
			u.setLog("edkName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setEdkName(edkName);
		}
		if(pinByPK == null || pinByPK.equals(""))
		{
			u.setLog("pinByPK为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinByPK(pinByPK);
		}
		h.setServiceCode("EEH1");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * All four arguments are required and are checked in parameter order, so with both accNo and
	 * pinBlock empty the log names accNo.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEH2( String zpkName, String accNo, String pinBlock, String edkName)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(zpkName == null || zpkName.equals(""))
		{
			u.setLog("zpkName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setZpkName(zpkName);
		}
		if(accNo == null || accNo.equals(""))
		{
			u.setLog("accNo为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setAccNo(accNo);
		}
		if(pinBlock == null || pinBlock.equals(""))
		{
			u.setLog("pinBlock为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinBlock(pinBlock);
		}
		if(edkName == null || edkName.equals(""))
		{
			u.setLog("edkName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setEdkName(edkName);
		}
		h.setServiceCode("EEH2");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * keyType is sent as a decimal string with no range check, while pinType must be 0 or 1.
	 * keyName, rsaName, accNo and pinByPK must be non-empty and are checked in that order after
	 * fillMode is copied.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEH3(String fillMode,int keyType, String keyName, int pinType, String rsaName, String accNo, String pinByPK)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		// Setting fillMode before the checks is harmless: a failed check discards this body, and a
		// new one is made on the next call.
		if(fillMode != null && !"".equals(fillMode)){
			b.setFillMode(fillMode);
		}
		b.setKeyType(keyType+"");
		if(keyName == null || keyName.equals(""))
		{
			u.setLog("keyName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setKeyName(keyName);
		}
		if(pinType != 0 && pinType != 1)
		{
			u.setLog("pinType is not 0 or 1");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinType(pinType+"");
		}
		if(rsaName == null || rsaName.equals(""))
		{
			u.setLog("rsaName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setRsaName(rsaName);
		}
		if(accNo == null || accNo.equals(""))
		{
			u.setLog("accNo为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setAccNo(accNo);
		}
		if(pinByPK == null || pinByPK.equals(""))
		{
			u.setLog("pinByPK为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinByPK(pinByPK);
		}
		h.setServiceCode("EEH3");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * Follows EEH1's rules: mode 0 needs rsaName, mode 1 needs vkValue, fillMode is optional, and
	 * edkName and pinByPK are required. pinOffset is also required and is checked last.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEH4(int mode, String fillMode, String rsaName,String edkName,String pinByPK, String vkValue, String pinOffset)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(mode != 0 && mode != 1)
		{
			u.setLog("mode is not 0 or 1");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		b.setMode(mode+"");
		if(mode==0)
		{
			if(rsaName == null || rsaName.equals(""))
			{
				u.setLog("rsaName为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				b.setRsaName(rsaName);
			}
		}
		else if(mode==1)
		{
			if(vkValue == null || vkValue.equals(""))
			{
				u.setLog("vkValue为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				b.setVkValue(vkValue);
			}
		}
		if(fillMode != null && !"".equals(fillMode)){
			b.setFillMode(fillMode);
		}
		if(edkName == null || edkName.equals(""))
		{
			u.setLog("edkName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setEdkName(edkName);
		}
		if(pinByPK == null || pinByPK.equals(""))
		{
			u.setLog("pinByPK为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinByPK(pinByPK);
		}
		if(pinOffset == null || pinOffset.equals(""))
		{
			u.setLog("pinOffset为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinOffset(pinOffset);
		}
		h.setServiceCode("EEH4");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * keyName, accNo and pinByZPK must be non-empty; flag is sent as a decimal string with any int
	 * value, including negatives.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEH5(String keyName, String accNo, String pinByZPK, int flag)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(keyName == null || keyName.equals(""))
		{
			u.setLog("keyName为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setKeyName(keyName);
		}
		if(accNo == null || accNo.equals(""))
		{
			u.setLog("accNo为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setAccNo(accNo);
		}
		if(pinByZPK == null || pinByZPK.equals(""))
		{
			u.setLog("pinByZPK为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPinByZPK(pinByZPK);
		}
		b.setFlag(flag+"");
		h.setServiceCode("EEH5");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum );
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
	/**
	 * A non-empty keyName takes precedence, and then vkIndex and vkValue are neither checked nor
	 * sent. mode must be 0, 1 or 2 and is sent as the algorithm ID, and pinByPK is sent as the
	 * cipher data. Only mode 0 requires and sends zpkName and accNo.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEI1(String keyName, int vkIndex, String vkValue, int mode, String pinByPK, String zpkName, String accNo)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(keyName != null && !keyName.equals(""))
		{
			b.setKeyName(keyName);
		}
		else
		{
			// Accepts vkIndex 0 through 20 or exactly 99; for example -1 and 21 are rejected,
			// while 20 and 99 pass.
			if(vkIndex < 0 || (vkIndex > 20 && vkIndex !=99))
			{
				u.setLog("vkIndex非法");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			b.setVkIndex(vkIndex+"");
			// Only index 99 requires vkValue. For 0 through 20 the line after this block still
			// copies vkValue, even when it is null or empty.
			if(vkIndex==99)
			{
				if(vkValue == null || vkValue.equals(""))
				{
					u.setLog("vkValue为空");
					u.setIsSuccess(0);
					u.setResponseCode(UnionErrCode.errCodeParameter);
					return u;
				}
			}
			b.setVkValue(vkValue);
		}
		if(mode != 0 && mode != 1 && mode !=2)
		{
			u.setLog("mode非法");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		// mode is stored as the algorithm ID, not as the body's mode field, so mode 2 is sent as
		// algorithm ID "2".
		b.setAlgorithmID(mode+"");

		if(pinByPK == null || pinByPK.equals(""))
		{
			u.setLog("pinByPK为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			// The PIN encrypted under the public key goes into the generic cipher-data field.
			b.setCipherData(pinByPK);
		}
		// For modes 1 and 2 these two arguments are ignored, even when they are non-empty.
		if(mode==0)
		{
			if(zpkName == null || zpkName.equals(""))
			{
				u.setLog("zpkName为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				// This call uses setZpkKeyName, whereas EEH2 stores its zpkName through
				// setZpkName.
				b.setZpkKeyName(zpkName);
			}
			if(accNo == null || accNo.equals(""))
			{
				u.setLog("accNo为空");
				u.setIsSuccess(0);
				u.setResponseCode(UnionErrCode.errCodeParameter);
				return u;
			}
			else
			{
				b.setAccNo(accNo);
			}
		}
		h.setServiceCode("EEI1");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}

	/**
	 * plainDataLen must be exactly 6 and plainData must be non-empty. The length only gates the
	 * call: it is not put into the body and is not compared with plainData's actual length, so
	 * length 6 with an eight-character plainData passes.
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEI2(int plainDataLen, String plainData)
	{
		TUnionTransInfo u = new TUnionTransInfo();
		body b = new body();
		if(plainDataLen!=6)
		{
			u.setLog("plainDataLen仅支持6位");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		if(plainData == null || plainData.equals(""))
		{
			u.setLog("plainData为空");
			u.setIsSuccess(0);
			u.setResponseCode(UnionErrCode.errCodeParameter);
			return u;
		}
		else
		{
			b.setPlainData(plainData);
		}
		h.setServiceCode("EEI2");
		CommWithServer c = new CommWithServer(ipList,portList, timeout, connNum);
		if(longOrShortConn == 0)
		{
			u = c.UnionBitCommWithServerShortConn(h, b);
		}
		else
		{
			u = c.UnionBitCommWithServerLongConn(h,b );
		}
		return u;
	}
}

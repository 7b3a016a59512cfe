package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

public class UnionEsscAPI {

	/**
	 * Read on every call: 0 sends each request over a short connection, any other value over a
	 * long one.
	 */
	private int longOrShortConn = 0;//长短连接标志，0：短连接，其他：长连接
	private String sysID;
	private String appID;
	
	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * Passed with ipList, portList and connNum into a new CommWithServer on every call, so changes
	 * apply to the next request.
	 */
	private int timeout = 5;
	private int connNum = 30;
	private head h = new head();
	
	/**********************************************************功能：PIN转加密**********************************************************/
	public TUnionTransInfo unionAPIServiceEEE1(String pinBlock,String keyName1,String keyName2,String accNo,int format1,int format2){
		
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
		
		// Only 1 and 2 pass; the value then goes into the body as the text "1" or "2".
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
		// The service code picks the server operation; it must agree with the body fields filled
		// in above.
		h.setServiceCode( "EEE1");
		
		//communicates with server
		CommWithServer commWithServer = new CommWithServer(ipList,portList,timeout,connNum);
		
		// A new CommWithServer is built per call, so changes to the address lists, timeout or
		// connection count take effect on the next request.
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
	 * Same checks as EEE1 for pinBlock, both key names and accNo; changeFlag has no check.
	 */
	public TUnionTransInfo unionAPIServiceEEE2(String pinBlock,String keyName1,String keyName2,String accNo,int changeFlag)
	{		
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
		
		// changeFlag is sent as its decimal text with no range check, so any int reaches the
		// server.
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
		
	/**
	 * Sends the PIN encrypted under a public key (pinByPK) together with edkName under service
	 * code EEH1. mode must be 0 or 1 and decides which private-key argument is required.
	 */
	public TUnionTransInfo unionAPIServiceEEH1(int mode,String fillMode,String rsaName,String edkName,
			String pinByPK,String vkValue)
	{		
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
		
		// Mode picks where the private key comes from: 0 sends the key name rsaName, 1 sends the
		// key value vkValue. The other of the two is ignored and not sent.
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
		
		// fillMode is optional: null or empty leaves the field unset, and any other value is
		// passed through unchecked.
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
	
	/**
	 * All four arguments are required and non-empty; the first empty one is the one reported.
	 */
	public TUnionTransInfo unionAPIServiceEEH2(String zpkName,String accNo,String pinBlock,String edkName)
	{		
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
	
	/**
	 * Sends service code EEH3. keyName, rsaName, accNo and pinByPK are required, pinType must be 0
	 * or 1, and keyType and fillMode are passed without checks.
	 */
	public TUnionTransInfo unionAPIServiceEEH3(String fillMode,int keyType,String keyName,int pinType
			,String rsaName,String accNo,String pinByPK)
	{		
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		// fillMode is optional: null or empty leaves the field unset, and any other value is
		// passed through unchecked.
		if( fillMode!=null && !("".equals(fillMode)) )
			b.setFillMode( fillMode);
		
		// keyType is sent as its decimal text with no range check, so any int reaches the server.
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
	
	/**
	 * Same rules as EEH1, plus a required non-empty pinOffset, sent under service code EEH4.
	 */
	public TUnionTransInfo unionAPIServiceEEH4(int mode,String fillMode,String rsaName,String edkName,
			String pinByPK,String vkValue,String pinOffset)
	{		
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
		
		// Mode picks where the private key comes from: 0 sends the key name rsaName, 1 sends the
		// key value vkValue. The other of the two is ignored and not sent.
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
		
		// fillMode is optional: null or empty leaves the field unset, and any other value is
		// passed through unchecked.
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
	
	/**
	 * Sends service code EEH5. keyName, accNo and pinByZPK are required; flag has no check.
	 */
	public TUnionTransInfo unionAPIServiceEEH5(String keyName,String accNo,String pinByZPK,int flag)
	{		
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
		
		// flag is sent as its decimal text with no range check, so any int reaches the server.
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
	
	/**
	 * Sends service code EEI1. The key is given either by name or by index, and mode decides
	 * whether the ZPK name and account number are required too.
	 */
	public TUnionTransInfo unionAPIServiceEEI1(String keyName,int vkIndex,String vkValue,int mode,String pinByPK
			,String zpkName,String accNo)
	{		
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		
		
		// A non-empty keyName wins, and vkIndex and vkValue are then never looked at or sent.
		if ((keyName!=null)&&(!keyName.equals("")))	
		{//keyName不为空
			b.setKeyName( keyName);
		}
	
		else
		{//keyName为空，此时使用vkIndex，vkIndex为99时vkValue不能为空
			// With no keyName the key is picked by vkIndex, which must be 0 to 20 or exactly 99;
			// 99 means the key itself travels in vkValue, so only that index also demands a
			// non-empty vkValue.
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
		// The caller's mode goes out in the algorithm ID field, and pinByPK goes out in the cipher
		// data field below, so the server sees these two under different names than the
		// parameters.
		b.setAlgorithmID(String.valueOf(mode));
		if ((pinByPK==null)||(pinByPK.equals("")))
		{
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode( (UnionErrCode.errCodeParameter));
			return transInfo;
		}
		b.setCipherData( pinByPK);
		
		// Only modes 0 and 2 need zpkName and accNo; in mode 1 both are ignored even when given,
		// and are not sent.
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
	
	/**
	 * Sends service code EEI2. Only plainData goes into the body.
	 */
	public TUnionTransInfo unionAPIServiceEEI2(int plainDataLen,String plainData)
	{		
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
								
		// Any length other than 6 is refused here; the length itself is only checked and never put
		// in the body.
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
}

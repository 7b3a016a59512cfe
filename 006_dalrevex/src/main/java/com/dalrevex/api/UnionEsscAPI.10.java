package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Builds one request per call: validates arguments, fills a body, sets sysID, appID and a service
 * code in a fresh head, then sends over a short or long connection as selected by longOrShortConn.
 */
public class UnionEsscAPI {
	// 1、通讯相关配置参数
	private int longOrShortConn = 0;	// 长短连接标志，0是短连接，其他为长连接，默认为短连接
	/**
	 * Not read by the service methods, which each build and fill a local head instead.
	 */
	private head h = new head();			// 通信报文头
	/**
	 * ipList and portList are handed to CommWithServer as they are, with no check here on null,
	 * emptiness or matching sizes.
	 */
	private List<String> ipList;	// 服务ip地址
	private List<Integer> portList;// 服务端口地址
	/**
	 * Passed unchanged to CommWithServer on each call; its unit is decided there.
	 */
	private int timeout = 5;			// 默认为5
	/**
	 * Passed unchanged to CommWithServer on each call alongside the address lists.
	 */
	private int connNum = 30;			// 连接数，默认为30
	// 系统标识
	private String sysID;
	// 应用标识
	private String appID;


	/**
	 * Validation stops at the first empty argument, returning isSuccess 0 with errCodeParameter
	 * and nothing sent; the log names only that argument, so later empty arguments are not
	 * reported.
	 */
	public TUnionTransInfo unionAPIServiceEEO1(int mode,String keyNameOfZpk,String pinBlock,
			String format,String accNo,String pin, String keyNameOfPvk,int checkFlag,String checkData){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// 1、设置body具体内容
		if (mode!=0&&mode!=1){
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(keyNameOfZpk==null||keyNameOfZpk.equals("")){
			transInfo.setLog("keyNameOfZpk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyNameOfZpk(keyNameOfZpk);


		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if(format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormat(format);

		if(accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		if(pin==null||pin.equals("")){
			transInfo.setLog("pin为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPin(pin);


		if(keyNameOfPvk==null||keyNameOfPvk.equals("")){
			transInfo.setLog("keyNameOfPvk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyNameOfPvk(keyNameOfPvk);
		// checkFlag is copied to the body only when it is 1 or 2; any other value leaves checkFlag
		// unset in the body without an error.
		if(checkFlag>0&&checkFlag<3){
			b.setCheckFlag(checkFlag+"");
		}

		// checkData is required and sent only for checkFlag 1; for 2 it is neither checked nor
		// sent, even if supplied.
		if(checkFlag==1){
			if(checkData==null||checkData.equals("")){
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckData(checkData);
		}


		// 2、设置head
		head h = new head();
		// sysID and appID are copied without checks, so an unset field reaches the header as null.
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			// The result of the exchange replaces the locally built transInfo entirely; the
			// earlier object is only used for parameter errors.
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * Unlike EEO1, a single keyName is sent and there is no PVK, PIN or check data.
	 */
	public TUnionTransInfo unionAPIServiceEEO2(int mode,String keyName,String pinBlock,
			 String format,String accNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// 1、设置body具体内容
		if (mode!=0&&mode!=1){
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);


		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);


		// This repeats the pinBlock check and set above, so it cannot fail here and reassigns the
		// same value.
		if(pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setPinBlock(pinBlock);

		if(format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setFormat(format);

		if(accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setAccNo(accNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO2");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * Accepted modes are 1 and 2, not 0 and 1; the log text on rejection still mentions 0 or 1.
	 */
	public TUnionTransInfo unionAPIServiceEEO3(int mode,String dataLen,String data,
													 String mac){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// 1、设置body具体内容
		if (mode!=2&&mode!=1){
			// The message does not match the condition above; mode 0 is rejected here.
			transInfo.setLog("mode is not 0 or 1");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setMode(mode+"");


		if(dataLen==null||dataLen.equals("")){
			transInfo.setLog("dataLen为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setDataLen(dataLen);


		if(data==null||data.equals("")){
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setData(data);

		// 模式2时必须提供mac
		if(mode==2){
			if(mac==null||mac.equals("")){
				transInfo.setLog("mac为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMac(mac);
		}

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO3");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * Only oriKeyName, desKeyName and pinBlock are required; flag, both formats and both account
	 * numbers are passed through unchecked and may be null or empty.
	 */
	public TUnionTransInfo unionAPIServiceEEO4(String flag,String oriKeyName,String desKeyName,
			String pinBlock,String oriAccNo,String desAccNo,String oriFormat,String desFormat){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		b.setFlag(flag);
		if (oriKeyName==null||oriKeyName.equals("")){
			transInfo.setLog("oriKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriKeyName(oriKeyName);

		if (desKeyName==null||desKeyName.equals("")){
			transInfo.setLog("desKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDesKeyName(desKeyName);

		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);
		// These four values are set without validation, so null reaches the body as is.
		b.setOriFormat(oriFormat);
		b.setDesFormat(desFormat);
		b.setOriAccNo(oriAccNo);
		b.setDesAccNo(desAccNo);


		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EEO4");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * pinBlock, zpkName and accNo1 are always required; the PVK block below applies only when
	 * pvkName is non-empty.
	 */
	public TUnionTransInfo unionAPIServiceEET1(String pinBlock,String zpkName,String pvkName,
													 String accNo1,String accNo2,String format,int checkFlag,String checkData){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);

		if (zpkName==null||zpkName.equals("")){
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setZpkName(zpkName);

		if (accNo1==null||accNo1.equals("")){
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo1(accNo1);

		// format is not validated and may be null.
		b.setFormat(format);

		// 提供pvkName时，accNo2必填，并按checkFlag校验checkData
		if (pvkName!=null&&!"".equals(pvkName)){
			b.setPvkName(pvkName);
			if (accNo2==null||accNo2.equals("")){
				transInfo.setLog("accNo2为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setAccNo2(accNo2);

			// Here checkFlag is sent as is, any int value, unlike EEO1 which sends it only for 1
			// or 2.
			b.setCheckFlag(checkFlag+"");
			// Only checkFlag 1 requires and sends checkData.
			if(checkFlag==1){
				if (checkData==null||"".equals(checkData)){
					transInfo.setLog("checkData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
				b.setCheckData(checkData);
			}
		}

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * pinSoftEncrypt, keyName and accNo are required; format is optional.
	 */
	public TUnionTransInfo unionAPIServiceEET2(String pinSoftEncrypt,String keyName,
													 String accNo,String format){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		if (pinSoftEncrypt==null||pinSoftEncrypt.equals("")){
			transInfo.setLog("pinSoftEncrypt为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinSoftEncrypt(pinSoftEncrypt);

		if (keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setKeyName(keyName);

		if (accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo(accNo);

		// Concatenation with "" turns a null format into the four-character text "null" instead of
		// null, unlike the other services, which pass format as given.
		b.setFormat(format+"");


		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET2");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}



	/**
	 * All five arguments are required; the first empty one in declaration order ends the call with
	 * errCodeParameter.
	 */
	public TUnionTransInfo unionAPIServiceEET3(String pinblock,String oriName, String dstName,
													 String oriAccNo,String dstAccNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		if (pinblock==null||pinblock.equals("")){
			transInfo.setLog("pinblock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinblock);

		if (oriName==null||oriName.equals("")){
			transInfo.setLog("oriName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriName(oriName);

		if (dstName==null||dstName.equals("")){
			transInfo.setLog("dstName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDstName(dstName);


		if (oriAccNo==null||oriAccNo.equals("")){
			transInfo.setLog("oriAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setOriAccNo(oriAccNo);

		if (dstAccNo==null||dstAccNo.equals("")){
			transInfo.setLog("dstAccNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setDstAccNo(dstAccNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EET3");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * Only zpk1ByPk and pinBlock1 are required; vkName, zpk2Name, both formats and srcAccNo are
	 * sent as given, null included.
	 */
	public TUnionTransInfo unionAPIServiceEER1(String zpk1ByPk,String vkName, String zpk2Name,
													 String pinBlock1,String oriFormat,String desFormat,String srcAccNo){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		if (zpk1ByPk==null||zpk1ByPk.equals("")){
			transInfo.setLog("zpk1ByPk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setZpk1ByPk(zpk1ByPk);

		b.setVkName(vkName);

		b.setZpk2Name(zpk2Name);

		if (pinBlock1==null||pinBlock1.equals("")){
			transInfo.setLog("pinBlock1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock1(pinBlock1);

		b.setOriFormat(oriFormat);
		b.setDesFormat(desFormat);
		b.setSrcAccNo(srcAccNo);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EER1");
		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * Every one of the eight arguments is required and checked in declaration order; pinMode is a
	 * string and its content is not checked.
	 */
	public TUnionTransInfo unionAPIServiceEER2(String pkKeyName,String keyByPk, String pinMode,
			String pinBlock,String randData,String keyName,String accNo,String format){
		// 声明通信返回信息变量
		TUnionTransInfo transInfo = new TUnionTransInfo();

		// 1、设置body具体内容
		body b = new body();
		if (pkKeyName==null||pkKeyName.equals("")){
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPkKeyName(pkKeyName);

		if (keyByPk==null||keyByPk.equals("")){
			transInfo.setLog("keyByPk为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyByPk(keyByPk);

		if (pinMode==null||pinMode.equals("")){
			transInfo.setLog("pinMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinMode(pinMode);

		if (pinBlock==null||pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setPinBlock(pinBlock);

		if (randData==null||randData.equals("")){
			transInfo.setLog("randData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		b.setRandData(randData);

		if (keyName==null||keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setKeyName(keyName);

		if (accNo==null||accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setAccNo(accNo);

		if (format==null||format.equals("")){
			transInfo.setLog("format为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		b.setFormat(format);

		// 2、设置head
		head h = new head();
		h.setSysID(sysID);
		h.setAppID(appID);
		h.setServiceCode("EER2");


		// 3、通信
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		// 3.1、短连接通信
		if(0 == this.longOrShortConn){
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		}else{	// 3.2、长连接通信
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}



}

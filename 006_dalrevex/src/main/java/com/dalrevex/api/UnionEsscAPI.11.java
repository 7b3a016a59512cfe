package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Service methods that check the arguments, build a request head and body and
 * send the request through CommWithServer.
 */
public class UnionEsscAPI {

	/**
	 * 0 selects the short-connection path; any non-zero value selects the long-connection path.
	 */
	private int longOrShortConn = 0; // 默认短连接，1为长连接

	private head h = new head();

	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * Passed unchanged to every CommWithServer; the unit is whatever CommWithServer expects.
	 */
	private int timeout = 5;
	/**
	 * Passed unchanged to every CommWithServer the class creates.
	 */
	private int connNum = 30; // 默认连接池大小

	private String sysID;
	private String appID;

	/**
	 * Checks run in a fixed order: pinBlock, key name, accNo, HashID. The first null or empty
	 * argument is the only one reported, and no request is sent in that case.
	 */
	public TUnionTransInfo unionAPIServiceEEV1(String PinOfSM4, String KeynameOfPIN, String accNo, String HashID) {
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if(PinOfSM4 == null || PinOfSM4.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(PinOfSM4);
		if(KeynameOfPIN == null || KeynameOfPIN.equals("")){
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(KeynameOfPIN);

		if(accNo == null || accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAccNo(accNo);
		if(HashID == null || HashID.equals("")){
			transInfo.setLog("HashID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setHashID(HashID);

		// This local head hides the h field. Every service builds a fresh head, so the field is
		// never read by these methods.
		head h = new head();
		// sysID and appID are copied into the head as they are; a null value is not checked here.
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEV1");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		// Same short/long connection choice as sendAndRcvMsg: 0 means short, any other value means
		// long.
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * Builds the common failure result for a missing argument: isSuccess is 0, the response code
	 * is errCodeParameter, and the log is fieldName followed by "为空". No request is sent on this
	 * path.
	 */
	private TUnionTransInfo fieldEmptyError(String fieldName) {
		TUnionTransInfo tmp = new TUnionTransInfo();
		tmp.setLog(fieldName + "为空");
		tmp.setIsSuccess(0);
		tmp.setResponseCode(UnionErrCode.errCodeParameter);
		return tmp;
	}

	/**
	 * A new CommWithServer is built on every call from the current ipList, portList, timeout and
	 * connNum, so changes to those fields take effect on the next request. longOrShortConn equal
	 * to 0 selects a short connection; any other value selects a long one.
	 */
	private TUnionTransInfo sendAndRcvMsg(head h, body b) {
		TUnionTransInfo transInfo = null;
		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * RSA1024SOF证书导入初始化
	 *
	 * @param hsmIP
	 */
	public TUnionTransInfo unionAPIServiceE901(String hsmIP) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E901");

		// 设置报文主体
		body b = new body();
		// hsmIP is optional and the method has no error path, so an empty value still sends an
		// E901 request with an empty body.
		if (hsmIP != null && !"".equals(hsmIP)) {
			b.setHsmIP(hsmIP); // 加密机IP地址
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT签名
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE902(String orgData, String appName,
			String algFlag, String signFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E902");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待签名原文
		} else
			return fieldEmptyError("orgData");

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 签名算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		// signFlag is optional; when it is null or empty it is simply left out of the body and no
		// error is returned.
		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT验证签名
	 *
	 * @param orgData
	 * @param appName
	 * @param certData
	 * @param algFlag
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE903(String orgData, String appName,
			String certData, String algFlag, String signData, String signFlag,
			String certExportFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E903");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待签名原文
		} else
			return fieldEmptyError("orgData");

		// Only one of appName or certData is sent. appName wins when both are non-empty, and
		// certData is then dropped. The request fails only when both are empty.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 签名算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 签名结果
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果标识
		}

		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT生成摘要
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE904(String orgData, String appName,
			String algFlag, String signFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E904");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待摘要原文
		} else
			return fieldEmptyError("orgData");

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 摘要算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 摘要结果格式标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT验证摘要
	 *
	 * @param orgData
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE905(String orgData, String signData,
			String signFlag, String certExportFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E905");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待验证原文
		} else
			return fieldEmptyError("orgData");

		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 摘要结果
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 签名结果输出标识
		}

		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT数字信封加密
	 *
	 * @param orgData
	 * @param appName
	 * @param algFlag
	 * @param signFlag
	 */
	public TUnionTransInfo unionAPIServiceE906(String orgData, String appName,
			String algFlag, String signFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E906");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待加密原文
		} else {
			return fieldEmptyError("orgData");
		}

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (algFlag != null && !"".equals(algFlag)) {
			b.setAlgFlag(algFlag); // 对称密钥算法标识
		} else {
			return fieldEmptyError("algFlag");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 数字信封输出格式标识
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT数字信封解密
	 *
	 * @param signData
	 * @param signFlag
	 * @param certExportFlag
	 */
	public TUnionTransInfo unionAPIServiceE907(String signData,
			String signFlag, String certExportFlag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E907");

		// 设置报文主体
		body b = new body();
		if (signData != null && !"".equals(signData)) {
			b.setSignData(signData); // 数字信封数据
		} else {
			return fieldEmptyError("signData");
		}

		if (signFlag != null && !"".equals(signFlag)) {
			b.setSignFlag(signFlag); // 数字信封格式标识
		}

		if (certExportFlag != null && !"".equals(certExportFlag)) {
			b.setCertExportFlag(certExportFlag); // 证书导出标识
		} else {
			return fieldEmptyError("certExportFlag");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT转加密
	 *
	 * @param orgData
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE908(String orgData, String appName,
			String certData) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E908");

		// 设置报文主体
		body b = new body();
		if (orgData != null && !"".equals(orgData)) {
			b.setOrgData(orgData); // 待加密原文
		} else {
			return fieldEmptyError("orgData");
		}

		// Same either-or rule as E903: a non-empty appName suppresses certData.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT转签名
	 *
	 * @param pkcs7Env
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE909(String pkcs7Env, String appName) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E909");

		// 设置报文主体
		body b = new body();
		if (pkcs7Env != null && !"".equals(pkcs7Env)) {
			b.setPkcs7Env(pkcs7Env); // 数字信封
		} else {
			return fieldEmptyError("pkcs7Env");
		}

		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导入证书
	 *
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE910(String appName, String certData) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E910");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT删除证书
	 *
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE911(String appName) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E911");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导出私钥
	 *
	 * @param appName
	 */
	public TUnionTransInfo unionAPIServiceE912(String appName) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E912");

		// 设置报文主体
		body b = new body();
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else {
			return fieldEmptyError("appName");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT导出证书
	 * @param appName
	 * @param certData
	 * @param tag
	 */
	public TUnionTransInfo unionAPIServiceE913(String appName,
			String certData, String tag) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E913");

		// 设置报文主体
		body b = new body();
		// Same either-or rule: appName takes precedence, and certData is sent only when appName is
		// empty.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		if (tag != null && !"".equals(tag)) {
			b.setTag(tag); // 待提取域类型
		} else {
			return fieldEmptyError("tag");
		}
		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E914，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE914(String appName,
			String certData) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E914");

		// 设置报文主体
		body b = new body();
		// appName takes precedence over certData, and at least one of them must be non-empty.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E915，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE915(String appName,
			String certData) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E915");

		// 设置报文主体
		body b = new body();
		// appName takes precedence over certData, and at least one of them must be non-empty.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}

	/**
	 * RSA1024SOFT服务E916，应用标识名称与证书数据至少一项非空
	 * @param appName
	 * @param certData
	 */
	public TUnionTransInfo unionAPIServiceE916(String appName,
											   String certData) {
		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("E916");

		// 设置报文主体
		body b = new body();
		// appName takes precedence over certData, and at least one of them must be non-empty.
		if (appName != null && !"".equals(appName)) {
			b.setAppName(appName); // 应用标识名称
		} else if (certData != null && !"".equals(certData)) {
			b.setCertData(certData); // 证书数据
		} else {
			return fieldEmptyError("appName and certData");
		}

		// 发送并接收报文
		return sendAndRcvMsg(h, b);
	}


	/**
	 * SM4SOFT验证PIN，PIN密文为SM4加密
	 *
	 * @param pinBlock
	 * @param keyName
	 * @param keyName2
	 * @param accNo
	 * @param flag
	 */
	public TUnionTransInfo unionAPIServiceEEM9(String pinBlock, String keyName, String keyName2, String accNo,int flag) {
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		if(pinBlock == null || pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(pinBlock);
		if(keyName == null || keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(keyName);
		if(keyName2 == null || keyName2.equals("")){
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName2(keyName2);
		if(accNo == null || accNo.equals("")){
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAccNo(accNo);

		// flag is always sent, with no range check; an int such as 0 becomes the string "0".
		b.setFlag(flag+"");

		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEM9");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}


	/**
	 * 合并SM4密钥组件（512位SM4EK转加密机SM4EK版）
	 *
	 * @param numOfComponent 组件个数，2到9
	 * @param componentGrp
	 * @param keyName
	 * @param algorithmID
	 * @param keyType
	 */
	public TUnionTransInfo unionAPIServiceEEW1(int numOfComponent,List<String> componentGrp,String keyName,String algorithmID,String keyType) {
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// The range is checked before any component is read, so a count of 1 or 10 is rejected
		// without touching componentGrp. For example, numOfComponent=3 sends "3" and fills
		// component1 to component3 only.
		if(numOfComponent < 2 || numOfComponent > 9){
			transInfo.setLog("numOfComponent不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setNumOfComponent(numOfComponent+"");
		// Only the first numOfComponent entries are read, so extra list entries are ignored. A
		// null componentGrp throws NullPointerException, and a list shorter than numOfComponent
		// throws IndexOutOfBoundsException; neither becomes a parameter error.
		for (int i = 0; i < numOfComponent; i++) {
			if(componentGrp.get(i) == null || componentGrp.get(i).equals("")){
				transInfo.setLog("componentGrp["+i+"]为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// The index maps one-to-one onto component slots, so i=0 fills component1 and i=8
			// fills component9. The earlier 2..9 range check keeps i inside these cases, and each
			// continue moves to the next component.
			switch (i) {
			case 0:
				b.setComponent1(componentGrp.get(i));
				continue;
			case 1:
				b.setComponent2(componentGrp.get(i));
				continue;
			case 2:
				b.setComponent3(componentGrp.get(i));
				continue;
			case 3:
				b.setComponent4(componentGrp.get(i));
				continue;
			case 4:
				b.setComponent5(componentGrp.get(i));
				continue;
			case 5:
				b.setComponent6(componentGrp.get(i));
				continue;
			case 6:
				b.setComponent7(componentGrp.get(i));
				continue;
			case 7:
				b.setComponent8(componentGrp.get(i));
				continue;
			case 8:
				b.setComponent9(componentGrp.get(i));
				continue;
			}
		}

		if(keyName == null || keyName.equals("")){
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyName(keyName);
		if(algorithmID == null || algorithmID.equals("")){
			transInfo.setLog("algorithmID为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setAlgorithmID(algorithmID);
		if(keyType == null || keyType.equals("")){
			transInfo.setLog("keyType为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyType(keyType);

		head h = new head();
		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EEW1");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

	/**
	 * RSA密文1024软算法从PIN密文中提取PIN密文明文 EER3
	 * @param keyName
	 * @param vkIndex
	 * @param keyByPK
	 * @param pinBlock
	 * @param random
	 * @param fillMode
	 * @param algorithmID
	 */
	public TUnionTransInfo unionAPIServiceEER3(String keyName, int vkIndex, String keyByPK,String pinBlock,
			String random, int fillMode, int algorithmID) {
		TUnionTransInfo transInfo = new TUnionTransInfo();

		body b = new body();

		// A non-empty keyName takes precedence, and in that case vkIndex is neither range-checked
		// nor sent. Only when keyName is null or empty must vkIndex fall in 0..20, and it is then
		// sent as text, for example 5 becomes "5".
		if (keyName != null && !keyName.equals("")) {
			b.setKeyName(keyName);
		} else {
			if (vkIndex < 0 || vkIndex > 20) {
				transInfo.setLog("vkIndex不合法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else
				b.setVkIndex(vkIndex+"");
		}
		if(keyByPK == null || keyByPK.equals("")){
			transInfo.setLog("keyByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setKeyByPk(keyByPK);

		if(pinBlock == null || pinBlock.equals("")){
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setPinBlock(pinBlock);

		if(random == null || random.equals("")){
			transInfo.setLog("random为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}else
			b.setRandom(random);

		// fillMode accepts only 0 or 1 and algorithmID accepts only 1 or 2. Anything else returns
		// a parameter error before any connection is made. Accepted values go into the body as
		// decimal strings.
		if (fillMode == 0 || fillMode == 1) {
			b.setFillMode(fillMode+"");
		} else {
			transInfo.setLog("fillMode不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		if (algorithmID == 1 || algorithmID == 2) {
			b.setAlgorithmID(algorithmID+"");
		} else {
			transInfo.setLog("algorithmID不合法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}

		head h = new head();

		h.setSysID(this.sysID);
		h.setAppID(this.appID);
		h.setServiceCode("EER3");

		CommWithServer commWithServer = new CommWithServer(this.ipList,
				this.portList, this.timeout, this.connNum);
		if (this.longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}

		return transInfo;
	}

}

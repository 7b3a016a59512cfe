package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Service methods that check their input, fill a request body and header, and
 * send the request to the server, returning the transport result.
 */
public class UnionEsscAPI {
	/**
	 * 0 means a short connection per request; any other value means a long connection.
	 */
	private int longOrShortConn = 0;// 长短连接方式 0：短连接 其他：长连接
	/**
	 * This field is not read by the methods shown; each method builds its own head.
	 */
	private head h = new head();
	private List<String> ipList;// 服务IP列表
	private List<Integer> portList;// 服务Port列表
	/**
	 * Passed unchanged to CommWithServer on every request.
	 */
	private int timeout = 5;// 报文通信超时时间
	/**
	 * Passed to CommWithServer with the server lists; it has no effect on input checking here.
	 */
	private int connNum = 30;
	private String sysID;// 系统ID
	private String appID;// 业务ID

	/**
	 * E173服务：通过密钥变量名或私钥索引处理密文数据
	 * 
	 * @param keyName
	 *            密钥变量名，为空时使用vkIndex和algorithmID
	 * @param cipherDataLen
	 *            密文数据长度 数字串
	 * @param vkIndex
	 *            私钥索引
	 * @param algorithmID
	 *            算法标识
	 * @param dataFillMode
	 *            数据补位方式
	 * @param cipherData
	 *            密文数据
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE173(String keyName,
			String cipherDataLen, int vkIndex, String algorithmID,
			String dataFillMode, String cipherData) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		// The key is referenced either by keyName or by vkIndex plus algorithmID, never both; when
		// keyName is set, vkIndex and algorithmID are not sent at all. An empty vkIndex cannot be
		// detected here because it is an int, so 0 is sent as "0".
		if (keyName == null || "".equals(keyName)) {
			httpBody.setVkIndex(vkIndex + "");
			httpBody.setAlgorithmID(algorithmID);
		} else {
			httpBody.setKeyName(keyName);
		}
		// Each failed check returns at once with isSuccess 0 and the parameter error code, so only
		// the first problem found is reported and nothing is sent to the server.
		if (dataFillMode == null || "".equals(dataFillMode)) {
			transInfo.setLog("dataFillMode为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setDataFillMode(dataFillMode);
		}

		// The length must be a digit string; the check runs before cipherData is checked, so a bad
		// length is reported even when cipherData is also empty.
		if (!UnionUtil.isNum(cipherDataLen)) {
			transInfo.setLog("cipListherDataLen不全为数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setCipherDataLen(cipherDataLen);
		}

		if (cipherData == null || "".equals(cipherData)) {
			transInfo.setLog("cipListherData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setCipherData(cipherData);
		}

		// The header carries sysID and appID as currently set, which may be null if never
		// assigned; only the service code differs between methods.
		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E173");

		// A new CommWithServer is built on every call from the current ipList, portList, timeout
		// and connNum, so changes to these fields take effect on the next request.
		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		// Any value other than 0 selects the long-connection path, so only 0 gives a short
		// connection; the same rule holds in every service method below.
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * RSA公钥加密
	 * 
	 * @param data
	 *            待加密数据
	 * @param dataType
	 *            数据类型 1或2
	 * @param hashID
	 *            哈希算法标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE180(String data, int dataType,
			int hashID) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setData(data);
		}
		// Only 1 and 2 are accepted; the value is sent as text, so 2 becomes "2".
		if (dataType != 1 && dataType != 2) {
			transInfo.setLog("dataType非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setDataType(dataType + "");
		}
		// hashID is not range-checked and is always sent as its decimal text.
		httpBody.setHashID(hashID + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E180");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param format
	 *            PIN格式标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE201(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, String format) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		// format is sent unchecked and may be null or empty; every other field in this method is
		// required.
		httpBody.setFormat(format);

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E201");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param format
	 *            PIN格式标识
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE202(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, String format) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		httpBody.setFormat(format);

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E202");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 两个账号+ pin(密码)转化为加密pin
	 * 
	 * @param pinBlock
	 *            应用密码密文
	 * @param accNo1
	 *            账号
	 * @param accNo2
	 *            账号2
	 * @param keyName1
	 *            密钥名称1
	 * @param keyName2
	 *            密钥名称2
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE203(String pinBlock, String accNo1,
			String accNo2, String keyName1, String keyName2) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinBlock(pinBlock);
		}
		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo1(accNo1);
		}
		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo2(accNo2);
		}
		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName1(keyName1);
		}
		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName2(keyName2);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E203");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号利用RSA密钥加密转加密
	 * 
	 * @param pkKeyName
	 *            PK密钥名称
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @param fillMode
	 *            填充方式
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE204(String pkKeyName,
			String zpkKeyName, String accNo, String pinByPK, int fillMode) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pkKeyName == null || pkKeyName.equals("")) {
			transInfo.setLog("pkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		// fillMode is not validated and is always sent as decimal text, for example 0 becomes "0".
		httpBody.setFillMode(fillMode + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E204");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 两个账号+ pin(密码)转化为加密pin
	 * 
	 * @param pinBlock
	 *            应用密码密文
	 * @param accNo1
	 *            账号
	 * @param accNo2
	 *            账号2
	 * @param keyName1
	 *            密钥名称1
	 * @param keyName2
	 *            密钥名称2
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE205(String pinBlock, String accNo1,
			String accNo2, String keyName1, String keyName2) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinBlock(pinBlock);
		}
		if (accNo1 == null || accNo1.equals("")) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo1(accNo1);
		}
		if (accNo2 == null || accNo2.equals("")) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo2(accNo2);
		}
		if (keyName1 == null || keyName1.equals("")) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName1(keyName1);
		}
		if (keyName2 == null || keyName2.equals("")) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName2(keyName2);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E205");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号将PK加密的PIN转加密，通过PK密钥名称或vkIndex引用密钥
	 * 
	 * @param pkKeyName
	 *            PK密钥名称，为空时使用vkIndex
	 * @param vkIndex
	 *            私钥索引
	 * @param zpkKeyName
	 *            ZPK密钥名称
	 * @param accNo
	 *            主账号
	 * @param pinByPK
	 *            PK加密的PIN密文
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE206(String pkKeyName, String vkIndex,
			String zpkKeyName, String accNo, String pinByPK) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		// An empty pkKeyName falls back to vkIndex, which is a string here and so is checked for
		// emptiness; when both are empty the error names vkIndex.
		if (pkKeyName == null || pkKeyName.equals("")) {
			if (vkIndex == null || vkIndex.equals("")) {
				transInfo.setLog("vkIndex为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setVkIndex(vkIndex);
			}
		} else {
			httpBody.setPkKeyName(pkKeyName);
		}
		if (zpkKeyName == null || zpkKeyName.equals("")) {
			transInfo.setLog("zpkKeyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setZpkKeyName(zpkKeyName);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAccNo(accNo);
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E206");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * 根据主账号将随机pin(密码)进行加密 通过密钥变量名或vkIndex来引用密钥
	 * 
	 * @param mode
	 *            模式 0、1或2；0和2时需要zpkName和accNo
	 * @param keyName
	 *            密钥变量名
	 * @param vkIndex
	 *            索引值 0-20或99
	 * @param vkValue
	 *            密钥值 密钥密文,当vkIndex等于99时不能为空
	 * @param pinByPK
	 *            随机密码密文
	 * @param zpkName
	 *            ZPK密钥名称
	 * @param accNo
	 *            账号
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE207(int mode, String keyName,
			int vkIndex, String vkValue, String pinByPK, String zpkName,
			String accNo) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (keyName == null || keyName.equals("")) {
			// Without keyName, vkIndex must be 0 to 20 or exactly 99; for example 21 or -1 is
			// rejected, while 99 is accepted and then also needs vkValue.
			if (vkIndex < 0 || (vkIndex > 20 && vkIndex != 99)) {
				transInfo.setLog("vkIndex非法");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setVkIndex(vkIndex + "");
			}
			// The vkValue check comes after vkIndex has already been put into the body, but an
			// early return discards the body, so the order does not leak into a request.
			if (vkIndex == 99) {
				if (vkValue == null || vkValue.equals("")) {
					transInfo.setLog("vkValue为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			// vkValue is set whenever keyName is empty, even for indexes other than 99, where it
			// may be null or empty because it is only checked for 99.
			httpBody.setVkValue(vkValue);
		} else {
			httpBody.setKeyName(keyName);
		}
		// mode is checked after the key reference, so an invalid vkIndex is reported before an
		// invalid mode.
		if (mode != 0 && mode != 1 && mode != 2) {
			transInfo.setLog("mode非法");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setMode(mode + "");
		}
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPinByPK(pinByPK);
		}
		// zpkName and accNo are required only for modes 0 and 2; in mode 1 they are neither
		// checked nor sent, even if the caller passes them.
		if (mode == 0 || mode == 2) {
			if (zpkName == null || zpkName.equals("")) {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setZpkName(zpkName);
			}
			if (accNo == null || accNo.equals("")) {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				httpBody.setAccNo(accNo);
			}
		}

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E207");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}

	/**
	 * E301服务：处理ARQC数据
	 * 
	 * @param keyName
	 *            密钥变量名
	 * @param version
	 *            版本号，可为空
	 * @param pan
	 *            PAN
	 * @param atc
	 *            ATC
	 * @param arqcData
	 *            ARQC数据
	 * @param arqc
	 *            ARQC
	 * @param iccType
	 *            iccType
	 * @return
	 */
	public TUnionTransInfo unionAPIServiceE301(String keyName, String version,
			String pan, String atc, String arqcData, String arqc, int iccType) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body httpBody = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setKeyName(keyName);
		}

		// version is optional: it is sent only when non-empty, and no error is raised when it is
		// missing.
		if (version != null && !"".equals(version)) {
			httpBody.setVersion(version);
		}

		if (pan == null || pan.equals("")) {
			transInfo.setLog("pan为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setPan(pan);
		}
		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setAtc(atc);
		}
		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setArqcData(arqcData);
		}
		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			httpBody.setArqc(arqc);
		}
		// iccType is sent as its decimal text without any range check, for example 1 becomes "1".
		httpBody.setIccType(iccType + "");

		head httpHead = new head();
		httpHead.setSysID(sysID);
		httpHead.setAppID(appID);
		httpHead.setServiceCode("E301");

		CommWithServer integrateWithServer = new CommWithServer(ipList,
				portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = integrateWithServer.UnionBitCommWithServerShortConn(
					httpHead, httpBody);
		} else {
			transInfo = integrateWithServer.UnionBitCommWithServerLongConn(
					httpHead, httpBody);
		}
		return transInfo;
	}
}

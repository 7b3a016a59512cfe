/*
 * Wraps a set of server-side cryptographic services behind one call per service code, with a few
 * methods that chain two services. Each single-service method checks its arguments in a fixed
 * order. At the first bad one it returns a TUnionTransInfo with isSuccess 0, the parameter error
 * code and a log message, and the server is never contacted. Otherwise it fills a body, stamps the
 * service code on the shared head h, and sends both through a new CommWithServer over a short or
 * long connection. The chained methods feed a field of the first result into the second call, and
 * return the first result unchanged if it did not succeed.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class UnionEsscAPI {

	/**
	 * Switch read by every sender below: 0 selects UnionBitCommWithServerShortConn, and any other
	 * value selects UnionBitCommWithServerLongConn.
	 */
	private int longOrShortConn = 0;	//长短连接标志
	/**
	 * One head instance shared by all requests; each service method overwrites its service code
	 * just before sending. The single-service methods shown are synchronized, so on one instance a
	 * code set by one call cannot be replaced by another call before it is sent.
	 */
	private head h = new head();
	private List<String> ipList;	//ip列表
	private List<Integer> portList;	//port列表
	/**
	 * Passed unchanged, together with connNum and both lists, to every CommWithServer built below;
	 * their meaning is defined there.
	 */
	private int timeout = 5; 
	private int connNum = 30;

	/**
	 * E173服务+E180服务二合一
	 * @param keyName		RSA密钥名称
	 * @param cipherDataLen	密文数据长度
	 * @param vkIndex		验证私钥索引
	 * @param algorithmID	密钥长度和算法ID
	 * @param dataFillMode	密文填充方式
	 * @param cipherData	密文数据(E173的输入)
	 * @param loginID		登录号
	 * @param flag			预留应用标识(0或1)
	 * @return				TUnionTransInfo对象
	 */
	public TUnionTransInfo unionAPIServiceE173AndE180(String keyName, String cipherDataLen, int vkIndex, String algorithmID, String dataFillMode, String cipherData, String loginID, int flag) {
		// Returned object for the E180 step and for the invalid-flag case; replaced by the E180
		// call's own result on the normal path.
		TUnionTransInfo transInfoE180 = new TUnionTransInfo();
		//调整密文数据顺序:将第128~192位的数据移到末尾
		String data = "";
		// Reorders the ciphertext before E173. Example: for 256 characters the result is 0–127,
		// then 192–255, then 128–191. A non-empty input shorter than 192 characters makes
		// substring throw StringIndexOutOfBoundsException.
		if (cipherData != null && !"".equals(cipherData)) {
			data = cipherData.substring(0, 128);
			data += cipherData.substring(192);
			data += cipherData.substring(128, 192);
		} else {
			// Null or empty input is forwarded to E173 as it is; E173 decides how to treat it.
			data = cipherData;
		}
		//调用E173服务
		TUnionTransInfo transInfoE173 = unionAPIServiceE173(keyName, cipherDataLen, vkIndex, algorithmID, dataFillMode, data);
		byte[] head = null;
		// E180 runs only when E173 reports isSuccess 1, because its input is built from E173's
		// plain data.
		if (transInfoE173.getIsSuccess() == 1) {
			
			//调用E180服务
			head = UnionStr.aschex_to_bcdhex(transInfoE173.getReturnBody().getPlainData());
			String digestData = "";
			// Flag 0 and flag 1 differ in their fixed prefix and in how the bytes are decoded.
			// Flag 0 decodes them as GBK, while flag 1 uses new String(byte[]), which takes the
			// platform default charset.
			if (flag == 0) {
				try {
					digestData = "313656000019/" + loginID + new String(head, "GBK");
					digestData += "<DIGEST_SUFFIX>";
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			} else if (flag == 1) {
				digestData = "9999/" + loginID + new String(head);
				digestData += "<DIGEST_SUFFIX>";
			} else {
				transInfoE180.setLog("flag非法应用标识");
				transInfoE180.setIsSuccess(0);
				transInfoE180.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfoE180;
			}
			// The fixed salt and trailing text are appended for both flags, after the suffix.
			digestData += "<DIGEST_SALT>";
			digestData += "Copyright Sample Vendor Corp.";
			String data16 = "";
			try {
				// The finished digest input is encoded as GBK bytes and passed through
				// UnionStr.bcdhex_to_aschex before being handed to E180.
				data16 = UnionStr.bcdhex_to_aschex(digestData.getBytes("GBK"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The two trailing arguments are fixed at 2 here, whereas unionAPIServiceE180_pzhsh
			// lets the caller choose dataType and hashID.
			transInfoE180 = unionAPIServiceE180(data16, 2, 2);
		} else {
			// On E173 failure, the E173 result object itself is what the caller receives.
			transInfoE180.setLog("E173服务错误");
			return transInfoE173;
		}
		return transInfoE180;
	}

	/**
	 * E180服务(对登录号和登录密码计算摘要)
	 * @param loginID	登录号
	 * @param pwd		登录密码
	 * @param dataType	原始数据类型
	 * @param hashID	算法ID
	 * @param flag		预留应用标识(0或1)
	 * @return			TUnionTransInfo对象
	 */
	public TUnionTransInfo unionAPIServiceE180_pzhsh(String loginID, String pwd, int dataType, int hashID, int flag) {
		// Holds the parameter-error result for an invalid flag; on the normal path it is replaced
		// by the E180 result.
		TUnionTransInfo transInfoE180 = new TUnionTransInfo();
		// 调用E180服务
		String data16 = "";
		// Builds the same prefix, suffix, salt and trailing text as the combined E173/E180 method,
		// but with pwd appended directly as a string. The text is passed to E180 without the
		// GBK/bcdhex conversion used there.
		if (flag == 0) {
			data16 = "313656000019/" + loginID + pwd;
			data16 += "<DIGEST_SUFFIX>";
		} else if (flag == 1) {
			data16 = "9999/" + loginID + pwd;
			data16 += "<DIGEST_SUFFIX>";
		} else {
			// Any flag other than 0 or 1 returns a parameter error and E180 is not called.
			transInfoE180.setLog("flag非法应用标识");
			transInfoE180.setIsSuccess(0);
			transInfoE180.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfoE180;
		}
		data16 += "<DIGEST_SALT>";
		data16 += "Copyright Sample Vendor Corp.";
		// Unlike the combined method, dataType and hashID come from the caller here.
		transInfoE180 = unionAPIServiceE180(data16, dataType, hashID);
		
		return transInfoE180;
	}
	
	/**
	 * EEI1+E142服务二合一
	 * @param keyName	  	密钥名称
	 * @param vkIndex     	密钥索引值
	 * @param vkValue     	密钥值
	 * @param pinByPK     	公钥加密的PIN
	 * @param zpkName1		转入区域密钥
     * @param zpkName2		转出区域密钥
	 * @param accNo			帐号
	 * @return				TUnionTransInfo对象
	 */
	public TUnionTransInfo unionAPIServiceEEI1AndE142(String keyName, int vkIndex, String vkValue, String pinByPK, String zpkName1, String zpkName2, String accNo) {
		// Receives the PIN field from a successful EEI1 result before it is forwarded to E142.
		String data = "";
		// The fourth EEI1 argument is fixed at 2. zpkName1 is the key passed to EEI1, and it is
		// also the first key given to E142.
		TUnionTransInfo transInfoEEI1 = unionAPIServiceEEI1(keyName, vkIndex, vkValue, 2, pinByPK, zpkName1, accNo);
		if (transInfoEEI1.getIsSuccess() == 1) {
			// The PIN read from EEI1's result becomes the input data for E142, so E142 runs only
			// after EEI1 reports isSuccess 1.
			data = transInfoEEI1.getReturnBody().getPinByZPK();
			// accNo is passed twice, with fixed "01" values, 0 and an empty string for E142's
			// remaining arguments.
			return unionAPIServiceE142(data, zpkName1, zpkName2, accNo, accNo, "01", "01", 0, "");
		} else {
			// On EEI1 failure, its own result is returned with this log text; E142 is not called.
			transInfoEEI1.setLog("EEI1 error!");
			return transInfoEEI1;
		}
	}

	/**
	 * E150+SHA1服务二合一
	 * @param mode			解密模式
	 * @param keyName		密钥名称
	 * @param keyValue		密钥值
	 * @param algorithmID	算法标识
	 * @param fillMode		数据填充方式
	 * @param dataType		数据类型
	 * @param data			待进行SHA1计算的数据
	 * @return 				TUnionTransInfo对象
	 */
	public TUnionTransInfo unionAPIServiceE150_SHA1(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data) {
		String data_ = "";
		// The caller passes raw data; only the SHA-1 result from UnionStr.SHA1 reaches E150, and
		// the other arguments pass through unchanged.
		data_ = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE150(mode, keyName, keyValue, algorithmID, fillMode, dataType, data_);
	}

	/**
	 * E151+SHA1服务二合一
	 * @param mode			加密模式
	 * @param keyName		密钥名称
	 * @param keyValue		密钥值
	 * @param algorithmID	算法标识
	 * @param fillMode		数据填充方式
	 * @param dataType		数据类型
	 * @param data			待进行SHA1计算的数据
	 * @param mac			MAC
	 * @return 				TUnionTransInfo对象
	 */
	public TUnionTransInfo unionAPIServiceE151_SHA1(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data, String mac) {
		String data_ = "";
		// As in the E150 variant, data is hashed first, while mac is forwarded as given.
		data_ = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE151(mode, keyName, keyValue, algorithmID, fillMode, dataType, data_, mac);
	}
	
	/**
	 * EEK1服务(IC卡子密钥衍生服务)
	 * @param mode			展开模式
	 * @param keyID			父密钥类型
	 * @param kekName		父密钥名称
	 * @param masterKey		kek保护下的子主密钥
	 * @param divData		分散因子
	 * @param pkValue		厂商公钥
	 * @return 				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEK1(int mode, int keyID, String kekName, String masterKey, String divData, String pkValue) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Only negative modes are rejected here; any non-negative value is sent as its decimal
		// string, for example 3 becomes "3".
		if (mode < 0) {
			transInfo.setLog("mode非法值");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMode(mode+"");
		}
		
		// keyID must be exactly 0 or 1, and it is sent as "0" or "1".
		if (keyID != 0 && keyID != 1) {
			transInfo.setLog("keyID非法值");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
			
		} else {
			b.setKeyID(keyID+"");
		}
		
		// kekName is required and sent only when keyID is 1; for keyID 0 it is ignored, even if
		// present.
		if (keyID == 1) {
			if (kekName == null || kekName.length() == 0) {
				transInfo.setLog("kekName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKekName(kekName);
			}
		}
		
		if (masterKey == null || masterKey.length() == 0) {
			transInfo.setLog("masterKey为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMasterKey(masterKey);
		}
		
		if (divData == null || divData.length() == 0) {
			transInfo.setLog("divData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDivData(divData);
		}
		
		if (pkValue == null || pkValue.length() == 0) {
			transInfo.setLog("pkValue为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPkValue(pkValue);
		}

		// The service code is set only after every check passes, so a rejected call leaves h as
		// the previous request left it.
		h.setServiceCode("EEK1");
		// A new CommWithServer is built for every request from the current field values.
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	/**
	 * EEK2服务(IC卡交易临时密钥衍生服务)
	 * @param keyName		密钥名称
	 * @param version		子密钥版本号
	 * @param divData		分散因子
	 * @param atc			交易计数值
	 * @param arqcData		授权请求密文数据
	 * @param arqc			授权请求密文
	 * @return 				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEK2(String keyName, String version, String divData, String atc, String arqcData, String arqc) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		// version is optional: null or empty means the field is simply not set on the body, with
		// no error.
		if (version != null && !"".equals(version)) {
			b.setVersion(version);
		}
		
		if (divData == null || divData.equals("")) {
			transInfo.setLog("divData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDivData(divData);
		}
		
		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAtc(atc);
		}
		
		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setArqcData(arqcData);
		}
		
		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setArqc(arqc);
		}
		
		// Same sending path as EEK1; only the service code and body fields differ.
		h.setServiceCode("EEK2");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * EEK3服务(IC卡应用启用模式交易临时密钥衍生服务)
	 * @param keyName		密钥名称
	 * @param version		子密钥版本号
	 * @param divData		分散因子
	 * @param atc			交易计数值
	 * @param arqcData		授权请求密文数据
	 * @param arqc			授权请求密文
	 * @param arc			授权响应码
	 * @return 				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEK3(String keyName, String version, String divData, String atc, String arqcData, String arqc, String arc) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		// As in EEK2, version is optional, and the other five inputs are all required.
		if (version != null && !"".equals(version)) {
			b.setVersion(version);
		}
		
		if (divData == null || divData.equals("")) {
			transInfo.setLog("divData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDivData(divData);
		}
		
		if (atc == null || atc.equals("")) {
			transInfo.setLog("atc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAtc(atc);
		}
		
		if (arqcData == null || arqcData.equals("")) {
			transInfo.setLog("arqcData为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setArqcData(arqcData);
		}
		
		if (arqc == null || arqc.equals("")) {
			transInfo.setLog("arqc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setArqc(arqc);
		}
		
		// arc is the one input that EEK3 requires and EEK2 does not.
		if (arc == null || arc.equals("")) {
			transInfo.setLog("arc为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setArc(arc);
		}
		
		h.setServiceCode("EEK3");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * EEK4服务(RSA和DES混合密码使用方式转换用)
	 * @param mode			转换模式
	 * @param rsaName		RSA密钥名称
	 * @param desName		DES密钥名称
	 * @param fillMode		填充模式
	 * @param pinByPK		RSA加密下的PIN
	 * @param CFYJ			处理器生成的随机数
	 * @param pinFactor		当转换模式在采用26域32域方式时应当输入此项
	 * @param accNo			当转换模式在采用借贷29域方式时应当输入此项
	 * @return 				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEK4(int mode, String rsaName, String desName, int fillMode, String pinByPK, String CFYJ, String pinFactor, String accNo) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// mode must be 0 to 3 inclusive; it is checked first, because later checks depend on its
		// value.
		if (mode >= 0 && mode <= 3) {
			b.setMode(mode+"");
		} else {
			transInfo.setLog("mode非法值");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		if (rsaName == null || rsaName.equals("")) {
			transInfo.setLog("rsaName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setRsaName(rsaName);
		}
		
		if (desName == null || desName.equals("")) {
			transInfo.setLog("desName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setDesName(desName);
		}
		
		// fillMode accepts only 0 or 1.
		if (fillMode == 0 || fillMode == 1) {
			b.setFillMode(fillMode+"");
		} else {
			transInfo.setLog("fillMode非法值");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		}
		
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinByPK(pinByPK);
		}
		
		if (CFYJ == null || CFYJ.equals("")) {
			transInfo.setLog("CFYJ为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setCFYJ(CFYJ);
		}
		
		// pinFactor is required and sent only for mode 2; for modes 0, 1 and 3 it is ignored.
		if (mode == 2) {
			if (pinFactor == null || pinFactor.equals("")) {
				transInfo.setLog("pinFactor为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPinFactor(pinFactor);
			}
		}
		
		// accNo is required and sent only for mode 3; for the other modes it is ignored.
		if (mode == 3) {
			if (accNo == null || accNo.equals("")) {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAccNo(accNo);
			}
		}
		
		h.setServiceCode("EEK4");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * EEK5服务(提供将PIN由DES用户密钥加密转换成PVV用于鉴别PIN的功能)
	 * @param pinBlock		转入区域渠道加密的PINBLOCK
	 * @param accNo			帐号
	 * @param zpkName		清算密钥名称
	 * @param pvkName		PVK密钥名称
	 * @param checkFlag		PIN合规性校验标识
	 * @param checkData		PIN合规性规则数据输入
	 * @return 				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEK5(String pinBlock, String accNo, String zpkName, String pvkName, int checkFlag, String checkData) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinBlock(pinBlock);
		}
		
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}
		
		if (zpkName == null || zpkName.equals("")) {
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setZpkName(zpkName);
		}
		
		if (pvkName == null || pvkName.equals("")) {
			transInfo.setLog("pvkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPvkName(pvkName);
		}
		
		// checkFlag is sent for any integer value, without range checking.
		b.setCheckFlag(checkFlag+"");
		// checkData is required only when checkFlag is 1; for any other flag value it is neither
		// checked nor sent.
		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setCheckData(checkData);
			}
		}
		
		h.setServiceCode("EEK5");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
	
	/**
	 * EEL1服务(IC卡密码转换密钥衍生服务)
	 * @param keyName		密钥名称
	 * @param pinByPK		私钥加密的PIN
	 * @param zpkName		ZPK密钥
	 * @param mode			加密模式
	 * @param format		PIN格式
	 * @param accNo			账户号
	 * @return				TUnionTransInfo对象
	 */
	public synchronized TUnionTransInfo unionAPIServiceEEL1(String keyName, String pinByPK, String zpkName, int mode, String format, String accNo) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		
		if (pinByPK == null || pinByPK.equals("")) {
			transInfo.setLog("pinByPK为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinByPK(pinByPK);
		}
		
		if (zpkName == null || zpkName.equals("")) {
			transInfo.setLog("zpkName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setZpkName(zpkName);
		}
		
		// mode is sent for any integer value; only its value 1 changes which further fields are
		// required.
		b.setMode(mode+"");
		// Mode 1 requires both format and accNo. For other modes, neither is checked or put in the
		// body.
		if (mode == 1) {
			if (format == null || format.equals("")) {
				transInfo.setLog("format为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setFormat(format);
			}
			
			if (accNo == null || accNo.equals("")) {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAccNo(accNo);
			}
		}
		
		h.setServiceCode("EEL1");
		CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
}

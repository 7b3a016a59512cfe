package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Client for the service calls named by their service code (E173, E180, EEK1..EEK5, EEL1 and so
 * on); each request method checks its arguments, fills a body and a head, and sends them over a
 * fresh CommWithServer.
 */
public class UnionEsscAPI {
	/**
	 * 0 selects the short-connection send in every request method; any other value selects the
	 * long-connection send.
	 */
	private int longOrShortConn = 0;
	private head h = new head();
	private List<String> ipList;
	private List<Integer> portList;
	/**
	 * Passed unchanged to every CommWithServer built here, together with connNum.
	 */
	private int timeout = 5;
	private int connNum = 30;
	private String sysID;
	private String appID;

	//从密文中提取客户端证书私钥，并进行数字签名产生动态密码
		public TUnionTransInfo unionAPIServiceE173AndE180(String keyName, String cipherDataLen, int vkIndex, String algorithmID, String dataFillMode,
				String cipherData, String loginID, int flag) {
			TUnionTransInfo transInfo180 = new TUnionTransInfo();
			String data = "";
			// A null or empty cipherData is passed on to E173 unchanged, so the checks inside E173
			// decide what happens to it.
			if (cipherData != null && !"".equals(cipherData)) {
				// 将密文的第128~192位挪到末尾
				data = cipherData.substring(0, 128);
				data = data + cipherData.substring(192);
				data = data + cipherData.substring(128, 192);
			} else {
				data = cipherData;
			}

			// The rearranged text is what E173 decrypts, so the rotation has to happen before this
			// call.
			TUnionTransInfo transInfo173 = unionAPIServiceE173(keyName, cipherDataLen, vkIndex, algorithmID, dataFillMode, data);
			byte[] plainData = null;
			// If E173 fails, its own result is returned, not transInfo180, so the caller sees the
			// E173 error.
			if (transInfo173.getIsSuccess() == 1) {
				System.out.println(transInfo173.getReturnBody().getPlainData());
				// The plain data comes back as hex text and is turned into bytes before it is
				// decoded as a string.
				plainData = UnionStr.aschex_to_bcdhex(transInfo173.getReturnBody().getPlainData());
				String data1 = "";
				// flag picks the prefix and the charset: 0 decodes the bytes as GBK, 1 uses the
				// platform default charset. Any other value returns a parameter error without
				// calling E180.
				if (flag == 0) {
					try {
						data1 = "313656000019/" + loginID + new String(plainData, "GBK") + "_UIBSForEnterpriseDigest200805131104";
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				} else if (flag == 1) {
					data1 = "9999/" + loginID + new String(plainData) + "_UIBSForEnterpriseDigest200805131104";
				} else {
					transInfo180.setLog("flag非法应用标识");
					transInfo180.setIsSuccess(0);
					transInfo180.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo180;
				}
				// The two suffixes must follow the same order as in unionAPIServiceE180_pzhsh, so
				// both paths build the same kind of input for E180.
				data1 = data1 + "SALT_PLACEHOLDER";
				data1 = data1 + "Copyright Example Systems Inc.";
				System.out.println(data1);
				String data16 = "";
				try {
					// E180 receives the GBK bytes of data1 as hex text. Example: "AB" becomes
					// "4142".
					data16 = UnionStr.bcdhex_to_aschex(data1.getBytes("GBK"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Here the dataType and hashID are fixed at 2. The result of E180 replaces the
				// whole result of this method.
				transInfo180 = unionAPIServiceE180(data16, 2, 2);
				return transInfo180;
			} else {
				transInfo180.setLog("E173服务错误");
				return transInfo173;
			}
		}

	//E180
		public TUnionTransInfo unionAPIServiceE180_pzhsh(String loginID, String pwd, int dataType, int hashID, int flag) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			String tmpData = "";
			if (flag == 0) {
				tmpData = "313656000019/" + loginID + pwd + "_UIBSForEnterpriseDigest200805131104";
			} else if (flag == 1) {
				tmpData = "9999/" + loginID + pwd + "_UIBSForEnterpriseDigest200805131104";
			} else {
				transInfo.setLog("flag非法应用标识");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			tmpData = tmpData + "SALT_PLACEHOLDER";
			tmpData = tmpData + "Copyright Example Systems Inc.";
			return unionAPIServiceE180(tmpData, dataType, hashID);
		}
	/**
	 * Runs EEI1 first to turn the public-key-encrypted PIN into a block under zpkName1. Only if
	 * that succeeds does E142 translate it to zpkName2, using accNo for both accounts.
	 */
	public TUnionTransInfo unionAPIServiceEEI1AndE142(String keyName, int vkIndex, String vkValue, String pinByPK, String zpkName1, String zpkName2, String accNo) {
		String pinBlock = "";
		TUnionTransInfo transInfoEEI1 = unionAPIServiceEEI1(keyName, vkIndex, vkValue, 2, pinByPK, zpkName1, accNo);
		if (transInfoEEI1.getIsSuccess() == 1) {
			pinBlock = transInfoEEI1.getReturnBody().getPinByZPK();
			// The fixed arguments "01", "01", 0 and "" are the same for every call from this
			// method.
			return unionAPIServiceE142(pinBlock, zpkName1, zpkName2, accNo, accNo, "01", "01", 0, "");
		} else {
			// On EEI1 failure, E142 is not called and the EEI1 result is returned.
			transInfoEEI1.setLog("EEI1 error!");
			return transInfoEEI1;
		}
	}
	//E150 - SHA1算法
	public TUnionTransInfo unionAPIServiceE150_SHA1(int mode, String keyName, String keyValue, int algorithmID, int fillMode, int dataType, String data) {
		// The data is replaced by its SHA-1 digest before E150, so E150 works on the digest, never
		// on the raw data.
		data = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE150(mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
	}
	//E151-SHA1算法
	public TUnionTransInfo unionAPIServiceE151_SHA1(int mode, String keyName, String keyValue, int algorithmID,
			int fillMode, int dataType, String data, String mac) {
		// The digest must be computed the same way as in unionAPIServiceE150_SHA1, or the MAC
		// built there will not match here.
		data = UnionStr.SHA1(data, "SHA-1");
		return unionAPIServiceE151(mode, keyName, keyValue, algorithmID, fillMode, dataType, data, mac);
	}
	//EEK1分割主密钥
		public TUnionTransInfo unionAPIServiceEEK1(int mode, int keyID, String kekName, String masterKey,
				String divData, String pkValue) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			// Only negative modes are rejected; there is no upper bound.
			if(mode < 0) {
				transInfo.setLog("mode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			// keyID must be 0 or 1. kekName is required and sent only when keyID is 1; with 0 it
			// is ignored.
			if(keyID != 0 && keyID != 1) {
				transInfo.setLog("keyID非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyID(new Integer(keyID).toString());
			if(keyID == 1) {
				if(kekName == null || kekName.length() == 0) {
					transInfo.setLog("kekName为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setKekName(kekName);
				}
			}
			
			if(masterKey == null || masterKey.length() == 0) {
				transInfo.setLog("masterKey为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setMasterKey(masterKey);
			}
			if(divData == null || divData.length() == 0) {
				transInfo.setLog("divData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setDivData(divData);
			}
			if(pkValue == null || pkValue.length() == 0) {
				transInfo.setLog("pkValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setPkValue(pkValue);
			}
			// This local head hides the field h; each call builds a new head and leaves the field
			// unchanged.
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK1");
			// A new CommWithServer is made on every call, from the current ipList, portList,
			// timeout and connNum.
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEK2过程密钥计算
		public TUnionTransInfo unionAPIServiceEEK2(String keyName, String version, String divData, String atc,
							String arqcData, String arqc) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
				if(keyName == null || keyName.equals("")) {
					transInfo.setLog("keyName为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setKeyName(keyName);
				}
				// version is optional: when null or empty it is left out of the body. All the
				// other fields are required.
				if(version != null && !"".equals(version)) {
					b.setVersion(version);
				}
				if(divData == null || divData.equals("")) {
					transInfo.setLog("divData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setDivData(divData);
				}
				if(atc == null || atc.equals("")) {
					transInfo.setLog("atc为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setAtc(atc);
				}
				if(arqcData == null || arqcData.equals("")) {
					transInfo.setLog("arqcData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setArqcData(arqcData);
				}
				if(arqc == null || arqc.equals("")) {
					transInfo.setLog("arqc为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				} else {
					b.setArqc(arqc);
				}
				head h = new head();
				h.setSysID(sysID);
				h.setAppID(appID);
				h.setServiceCode("EEK2");
				CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
				if (longOrShortConn == 0) {
					transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
				} else {
					transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
				}
				return transInfo;
		}
		
		//EEK3计算ARC
		public TUnionTransInfo unionAPIServiceEEK3(String keyName, String version, String divData, String atc,
						String arqcData, String arqc, String arc) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyName(keyName);
			}
			// version is optional here, as in EEK2; arc is the one extra required field.
			if(version != null && !"".equals(version)) {
				b.setVersion(version);
			}
			if(divData == null || divData.equals("")) {
				transInfo.setLog("divData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setDivData(divData);
			}
			if(atc == null || atc.equals("")) {
				transInfo.setLog("atc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setAtc(atc);
			}
			if(arqcData == null || arqcData.equals("")) {
				transInfo.setLog("arqcData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArqcData(arqcData);
			}
			if(arqc == null || arqc.equals("")) {
				transInfo.setLog("arqc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArqc(arqc);
			}
			if(arc == null || arc.equals("")) {
				transInfo.setLog("arc为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setArc(arc);
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK3");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
			
		}
		
		//EEK4解析上送密钥
		public TUnionTransInfo unionAPIServiceEEK4(int mode, String rsaName, String desName,
							int fillMode, String pinByPK, String CFYJ, String pinFactor, String accNo) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			// mode must be in 0..3. pinFactor is required only when mode is 2, and accNo only when
			// mode is 3; otherwise both are ignored.
			if(mode < 0 || mode > 3) {
				transInfo.setLog("mode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			if(rsaName != null && !rsaName.equals("")) {
				b.setRsaName(rsaName);
			} else {
				transInfo.setLog("rsaName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(desName != null && !desName.equals("")) {
				b.setDesName(desName);
			} else {
				transInfo.setLog("desName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// Only fillMode 0 and 1 are accepted.
			if(fillMode != 0 && fillMode != 1) {
				transInfo.setLog("fillMode非法值");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setFillMode(new Integer(fillMode).toString());
			if(pinByPK != null && !pinByPK.equals("")) {
				b.setPinByPK(pinByPK);
			} else {
				transInfo.setLog("pinByPK为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(CFYJ != null && !CFYJ.equals("")) {
				b.setCFYJ(CFYJ);
			} else {
				transInfo.setLog("CFYJ为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(mode == 2) {
				if(pinFactor != null && !pinFactor.equals("")) {
					b.setPinFactor(pinFactor);
				} else {
					transInfo.setLog("pinFactor为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			if(mode == 3) {
				if(accNo != null && !accNo.equals("")) {
					b.setAccNo(accNo);
				} else {
					transInfo.setLog("accNo为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK4");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEK5校验客户PIN磁条密码
		public TUnionTransInfo unionAPIServiceEEK5(String pinBlock, String accNo, String zpkName, String pvkName, int checkFlag, String checkData) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(pinBlock != null && !pinBlock.equals("")) {
				b.setPinBlock(pinBlock);
			} else {
				transInfo.setLog("pinBlock为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(accNo != null && !accNo.equals("")) {
				b.setAccNo(accNo);
			} else {
				transInfo.setLog("accNo为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(zpkName != null && !zpkName.equals("")) {
				b.setZpkName(zpkName);
			} else {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(pvkName != null && !pvkName.equals("")) {
				b.setPvkName(pvkName);
			} else {
				transInfo.setLog("pvkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			// checkFlag is sent as it is, whatever its value. checkData is required and sent only
			// when checkFlag is 1.
			b.setCheckFlag(new Integer(checkFlag).toString());
			if(checkFlag == 1) {
				if(checkData != null && !"".equals(checkData)) {
					b.setCheckData(checkData);
				} else {
					transInfo.setLog("checkData为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
			h.setServiceCode("EEK5");
			CommWithServer commWithServer = new CommWithServer(ipList, portList, timeout, connNum);
			if (longOrShortConn == 0) {
				transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
			} else {
				transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			}
			return transInfo;
		}
		
		//EEL1进行PIN校验
		public TUnionTransInfo unionAPIServiceEEL1(String keyName, String pinByPK, String zpkName, int mode, String format, String accNo) {
			TUnionTransInfo transInfo = new TUnionTransInfo();
			body b = new body();
			if(keyName != null && !keyName.equals("")) {
				b.setKeyName(keyName);
			} else {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(pinByPK != null && !pinByPK.equals("")) {
				b.setPinByPK(pinByPK);
			} else {
				transInfo.setLog("pinByPK为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			if(zpkName != null && !zpkName.equals("")) {
				b.setZpkName(zpkName);
			} else {
				transInfo.setLog("zpkName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setMode(new Integer(mode).toString());
			// format and accNo are checked and sent only when mode is 1. Any other mode is sent
			// without checking its value.
			if(mode == 1) {
				if(format != null && !format.equals("")) {
					b.setFormat(format);
				} else {
					transInfo.setLog("format为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
				if(accNo != null && !accNo.equals("")) {
					b.setAccNo(accNo);
				} else {
					transInfo.setLog("accNo为空");
					transInfo.setIsSuccess(0);
					transInfo.setResponseCode(UnionErrCode.errCodeParameter);
					return transInfo;
				}
			}
			head h = new head();
			h.setSysID(sysID);
			h.setAppID(appID);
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

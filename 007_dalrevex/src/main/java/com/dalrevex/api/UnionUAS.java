package com.dalrevex.api;

import com.dalrevex.utils.UnionAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * UAS密码服务接口
 */
public class UnionUAS {

	/**
	* U017
	* @param certName
	* @param certApp
	* @param hashID
	* @param userID
	* @param dataType
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servU017(String certName, String certApp, String hashID, String userID, String dataType, String data) {
		// Any Exception raised inside, including a NullPointerException from a null argument, is
		// caught below and turned into a Recv with code -1, so callers get a result object instead
		// of an exception.
		try {
			int ret = 0;
			Recv recv = new Recv();
			// Each call builds its own UnionAPI, so this class itself keeps no state between calls
			// or between its methods.
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			// A nonzero code from start or from a setter is stored in recv, but it does not stop
			// the request: the remaining setters still run in order and send goes ahead.
			if((ret=api.start("U017", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certName", certName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certApp", certApp)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			// The code from send replaces whatever code an earlier step stored, so after this line
			// getResponseCode reflects send alone.
			ret = api.send();
			recv.setResponseCode(ret);
			// On a nonzero send code only the remark is filled in; sign is never set, so getSign
			// returns null for this result.
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Output fields are read only after send returned 0, so a caller must check
			// getResponseCode for 0 before trusting sign.
			recv.setSign(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			// The exception becomes code -1 with its message as remark; see Recv.failed.
			return Recv.failed(e);
		}
	}

	/**
	* U018
	* @param mode
	* @param certName
	* @param certApp
	* @param certData
	* @param hashID
	* @param userID
	* @param dataType
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servU018(String mode, String certName, String certApp, String certData, String hashID, String userID, String dataType, String data, String sign) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			// Same sequence as servU017: start, then one setString per argument in the listed
			// order, then send.
			if((ret=api.start("U018", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certName", certName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certApp", certApp)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certData", certData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			// U018 reads no output field, so on success recv holds only the code from send and the
			// remark stays null.
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* U019
	* @param certName
	* @param certApp
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCertData()}	:	<br>
	* </blockquote>
	*/
	public Recv servU019(String certName, String certApp) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("U019", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certName", certName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certApp", certApp)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// certData is the only field read back for U019; after a failed send getCertData
			// returns null.
			recv.setCertData(api.getString("certData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* U01A
	* @param b64Cert
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getUserDN()}	:	<br>
	* 			{@link Recv#getSerialNum()}	:	<br>
	* 			{@link Recv#getIssuserDN()}	:	<br>
	* 			{@link Recv#getStartTime()}	:	<br>
	* 			{@link Recv#getEndTime()}	:	<br>
	* 			{@link Recv#getAlgorithmID()}	:	<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servU01A(String b64Cert) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("U01A", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("b64Cert", b64Cert)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// All seven certificate fields are set only after a zero send code; after a failed
			// call each of their getters returns null.
			recv.setUserDN(api.getString("userDN", ""));
			recv.setSerialNum(api.getString("serialNum", ""));
			recv.setIssuserDN(api.getString("issuserDN", ""));
			recv.setStartTime(api.getString("startTime", ""));
			recv.setEndTime(api.getString("endTime", ""));
			recv.setAlgorithmID(api.getString("algorithmID", ""));
			recv.setPkValue(api.getString("pkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA01
	* @param serialNum
	* @param data
	* @param dataType
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA01(String serialNum, byte[] data, int dataType) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA01", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			// data.length is read before setByte runs, so a null data array throws here and the
			// method returns a Recv with code -1; the whole array is always sent.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			// dataType is sent as an integer field, unlike the string fields before it.
			if((ret =api.setInteger("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSign(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA60
	* @param algorithm	算法
	* @param keySize	密钥长度
	* @param exponent	公钥指数
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPrivateKey()}	:	<br>
	* 			{@link Recv#getPublicKey()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA60(String algorithm, Integer keySize, String exponent) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA60", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithm", algorithm)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("keySize", keySize)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exponent", exponent)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// On success four outputs are filled, privateKey among them, so the returned Recv
			// holds private key material as a String in its map.
			recv.setPrivateKey(api.getString("privateKey", ""));
			recv.setPublicKey(api.getString("publicKey", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA61
	* @param algorithm	算法标识
	* @param operationMode	运算方式
	* @param keyValue	密钥值
	* @param inputData	输入
	* @param mode
	* @param iv
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getOutputData()}	:	<br>
	* 			{@link Recv#getIv()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA61(String algorithm, Integer operationMode, String keyValue, byte[] inputData, String mode, String iv) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA61", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithm", algorithm)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("operationMode", operationMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			// A null inputData throws on inputData.length before anything is sent and ends as a
			// code -1 result.
			if((ret =api.setByte("inputData", inputData, inputData.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setOutputData(api.getString("outputData", ""));
			// getIv returns the iv read from the response, not the iv argument passed in.
			recv.setIv(api.getString("iv", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA62
	* @param algorithm	算法标识
	* @param operationMode	运算方式
	* @param userID	用户标识
	* @param keyValue	密钥值
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA62(String algorithm, Integer operationMode, String userID, String keyValue, byte[] data, String sign) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA62", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithm", algorithm)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("operationMode", operationMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws on data.length and the call ends as a code -1 result.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// sign is both sent as input and read back; getSign returns the response's value, not
			// the sign argument.
			recv.setSign(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA63
	* @param hashID
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getHash()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA63(String hashID, byte[] data) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA63", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws on data.length here, before send.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setHash(api.getString("hash", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* UA64
	* @param hashID
	* @param operationMode
	* @param data
	* @param algorithm
	* @param keyValue
	* @param userID
	* @param mac
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servUA64(String hashID, Integer operationMode, byte[] data, String algorithm, String keyValue, String userID, String mac) {
		try {
			int ret = 0;
			Recv recv = new Recv();
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			if((ret=api.start("UA64", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("operationMode", operationMode)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws on data.length, so nothing is sent and the result carries
			// code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithm", algorithm)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mac", mac)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// mac is both sent as input and read back; getMac returns the response's value, not
			// the mac argument.
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	 * Result holder for every call in this class; strings and integers are keyed by field name, so
	 * a getter returns null for any field its call never set.
	 */
	public static class Recv {
		private final Map<String, String> strings = new HashMap<String, String>();
		private final Map<String, byte[]> bytes = new HashMap<String, byte[]>();
		private final Map<String, Integer> integers = new HashMap<String, Integer>();

		/**
		 * Never null once a method of this class returns, since every return path stores a code
		 * from send or from failed; a Recv created with new has none until set.
		 */
		public Integer getResponseCode() {
			return integers.get("responseCode");
		}

		public void setResponseCode(Integer responseCode) {
			integers.put("responseCode", responseCode);
		}

		public String getResponseRemark() {
			return strings.get("responseRemark");
		}

		public void setResponseRemark(String responseRemark) {
			strings.put("responseRemark", responseRemark);
		}

		public String getAlgorithmID() {
			return strings.get("algorithmID");
		}

		public void setAlgorithmID(String algorithmID) {
			strings.put("algorithmID", algorithmID);
		}

		public String getCertData() {
			return strings.get("certData");
		}

		public void setCertData(String certData) {
			strings.put("certData", certData);
		}

		public String getCheckValue() {
			return strings.get("checkValue");
		}

		public void setCheckValue(String checkValue) {
			strings.put("checkValue", checkValue);
		}

		public String getEndTime() {
			return strings.get("endTime");
		}

		public void setEndTime(String endTime) {
			strings.put("endTime", endTime);
		}

		public String getHash() {
			return strings.get("hash");
		}

		public void setHash(String hash) {
			strings.put("hash", hash);
		}

		public String getIssuserDN() {
			return strings.get("issuserDN");
		}

		public void setIssuserDN(String issuserDN) {
			strings.put("issuserDN", issuserDN);
		}

		public String getIv() {
			return strings.get("iv");
		}

		public void setIv(String iv) {
			strings.put("iv", iv);
		}

		public String getKeyValue() {
			return strings.get("keyValue");
		}

		public void setKeyValue(String keyValue) {
			strings.put("keyValue", keyValue);
		}

		public String getMac() {
			return strings.get("mac");
		}

		public void setMac(String mac) {
			strings.put("mac", mac);
		}

		public String getOutputData() {
			return strings.get("outputData");
		}

		public void setOutputData(String outputData) {
			strings.put("outputData", outputData);
		}

		public String getPkValue() {
			return strings.get("pkValue");
		}

		public void setPkValue(String pkValue) {
			strings.put("pkValue", pkValue);
		}

		public String getPrivateKey() {
			return strings.get("privateKey");
		}

		public void setPrivateKey(String privateKey) {
			strings.put("privateKey", privateKey);
		}

		public String getPublicKey() {
			return strings.get("publicKey");
		}

		public void setPublicKey(String publicKey) {
			strings.put("publicKey", publicKey);
		}

		public String getSerialNum() {
			return strings.get("serialNum");
		}

		public void setSerialNum(String serialNum) {
			strings.put("serialNum", serialNum);
		}

		public String getSign() {
			return strings.get("sign");
		}

		public void setSign(String sign) {
			strings.put("sign", sign);
		}

		public String getStartTime() {
			return strings.get("startTime");
		}

		public void setStartTime(String startTime) {
			strings.put("startTime", startTime);
		}

		public String getUserDN() {
			return strings.get("userDN");
		}

		public void setUserDN(String userDN) {
			strings.put("userDN", userDN);
		}

		/**
		 * The code -1 marks an exception caught in this class; e.getMessage() may be null, and
		 * then getResponseRemark returns null as well.
		 */
		public static Recv failed(Exception e) {
			Recv recv = new Recv();
			recv.setResponseCode(-1);
			recv.setResponseRemark(e.getMessage());
			return recv;
		}
	}
}

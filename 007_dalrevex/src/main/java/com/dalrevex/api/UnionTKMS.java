package com.dalrevex.api;

import com.dalrevex.utils.UnionAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * TKMS终端密钥管理服务接口
 */
public class UnionTKMS {

	/**
	* T001
	* @param factoryId
	* @param deviceId
	* @param authCode
	* @param symmetricKeyList
	* @param pkMLenth
	* @param pkEType
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPk()}	:	<br>
	* </blockquote>
	*/
	public Recv servT001(String factoryId, String deviceId, String authCode, String symmetricKeyList, String pkMLenth, String pkEType) {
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
			// The service code passed to start() selects the operation. It must match the method,
			// here "T001".
			if((ret=api.start("T001", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			// The string keys, not the Java parameter names, are what is passed to the API. They
			// must stay exactly as written, for example "pkMLenth".
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("authCode", authCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("symmetricKeyList", symmetricKeyList)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkMLenth", pkMLenth)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkEType", pkEType)) != 0)
				recv.setResponseCode(ret);
			// The value from send() becomes the final response code. It replaces any code recorded
			// by start() or setString() above.
			ret = api.send();
			recv.setResponseCode(ret);
			// A nonzero code returns straight away with only the code and the API's remark. The
			// output fields stay unset, and their getters return null.
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The "" default means a successful reply that lacks pk gives an empty string, not
			// null. A null pk here points to a failed call.
			recv.setPk(api.getString("pk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			// Any exception in this method, including one from building UnionAPI, ends up here.
			// The caller then gets a Recv instead of an exception.
			return Recv.failed(e);
		}
	}

	/**
	* T002
	* @param factoryId
	* @param deviceId
	* @param protectKey
	* @param isDeleteESSCKeyFlag
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyName()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servT002(String factoryId, String deviceId, String protectKey, String isDeleteESSCKeyFlag) {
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
			if((ret=api.start("T002", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("isDeleteESSCKeyFlag", isDeleteESSCKeyFlag)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// All three fields use "" as their default. After a zero response code these getters
			// therefore never return null.
			recv.setKeyName(api.getString("keyName", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* T003
	* @param manufacturer
	* @param deviceType
	* @param business
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getZMKName()}	:	<br>
	* 			{@link Recv#getKeyName()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getKeyValue2()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servT003(String manufacturer, String deviceType, String business) {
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
			if((ret=api.start("T003", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("manufacturer", manufacturer)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceType", deviceType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("business", business)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The string key "ZMKName" is capitalised the same way in the Recv getter and setter.
			// All five reads default to "" when the reply leaves the field out.
			recv.setZMKName(api.getString("ZMKName", ""));
			recv.setKeyName(api.getString("keyName", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* T007
	* @param factoryId
	* @param deviceId
	* @param orgCode
	* @param orgName
	* @param act
	* @param picUrl
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servT007(String factoryId, String deviceId, String orgCode, String orgName, String act, String picUrl) {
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
			if((ret=api.start("T007", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("orgCode", orgCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("orgName", orgName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("act", act)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("picUrl", picUrl)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// T007 reads no output fields. A zero response code is the whole result.
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* T008
	* @param factoryId
	* @param deviceId
	* @param orgCode
	* @param orgName
	* @param deviceChipSN
	* @param httpUrl
	* @param proIP
	* @param pkExponent
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getAuthCode()}	:	<br>
	* </blockquote>
	*/
	public Recv servT008(String factoryId, String deviceId, String orgCode, String orgName, String deviceChipSN, String httpUrl, String proIP, String pkExponent) {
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
			if((ret=api.start("T008", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("orgCode", orgCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("orgName", orgName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceChipSN", deviceChipSN)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("httpUrl", httpUrl)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("proIP", proIP)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkExponent", pkExponent)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// authCode is the only output of T008. Like every other read, it falls back to "" when
			// the field is missing.
			recv.setAuthCode(api.getString("authCode", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* T009
	* @param factoryId
	* @param deviceId
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servT009(String factoryId, String deviceId) {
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
			if((ret=api.start("T009", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// T009 reads no output fields. As in T007, success is shown only by a zero response
			// code.
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	 * Result holder shared by every service call. Each field lives in a map under its own name, so
	 * a getter returns null for any field that was never set. For example, getPk() is null after a
	 * failed call or after any service other than T001.
	 */
	public static class Recv {
		private final Map<String, String> strings = new HashMap<String, String>();
		/**
		 * The bytes and integers maps are separate from the strings map. The same key name can
		 * therefore sit in more than one map without clashing.
		 */
		private final Map<String, byte[]> bytes = new HashMap<String, byte[]>();
		private final Map<String, Integer> integers = new HashMap<String, Integer>();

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

		public String getAuthCode() {
			return strings.get("authCode");
		}

		public void setAuthCode(String authCode) {
			strings.put("authCode", authCode);
		}

		public String getCheckValue() {
			return strings.get("checkValue");
		}

		public void setCheckValue(String checkValue) {
			strings.put("checkValue", checkValue);
		}

		public String getKeyName() {
			return strings.get("keyName");
		}

		public void setKeyName(String keyName) {
			strings.put("keyName", keyName);
		}

		public String getKeyValue() {
			return strings.get("keyValue");
		}

		public void setKeyValue(String keyValue) {
			strings.put("keyValue", keyValue);
		}

		public String getKeyValue2() {
			return strings.get("keyValue2");
		}

		public void setKeyValue2(String keyValue2) {
			strings.put("keyValue2", keyValue2);
		}

		public String getPk() {
			return strings.get("pk");
		}

		public void setPk(String pk) {
			strings.put("pk", pk);
		}

		public String getZMKName() {
			return strings.get("ZMKName");
		}

		public void setZMKName(String ZMKName) {
			strings.put("ZMKName", ZMKName);
		}

		/**
		 * Builds the result for a call that threw. It always uses -1 as the response code, which
		 * sets it apart from codes that come back from the API. The remark is the exception
		 * message and can be null.
		 */
		public static Recv failed(Exception e) {
			Recv recv = new Recv();
			// The code is set before the remark. If e.getMessage() returns null, the -1 code is
			// still in place.
			recv.setResponseCode(-1);
			recv.setResponseRemark(e.getMessage());
			return recv;
		}
	}
}

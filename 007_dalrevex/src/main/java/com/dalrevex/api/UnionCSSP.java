package com.dalrevex.api;

import com.dalrevex.error.UnionError;
import com.dalrevex.utils.UnionAPI;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * CSSP密码服务接口
 */
public class UnionCSSP {

	/**
	* E100	服务检查
	* @param mode	0-有故备名单，1-无故备名单
	* @param hsmIP
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getFaildList()}	:	<br>
	* </blockquote>
	*/
	public Recv servE100(String mode, String hsmIP) {
		// Every serv method below has this shape. A fresh UnionAPI is made per call and started
		// with the service code. One field is added per parameter in the order shown, the request
		// is sent, and the reply fields are copied into a new Recv. Anything thrown inside the try
		// ends as Recv.failed with code -1.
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
			// A non-zero code from start is stored but does not stop the method. The fields are
			// still added and send still runs, and send's result then replaces the stored code.
			if((ret=api.start("E100", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			// The string is the field name on the wire and is fixed per service. The Java
			// parameter name plays no part in the request.
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hsmIP", hsmIP)) != 0)
				recv.setResponseCode(ret);
			// Zero from send is the only value treated as success, and the reply fields are read
			// only then.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				// The remark is filled only on failure, so getResponseRemark() returns null after
				// a successful call.
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Stored under faildList and read back with getFaildList().
			recv.setFaildList(api.getString("faildList", ""));
			// end() is reached only after a successful send; the early return above skips it.
			api.end();
			return recv;
		} catch (Exception e) {
			// The exception's message becomes the remark and may be null when the exception
			// carries none. No reply field is set.
			return Recv.failed(e);
		}
	}

	/**
	* E101	发送密码机指令
	* @param hsmCmdReq
	* @param ascFlag
	* @param lenOfMsgHead
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getHsmCmdRes()}	:	密码机指令的响应<br>
	* </blockquote>
	*/
	public Recv servE101(String hsmCmdReq, String ascFlag, String lenOfMsgHead) {
		// Sends a raw device command, with ascFlag and lenOfMsgHead as strings. The device's
		// answer comes back as hsmCmdRes; the flow is as in servE100.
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
			// As in servE100, a failure here is recorded and the call still goes on to send.
			if((ret=api.start("E101", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hsmCmdReq", hsmCmdReq)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("ascFlag", ascFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("lenOfMsgHead", lenOfMsgHead)) != 0)
				recv.setResponseCode(ret);
			// The code from send overwrites any code recorded by start or the setters.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read it back with getHsmCmdRes().
			recv.setHsmCmdRes(api.getString("hsmCmdRes", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E110	密钥创建与查询接口
	* @param keyname
	* @param keyGroup
	* @param algorithmID
	* @param keyType
	* @param keyLen
	* @param updateKeyFlag
	* @param oldVersionKeyIsUsed
	* @param inputFlag
	* @param outputFlag
	* @param effectiveDays	有效天数
	* @param enabled
	* @param activeDate
	* @param keyApplyPlatform
	* @param keyDistributePlatform
	* @param mode	模式
	* @param exportFlag
	* @param exportLmkKey
	* @param protectKey
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyValue2()}	:	<br>
	* </blockquote>
	*/
	public Recv servE110(String keyname, String keyGroup, String algorithmID, String keyType, String keyLen, String updateKeyFlag, String oldVersionKeyIsUsed, String inputFlag, String outputFlag, String effectiveDays, String enabled, String activeDate, String keyApplyPlatform, String keyDistributePlatform, String mode, String exportFlag, String exportLmkKey, String protectKey) {
		// Creates or queries a key with 18 string fields in a fixed order. On success the reply's
		// keyValue, checkValue and keyValue2 are kept. UnionGenAgent calls this with fixed values.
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
			if((ret=api.start("E110", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			// The parameter is spelled keyname, but the field sent is keyName.
			if((ret =api.setString("keyName", keyname)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyGroup", keyGroup)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("updateKeyFlag", updateKeyFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oldVersionKeyIsUsed", oldVersionKeyIsUsed)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inputFlag", inputFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outputFlag", outputFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("effectiveDays", effectiveDays)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("enabled", enabled)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyApplyPlatform", keyApplyPlatform)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyDistributePlatform", keyDistributePlatform)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportLmkKey", exportLmkKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			// send decides the final code; any setter failure recorded above is replaced by it.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The three reply values land in their own entries, and none is touched when send
			// fails.
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E111	导出密钥接口
	* @param keyName
	* @param mode	0-导出保护密钥的密文,1-导出保护密钥的密文密钥校验值,2-导出保护密钥
	* @param exportFlag	0-不导出到密钥管理系统， 1-导出到密钥管理系统
	* @param exportLmkKey	0-用缺省方案导出到密钥管理系统，1-用LMK2-09的方案导出到密钥管理系统
	* @param protectKey
	* @param activeDate
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyValue2()}	:	<br>
	* </blockquote>
	*/
	public Recv servE111(String keyName, String mode, String exportFlag, String exportLmkKey, String protectKey, String activeDate) {
		// Exports a key. Here mode, exportFlag and exportLmkKey travel as strings, while servE11D
		// sends the same names as integers. UnionGetZEKByZMK uses this with mode "1".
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
			if((ret=api.start("E111", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportLmkKey", exportLmkKey)) != 0)
				recv.setResponseCode(ret);
			// UnionGetZEKByZMK passes the ZMK name here.
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			// As in servE100, this code is the final one.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// keyValue, checkValue and keyValue2 from the reply, read only after a zero code.
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E112	导入密钥接口
	* @param keyName
	* @param keyValue
	* @param checkValue
	* @param protectFlag
	* @param protectKey
	* @param activeDate
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servE112(String keyName, String keyValue, String checkValue, String protectFlag, String protectKey, String activeDate) {
		// Imports a key value together with its check value. On success only the reply's
		// checkValue is kept.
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
			if((ret=api.start("E112", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			// The caller's check value goes out here. The one stored in recv below comes from the
			// reply, not from this argument.
			if((ret =api.setString("checkValue", checkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectFlag", protectFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			// Final code, as in servE100.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getCheckValue() or getcheckValue(); both read the same entry.
			recv.setCheckValue(api.getString("checkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E113	导入密钥成分接口
	* @param keyName
	* @param protectFlag
	* @param exportLmkKey
	* @param protectKey
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyValue2()}	:	<br>
	* </blockquote>
	*/
	public Recv servE113(String keyName, String protectFlag, String exportLmkKey, String protectKey) {
		// Imports key components without sending a key value. On success keyValue, checkValue and
		// keyValue2 come back.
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
			if((ret=api.start("E113", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectFlag", protectFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportLmkKey", exportLmkKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			// Final code, as in servE100.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Left null in recv when send fails.
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E114	分配ATM秘钥
	* @param keyName
	* @param mode	0-分配导入密钥 1-分配ATM密钥
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE114(String keyName, String mode) {
		// Only a code and, on failure, a remark come back; no reply field is copied.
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
			if((ret=api.start("E114", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			// A zero code is the whole result.
			ret = api.send();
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
	* E115	回收ATM秘钥接口
	* @param keyName
	* @param mode	0-回收导入密钥 1-回收ATM密钥
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE115(String keyName, String mode) {
		// Takes the same two fields as servE114; only the code and remark come back.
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
			if((ret=api.start("E115", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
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
	* E116	回收导入密钥
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE116(String keyName) {
		// Sends just the key name. UnionDelAgent calls this for each of the three symmetric keys.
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
			if((ret=api.start("E116", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			// A non-zero code here stops UnionDelAgent's loop.
			ret = api.send();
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
	* E117	密钥属性查询接口
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyGroup()}	:	<br>
	* 			{@link Recv#getAlgorithmID()}	:	<br>
	* 			{@link Recv#getKeyType()}	:	<br>
	* 			{@link Recv#getKeyLen()}	:	<br>
	* 			{@link Recv#getOldVersionKeyIsUsed()}	:	<br>
	* 			{@link Recv#getInputFlag()}	:	<br>
	* 			{@link Recv#getOutputFlag()}	:	<br>
	* 			{@link Recv#getEffectiveDays()}	:	<br>
	* 			{@link Recv#getActiveDate()}	:	<br>
	* 			{@link Recv#getStatus()}	:	<br>
	* 			{@link Recv#getCreatorType()}	:	<br>
	* 			{@link Recv#getCreator()}	:	<br>
	* 			{@link Recv#getCreateTime()}	:	<br>
	* 			{@link Recv#getKeyUpdateTime()}	:	<br>
	* 			{@link Recv#getKeyApplyPlatform()}	:	<br>
	* 			{@link Recv#getUsingUnit()}	:	<br>
	* 			{@link Recv#getRemark()}	:	<br>
	* </blockquote>
	*/
	public Recv servE117(String keyName) {
		// Queries one key's attributes. On success seventeen reply fields are copied, each under
		// its own name.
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
			if((ret=api.start("E117", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Each field set here is read back with the getter of the same name. getKeyType() and
			// getkeyType() both read keyType.
			recv.setKeyGroup(api.getString("keyGroup", ""));
			recv.setAlgorithmID(api.getString("algorithmID", ""));
			recv.setKeyType(api.getString("keyType", ""));
			recv.setKeyLen(api.getString("keyLen", ""));
			recv.setOldVersionKeyIsUsed(api.getString("oldVersionKeyIsUsed", ""));
			recv.setInputFlag(api.getString("inputFlag", ""));
			recv.setOutputFlag(api.getString("outputFlag", ""));
			recv.setEffectiveDays(api.getString("effectiveDays", ""));
			recv.setActiveDate(api.getString("activeDate", ""));
			recv.setStatus(api.getString("status", ""));
			recv.setCreatorType(api.getString("creatorType", ""));
			recv.setCreator(api.getString("creator", ""));
			recv.setCreateTime(api.getString("createTime", ""));
			recv.setKeyUpdateTime(api.getString("keyUpdateTime", ""));
			recv.setKeyApplyPlatform(api.getString("keyApplyPlatform", ""));
			recv.setUsingUnit(api.getString("usingUnit", ""));
			recv.setRemark(api.getString("remark", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E118	导出密钥成分接口
	* @param mode	0 --密钥组件 1--密钥组件的明密文校验值 2--基于密钥组件的明文获取的key check value
	* @param keyName
	* @param algorithmID
	* @param keyLen
	* @param keyType
	* @param hsmIP
	* @param numOfComponent
	* @param formatName
	* @param appendPrintNum
	* @param appendPrintParam1
	* @param appendPrintParam2
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE118(String mode, String keyName, String algorithmID, int keyLen, String keyType, String hsmIP, int numOfComponent, String formatName, String appendPrintNum, String appendPrintParam1, String appendPrintParam2) {
		// Exports key components. keyLen and numOfComponent are ints and everything else is a
		// string. Nothing from the reply is copied, only the code and remark.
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
			if((ret=api.start("E118", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			// Added with setInteger, not setString, so the length goes out as an integer field.
			if((ret =api.setInteger("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hsmIP", hsmIP)) != 0)
				recv.setResponseCode(ret);
			// Also an integer field.
			if((ret =api.setInteger("numOfComponent", numOfComponent)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("formatName", formatName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appendPrintNum", appendPrintNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appendPrintParam1", appendPrintParam1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appendPrintParam2", appendPrintParam2)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Success leaves recv holding the code alone.
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E119	启停接口
	* @param keyName
	* @param mode	0-停用 1-启用 2-挂起
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE119(String keyName, String mode) {
		// Enables, disables or suspends a key according to mode; only the code and remark come
		// back.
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
			if((ret=api.start("E119", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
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
	* E11A	密钥轮询接口
	* @param keyName
	* @param flag	1 开始    0 结束
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE11A(String keyName, int flag) {
		// flag is an int and goes out through setInteger; only the code and remark come back.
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
			if((ret=api.start("E11A", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			// An integer field, unlike the string mode fields of most services here.
			if((ret =api.setInteger("flag", flag)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E11B	本发起下发 des 密钥接口
	* @param branchNo
	* @param rsaPKValue
	* @param sm2PKValue
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getDesKeyByPK()}	:	<br>
	* 			{@link Recv#getDesCheckValue()}	:	<br>
	* 			{@link Recv#getSm4KeyByPK()}	:	<br>
	* 			{@link Recv#getSm4CheckValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servE11B(String branchNo, String rsaPKValue, String sm2PKValue) {
		// Sends the branch number with an RSA and an SM2 public key. On success it copies
		// desKeyByPK, desCheckValue, sm4KeyByPK and sm4CheckValue.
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
			if((ret=api.start("E11B", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("branchNo", branchNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rsaPKValue", rsaPKValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sm2PKValue", sm2PKValue)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Each value has its own getter, for example getDesKeyByPK().
			recv.setDesKeyByPK(api.getString("desKeyByPK", ""));
			recv.setDesCheckValue(api.getString("desCheckValue", ""));
			recv.setSm4KeyByPK(api.getString("sm4KeyByPK", ""));
			recv.setSm4CheckValue(api.getString("sm4CheckValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E11D
	* @param keyName
	* @param mode
	* @param algorithmID
	* @param exportFlag
	* @param exportLmkKey
	* @param protectKey
	* @param activeDate
	* @param checkValue
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyValue2()}	:	<br>
	* </blockquote>
	*/
	public Recv servE11D(String keyName, int mode, String algorithmID, int exportFlag, int exportLmkKey, String protectKey, String activeDate, String checkValue) {
		// Like servE111 with algorithmID and checkValue added, but mode, exportFlag and
		// exportLmkKey are ints sent through setInteger.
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
			if((ret=api.start("E11D", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			// An integer field; servE111 sends the same name as a string.
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("exportLmkKey", exportLmkKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkValue", checkValue)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// recv is fresh, so the checkValue stored here is the reply's, never the argument.
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E120	私钥创建与查询接口
	* @param keyname
	* @param keyGroup
	* @param algorithmID
	* @param keyType	0-长密钥 1-短密钥
	* @param pkExponent
	* @param keyLen
	* @param updateKeyFlag
	* @param vkStoreLocation	0-密码机 1- 密钥管理系统
	* @param hsmGroupID
	* @param vkIndex
	* @param oldVersionKeyIsUsed
	* @param mode	模式  0-随机生成密钥并采用指定方案加密导出保护密钥的密码
	* @param inputFlag
	* @param outputFlag
	* @param exportFlag	是否允许导出
	* @param effectiveDays	有效天数
	* @param enabled
	* @param activeDate
	* @param keyApplyPlatform
	* @param keyDistributePlatform
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* 			{@link Recv#getVkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servE120(String keyname, String keyGroup, String algorithmID, String keyType, String pkExponent, int keyLen, String updateKeyFlag, String vkStoreLocation, String hsmGroupID, String vkIndex, String oldVersionKeyIsUsed, String mode, String inputFlag, String outputFlag, String exportFlag, String effectiveDays, String enabled, String activeDate, String keyApplyPlatform, String keyDistributePlatform) {
		// Creates or queries an asymmetric key with twenty fields, of which only keyLen is an int.
		// On success pkValue and vkValue are copied.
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
			if((ret=api.start("E120", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			// The parameter is keyname; the field sent is keyName.
			if((ret =api.setString("keyName", keyname)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyGroup", keyGroup)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkExponent", pkExponent)) != 0)
				recv.setResponseCode(ret);
			// An integer field; servE110 sends its keyLen as a string.
			if((ret =api.setInteger("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("updateKeyFlag", updateKeyFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkStoreLocation", vkStoreLocation)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hsmGroupID", hsmGroupID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkIndex", vkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oldVersionKeyIsUsed", oldVersionKeyIsUsed)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inputFlag", inputFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outputFlag", outputFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("effectiveDays", effectiveDays)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("enabled", enabled)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyApplyPlatform", keyApplyPlatform)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyDistributePlatform", keyDistributePlatform)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getPkValue() and getVkValue().
			recv.setPkValue(api.getString("pkValue", ""));
			recv.setVkValue(api.getString("vkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E121	导出私钥接口
	* @param keyName
	* @param mode	0-导出私钥的密文, 1-导出私钥的密文密钥校验值,2-导出明文私钥
	* @param exportFlag	0-不导出到密钥管理系统，1-导出到密钥管理系统
	* @param activeDate	激活时间
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* 			{@link Recv#getVkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servE121(String keyName, String mode, String exportFlag, String activeDate) {
		// Exports a private key. On success pkValue and vkValue come back.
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
			if((ret=api.start("E121", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPkValue(api.getString("pkValue", ""));
			recv.setVkValue(api.getString("vkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E122	导入私钥接口
	* @param keyName
	* @param format	格式 0-密文 1-明文
	* @param pkValue
	* @param activeDate
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE122(String keyName, String format, String pkValue, String activeDate) {
		// Imports a public key value; only the code and remark come back. UnionGenAgent calls it
		// with format "1".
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
			if((ret=api.start("E122", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkValue", pkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			// A non-zero code here means UnionGenAgent creates no symmetric keys.
			ret = api.send();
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
	* E123	导出公钥接口
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servE123(String keyName) {
		// Fetches a public key by name. UnionGetCenterPK is a plain wrapper around this.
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
			if((ret=api.start("E123", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getPkValue().
			recv.setPkValue(api.getString("pkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E124	回收ATM公钥接口
	* @param keyName
	* @param mode
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE124(String keyName, String mode) {
		// Only the code and remark come back.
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
			if((ret=api.start("E124", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E125	回收导入公钥接口
	* @param keyName
	* @param mode
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE125(String keyName, String mode) {
		// Only the code and remark come back. UnionDelAgent calls this with mode "0" before
		// removing the symmetric keys.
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
			if((ret=api.start("E125", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			// A non-zero code here means UnionDelAgent removes none of the three keys.
			ret = api.send();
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
	* E126	分配ATM公钥接口
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE126(String keyName) {
		// Sends just the key name; only the code and remark come back.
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
			if((ret=api.start("E126", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E127	密钥的状态查询
	* @param keyGroup	密钥名称
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyGroup()}	:	<br>
	* 			{@link Recv#getAlgorithmID()}	:	<br>
	* 			{@link Recv#getCreatorType()}	:	<br>
	* 			{@link Recv#getPkExponent()}	:	<br>
	* 			{@link Recv#getKeyLen()}	:	<br>
	* 			{@link Recv#getVkStoreLocation()}	:	<br>
	* 			{@link Recv#getVkIndex()}	:	<br>
	* 			{@link Recv#getOldVersionKeyIsUsed()}	:	<br>
	* 			{@link Recv#getInputFlag()}	:	<br>
	* 			{@link Recv#getOutputFlag()}	:	<br>
	* 			{@link Recv#getKeyUpdateTime()}	:	<br>
	* 			{@link Recv#getEffectiveDays()}	:	<br>
	* 			{@link Recv#getStatus()}	:	<br>
	* 			{@link Recv#getActiveDate()}	:	<br>
	* 			{@link Recv#getKeyApplyPlatform()}	:	<br>
	* 			{@link Recv#getKeyDistributePlatform()}	:	<br>
	* 			{@link Recv#getCreator()}	:	<br>
	* 			{@link Recv#getCreateTime()}	:	<br>
	* 			{@link Recv#getOrganizationName()}	:	<br>
	* 			{@link Recv#getRemark()}	:	<br>
	* </blockquote>
	*/
	public Recv servE127(String keyGroup) {
		// Takes a keyGroup and, on success, copies twenty attribute fields from the reply,
		// keyGroup among them.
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
			if((ret=api.start("E127", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyGroup", keyGroup)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// This keyGroup is the reply's value, not the argument.
			recv.setKeyGroup(api.getString("keyGroup", ""));
			recv.setAlgorithmID(api.getString("algorithmID", ""));
			recv.setCreatorType(api.getString("creatorType", ""));
			recv.setPkExponent(api.getString("pkExponent", ""));
			recv.setKeyLen(api.getString("keyLen", ""));
			recv.setVkStoreLocation(api.getString("vkStoreLocation", ""));
			recv.setVkIndex(api.getString("vkIndex", ""));
			recv.setOldVersionKeyIsUsed(api.getString("oldVersionKeyIsUsed", ""));
			recv.setInputFlag(api.getString("inputFlag", ""));
			recv.setOutputFlag(api.getString("outputFlag", ""));
			recv.setKeyUpdateTime(api.getString("keyUpdateTime", ""));
			recv.setEffectiveDays(api.getString("effectiveDays", ""));
			recv.setStatus(api.getString("status", ""));
			recv.setActiveDate(api.getString("activeDate", ""));
			recv.setKeyApplyPlatform(api.getString("keyApplyPlatform", ""));
			recv.setKeyDistributePlatform(api.getString("keyDistributePlatform", ""));
			recv.setCreator(api.getString("creator", ""));
			recv.setCreateTime(api.getString("createTime", ""));
			recv.setOrganizationName(api.getString("organizationName", ""));
			recv.setRemark(api.getString("remark", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E130	生成PIN Block
	* @param pinLen
	* @param accNo
	* @param mode
	* @param pinOffset
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinBlock()}	:	<br>
	* </blockquote>
	*/
	public Recv servE130(int pinLen, String accNo, String mode, String pinOffset, String keyName) {
		// pinLen is an int sent through setInteger; the rest are strings. On success the reply's
		// pinBlock is kept.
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
			if((ret=api.start("E130", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("pinLen", pinLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinOffset", pinOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getPinBlock(). PINBlock in capitals is a different entry.
			recv.setPinBlock(api.getString("pinBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E131	PVV 生成
	* @param keyName
	* @param protectFlag
	* @param pinBlock
	* @param keyNameOfZPK
	* @param accNo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPVV()}	:	<br>
	* </blockquote>
	*/
	public Recv servE131(String keyName, String protectFlag, String pinBlock, String keyNameOfZPK, String accNo) {
		// On success only the reply's PVV is kept.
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
			if((ret=api.start("E131", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectFlag", protectFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyNameOfZPK", keyNameOfZPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Stored under PVV in capitals and read with getPVV().
			recv.setPVV(api.getString("PVV", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E132	pin offset 值计算
	* @param keyName
	* @param pinBlock
	* @param minPinLen
	* @param protectFlag
	* @param keyNameOfZPK
	* @param accNo
	* @param checkFlag
	* @param checkData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinOffset()}	:	<br>
	* 			{@link Recv#getCheckData()}	:	<br>
	* 			{@link Recv#getCheckData2()}	:	<br>
	* </blockquote>
	*/
	public Recv servE132(String keyName, String pinBlock, int minPinLen, int protectFlag, String keyNameOfZPK, String accNo, int checkFlag, String checkData) {
		// minPinLen, protectFlag and checkFlag are ints and the others are strings. On success
		// pinOffset, checkData and checkData2 come back.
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
			if((ret=api.start("E132", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			// An integer field; servE174 sends a minPinLen as a string.
			if((ret =api.setInteger("minPinLen", minPinLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("protectFlag", protectFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyNameOfZPK", keyNameOfZPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("checkFlag", checkFlag)) != 0)
				recv.setResponseCode(ret);
			// The caller's checkData goes out here; the checkData stored below is the reply's.
			if((ret =api.setString("checkData", checkData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read only after a zero code.
			recv.setPinOffset(api.getString("pinOffset", ""));
			recv.setCheckData(api.getString("checkData", ""));
			recv.setCheckData2(api.getString("checkData2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E133	CVV 值计算
	* @param keyName
	* @param flag
	* @param expirationDate
	* @param serviceCode
	* @param accNo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCVV()}	:	<br>
	* </blockquote>
	*/
	public Recv servE133(String keyName, int flag, String expirationDate, String serviceCode, String accNo) {
		// flag is an int. On success only CVV is kept.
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
			if((ret=api.start("E133", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("flag", flag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("expirationDate", expirationDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serviceCode", serviceCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Stored under CVV in capitals.
			recv.setCVV(api.getString("CVV", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E140	产生加密PIN Block
	* @param plainPin
	* @param isDigit
	* @param accNo
	* @param mode
	* @param format
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinBlock()}	:	<br>
	* </blockquote>
	*/
	public Recv servE140(String plainPin, String isDigit, String accNo, String mode, String format, String keyName) {
		// Six string fields. On success the reply's pinBlock is kept.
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
			if((ret=api.start("E140", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plainPin", plainPin)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("isDigit", isDigit)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinBlock(api.getString("pinBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E141	参考号或明文Pin值
	* @param pinBlock
	* @param accNo
	* @param mode
	* @param format
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainPin()}	:	<br>
	* 			{@link Recv#getReferenceNumber()}	:	<br>
	* </blockquote>
	*/
	public Recv servE141(String pinBlock, String accNo, String mode, String format, String keyName) {
		// On success two reply values come back: plainPin and referenceNumber.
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
			if((ret=api.start("E141", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getPlainPin() and getReferenceNumber().
			recv.setPlainPin(api.getString("plainPin", ""));
			recv.setReferenceNumber(api.getString("referenceNumber", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E142	通过转加密方式验证PIN
	* @param pinBlock
	* @param zmkKeyName
	* @param keyName1
	* @param keyName2
	* @param accNo1
	* @param accNo2
	* @param format1
	* @param format2
	* @param checkFlag
	* @param checkData
	* @param decimalFlag
	* @param decimalTable
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinBlock()}	:	<br>
	* 			{@link Recv#getCheckData2()}	:	<br>
	* 			{@link Recv#getDecimalTable()}	:	<br>
	* 			{@link Recv#getPinOffset()}	:	<br>
	* </blockquote>
	*/
	public Recv servE142(String pinBlock, String zmkKeyName, String keyName1, String keyName2, String accNo1, String accNo2, String format1, String format2, String checkFlag, String checkData, String decimalFlag, String decimalTable) {
		// Twelve string fields. On success pinBlock, checkData2, decimalTable and pinOffset are
		// copied.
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
			if((ret=api.start("E142", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zmkKeyName", zmkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName1", keyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo1", accNo1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo2", accNo2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format1", format1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format2", format2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkFlag", checkFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkData", checkData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("decimalFlag", decimalFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("decimalTable", decimalTable)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinBlock(api.getString("pinBlock", ""));
			recv.setCheckData2(api.getString("checkData2", ""));
			// The decimalTable stored is the reply's, not the argument sent above.
			recv.setDecimalTable(api.getString("decimalTable", ""));
			recv.setPinOffset(api.getString("pinOffset", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E143	通过IBM3624验证PIN
	* @param pinBlock
	* @param format
	* @param keyName
	* @param accNo
	* @param mode
	* @param keyNameOfPVK
	* @param pinOffset
	* @param checkFlag
	* @param checkData
	* @param PVV
	* @param pinBlockByLMK
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE143(String pinBlock, String format, String keyName, String accNo, String mode, String keyNameOfPVK, String pinOffset, String checkFlag, String checkData, String PVV, String pinBlockByLMK) {
		// Eleven string fields. Only the code and remark come back, so the code alone is the
		// outcome.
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
			if((ret=api.start("E143", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyNameOfPVK", keyNameOfPVK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinOffset", pinOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkFlag", checkFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkData", checkData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("PVV", PVV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlockByLMK", pinBlockByLMK)) != 0)
				recv.setResponseCode(ret);
			// Final code.
			ret = api.send();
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
	* E144	通过IBM3624验证PIN Offset
	* @param pinLen
	* @param pinOffset
	* @param keyName1
	* @param keyName2
	* @param accNo1
	* @param accNo2
	* @param checkFlag1
	* @param checkData1
	* @param checkFlag2
	* @param checkData2
	* @param decimalTable
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinOffset()}	:	<br>
	* 			{@link Recv#getCheckData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE144(int pinLen, String pinOffset, String keyName1, String keyName2, String accNo1, String accNo2, String checkFlag1, String checkData1, String checkFlag2, String checkData2, String decimalTable) {
		// pinLen is an int and the other ten fields are strings. On success pinOffset and
		// checkData are copied.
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
			if((ret=api.start("E144", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("pinLen", pinLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinOffset", pinOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName1", keyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo1", accNo1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo2", accNo2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkFlag1", checkFlag1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkData1", checkData1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkFlag2", checkFlag2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkData2", checkData2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("decimalTable", decimalTable)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinOffset(api.getString("pinOffset", ""));
			// This checkData is the reply's; the request sent checkData1 and checkData2 instead.
			recv.setCheckData(api.getString("checkData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E145	验证CVV 值计算
	* @param CVV
	* @param expirationDate
	* @param serviceCode
	* @param accNo
	* @param keyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE145(String CVV, String expirationDate, String serviceCode, String accNo, String keyName) {
		// Only the code and remark come back; a zero code is the result.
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
			if((ret=api.start("E145", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("CVV", CVV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("expirationDate", expirationDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serviceCode", serviceCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E146	PIN Block 转加密
	* @param keyName
	* @param format
	* @param accNo
	* @param pinBlock
	* @param SM2KeyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE146(String keyName, String format, String accNo, String pinBlock, String SM2KeyName) {
		// On success pinByPK is kept.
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
			if((ret=api.start("E146", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			// The field name is SM2KeyName, with capitals like the parameter.
			if((ret =api.setString("SM2KeyName", SM2KeyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByPK(api.getString("pinByPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E148	口令Hash 算
	* @param mode
	* @param keyName
	* @param pinBlock
	* @param accNo
	* @param algorithmID
	* @param dataFillMode
	* @param saltedOffset
	* @param saltedData
	* @param dataFillHead
	* @param dataFillTail
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getHash()}	:	<br>
	* </blockquote>
	*/
	public Recv servE148(String mode, String keyName, String pinBlock, String accNo, String algorithmID, String dataFillMode, String saltedOffset, String saltedData, String dataFillHead, String dataFillTail) {
		// Ten string fields. On success the reply's hash is kept.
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
			if((ret=api.start("E148", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("saltedOffset", saltedOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("saltedData", saltedData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillHead", dataFillHead)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillTail", dataFillTail)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getHash().
			recv.setHash(api.getString("hash", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E149	弱密码验证
	* @param keyName
	* @param format
	* @param accNo
	* @param phoneNumber
	* @param identityCard
	* @param verifyData1
	* @param verifyData2
	* @param pinBlock
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getResultFlag()}	:	<br>
	* </blockquote>
	*/
	public Recv servE149(String keyName, String format, String accNo, String phoneNumber, String identityCard, String verifyData1, String verifyData2, String pinBlock) {
		// Eight string fields. On success resultFlag is kept.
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
			if((ret=api.start("E149", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("phoneNumber", phoneNumber)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("identityCard", identityCard)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("verifyData1", verifyData1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("verifyData2", verifyData2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setResultFlag(api.getString("resultFlag", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E14A	PIN转换
	* @param zpkKeyName
	* @param zekKeyName
	* @param flag
	* @param encrypMode
	* @param fillMode
	* @param pinBlock
	* @param accNo
	* @param format
	* @param iv
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainPin()}	:	<br>
	* 			{@link Recv#getReferenceNumber()}	:	<br>
	* </blockquote>
	*/
	public Recv servE14A(String zpkKeyName, String zekKeyName, String flag, String encrypMode, String fillMode, String pinBlock, String accNo, String format, String iv) {
		// Nine string fields. On success plainPin and referenceNumber come back, the same pair as
		// servE141.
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
			if((ret=api.start("E14A", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkKeyName", zpkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zekKeyName", zekKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("flag", flag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encrypMode", encrypMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPlainPin(api.getString("plainPin", ""));
			recv.setReferenceNumber(api.getString("referenceNumber", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E150	生成MAC 校验码
	* @param keyVersion
	* @param mode
	* @param keyName	密钥名称
	* @param keyValue	密钥值
	* @param algorithmID
	* @param fillMode
	* @param dataType
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE150(String keyVersion, String mode, String keyName, String keyValue, String algorithmID, String fillMode, String dataType, byte[] data) {
		// data is a byte array added with setByte along with its own length; the rest are strings.
		// On success the reply's mac is kept.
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
			if((ret=api.start("E150", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyVersion", keyVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here, before send, and the catch turns it into code -1. An
			// empty array sends length 0.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getMac().
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			// Also reached when data is null; the remark is then the NullPointerException's
			// message.
			return Recv.failed(e);
		}
	}

	/**
	* E151	验证MAC 校验码
	* @param keyVersion
	* @param mode
	* @param keyName
	* @param keyValue
	* @param algorithmID
	* @param fillMode
	* @param dataType
	* @param data
	* @param mac
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE151(String keyVersion, String mode, String keyName, String keyValue, String algorithmID, String fillMode, String dataType, byte[] data, String mac) {
		// Like servE150 with the expected mac added. Only the code and remark come back, so a
		// mismatch shows only in the code.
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
			if((ret=api.start("E151", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyVersion", keyVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mac", mac)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// No mac is copied, even on success.
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E152	利用两个密钥验证MAC 校验码
	* @param mode
	* @param keyName1
	* @param keyValue1
	* @param keyName2
	* @param keyValue2
	* @param algorithmID
	* @param fillMode
	* @param dataType
	* @param data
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
	public Recv servE152(String mode, String keyName1, String keyValue1, String keyName2, String keyValue2, String algorithmID, String fillMode, String dataType, String data, String mac) {
		// Unlike servE150 and servE151, data here is a String sent with setString. On success the
		// reply's mac is kept.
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
			if((ret=api.start("E152", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName1", keyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue1", keyValue1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue2", keyValue2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mac", mac)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The mac stored is the reply's, not the argument sent above.
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E160	数据加解密
	* @param mode
	* @param keyName
	* @param keyValue
	* @param algorithmID
	* @param data
	* @param iv
	* @param format
	* @param dataType
	* @param separator
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE160(String mode, String keyName, String keyValue, String algorithmID, byte[] data, String iv, String format, String dataType, String separator) {
		// data is a byte array. On success the reply's data is read as bytes with getByte.
		// UnionEncryptData calls this with mode "1".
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
			if((ret=api.start("E160", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("separator", separator)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Stored as bytes under data and read with getData().
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E161
	* @param mode
	* @param keyName
	* @param keyValue
	* @param algorithmID
	* @param exportFlag
	* @param data
	* @param iv
	* @param format
	* @param separator
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE161(String mode, String keyName, String keyValue, String algorithmID, String exportFlag, byte[] data, String iv, String format, String separator) {
		// Same shape as servE160, with exportFlag added and no dataType. UnionDecryptData calls
		// it.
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
			if((ret=api.start("E161", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("separator", separator)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getData().
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E162
	* @param keyName
	* @param dataLen
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE162(String keyName, int dataLen, String data) {
		// dataLen is an int sent separately from data, which is a String; nothing here ties the
		// two together. The reply's data comes back as bytes.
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
			if((ret=api.start("E162", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataLen", dataLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getData().
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E163
	* @param zekKeyName1
	* @param cipherData
	* @param algorithmID
	* @param IV
	* @param dst_IV
	* @param format
	* @param zekKeyName2
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCipherData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE163(String zekKeyName1, String cipherData, String algorithmID, String IV, String dst_IV, String format, String zekKeyName2) {
		// The field names IV and dst_IV are spelled as shown. On success the reply's cipherData is
		// kept.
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
			if((ret=api.start("E163", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zekKeyName1", zekKeyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherData", cipherData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dst_IV", dst_IV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zekKeyName2", zekKeyName2)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Stored under cipherData, which is distinct from the ciperData entry that servE303
			// fills.
			recv.setCipherData(api.getString("cipherData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E164
	* @param srcKeyName
	* @param srcMode
	* @param dstKeyName
	* @param dstMode
	* @param srcData
	* @param iv_cbc
	* @param iv_cbcDst
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE164(String srcKeyName, String srcMode, String dstKeyName, String dstMode, String srcData, String iv_cbc, String iv_cbcDst) {
		// Seven string fields. On success the reply's mac is kept.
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
			if((ret=api.start("E164", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcKeyName", srcKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcMode", srcMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstKeyName", dstKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstMode", dstMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcData", srcData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_cbc", iv_cbc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_cbcDst", iv_cbcDst)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E165
	* @param keyName
	* @param algorithmID
	* @param iv
	* @param fillMode
	* @param dataType
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getEncryptData()}	:	<br>
	* 			{@link Recv#getKeyByPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE165(String keyName, String algorithmID, String iv, String fillMode, String dataType, String data) {
		// On success encryptData and keyByPK are copied.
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
			if((ret=api.start("E165", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setEncryptData(api.getString("encryptData", ""));
			// keyByPK has a capital PK. keyByPk, filled by servEA93, is a separate entry.
			recv.setKeyByPK(api.getString("keyByPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E166
	* @param keyName
	* @param keyByPK
	* @param algorithmID
	* @param iv
	* @param fillMode
	* @param dataType
	* @param exportFlag
	* @param encryptData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE166(String keyName, String keyByPK, String algorithmID, String iv, String fillMode, String dataType, String exportFlag, String encryptData) {
		// Eight string fields. On success the reply's data comes back as bytes.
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
			if((ret=api.start("E166", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encryptData", encryptData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getData().
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E170
	* @param format
	* @param mode
	* @param keyName
	* @param vkValue
	* @param dataFillMode
	* @param hashID
	* @param userID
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
	public Recv servE170(String format, String mode, String keyName, String vkValue, String dataFillMode, String hashID, String userID, String data, String dataType) {
		// Nine string fields. On success the reply's sign is kept.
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
			if((ret=api.start("E170", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkValue", vkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getSign() or getsign(); both read the same entry.
			recv.setSign(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E171
	* @param mode
	* @param keyName
	* @param pkValue
	* @param algorithmID
	* @param pkExponent
	* @param dataFillMode
	* @param hashID
	* @param userID
	* @param data
	* @param dataType
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE171(String mode, String keyName, String pkValue, String algorithmID, String pkExponent, String dataFillMode, String hashID, String userID, String data, String dataType, String sign) {
		// Eleven string fields, including the sign to check. Only the code and remark come back.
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
			if((ret=api.start("E171", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkValue", pkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkExponent", pkExponent)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E172
	* @param mode
	* @param keyName
	* @param pkValue
	* @param algorithmID
	* @param pkExponent
	* @param dataFillMode
	* @param plainData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCipherData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE172(String mode, String keyName, String pkValue, String algorithmID, String pkExponent, String dataFillMode, String plainData) {
		// On success cipherData is kept.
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
			if((ret=api.start("E172", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkValue", pkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkExponent", pkExponent)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plainData", plainData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setCipherData(api.getString("cipherData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E173
	* @param keyName
	* @param cipherDataLen
	* @param algorithmID
	* @param vkIndex
	* @param dataFillMode
	* @param cipherData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE173(String keyName, String cipherDataLen, String algorithmID, String vkIndex, String dataFillMode, String cipherData) {
		// cipherDataLen goes out as a string here, not through setInteger. On success plainData is
		// kept.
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
			if((ret=api.start("E173", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherDataLen", cipherDataLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkIndex", vkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherData", cipherData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getPlainData().
			recv.setPlainData(api.getString("plainData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E174
	* @param mode
	* @param pkName
	* @param keyName
	* @param paddingFlag
	* @param complexity
	* @param minPinLen
	* @param pinByPK
	* @param hashFlag
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE174(String mode, String pkName, String keyName, String paddingFlag, String complexity, String minPinLen, String pinByPK, String hashFlag, String userID) {
		// Nine string fields, with minPinLen among them as a string. On success the reply's mac is
		// kept.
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
			if((ret=api.start("E174", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkName", pkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("paddingFlag", paddingFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("complexity", complexity)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("minPinLen", minPinLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashFlag", hashFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E175
	* @param keyName
	* @param pinBlock
	* @param hashFlag
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE175(String keyName, String pinBlock, String hashFlag, String userID) {
		// On success the reply's mac is kept.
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
			if((ret=api.start("E175", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashFlag", hashFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E180
	* @param data
	* @param dataType
	* @param hashID
	* @param mode
	* @param pk
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getDigest()}	:	<br>
	* </blockquote>
	*/
	public Recv servE180(String data, String dataType, String hashID, String mode, String pk, String userID) {
		// On success the reply's digest is kept.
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
			if((ret=api.start("E180", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pk", pk)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setDigest(api.getString("digest", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E201
	* @param pkKeyName
	* @param zpkKeyName
	* @param accNo
	* @param pinByPK
	* @param format
	* @param specialAlg
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE201(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, String format, String specialAlg) {
		// On success pinByZPK is kept.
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
			if((ret=api.start("E201", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkKeyName", zpkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("specialAlg", specialAlg)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E202
	* @param pkKeyName
	* @param zpkKeyName
	* @param specAlg
	* @param mapList
	* @param accNo
	* @param pinByPK
	* @param format
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE202(String pkKeyName, String zpkKeyName, String specAlg, String mapList, String accNo, String pinByPK, String format) {
		// On success pinByZPK is kept.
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
			if((ret=api.start("E202", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkKeyName", zpkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("specAlg", specAlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mapList", mapList)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E203
	* @param pinBlock
	* @param format1
	* @param format2
	* @param accNo1
	* @param accNo2
	* @param keyName1
	* @param keyName2
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinBlock()}	:	<br>
	* </blockquote>
	*/
	public Recv servE203(String pinBlock, String format1, String format2, String accNo1, String accNo2, String keyName1, String keyName2) {
		// On success the reply's pinBlock is kept.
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
			if((ret=api.start("E203", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format1", format1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format2", format2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo1", accNo1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo2", accNo2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName1", keyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinBlock(api.getString("pinBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E204
	* @param pkKeyName
	* @param zpkKeyName
	* @param accNo
	* @param pinByPK
	* @param fillMode
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinLen()}	:	<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* 			{@link Recv#getPinByZPK2()}	:	<br>
	* 			{@link Recv#getIdLen()}	:	<br>
	* 			{@link Recv#getUniqueID()}	:	<br>
	* </blockquote>
	*/
	public Recv servE204(String pkKeyName, String zpkKeyName, String accNo, String pinByPK, String fillMode) {
		// On success five reply values are copied as strings: pinLen, pinByZPK, pinByZPK2, idLen
		// and uniqueID.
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
			if((ret=api.start("E204", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkKeyName", zpkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// pinLen arrives as a string here, although servE130 sends a pinLen as an int.
			recv.setPinLen(api.getString("pinLen", ""));
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			recv.setPinByZPK2(api.getString("pinByZPK2", ""));
			recv.setIdLen(api.getString("idLen", ""));
			recv.setUniqueID(api.getString("uniqueID", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E205
	* @param pinBlock
	* @param accNo1
	* @param accNo2
	* @param format1
	* @param format2
	* @param keyName1
	* @param keyName2
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinBlock()}	:	<br>
	* </blockquote>
	*/
	public Recv servE205(String pinBlock, String accNo1, String accNo2, String format1, String format2, String keyName1, String keyName2) {
		// Takes the same seven fields as servE203 but adds them in another order. On success the
		// reply's pinBlock is kept.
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
			if((ret=api.start("E205", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo1", accNo1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo2", accNo2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format1", format1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format2", format2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName1", keyName1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinBlock(api.getString("pinBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E206
	* @param pkKeyName
	* @param vkIndex
	* @param algorithmID
	* @param fillMode
	* @param zpkKeyName
	* @param accNo
	* @param pinByPK
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinLen()}	:	<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* 			{@link Recv#getIdLen()}	:	<br>
	* 			{@link Recv#getId()}	:	<br>
	* </blockquote>
	*/
	public Recv servE206(String pkKeyName, String vkIndex, String algorithmID, String fillMode, String zpkKeyName, String accNo, String pinByPK) {
		// On success pinLen, pinByZPK, idLen and id come back.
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
			if((ret=api.start("E206", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkIndex", vkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkKeyName", zpkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinLen(api.getString("pinLen", ""));
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			recv.setIdLen(api.getString("idLen", ""));
			// Read with getId().
			recv.setId(api.getString("id", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E207
	* @param mode
	* @param keyName
	* @param vkIndex
	* @param vkValue
	* @param dataFillMode
	* @param pinFormat
	* @param pinByPK
	* @param zpkName
	* @param accNo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* 			{@link Recv#getPinLen()}	:	<br>
	* 			{@link Recv#getUniqueID()}	:	<br>
	* </blockquote>
	*/
	public Recv servE207(String mode, String keyName, String vkIndex, String vkValue, String dataFillMode, String pinFormat, String pinByPK, String zpkName, String accNo) {
		// Nine string fields. On success pinByZPK, pinLen and uniqueID come back.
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
			if((ret=api.start("E207", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkIndex", vkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkValue", vkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinFormat", pinFormat)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkName", zpkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			recv.setPinLen(api.getString("pinLen", ""));
			recv.setUniqueID(api.getString("uniqueID", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E208
	* @param mode
	* @param fillMode
	* @param rsaName
	* @param edkName
	* @param pinByPK
	* @param vkValue
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinOffset()}	:	<br>
	* </blockquote>
	*/
	public Recv servE208(String mode, String fillMode, String rsaName, String edkName, String pinByPK, String vkValue) {
		// On success the reply's pinOffset is kept.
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
			if((ret=api.start("E208", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rsaName", rsaName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("edkName", edkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkValue", vkValue)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinOffset(api.getString("pinOffset", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E209
	* @param pkKeyName
	* @param fillMode
	* @param pinByPK
	* @param specialAlg
	* @param zekKeyName
	* @param encrypMode
	* @param iv
	* @param format
	* @param dataPrefixLen
	* @param dataPrefix
	* @param dataSuffixLen
	* @param dataSuffix
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getComplexityOfPin()}	:	<br>
	* 			{@link Recv#getPinByZEK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE209(String pkKeyName, String fillMode, String pinByPK, String specialAlg, String zekKeyName, String encrypMode, String iv, String format, String dataPrefixLen, String dataPrefix, String dataSuffixLen, String dataSuffix) {
		// Twelve string fields, with the prefix and suffix lengths among them as strings. On
		// success complexityOfPin and pinByZEK come back.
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
			if((ret=api.start("E209", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fillMode", fillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("specialAlg", specialAlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zekKeyName", zekKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encrypMode", encrypMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataPrefixLen", dataPrefixLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataPrefix", dataPrefix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataSuffixLen", dataSuffixLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataSuffix", dataSuffix)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setComplexityOfPin(api.getString("complexityOfPin", ""));
			recv.setPinByZEK(api.getString("pinByZEK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E210
	* @param keyName
	* @param pinByPK
	* @param zpkName
	* @param mode
	* @param format
	* @param accNo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByZPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servE210(String keyName, String pinByPK, String zpkName, String mode, String format, String accNo) {
		// On success pinByZPK is kept.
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
			if((ret=api.start("E210", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkName", zpkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("format", format)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByZPK(api.getString("pinByZPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E211
	* @param sendFlag
	* @param pkcs7Str
	* @param data
	* @param pkValue
	* @param sign
	* @param algorithmID
	* @param hashID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* 			{@link Recv#getSign()}	:	<br>
	* 			{@link Recv#getHashID()}	:	<br>
	* 			{@link Recv#getAlgorithmID()}	:	<br>
	* 			{@link Recv#getIssuserDN()}	:	<br>
	* 			{@link Recv#getUserDN()}	:	<br>
	* 			{@link Recv#getSerialNumber()}	:	<br>
	* 			{@link Recv#getRevokedFlag()}	:	<br>
	* </blockquote>
	*/
	public Recv servE211(String sendFlag, String pkcs7Str, String data, String pkValue, String sign, String algorithmID, String hashID) {
		// On success eight reply values are copied. pkValue, sign, hashID and algorithmID among
		// them come from the reply, not from the arguments.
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
			if((ret=api.start("E211", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sendFlag", sendFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkcs7Str", pkcs7Str)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkValue", pkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPkValue(api.getString("pkValue", ""));
			recv.setSign(api.getString("sign", ""));
			recv.setHashID(api.getString("hashID", ""));
			recv.setAlgorithmID(api.getString("algorithmID", ""));
			// Spelled issuserDN both on the wire and in Recv.
			recv.setIssuserDN(api.getString("issuserDN", ""));
			recv.setUserDN(api.getString("userDN", ""));
			recv.setSerialNumber(api.getString("serialNumber", ""));
			recv.setRevokedFlag(api.getString("revokedFlag", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E212
	* @param keyName
	* @param cipherData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE212(String keyName, String cipherData) {
		// On success the reply's data comes back as bytes.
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
			if((ret=api.start("E212", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherData", cipherData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E213
	* @param keyName
	* @param pkKeyName
	* @param vkKeyName
	* @param sign
	* @param data
	* @param hashID
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servE213(String keyName, String pkKeyName, String vkKeyName, String sign, String data, int hashID, String userID) {
		// hashID is an int and the rest are strings. On success keyValue, checkValue and sign come
		// back. UnionGetBySm2 calls this and then compares checkValue.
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
			if((ret=api.start("E213", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkKeyName", pkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkKeyName", vkKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			// An integer field.
			if((ret =api.setInteger("hashID", hashID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyValue(api.getString("keyValue", ""));
			// This is the value UnionGetBySm2 compares against the caller's check value.
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setSign(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E301
	* @param keyName
	* @param version
	* @param pan
	* @param atc
	* @param arqcData
	* @param arqc
	* @param iccType
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE301(String keyName, String version, String pan, String atc, String arqcData, String arqc, String iccType) {
		// Seven string fields. Only the code and remark come back.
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
			if((ret=api.start("E301", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("version", version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("atc", atc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("arqcData", arqcData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("arqc", arqc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iccType", iccType)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E302
	* @param keyName
	* @param version
	* @param pan
	* @param atc
	* @param verifyArqc
	* @param arqcData
	* @param arqc
	* @param iccType
	* @param arc
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getArpc()}	:	<br>
	* </blockquote>
	*/
	public Recv servE302(String keyName, String version, String pan, String atc, String verifyArqc, String arqcData, String arqc, String iccType, String arc) {
		// On success arpc is kept.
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
			if((ret=api.start("E302", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("version", version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("atc", atc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("verifyArqc", verifyArqc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("arqcData", arqcData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("arqc", arqc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iccType", iccType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("arc", arc)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setArpc(api.getString("arpc", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E303
	* @param keyName
	* @param version
	* @param pan
	* @param atc
	* @param mode
	* @param iv
	* @param plainData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCiperData()}	:	<br>
	* </blockquote>
	*/
	public Recv servE303(String keyName, String version, String pan, String atc, String mode, String iv, String plainData) {
		// On success the reply's ciperData is kept.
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
			if((ret=api.start("E303", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("version", version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("atc", atc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plainData", plainData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Spelled ciperData. getCipherData() reads a different entry and stays null after this
			// call.
			recv.setCiperData(api.getString("ciperData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E304
	* @param keyName
	* @param version
	* @param pan
	* @param atc
	* @param plainData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE304(String keyName, String version, String pan, String atc, String plainData) {
		// On success the reply's mac is kept.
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
			if((ret=api.start("E304", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("version", version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("atc", atc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plainData", plainData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E401
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param algFlag
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servE401(String pix, String bankID, String certVersion, String data, String algFlag) {
		// On success sign is kept.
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
			if((ret=api.start("E401", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algFlag", algFlag)) != 0)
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
	* E402
	* @param pix
	* @param mode
	* @param bankID
	* @param certVersion
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCertDN()}	:	<br>
	* 			{@link Recv#getCertSN()}	:	<br>
	* 			{@link Recv#getCertEffdate()}	:	<br>
	* 			{@link Recv#getCertInvdate()}	:	<br>
	* 			{@link Recv#getCertBuf()}	:	<br>
	* </blockquote>
	*/
	public Recv servE402(String pix, String mode, String bankID, String certVersion, String data, String sign) {
		// On success five certificate fields come back: certDN, certSN, certEffdate, certInvdate
		// and certBuf.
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
			if((ret=api.start("E402", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setCertDN(api.getString("certDN", ""));
			recv.setCertSN(api.getString("certSN", ""));
			recv.setCertEffdate(api.getString("certEffdate", ""));
			recv.setCertInvdate(api.getString("certInvdate", ""));
			recv.setCertBuf(api.getString("certBuf", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E403
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param algFlag
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servE403(String pix, String bankID, String certVersion, String data, String algFlag) {
		// Takes the same fields as servE401. On success sign is kept.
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
			if((ret=api.start("E403", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algFlag", algFlag)) != 0)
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
	* E404
	* @param pix
	* @param bankID
	* @param certVersion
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
	public Recv servE404(String pix, String bankID, String certVersion, String data, String sign) {
		// Only the code and remark come back.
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
			if((ret=api.start("E404", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E405
	* @param pix
	* @param mode
	* @param bankID
	* @param certVersion
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE405(String pix, String mode, String bankID, String certVersion, String sign) {
		// Only the code and remark come back.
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
			if((ret=api.start("E405", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E406
	* @param BankID
	* @param Pkcs7Str
	* @param Version
	* @param SignatureData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE406(String BankID, String Pkcs7Str, String Version, String SignatureData) {
		// The field names BankID, Pkcs7Str, Version and SignatureData begin with capitals, as the
		// parameters do. On success the reply's mac is kept.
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
			if((ret=api.start("E406", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("BankID", BankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Pkcs7Str", Pkcs7Str)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Version", Version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("SignatureData", SignatureData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E407
	* @param VkIndex
	* @param UserID
	* @param SignatureData
	* @param Version
	* @param BankID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE407(String VkIndex, String UserID, String SignatureData, String Version, String BankID) {
		// Capitalised field names, as in servE406. On success mac is kept.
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
			if((ret=api.start("E407", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("VkIndex", VkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("UserID", UserID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("SignatureData", SignatureData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Version", Version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("BankID", BankID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E408
	* @param VkIndex
	* @param UserID
	* @param SignatureData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE408(String VkIndex, String UserID, String SignatureData) {
		// On success mac is kept.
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
			if((ret=api.start("E408", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("VkIndex", VkIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("UserID", UserID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("SignatureData", SignatureData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E409
	* @param BankID
	* @param Version
	* @param UserID
	* @param SignatureData
	* @param Base64Sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE409(String BankID, String Version, String UserID, String SignatureData, String Base64Sign) {
		// On success mac is kept.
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
			if((ret=api.start("E409", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("BankID", BankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Version", Version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("UserID", UserID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("SignatureData", SignatureData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Base64Sign", Base64Sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E40A
	* @param algFlag
	* @param pix
	* @param bankID
	* @param certVersion
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	pkValue<br>
	* 			{@link Recv#getHashID()}	:	hashID<br>
	* </blockquote>
	*/
	public Recv servE40A(String algFlag, String pix, String bankID, String certVersion) {
		// On success pkValue and hashID come back.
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
			if((ret=api.start("E40A", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algFlag", algFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's pkValue is stored in the mac entry. Read it with getMac(), since
			// getPkValue() stays null after this call.
			recv.setMac(api.getString("pkValue", ""));
			recv.setHashID(api.getString("hashID", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E411
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param algFlag
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE411(String pix, String bankID, String certVersion, String data, String algFlag) {
		// On success mac is kept.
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
			if((ret=api.start("E411", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algFlag", algFlag)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E412
	* @param pix
	* @param mode
	* @param bankID
	* @param certVersion
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE412(String pix, String mode, String bankID, String certVersion, String data, String sign) {
		// On success mac is kept.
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
			if((ret=api.start("E412", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E413
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param algFlag
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE413(String pix, String bankID, String certVersion, String data, String algFlag) {
		// On success mac is kept.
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
			if((ret=api.start("E413", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algFlag", algFlag)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E414
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE414(String pix, String bankID, String certVersion, String data, String sign) {
		// On success mac is kept.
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
			if((ret=api.start("E414", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E416
	* @param pkName
	* @param vkName
	* @param fileName
	* @param version
	* @param bankID
	* @param serverInfo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE416(String pkName, String vkName, String fileName, String version, String bankID, String serverInfo) {
		// Only the code and remark come back.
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
			if((ret=api.start("E416", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkName", pkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkName", vkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fileName", fileName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("version", version)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serverInfo", serverInfo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E417
	* @param pkName
	* @param vkName
	* @param fileName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE417(String pkName, String vkName, String fileName) {
		// Only the code and remark come back.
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
			if((ret=api.start("E417", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkName", pkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkName", vkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("fileName", fileName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E501
	* @param certID
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	sign<br>
	* </blockquote>
	*/
	public Recv servE501(String certID, String data) {
		// Sends certID and data.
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
			if((ret=api.start("E501", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certID", certID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's sign goes into the mac entry, so getMac() returns it and getSign() stays
			// null.
			recv.setMac(api.getString("sign", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E502
	* @param certID
	* @param sign
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE502(String certID, String sign, String data) {
		// On success the reply's mac is kept.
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
			if((ret=api.start("E502", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certID", certID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E503
	* @param certID
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	pkcs7Env<br>
	* </blockquote>
	*/
	public Recv servE503(String certID, String data) {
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
			if((ret=api.start("E503", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certID", certID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's pkcs7Env is stored in the mac entry; read it with getMac().
			recv.setMac(api.getString("pkcs7Env", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E504
	* @param certID
	* @param pkcs7Env
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	data<br>
	* </blockquote>
	*/
	public Recv servE504(String certID, String pkcs7Env) {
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
			if((ret=api.start("E504", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certID", certID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkcs7Env", pkcs7Env)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's data is stored as a string in the mac entry. getData(), which holds
			// bytes, stays null.
			recv.setMac(api.getString("data", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E601
	* @param mode
	* @param scheme
	* @param rootKeyName
	* @param rootDiscreteNum
	* @param rootDiscreteData
	* @param pkType
	* @param protectKeyName
	* @param pkDiscreteNum
	* @param pkDiscreteData
	* @param sessionFlag
	* @param sessionFactor
	* @param iv_cbc
	* @param encFillData
	* @param encFillOffset
	* @param iv_mac
	* @param macFillData
	* @param macFillOffset
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE601(String mode, String scheme, String rootKeyName, String rootDiscreteNum, String rootDiscreteData, String pkType, String protectKeyName, String pkDiscreteNum, String pkDiscreteData, String sessionFlag, String sessionFactor, String iv_cbc, String encFillData, String encFillOffset, String iv_mac, String macFillData, String macFillOffset) {
		// Seventeen string fields. On success mac is kept. servEGE1 sends the same fields, except
		// that the first, second and sixth names differ.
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
			if((ret=api.start("E601", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("scheme", scheme)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootKeyName", rootKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteNum", rootDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteData", rootDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkType", pkType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKeyName", protectKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkDiscreteNum", pkDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkDiscreteData", pkDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionFlag", sessionFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionFactor", sessionFactor)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_cbc", iv_cbc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encFillData", encFillData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encFillOffset", encFillOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_mac", iv_mac)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macFillData", macFillData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macFillOffset", macFillOffset)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E602
	* @param keyIndex
	* @param keyName
	* @param keyDiscreteData
	* @param keyDiscreteNum
	* @param algorithmID
	* @param GC_Data
	* @param encryptFlag
	* @param encryptAlgorithmID
	* @param macFlag
	* @param macAlgorithmID
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE602(String keyIndex, String keyName, String keyDiscreteData, String keyDiscreteNum, String algorithmID, String GC_Data, String encryptFlag, String encryptAlgorithmID, String macFlag, String macAlgorithmID, String data) {
		// Eleven string fields. On success mac is kept.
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
			if((ret=api.start("E602", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyIndex", keyIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyDiscreteData", keyDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyDiscreteNum", keyDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			// The field name is GC_Data, with an underscore.
			if((ret =api.setString("GC_Data", GC_Data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encryptFlag", encryptFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encryptAlgorithmID", encryptAlgorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macFlag", macFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macAlgorithmID", macAlgorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E603
	* @param inScheme
	* @param inGC_Data
	* @param inKeyFlag
	* @param inKeyIndex
	* @param inKeyName
	* @param inDiscreteNum
	* @param inDiscreteData
	* @param outScheme
	* @param outGC_Data
	* @param outKeyFlag
	* @param outKeyIndex
	* @param outKeyName
	* @param outDiscreteNum
	* @param outDiscreteData
	* @param oriAccNo
	* @param desAccNo
	* @param oriPIN
	* @param desPIN
	* @param accNo
	* @param oriPINBlock
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	desPINBlock<br>
	* </blockquote>
	*/
	public Recv servE603(String inScheme, String inGC_Data, String inKeyFlag, String inKeyIndex, String inKeyName, String inDiscreteNum, String inDiscreteData, String outScheme, String outGC_Data, String outKeyFlag, String outKeyIndex, String outKeyName, String outDiscreteNum, String outDiscreteData, String oriAccNo, String desAccNo, String oriPIN, String desPIN, String accNo, String oriPINBlock) {
		// Twenty string fields.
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
			if((ret=api.start("E603", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inScheme", inScheme)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inGC_Data", inGC_Data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inKeyFlag", inKeyFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inKeyIndex", inKeyIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inKeyName", inKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inDiscreteNum", inDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("inDiscreteData", inDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outScheme", outScheme)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outGC_Data", outGC_Data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outKeyFlag", outKeyFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outKeyIndex", outKeyIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outKeyName", outKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outDiscreteNum", outDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("outDiscreteData", outDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oriAccNo", oriAccNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("desAccNo", desAccNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oriPIN", oriPIN)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("desPIN", desPIN)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oriPINBlock", oriPINBlock)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's desPINBlock goes into the mac entry.
			recv.setMac(api.getString("desPINBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E701
	* @param termType
	* @param termID
	* @param authCode
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	pk<br>
	* </blockquote>
	*/
	public Recv servE701(String termType, String termID, String authCode, String keyPlatformID) {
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
			if((ret=api.start("E701", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termType", termType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termID", termID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("authCode", authCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's pk goes into the mac entry.
			recv.setMac(api.getString("pk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E702
	* @param termType
	* @param termID
	* @param protectKey
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getkeyName()}	:	keyName<br>
	* 			{@link Recv#getMac()}	:	keyValue<br>
	* 			{@link Recv#getCheckValue()}	:	checkValue<br>
	* 			{@link Recv#getKeyValue2()}	:	keyValue2<br>
	* </blockquote>
	*/
	public Recv servE702(String termType, String termID, String protectKey, String keyPlatformID) {
		// On success keyName, keyValue, checkValue and keyValue2 come back.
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
			if((ret=api.start("E702", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termType", termType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termID", termID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKey", protectKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getkeyName().
			recv.setKeyName(api.getString("keyName", ""));
			// keyValue goes into the mac entry, so getMac() returns it and getKeyValue() stays
			// null.
			recv.setMac(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E703
	* @param termType
	* @param termID
	* @param keyType
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getkeyName()}	:	keyName<br>
	* 			{@link Recv#getMac()}	:	keyValue<br>
	* 			{@link Recv#getCheckValue()}	:	checkValue<br>
	* 			{@link Recv#getKeyValue2()}	:	keyValue2<br>
	* </blockquote>
	*/
	public Recv servE703(String termType, String termID, String keyType, String keyPlatformID) {
		// Gives the same reply as servE702.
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
			if((ret=api.start("E703", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termType", termType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termID", termID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyName(api.getString("keyName", ""));
			// keyValue goes into the mac entry, as in servE702.
			recv.setMac(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyValue2(api.getString("keyValue2", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E704
	* @param mode
	* @param oriTermType
	* @param newTermType
	* @param oriTermID
	* @param newTermID
	* @param factoryId
	* @param organization
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE704(String mode, String oriTermType, String newTermType, String oriTermID, String newTermID, String factoryId, String organization, String keyPlatformID) {
		// Eight string fields. On success mac is kept.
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
			if((ret=api.start("E704", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oriTermType", oriTermType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("newTermType", newTermType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oriTermID", oriTermID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("newTermID", newTermID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("organization", organization)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E705
	* @param termType
	* @param termID
	* @param authCodeLen
	* @param authCodeType
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	authCode<br>
	* </blockquote>
	*/
	public Recv servE705(String termType, String termID, String authCodeLen, String authCodeType, String keyPlatformID) {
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
			if((ret=api.start("E705", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termType", termType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termID", termID)) != 0)
				recv.setResponseCode(ret);
			// authCodeLen goes out as a string.
			if((ret =api.setString("authCodeLen", authCodeLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("authCodeType", authCodeType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's authCode goes into the mac entry.
			recv.setMac(api.getString("authCode", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E707
	* @param termType
	* @param factoryId
	* @param deviceId
	* @param organization
	* @param keyPlatformID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servE707(String termType, String factoryId, String deviceId, String organization, String keyPlatformID) {
		// Only the code and remark come back.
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
			if((ret=api.start("E707", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("termType", termType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("factoryId", factoryId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("deviceId", deviceId)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("organization", organization)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyPlatformID", keyPlatformID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* E801
	* @param keyName
	* @param keyIndex
	* @param algorithmID
	* @param mode
	* @param discreteNum
	* @param discreteData
	* @param sessionData
	* @param data
	* @param iv
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE801(String keyName, String keyIndex, String algorithmID, String mode, String discreteNum, String discreteData, String sessionData, String data, String iv) {
		// Nine string fields. On success mac is kept.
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
			if((ret=api.start("E801", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyIndex", keyIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("discreteNum", discreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("discreteData", discreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionData", sessionData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E802
	* @param keyName
	* @param mode
	* @param accNo
	* @param serviceCode
	* @param activeDate
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE802(String keyName, String mode, String accNo, String serviceCode, String activeDate) {
		// On success mac is kept.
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
			if((ret=api.start("E802", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serviceCode", serviceCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E803
	* @param keyName
	* @param mode
	* @param accNo
	* @param serviceCode
	* @param activeDate
	* @param safeCodeFive
	* @param safeCodeFour
	* @param safeCodeThree
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE803(String keyName, String mode, String accNo, String serviceCode, String activeDate, String safeCodeFive, String safeCodeFour, String safeCodeThree) {
		// On success mac is kept.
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
			if((ret=api.start("E803", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNo", accNo)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serviceCode", serviceCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("activeDate", activeDate)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("safeCodeFive", safeCodeFive)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("safeCodeFour", safeCodeFour)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("safeCodeThree", safeCodeThree)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E804
	* @param keyName
	* @param keyIndex
	* @param algorithmID
	* @param mode
	* @param discreteNum
	* @param discreteData
	* @param sessionData
	* @param data
	* @param iv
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
	public Recv servE804(String keyName, String keyIndex, String algorithmID, String mode, String discreteNum, String discreteData, String sessionData, String data, String iv, String mac) {
		// Like servE801 with a mac added. On success the reply's mac is kept.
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
			if((ret=api.start("E804", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyIndex", keyIndex)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("discreteNum", discreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("discreteData", discreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionData", sessionData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv", iv)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mac", mac)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// This is the reply's mac, not the one sent.
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* E805
	* @param mode
	* @param keyName
	* @param pan
	* @param trackData
	* @param un
	* @param atc
	* @param CVC3
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servE805(String mode, String keyName, String pan, String trackData, String un, String atc, String CVC3) {
		// The field name CVC3 is in capitals. On success mac is kept.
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
			if((ret=api.start("E805", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("trackData", trackData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("un", un)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("atc", atc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("CVC3", CVC3)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA01
	* @param keyName
	* @param mode
	* @param type
	* @param CipherText
	* @param IV
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA01(String keyName, String mode, String type, String CipherText, String IV) {
		// CipherText and IV are capitalised field names. On success mac is kept.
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
			if((ret=api.start("EA01", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("type", type)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("CipherText", CipherText)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA02
	* @param flag
	* @param keyName
	* @param keyValue
	* @param masterkeyType
	* @param ChkeyType
	* @param algorithmID
	* @param data
	* @param GCdata
	* @param IV
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA02(String flag, String keyName, String keyValue, String masterkeyType, String ChkeyType, String algorithmID, String data, String GCdata, String IV) {
		// On success mac is kept.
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
			if((ret=api.start("EA02", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("flag", flag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("masterkeyType", masterkeyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("ChkeyType", ChkeyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("GCdata", GCdata)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA03
	* @param keyA
	* @param typeA
	* @param lenA
	* @param mode
	* @param keyB
	* @param typeB
	* @param lenB
	* @param IV
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA03(String keyA, String typeA, int lenA, String mode, String keyB, String typeB, int lenB, String IV) {
		// lenA and lenB are ints. On success mac is kept.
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
			if((ret=api.start("EA03", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyA", keyA)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("typeA", typeA)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("lenA", lenA)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyB", keyB)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("typeB", typeB)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("lenB", lenB)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA04
	* @param keyName
	* @param srcEncMode
	* @param srcIV
	* @param keyBCipherTextByLmk
	* @param keyBType
	* @param dstEncMode
	* @param dstIV
	* @param dataCipherTextBykek
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA04(String keyName, String srcEncMode, String srcIV, String keyBCipherTextByLmk, String keyBType, String dstEncMode, String dstIV, String dataCipherTextBykek) {
		// On success mac is kept.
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
			if((ret=api.start("EA04", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcEncMode", srcEncMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcIV", srcIV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyBCipherTextByLmk", keyBCipherTextByLmk)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyBType", keyBType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstEncMode", dstEncMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstIV", dstIV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataCipherTextBykek", dataCipherTextBykek)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA05
	* @param keyName
	* @param keyCipherTextByLmk
	* @param keyType
	* @param Flag
	* @param Mode
	* @param IV
	* @param srcData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA05(String keyName, String keyCipherTextByLmk, String keyType, String Flag, String Mode, String IV, String srcData) {
		// Flag and Mode are capitalised field names. On success mac is kept.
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
			if((ret=api.start("EA05", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyCipherTextByLmk", keyCipherTextByLmk)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Flag", Flag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Mode", Mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcData", srcData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA06
	* @param keyName
	* @param DisperseTimes
	* @param DisperseData
	* @param keyName2
	* @param DisperseTimes2
	* @param DisperseData2
	* @param ciperData
	* @param srcEncMode
	* @param srcIV
	* @param dstEncMode
	* @param dstIV
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA06(String keyName, String DisperseTimes, String DisperseData, String keyName2, String DisperseTimes2, String DisperseData2, String ciperData, String srcEncMode, String srcIV, String dstEncMode, String dstIV) {
		// Eleven string fields, DisperseTimes among them. On success mac is kept.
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
			if((ret=api.start("EA06", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("DisperseTimes", DisperseTimes)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("DisperseData", DisperseData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName2", keyName2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("DisperseTimes2", DisperseTimes2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("DisperseData2", DisperseData2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("ciperData", ciperData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcEncMode", srcEncMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("srcIV", srcIV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstEncMode", dstEncMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dstIV", dstIV)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA10
	* @param serialNum
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getAlgFlag()}	:	<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA10(String serialNum) {
		// On success algFlag and pkValue come back.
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
			if((ret=api.start("EA10", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setAlgFlag(api.getString("algFlag", ""));
			recv.setPkValue(api.getString("pkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA11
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
	public Recv servEA11(String serialNum, byte[] data, int dataType) {
		// data is a byte array and dataType an int. On success sign is kept.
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
			if((ret=api.start("EA11", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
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
	* EA12
	* @param serialNum
	* @param data
	* @param dataType
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servEA12(String serialNum, byte[] data, int dataType, String sign) {
		// Like servEA11 with the sign added; only the code and remark come back.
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
			if((ret=api.start("EA12", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EA13
	* @param mode
	* @param keyValue
	* @param keyType
	* @param serialNum
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyByPK()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA13(int mode, String keyValue, String keyType, String serialNum) {
		// mode is an int. On success keyByPK and keyValue come back.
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
			if((ret=api.start("EA13", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyByPK(api.getString("keyByPK", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA14
	* @param serialNum
	* @param keyByPK
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyType()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA14(String serialNum, String keyByPK) {
		// On success keyType and keyValue come back.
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
			if((ret=api.start("EA14", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyType(api.getString("keyType", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA15
	* @param keyByPK
	* @param keyType
	* @param mode
	* @param data
	* @param flag1
	* @param flag2
	* @param remark
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA15(String keyByPK, String keyType, int mode, byte[] data, int flag1, int flag2, String remark) {
		// keyByPK and keyType are strings, mode, flag1 and flag2 are ints, and data is bytes; the
		// reply's data is bytes too. unionEncryptFile passes mode 1, flags 0 and 0, and an empty
		// remark.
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
			if((ret=api.start("EA15", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("flag1", flag1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("flag2", flag2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("remark", remark)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getData(); unionEncryptFile writes exactly these bytes.
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			// unionEncryptFile returns this Recv unchanged.
			return Recv.failed(e);
		}
	}

	/**
	* EA16
	* @param keyByPK
	* @param keyType
	* @param mode
	* @param data
	* @param flag1
	* @param flag2
	* @param remark
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA16(String keyByPK, String keyType, int mode, String data, int flag1, int flag2, String remark) {
		// Same as servEA15, but data is a String. unionDecryptFile builds that String from the
		// file.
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
			if((ret=api.start("EA16", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("flag1", flag1)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("flag2", flag2)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("remark", remark)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The reply's data is bytes; unionDecryptFile writes them to the plain file.
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA17
	* @param serialNum
	* @param mode
	* @param keyType
	* @param keyValue
	* @param data
	* @param dataLen
	* @param sourceFormat
	* @param separator
	* @param pad
	* @param expFlg
	* @param dstFmt
	* @param optFlg
	* @param iVector
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyByPK()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA17(String serialNum, int mode, String keyType, String keyValue, byte[] data, int dataLen, int sourceFormat, byte[] separator, int pad, int expFlg, int dstFmt, int optFlg, String iVector) {
		// Thirteen fields: two byte arrays, data and separator, each sent with its own length,
		// plus seven ints. dataLen is sent apart from data.length.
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
			if((ret=api.start("EA17", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyValue", keyValue)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataLen", dataLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("sourceFormat", sourceFormat)) != 0)
				recv.setResponseCode(ret);
			// A null separator also throws; an empty array sends length 0.
			if((ret =api.setByte("separator", separator, separator.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("pad", pad)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("expFlg", expFlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dstFmt", dstFmt)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("optFlg", optFlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iVector", iVector)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// keyByPK and keyValue as strings, with data as bytes.
			recv.setKeyByPK(api.getString("keyByPK", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA18
	* @param serialNum
	* @param keyByPK
	* @param keyByPKFormat
	* @param data
	* @param dataLen
	* @param destFormat
	* @param sDSN
	* @param padMode
	* @param expFlg
	* @param optFlg
	* @param iVector
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyType()}	:	<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA18(String serialNum, String keyByPK, int keyByPKFormat, byte[] data, int dataLen, int destFormat, byte[] sDSN, int padMode, int expFlg, int optFlg, String iVector) {
		// Two byte arrays, data and sDSN, plus ints. unionDecryptFileWithKeyByPK passes dataLen
		// equal to data.length and an empty sDSN.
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
			if((ret=api.start("EA18", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("serialNum", serialNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("keyByPKFormat", keyByPKFormat)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataLen", dataLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("destFormat", destFormat)) != 0)
				recv.setResponseCode(ret);
			// An empty array gives length 0; null throws and ends as code -1.
			if((ret =api.setByte("sDSN", sDSN, sDSN.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("padMode", padMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("expFlg", expFlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("optFlg", optFlg)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iVector", iVector)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyType(api.getString("keyType", ""));
			recv.setKeyValue(api.getString("keyValue", ""));
			// Read with getData().
			recv.setData(api.getByte("data"));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA20
	* @param keyName
	* @param mode	模式
	* @param seedKeyName	种子KEY
	* @param zmkName
	* @param cycle
	* @param otpLen
	* @param wnd
	* @param apkSign
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getResult()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA20(String keyName, String mode, String seedKeyName, String zmkName, String cycle, String otpLen, String wnd, String apkSign, String sign) {
		// Nine string fields. On success result is kept.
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
			if((ret=api.start("EA20", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("seedKeyName", seedKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zmkName", zmkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cycle", cycle)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otpLen", otpLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("wnd", wnd)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("apkSign", apkSign)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setResult(api.getString("result", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA21
	* @param seedKeyName
	* @param zmkName
	* @param seed_len
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSeedByZmk()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA21(String seedKeyName, String zmkName, int seed_len) {
		// seed_len is an int. On success seedByZmk is kept.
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
			if((ret=api.start("EA21", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("seedKeyName", seedKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zmkName", zmkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("seed_len", seed_len)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSeedByZmk(api.getString("seedByZmk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA22
	* @param zmkName
	* @param seedKeyName
	* @param otp
	* @param autoCode
	* @param otpLen
	* @param cycle
	* @param wnd
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getResult()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA22(String zmkName, String seedKeyName, String otp, String autoCode, String otpLen, String cycle, String wnd) {
		// On success result is kept.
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
			if((ret=api.start("EA22", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zmkName", zmkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("seedKeyName", seedKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otp", otp)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("autoCode", autoCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otpLen", otpLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cycle", cycle)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("wnd", wnd)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setResult(api.getString("result", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA23
	* @param zmkName
	* @param seedKeyName
	* @param autoCode
	* @param otpLen
	* @param cycle
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getOtp()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA23(String zmkName, String seedKeyName, String autoCode, String otpLen, String cycle) {
		// On success otp is kept.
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
			if((ret=api.start("EA23", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zmkName", zmkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("seedKeyName", seedKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("autoCode", autoCode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otpLen", otpLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cycle", cycle)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setOtp(api.getString("otp", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA24
	* @param keyName
	* @param pkName
	* @param keyByPk
	* @param checkValue
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyByLmk()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA24(String keyName, String pkName, String keyByPk, String checkValue) {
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
			if((ret=api.start("EA24", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkName", pkName)) != 0)
				recv.setResponseCode(ret);
			// The field is keyByPk with a lower-case k, unlike keyByPK elsewhere.
			if((ret =api.setString("keyByPk", keyByPk)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("checkValue", checkValue)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read with getKeyByLmk().
			recv.setKeyByLmk(api.getString("keyByLmk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA30
	* @param keyName
	* @param userID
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
	public Recv servEA30(String keyName, String userID, String data) {
		// On success sign is kept.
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
			if((ret=api.start("EA30", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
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
	* EA31
	* @param keyName
	* @param userID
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
	public Recv servEA31(String keyName, String userID, String data, String sign) {
		// Only the code and remark come back.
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
			if((ret=api.start("EA31", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EA32
	* @param keyName
	* @param sensInfo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getEncKey()}	:	<br>
	* 			{@link Recv#getEncInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA32(String keyName, String sensInfo) {
		// On success encKey and encInfo come back.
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
			if((ret=api.start("EA32", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sensInfo", sensInfo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setEncKey(api.getString("encKey", ""));
			recv.setEncInfo(api.getString("encInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA33
	* @param keyName
	* @param encKey
	* @param encInfo
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA33(String keyName, String encKey, String encInfo) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA33", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encKey", encKey)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encInfo", encInfo)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA51
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA51(String pix, String bankID, String certVersion, String data) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA51", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA52
	* @param pix
	* @param mode
	* @param bankID
	* @param certVersion
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA52(String pix, String mode, String bankID, String certVersion, String data, String sign) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA52", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA53
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA53(String pix, String bankID, String certVersion, String data) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA53", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA54
	* @param pix
	* @param bankID
	* @param certVersion
	* @param data
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA54(String pix, String bankID, String certVersion, String data, String sign) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA54", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA55
	* @param pix
	* @param mode
	* @param bankID
	* @param certVersion
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA55(String pix, String mode, String bankID, String certVersion, String sign) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA55", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA56
	* @param pix
	* @param bankID
	* @param certVersion
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSensInfo()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA56(String pix, String bankID, String certVersion, String sign) {
		// On success sensInfo is kept.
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
			if((ret=api.start("EA56", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pix", pix)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSensInfo(api.getString("sensInfo", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA60	PIN转加密
	* @param algorithmID
	* @param keyName
	* @param pinBlock
	* @param pan
	* @param asyKeyName
	* @param mode
	* @param keyByPKModes
	* @param IV
	* @param asyPaddingType
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPinByPK()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA60(String algorithmID, String keyName, String pinBlock, String pan, String asyKeyName, String mode, String keyByPKModes, String IV, String asyPaddingType) {
		// Nine string fields. On success pinByPK is kept.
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
			if((ret=api.start("EA60", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinBlock", pinBlock)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pan", pan)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("asyKeyName", asyKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPKModes", keyByPKModes)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("IV", IV)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("asyPaddingType", asyPaddingType)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPinByPK(api.getString("pinByPK", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA61	证书私钥签名
	* @param appName
	* @param plaindata
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA61(String appName, String plaindata) {
		// On success sign is kept.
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
			if((ret=api.start("EA61", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appName", appName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plaindata", plaindata)) != 0)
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
	* EA62	证书公钥验签
	* @param appName
	* @param plaindata
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servEA62(String appName, String plaindata, String sign) {
		// Only the code and remark come back.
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
			if((ret=api.start("EA62", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appName", appName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plaindata", plaindata)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EA63	证书公钥加密
	* @param appName
	* @param plaindata
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCipherData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA63(String appName, String plaindata) {
		// On success cipherData is kept.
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
			if((ret=api.start("EA63", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appName", appName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plaindata", plaindata)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setCipherData(api.getString("cipherData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA64	证书私钥解密
	* @param appName
	* @param cipherData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servEA64(String appName, String cipherData) {
		// Only the code and remark come back; no decrypted data is copied into recv.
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
			if((ret=api.start("EA64", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("appName", appName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherData", cipherData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EA80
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
	public Recv servEA80(String certName, String certApp, String hashID, String userID, String dataType, String data) {
		// On success sign is kept.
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
			if((ret=api.start("EA80", userInfo, sysID, appID)) != 0)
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
	* EA81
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
	public Recv servEA81(String mode, String certName, String certApp, String certData, String hashID, String userID, String dataType, String data, String sign) {
		// Nine string fields. Only the code and remark come back.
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
			if((ret=api.start("EA81", userInfo, sysID, appID)) != 0)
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
	* EA82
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
	public Recv servEA82(String certName, String certApp) {
		// On success certData is kept.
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
			if((ret=api.start("EA82", userInfo, sysID, appID)) != 0)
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
			recv.setCertData(api.getString("certData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA85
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
	public Recv servEA85(String b64Cert) {
		// On success seven certificate fields come back, among them pkValue and algorithmID.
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
			if((ret=api.start("EA85", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("b64Cert", b64Cert)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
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
	* EA90
	* @param asyKeyName
	* @param Application
	* @param node
	* @param keyByPK
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyType()}	:	<br>
	* 			{@link Recv#getKeyName()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA90(String asyKeyName, String Application, String node, String keyByPK) {
		// The field name Application is capitalised. On success keyValue, checkValue, keyType and
		// keyName come back.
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
			if((ret=api.start("EA90", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("asyKeyName", asyKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Application", Application)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("node", node)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyByPK", keyByPK)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			recv.setKeyType(api.getString("keyType", ""));
			// Read with getkeyName().
			recv.setKeyName(api.getString("keyName", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA91	装载证书
	* @param certFileName	上传到密码机的文件名
	* @param certData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servEA91(String certFileName, String certData) {
		// Only the code and remark come back.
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
			if((ret=api.start("EA91", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certFileName", certFileName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certData", certData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EA92	获取证书与证书版本号
	* @param AsyKeyName
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCert()}	:	<br>
	* 			{@link Recv#getVersion()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA92(String AsyKeyName) {
		// On success cert and version come back.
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
			if((ret=api.start("EA92", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("AsyKeyName", AsyKeyName)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// Read back with getcert().
			recv.setCert(api.getString("cert", ""));
			// Read back with getversion().
			recv.setVersion(api.getString("version", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA93	生成密钥
	* @param AsyKeyName
	* @param KeyName
	* @param SymmetricKeyType
	* @param keyLen
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getCheckValue()}	:	<br>
	* 			{@link Recv#getKeyByPk()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA93(String AsyKeyName, String KeyName, String SymmetricKeyType, String keyLen) {
		// keyLen goes out as a string. On success keyValue, checkValue and keyByPk come back.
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
			if((ret=api.start("EA93", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("AsyKeyName", AsyKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("KeyName", KeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("SymmetricKeyType", SymmetricKeyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setCheckValue(api.getString("checkValue", ""));
			// Stored under keyByPk and read with getkeyByPk(); getKeyByPK() reads another entry.
			recv.setKeyByPk(api.getString("keyByPk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA94	证书私钥签名
	* @param keyName
	* @param data
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* 			{@link Recv#getVersion()}	:	<br>
	* </blockquote>
	*/
	public Recv servEA94(String keyName, String data) {
		// On success sign and version come back.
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
			if((ret=api.start("EA94", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setSign(api.getString("sign", ""));
			// Read back with getversion().
			recv.setVersion(api.getString("version", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EA95	证书公钥验签
	* @param keyName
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
	public Recv servEA95(String keyName, String data, String sign) {
		// Only the code and remark come back.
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
			if((ret=api.start("EA95", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyName", keyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("data", data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EAD0	获取证书公钥
	* @param bankID
	* @param certVersion	证书版本号
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getAlgFlag()}	:	<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servEAD0(String bankID, String certVersion) {
		// On success algFlag and pkValue come back.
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
			if((ret=api.start("EAD0", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setAlgFlag(api.getString("algFlag", ""));
			recv.setPkValue(api.getString("pkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EAD1	数字签名
	* @param bankID
	* @param certVersion
	* @param dataType	数据类型
	* @param data
	* @param signType
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getSign()}	:	<br>
	* </blockquote>
	*/
	public Recv servEAD1(String bankID, String certVersion, String dataType, byte[] data, String signType) {
		// data is a byte array. On success sign is kept.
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
			if((ret=api.start("EAD1", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("bankID", bankID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("certVersion", certVersion)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("signType", signType)) != 0)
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
	* EAD2
	* @param dataType
	* @param data
	* @param signType
	* @param sign
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servEAD2(String dataType, byte[] data, String signType, String sign) {
		// data is a byte array. Only the code and remark come back.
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
			if((ret=api.start("EAD2", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			// A null data array throws here and ends as code -1.
			if((ret =api.setByte("data", data, data.length)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("signType", signType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sign", sign)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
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
	* EG93
	* @param algorithmID
	* @param keyType	1:密钥加密密钥; 2:指定其他用途
	* @param pkExponent	公钥指数(10进制) 算法为SM2时，该值为空
	* @param keyLen	生成密钥长度
	* @param mode	1:使用指定的KEK加密私钥  2:使用指定的ZMK加密私钥
	* @param exportFlag	1:返回经过LMK加密的私钥;	2:返回经过指定密钥加密的私钥; 3:返回二进制私钥
	* @param kekName	密钥名称或加密后的索引值
	* @param exportLmkKey	EXPORT_LMK_KEY 1:不导出; 其它:导出该密钥
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* 			{@link Recv#getVkByKek()}	:	<br>
	* 			{@link Recv#getVkByLmk()}	:	<br>
	* </blockquote>
	*/
	public Recv servEG93(String algorithmID, String keyType, String pkExponent, int keyLen, String mode, String exportFlag, String kekName, String exportLmkKey) {
		// keyLen is an int. On success pkValue, vkByKek and vkByLmk come back.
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
			if((ret=api.start("EG93", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("algorithmID", algorithmID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyType", keyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkExponent", pkExponent)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("kekName", kekName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("exportLmkKey", exportLmkKey)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPkValue(api.getString("pkValue", ""));
			recv.setVkByKek(api.getString("vkByKek", ""));
			recv.setVkByLmk(api.getString("vkByLmk", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EG94
	* @param mode	1使用本地私钥密文;
	* @param vkName	私钥名称
	* @param vkValue	私钥值，经过ZMK加密
	* @param keyLen	私钥长度
	* @param dataFillMode	0:右补0 1:填充数据符合64bit校验;
	* @param dataType	0:BASE64明文; 1:十六进制
	* @param plainData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getCipherData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEG94(int mode, String vkName, String vkValue, String keyLen, int dataFillMode, int dataType, String plainData) {
		// mode, dataFillMode and dataType are ints, while keyLen is a string. On success
		// cipherData is kept.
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
			if((ret=api.start("EG94", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkName", vkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("vkValue", vkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("keyLen", keyLen)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataType", dataType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("plainData", plainData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setCipherData(api.getString("cipherData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EG95
	* @param mode	1:使用本地公钥密文;2使用本地公钥值
	* @param pkName
	* @param pkValue
	* @param dataFillMode
	* @param exportFlag	1:返回解密后的数据 2:返回解密数据MAC
	* @param cipherData
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainData()}	:	<br>
	* </blockquote>
	*/
	public Recv servEG95(int mode, String pkName, String pkValue, int dataFillMode, int exportFlag, String cipherData) {
		// mode, dataFillMode and exportFlag are ints. On success plainData is kept.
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
			if((ret=api.start("EG95", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkName", pkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkValue", pkValue)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("dataFillMode", dataFillMode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("exportFlag", exportFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("cipherData", cipherData)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPlainData(api.getString("plainData", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EGE1
	* @param manageKeyModel	0:阻塞式密钥管理, 返回管理密钥密文; 1:阻塞式密钥管理, 返回管理密钥值; 2:非阻塞式密钥管理, 返回管理密钥密文
	* @param protectKeyScheme	01:SM4;03:SCB2(国密)	05:kek(tdes); 0B:PMK;    07:kek(aes)
	* @param rootKeyName	根密钥名, 返回根密钥值时, 可空
	* @param rootDiscreteNum	根密钥分散次数, 返回根密钥值时, 可空
	* @param rootDiscreteData	根密钥分散因子, 返回根密钥值时, 可空
	* @param proKeyType	1:密钥加密密钥, 不使用, 默认密钥加密密钥; 其他未知
	* @param protectKeyName	加密保护密钥名称
	* @param pkDiscreteNum	加密保护密钥分散次数
	* @param pkDiscreteData	加密保护密钥分散因子
	* @param sessionFlag	加密保护密钥是否用于生成会话密钥, "Y"/"N", 默认"N"
	* @param sessionFactor	会话密钥分散因子, 默认空, 当SesKeyFlag为Y时可空
	* @param iv_cbc	加密IV
	* @param encFillData	加密保护密钥填充数据
	* @param encFillOffset	加密保护密钥填充偏移量
	* @param iv_mac
	* @param macFillData	MAC保护密钥填充数据
	* @param macFillOffset	MAC保护密钥填充偏移量
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getKeyValue()}	:	<br>
	* 			{@link Recv#getMac()}	:	<br>
	* </blockquote>
	*/
	public Recv servEGE1(String manageKeyModel, String protectKeyScheme, String rootKeyName, String rootDiscreteNum, String rootDiscreteData, String proKeyType, String protectKeyName, String pkDiscreteNum, String pkDiscreteData, String sessionFlag, String sessionFactor, String iv_cbc, String encFillData, String encFillOffset, String iv_mac, String macFillData, String macFillOffset) {
		// Seventeen string fields, matching servE601 except for the first, second and sixth names.
		// On success keyValue and mac come back.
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
			if((ret=api.start("EGE1", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("manageKeyModel", manageKeyModel)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKeyScheme", protectKeyScheme)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootKeyName", rootKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteNum", rootDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteData", rootDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("proKeyType", proKeyType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("protectKeyName", protectKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkDiscreteNum", pkDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pkDiscreteData", pkDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionFlag", sessionFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("sessionFactor", sessionFactor)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_cbc", iv_cbc)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encFillData", encFillData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("encFillOffset", encFillOffset)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_mac", iv_mac)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macFillData", macFillData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("macFillOffset", macFillOffset)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setKeyValue(api.getString("keyValue", ""));
			recv.setMac(api.getString("mac", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EGE2
	* @param mode	1:SM4加密 ; 2:数据修复(MAC校验)
	* @param scheme
	* @param rootKeyName
	* @param rootDiscreteNum
	* @param rootDiscreteData
	* @param Data
	* @param iv_cbc
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getResdata()}	:	<br>
	* </blockquote>
	*/
	public Recv servEGE2(String mode, String scheme, String rootKeyName, String rootDiscreteNum, String rootDiscreteData, String Data, String iv_cbc) {
		// The field name Data is capitalised. On success resdata is kept.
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
			if((ret=api.start("EGE2", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("mode", mode)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("scheme", scheme)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootKeyName", rootKeyName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteNum", rootDiscreteNum)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("rootDiscreteData", rootDiscreteData)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("Data", Data)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("iv_cbc", iv_cbc)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// resdata is all lower case; read it with getResdata().
			recv.setResdata(api.getString("resdata", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EGF1
	* @param PKName
	* @param id	PIN块 id 2:SCB2; 4:ISO0; 8:EPS; 20:MDB; 29:ISO4
	* @param pinByPK
	* @param zpkName
	* @param accNO
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getReferFactor()}	:	<br>
	* 			{@link Recv#getPINBlock()}	:	<br>
	* </blockquote>
	*/
	public Recv servEGF1(String PKName, int id, String pinByPK, String zpkName, String accNO) {
		// id is an int, and the field accNO ends in a capital O. On success referFactor and
		// PINBlock come back.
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
			if((ret=api.start("EGF1", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("PKName", PKName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setInteger("id", id)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("pinByPK", pinByPK)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("zpkName", zpkName)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("accNO", accNO)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setReferFactor(api.getString("referFactor", ""));
			// PINBlock is in capitals; read it with getPINBlock(), not getPinBlock().
			recv.setPINBlock(api.getString("PINBlock", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* 文件加密：读取明文文件，经EA15加密后写入密文文件
	* @param plainFile	明文文件
	* @param cipherFile	密文文件
	* @param keyValue	密钥密文
	* @param keyType	密钥类型
	* @return	{@link Recv}
	*/
	public Recv unionEncryptFile(String plainFile, String cipherFile, String keyValue, String keyType) {
		try {
			// The whole plain file is read into memory. Mode 1, flags 0 and 0 and an empty remark
			// are fixed here.
			Recv recv = servEA15(keyValue, keyType, 1, Files.readAllBytes(Paths.get(plainFile)), 0, 0, "");
			// cipherFile is written only after code 0; on failure it is left as it was.
			if(recv.getResponseCode() == 0)
				Files.write(Paths.get(cipherFile), recv.getData());
			return recv;
		} catch (Exception e) {
			// File errors, such as a missing plain file or an unwritable cipher file, become code
			// -1 with the exception's message.
			return Recv.failed(e);
		}
	}

	/**
	* 文件解密：读取密文文件，经EA16解密后写入明文文件
	* @param plainFile	明文文件
	* @param cipherFile	密文文件
	* @param keyValue	密钥密文
	* @param keyType	密钥类型
	* @return	{@link Recv}
	*/
	public Recv unionDecryptFile(String plainFile, String cipherFile, String keyValue, String keyType) {
		try {
			// Here plainFile is the output and cipherFile the input; the parameter order is the
			// same as in unionEncryptFile. The file's bytes are decoded with the platform default
			// charset, because EA16 takes its data as a String.
			Recv recv = servEA16(keyValue, keyType, 1, new String(Files.readAllBytes(Paths.get(cipherFile))), 0, 0, "");
			// plainFile is written only after code 0.
			if(recv.getResponseCode() == 0)
				Files.write(Paths.get(plainFile), recv.getData());
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* 文件解密：用公钥加密的密钥(EA18)解密密文文件，写入明文文件
	* @param plainFile	明文文件
	* @param cipherFile	密文文件
	* @param serialNum	证书序列号
	* @param keyByPK	公钥加密的密钥
	* @param keyByPKFormat	keyByPK的格式
	* @return	{@link Recv}
	*/
	public Recv unionDecryptFileWithKeyByPK(String plainFile, String cipherFile, String serialNum, String keyByPK, int keyByPKFormat) {
		try {
			byte[] data = Files.readAllBytes(Paths.get(cipherFile));
			// dataLen is the file's byte count, so a 48-byte file sends 48. destFormat 1, an empty
			// sDSN, padMode 1, expFlg 1, optFlg 0 and an empty IV are fixed here.
			Recv recv = servEA18(serialNum, keyByPK, keyByPKFormat, data, data.length, 1, new byte[0], 1, 1, 0, "");
			// plainFile is written only after code 0.
			if(recv.getResponseCode() == 0)
				Files.write(Paths.get(plainFile), recv.getData());
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* EAJ0
	* @param data	以'|'分隔的数据
	* @return	成功返回应答数据，失败返回null
	*/
	public String UnionIESS_hsm(String data) {
		UnionAPI api = new UnionAPI();
		// The checks short-circuit: a failed start skips the field and the send. Any non-zero step
		// returns null, so the caller gets no code or remark.
		if(api.start("EAJ0", "", "", "") != 0 || api.setString("data", data) != 0 || api.send() != 0)
			return null;
		// Uses the one-argument getString, unlike the serv methods.
		String outData = api.getString("outData");
		// end() runs only on the success path.
		api.end();
		return outData;
	}

	/**
	* 获取中心公钥(E123)
	* @param keyName	中心SM2密钥名称
	* @return	{@link Recv#getPkValue()}
	*/
	public Recv UnionGetCenterPK(String keyName) {
		// A plain pass-through to servE123; the key is read with getPkValue().
		return servE123(keyName);
	}

	/**
	* 生成代理：导入代理的SM2公钥(E122)，创建代理的SM4 ZMK、ZEK、ZEK2(E110)
	* @param keyNameBySM2	代理SM2公钥名称
	* @param keyNameByZMK	ZMK名称
	* @param keyNameByZEK	ZEK名称
	* @param keyNameByZEK2	ZEK2名称
	* @param pkValue	代理SM2公钥
	* @return	{@link Recv}
	*/
	public Recv UnionGenAgent(String keyNameBySM2, String keyNameByZMK, String keyNameByZEK, String keyNameByZEK2, String pkValue) {
		// Imports the agent key with format "1", which E122's doc lists as plaintext.
		Recv recv = servE122(keyNameBySM2, "1", pkValue, "");
		// ZEK2 is created with key type ZEK, the same as ZEK.
		String[][] keys = {{keyNameByZMK, "ZMK"}, {keyNameByZEK, "ZEK"}, {keyNameByZEK2, "ZEK"}};
		// Stops at the first non-zero code and returns that Recv. Keys created before a failure
		// stay in place, and if E122 fails no key is created.
		for(int i = 0; i < keys.length && recv.getResponseCode() == 0; i++)
			recv = servE110(keys[i][0], "default", "SM4", keys[i][1], "128", "1", "1", "1", "1", "", "1", "", "", "", "1", "0", "0", "");
		return recv;
	}

	/**
	* 删除代理：回收代理的SM2公钥(E125)和ZMK、ZEK、ZEK2(E116)
	* @param keyNameBySM2	代理SM2公钥名称
	* @param keyNameByZMK	ZMK名称
	* @param keyNameByZEK	ZEK名称
	* @param keyNameByZEK2	ZEK2名称
	* @return	{@link Recv}
	*/
	public Recv UnionDelAgent(String keyNameBySM2, String keyNameByZMK, String keyNameByZEK, String keyNameByZEK2) {
		// Removes the public key with mode "0" first.
		Recv recv = servE125(keyNameBySM2, "0");
		String[] keys = {keyNameByZMK, keyNameByZEK, keyNameByZEK2};
		// Stops at the first non-zero code; keys after it are not removed.
		for(int i = 0; i < keys.length && recv.getResponseCode() == 0; i++)
			recv = servE116(keys[i]);
		return recv;
	}

	/**
	* 验证代理签名后取SM2公钥保护的ZMK(E213)，并比对ZMK校验值
	* @param keyNameByZMK	ZMK名称
	* @param checkValue	ZMK校验值，为空时不比对
	* @param keyNameBySM2	代理SM2公钥名称
	* @param centerKeyName	中心SM2密钥名称
	* @param hashID	摘要算法
	* @param userID	用户标识
	* @param SignByVK	代理签名
	* @param data	签名数据
	* @return	{@link Recv#getKeyValue()}、{@link Recv#getCheckValue()}、{@link Recv#getSign()}
	*/
	public Recv UnionGetBySm2(String keyNameByZMK, String checkValue, String keyNameBySM2, String centerKeyName, int hashID, String userID, String SignByVK, String data) {
		// The SM2 public key goes in as pkKeyName, the center key as vkKeyName, and the agent's
		// signature as sign.
		Recv recv = servE213(keyNameByZMK, keyNameBySM2, centerKeyName, SignByVK, data, hashID, userID);
		// Compared only after a zero code and only when checkValue is non-empty; the match is
		// exact and case-sensitive.
		if(recv.getResponseCode() == 0 && checkValue != null && !"".equals(checkValue) && !checkValue.equals(recv.getCheckValue())) {
			// The error's code must be a decimal string, or parseInt throws, and this method has
			// no catch.
			recv.setResponseCode(Integer.parseInt(UnionError.WRONG_PARAM_VALUE.getCode()));
			// keyValue, checkValue and sign from E213 remain in recv after a mismatch, so callers
			// must look at the code.
			recv.setResponseRemark(UnionError.WRONG_PARAM_VALUE.getMessage());
		}
		return recv;
	}

	/**
	* 导出ZMK保护的ZEK(E111)
	* @param keyNameByZEK	ZEK名称
	* @param keyNameByZMK	ZMK名称
	* @return	{@link Recv#getKeyValue()}、{@link Recv#getCheckValue()}
	*/
	public Recv UnionGetZEKByZMK(String keyNameByZEK, String keyNameByZMK) {
		// Sends mode "1", exportFlag "0" and exportLmkKey "0", with the ZMK name as protectKey.
		// Per E111's doc, that asks for the ciphertext with its check value, not exported to the
		// key management system, under the default scheme.
		return servE111(keyNameByZEK, "1", "0", "0", keyNameByZMK, "");
	}

	/**
	* 十六进制数据加密(E160)
	* @param keyName	密钥名称
	* @param algorithmID	算法标识 0:ECB 1:CBC
	* @param IV	初始向量
	* @param clearDataHex	十六进制明文
	* @return	{@link Recv#getData()}
	*/
	public Recv UnionEncryptData(String keyName, int algorithmID, String IV, String clearDataHex) {
		// The hex text goes out as its characters, not decoded, so "0A1B" is sent as 4 bytes, not
		// 2. getBytes uses the platform default charset. algorithmID becomes its decimal string: 1
		// gives "1".
		return servE160("1", keyName, "", String.valueOf(algorithmID), clearDataHex.getBytes(), IV, "0", "0", "");
	}

	/**
	* 十六进制数据解密(E161)
	* @param keyName	密钥名称
	* @param algorithmID	算法标识 0:ECB 1:CBC
	* @param IV	初始向量
	* @param encryptDataHex	十六进制密文
	* @return	{@link Recv#getData()}
	*/
	public Recv UnionDecryptData(String keyName, int algorithmID, String IV, String encryptDataHex) {
		// Decrypts through E161 with mode "1" and exportFlag "0"; the encrypted hex is sent as its
		// characters, as in UnionEncryptData.
		return servE161("1", keyName, "", String.valueOf(algorithmID), "0", encryptDataHex.getBytes(), IV, "0", "");
	}

	/**
	 * Holds one call's result in three maps keyed by wire field name: strings, byte arrays and
	 * integers. A getter for a field never set returns null, and each setter replaces any earlier
	 * value under its key.
	 */
	public static class Recv {
		/**
		 * Plain HashMaps, so a Recv shared across threads needs outside locking.
		 */
		private final Map<String, String> strings = new HashMap<String, String>();
		private final Map<String, byte[]> bytes = new HashMap<String, byte[]>();
		private final Map<String, Integer> integers = new HashMap<String, Integer>();

		/**
		 * Every serv method and failed() set this, so comparing their result with 0 never unboxes
		 * a null. A Recv made directly with new has none.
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

		public String getActiveDate() {
			return strings.get("activeDate");
		}

		public void setActiveDate(String activeDate) {
			strings.put("activeDate", activeDate);
		}

		public String getAlgFlag() {
			return strings.get("algFlag");
		}

		public void setAlgFlag(String algFlag) {
			strings.put("algFlag", algFlag);
		}

		public String getAlgorithmID() {
			return strings.get("algorithmID");
		}

		public void setAlgorithmID(String algorithmID) {
			strings.put("algorithmID", algorithmID);
		}

		public String getArpc() {
			return strings.get("arpc");
		}

		public void setArpc(String arpc) {
			strings.put("arpc", arpc);
		}

		/**
		 * Reads the entry setCert writes.
		 */
		public String getcert() {
			return strings.get("cert");
		}

		public void setCert(String cert) {
			strings.put("cert", cert);
		}

		public String getCertBuf() {
			return strings.get("certBuf");
		}

		public void setCertBuf(String certBuf) {
			strings.put("certBuf", certBuf);
		}

		public String getCertData() {
			return strings.get("certData");
		}

		public void setCertData(String certData) {
			strings.put("certData", certData);
		}

		public String getCertDN() {
			return strings.get("certDN");
		}

		public void setCertDN(String certDN) {
			strings.put("certDN", certDN);
		}

		public String getCertEffdate() {
			return strings.get("certEffdate");
		}

		public void setCertEffdate(String certEffdate) {
			strings.put("certEffdate", certEffdate);
		}

		public String getCertInvdate() {
			return strings.get("certInvdate");
		}

		public void setCertInvdate(String certInvdate) {
			strings.put("certInvdate", certInvdate);
		}

		public String getCertSN() {
			return strings.get("certSN");
		}

		public void setCertSN(String certSN) {
			strings.put("certSN", certSN);
		}

		public String getCheckData() {
			return strings.get("checkData");
		}

		public void setCheckData(String checkData) {
			strings.put("checkData", checkData);
		}

		public String getCheckData2() {
			return strings.get("checkData2");
		}

		public void setCheckData2(String checkData2) {
			strings.put("checkData2", checkData2);
		}

		public String getCheckValue() {
			return strings.get("checkValue");
		}

		/**
		 * Reads the same entry as getCheckValue().
		 */
		public String getcheckValue() {
			return strings.get("checkValue");
		}

		public void setCheckValue(String checkValue) {
			strings.put("checkValue", checkValue);
		}

		/**
		 * ciperData and cipherData are separate entries; servE303 fills the first, several others
		 * the second.
		 */
		public String getCiperData() {
			return strings.get("ciperData");
		}

		public void setCiperData(String ciperData) {
			strings.put("ciperData", ciperData);
		}

		public String getCipherData() {
			return strings.get("cipherData");
		}

		public void setCipherData(String cipherData) {
			strings.put("cipherData", cipherData);
		}

		public String getComplexityOfPin() {
			return strings.get("complexityOfPin");
		}

		public void setComplexityOfPin(String complexityOfPin) {
			strings.put("complexityOfPin", complexityOfPin);
		}

		public String getCreateTime() {
			return strings.get("createTime");
		}

		public void setCreateTime(String createTime) {
			strings.put("createTime", createTime);
		}

		public String getCreator() {
			return strings.get("creator");
		}

		public void setCreator(String creator) {
			strings.put("creator", creator);
		}

		public String getCreatorType() {
			return strings.get("creatorType");
		}

		public void setCreatorType(String creatorType) {
			strings.put("creatorType", creatorType);
		}

		public String getCVV() {
			return strings.get("CVV");
		}

		public void setCVV(String CVV) {
			strings.put("CVV", CVV);
		}

		/**
		 * The array is stored and returned as the same object, so changing it after setData
		 * changes what getData returns.
		 */
		public byte[] getData() {
			return bytes.get("data");
		}

		public void setData(byte[] data) {
			bytes.put("data", data);
		}

		public String getDecimalTable() {
			return strings.get("decimalTable");
		}

		public void setDecimalTable(String decimalTable) {
			strings.put("decimalTable", decimalTable);
		}

		public String getDesCheckValue() {
			return strings.get("desCheckValue");
		}

		public void setDesCheckValue(String desCheckValue) {
			strings.put("desCheckValue", desCheckValue);
		}

		public String getDesKeyByPK() {
			return strings.get("desKeyByPK");
		}

		public void setDesKeyByPK(String desKeyByPK) {
			strings.put("desKeyByPK", desKeyByPK);
		}

		public String getDigest() {
			return strings.get("digest");
		}

		public void setDigest(String digest) {
			strings.put("digest", digest);
		}

		public String getEffectiveDays() {
			return strings.get("effectiveDays");
		}

		public void setEffectiveDays(String effectiveDays) {
			strings.put("effectiveDays", effectiveDays);
		}

		public String getEncInfo() {
			return strings.get("encInfo");
		}

		public void setEncInfo(String encInfo) {
			strings.put("encInfo", encInfo);
		}

		public String getEncKey() {
			return strings.get("encKey");
		}

		public void setEncKey(String encKey) {
			strings.put("encKey", encKey);
		}

		public String getEncryptData() {
			return strings.get("encryptData");
		}

		public void setEncryptData(String encryptData) {
			strings.put("encryptData", encryptData);
		}

		public String getEndTime() {
			return strings.get("endTime");
		}

		public void setEndTime(String endTime) {
			strings.put("endTime", endTime);
		}

		public String getFaildList() {
			return strings.get("faildList");
		}

		public void setFaildList(String faildList) {
			strings.put("faildList", faildList);
		}

		public String getHash() {
			return strings.get("hash");
		}

		public void setHash(String hash) {
			strings.put("hash", hash);
		}

		public String getHashID() {
			return strings.get("hashID");
		}

		public void setHashID(String hashID) {
			strings.put("hashID", hashID);
		}

		public String getHsmCmdRes() {
			return strings.get("hsmCmdRes");
		}

		public void setHsmCmdRes(String hsmCmdRes) {
			strings.put("hsmCmdRes", hsmCmdRes);
		}

		public String getId() {
			return strings.get("id");
		}

		public void setId(String id) {
			strings.put("id", id);
		}

		public String getIdLen() {
			return strings.get("idLen");
		}

		public void setIdLen(String idLen) {
			strings.put("idLen", idLen);
		}

		public String getInputFlag() {
			return strings.get("inputFlag");
		}

		public void setInputFlag(String inputFlag) {
			strings.put("inputFlag", inputFlag);
		}

		public String getIssuserDN() {
			return strings.get("issuserDN");
		}

		public void setIssuserDN(String issuserDN) {
			strings.put("issuserDN", issuserDN);
		}

		public String getKeyApplyPlatform() {
			return strings.get("keyApplyPlatform");
		}

		public void setKeyApplyPlatform(String keyApplyPlatform) {
			strings.put("keyApplyPlatform", keyApplyPlatform);
		}

		public String getKeyByLmk() {
			return strings.get("keyByLmk");
		}

		public void setKeyByLmk(String keyByLmk) {
			strings.put("keyByLmk", keyByLmk);
		}

		public String getKeyByPK() {
			return strings.get("keyByPK");
		}

		public void setKeyByPK(String keyByPK) {
			strings.put("keyByPK", keyByPK);
		}

		/**
		 * keyByPk, filled by servEA93, is a separate entry from keyByPK.
		 */
		public String getkeyByPk() {
			return strings.get("keyByPk");
		}

		public void setKeyByPk(String keyByPk) {
			strings.put("keyByPk", keyByPk);
		}

		public String getKeyDistributePlatform() {
			return strings.get("keyDistributePlatform");
		}

		public void setKeyDistributePlatform(String keyDistributePlatform) {
			strings.put("keyDistributePlatform", keyDistributePlatform);
		}

		public String getKeyGroup() {
			return strings.get("keyGroup");
		}

		public void setKeyGroup(String keyGroup) {
			strings.put("keyGroup", keyGroup);
		}

		public String getKeyLen() {
			return strings.get("keyLen");
		}

		public void setKeyLen(String keyLen) {
			strings.put("keyLen", keyLen);
		}

		/**
		 * Reads the entry setKeyName writes; servE702, servE703 and servEA90 fill it.
		 */
		public String getkeyName() {
			return strings.get("keyName");
		}

		public void setKeyName(String keyName) {
			strings.put("keyName", keyName);
		}

		public String getKeyType() {
			return strings.get("keyType");
		}

		/**
		 * Reads the same entry as getKeyType().
		 */
		public String getkeyType() {
			return strings.get("keyType");
		}

		public void setKeyType(String keyType) {
			strings.put("keyType", keyType);
		}

		public String getKeyUpdateTime() {
			return strings.get("keyUpdateTime");
		}

		public void setKeyUpdateTime(String keyUpdateTime) {
			strings.put("keyUpdateTime", keyUpdateTime);
		}

		public String getKeyValue() {
			return strings.get("keyValue");
		}

		/**
		 * Reads the same entry as getKeyValue().
		 */
		public String getkeyValue() {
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

		/**
		 * Several services store other reply values here: pkValue (E40A), sign (E501), pkcs7Env
		 * (E503), data (E504), desPINBlock (E603), pk (E701), keyValue (E702, E703) and authCode
		 * (E705).
		 */
		public String getMac() {
			return strings.get("mac");
		}

		public void setMac(String mac) {
			strings.put("mac", mac);
		}

		public String getOldVersionKeyIsUsed() {
			return strings.get("oldVersionKeyIsUsed");
		}

		public void setOldVersionKeyIsUsed(String oldVersionKeyIsUsed) {
			strings.put("oldVersionKeyIsUsed", oldVersionKeyIsUsed);
		}

		public String getOrganizationName() {
			return strings.get("organizationName");
		}

		public void setOrganizationName(String organizationName) {
			strings.put("organizationName", organizationName);
		}

		public String getOtp() {
			return strings.get("otp");
		}

		public void setOtp(String otp) {
			strings.put("otp", otp);
		}

		public String getOutputFlag() {
			return strings.get("outputFlag");
		}

		public void setOutputFlag(String outputFlag) {
			strings.put("outputFlag", outputFlag);
		}

		public String getPinBlock() {
			return strings.get("pinBlock");
		}

		public void setPinBlock(String pinBlock) {
			strings.put("pinBlock", pinBlock);
		}

		/**
		 * PINBlock in capitals, filled by servEGF1, is a separate entry from pinBlock.
		 */
		public String getPINBlock() {
			return strings.get("PINBlock");
		}

		public void setPINBlock(String PINBlock) {
			strings.put("PINBlock", PINBlock);
		}

		public String getPinByPK() {
			return strings.get("pinByPK");
		}

		public void setPinByPK(String pinByPK) {
			strings.put("pinByPK", pinByPK);
		}

		public String getPinByZEK() {
			return strings.get("pinByZEK");
		}

		public void setPinByZEK(String pinByZEK) {
			strings.put("pinByZEK", pinByZEK);
		}

		public String getPinByZPK() {
			return strings.get("pinByZPK");
		}

		public void setPinByZPK(String pinByZPK) {
			strings.put("pinByZPK", pinByZPK);
		}

		public String getPinByZPK2() {
			return strings.get("pinByZPK2");
		}

		public void setPinByZPK2(String pinByZPK2) {
			strings.put("pinByZPK2", pinByZPK2);
		}

		public String getPinLen() {
			return strings.get("pinLen");
		}

		public void setPinLen(String pinLen) {
			strings.put("pinLen", pinLen);
		}

		public String getPinOffset() {
			return strings.get("pinOffset");
		}

		public void setPinOffset(String pinOffset) {
			strings.put("pinOffset", pinOffset);
		}

		public String getPkExponent() {
			return strings.get("pkExponent");
		}

		public void setPkExponent(String pkExponent) {
			strings.put("pkExponent", pkExponent);
		}

		public String getPkValue() {
			return strings.get("pkValue");
		}

		public void setPkValue(String pkValue) {
			strings.put("pkValue", pkValue);
		}

		public String getPlainData() {
			return strings.get("plainData");
		}

		public void setPlainData(String plainData) {
			strings.put("plainData", plainData);
		}

		public String getPlainPin() {
			return strings.get("plainPin");
		}

		public void setPlainPin(String plainPin) {
			strings.put("plainPin", plainPin);
		}

		public String getPVV() {
			return strings.get("PVV");
		}

		public void setPVV(String PVV) {
			strings.put("PVV", PVV);
		}

		public String getReferenceNumber() {
			return strings.get("referenceNumber");
		}

		public void setReferenceNumber(String referenceNumber) {
			strings.put("referenceNumber", referenceNumber);
		}

		public String getReferFactor() {
			return strings.get("referFactor");
		}

		public void setReferFactor(String referFactor) {
			strings.put("referFactor", referFactor);
		}

		public String getRemark() {
			return strings.get("remark");
		}

		public void setRemark(String remark) {
			strings.put("remark", remark);
		}

		public String getResdata() {
			return strings.get("resdata");
		}

		public void setResdata(String resdata) {
			strings.put("resdata", resdata);
		}

		public String getResult() {
			return strings.get("result");
		}

		public void setResult(String result) {
			strings.put("result", result);
		}

		public String getResultFlag() {
			return strings.get("resultFlag");
		}

		public void setResultFlag(String resultFlag) {
			strings.put("resultFlag", resultFlag);
		}

		public String getRevokedFlag() {
			return strings.get("revokedFlag");
		}

		public void setRevokedFlag(String revokedFlag) {
			strings.put("revokedFlag", revokedFlag);
		}

		public String getSeedByZmk() {
			return strings.get("seedByZmk");
		}

		public void setSeedByZmk(String seedByZmk) {
			strings.put("seedByZmk", seedByZmk);
		}

		public String getSensInfo() {
			return strings.get("sensInfo");
		}

		public void setSensInfo(String sensInfo) {
			strings.put("sensInfo", sensInfo);
		}

		public String getSerialNum() {
			return strings.get("serialNum");
		}

		public void setSerialNum(String serialNum) {
			strings.put("serialNum", serialNum);
		}

		public String getSerialNumber() {
			return strings.get("serialNumber");
		}

		public void setSerialNumber(String serialNumber) {
			strings.put("serialNumber", serialNumber);
		}

		public String getSign() {
			return strings.get("sign");
		}

		/**
		 * Reads the same entry as getSign().
		 */
		public String getsign() {
			return strings.get("sign");
		}

		public void setSign(String sign) {
			strings.put("sign", sign);
		}

		public String getSm4CheckValue() {
			return strings.get("sm4CheckValue");
		}

		public void setSm4CheckValue(String sm4CheckValue) {
			strings.put("sm4CheckValue", sm4CheckValue);
		}

		public String getSm4KeyByPK() {
			return strings.get("sm4KeyByPK");
		}

		public void setSm4KeyByPK(String sm4KeyByPK) {
			strings.put("sm4KeyByPK", sm4KeyByPK);
		}

		public String getStartTime() {
			return strings.get("startTime");
		}

		public void setStartTime(String startTime) {
			strings.put("startTime", startTime);
		}

		public String getStatus() {
			return strings.get("status");
		}

		public void setStatus(String status) {
			strings.put("status", status);
		}

		public String getUniqueID() {
			return strings.get("uniqueID");
		}

		public void setUniqueID(String uniqueID) {
			strings.put("uniqueID", uniqueID);
		}

		public String getUserDN() {
			return strings.get("userDN");
		}

		public void setUserDN(String userDN) {
			strings.put("userDN", userDN);
		}

		public String getUsingUnit() {
			return strings.get("usingUnit");
		}

		public void setUsingUnit(String usingUnit) {
			strings.put("usingUnit", usingUnit);
		}

		/**
		 * Reads the entry setVersion writes; servEA92 and servEA94 fill it.
		 */
		public String getversion() {
			return strings.get("version");
		}

		public void setVersion(String version) {
			strings.put("version", version);
		}

		public String getVkByKek() {
			return strings.get("vkByKek");
		}

		public void setVkByKek(String vkByKek) {
			strings.put("vkByKek", vkByKek);
		}

		public String getVkByLmk() {
			return strings.get("vkByLmk");
		}

		public void setVkByLmk(String vkByLmk) {
			strings.put("vkByLmk", vkByLmk);
		}

		public String getVkIndex() {
			return strings.get("vkIndex");
		}

		public void setVkIndex(String vkIndex) {
			strings.put("vkIndex", vkIndex);
		}

		public String getVkStoreLocation() {
			return strings.get("vkStoreLocation");
		}

		public void setVkStoreLocation(String vkStoreLocation) {
			strings.put("vkStoreLocation", vkStoreLocation);
		}

		public String getVkValue() {
			return strings.get("vkValue");
		}

		public void setVkValue(String vkValue) {
			strings.put("vkValue", vkValue);
		}

		/**
		 * Sets code -1 and the exception's message as remark, which may be null. No other field is
		 * set.
		 */
		public static Recv failed(Exception e) {
			Recv recv = new Recv();
			recv.setResponseCode(-1);
			recv.setResponseRemark(e.getMessage());
			return recv;
		}
	}
}

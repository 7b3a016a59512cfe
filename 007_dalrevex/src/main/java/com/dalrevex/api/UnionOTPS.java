package com.dalrevex.api;

import com.dalrevex.utils.UnionAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * OTPS动态口令服务接口
 */
public class UnionOTPS {

	/**
	* D401
	* @param userID
	* @param lGN
	* @param tokenType
	* @param tokenID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainPassword()}	:	<br>
	* </blockquote>
	*/
	public Recv servD401(String userID, String lGN, String tokenType, String tokenID) {
		// Every service method here runs the same sequence: start with the service code, set each
		// input field by name, send, and then read output fields only if send returned 0. Any
		// exception thrown along the way becomes Recv.failed, so callers always get a Recv back
		// and never an exception.
		try {
			int ret = 0;
			Recv recv = new Recv();
			// A new UnionAPI is built on every call. No instance is shared between calls or
			// between methods of this class, so the fields set below are the only ones this
			// request carries.
			UnionAPI api = new UnionAPI();
			/*
			* userInfo、sysID、appID可供用户自定
			* userInfo: 不指定则由API自动生成；
			* sysID、appID: 不指定则采用配置文件中的设定
			*/
			String userInfo = "";
			String sysID = "";
			String appID = "";
			// A nonzero code from start or from a setString is stored in recv, but the sequence
			// keeps going. The send result set a few lines below overwrites it, so the caller sees
			// only the code from send.
			if((ret=api.start("D401", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("lGN", lGN)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenType", tokenType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			// The send code is stored whether or not it is zero. A successful call therefore
			// leaves responseCode at 0, not null.
			recv.setResponseCode(ret);
			// On a nonzero code only the remark is filled. plainPassword is never set, and its
			// getter returns null.
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// The key must match the name the service returns and the key Recv uses. The code does
			// not link the two, so renaming one side silently splits them.
			recv.setPlainPassword(api.getString("plainPassword", ""));
			// All reads of the response happen before end.
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D402
	* @param userID
	* @param oldPassword
	* @param newPassword
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD402(String userID, String oldPassword, String newPassword) {
		// This follows the same sequence as servD401, with three input fields and no output beyond
		// code and remark. On success the remark stays null, because it is set only when send
		// fails.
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
			if((ret=api.start("D402", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oldPassword", oldPassword)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("newPassword", newPassword)) != 0)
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
	* D403
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getUserPassword()}	:	<br>
	* </blockquote>
	*/
	public Recv servD403(String userID) {
		// This is the servD401 sequence with userID as the only input. On success it reads back
		// userPassword.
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
			if((ret=api.start("D403", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// This fills the userPassword slot of Recv. That slot is separate from plainPassword,
			// which servD401, servD409 and servD4A1 fill.
			recv.setUserPassword(api.getString("userPassword", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D404
	* @param userID
	* @param operationID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD404(String userID, String operationID) {
		// This is the servD401 sequence with userID and operationID as inputs. It has no output
		// beyond code and remark.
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
			if((ret=api.start("D404", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("operationID", operationID)) != 0)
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
	* D405
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPkValue()}	:	<br>
	* </blockquote>
	*/
	public Recv servD405() {
		// No input fields are set, so start is followed directly by send. The only output is
		// pkValue.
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
			if((ret=api.start("D405", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPkValue(api.getString("pkValue", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D406
	* @param userID
	* @param userPassword
	* @param otp
	* @param payload
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getToken()}	:	<br>
	* </blockquote>
	*/
	public Recv servD406(String userID, String userPassword, String otp, String payload) {
		// This is the servD401 sequence with four inputs. On success the returned token is stored
		// under the same Recv key that servD407 and servD40D take as their token argument.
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
			if((ret=api.start("D406", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userPassword", userPassword)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otp", otp)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("payload", payload)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setToken(api.getString("token", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D407
	* @param userID
	* @param token
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD407(String userID, String token) {
		// This is the servD401 sequence with userID and token as inputs. It has no output beyond
		// code and remark.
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
			if((ret=api.start("D407", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("token", token)) != 0)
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
	* D408
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD408(String userID) {
		// userID is the only input. This method has no output beyond code and remark.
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
			if((ret=api.start("D408", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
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
	* D409
	* @param userID
	* @param loginModeFlag
	* @param tokenID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainPassword()}	:	<br>
	* </blockquote>
	*/
	public Recv servD409(String userID, String loginModeFlag, String tokenID) {
		// This is the servD401 sequence with userID, loginModeFlag and tokenID as inputs. Like
		// servD401, it reads plainPassword on success.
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
			if((ret=api.start("D409", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("loginModeFlag", loginModeFlag)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPlainPassword(api.getString("plainPassword", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D40A
	* @param userID
	* @param tokenType
	* @param tokenID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getActiveCode()}	:	<br>
	* </blockquote>
	*/
	public Recv servD40A(String userID, String tokenType, String tokenID) {
		// This is the servD401 sequence with userID, tokenType and tokenID as inputs. The only
		// output is activeCode.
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
			if((ret=api.start("D40A", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenType", tokenType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setActiveCode(api.getString("activeCode", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D40B
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getLoginModeFlag()}	:	<br>
	* 			{@link Recv#getTokenType()}	:	<br>
	* 			{@link Recv#getTokenID()}	:	<br>
	* 			{@link Recv#getTokenStatus()}	:	<br>
	* </blockquote>
	*/
	public Recv servD40B(String userID) {
		// Four output fields are read here, all after a successful send and before end. On failure
		// all four getters return null.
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
			if((ret=api.start("D40B", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// loginModeFlag, tokenType and tokenID come back as strings, matching the string
			// arguments servD409 and servD411 take for the same names.
			recv.setLoginModeFlag(api.getString("loginModeFlag", ""));
			recv.setTokenType(api.getString("tokenType", ""));
			recv.setTokenID(api.getString("tokenID", ""));
			recv.setTokenStatus(api.getString("tokenStatus", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D40C
	* @param userID
	* @param token
	* @param payload
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getNewToken()}	:	<br>
	* </blockquote>
	*/
	public Recv servD40C(String userID, String token, String payload) {
		// This is the servD401 sequence with userID, token and payload as inputs. The result goes
		// to newToken, leaving the token slot unset.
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
			if((ret=api.start("D40C", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("token", token)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("payload", payload)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setNewToken(api.getString("newToken", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D40D
	* @param userID
	* @param token
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getNewToken()}	:	<br>
	* </blockquote>
	*/
	public Recv servD40D(String userID, String token) {
		// This matches servD40C without payload. It fills the same newToken slot.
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
			if((ret=api.start("D40D", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("token", token)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setNewToken(api.getString("newToken", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D40E
	* @param tokenID
	* @param otp
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD40E(String tokenID, String otp) {
		// This is the only service method here that sets no userID. The request is keyed by
		// tokenID and otp alone.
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
			if((ret=api.start("D40E", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("otp", otp)) != 0)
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
	* D40F
	* @param userID
	* @param userPassword
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD40F(String userID, String userPassword) {
		// This is the servD401 sequence with userID and userPassword as inputs. It has no output
		// beyond code and remark.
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
			if((ret=api.start("D40F", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userPassword", userPassword)) != 0)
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
	* D410
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getAllUserID()}	:	<br>
	* </blockquote>
	*/
	public Recv servD410() {
		// No input fields are set. allUserID is stored as the single string the service returns;
		// it is not split or parsed here.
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
			if((ret=api.start("D410", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setAllUserID(api.getString("allUserID", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D411
	* @param userID
	* @param tokenType
	* @param tokenID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD411(String userID, String tokenType, String tokenID) {
		// This takes the same inputs as servD40A. It returns no output beyond code and remark.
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
			if((ret=api.start("D411", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenType", tokenType)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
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
	* D4A1
	* @param userID
	* @param userPassword
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getPlainPassword()}	:	<br>
	* 			{@link Recv#getPasswordStatus()}	:	<br>
	* </blockquote>
	*/
	public Recv servD4A1(String userID, String userPassword) {
		// Two outputs are read on success: plainPassword and passwordStatus. Both stay null on
		// failure.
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
			if((ret=api.start("D4A1", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userPassword", userPassword)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setPlainPassword(api.getString("plainPassword", ""));
			recv.setPasswordStatus(api.getString("passwordStatus", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D4A2
	* @param userID
	* @param userPassword
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getIsPinSet()}	:	<br>
	* 			{@link Recv#getRemainingTimes()}	:	<br>
	* </blockquote>
	*/
	public Recv servD4A2(String userID, String userPassword) {
		// isPinSet and remainingTimes are stored as strings, exactly as returned. A caller that
		// needs a flag or a count must parse them.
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
			if((ret=api.start("D4A2", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userPassword", userPassword)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setIsPinSet(api.getString("isPinSet", ""));
			recv.setRemainingTimes(api.getString("remainingTimes", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D4A3
	* @param userID
	* @param oldPassword
	* @param newPassword
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD4A3(String userID, String oldPassword, String newPassword) {
		// This has the same inputs as servD402 (userID, oldPassword, newPassword), sent under a
		// different service code.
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
			if((ret=api.start("D4A3", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oldPassword", oldPassword)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("newPassword", newPassword)) != 0)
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
	* D4A4
	* @param userID
	* @param source
	* @param tokenID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getActiveCode()}	:	<br>
	* 			{@link Recv#getTokenID()}	:	<br>
	* 			{@link Recv#getSeedFile()}	:	<br>
	* </blockquote>
	*/
	public Recv servD4A4(String userID, String source, String tokenID) {
		// tokenID is both sent and read back. After success, recv holds the service's tokenID,
		// which may differ from the argument.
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
			if((ret=api.start("D4A4", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("source", source)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("tokenID", tokenID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			// activeCode, tokenID and seedFile are the same three outputs servD4A6 fills.
			recv.setActiveCode(api.getString("activeCode", ""));
			recv.setTokenID(api.getString("tokenID", ""));
			recv.setSeedFile(api.getString("seedFile", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D4A5
	* @param userID
	* @param PIN
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD4A5(String userID, String PIN) {
		// This is the servD401 sequence with userID and PIN as inputs. It has no output beyond
		// code and remark.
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
			if((ret=api.start("D4A5", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("PIN", PIN)) != 0)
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
	* D4A6
	* @param userID
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* 			{@link Recv#getActiveCode()}	:	<br>
	* 			{@link Recv#getTokenID()}	:	<br>
	* 			{@link Recv#getSeedFile()}	:	<br>
	* </blockquote>
	*/
	public Recv servD4A6(String userID) {
		// This reads the same three outputs as servD4A4, with userID as the only input.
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
			if((ret=api.start("D4A6", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			ret = api.send();
			recv.setResponseCode(ret);
			if(ret!=0) {
				recv.setResponseRemark(api.getResponseRemark());
				return recv;
			}
			recv.setActiveCode(api.getString("activeCode", ""));
			recv.setTokenID(api.getString("tokenID", ""));
			recv.setSeedFile(api.getString("seedFile", ""));
			api.end();
			return recv;
		} catch (Exception e) {
			return Recv.failed(e);
		}
	}

	/**
	* D4A7
	* @param userID
	* @param oldPIN
	* @param newPIN
	* @return
	* 			返回 {@link Recv} 对象
	* 			获取响应信息：
	* <blockquote>
	* 			{@link Recv#getResponseCode()}	:	响应码<br>
	* 			{@link Recv#getResponseRemark()}	:	响应描述<br>
	* </blockquote>
	*/
	public Recv servD4A7(String userID, String oldPIN, String newPIN) {
		// This is the servD401 sequence with userID, oldPIN and newPIN as inputs. It has no output
		// beyond code and remark.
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
			if((ret=api.start("D4A7", userInfo, sysID, appID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("userID", userID)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("oldPIN", oldPIN)) != 0)
				recv.setResponseCode(ret);
			if((ret =api.setString("newPIN", newPIN)) != 0)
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
	 * Holds one response as name-keyed maps. Every getter returns null for a field that was never
	 * set. That covers every output field after a failed call, and the remark after a successful
	 * one.
	 */
	public static class Recv {
		/**
		 * These key strings mirror the field names the service methods read through
		 * UnionAPI.getString, but nothing in code ties the two together.
		 */
		private final Map<String, String> strings = new HashMap<String, String>();
		private final Map<String, byte[]> bytes = new HashMap<String, byte[]>();
		private final Map<String, Integer> integers = new HashMap<String, Integer>();

		/**
		 * Returns Integer, not int. Every path in the service methods and in failed sets a code,
		 * so a Recv returned from them never has null here.
		 */
		public Integer getResponseCode() {
			return integers.get("responseCode");
		}

		/**
		 * HashMap accepts a null value, so passing null stores null rather than removing the
		 * entry.
		 */
		public void setResponseCode(Integer responseCode) {
			integers.put("responseCode", responseCode);
		}

		/**
		 * This is null after a successful call, since only the failure path and failed set it.
		 */
		public String getResponseRemark() {
			return strings.get("responseRemark");
		}

		public void setResponseRemark(String responseRemark) {
			strings.put("responseRemark", responseRemark);
		}

		public String getActiveCode() {
			return strings.get("activeCode");
		}

		public void setActiveCode(String activeCode) {
			strings.put("activeCode", activeCode);
		}

		public String getAllUserID() {
			return strings.get("allUserID");
		}

		public void setAllUserID(String allUserID) {
			strings.put("allUserID", allUserID);
		}

		public String getIsPinSet() {
			return strings.get("isPinSet");
		}

		public void setIsPinSet(String isPinSet) {
			strings.put("isPinSet", isPinSet);
		}

		public String getLoginModeFlag() {
			return strings.get("loginModeFlag");
		}

		public void setLoginModeFlag(String loginModeFlag) {
			strings.put("loginModeFlag", loginModeFlag);
		}

		public String getNewToken() {
			return strings.get("newToken");
		}

		public void setNewToken(String newToken) {
			strings.put("newToken", newToken);
		}

		public String getPasswordStatus() {
			return strings.get("passwordStatus");
		}

		public void setPasswordStatus(String passwordStatus) {
			strings.put("passwordStatus", passwordStatus);
		}

		public String getPkValue() {
			return strings.get("pkValue");
		}

		public void setPkValue(String pkValue) {
			strings.put("pkValue", pkValue);
		}

		public String getPlainPassword() {
			return strings.get("plainPassword");
		}

		public void setPlainPassword(String plainPassword) {
			strings.put("plainPassword", plainPassword);
		}

		public String getRemainingTimes() {
			return strings.get("remainingTimes");
		}

		public void setRemainingTimes(String remainingTimes) {
			strings.put("remainingTimes", remainingTimes);
		}

		public String getSeedFile() {
			return strings.get("seedFile");
		}

		public void setSeedFile(String seedFile) {
			strings.put("seedFile", seedFile);
		}

		public String getToken() {
			return strings.get("token");
		}

		public void setToken(String token) {
			strings.put("token", token);
		}

		public String getTokenID() {
			return strings.get("tokenID");
		}

		public void setTokenID(String tokenID) {
			strings.put("tokenID", tokenID);
		}

		public String getTokenStatus() {
			return strings.get("tokenStatus");
		}

		public void setTokenStatus(String tokenStatus) {
			strings.put("tokenStatus", tokenStatus);
		}

		public String getTokenType() {
			return strings.get("tokenType");
		}

		public void setTokenType(String tokenType) {
			strings.put("tokenType", tokenType);
		}

		public String getUserPassword() {
			return strings.get("userPassword");
		}

		public void setUserPassword(String userPassword) {
			strings.put("userPassword", userPassword);
		}

		/**
		 * Builds the result for any exception caught in a service method, with -1 as the response
		 * code. No other field is set, so every output getter returns null.
		 */
		public static Recv failed(Exception e) {
			Recv recv = new Recv();
			recv.setResponseCode(-1);
			// e.getMessage() can be null. In that case the remark is null, the same as after a
			// successful call, and responseCode is the only way to tell the two apart.
			recv.setResponseRemark(e.getMessage());
			return recv;
		}
	}
}

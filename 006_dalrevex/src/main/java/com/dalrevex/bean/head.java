/*
 * Plain mutable holder for the message header fields exchanged with the server. Each field is a
 * String that is read and written only through its getter and setter. There are no defaults,
 * validation or conversion, so time stamps, flags and codes stay as text and every field is null
 * until it is set.
 */
package com.dalrevex.bean;

/**
 * 报文头，字段名即报文中的域名
 */
public class head {

	private String sysID; // 系统编号
	private String appID; // 应用编号
	private String serviceCode; // 服务码
	private String transFlag; // 交易标识 1：请求 0：响应
	private String transTime; // 交易时间 yyyyMMddHHmmss
	private String userInfo; // 用户标识，响应须与请求一致
	private String clientIPAddr; // 客户端IP
	private String responseCode; // 响应码，000000为成功
	private String responseRemark; // 响应说明
	private String useTime; // 服务端耗时

	/**
	 * Getters return exactly what the matching setter stored, including null or an empty string;
	 * nothing trims the values or checks the formats noted beside the fields.
	 */
	public String getSysID() {
		return sysID;
	}

	public void setSysID(String sysID) {
		this.sysID = sysID;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getTransFlag() {
		return transFlag;
	}

	public void setTransFlag(String transFlag) {
		this.transFlag = transFlag;
	}

	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public String getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(String userInfo) {
		this.userInfo = userInfo;
	}

	public String getClientIPAddr() {
		return clientIPAddr;
	}

	public void setClientIPAddr(String clientIPAddr) {
		this.clientIPAddr = clientIPAddr;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseRemark() {
		return responseRemark;
	}

	public void setResponseRemark(String responseRemark) {
		this.responseRemark = responseRemark;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

}

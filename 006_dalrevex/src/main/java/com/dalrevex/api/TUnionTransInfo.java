/*
 * Mutable result holder for one service call: success flag, response code, remark, log text,
 * elapsed time and returned body, each left at 0 or null until its setter runs.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;

/**
 * 服务调用结果<br>
 * isSuccess 1：成功 0：失败；responseCode 为服务端返回码(000000 即 0)，本地出错时为 UnionErrCode 中的错误码
 */
public class TUnionTransInfo {

	private int isSuccess;
	private int responseCode;
	private String responseRemark;
	private String log;
	private int useTime;
	/**
	 * Holds the body object passed in, not a copy, so later changes to it show here.
	 */
	private body returnBody;

	public int getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(int isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseRemark() {
		return responseRemark;
	}

	public void setResponseRemark(String responseRemark) {
		this.responseRemark = responseRemark;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public void setUseTime(int useTime) {
		this.useTime = useTime;
	}

	public body getReturnBody() {
		return returnBody;
	}

	public void setReturnBody(body returnBody) {
		this.returnBody = returnBody;
	}

}

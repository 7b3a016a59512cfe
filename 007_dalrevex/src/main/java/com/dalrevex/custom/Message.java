/*
 * A plain mutable bean holding a padding mode number and two strings, the IV and the data, each
 * stored and returned unchanged by its setter and getter.
 */
package com.dalrevex.custom;

/**
 * 加解密及MAC的输入输出数据
 */
public class Message {
	// 填充方式
	private int padding_mode;
	// 初始化向量,CBC模式使用
	private String iv;
	// 数据
	private String msg;

	public int getPadding_mode() {
		return padding_mode;
	}

	public void setPadding_mode(int padding_mode) {
		this.padding_mode = padding_mode;
	}

	public String getIv() {
		return iv;
	}

	public void setIv(String iv) {
		this.iv = iv;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}

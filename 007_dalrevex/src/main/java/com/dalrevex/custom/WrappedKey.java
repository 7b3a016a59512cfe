/*
 * A plain bean pairing the key ciphertext with its check value, both strings stored and returned
 * unchanged, with no validation.
 */
package com.dalrevex.custom;

/**
 * 导出的被保护密钥
 */
public class WrappedKey {
	// 密钥的密文
	private String keyValue;
	// 校验值
	private String checkValue;

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	public String getCheckValue() {
		return checkValue;
	}

	public void setCheckValue(String checkValue) {
		this.checkValue = checkValue;
	}
}

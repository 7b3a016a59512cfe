/*
 * A plain bean holding two strings, the check value and the key ciphertext, set and read without
 * any checks.
 */
package com.dalrevex.custom;

/**
 * 派生出的对称密钥
 */
public class SymmKey {
	// 校验值
	private String ckv;
	// 密钥的密文
	private String k_value;

	public String getCkv() {
		return ckv;
	}

	public void setCkv(String ckv) {
		this.ckv = ckv;
	}

	public String getK_value() {
		return k_value;
	}

	public void setK_value(String k_value) {
		this.k_value = k_value;
	}
}

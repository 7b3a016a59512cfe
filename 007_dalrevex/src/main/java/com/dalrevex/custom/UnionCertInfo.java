/*
 * A plain bean carrying one certificate's fields as strings: subject and issuer DNs, serial
 * number, validity dates, algorithm identifier, public key and the Base64 certificate. Every
 * setter stores its argument unchanged and every getter returns it, so nothing is parsed or
 * checked here.
 */
package com.dalrevex.custom;

/**
 * 证书信息
 */
public class UnionCertInfo {
	// 证书使用者DN
	private String subject;
	// 证书序列号
	private String ser_number;
	// 证书颁发者DN
	private String issuer_subject;
	// 证书生效日期
	private String start_time;
	// 证书失效日期
	private String end_time;
	// 证书算法标识
	private String alg_id;
	// 证书公钥
	private String pk;
	// 证书base64内容
	private String base64Cert;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSer_number() {
		return ser_number;
	}

	public void setSer_number(String ser_number) {
		this.ser_number = ser_number;
	}

	public String getIssuer_subject() {
		return issuer_subject;
	}

	public void setIssuer_subject(String issuer_subject) {
		this.issuer_subject = issuer_subject;
	}

	/**
	 * Kept as a string; no date format is parsed or enforced.
	 */
	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public String getAlg_id() {
		return alg_id;
	}

	public void setAlg_id(String alg_id) {
		this.alg_id = alg_id;
	}

	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	/**
	 * Nothing ties this to the other fields, which are not derived from it, so a caller must set
	 * them consistently.
	 */
	public String getBase64Cert() {
		return base64Cert;
	}

	public void setBase64Cert(String base64Cert) {
		this.base64Cert = base64Cert;
	}
}

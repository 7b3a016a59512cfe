/*
 * Encrypts or decrypts each value of a map one entry at a time through a shared UnionCSSP client,
 * and stores each result under the same key in a new HashMap. The constructor fixes the key name,
 * algorithm, IV, format and separator for each instance. The mode, key value, data type and export
 * flag are constants sent on every call. encrypt goes through servE160 and decrypt through
 * servE161. Each reply is passed to Checker for a null check and a check that the response code is
 * 0, with the service remark as the message.
 */
package com.dalrevex.api;

import com.dalrevex.utils.Checker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 通过密码服务对多条数据逐条加解密
 *
 */
public final class UnionCipherForMC {

	/**
	 * Constant key-rule selector that is passed as the first argument of both service calls.
	 */
	private final String mode = "1"; // 指定密码服务密钥规则
	private final String keyName; // 密钥名称
	private final String keyValue = ""; // 密钥密文
	private final String algorithmID; // 算法标识
	private final String iv; // 初始向量
	private final String format; // 格式
	private final String dataType = "0"; // 数据类型
	private final String separator; // 分隔符
	/**
	 * Sent only by decrypt, as the fifth argument of servE161.
	 */
	private final String exportFlag = "0"; // 输出标识

	/**
	 * Static, so every instance sends its requests through this one client.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	// ------------------------- 加密算法标识 -----------------------------
	/**
	 * ECB
	 */
	public static final String algorithmID_ECB = "0";
	/**
	 * Cipher Block Chaining CBC（密文分组链接）
	 */
	public static final String algorithmID_CBC = "1";

	/**
	 * Nothing is validated here, so any of these values, including null or empty ones, goes
	 * unchanged into every service call.
	 */
	public UnionCipherForMC(String keyName, String algorithmID, String iv, String format, String separator) {
		this.keyName = keyName;
		this.algorithmID = algorithmID;
		this.iv = iv;
		this.format = format;
		this.separator = separator;
	}

	/**
	 * 加密
	 *
	 * @param plaintexts
	 * @return
	 */
	public Map<String, byte[]> encrypt(Map<String, byte[]> plaintexts) {
		// A fresh map is built for each call, so the caller's map is never changed.
		Map<String, byte[]> result = new HashMap<String, byte[]>();
		Checker.checkNotNull(plaintexts, "plaintexts is null");
		for (Iterator<Map.Entry<String, byte[]>> plain = plaintexts.entrySet().iterator(); plain.hasNext();) {
			Map.Entry<String, byte[]> item = plain.next();

			byte[] data = item.getValue();
			// One service round trip per entry, so a map of three entries costs three calls.
			UnionCSSP.Recv recv = cssp.servE160(mode, keyName, keyValue, algorithmID, data, iv, format, dataType,
					separator);
			Checker.checkNotNull(recv, "recv is null.");
			Checker.checkState(recv.getResponseCode() == 0, recv.getResponseRemark());

			// Map keys never go to the service; they only pair each reply with its input.
			result.put(item.getKey(), recv.getData());
		}
		return result;
	}

	/**
	 * 解密
	 *
	 * @param ciphertexts
	 * @return
	 */
	public Map<String, byte[]> decrypt(Map<String, byte[]> ciphertexts) {
		Map<String, byte[]> result = new HashMap<String, byte[]>();
		Checker.checkNotNull(ciphertexts, "ciphertexts is null");
		for (Iterator<Map.Entry<String, byte[]>> cipher = ciphertexts.entrySet().iterator(); cipher.hasNext();) {
			Map.Entry<String, byte[]> item = cipher.next();
			byte[] data = item.getValue();
			// This mirrors the argument order of encrypt, with exportFlag inserted after
			// algorithmID.
			UnionCSSP.Recv recv = cssp.servE161(mode, keyName, keyValue, algorithmID, exportFlag, data, iv, format,
					separator);
			Checker.checkNotNull(recv, "recv is null.");
			Checker.checkState(recv.getResponseCode() == 0, recv.getResponseRemark());
			result.put(item.getKey(), recv.getData());
		}
		return result;
	}
}

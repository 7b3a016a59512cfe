/*
 * Round-trips three GBK-encoded strings through UnionCipherForMC and checks that decrypting the
 * encrypted map gives back the same bytes under the same keys. Because Map.equals compares byte[]
 * values by reference, the helper mapEquals compares the arrays by content instead.
 */
package com.dalrevex.api;

import com.dalrevex.utils.Checker;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class UnionCipherForMCTest {

	// ------------------- 加密设备属性 ----------------------------------------
	private static String keyName = "000.000.zek"; // 密钥名称
	private static String algorithmID = ""; // 算法标识
	private static String iv = "";// 初始向量
	private static String format = "";// 格式
	private static String separator = ""; // 分隔符

	/**
	 * GBK turns each test string into bytes, and these bytes are what the comparison checks.
	 */
	static final Charset default_charset = Charset.forName("GBK");

	/**
	 * One shared instance, built from the static settings above, is used by every test.
	 */
	public static UnionCipherForMC unionCipher = new UnionCipherForMC(keyName, algorithmID, iv, format, separator);

	@Test
	public void testEncryptAndDectypt() {
		Map<String, byte[]> plaintexts = new HashMap<String, byte[]>();
		plaintexts.put("data1", "data1".getBytes(default_charset));
		plaintexts.put("data2", "data2".getBytes(default_charset));
		plaintexts.put("data3", "data3".getBytes(default_charset));

		// The decrypt input is the encrypt output, so the keys data1 to data3 must survive both
		// service passes.
		Map<String, byte[]> encryptResutl = unionCipher.encrypt(plaintexts);
		Map<String, byte[]> plaintextsReturn = unionCipher.decrypt(encryptResutl);

		Assert.assertTrue("plaintexts equals plaintextsReturn", mapEquals(plaintexts, plaintextsReturn));
	}

	@Test
	public void testEquals() {
		Map<String, byte[]> a = new HashMap<String, byte[]>();
		Map<String, byte[]> b = new HashMap<String, byte[]>();
		Map<String, byte[]> c = new HashMap<String, byte[]>();
		String text = "123";
		a.put("123", "123".getBytes(default_charset));
		b.put("1", "2".getBytes(default_charset));
		c.put("123", "123".getBytes(default_charset));

		// Here Map.equals is enough, because the keys differ ("123" versus "1").
		Assert.assertTrue("a don't equals b", !a.equals(b));
		// mapEquals is used here because a and c hold separate arrays with equal bytes, and plain
		// Map.equals would compare those arrays by reference.
		Assert.assertTrue("a equals c", mapEquals(a, c));
	}

	/**
	 * First compares sizes, then compares each key's arrays with Arrays.equals. A key missing from
	 * b gives null, which does not match a non-null array. Example: {"123"->"123"} against a copy
	 * gives sizes 1 and 1 and equal bytes, so the result is true.
	 */
	public static boolean mapEquals(Map<String, byte[]> a, Map<String, byte[]> b) {
		Checker.checkNotNull(a, "a must not be null");
		Checker.checkNotNull(b, "b must not be null");

		if (a.size() != b.size()) {
			return false;
		}
		for (Iterator<String> aKey = a.keySet().iterator(); aKey.hasNext();) {
			String key = aKey.next();
			if (!Arrays.equals(a.get(key), b.get(key))) {
				return false;
			}
		}
		return true;
	}

}

/*
 * Encrypts and decrypts the SSL password stored in the config file with AES/ECB/PKCS5Padding,
 * written as uppercase hex. Both directions share crypt, so a value made by encryptPin is read
 * back by decryptPin.
 */
package com.dalrevex.tool;

import com.dalrevex.utils.Hex;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置文件中 SSL 密码（{SSL}[PASSWORD]）的加解密：AES，结果为十六进制
 */
public final class SSLTool {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	/**
	 * 加密明文密码
	 */
	public static String encryptPin(String pin) {
		return Hex.encode(crypt(Cipher.ENCRYPT_MODE, pin.getBytes(UTF8)));
	}

	/**
	 * 解密配置文件中的密码
	 */
	public static String decryptPin(String cipherPin) {
		return new String(crypt(Cipher.DECRYPT_MODE, Hex.decode(cipherPin)), UTF8);
	}

	static byte[] crypt(int mode, byte[] data) {
		try {
			// The key is the first 16 bytes of the SHA-256 digest of this class's fully qualified
			// name, so moving or renaming the class changes the key and stored passwords no longer
			// decrypt.
			byte[] key = MessageDigest.getInstance("SHA-256").digest(SSLTool.class.getName().getBytes(UTF8));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			// Every failure, including a wrong padding or a bad key, becomes one
			// IllegalArgumentException with the cause attached.
			throw new IllegalArgumentException("SSL password can not be processed.", e);
		}
	}
}

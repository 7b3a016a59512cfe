/*
 * Loads an RSA private key from a PEM file. Only the first PEM object is read; an encrypted PKCS#1
 * key pair or an encrypted PKCS#8 key is first decrypted with the password, and then either key
 * form is converted with the JCA converter.
 */
package com.dalrevex.parser;

import com.dalrevex.utils.Checker;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.security.PrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

/**
 * 私钥文件解析
 */
public class Parser {

	/**
	 * 读取 PEM 格式的 RSA 私钥：PKCS#1（RSA PRIVATE KEY）或 PKCS#8（PRIVATE KEY），
	 * 加密的私钥用 password 解密
	 * @param file 私钥文件
	 * @param password 私钥口令
	 * @return 私钥
	 */
	public static PrivateKey loadRSAPrivateKey(File file, String password) throws Exception {
		// Only the reference is checked here; a file that does not exist makes the FileReader
		// below throw FileNotFoundException.
		Checker.checkNotNull(file, "private key file is not exists.");
		// 口令解密所需的算法（如 AES/CBC/PKCS7Padding）由 BouncyCastle 提供，provider 不注册到 JVM
		BouncyCastleProvider provider = new BouncyCastleProvider();
		JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
		Object object;
		Reader reader = new FileReader(file);
		try {
			// Only the first object in the file is read, so a key placed after a certificate ends
			// in the not-a-private-key error.
			object = new PEMParser(reader).readObject();
		} finally {
			reader.close();
		}
		// A file with no PEM block gives null, which is rejected here with the file named in the
		// message.
		Checker.checkArgument(object != null, "no PEM private key in file:%s", file);
		// password is only used for an encrypted key, and a null password makes toCharArray throw
		// NullPointerException on this path.
		if(object instanceof PEMEncryptedKeyPair) {
			object = ((PEMEncryptedKeyPair) object).decryptKeyPair(
					new JcePEMDecryptorProviderBuilder().setProvider(provider).build(password.toCharArray()));
		} else if(object instanceof PKCS8EncryptedPrivateKeyInfo) {
			object = ((PKCS8EncryptedPrivateKeyInfo) object).decryptPrivateKeyInfo(
					new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(provider).build(password.toCharArray()));
		}
		// A PKCS#1 key, whether unencrypted or decrypted just above, is a key pair, and only its
		// private half is returned.
		if(object instanceof PEMKeyPair) {
			return converter.getKeyPair((PEMKeyPair) object).getPrivate();
		}
		// Anything else, such as a certificate or a public key, is rejected with
		// IllegalArgumentException.
		Checker.checkArgument(object instanceof PrivateKeyInfo, "not a private key:%s", file);
		return converter.getPrivateKey((PrivateKeyInfo) object);
	}
}

/*
 * Each test method fills the argument variables for one UnionUAS service call, invokes it on the
 * shared instance and prints the result to standard output. A null Recv is reported as a service
 * failure. Otherwise response code 0 selects the success branch, which prints the returned fields
 * as strings, and any other code prints the code and its remark. Nothing is asserted, so a test
 * fails only if something throws.
 */
package com.dalrevex.api;

import com.dalrevex.utils.Hex;

import java.nio.charset.Charset;

import org.junit.Test;

/**
 * 单元测试
 */
public class UnionUASTest {

	/**
	 * Created once when the class loads and shared by every test method.
	 */
	private static UnionUAS uas = new UnionUAS();
	/**
	 * GBK encodes both the Chinese sample and the hex-looking strings used as input data. ASCII
	 * digits and letters are one byte each in GBK, so the 32-character string in servUA61 becomes
	 * 32 character bytes, not 16 decoded bytes.
	 */
	static final Charset default_charset = Charset.forName("GBK");
	/**
	 * Values handed to the services as operationMode. servUA62 tests the mode against the literal
	 * 1, which equals encrypt.
	 */
	final Integer encrypt = 1;
	final Integer decrypt = 2;

	public void servUA01WithChinese() {
		// The GBK bytes are printed in hex so the exact bytes sent can be seen next to the
		// signature.
		byte[] data = "中文测试".getBytes(default_charset);
		System.out.println(Hex.encode(data));
		UnionUAS.Recv recvp = uas.servUA01("10000000000000000000002016549259", data, 0);
		if (recvp != null) {
			if (recvp.getResponseCode() == 0) {
				// new String decodes the returned bytes with the platform default charset, not
				// GBK.
				System.out.println("sign:: " + new String(recvp.getSign()));
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	public void servUA01WithHex() {
		// Unlike the other inputs, this one is hex-decoded, so the 20 hex digits become 10 raw
		// bytes.
		byte[] data = Hex.decode("30203635381232221030");
        UnionUAS.Recv recvp = uas.servUA01("10000000000000000000002016549259", data, 0);
		if (recvp != null) {
			if (recvp.getResponseCode() == 0) {
				System.out.println("sign:: " + new String(recvp.getSign()));
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void servUA60WithHex() {
		System.out.println("UA60 testing............");
		String algorithm = null;				// 算法
		Integer keySize = null;								// 密钥长度
		String exponent = null;								// 公钥指数

		// These assignments replace the null defaults above, and keySize and exponent are sent
		// even though the algorithm is sm2.
		algorithm = "sm2";
		keySize = 1024;
		exponent = "65537";

		UnionUAS.Recv recvp = uas.servUA60(algorithm, keySize, exponent);
		System.out.println("算法::" + algorithm);
		if (recvp != null) {
			System.out.println("响应码 " + recvp.getResponseCode());
			if (recvp.getResponseCode() == 0) {
				// Trimming and upper-casing lets "sm2" match. SM2 and RSA results are read as a
				// key pair, and any other algorithm as a key value with its check value.
				if ("SM2".equals(algorithm.trim().toUpperCase()) || "RSA".equals(algorithm.trim().toUpperCase())) {
					System.out.println("privateKey:: " + new String(recvp.getPrivateKey()));
					System.out.println("publicKey:: " + new String(recvp.getPublicKey()));
				} else {
					System.out.println("checkValue:: " + new String(recvp.getCheckValue()));
					System.out.println("keyValue:: " + new String(recvp.getKeyValue()));
				}
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void servUA61WithHex() {
		System.out.println("UA61 testing............");
		String algorithm = null;   									// 算法标识
		Integer operationMode = null;   							// 运算方式
		String keyValue = null;   									// 密钥值
		byte[] inputData = null;   								// 输入
		String mode = null;
		String iv = null;

		keyValue = "94BB7B39F8F34C3F94BB7B39F8F34C3F94BB7B39F8F34C3F"; // 24字节
		inputData = "31313131313131313131313131313131".getBytes(default_charset);
		// This assignment replaces the previous one, so only this 32-character string is sent.
		inputData = "021790B7CD24C33DEB94D5E9653D0584".getBytes(default_charset);

		algorithm = "des192"; operationMode = decrypt;mode = "cbc";iv = "1234567812345678";

		// For RSA and SM2, mode and IV are cleared before the call. With des192 this branch is
		// skipped, so cbc and the IV are sent.
		if ("RSA".equals(algorithm.trim().toUpperCase()) || "SM2".equals(algorithm.trim().toUpperCase())) {
			mode = null;
			iv = null;
		}

		UnionUAS.Recv recvp = uas.servUA61(algorithm, operationMode, keyValue, inputData, mode, iv);
		System.out.println("算法::" + algorithm);
		String tmpAlgorithm = algorithm.trim().toUpperCase();
		if (recvp != null) {
			System.out.println("响应码 " + recvp.getResponseCode());
			if (recvp.getResponseCode() == 0) {
				System.out.println("keyValue:: " + keyValue);
				System.out.println("outputData:: " + new String(recvp.getOutputData()));
				// indexOf(...) == 0 is a prefix test, so DES192 counts as DES. Together with a cbc
				// mode in either casing, it also prints the returned IV.
				if ((tmpAlgorithm.indexOf("AES") == 0 || tmpAlgorithm.indexOf("SM4") == 0 ||
						tmpAlgorithm.indexOf("DES") == 0) && ("cbc".equals(mode) || "CBC".equals(mode))) {
					System.out.println("iv:: " + new String(recvp.getIv()));
				}
			} else {
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void servUA62WithHex() {
		String algorithm = null; 							//  算法标识
		Integer operationMode = null; 							//  运算方式
		String userID = null; 						//  用户标识
		String keyValue = null; 							//  密钥值
		byte[] data = null;
		String sign = null;

		keyValue = "BA6FCF86D69BD19DA1B22F48BBDDFC382D75405C41E0BE79401D54FF709ADF1D2E4CE88BCFD9F87442D63CEC8A2FD363A77C96147CB38289B29B4D4903F4C60398EC1803B4404E87698EE46E290FF52AB94999B7E3E2D732A24A3A78B76E2B56641B76E1E50DB5F30EA4047886D8BBB0";
        userID = "313233343536";
		algorithm = "sm2";
        operationMode = encrypt;
        data = "8CE859C947C739B58B2DB988FDBEC41F4B628ECF788F7E6D208DA8DE9A0E18F8".getBytes(default_charset);
        userID = "313233343536";
        data = "8CE859C947C739B58B2DB988FDBEC41F4B628ECF788F7E6D208DA8DE9A0E18F8".getBytes(default_charset);
        // From here on, keyValue and operationMode are replaced, so the call uses this second key,
        // decrypt (2) and the sign below. userID and data are reassigned with the same values as
        // before.
        keyValue = "1744992CEEACFBAFB64F6F304E210930F9CB6D187B99E841A746DC60967A629F2B9658C152E23B10AC6780AB44562DBF4625FDE9B8BD0497EAB31805A99E14D7";
		algorithm = "sm2";
		operationMode = decrypt;
		sign = "83711F9398AF30781E816058C319FC9495C4AFD20FA05BFCA1BBCA11EC1092FF1302B74731FFC22FDF7880AB689E28CAAA9FE7CC1461EC949D4C324CFD4D3092";

		UnionUAS.Recv recvp = uas.servUA62(algorithm, operationMode, userID, keyValue, data, sign);
		if (recvp != null) {
			if (recvp.getResponseCode() == 0) {
				System.out.println("响应码:: " + recvp.getResponseCode());
				// The signature is printed only for encrypt (1), so a successful decrypt prints
				// just the response code.
				if (operationMode == 1) {
					System.out.println("sign:: " + new String(recvp.getSign()));
				}
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void servUA63WithHex() {
		String hashID = null;
		byte[] data = "1234".getBytes(default_charset);
		hashID = "SM3";
		hashID = "MD5";
		hashID = "SHA1";
		hashID = "SHA224";
		hashID = "SHA256";
		hashID = "SHA384";
		hashID = "SHA512";
		// Each assignment above replaces the previous one, so only SHA512 is hashed. To try
		// another algorithm, its line must come last.
		UnionUAS.Recv recvp = uas.servUA63(hashID, data);
		if (recvp != null) {
			if (recvp.getResponseCode() == 0) {
				System.out.println("响应码:: " + recvp.getResponseCode());
				System.out.println("hash:: " + new String(recvp.getHash()));
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void servUA64WithHex() {
		byte[] data = "3132333435363738".getBytes(default_charset);
		String hashID = null;
		Integer operationMode = null;
		String algorithm = null;
		String keyValue = null;
		String userID = null;
		String mac = null;
		hashID = "SM3";
		algorithm = "SM2";
		keyValue = "BBE9243E14A2E227C86A378BF5506B3028F9ED2865936B728A56B631C205D369B78D5DEC4C7B0CBE8AC31E9808FB8D8120D481825D0B48EB7AC71D8F2B7F8BCC";
		userID = "12345678";
		hashID = "MD5";
		algorithm = "DES";
		keyValue = "2C206B9E0C347D76";
		userID = "12345678";
		operationMode = encrypt;
		mac = null;
		operationMode = decrypt;
		mac = "998B7CD130EACE92B16DCBFC556A6D77";
		hashID = "SHA256";
		algorithm = "DES";
		keyValue = "2C206B9E0C347D76";
		userID = "12345678";
		operationMode = encrypt;
		mac = null;
		// Only the last assignment of each variable counts: SHA256, DES with the later key, userID
		// 12345678, encrypt and a null mac.
		UnionUAS.Recv recvp = uas.servUA64(hashID, operationMode, data, algorithm, keyValue, userID, mac);
		if (recvp != null) {
			if (recvp.getResponseCode() == 0) {
				System.out.println("响应码:: " + recvp.getResponseCode());
				// This compares Integer references. It holds here because both sides come from
				// autoboxing 1, which Integer.valueOf serves from its cache.
				if (operationMode == encrypt) {
					System.out.println("mac:: " + new String(recvp.getMac()));
				}
			} else {
				System.out.println("响应码 " + recvp.getResponseCode());
				System.out.println("响应描述 " + recvp.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

}

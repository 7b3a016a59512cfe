/*
 * Round-trip tests for the RSA1024 and SM2 engines set up by the base class. Each test fetches the
 * server certificate, encrypts the fixed input to it, decrypts with the same engine and asserts
 * that the bytes match the original. Two tests use digital envelopes, and two use public-key
 * encryption with private-key decryption. Progress is printed after each step, so the last line
 * printed shows where a failing test stopped. A separate main method signs and verifies a sample
 * string outside JUnit.
 */
package cn.org.bjca.client.test.product.encrypt;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.test.product.BaseDSVSTest;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class TestEncryptAndDecrypt extends BaseDSVSTest {

	@Test
	public void testEnvelopeDataRSA1024() throws Exception {
		String serverCert = sedRSA1024.getServerCertificate();
		Assert.assertNotNull(serverCert);
		System.out.println("数字信封加密测试(RSA1024)：获取服务器证书成功");
		byte[] encodeBytes = sedRSA1024.encodeEnvelopedData(serverCert, inDataBytes);
		Assert.assertNotNull(encodeBytes);
		System.out.println("数字信封加密测试(RSA1024)：数字信封加密成功");
		byte[] oriDataBytes = sedRSA1024.decodeEnvelopedData(encodeBytes);
		Assert.assertNotNull(oriDataBytes);
		System.out.println("数字信封解密测试(RSA1024)：数字信封解密成功");
		// Arrays.equals compares contents, so decryption must restore exactly the UTF-8 bytes
		// prepared in init.
		Assert.assertTrue(Arrays.equals(oriDataBytes, inDataBytes));
		System.out.println("数字信封解密测试(RSA1024)：数字信封解密成功,解密结果和原文一致");
	}
	
	@Test
	public void testEnvelopeDataSM2() throws Exception {
		String serverCert = sedSM2.getServerCertificate();
		Assert.assertNotNull(serverCert);
		System.out.println("数字信封加密测试(SM2)：获取服务器证书成功");
		byte[] encodeBytes = sedSM2.encodeEnvelopedData(serverCert, inDataBytes);
		Assert.assertNotNull(encodeBytes);
		System.out.println("数字信封加密测试(SM2)：数字信封加密成功");
		byte[] oriDataBytes = sedSM2.decodeEnvelopedData(encodeBytes);
		Assert.assertNotNull(oriDataBytes);
		System.out.println("数字信封解密测试(SM2)：数字信封解密成功");
		Assert.assertTrue(Arrays.equals(oriDataBytes, inDataBytes));
		System.out.println("数字信封解密测试(SM2)：数字信封解密成功,解密结果和原文一致");
	}
	
	@Test
	public void testPubkeyAndPriKeyEncodeRSA1024() throws Exception {
		String serverCert = sedRSA1024.getServerCertificate();
		Assert.assertNotNull(serverCert);
		System.out.println("公钥加密测试(RSA1024)：获取服务器证书成功");
		byte[] encodeBytes = sedRSA1024.pubKeyEncrypt(serverCert, inDataBytes);
		Assert.assertNotNull(encodeBytes);
		System.out.println("公钥加密测试(RSA1024)：公钥加密数据成功");
		// Unlike in the envelope tests, this result is not asserted non-null; a null result makes
		// the equality assertion below fail instead.
		byte[] oriDataBytes = sedRSA1024.priKeyDecrypt(encodeBytes);
		System.out.println("私钥解密测试(RSA1024)：私钥解密成功");
		Assert.assertTrue(Arrays.equals(oriDataBytes, inDataBytes));
		System.out.println("私钥解密测试(RSA1024)：私钥解密成功,解密结果和原文一致");
	}
	
	@Test
	public void testPubkeyAndPriKeyEncodeSM2() throws Exception {
		String serverCert = sedSM2.getServerCertificate();
		Assert.assertNotNull(serverCert);
		System.out.println("公钥加密测试(SM2)：获取服务器证书成功");
		byte[] encodeBytes = sedSM2.pubKeyEncrypt(serverCert, inDataBytes);
		Assert.assertNotNull(encodeBytes);
		System.out.println("公钥加密测试(SM2)：公钥加密数据成功");
		byte[] oriDataBytes = sedSM2.priKeyDecrypt(encodeBytes);
		System.out.println("私钥解密测试(SM2)：私钥解密成功");
		Assert.assertTrue(Arrays.equals(oriDataBytes, inDataBytes));
		System.out.println("私钥解密测试(SM2)：私钥解密成功,解密结果和原文一致");
	}
	
	/**
	 * Runs outside JUnit, so it sets the profile path and creates its own engine, then prints the
	 * signDataReAllInfo result and the verification result for it.
	 */
	public static void main(String[] args) throws Exception {
		SecurityEngineDeal.setProfilePath("C:/BJCAROOT");
		SecurityEngineDeal sed = SecurityEngineDeal.getInstance("rsa1024");
		String sign = sed.signDataReAllInfo("123abcABC\u6d4b\u8bd5>~!@#$%^&*()__+\u65fb\u73fa\u73a5\u5f22 \u749f\u7424".getBytes("UTF-8"));
		System.out.println(sign);
		System.out.println(sed.verifySignedDataByAllInfo(sign));
	}
}

/*
 * Checks the certificate in cert_sm2 against the configured trust list and prints the integer
 * result, catching and printing either checked exception instead of failing the test.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_ValidateCert extends BaseTest {

	/**
	 * 使用信任列表检查证书真伪
	 */
	@Test
	public void test1() {
		int validateCert;
		try {
			validateCert = sed.SOF_validateCert(cert_sm2);
			System.out.println(validateCert);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}

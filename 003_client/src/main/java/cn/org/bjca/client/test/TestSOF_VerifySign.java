/*
 * Verifies fixed Base64 signatures over the text hello, using the certificate each client reports
 * for its own server: Test1 goes through sed and Test2 through sed_sm2. Unlike the other tests,
 * exceptions are declared rather than caught, so a failed call fails the test.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_VerifySign extends BaseTest {
	/**
	 * 原文验签
	 * 
	 * @throws UnsupportedEncodingException
	 * @throws SOR_CommonClientException
	 */
	@Test
	public void Test1() throws SOR_CommonClientException,
			UnsupportedEncodingException {
		// The stored signature only verifies against the key that produced it, so a change to the
		// server's certificate changes the printed result.
		String certificate = sed.SOF_getServerCertificate();
		boolean hello = sed
				.SOF_VerifySignedData(
						certificate,
						"hello",
						"AC5HqDpMksOVulhycTsRWqksH2ApCj1LO3Jck2LcDPn5xWlsI5xwNxU1Kc+5/nVWC9R8AQXqPzRXcKDH1IJ5j3u96ApExxXNpyCszzh4hfwQQs+qt5Yjz3IqtQlcYhZhu87ii4vj+2ylJJ5YER9RMfmHxWzKh8khYJ36mjzYCbU=");
		System.out.println(hello);
	}
	@Test
	public void Test2() throws SOR_CommonClientException,
			UnsupportedEncodingException {
		String certificate = sed_sm2.SOF_getServerCertificate();
		boolean hello = sed_sm2
				.SOF_VerifySignedData(
						certificate,
						"hello",
						"MEUCIQCPwiEEXpuMYiNHgakeRW6kzcn42tmV4dq5/UTyiCbM3gIgMHw3lJuU4vCRp1huyFqdll3uDijiONt+eWGIJodrYxE=");
		System.out.println(hello);
	}
}

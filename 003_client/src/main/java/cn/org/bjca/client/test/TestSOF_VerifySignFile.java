package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_VerifySignFile extends BaseTest {
	/**
	 * 验证文件签名
	 */
	@Test
	public void test1() {
		try {
			// The verify call takes no method argument, so the method must be set first, and the
			// signature literal has to match the method chosen here.
			sed.SOF_setSignMethod(65538L);
			boolean b = sed
					.SOF_VerifySignedFile(
							cert,
							"D://readme.txt",
							"Rw6q8E6kVfQk67bp2zzD14Y+UKIuHUvUb/uNryc5KK3Rv8Tlh08ZFjofY6dFCo9JBnybHjwQotuoFKjCfJgnq1EtTyGcPvElKQUxYLU21/TShs0RdrtbT21FQxRYiLDMSWGNc4+3Gy84UFB8+UMgOUPzmua/JvSVAJVWhQF2I2Y=");
			System.out.println(b);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 验证文件签名
	 */
	@Test
	public void test2() {
		try {
			sed.SOF_setSignMethod(65539L);
			boolean b = sed
					.SOF_VerifySignedFile(
							cert,
							"D://readme.txt",
							"NMg0qPoG5vMCljFPknYLjHlBbsPjyO+DiycUjOW11pLXHM6DpZt91GfGtpXtoQuTNlQbwCb9rbSf9rLMwrX5kGW3QdScGFOKGwqIwLtMkStuAKS9KkwAf7uv2ToNG4hGd32Ocqg6oL34aiDGFivN9XJLn8nRnLnS0BEBm0JTzlI=");
			System.out.println(b);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 验证国密文件签名
	 */
	@Test
	public void test3() {
		try {
			sed_sm2.SOF_setSignMethod(65540L);
			boolean b = sed_sm2
					.SOF_VerifySignedFile(
							sed_sm2.SOF_getServerCertificate(),
							"D://readme.txt",
							"MEUCIGOBHQRwwDaP2fe7aQFGRgqBwOa/VE9Ja9/NsjAfAa2vAiEA4i3zi5y2yHOCjUmgV1GM3UTGkOSSO2YpDPXd8xzrV+o=");
			System.out.println(b);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
}

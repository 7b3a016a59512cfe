/*
 * Encrypts a fixed text for the server's own certificate with SOF_encryptData and prints the
 * result. getBytes uses the platform default charset, so the bytes for the non-ASCII text vary by
 * platform.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_EncryptData extends BaseTest{

	@Test
	public void test1() {
		
		try {
			
			String plainText = "1.保持\"DownBusinessLog.exe\"和\"jre_1.8\"在同一目录下,双击DownBusinessLog.exe执行业务日志增量下载工具;";
			
			String serverCertificate = sed.SOF_getServerCertificate();
			
			String s = sed.SOF_encryptData(serverCertificate, plainText.getBytes());
			
			System.out.println(s);
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		}
		
		
	}
}

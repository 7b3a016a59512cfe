/*
 * A JUnit test that decrypts a fixed Base64 envelope with SOF_decryptData under the SVSDefault
 * configuration, using the sed engine inherited from BaseTest, and prints the plaintext. Both
 * checked exceptions are caught and printed, so JUnit reports success whatever the outcome and the
 * console output is the only result.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_DecryptData  extends BaseTest{
	

	@Test
	public void test1() {
		
		String encodeData = "MIIBoQYJKoZIhvcNAQcDoIIBkjCCAY4CAQAxgfowgfcCAQAwYDBSMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENBMRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMQIKLDAAAAAAAABxCzANBgkqhkiG9w0BAQEFAASBgIpWApZsl1wXlisgGrosiG6azC6q3SW9dQDP+tGNC8geNc5EgXVs+VlQoUGM+zoXf9jhv0VqCtzBnVR5BZFtjfZ0Xfy5RzziCMUBKci6ISB2e3hMLSzD9IBfZPZ8AEWKtHBNQWG+QjpSvrujj1TVAik1a5nMix2PyCw/PXEd152ZMIGLBgkqhkiG9w0BBwEwFAYIKoZIhvcNAwcECE10E8CZhV+DgGiC08RLn43WLTEULx0TaihTJ4y48XnF28nyfU99srTwB8CgEaN/2kAg1AAmnzhtrgt5zplZ8hsaOpUZ+rEWrflYmZZnhACSm7iIjOTMLDvQf3Nl1WKCa965k+2W177Oj+0oTgohx6K6DA==";
		
		try {
			
			// Decryption succeeds only if the engine under this name holds the key the envelope
			// was made for.
			String SOF_decryptData = sed.SOF_decryptData("SVSDefault", encodeData);
			
			System.out.println(SOF_decryptData);
			
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		
	}
}

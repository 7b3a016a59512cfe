/*
 * A JUnit test that decrypts one file into another with SOF_decryptFile under the SVSDefault
 * configuration and prints the boolean result. Every checked exception is caught separately and
 * printed, so the test method itself never fails because of them.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ParameterNotSupportException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_ReadFileException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_WriteFileException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_DecryptFile extends BaseTest{

	

	@Test
	public void test1() {
		
		try {
			// These are absolute Windows paths, so the encrypted input must exist and the output
			// location must be writable on the machine running the test.
			boolean svsDefault = sed.SOF_decryptFile("SVSDefault", "D://readme_enc.txt", "D://readme_dec.txt");
			
			System.out.println(svsDefault);
			
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (SOR_ReadFileException e) {
			e.printStackTrace();
		} catch (SOR_WriteFileException e) {
			e.printStackTrace();
		} catch (InitException e) {
			e.printStackTrace();
		} catch (SOR_SVSConnectException e) {
			e.printStackTrace();
		} catch (SOR_InitException e) {
			e.printStackTrace();
		} catch (SOR_ParameterNotSupportException e) {
			e.printStackTrace();
		}
		
		
	}
}

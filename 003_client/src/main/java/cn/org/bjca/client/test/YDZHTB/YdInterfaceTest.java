/*
 * Console check that fetches a private key, a public key and a certificate for one fixed id from
 * the "SVSDefault" engine instance, and prints each one. Any of the caught client exceptions is
 * printed and ends the run, so the lookups after a failing call are skipped.
 */
package cn.org.bjca.client.test.YDZHTB;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;

import java.io.UnsupportedEncodingException;

public class YdInterfaceTest {

	public static void main(String[] args) {
		// The profile path is set before getInstance is called, the same order the other tests
		// here use.
		SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
		SecurityEngineDeal sed = null;
		String idString = "9NM000000000000020741";
		new FileUtil();
		try {
			sed = SecurityEngineDeal.getInstance("SVSDefault");
			String pri = sed.getPriKey_Bidding(idString);
			System.out.println(pri);
			String pub = sed.getPubKey(idString);
			System.out.println(pub);

			String cert = sed.getGenerateCert(idString);
			System.out.println(cert);
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ApplicationNotFoundException e) {
			e.printStackTrace();
		} catch (InitException e) {
			e.printStackTrace();
		} catch (ParameterTooLongException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (CommonClientException e) {
			e.printStackTrace();
		}
	}
}

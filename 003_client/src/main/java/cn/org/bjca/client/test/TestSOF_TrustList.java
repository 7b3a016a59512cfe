/*
 * Exercises the trust list for two-way HTTPS authentication through the shared client object sed:
 * listing the names, reading one entry, adding one and deleting it, all keyed by BJCASM2CA. Each
 * test prints what the service returns, and both checked exceptions are caught and printed, so a
 * failing call shows up in the output rather than failing the test. The read and delete results
 * depend on whether test3 has already stored the entry, and no run order is declared among the
 * methods.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSOF_TrustList extends BaseTest{
   /**
     * 得到HTTPS双向认证信任列表证书DN列表  
     */
	@Test
	public void test1() {
		String trustListAltNames;
		try {
			trustListAltNames = sed.SOF_getCertTrustListAltNames();
			System.out.println(trustListAltNames);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * 获取HTTPS双向认证信任列表单个证书
     */
	@Test
	public void test2() {
		String sm2;
		try {
			// The same name is the key test3 stores under and test4 removes, so this lookup
			// reflects whichever of them ran last.
			sm2 = sed.SOF_getCertTrustList("BJCASM2CA");
			System.out.println(sm2);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
   
    /**
	 * 添加HTTPS双向认证信任列表单个证书
	 */
	@Test
	public void test3() {
		try {
			// The Base64 text is passed unchanged as the entry's content and is not decoded or
			// checked here before the call.
			String BJCASM2CA = "MIIEfQYJKoZIhvcNAQcCoIIEbjCCBGoCAQExADALBgkqhkiG9w0BBwGgggRSMIIClzCCAjygAwIBAgIQdd/IVUqMA6s1z1nouGE7njAMBggqgRzPVQGDdQUAMC4xCzAJBgNVBAYTAkNOMQ4wDAYDVQQKDAVOUkNBQzEPMA0GA1UEAwwGUk9PVENBMB4XDTEzMDExNjExMDczMVoXDTMzMDExMTExMDczMVowRDELMAkGA1UEBhMCQ04xDTALBgNVBAoMBEJKQ0ExDTALBgNVBAsMBEJKQ0ExFzAVBgNVBAMMDkJlaWppbmcgU00yIENBMFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEioqqRw0qmjPYUF+6SWgWI1JzDHPGO0iTjSa5m0MuR/QB83yLBknccZ3T1qwdgv27e3qqKMdA3U3ipZkz6qxVk6OCASIwggEeMB8GA1UdIwQYMBaAFEwysZfZMxvEpgXBxuWLYlvwl3ZYMA8GA1UdEwEB/wQFMAMBAf8wgboGA1UdHwSBsjCBrzBBoD+gPaQ7MDkxCzAJBgNVBAYTAkNOMQ4wDAYDVQQKDAVOUkNBQzEMMAoGA1UECwwDQVJMMQwwCgYDVQQDDANhcmwwKqAooCaGJGh0dHA6Ly93d3cucm9vdGNhLmdvdi5jbi9hcmwvYXJsLmNybDA+oDygOoY4bGRhcDovL2xkYXAucm9vdGNhLmdvdi5jbjozODkvQ049YXJsLE9VPUFSTCxPPU5SQ0FDLEM9Q04wDgYDVR0PAQH/BAQDAgEGMB0GA1UdDgQWBBQf5s/Uj8UiKpdKKYoV5xbJkjTEtjAMBggqgRzPVQGDdQUAA0cAMEQCIFiMoH1BR7I3DmlPk5uhui/W2cX6iPAdnXI4LSPUg9T9AiB06XDp+wsPScMBYzRuY5xBC7IiC+nj+ehMDmkLD4mXKjCCAbMwggFXoAMCAQICCGni/sAXCsZ7MAwGCCqBHM9VAYN1BQAwLjELMAkGA1UEBhMCQ04xDjAMBgNVBAoMBU5SQ0FDMQ8wDQYDVQQDDAZST09UQ0EwHhcNMTIwNzE0MDMxMTU5WhcNNDIwNzA3MDMxMTU5WjAuMQswCQYDVQQGEwJDTjEOMAwGA1UECgwFTlJDQUMxDzANBgNVBAMMBlJPT1RDQTBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABDDwnGuqZoHHIbE39lJwXi/a7aeJ8PorZNSs65m56qNOZVMJMJVivuDiK7RXQKp0U1e0Pb9YbZL+Nk7CLrc3ddujXTBbMB8GA1UdIwQYMBaAFEwysZfZMxvEpgXBxuWLYlvwl3ZYMAwGA1UdEwQFMAMBAf8wCwYDVR0PBAQDAgEGMB0GA1UdDgQWBBRMMrGX2TMbxKYFwcbli2Jb8Jd2WDAMBggqgRzPVQGDdQUAA0gAMEUCIBtW0i3jl6d6AfB+2+d1vgijj5dj5J5lhKv5TIbZ9uR5AiEA2hw4FsVhbZwqwYx9ev1txM5+/1P1Y6OcSKQ6IlYbC8IxAA==";
			boolean bjcasm2CA = sed.SOF_setCertTrustList("BJCASM2CA",
					BJCASM2CA);
			System.out.println(bjcasm2CA);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 删除HTTPS双向认证信任列表单个证书
	 */
	@Test
	public void test4() {
		try {
			// After this removal, a later run of test2 looks up a name that is no longer stored.
			boolean bjcasm2CA = sed.SOF_delCertTrustList("BJCASM2CA");
			System.out.println(bjcasm2CA);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

}

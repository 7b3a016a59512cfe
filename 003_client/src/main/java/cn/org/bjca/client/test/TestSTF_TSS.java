/*
 * Exercises three calls on the inherited sed_tss_sm2 field: building a TS request from raw bytes,
 * turning a stored Base64 TS request into a TS response, and checking a stored Base64 TS response.
 * The tests do not feed each other. Each uses its own fixed input and prints the result, and any
 * declared exception is printed and swallowed, so the tests pass whatever the calls return.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_CommonClientException;

import java.io.UnsupportedEncodingException;

import org.junit.Test;

public class TestSTF_TSS extends BaseTest {

	@Test
	public void test1() {
		try {
			// getBytes() with no charset uses the platform default, so non-ASCII text could give
			// different bytes on different machines. The ASCII word here gives the same five bytes
			// everywhere.
			String tsRequest = sed_tss_sm2.STF_createTSRequest("hello".getBytes());
			System.out.println(tsRequest);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	@Test
	public void test2() {
		try {
			String TSRequest = "MDUCAQEwLQYJKoEcz1UBgxEBBCC+y7+q5lSLi/DPytWicYPNG+YJOxzOzMMD2cYdCmRSaAEB/w==";
			// The returned value is the response, despite the variable name, and it is printed as
			// returned without any check of its contents.
			String tsRequest = sed_tss_sm2.STF_createTSResponse(TSRequest);
			System.out.println(tsRequest);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
	@Test
	public void test3() {
		try {
			String response = "MIIEnDADAgEAMIIEkwYKKoEcz1UGAQQCAqCCBIMwggR/AgEBMQ8wDQYJKoEcz1UBgxEBBQAwcQYLKoZIhvcNAQkQAQSgYgRgMF4CAQEGCCsGAQUFBwMIMC0GCSqBHM9VAYMRAQQgvsu/quZUi4vwz8rVonGDzRvmCTsczszDA9nGHQpkUmgCBAX14QEYDzIwMTgxMTA5MDI1MzM0WjAJAgEBgAEBgQEBoIICwzCCAr8wggJkoAMCAQICCi0QAAAAAAAFbX4wCgYIKoEcz1UBg3UwRDELMAkGA1UEBhMCQ04xDTALBgNVBAoMBEJKQ0ExDTALBgNVBAsMBEJKQ0ExFzAVBgNVBAMMDkJlaWppbmcgU00yIENBMB4XDTE2MDExMjE2MDAwMFoXDTIyMDExMzE1NTk1OVowbzEjMCEGA1UEAwwa5YyX5LqsQ0Hml7bpl7TmiLPmtYvor5VzbTIxFDASBgNVBAsMC1RzczEyMzQ1Njc4MQ0wCwYDVQQKDARCSkNBMRYwFAYDVQQKDA1iamNhc20ydGVzdGVyMQswCQYDVQQGDAJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABJTtBO+Bp0IQYsrMObkCLkReS+12qDqlI8jEN1Ly6DofUmp5xwN3dNUByLAbUoXxnl2g6e8pr3QlkAyi2RkOP1WjggERMIIBDTAfBgNVHSMEGDAWgBQf5s/Uj8UiKpdKKYoV5xbJkjTEtjCBmwYDVR0fBIGTMIGQMF+gXaBbpFkwVzELMAkGA1UEBhMCQ04xDTALBgNVBAoMBEJKQ0ExDTALBgNVBAsMBEJKQ0ExFzAVBgNVBAMMDkJlaWppbmcgU00yIENBMREwDwYDVQQDEwhjYTIxY3JsMjAtoCugKYYnaHR0cDovL2NybC5iamNhLm9yZy5jbi9jcmwvY2EyMWNybDIuY3JsMBEGCWCGSAGG+EIBAQQEAwIA/zALBgNVHQ8EBAMCA/gwFgYDVR0lAQH/BAwwCgYIKwYBBQUHAwgwFAYKKoEchu8yAgEBHgQGDAQxMDUwMAoGCCqBHM9VAYN1A0kAMEYCIQC6CfGaFEGQVsy2wxaSm3entL3DcIFIAZFDrvyP2aexiwIhAK8Jage3NCmk5CHM9Ubo12XjV48IBErQ+3rPGv4d4ak5MYIBLTCCASkCAQEwUjBEMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTENMAsGA1UECwwEQkpDQTEXMBUGA1UEAwwOQmVpamluZyBTTTIgQ0ECCi0QAAAAAAAFbX4wDAYIKoEcz1UBgxEFAKBrMBoGCSqGSIb3DQEJAzENBgsqhkiG9w0BCRABBDAcBgkqhkiG9w0BCQUxDxcNMTgxMTA5MDI1MzM0WjAvBgkqhkiG9w0BCQQxIgQghyfiXRtdboY9W7el5ywZh0K95oibBqEC23cA78U0X6MwDQYJKoEcz1UBgi0BBQAERjBEAiB2yziXg5p0WIj3S9oOWTWlwe367hI0d/gK8fAVnA3fVwIgEb6+6qsb+F3M0J2harwDSbnV4uBseG8pWPINSjZTtA4=";
			// The certificate passed in comes from a second inherited field, sed_tss, rather than
			// sed_tss_sm2, so BaseTest must set up both. The two zero arguments are passed through
			// as they are.
			boolean tsRequest = sed_tss_sm2.STF_verifyTSValidity(response,0,0, sed_tss.SOF_getServerCertificate());
			System.out.println(tsRequest);
		} catch (SOR_CommonClientException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
}

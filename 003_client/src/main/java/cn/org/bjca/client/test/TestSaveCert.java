/*
 * Stand-alone program that points the engine at a profile directory and obtains the SVSDefault
 * instance. It prints every certificate entry the instance reports, laid out by row and column
 * index, and then prints the signature of a short fixed string.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class TestSaveCert {
	public TestSaveCert()
	{}
	public static void main(String args[]) throws Exception
	{
		SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
		SecurityEngineDeal sed=  SecurityEngineDeal.getInstance("SVSDefault");
		String cert = "MIIChzCCAfCgAwIBAgIKMAAAAAAAAGdTRjANBgkqhkiG9w0BAQUFADBgMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTENMAsGA1UECgwEQkpDQTENMAsGA1UECgwEQkpDQTENMAsGA1UECwwEQkpDQTEVMBMGA1UEAwwMQkpDQSBURVNUIENBMB4XDTExMTEwNzE2MDAwMFoXDTEzMTEwODE1NTk1OVowLjELMAkGA1UEBhMCQ04xDTALBgNVBAoMBGJqY2ExEDAOBgNVBAMMB3JzYWNlcnQwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAKslrRFWhs/+33kFlTpDwyPkdmJO/ZwAXV8QobzyaxVd68l8ZlnV4aCoitpDmRYhiC1Q4lOis8aPM2+wGjigpMtkaUQ038vLaFab0tt9F62IaPY4Kk/r0MzB7pAZZFvReVq5g3H1XNXClqEUuk+4HUdVO7tDQzOVJBYIkgHeejFnAgMBAAGjejB4MB8GA1UdIwQYMBaAFP12xltFQYFh5/Ag6zBRDPadL7f2MB0GA1UdDgQWBBTaOaPuXmtLDTJVv++VYBiQr9gHCTAMBgNVHQ8EBQMDB6AAMAkGA1UdEwQCMAAwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMA0GCSqGSIb3DQEBBQUAA4GBAHeJs8QlK7n+vXmiDr8Vme8QGxNrg/bAX4L25TViCuwH6al4G1QkUfy5pi9D1jXIbUG6fBcC5281IUw+/bspBd0KMAZK+roGi0q7obX2Ep56y+QzQZZrSN7y9gFgS73SiGyu1HP4j5lDTzZzlZgQT898AFsFDcTnY00HRzTdnZxa";
		//所有证书
		String certs= sed.getAllCert();
		// Rows are split on newline and fields on comma, and each field prints with its two
		// indexes: for "a,b\nc" the output is "0 0 a", "0 1 b", "1 0 c". A trailing newline adds
		// no extra row, because split drops trailing empty strings.
		String[] certsrow=certs.split("\n");
		int i,j;
		for(i=0;i<certsrow.length;i++){
			String certrow=certsrow[i];
			String[] certscol=certrow.split(",");
			for(j=0;j<certscol.length;j++){
				System.out.println(i+" "+j+" "+certscol[j]);
			}
		}

		//签名
		String inData = "abcd";
		// The fixed string is signed as given, and the engine's output is printed unchanged.
		System.out.println(sed.signData(inData));
	}
}

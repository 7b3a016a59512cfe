/*
 * Shared base for tests that prepares security-engine handles and sample inputs on each
 * construction. Four engine handles are looked up by application name in an instance initializer,
 * which runs after the field initializers above it and before any subclass constructor body.
 * Sample signing data, a configuration XML string and two Base64-encoded certificates sit in
 * package-private fields, so subclasses in this package read them directly. A failed lookup is
 * only printed, so tests built on this class may find some or all handles still null.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.exceptions.sor.exceptions.SOR_AppNotFoundException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_InitException;
import cn.org.bjca.client.exceptions.sor.exceptions.SOR_SVSConnectException;
import cn.org.bjca.client.sof.security.SOFSecurityEngineDeal;

public class BaseTest {
	// 定义sed、sed_sm2
	SOFSecurityEngineDeal sed = null;
	/**
	 * Handle for the "SM2" application; it stays null if the first lookup throws, because the
	 * lookups share one try block.
	 */
	SOFSecurityEngineDeal sed_sm2 = null;

	// 时间戳
	SOFSecurityEngineDeal sed_tss = null;

	// 时间戳SM2
	SOFSecurityEngineDeal sed_tss_sm2 = null;

	// 定义SignData
	String signDataStr = "hello";
	/**
	 * Field initializers run in textual order, so signDataStr is already set when it is read here.
	 * getBytes() uses the platform default charset, but "hello" is pure ASCII and gives the same 5
	 * bytes under any ASCII-compatible charset.
	 */
	byte[] signDataByte = signDataStr.getBytes();

	// 定义signDataXml
	String signDataXml = "<?xml version=\"1.0\" encoding=\"GBK\" ?><SVS>"
			+ "<whiteLists/><configuration>"
			+ "<ip>192.168.136.12</ip>"
			+ "<netmask>255.255.255.0</netmask>"
			+ "<gateway>192.168.136.254</gateway>"
			+ "<dns></dns>" + "<port>8000</port>"
			+ "<minthread>101</minthread>"
			+ "<maxthread>201</maxthread>"
			+ "<timeout>2001</timeout>"
			+ "<sysloghost>192.168.136.12</sysloghost>"
			+ "</configuration><applications>"
			+ "<application>SVSDefault</application>"
			+ "<application>SM2</application>"
			+ "</applications><svslog>"
			+ "<systemsize>10000kb</systemsize>"
			+ "<errorsize>10000kb</errorsize>"
			+ "<debugsize>10000kb</debugsize>"
			+ "<isdebug>false</isdebug>"
			+ "</svslog><database>"
			+ "<synchronous>true</synchronous>"
			+ "</database>"
			+ "</SVS>";
	// 定义cert
	String cert = "MIIFRDCCBCygAwIBAgIKLDAAAAAAAABxCzANBgkqhkiG9w0BAQUFADBSMQswCQYD"
			+ "VQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENB"
			+ "MRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMTAeFw0xNjAxMTIxNjAwMDBaFw0y"
			+ "MjAxMTMxNTU5NTlaMF0xCzAJBgNVBAYTAkNOMRUwEwYDVQQKDAxiamNhdGVzdHps"
			+ "Z2wxDzANBgNVBAsMBnJzYTg5MDEmMCQGA1UEAwwdRHN2c+aVsOWtl+etvuWQjea1"
			+ "i+ivlXJzYTEwMjQwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMbPb0qhY2Qz"
			+ "6drR/GY1JNu+5HGH9YHoCuKfbhdRoravIMgt7Zcv5hvDYywql6N84sIaNk/eakSG"
			+ "RLLKL8h37KbjzunNpNAqe0d1vjKY9lrMgIiKxMlVRY/Ilxcgac+R0+X71VJ/GtIk"
			+ "3tTVLXu8y5AU++qUFZuTv3oThEQzEVRHAgMBAAGjggKTMIICjzAfBgNVHSMEGDAW"
			+ "gBSsO+yvDKNQDu+vr7RPbDvb0VfSiTCBrQYDVR0fBIGlMIGiMGygaqBopGYwZDEL"
			+ "MAkGA1UEBhMCQ04xDTALBgNVBAoMBEJKQ0ExGDAWBgNVBAsMD1B1YmxpYyBUcnVz"
			+ "dCBDQTEaMBgGA1UEAwwRUHVibGljIFRydXN0IENBLTExEDAOBgNVBAMTB2NhM2Ny"
			+ "bDEwMqAwoC6GLGh0dHA6Ly9sZGFwLmJqY2Eub3JnLmNuL2NybC9wdGNhL2NhM2Ny"
			+ "bDEuY3JsMAkGA1UdEwQCMAAwEQYJYIZIAYb4QgEBBAQDAgD/MBcGCGCGSAGG+EQC"
			+ "BAtKSjEyMzQ1Njc4OTAbBggqVoZIAYEwAQQPOTk5MDAwMTAwMTE4MDExMBQGBSpW"
			+ "CwcJBAtKSjEyMzQ1Njc4OTAaBgYqVgsHAQgEEDE5OUNASkoxMjM0NTY3ODkwKgYL"
			+ "YIZIAWUDAgEwCQoEG2h0dHA6Ly9iamNhLm9yZy5jbi9iamNhLmNydDCB5wYDVR0g"
			+ "BIHfMIHcMDUGCSqBHAHFOIEVATAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJq"
			+ "Y2Eub3JnLmNuL2NwczA1BgkqgRwBxTiBFQIwKDAmBggrBgEFBQcCARYaaHR0cDov"
			+ "L3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUDMCgwJgYIKwYBBQUHAgEW"
			+ "Gmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVBDAoMCYGCCsG"
			+ "AQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczALBgNVHQ8EBAMCA/gw"
			+ "EwYKKoEchu8yAgEBHgQFDAM1MzYwDQYJKoZIhvcNAQEFBQADggEBADvVyPKzImY3"
			+ "RbBLp279hCfw4sa1v8H6QlzmKWA38jCUTyCaV3U+hQnidCDin9UHbtTDbWPUdOsa"
			+ "oI5gU/Pe7hplzYorCRTcgRlw0k9TQ44aAeLwc3mPGlQ/nCtJ+/LhM+TqF8KCw/S8"
			+ "BTE68a+z4CXqVcZVlOyWOQ17E4WyPYkiGndOAvRPWXJpPLlOzQkPgZiC677wQ3AB"
			+ "ACU4EaC0n9dVHtHyJzG4iox4TqoDQUNRar1zkkNCzj0/4i7hEToEkgH0PlEHmaJm"
			+ "Kj+i6rt4W40Lc6nPlou7WzwejNPnBiUuOJMjf162rWpN4CVCBk/W2HD6Oq1MFDXp"
			+ "rnrSmWqXpV0=";

	// 定义certSM2
	String cert_sm2 = "MIIEdDCCBBugAwIBAgIKLRAAAAAAAAVtfTAKBggqgRzPVQGDdTBEMQswCQYDVQQGEwJDTjENMAsGA1UE"
			+ "CgwEQkpDQTENMAsGA1UECwwEQkpDQTEXMBUGA1UEAwwOQmVpamluZyBTTTIgQ0EwHhcNMTYwMTEyMTYw"
			+ "MDAwWhcNMjIwMTEzMTU1OTU5WjB8MRIwEAYDVQQpDAkxMjM0NTY3ODExIjAgBgNVBAMMGURzdnPmlbDl"
			+ "rZfnrb7lkI3mtYvor5VzbTIxETAPBgNVBAsMCDFkc3Zzc20yMQ0wCwYDVQQKDARCSkNBMRMwEQYDVQQK"
			+ "DApkc3ZzdGVzdGVyMQswCQYDVQQGDAJDTjBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABOKwPDJgWmqS"
			+ "IwdoXVUKwNkVMtJyOUNitq9AFxzFZyqv7x+Iw1zcUWJq9WAGTaVooSgSGcudaqSpf1bcYuBGxlGjggK7"
			+ "MIICtzAfBgNVHSMEGDAWgBQf5s/Uj8UiKpdKKYoV5xbJkjTEtjAdBgNVHQ4EFgQUUf6Xdl6N29PZSMIo"
			+ "BkddSDxVsH0wCwYDVR0PBAQDAgbAMIGbBgNVHR8EgZMwgZAwX6BdoFukWTBXMQswCQYDVQQGEwJDTjEN"
			+ "MAsGA1UECgwEQkpDQTENMAsGA1UECwwEQkpDQTEXMBUGA1UEAwwOQmVpamluZyBTTTIgQ0ExETAPBgNV"
			+ "BAMTCGNhMjFjcmwyMC2gK6AphidodHRwOi8vY3JsLmJqY2Eub3JnLmNuL2NybC9jYTIxY3JsMi5jcmww"
			+ "GwYKKoEchu8yAgEBAQQNDAtKSjEyMzQ1Njc4MTBgBggrBgEFBQcBAQRUMFIwIwYIKwYBBQUHMAGGF09D"
			+ "U1A6Ly9vY3NwLmJqY2Eub3JnLmNuMCsGCCsGAQUFBzAChh9odHRwOi8vY3JsLmJqY2Eub3JnLmNuL2Nh"
			+ "aXNzdWVyMGwGA1UdIARlMGMwMAYDVR0gMCkwJwYIKwYBBQUHAgEWGyBodHRwOi8vd3d3LmJqY2Eub3Jn"
			+ "LmNuL2NwczAvBgNVHSAwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwEQYJ"
			+ "YIZIAYb4QgEBBAQDAgD/MBkGCiqBHIbvMgIBAQgECwwJMTIzNDU2NzgxMBsGCiqBHIbvMgIBAgIEDQwL"
			+ "SkoxMjM0NTY3ODEwHwYKKoEchu8yAgEBDgQRDA85OTkwMDAxMDAxMTgwMTMwGwYKKoEchu8yAgEBBAQN"
			+ "DAtKSjEyMzQ1Njc4MTAlBgoqgRyG7zICAQEXBBcMFTEyQDIxNTAwOUpKMDEyMzQ1Njc4MTAXBggqgRzQ"
			+ "FAQBBAQLDAkxMjM0NTY3ODEwFAYKKoEchu8yAgEBHgQGDAQxMDUwMAoGCCqBHM9VAYN1A0cAMEQCIDir"
			+ "DrNgmm94vQIGRynhX4Qr27Ok6/z8uDb/Bu6x4+G2AiArrk9MUv0TUdARUPZsQyZRRJEkDBrDzpICtCIE"
			+ "szoFJQ==";


	{
		// One try covers all four lookups, so the first exception skips the rest. For example, if
		// the "SM2" lookup throws, sed keeps its handle while sed_sm2, sed_tss and sed_tss_sm2
		// remain null.
		try {
			// "SVSDefault" and "SM2" are the two application names listed in signDataXml. The two
			// timestamp handles below use names that the XML does not list.
			sed = SOFSecurityEngineDeal.SOF_getInstance("SVSDefault");
			sed_sm2 = SOFSecurityEngineDeal.SOF_getInstance("SM2");
			sed_tss = SOFSecurityEngineDeal.SOF_getInstance("TSSDefault");
			sed_tss_sm2 = SOFSecurityEngineDeal.SOF_getInstance("TSSSM2");
		} catch (SOR_SVSConnectException e) {
			// A connection failure is printed and swallowed, so construction still succeeds. Tests
			// then see null handles instead of an exception.
			e.printStackTrace();
		} catch (SOR_AppNotFoundException e) {
			// If the requested application name is not found, the handles from that lookup onward
			// stay null.
			e.printStackTrace();
		} catch (SOR_InitException e) {
			// An initialization failure is handled the same way: the stack trace is printed, and
			// the object is built with the remaining handles unset.
			e.printStackTrace();
		}
	}
}

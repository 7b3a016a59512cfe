/*
 * Signature tests against the SM2 engine from the base class. One test signs the fixed input with
 * signDataWithoutZ and checks that the result verifies against the engine's server certificate.
 * The other non-empty tests verify fixed signatures and certificates and only print the results,
 * so they fail only if an exception is thrown. Two test methods have empty bodies and pass without
 * calling the engine.
 */
package cn.org.bjca.client.test.product.sign;

import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.exceptions.UnkownException;
import cn.org.bjca.client.test.product.BaseDSVSTest;

import org.junit.Assert;
import org.junit.Test;

public class TestPkcs1SignVerify extends BaseDSVSTest {

	@Test
	public void testSignData() throws Exception {

	}

	@Test
	public void testVerifySignData() {

	}
	
	/**
	 * Signs and verifies with the same engine and uses its server certificate for verification, so
	 * a false result means the two WithoutZ methods disagree on the same key and data.
	 */
	@Test
	public void testSignDataWithoutZAndVerify() throws Exception {
		String signedData = sedSM2.signDataWithoutZ(inDataBytes);
		System.out.println("签名：" + signedData);
		Assert.assertNotNull("接口signDataWithoutZ测试不通过，返回NULL", signedData);
		String serverCert = sedSM2.getServerCertificate();
		System.out.println("证书：" + serverCert);
		Assert.assertNotNull("接口getServerCertificate测试不通过，返回NULL", serverCert);
		// The same input bytes that were signed above must be passed here, with the signature
		// given as the unchanged string that signDataWithoutZ returned.
		boolean verifyRes = sedSM2.verifySignedDataWithoutZ(serverCert, inDataBytes, signedData);
		Assert.assertTrue("接口verifySignedDataWithoutZ测试不通过，签名值验证结果为false", verifyRes);
		System.out.println("接口signDataWithoutZ和verifySignedDataWithoutZ功能验证通过");
	}
	
	@Test
	public void testVerifyJinGe() throws ParameterTooLongException, UnkownException, ParameterInvalidException, SVSConnectException {
		String sign = "RjChIeo162DfNpETSJOqvG+lDOmxlPh9XAwRhq/42Arf303u6eeEjg+/JyfE9zrT78y48hpw7dTNvec3hqR6BQ==";
		String cert = "MIICUTCCAfWgAwIBAgIQdtObOVnGAqQCuL3A6wj4KzAMBggqgRzPVQGDdQUAMG4xCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdKaWFuZ1hpMREwDwYDVQQHDAhOYW5DaGFuZzENMAsGA1UECgwESlhDQTEcMBoGA1UECwwTSmlhbmdYaSBST09UIENBIFNNMjENMAsGA1UEAwwESlhDQTAeFw0xOTAxMDkwNjM0MzlaFw0yMDAxMDkwNjM0MzlaMIGOMQswCQYDVQQGEwJDTjESMBAGA1UECAwJ5rGf6KW/55yBMRIwEAYDVQQHDAnljZfmmIzluIIxHTAbBgNVBAoMFOeUteWtkOWNsOeroOa1i+ivlTEwMQwwCgYDVQQLDANvdTIxDDAKBgNVBAsMA291MTEcMBoGA1UEAwwTOTEzNjAxMjM0NTY3ODkwMDAxMDBZMBMGByqGSM49AgEGCCqBHM9VAYItA0IABFWbEGvOdVGACubyIRgAP4Tg+Qr97C/I30mZrW1mNrc+75OTLtokzq/Iyk7vh/14K7BrAoYKKMUvaZXHXFias3SjUjBQMB8GA1UdIwQYMBaAFLEMsW3uR9jZcFY7AFQPpKiMHuObMA4GA1UdDwEB/wQEAwIGwDAdBgNVHQ4EFgQU7ObXWhK0vIa2nws8sph32/grGn4wDAYIKoEcz1UBg3UFAANIADBFAiEA/dFGYSMdyesXw9nhjVsGLpumx8cUeoMuKizqGwBoyw4CIEjC1AYj/Vbc1uL/m696U1m2P3bVytqVNCP933ZLuECV";
		// The input data is also decoded before verification, so the bytes checked are the decoded
		// value, not this text.
		String inData = "OTI3ODQ2OTEwODI3MzU5Nw==";
		// Both the data and the signature reach verifySignedDataNoDER as raw bytes after
		// base64Decode; the boolean result is printed, not asserted.
		System.out.println("验证结果：" + sedSM2.verifySignedDataNoDER(cert, sedSM2.base64Decode(inData), sedSM2.base64Decode(sign)));
	}
	
	/**
	 * Prints results only, so an invalid signature still lets this test pass.
	 */
	@Test
	public void testVerify() throws Exception {
		String sign = "rTTampZuU/eEmq7Za3CTJEJXK/JzI93YKMHZ90BK823gceGstV1IUeT/Or8MVn61h83raHLClONRJ4e0lfxgGg==";
		String cert = "MIIExDCCA6ygAwIBAgIKF3AAAAAAAwhFhjANBgkqhkiG9w0BAQUFADA6MQswCQYDVQQGEwJDTjENMAsGA1UECgwEU0NDQTENMAsGA1UECwwEU0NDQTENMAsGA1UEAwwEU0NDQTAeFw0xODA2MTgxNjAwMDBaFw0xOTA2MTgxNjAwMDBaMFkxCzAJBgNVBAYTAkNOMRUwEwYDVQQKDAzkuK3ova/lm73pmYUxEjAQBgNVBAMMCeadjuaXtumbqDEfMB0GCSqGSIb3DQEJARYQNjMwNzI4Mjg2QHFxLmNvbTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAyTBKN2lyKpgdeS5yKGUiAB5ZBf3jZg3SnsGDomaRBsL9jTnSheW/2FtZ/jP6QicZWK/ghbLXrTrmsmrxqifDNVBJvHM5mrM1rcAyyewlCTL0Swok41ACiwah0xyHHM/6o/cy+um7SNoMDJr5CF26v3SsmljHlIfQkntUlMT4LZsCAwEAAaOCAi8wggIrMB8GA1UdIwQYMBaAFCrugG/M/sAzF1FzuxcCSqkMxSD8MB0GA1UdDgQWBBQbG7G+GJ2LuGNyXXfGfrhE8SSRezALBgNVHQ8EBAMCBsAwgZcGA1UdHwSBjzCBjDBVoFOgUaRPME0xCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARTQ0NBMQ0wCwYDVQQLDARTQ0NBMQ0wCwYDVQQDDARTQ0NBMREwDwYDVQQDEwhjYTdjcmwxNTAzoDGgL4YtaHR0cDovL2xkYXAuYmpjYS5vcmcuY24vY3JsL3NjY2EvY2E3Y3JsMTUuY3JsMAkGA1UdEwQCMAAwEQYJYIZIAYb4QgEBBAQDAgD/MB0GBSpWCwcBBBRTRjExMDEwNjE5OTAwODA3MjExNDAdBgUqVgsHCAQUU0YxMTAxMDYxOTkwMDgwNzIxMTQwIAYIYIZIAYb4RAIEFFNGMTEwMTA2MTk5MDA4MDcyMTE0MBsGCCpWhkgBgTABBA83MTkwMDAxMDAwNjc0MDQwJQYKKoEchu8yAgEEAQQXMURAU0YxMTAxMDYxOTkwMDgwNzIxMTQwKgYLYIZIAWUDAgEwCQoEG2h0dHA6Ly9iamNhLm9yZy5jbi9iamNhLmNydDBABgNVHSAEOTA3MDUGCSqBHIbvMgICATAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczASBgoqgRyG7zICAQEeBAQMAjEwMA0GCSqGSIb3DQEBBQUAA4IBAQCeMvmJoSxdPTz/auEfVQSIiOixz0kqCwcSNx9YoH4VzkV0pBHT8Bv4DDCL6A1oLGL380xhQajHxtYsrI3LbJOPZ/bbU1/8OwZodPISx3ouhcm7McXW8I5rJ0YP20QoEqfK0u1mLS82gzujl9E4sJcXIog9XqzUqWtfHrekAsHgKeeWaFu56idCPlphiBbvm1npH0tD3doHvYM+evTEDoaOvjzHgSL7TCQ/cfGABtpEA4KRU5xyLaB7v9hBMqVc/LQ/SYDiwg8N8N87I35Usi5Vd6wreTjS5IjGW/4/XjvipwwZgPgxr9B6lw1dkl/l1NLsWtmZbAxMqkZ0Ypmp3p60";
		String oriData = "MTEyMzA5ODk2NA==";
		// Here the data is decoded, but the signature is passed as its string form, which is what
		// verifySignedData takes.
		System.out.println(sedSM2.verifySignedData(cert, sedSM2.base64Decode(oriData), sign));
		// Prints the decoded length of the fixed signature, then the length of a fresh signData
		// result over "123", so the two sizes can be compared.
		System.out.println(sedSM2.base64Decode(sign).length);
		System.out.println(sedSM2.base64Decode(sedSM2.signData("123")).length);
	}
	
	/**
	 * Verifies a fixed signature over a readable text message against a fixed certificate and
	 * prints the boolean result without asserting it.
	 */
	@Test
	public void testVer() throws Exception {
		String sign = "KnBSuNXJ28RMKbuuTX+NYQ25flegFX/iEWrlUS0vImybsjkHx4iEO9JxthZMDyvBP+m66CcAWpzFYjxu7ftl+aq8695Z1PqFOFsotgDaIBTzKdTYTnEodxvLI/9G7P8M5rE9DqNRakSnN0QLkSZ+oVauD3+sgOeUEmXAxxPCK0w=";
		String cert = "MIIDFDCCAn2gAwIBAgISIAHgDtJZ6BlX0hFibYLOEUMJMA0GCSqGSIb3DQEBBQUAMGIxCzAJBgNVBAYMAkNOMRAwDgYDVQQIDAdCRUlKSU5HMRAwDgYDVQQHDAdCRUlKSU5HMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMREwDwYDVQQDDAhJTlRFUk5BTDAeFw0xOTAxMTEwMzE4MTFaFw0yNDAxMTAwMzE4MTFaMEcxCzAJBgNVBAYMAkNOMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMRowGAYDVQQDDBHotoXnuqfnrqHnkIblkZgwMTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEArfhHHunHO33TvkEmkFRjgIjfVo/1RCXOOe+mKr8hU2DlLRVcX+N2lZ+f1qJWGZCWr25Xaj2btkV80KiiqDW8py0BOIih54Nzg9QfRFAhICHFVEu2K2FepOsxyFfFQmELJ9VpOF/yO4HAccveDiGDxDj8jdE9DN8XuhJeuT81Q/ECAwEAAaOB4zCB4DALBgNVHQ8EBAMCA4gwCQYDVR0TBAIwADCBhQYDVR0fBH4wfDA4oDagNIYyaHR0cDovLzE5Mi4xNjguMTM2LjE0OS9jcmwvaW50ZXJuYWwvaW50ZXJuYWxfMC5jcmwwQKA+oDyGOmh0dHA6Ly8xOTIuMTY4LjEzNi4xNDkvY3JsL2ludGVybmFsL2luYy9pbnRlcm5hbF9pbmNfMC5jcmwwHQYDVR0OBBYEFAB/IzON1+nAcZmaYcGsqPzPGAjvMB8GA1UdIwQYMBaAFOM5EtReMWOII5xLTtEM2r6LoE+SMA0GCSqGSIb3DQEBBQUAA4GBAIrAGSnOkNreAVFbaJn7sFV5ZsXWTSLKl1P50pt2xImNrpluF+gWi3Q+eLlLcKOYPl2Lc6SNXSnO1aO6NrchnWO87c9AK2uqXOrU6y0+6hL4GIdTjh89oPBr0Y9EIGVsOl7e6cwhROlAbSm2qeP+P1OiMWgo3OhV1gZ/dT8HnIuQ";
		String data = "超级管理员01&20190310171421&启用二级CA:TESTCA";
		// The text is encoded as UTF-8 first, so the signature verifies only if it was made over
		// the UTF-8 form of this string.
		System.out.println(sedSM2.verifySignedData(cert, data.getBytes("UTF-8"), sign));
	}
}

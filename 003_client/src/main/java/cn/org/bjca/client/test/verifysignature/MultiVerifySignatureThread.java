/*
 * A load test for signature verification. It starts a reporter thread, creates the engine, and
 * loads the shared input text, signature and certificate into VerifySignatureThread's static
 * fields. It then reads the thread count and the per-thread verification count from the arguments,
 * waits, records the start time and launches the workers. Workers read those statics, so they must
 * be set before any thread starts.
 */
package cn.org.bjca.client.test.verifysignature;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class MultiVerifySignatureThread {

	public static void main(String[] args) {
		try {

			// 测速，测试规定时间内的成功个数
			SpeedV apeedThread = new SpeedV();
			// The reporter loops forever, so the JVM keeps running after every worker has ended.
			apeedThread.start();

			// The engine is created once here, before timing starts, and the result is discarded;
			// workers call getInstance again themselves.
			SecurityEngineDeal.getInstance("SVSDefault"); //读取证书文件, 使用密钥证书
			
			VerifySignatureThread.inData = "abc";
			VerifySignatureThread.signedData = "ZulWJRsdE/T2HV6vV9cx9AbWcv6h208VMy81RxgWNcWTMXbMIZO4nFe483nFdobifNSlgaxctukND/oLGnV9QcVXV4M2mxt1iLArbrRI3ft5ATXexsFcLXxAB0Ze39NCcnMXvfH11Zqw3AJlpzimkAx3O9Jzbnwm+wWjH1H1w8c=";
			VerifySignatureThread.serverCert = "MIIE9TCCA92gAwIBAgIKIAAAAAAAARJTczANBgkqhkiG9w0BAQUFADA6MQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTENMAsGA1UECwwEQkpDQTENMAsGA1UEAwwEQkpDQTAeFw0wOTEwMjExNjAwMDBaFw0xMTEwMDExNTU5NTlaMEgxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMRswGQYDVQQDDBLmnI3liqHlmajor4HkuabkuIAwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAInLo4VW6RLWDkzxgn3gkYzvzPWOgG0JHVG1KWb18oGd+lo5RNOERn6rj6qmso7M1C5El5Zsu6jPjz0EL7/XmfUKhFhv7raii+MOlM89PFe/8ifd0e5FoW7733pGua3MDUGxySdD73rU9JHnr60FRTuyz2zus0vForyWZumznyS/AgMBAAGjggJxMIICbTAfBgNVHSMEGDAWgBTBzihoGF2OgzPxlaoIwz2KCJqddjAMBgNVHQ8EBQMDB/gAMCsGA1UdEAQkMCKADzIwMDkxMDIyMDAwMDAwWoEPMjAxMTEwMDEyMzU5NTlaMAkGA1UdEwQCMAAwgZkGA1UdHwSBkTCBjjBWoFSgUqRQME4xCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMQ0wCwYDVQQLDARCSkNBMQ0wCwYDVQQDDARCSkNBMRIwEAYDVQQDEwljYTJjcmwzNDkwNKAyoDCGLmh0dHA6Ly9sZGFwLmJqY2Eub3JnLmNuL2NybC9iamNhL2NhMmNybDM0OS5jcmwwEQYJYIZIAYb4QgEBBAQDAgD/MCoGC2CGSAFlAwIBMAkKBBtodHRwOi8vYmpjYS5vcmcuY24vYmpjYS5jcnQwGgYFKlYLBwkEEUpKMDExMDAwMTAwMDE1MTExMB0GCGCGSAGG+EQCBBFKSjAxMTAwMDEwMDAxNTExMTAbBggqVoZIAYEwAQQPMDExMDAwMTAwMDE1MTExMB4GBipWCwcBCAQUMUJASkowMTEwMDAxMDAwMTUxMTEwgbAGA1UdIASBqDCBpTA1BgkqgRwBxTiBFQEwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUCMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczANBgkqhkiG9w0BAQUFAAOCAQEAgjF3O4M0Ztt1ykvbpMLWtCMlJ4sXZh6ABh/XW3tC72wldX9KwJZIHG1lLYgumWHJdZjKL1AzayUntl7ifjkNEIMjU1oqajAAMXSPIPV84hgRCVCx54ue+udknVFQhO1dfAl5cdc4SU2rftIUmx8FG0BF9qwNwE7GdIx8cdYusdXFivYKcExypBQrRS284QOlB1a4GEoU1Pf7OvZ/86wzMRwic3DxM4iZjvJv+G4okR0w2HvRaYO7fsY4H2yBvjtiKoiuryA6pqHIRtcgQvpxOdlRmxZgL5x4Ss3aJcIxUSJ7SF6w/nF5ywD/VSZZ8/jo7/avISOEuqDmvkqDYn0Txw==";

			int threadCount = 0;
			// Both arguments are required. With fewer than two, indexing args throws, the catch
			// prints the trace and no worker starts.
			if (args[0] != null) {
				threadCount = Integer.parseInt(args[0]);
				// Workers compare their finished count with this value to detect the last thread.
				VerifySignatureThread.totalThread = threadCount;
			}

			if (args[1] != null) {
				// This is the number of verifications per thread; for example, 10 threads × 100
				// give 1000 verifications in total.
				VerifySignatureThread.taskCount = Integer.parseInt(args[1]);
			}

			System.out.println("Multi-thread verify signature start !!!!!!!!!!!!!!!!!!!!");

			// The start time is set after this pause, so setup is left out of the spent time that
			// workers report.
			Thread.sleep(3000);
			VerifySignatureThread.currentTime = System.currentTimeMillis();

			// 多开线程验签
			for (int i = 0; i < threadCount; i++) {
				// Thread numbers start at 1 and appear only in each thread's end message.
				VerifySignatureThread testThread = new VerifySignatureThread(i + 1);
				testThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

}

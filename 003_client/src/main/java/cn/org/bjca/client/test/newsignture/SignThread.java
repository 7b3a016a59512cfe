/*
 * Worker that, in mode 1, repeatedly signs the decimal text of its own counter with the shared
 * engine. Each successful pass is counted in the class-wide okCount, which NewSpeed reads. On any
 * exception, it counts down the shared latch and then stops itself.
 */
package cn.org.bjca.client.test.newsignture;

import cn.org.bjca.client.security.SecurityEngineDeal;

import java.text.SimpleDateFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * signThread多线程产生签名的值
 * 
 *
 */
public class SignThread extends Thread {
	
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private CountDownLatch threadsSignal;
	private SecurityEngineDeal sed;
	//线程标示符 1. 调用签名函数2：其他
	private static int id = 0;
	//调用签名函数的次数
	static AtomicInteger okCount = new AtomicInteger(0);
	//原文
	AtomicInteger inData = new AtomicInteger(0);
	//证书
	public static String cert = "MIIFJTCCBA2gAwIBAgIKQAAAAAAAABV0ZTANBgkqhkiG9w0BAQUFADBSMQswCQYDVQQGEwJDTjENMAsGA1UECgwEQkpDQTEYMBYGA1UECwwPUHVibGljIFRydXN0IENBMRowGAYDVQQDDBFQdWJsaWMgVHJ1c3QgQ0EtMjAeFw0xMzA0MTExNjAwMDBaFw0yMzA0MTIxNTU5NTlaMFoxCzAJBgNVBAYTAkNOMRkwFwYDVQQKDBBEU1ZT6K6+5aSH6K+B5LmmMRkwFwYDVQQLDBBEU1ZT6K6+5aSH6K+B5LmmMRUwEwYDVQQDDAzorr7lpIfor4HkuaYwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAKHIFxJQVK+BIx6uIG9CHDzCQUABWIsL9td/+t6ySRDyMZqvl0ZkomS6GFfeqcPjqs0/CDnWcyq7nfK3fmMrc9/Mf76p85eUfGxFCT2DPfvdZh0vuWKrHkoyEIlK34COgdYRPZ2yX82YLS9d5KlxG5JyfW2JKJMvpW79LD01iCZNAgMBAAGjggJ3MIICczAfBgNVHSMEGDAWgBT7t9RWF1iMI33V+EIB1O13m1fr6TAMBgNVHQ8EBQMDB/gAMCsGA1UdEAQkMCKADzIwMTMwNDEyMDAwMDAwWoEPMjAyMzA0MTIyMzU5NTlaMAkGA1UdEwQCMAAwga8GA1UdHwSBpzCBpDBtoGugaaRnMGUxCzAJBgNVBAYTAkNOMQ0wCwYDVQQKDARCSkNBMRgwFgYDVQQLDA9QdWJsaWMgVHJ1c3QgQ0ExGjAYBgNVBAMMEVB1YmxpYyBUcnVzdCBDQS0yMREwDwYDVQQDEwhjYTRjcmwyNTAzoDGgL4YtaHR0cDovL2xkYXAuYmpjYS5vcmcuY24vY3JsL3B0Y2EvY2E0Y3JsMjUuY3JsMBEGCWCGSAGG+EIBAQQEAwIA/zAqBgtghkgBZQMCATAJCgQbaHR0cDovL2JqY2Eub3JnLmNuL2JqY2EuY3J0MBQGBSpWCwcJBAtKSjEyMzQ1Njc4OTAXBghghkgBhvhEAgQLSkoxMjM0NTY3ODkwGwYIKlaGSAGBMAEEDzAxMTAwMDEwMDA0ODkzMDAaBgYqVgsHAQgEEDE1MENASkoxMjM0NTY3ODkwgbAGA1UdIASBqDCBpTA1BgkqgRwBxTiBFQEwKDAmBggrBgEFBQcCARYaaHR0cDovL3d3dy5iamNhLm9yZy5jbi9jcHMwNQYJKoEcAcU4gRUCMCgwJgYIKwYBBQUHAgEWGmh0dHA6Ly93d3cuYmpjYS5vcmcuY24vY3BzMDUGCSqBHAHFOIEVAzAoMCYGCCsGAQUFBwIBFhpodHRwOi8vd3d3LmJqY2Eub3JnLmNuL2NwczANBgkqhkiG9w0BAQUFAAOCAQEADjI8yTkJPNNfjPnHtK3EwHUs1OtvcQWTdCZLlvr6zRiZTScPocvTJfyOX7RaAOhaZ0DzTKjpB/se+X6WUPDmaMaU74x+9KEXK7lyiidl5niiaV5ahV2ykH890je34Q2ILAn6k5b7nKOEoEeoQ0pzthKrTZnlbdm0MNU59Lnu4ePN2F+cyfXowrGiVSw3akglFoyeJ9b317gmsEBQ7VSVLJDhkcPyH4ygzwrMIzD9+e2fYJFyjJ4C+EdyV2mtk+3nOpeGasQtYKxaqiaqpg8eJP86tIKhWBnPzIr7Z4LN96+k8kkUJyTl0pQ+9lXmBF2pja5TrHkQNmdrp7+nW+5Mcg==";
	//签名值
	public static String signedValue = "NiuP0BlJRxd4asLLDgYbTvluie8WORYEmKX62HUuPEQvCTJenPIoEtbgxHxrZYpxBypWdpKPa5i6XaxYkyNf95K+LjmDWVLTQjWouXeLI7n7aADv8O43nrj86Dvtf76UxZpyLTgCQWOgudhthkmjGH3PhXsGrnu6b24zs5wv5xc=";

	/**
	 * Because id is static, each new thread resets the mode for all SignThread instances, so every
	 * instance must be built with the same value.
	 */
	public SignThread(CountDownLatch threadsSignal, SecurityEngineDeal sed,int id) {
		this.threadsSignal = threadsSignal;
		this.sed = sed;
		SignThread.id = id;
	}
	
	public void run() {
		while (true) {
			try {
				// 签名
				if (id == 1) {
					// inData belongs to each instance, so every thread signs the same sequence
					// "0", "1", "2" and so on; joining it with "" uses the counter's current value
					// as text.
					sed.signData(inData + "");
				}
				if (id == 2) {
					System.out.println("mei you....");
				}
				// The counters advance after both id checks, so with any id other than 1 the loop
				// still counts passes without signing; a signData failure skips both increments.
				inData.incrementAndGet();
				// okCount is shared across all SignThread instances, and AtomicInteger keeps
				// concurrent increments from being lost.
				okCount.incrementAndGet();
			} catch (Exception e) {
				e.printStackTrace();
				// The countdown happens before the stop call, so SignMain's await registers this
				// failure.
				threadsSignal.countDown();
				Thread.currentThread().stop();
			}
			
		}
	}
}

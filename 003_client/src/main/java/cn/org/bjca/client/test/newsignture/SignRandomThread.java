/*
 * Worker that repeatedly signs the text of a new random number in mode 1, or only prints in mode
 * 2. Every pass of the loop is counted in the shared okCount1, which NewSpeed reads.
 */
package cn.org.bjca.client.test.newsignture;

import cn.org.bjca.client.security.SecurityEngineDeal;

import java.text.SimpleDateFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多线程对随机数签名
 * 
 *
 */
public class SignRandomThread extends Thread {
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private CountDownLatch threadsSignal;
	private SecurityEngineDeal sed;
	private static int id = 0;// 线程标示符 1：调用签名函数 2：其他
	static AtomicInteger okCount1 = new AtomicInteger(0);
	
	public SignRandomThread(CountDownLatch threadsSignal, SecurityEngineDeal sed,int id) {
		this.threadsSignal = threadsSignal;
		this.sed = sed;
		// id is static, so each construction sets the mode for every instance; SignMain passes the
		// same value to all of them.
		SignRandomThread.id = id;
	}
	
	public void run() {
		while (true) {
			try {
				if (id == 1) {
					sed.signData(Math.random() + "" + "");
				}
				if (id == 2) {
					System.out.println("mei you....");
				}
				okCount1.incrementAndGet();
			} catch (Exception e) {
				e.printStackTrace();
				threadsSignal.countDown(); 
				Thread.currentThread().stop();
			}
		}
	}
}

/*
 * Prints, once per second, how many calls SignThread and SignRandomThread made together during
 * that second. It sums both counters before sleeping and subtracts that sum from the new total
 * afterwards.
 */
package cn.org.bjca.client.test.newsignture;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取新速度
 * 
 *
 */
public class NewSpeed extends Thread {
	
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public void run() {
		
		int count = -1;
		int seconds = 0;
		System.out.println("时间           : 次数");
		while (true) {
			count = SignThread.okCount.intValue() + SignRandomThread.okCount1.intValue();
			try {
				Thread.sleep(1000);
				seconds ++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.out.println(sdf.format(new Date()) + " : " + (SignThread.okCount.intValue() + SignRandomThread.okCount1.intValue() - count));
		}
	}
}

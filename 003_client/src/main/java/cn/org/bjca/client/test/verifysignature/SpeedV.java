/*
 * Prints, once a second and forever, how many verifications succeeded since the last line, by
 * reading the shared okCount before and after a one-second sleep.
 */
package cn.org.bjca.client.test.verifysignature;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpeedV extends Thread {
	static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public void run() {
		int count = -1;
		int n = 0;
		System.out.println("时间           : 次数");
		while (true) {
			count = VerifySignatureThread.okCount;
			try {
				Thread.sleep(1000);
				n++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.out.println(sdf.format(new Date())+" : "+(VerifySignatureThread.okCount - count));
		}

	}
}

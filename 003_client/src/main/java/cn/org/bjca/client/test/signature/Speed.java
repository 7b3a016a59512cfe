/*
 * Throughput monitor that loops forever: it samples SignatureThread.okCount, sleeps one second,
 * and prints the current time with how much the count rose during that second.
 */
package cn.org.bjca.client.test.signature;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Speed extends Thread {
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void run() {
        int count = -1;
        int seconds = 0;
        System.out.println("时间           : 次数");
        while (true) {
            // The count is read before the sleep, so the printed difference covers about one
            // second.
            count = SignatureThread.okCount;
            try {
                Thread.sleep(1000);
                seconds++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            System.out.println(sdf.format(new Date()) + " : " + (SignatureThread.okCount - count));
        }
    }
}

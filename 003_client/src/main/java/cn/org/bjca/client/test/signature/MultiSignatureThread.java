/*
 * Starts a Speed monitor thread that prints per-second counts, then launches 100 SignatureThread
 * workers that share one engine instance and a common start time.
 */
package cn.org.bjca.client.test.signature;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;

public class MultiSignatureThread {

    public static void main(String[] args) {
        new FileUtil();
        try {
            Speed apeedThread = new Speed();
            apeedThread.start();

            int threadCount = 100;

            SignatureThread.totalThread = 10;
            SecurityEngineDeal sed = SecurityEngineDeal.getInstance("BJCADevice");
            System.out.println("Multi-thread Signature start !!!!!!!!!!!!!!!!!!!!");
            // The start time is stored before any worker starts, so all of them measure from the
            // same point.
            SignatureThread.currentTime = System.currentTimeMillis();
            for (int i = 0; i < threadCount; i++) {
                SignatureThread testThread = new SignatureThread(i + 1, sed);
                testThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

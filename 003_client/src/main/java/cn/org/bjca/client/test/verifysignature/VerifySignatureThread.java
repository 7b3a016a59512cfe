/*
 * A worker thread that verifies the same signature taskCount times using static inputs set by the
 * launcher and adds each success to the shared okCount. When it finishes, it increments the shared
 * finished count and prints the time elapsed since currentTime when it is the first thread or the
 * last one to finish.
 */
package cn.org.bjca.client.test.verifysignature;

import cn.org.bjca.client.security.SecurityEngineDeal;

public class VerifySignatureThread extends Thread {
	/**
	 * This must equal the number of threads started, or the all-finished message never prints.
	 */
	public static int totalThread = 0;
	public static int countFinishedThread = 0;
	/**
	 * The launcher resets this just before starting workers; the initializer value is only the
	 * class-load time.
	 */
	static long currentTime = System.currentTimeMillis();
	static int taskCount = 0;
	static String inData;
	static String serverCert;
	static String signedData;
	static int okCount = 0;
	public int n = 0;

	public VerifySignatureThread(int i) {
		this.n = i;
	}

	public void run() {
		SecurityEngineDeal sed = null;
		try {
			sed = SecurityEngineDeal.getInstance("SVSDefault"); //读取证书文件, 使用密钥证书

			// 多开线程验签。
			for (int i = 0; i < taskCount; i++) {
				boolean verfyResult = sed.verifySignedData(serverCert, inData, signedData);
				if(verfyResult){
					okCount++;
				}else{
					System.err.println("Verify signature error !!!");
				}
			}

			System.out.println("The " + this.n + "th thread is end .............");

			VerifySignatureThread.countFinishedThread =++ VerifySignatureThread.countFinishedThread;
			// With a single thread, this branch matches first, so the fastest-thread message is
			// not printed.
			if(VerifySignatureThread.countFinishedThread == VerifySignatureThread.totalThread){
				// 时间花费
				long nowTime = System.currentTimeMillis();
				long usedTime = nowTime - VerifySignatureThread.currentTime;
				System.out.println("@@@@@@@ All thread finished !!! Spent time == " + usedTime);
			}else if(VerifySignatureThread.countFinishedThread == 1){
				// 时间花费
				long nowTime = System.currentTimeMillis();
				long usedTime = nowTime - VerifySignatureThread.currentTime;
				System.out.println("@@@@@@@ The fastest thread finished !!! Spent time == " + usedTime);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (sed != null) {
				// The engine is finalized only when an exception ends the loop.
				sed.finalizeEngine();
			}
		}
	}

}

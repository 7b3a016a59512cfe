package cn.org.bjca.client.test.signature;

import cn.org.bjca.client.security.SecurityEngineDeal;

/**
 * Each thread signs in a loop with the shared engine and counts the signatures that succeed; Speed
 * prints okCount once a second.
 */
public class SignatureThread extends Thread {
	public static int totalThread = 0;
	public static long currentTime = System.currentTimeMillis();
	static int okCount = 0;
	public int n = 0;
	private SecurityEngineDeal sed;

	public SignatureThread(int i, SecurityEngineDeal sed) {
		this.n = i;
		this.sed = sed;
	}

	/**
	 * Signs until the first exception, which ends this thread; a null signature is only reported
	 * and the loop goes on.
	 */
	public void run() {
		while (true) {
			try {
				if (sed.signData("abc" + n) != null) {
					okCount++;
				} else {
					System.err.println("Signature error !!!");
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}
}

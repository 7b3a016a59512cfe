/*
 * Starts the signing load test. The first argument sets the worker mode (1 signs, 2 only prints),
 * and the second sets how many SignThread and SignRandomThread pairs start. All workers share one
 * "BJCADevice" engine, and NewSpeed reports the call rate.
 */
package cn.org.bjca.client.test.newsignture;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.security.SecurityEngineDeal;

import java.util.concurrent.CountDownLatch;

/**
 * 创建线程
 * 
 */
public class SignMain {
	static int numThread;// 多线程下最大数
	static int id;// 线程标示符 1：调用签名函数 2：其他
	
	public static void main(String[] args) {
		
		if(args[0] != null) {
			id = Integer.parseInt(args[0]);
		}
		
		if(args[1] != null) {
			numThread = Integer.parseInt(args[1]);
		}
		
		try {
			NewSpeed apeedThread = new NewSpeed();
			apeedThread.start();
			// The latch starts at numThread, while twice that many workers each count it down once
			// when they fail, so await returns after numThread failures in total.
			CountDownLatch threadsSignal = new CountDownLatch(numThread);
			SignThread st = null;
			SignRandomThread st1 = null;
			SecurityEngineDeal sed=SecurityEngineDeal.getInstance("BJCADevice");
			for (int i = 0; i < numThread; i++) {
				st = new SignThread(threadsSignal,sed ,id);
				st1 = new SignRandomThread(threadsSignal,sed,id);
				st.start();
				st1.start();
			}
			threadsSignal.await(); // 等待线程出错退出
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		} catch (SVSConnectException e) {
			e.printStackTrace();
		} catch (ApplicationNotFoundException e) {
			e.printStackTrace();
		} catch (InitException e) {
			e.printStackTrace();
		}
	}
}

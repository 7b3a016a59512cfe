/*
 * A worker thread that reads one file's text once and then signs it sixty times through an engine
 * named by a fixed configuration, printing each signature. Starting several of these threads puts
 * concurrent load on the engine.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.FileUtil;

public class TaskThread extends Thread {
	
	/**
	 * Used only to label the start and end messages.
	 */
	public int n = 0;
	
	public TaskThread(int n){
		this.n = n;
	}

	@Override
	public void run() {
		
		System.out.println("第"+n+"个线程启动！！！");
		
		SecurityEngineDeal sed = null;
		
		try {
			
			FileUtil fileU = new FileUtil();
			byte[] testByte = fileU.readFile("C:/zhengshu/test.txt");
			
			String inData = "hello";
			String inDataTest = new String(testByte);
			
			sed = SecurityEngineDeal.getInstance("SecXV3Default");

			for (int i = 0; i < 60; i++) {

				String signValue = sed.signData(inDataTest);

				System.out.println("%%%%%%%% = " + signValue);

			}
			
			System.out.println("第"+n+"个线程结束。。。");
			
		} catch (Exception e) {
			e.printStackTrace();
			if (sed != null) {
				sed.finalizeEngine();
			}
		}
	}
}

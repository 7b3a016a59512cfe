/*
 * Creates the SecXV3Default engine instance and a separate SecurityEngine for the same name. It
 * prints that engine's active thread count and completed task count, then calls finalizeEngine on
 * the instance.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.security.SecurityEngine;
import cn.org.bjca.client.security.SecurityEngineDeal;

public class ViewWorkThread {
	public static void main(String[] args) {

		SecurityEngineDeal sed = null;
		try {
			sed = SecurityEngineDeal.getInstance("SecXV3Default");
			SecurityEngine se = new SecurityEngine("SecXV3Default");
			int activeThread=  se.getActiveThreadNum();
			long completedTaskNum = se.getCompletedTaskNum();
			System.out.println("正在使用的线程数 == "+activeThread);
			System.out.println("已经完成的任务数 == "+completedTaskNum);
			sed.finalizeEngine();


		}catch (Exception e){
			e.printStackTrace();
		}
	}
}

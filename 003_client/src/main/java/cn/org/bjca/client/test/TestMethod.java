/*
 * Minimal engine use: obtain it by name, sign one string, print the result and release it with
 * finalizeEngine. If an exception is raised after the engine was obtained, the catch block also
 * releases it.
 */
package cn.org.bjca.client.test;

import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.Base64Util;
import cn.org.bjca.client.utils.FileUtil;

public class TestMethod {
	public static void main(String[] args) {

		SecurityEngineDeal sed = null;
		try {
			// 初始化
			FileUtil fileU = new FileUtil();
			Base64Util baseU = new Base64Util();

			// 获取实例
			sed = SecurityEngineDeal.getInstance("SVSDefault");

			String result = sed.signData("hello");

	        System.out.println(result);
	        
			// 释放使用
			sed.finalizeEngine();

		} catch (Exception e) {
			e.printStackTrace();
			if (sed != null) {
				sed.finalizeEngine();
			}
		}
	}
}

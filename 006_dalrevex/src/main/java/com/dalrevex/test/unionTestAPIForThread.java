/*
 * Starts five threads, and each thread calls testK999 1000 times, giving 5000 K999 calls in total.
 * Every testK999 call builds its own client and prints the response code, log and remark, plus the
 * security file data when the success flag is 1. The two K008 helpers are not called from main or
 * run. They build a client into the shared static field, send a K008 request and store the result
 * in the shared transInfo. They throw an exception unless the response code is 0 and the success
 * flag is 1.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionPbocKmsAPI;

import java.util.ArrayList;
import java.util.List;

public class unionTestAPIForThread extends Thread {
	private static UnionPbocKmsAPI longApi = null;
	private static TUnionTransInfo transInfo = null;
	static Integer sucessedCount = new Integer(0);
	static Integer failedCount = new Integer(0);

	public static void main(String[] args) throws Exception {
		
		
		// start is called without join, so main can return while the threads keep running.
		for (int i = 0; i < 5; i++) {
			unionTestAPIForThread tat = new unionTestAPIForThread();
			tat.start();
		}		
		
	}

	public void run() {

		// With the five threads started in main, this gives 5 × 1000 = 5000 calls.
		int num = 1000;
		for (int i = 0; i < num; i++) {
			testK999();
		}

	}
	
	public static TUnionTransInfo testK008Des() throws Exception {

		// This helper sends its K008 request to a single host.
		List<String> ipList = new ArrayList<String>();
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.45"));
		List<Integer> portList = new ArrayList<Integer>();
		portList.add(0, 55555);
		longApi = new UnionPbocKmsAPI(ipList, portList, 7, "pc-user1", "DP",
				5);
		
		transInfo = longApi.unionAPIServForKMS3K008("04", "usr1.08061.sm4", "0", "00",
				"usr1.08061.sm4", "0", "00", "1755019000036400", "");
		
		// A non-zero response code is reported first; the success flag is only checked once the
		// code is 0.
		if (transInfo.getResponseCode() != 0){
			System.out.println(transInfo.getLog());
			throw new Exception("testK008Des转加密错误..!getResponseCode=" + transInfo.getResponseCode());
		}else if (transInfo.getIsSuccess() != 1) {
			System.out.println(transInfo.getLog());
			throw new Exception("testK008Des转加密某个过程失败..!getIsSuccess=" + transInfo.getIsSuccess());
		} else
			System.out.println("testK008Des转加密之后——-->"+transInfo.getReturnBody().getDstCiphertext());
		return transInfo;
	}
	
	public static TUnionTransInfo testK008Sm() throws Exception {

		List<String> ipList = new ArrayList<String>();
		// Both entries read the same `hsm.ip` property, so when it is set the list holds the same
		// address twice; only when it is unset do the two defaults differ.
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.64"));
		ipList.add(1, System.getProperty("hsm.ip", "203.0.113.45"));
		List<Integer> portList = new ArrayList<Integer>();
		portList.add(0, 55555);
		portList.add(1, 55555);
		longApi = new UnionPbocKmsAPI(ipList, portList, 7, "pc-user1", "DP",
				5);
		
		// Same argument pattern as testK008Des, with "01" and a different key name in both key
		// positions.
		transInfo = longApi.unionAPIServForKMS3K008("01","usr2.00002.zek","0","00","usr2.00002.zek","0","00","1755019000036400","");
		
		if (transInfo.getResponseCode() != 0){
			System.out.println(transInfo.getLog());
			throw new Exception("testK008SM转加密错误..!getResponseCode=" + transInfo.getResponseCode());
		}else if (transInfo.getIsSuccess() != 1) {
			System.out.println(transInfo.getLog());
			throw new Exception("testK008SM转加密某个过程失败..!getIsSuccess=" + transInfo.getIsSuccess());
		} else
			System.out.println("testK008SM转加密之后——-->"+transInfo.getReturnBody().getDstCiphertext());
		return transInfo;
	}
	
	public static void testK999(){
		
		// The list, client and result are locals here, so this method does not touch the static
		// fields the K008 helpers overwrite.
		List<String> ipList = new ArrayList<String>();
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.64"));
		List<Integer> portList = new ArrayList<Integer>();
		portList.add(0, 55555);
		// A new client is built on every call, so each of the 1000 iterations per thread creates
		// its own instance.
		UnionPbocKmsAPI longApi = new UnionPbocKmsAPI(ipList, portList, 7, "pc-user1", "DP",
				5);
		TUnionTransInfo transInfo;
		
		transInfo = longApi.unionAPIServForKMS3K999("01","DP.test.kek","622592","",new String[]{"1755019000036400","1755019000036400","1755019000036400",""},"111001","6217550190000364FFFF",3,new String[]{"5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217","5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217","5F24032011305A0862175501900003645F3401009F0702FF008E0C000000000000000002031F009F0D05D86004A8009F0E0500109800009F0F05D86804F8005F280201567C00|1120|6217"},"");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getLog());
		System.out.println(transInfo.getResponseRemark()+"  asd");
		
		// Without a success flag of 1 only the code, log and remark are printed.
		if (transInfo.getIsSuccess() == 1) {

			System.out.println(transInfo.getReturnBody().getSecurityFileData());

		}
		
		
	}
	
}

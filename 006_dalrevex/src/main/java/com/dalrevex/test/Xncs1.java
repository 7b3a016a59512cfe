/*
 * Each thread creates one API client for a single host from the `hsm.ip` system property,
 * defaulting to a fixed address on port 55555. It then repeats the E160 service call 1000 times,
 * printing each remark, response code and, when the call succeeded, the returned data. The current
 * time is printed before and after the loop to bracket the run.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;
import com.dalrevex.api.UnionStr;

import java.util.ArrayList;
import java.util.List;

class Xncs1 extends Thread {
	
	/**
	 * Set by the constructor but never read in run, whose loop declares its own i.
	 */
	int i = 0;

	public Xncs1(int i){
		this.i = i;
	}
	
	@Override
	public void run() {

		String begin;
			/*
			 * Build the API object from the host IP list, port list, client id,
			 * local user name and format settings before calling any service.
			 */
			List<String> ipList = new ArrayList<String>();
			ipList.add(0, System.getProperty("hsm.ip", "203.0.113.55"));
			List<Integer> portList = new ArrayList<Integer>();
			portList.add(0, 55555);
			// Built once per thread before the timer starts, so the client is reused by all 1000
			// calls.
			UnionEsscAPI api = new UnionEsscAPI(ipList, portList, 7, "APPTEST", "ATM", 5, "1");

			begin = UnionStr.getCurrentTimeBuf();
			System.out.println(begin);
	
			for (int i = 0; i < 1000;i++){
			TUnionTransInfo transInfo = null;
			// The try sits inside the loop, so an exception on one call is printed and the
			// remaining iterations still run.
			try {
				transInfo = api.unionAPIServiceE160(1, "PBOC.000043.zek", "",
						1, "", "13900000000FFFFF", "0000000000000000", 0);
				System.out.println(transInfo.getResponseRemark());
				System.out.println(transInfo.getResponseCode());
				// A success flag of 1 is the only case where the return body is read.
				if (transInfo.getIsSuccess() == 1) {
					System.out.println(transInfo.getReturnBody().getData());
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Taken after the last iteration, so the two printed times span all 1000 calls of this
		// thread.
		String end = UnionStr.getCurrentTimeBuf();
		System.out.println(end);
	}

}

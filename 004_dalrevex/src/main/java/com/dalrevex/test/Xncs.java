/*
 * Runs one worker thread that calls the E150 service of UnionEsscAPI 1000 times and prints each
 * result. run builds the server and port lists and the API client, then prints the start time. It
 * prints the MAC on success, or the log and remark on failure, then the end time.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;
import com.dalrevex.api.UnionStr;

import java.util.ArrayList;
import java.util.List;

class Xncs extends Thread {
	int i = 0;
	TUnionTransInfo transInfo = new TUnionTransInfo();;

	public Xncs(int i) {
		this.i = i;
	}

	@Override
	public void run() {
		List<String> serverList_ = new ArrayList<String>();
		// Both entries read the same hsm.ip property, so setting it gives both slots one address;
		// only the defaults differ.
		serverList_.add(0, System.getProperty("hsm.ip", "203.0.113.55"));
		serverList_.add(1, System.getProperty("hsm.ip", "203.0.113.63"));

		List<Integer> portList_ = new ArrayList<Integer>();
		portList_.add(0, 22222);
		portList_.add(1, 11111);

		UnionEsscAPI api = new UnionEsscAPI(serverList_, portList_, 7, "TE",
				"ATM");
		String starttime = UnionStr.getCurrentTimeBuf();
		System.out.println(starttime);

		String key = "A4567DEF222255AF";
		String userid = "ATM.000001.zak";

		for (int i = 0; i < 1000; i++) {
			try {
				transInfo = api.unionAPIServiceE150(1, userid, "", 1, 1,
						1, key);
				
				if (transInfo.getIsSuccess() == 1) {
					System.out.println(UnionStr.getThreadid() + "::"
							+ UnionStr.getCurrentTimeBuf() + " "
							+ transInfo.getReturnBody().getMac());
				} else {
					System.out.println(transInfo.getLog());
					// Here i is the loop counter, which shadows the field, so it numbers the
					// failed call.
					System.out.println(i + "          "
							+ UnionStr.getThreadid() + "::"
							+ UnionStr.getCurrentTimeBuf() + " "
							+ transInfo.getResponseRemark() + "========");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String endtime = UnionStr.getCurrentTimeBuf();
		System.out.println(endtime);

	}

}

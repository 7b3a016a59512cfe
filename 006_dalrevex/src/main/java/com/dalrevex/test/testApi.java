/*
 * Static initialisation builds two API clients on the same host list and port before main runs,
 * and main makes a single E111 service call on one of them.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionEsscAPI;

import java.util.ArrayList;
import java.util.List;


public class testApi {
	
	private static List<String> ipList = null;
	private static List<Integer> portList = null;
	private static UnionEsscAPI longApi = null;
	private static UnionEsscAPI shortApi = null;
	private static TUnionTransInfo transInfo = null;
	
	static{
		// The host comes from the `hsm.ip` system property when it is set, otherwise the built-in
		// address, always on port 1234.
		ipList = new ArrayList<String>();
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.63"));
		portList = new ArrayList<Integer>();
		portList.add(0, 1234);
		longApi = new UnionEsscAPI(ipList, portList, 5, "TA", "TA", 5);
		// Built with the same settings as longApi but not used by main.
		shortApi = new UnionEsscAPI(ipList, portList, 5, "TA", "TA", 5);
	}

	public static void main(String[] args) {

		// The result is kept in the static field and not printed or checked.
		transInfo = longApi.unionAPIServiceE111("TE.1.zak", 1, 1, 0, "TE.1.zmk", 0, 0);
	}
}

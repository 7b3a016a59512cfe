/*
 * Command-line probe for U-series calls, made through the same UnionTKmsAPI client and setup as
 * the T-series probe. It uses the same default host, port 1234 and "TT" labels. Each test
 * overwrites the shared transInfo and prints its response code and remark. Only testU001 reads the
 * return body, and only when getIsSuccess() is 1. main runs testU001 alone.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionTKmsAPI;

import java.util.ArrayList;
import java.util.List;

public class unionTestUAscAPI {
	private static List<String> ipList = null;
	private static List<Integer> portList = null;
	private static UnionTKmsAPI longApi = null;
	private static UnionTKmsAPI shortApi = null;
	private static TUnionTransInfo transInfo = null; 
	
	static{
		ipList = new ArrayList<String>();
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.62"));
		
		portList = new ArrayList<Integer>();
		portList.add(0, 1234);
		
		longApi = new UnionTKmsAPI(ipList, portList, 7, "TT", "TT", 5);
		shortApi = new UnionTKmsAPI(ipList, portList, 7, "TT", "TT");
	}
	
	public static void main(String[] args) {
		// Only testU001 runs. testU002 and testU003 need a call added here.
		testU001();
	}

	public static void testU001(){
		// The first argument is an IP address string and the last two are empty strings. On
		// success, prints a serial number and a certificate.
		transInfo = longApi.unionAPIServiceU001("203.0.113.11", "123456", "111111", "", "");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
		if (transInfo.getIsSuccess() == 1) {
			System.out.println(transInfo.getReturnBody().getSerialNo());
			System.out.println(transInfo.getReturnBody().getCert());
		}
	}

	/**
	 * Unlike the other two U tests, this one goes through shortApi. It passes the same address and
	 * "123456" as testU003, plus a long certificate-like string.
	 */
	public static void testU002(){
		transInfo = shortApi.unionAPIServiceU002("203.0.113.1", "123456", "MIIB3TCCAUagAwIBAgIGf/8bsdcAMA0GBDgQJYs2BPJBWFEEYCiuXzMMEsREKPJQSuC1frTczNHVZD8NI9DKPXqM7rCy0PI/NW3tJPNHEKQFNYzne6zyxyfeMbYOPtQVNYxRMvmuz+TBiZKLK9PnYXaOCVAwJnU6NAQpSVKjJapRToHcAUYtCrIcQRI6STDtAApxIWPHPyYLVFXMBtLcMP9jIuKvPIYdBoA0TcUJysFSCyoperfQ6n4GZTRGFQKGoDSckGuVsNAB8binoMvKtTeA5R0uBPLHmr9X3kNuM67LwUAGH2Dig/An5rfLcma+RNdt4//g5l8iXVUpyQ7f5aDPNciEdFRPX4Hmd/4hs0dE8Q2fU0CMUgcDMPgBpBbtBy2FaK5vvulbdJsf65crxw3Gcb2fYUWtdOzaVgq58iAvJuOP1UYv2xhUBxQASYRFFyqqntmO3t7UXNOEAVZTdSFSHlIzN2O9NFvqIDCFOzCHeLX4Mo7VwBDesuEheZgvqxGuV6e/XPjq/O3GB/QlP0VMqNZtlpMXyVchKX4//KQbf3UJKeIArL27s4j901MzzHbm4VRyomeX4qnW1ug0IvoaxkMZUbSaO+W/t/6uEQxaGJWQ7a77IfWeS9y7Ox5eAd==");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
	}

	public static void testU003(){
		// Sends the same address and "123456" as testU002, through longApi. Only the response code
		// and remark are printed.
		transInfo = longApi.unionAPIServiceU003("203.0.113.1", "123456");
		System.out.println(transInfo.getResponseCode());
		System.out.println(transInfo.getResponseRemark());
	}
	
}

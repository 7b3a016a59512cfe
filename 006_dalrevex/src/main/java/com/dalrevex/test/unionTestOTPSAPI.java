/*
 * Runs token and one-time-password service calls against one remote endpoint, with one static test
 * method per service code and main calling just one of them. A static initializer builds the
 * address and port lists and two UnionTKmsAPI clients once, before any test method runs; every
 * test method then sends through the shared shortApi client. Each test sets its inputs as
 * literals, makes a single call that returns a TUnionTransInfo, and prints the response code and
 * remark. On failure it prints the call's log; tests whose call yields data print the fields they
 * need from the return body, and only on success.
 */
package com.dalrevex.test;

import com.dalrevex.api.TUnionTransInfo;
import com.dalrevex.api.UnionTKmsAPI;

import java.util.ArrayList;
import java.util.List;

public class unionTestOTPSAPI {

	/**
	 * Address list shared by both clients; its entry at index 0 pairs with the port at index 0 of
	 * portList, so the two lists must stay the same length and in the same order.
	 */
	private static List<String> ipList = null;
	private static List<Integer> portList = null;
	private static UnionTKmsAPI longApi = null;
	/**
	 * Client built without the trailing count argument; every test method in this class calls the
	 * service through this one.
	 */
	private static UnionTKmsAPI shortApi = null;

	static {
		ipList = new ArrayList<String>();
		// The address comes from the hsm.ip system property when it is set (for example with
		// -Dhsm.ip on the java command line), otherwise the literal default is used; add(0, ...)
		// on the empty list makes it the first entry.
		ipList.add(0, System.getProperty("hsm.ip", "203.0.113.59"));// 主
		portList = new ArrayList<Integer>();
		// The port is a fixed literal rather than a property, so pointing the tests at another
		// port means editing this line.
		portList.add(0, 8855);// 长连接主
		// Both clients get the same lists and the same 7, "APPTEST" and "TESTAPI" arguments; only
		// longApi also gets the extra 5, and both lists are filled before either constructor runs.
		longApi = new UnionTKmsAPI(ipList, portList, 7, "APPTEST", "TESTAPI", 5);
		shortApi = new UnionTKmsAPI(ipList, portList, 7, "APPTEST", "TESTAPI");
	}

	public static void main(String[] args) {
			// Only testD002 is reached; to exercise another service code, call its test method
			// here instead.
			testD002();
	}

	/*********************** Dynamic Password Management< begin *****************************/
	// 测试otp口令校验
	public static void testD001() {
		// Inputs are literals, so every run sends the same token ID and code to the service.
		String tokenID = "101302000";
		String otp = "200285";
		// 调用接口进行otp校验
		TUnionTransInfo info = shortApi.unionAPIServiceD001(tokenID, otp);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		// Success needs both the isSuccess flag equal to 1 and response code 0; if either check
		// fails, the log is printed, and it is the only extra detail shown on failure.
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}
	}

	// 测试otp与Qcode校验
	public static void testD002() {
		String tokenID = "101302000";
		String otp = "876403";
		// The Qcode is sent as a third argument next to the token ID and OTP, and all three are
		// strings.
		String Qcode = "4218";
		// 调用接口进行otp校验
		TUnionTransInfo info = shortApi.unionAPIServiceD002(tokenID, otp, Qcode);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 生成 Qcode */
	public static void testD003() {
		String tokenID = "101302000";
		// The requested length goes as the string "4", not an int; on success the generated QCode
		// is read from the return body.
		String QCodeLen = "4";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD003(tokenID, QCodeLen);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("QCode::" + info.getReturnBody().getQCode());
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/*********************** Dynamic Password Management< end *****************************/

	/*********************** Hardware Token Management >begin *****************************/
	/* 令牌激活 */
	public static void testD101() {
		// This token ID differs from the one most tests in this group use, so this call targets a
		// separate token.
		String tokenID = "101301002";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD101(tokenID);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			// The return body is only read on the success branch; here it supplies the activation
			// code.
			System.out.println("activeCode::" + info.getReturnBody().getActiveCode());
		} else {
			System.out.println("Log::" + info.getLog());
		}
	}

	/* 禁用令牌 */
	public static void testD102() {
		String tokenID = "101302000";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD102(tokenID);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}
	}

	/* 激活禁用的令牌 */
	public static void testD103() {
		String tokenID = "101302000";
		// Unlike the disable call, this one takes an OTP along with the token ID.
		String otp = "438730";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD103(tokenID, otp);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 生成同步码 */
	public static void testD104() {
		// Only the token ID is sent, and on success nothing is printed beyond the code and remark.
		String tokenID = "101302000";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD104(tokenID);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 令牌同步 */
	public static void testD105() {
		String tokenID = "101302000";
		String otp = "304080";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD105(tokenID, otp);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 生成解锁码 */
	public static void testD107() {
		String tokenID = "101302000";
		// The lock code is sent as input, and on success the reset code is read back from the
		// return body.
		String lockCode = "13184348";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD107(tokenID, lockCode);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("resetCode::" + info.getReturnBody().getResetCode());
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 解锁令牌 */
	public static void testD108() {
		String tokenID = "101302000";
		String otp1 = "588399";
		String otp2 = "241544";
		// Two OTPs and a window type are sent, in that order after the token ID; windowsType is
		// passed as the string "1".
		String windowsType = "1";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD108(tokenID, otp1, otp2, windowsType);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 硬件令牌比率调整 */
	public static void testD10A() {
		String tokenID = "101301001";
		// The reason is passed as the string "1", and this test uses yet another token ID.
		String reason = "1";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD10A(tokenID, reason);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/*
	 * 获取令牌信息
	 */
	public static void testD10B() {
		// Token IDs are kept as strings, so the leading zero in this one is sent as written; a
		// numeric type would drop it.
		String tokenID = "091801004";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD10B(tokenID);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("info::" + info.getReturnBody().getInfo());
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/*********************** Hardware Token Management >end *****************************/

	/*********************** Software Token Management< begin *****************************/
	/* 生成软令牌口令 */
	public static void testD200() {
		// The soft-token calls take a user ID, not a token ID, and on success the generated
		// password is read from the return body.
		String userID = "testuser";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD200(userID);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("passwd::" + info.getReturnBody().getPasswd()); 
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 软令牌口令校验 */
	public static void testD201() {
		String userID = "testuser";
		// The same user ID as the generation test is used, so the password printed there can be
		// pasted here before running.
		String passwd = "200330";
		// 调用接口进行otp校验
		TUnionTransInfo info = shortApi.unionAPIServiceD201(userID, passwd);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/*********************** Software Token Management< end *****************************/

	/*********************** Grid Card Password Management< begin *****************************/
	/* 生成网格卡密码 */
	public static void testD300() {
		// On success the return body supplies five fields describing the card: sequence number,
		// dot length, column count, row count and data.
		String challengeCode = "";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD300(challengeCode);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("sequenceNum::" + info.getReturnBody().getSequenceNum());
			System.out.println("lenOfDot::" + info.getReturnBody().getLenOfDot());
			System.out.println("matrixColumnNum::" + info.getReturnBody().getMatrixColumnNum());
			System.out.println("matrixRowNum::" + info.getReturnBody().getMatrixRowNum());
			System.out.println("data::" + info.getReturnBody().getData());
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 网格卡密码校验 */
	public static void testD301() {
		// All four inputs go in this order as strings: sequence number, challenge code, site,
		// password.
		String sequenceNum = "";
		String challengeCode = "";
		String site = "";
		String passwd = "";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD301(sequenceNum, challengeCode, site, passwd);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			return;
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/* 生成下一张网格卡 */
	public static void testD310() {
		String sequenceNum = "";
		String challengeCode = "";
		// 调用接口
		TUnionTransInfo info = shortApi.unionAPIServiceD310(sequenceNum, challengeCode);
		System.out.println("ResponseCode::" + info.getResponseCode());
		System.out.println("ResponseRemark::" + info.getResponseRemark());
		if (info.getIsSuccess() == 1 && info.getResponseCode() == 0) {
			System.out.println("sequenceNum::" + info.getReturnBody().getSequenceNum());
			System.out.println("lenOfDot::" + info.getReturnBody().getLenOfDot());
			System.out.println("matrixColumnNum::" + info.getReturnBody().getMatrixColumnNum());
			System.out.println("matrixRowNum::" + info.getReturnBody().getMatrixRowNum());
			System.out.println("data::" + info.getReturnBody().getData());
			System.out.println("applyTime::" + info.getReturnBody().getApplyTime());
			System.out.println("hash::" + info.getReturnBody().getHash());
		} else {
			System.out.println("Log::" + info.getLog());
		}

	}

	/*********************** Grid Card Password Management< end *****************************/
}

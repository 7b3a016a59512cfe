/*
 * Checks the caller's arguments for service codes E133 to E151, fills a new body with them and
 * sends it with the shared head through CommWithServer. When a check fails, the method returns a
 * TUnionTransInfo with isSuccess 0, responseCode errCodeParameter and a log message, and makes no
 * server call. The head's service code is written only after every check has passed, so a rejected
 * call leaves h holding the previous call's code. longOrShortConn picks the short-connection or
 * long-connection send for each call.
 */
package com.dalrevex.api;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.communicate.CommWithServer;
import java.util.List;

/**
 * Each call builds a fresh body and a new CommWithServer from ipList, portList, timeout and
 * connNum, and reuses the one head h, overwriting its service code. The service methods are
 * synchronized on this instance, so each call sends the head with its own service code.
 */
public class UnionEsscAPI {
	// 设置连接类型：长连接和短连接，默认值是短连接
	private int longOrShortConn = 0;
	// 初始化头信息
	private head h = new head();

	// 连接的主机地址列表
	private List<String> ipList;

	// 连接的主机端口列表
	private List<Integer> portList;

	// 连接主机的时候，读取等待的时间，默认是5
	private int timeout = 5;

	// 长连接的时候，连接池有多少个，默认30
	private int connNum = 30;

	// E133
	public synchronized TUnionTransInfo unionAPIServiceE133(String keyName,
			String expirationDate, String serviceCode, String accNo) {
		// This object only carries validation failures; on the success path it is replaced by the
		// server's result.
		TUnionTransInfo transInfo = new TUnionTransInfo();
		// A new body per call keeps fields set by an earlier request out of this one.
		body b = new body();
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		if (!UnionUtil.isNum(expirationDate)) {// 判断是不是全部是数字
			transInfo.setLog("expirationDate不全为数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setExpirationDate(expirationDate);
		}
		// serviceCode is copied unchecked here, whereas E145 requires it to be all digits.
		b.setServiceCode(serviceCode);
		if (!UnionUtil.isNum(accNo)) {// 判断是不是全部是数字
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}
		// Set only after every check has passed, just before the send that uses it.
		h.setServiceCode("E133");
		// Built on each call from the current field values, so changes to host lists or timeout
		// apply to the next request.
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E140
	public synchronized TUnionTransInfo unionAPIServiceE140(String plainPin, String accNo,
			int mode, String format, String keyName) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (plainPin == null || plainPin.equals("")) {
			transInfo.setLog("plainPin为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPlainPin(plainPin);
		}

		if (!UnionUtil.isNum(accNo)) {// 判断是不是全部是数字
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}

		// mode is sent as its decimal text, for example 2 becomes "2". Only mode 2 adds format and
		// keyName; for other modes a supplied keyName is ignored.
		b.setMode(mode + "");
		if (mode == 2) {
			// format is put in the body before keyName is checked, but an empty keyName still
			// returns a failure and the body is discarded.
			b.setFormat(format);
			if (keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyName(keyName);
		}
		h.setServiceCode("E140");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E141
	public synchronized TUnionTransInfo unionAPIServiceE141(String pinBlock, String accNo,
			int mode, String format, String keyName) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinBlock(pinBlock);
		}
		if (!UnionUtil.isNum(accNo)) {// 判断是不是全部是数字
			transInfo.setLog("accNo不全部是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}
		// Same rule as E140: mode 2 alone requires keyName and sends format with it.
		b.setMode(mode + "");
		if (mode == 2) {
			b.setFormat(format);
			if (keyName == null || keyName.equals("")) {
				transInfo.setLog("keyName为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setKeyName(keyName);
		}
		h.setServiceCode("E141");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E142
	public synchronized TUnionTransInfo unionAPIServiceE142(String pinBlock,
			String keyName1, String keyName2, String accNo1, String accNo2,
			String format1, String format2, int checkFlag, String checkData) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinBlock(pinBlock);
		}
		// Key names are copied as given. Each account number is sent only when its key name is
		// non-empty; for example, keyName1 "K1" with keyName2 "" sends accNo1 and drops accNo2.
		b.setKeyName1(keyName1);
		b.setKeyName2(keyName2);

		if (keyName1 != null && !"".equals(keyName1)) {
			b.setAccNo1(accNo1);
		}
		if (keyName2 != null && !"".equals(keyName2)) {
			b.setAccNo2(accNo2);
		}
		b.setFormat1(format1);
		b.setFormat2(format2);
		// The flag is always sent; checkData is required and sent only when the flag is 1.
		b.setCheckFlag(checkFlag + "");
		if (checkFlag == 1) {
			if (checkData == null || "".equals(checkData)) {
				transInfo.setLog("checkData为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			}
			b.setCheckData(checkData);
		}
		h.setServiceCode("E142");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E143
	public synchronized TUnionTransInfo unionAPIServiceE143(String pinBlock, String format,
			String accNo, String keyName, int mode, String keyNameOfPVK,
			String pinOffset, int checkFlag, String checkData, String PVV,
			String pinBlockByLMK) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		if (pinBlock == null || pinBlock.equals("")) {
			transInfo.setLog("pinBlock为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinBlock(pinBlock);
		}
		// format must pass the same all-digits test as accNo before it is sent.
		if (!UnionUtil.isNum(format)) {
			transInfo.setLog("format有误");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setFormat(format);
		}
		if (!UnionUtil.isNum(accNo)) {
			transInfo.setLog("accNo不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		// Zero is rejected along with negative modes, so only modes 1 and above reach the server.
		if (mode <= 0) {
			transInfo.setLog("mode小于0");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMode(mode + "");
		}
		// Mode 1 adds the PVK key name, pinOffset and check flag, plus checkData when the flag is
		// 1. Mode 2 adds the PVK key name and PVV; mode 3 adds pinBlockByLMK; mode 4 or higher
		// sends only the common fields. None of these extra values is checked.
		if (mode == 1) {
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPinOffset(pinOffset);
			b.setCheckFlag(checkFlag + "");
			if (checkFlag == 1) {
				b.setCheckData(checkData);
			}
		}
		if (mode == 2) {
			b.setKeyNameOfPVK(keyNameOfPVK);
			b.setPVV(PVV);
		}
		if (mode == 3) {
			b.setPinBlockByLMK(pinBlockByLMK);
		}
		h.setServiceCode("E143");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E144
	public synchronized TUnionTransInfo unionAPIServiceE144(String pinLen, String pinOffset,
			String keyName1, String keyName2, String accNo1, String accNo2,
			int checkFlag1, String checkData1, int checkFlag2, String checkData2) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// pinLen must be all digits and exactly two characters: "06" passes, "6" and "123" fail.
		// length() runs only when isNum has already returned true.
		if (!UnionUtil.isNum(pinLen) || pinLen.length() != 2) {
			transInfo.setLog("pinLen不全是数字或者长度不等于2");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinLen(pinLen);
		}
		if (pinOffset == null || "".equals(pinOffset)) {
			transInfo.setLog("pinOffset为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setPinOffset(pinOffset);
		}
		if (keyName1 == null || "".equals(keyName1)) {
			transInfo.setLog("keyName1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName1(keyName1);
		}
		if (keyName2 == null || "".equals(keyName2)) {
			transInfo.setLog("keyName2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName2(keyName2);
		}
		// Both account numbers are only required to be non-empty, not all digits as accNo is in
		// the other services.
		if (accNo1 == null || "".equals(accNo1)) {
			transInfo.setLog("accNo1为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo1(accNo1);
		}
		if (accNo2 == null || "".equals(accNo2)) {
			transInfo.setLog("accNo2为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo2(accNo2);
		}
		// Both flags are always sent. Each data value is added only when its flag is 1, and is not
		// checked for emptiness.
		b.setCheckFlag1(checkFlag1 + "");
		if (checkFlag1 == 1) {
			b.setCheckData1(checkData1);
		}
		b.setCheckFlag2(checkFlag2 + "");
		if (checkFlag2 == 1) {
			b.setCheckData2(checkData2);
		}
		h.setServiceCode("E144");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E145
	public synchronized TUnionTransInfo unionAPIServiceE145(String CVV,
			String expirationDate, String serviceCode, String accNo,
			String keyName) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// CVV, expirationDate and serviceCode must each pass the all-digits test, while accNo and
		// keyName only need to be non-empty.
		if (!UnionUtil.isNum(CVV)) {
			transInfo.setLog("CVV不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setCVV(CVV);
		}
		if (!UnionUtil.isNum(expirationDate)) {
			transInfo.setLog("expirationDate不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setExpirationDate(expirationDate);
		}
		if (!UnionUtil.isNum(serviceCode)) {
			transInfo.setLog("serviceCode不全是数字");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setServiceCode(serviceCode);
		}
		if (accNo == null || accNo.equals("")) {
			transInfo.setLog("accNo为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setAccNo(accNo);
		}
		if (keyName == null || keyName.equals("")) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}

		h.setServiceCode("E145");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}

	// E150
	public synchronized TUnionTransInfo unionAPIServiceE150(int mode, String keyName,
			String keyValue, int algorithmID, int fillMode, int dataType, String data) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// A negative mode leaves the mode field unset in the body; algorithmID, fillMode and
		// dataType follow the same rule below, so -1 omits that field.
		if (mode >= 0) {
			b.setMode(mode + "");
		}
		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		// Only mode 2 requires keyValue and sends it; for other modes keyValue is ignored.
		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}
		}
		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}
		if (fillMode >= 0) {
			b.setFillMode(fillMode + "");
		}
		if (dataType >= 0) {
			b.setDataType(dataType + "");
		}
		// data is required for every mode, checked after the optional numeric fields have been
		// set.
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}

		h.setServiceCode("E150");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
			// Only the long-connection path of E150 prints the server's response remark to
			// standard output on failure; the result is returned either way.
			if (transInfo.getIsSuccess() == 0) {
				System.out.println("================="
						+ transInfo.getResponseRemark());
			}
		}
		return transInfo;
	}

	// E151
	public synchronized TUnionTransInfo unionAPIServiceE151(int mode, String keyName,
			String keyValue, int algorithmID, int fillMode, int dataType,
			String data, String mac) {
		TUnionTransInfo transInfo = new TUnionTransInfo();
		body b = new body();
		// Mirrors E150's rules for mode, keyValue and the optional numeric fields.
		if (mode >= 0) {
			b.setMode(mode + "");
		}
		if (keyName == null || "".equals(keyName)) {
			transInfo.setLog("keyName为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setKeyName(keyName);
		}
		if (mode == 2) {
			if (keyValue == null || "".equals(keyValue)) {
				transInfo.setLog("keyValue为空");
				transInfo.setIsSuccess(0);
				transInfo.setResponseCode(UnionErrCode.errCodeParameter);
				return transInfo;
			} else {
				b.setKeyValue(keyValue);
			}
		}
		if (algorithmID >= 0) {
			b.setAlgorithmID(algorithmID + "");
		}
		if (fillMode >= 0) {
			b.setFillMode(fillMode + "");
		}
		if (dataType >= 0) {
			b.setDataType(dataType + "");
		}
		if (data == null || data.equals("")) {
			transInfo.setLog("data为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setData(data);
		}
		// mac is required in addition to data, and the failure log names whichever of them is
		// empty first.
		if (mac == null || mac.equals("")) {
			transInfo.setLog("mac为空");
			transInfo.setIsSuccess(0);
			transInfo.setResponseCode(UnionErrCode.errCodeParameter);
			return transInfo;
		} else {
			b.setMac(mac);
		}

		h.setServiceCode("E151");
		CommWithServer commWithServer = new CommWithServer(ipList, portList,
				timeout, connNum);
		// Unlike E150, failures here are returned without printing anything.
		if (longOrShortConn == 0) {
			transInfo = commWithServer.UnionBitCommWithServerShortConn(h, b);
		} else {
			transInfo = commWithServer.UnionBitCommWithServerLongConn(h, b);
		}
		return transInfo;
	}
}

/*
 * Static helpers: digit check, today's date as yyyyMMdd, left zero padding and byte-range copy.
 */
package com.dalrevex.api;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * 通用工具
 */
public class UnionUtil {

	/**
	 * 报文格式标志 1：XML 其他：TLV，默认XML
	 */
	public static int tlvOrXmlflag = 1;

	/**
	 * 是否全部为数字，空串与null不是
	 */
	public static boolean isNum(String str) {
		if (str == null || str.equals("")) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			// Only ASCII 0-9 pass; signs, spaces and other Unicode digits fail.
			if (str.charAt(i) < '0' || str.charAt(i) > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 当前日期 yyyyMMdd
	 */
	public static String nowTime() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/**
	 * 数字转为定长字符串，左补0，例如 numToString(7,2) 为 "07"
	 */
	public static String numToString(int num, int len) {
		String str = String.valueOf(num);
		// A number already len digits or longer comes back unchanged, e.g. numToString(123,2) is
		// "123".
		while (str.length() < len) {
			str = "0" + str;
		}
		return str;
	}

	/**
	 * 取字节数组 [begin, end) 段
	 */
	public static byte[] subBytes(byte[] src, int begin, int end) {
		// copyOfRange pads with zero bytes when end passes the array length and throws when begin
		// exceeds end.
		return Arrays.copyOfRange(src, begin, end);
	}

}

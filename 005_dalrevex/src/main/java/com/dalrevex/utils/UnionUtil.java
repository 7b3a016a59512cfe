/*
 * Static helpers for digit checks, account numbers, HHmmss times, the current timestamp, zero
 * padding and IPv6 compression. Only getShortIPv6 and join work together; the rest stand alone.
 */
package com.dalrevex.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/***
 * 常用工具类
 *
 */
public final class UnionUtil {

	/***
	 * 是否全为数字
	 */
	public static boolean isNum(String str) {
		// Null and empty strings both give false, since the pattern needs at least one digit.
		return str != null && str.matches("[0-9]+");
	}

	/***
	 * 卡号转为12位账号：去掉最后一位校验位后取右边12位，不足左补0；非数字返回null
	 */
	public static String toAccNumber(String pan) {
		if(!isNum(pan)) {
			return null;
		}
		// The check digit is dropped first: for "1234567890123456" this leaves "123456789012345",
		// whose right 12 digits are "456789012345".
		String acc = pan.substring(0, pan.length() - 1);
		if(acc.length() > 12) {
			return acc.substring(acc.length() - 12);
		}
		// Shorter values are padded with spaces and then turned to zeros: "12345" gives
		// "000000001234", and a single digit gives twelve zeros.
		return String.format("%12s", acc).replace(' ', '0');
	}

	/***
	 * 是否为合法的时间 HHmmss
	 */
	public static boolean isTime(int time) {
		// 235959 passes, while 240000 fails on the hour and 235960 fails on the seconds.
		return time >= 0 && time / 10000 < 24 && time / 100 % 100 < 60 && time % 100 < 60;
	}

	/***
	 * 当前时间 yyyyMMddHHmmss
	 */
	public static String nowTime() {
		// A new formatter is made on each call because SimpleDateFormat is not safe to share
		// between threads.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	/***
	 * 数字左补0到指定长度
	 */
	public static String numToString(int number, int size) {
		// Longer numbers are not cut: numToString(12345, 3) gives "12345", and numToString(-42, 5)
		// gives "-0042".
		return String.format("%0" + size + "d", number);
	}

	/***
	 * IPv6 地址压缩：最长的一段连续全0组（至少两组）写为"::"，其余组保持原样
	 */
	public static String getShortIPv6(String ipv6) {
		List<String> groups = new ArrayList<String>();
		int gap = ipv6.indexOf("::");
		String left = gap < 0 ? ipv6 : ipv6.substring(0, gap);
		String right = gap < 0 ? "" : ipv6.substring(gap + 2);
		if(!left.isEmpty()) {
			groups.addAll(Arrays.asList(left.split(":")));
		}
		List<String> tail = right.isEmpty() ? new ArrayList<String>() : Arrays.asList(right.split(":"));
		// Zero groups fill the place of "::" until there are eight, so "1::2" becomes
		// 1,0,0,0,0,0,0,2.
		while(groups.size() + tail.size() < 8) {
			groups.add("0");
		}
		groups.addAll(tail);

		// bestLen starting at 1 with a strict > means only runs of two or more zeros qualify, and
		// of equal runs the first one wins: 1:0:0:2:0:0:3:4 gives "1::2:0:0:3:4".
		int bestStart = -1, bestLen = 1;
		for(int i = 0; i < groups.size(); i++) {
			int j = i;
			while(j < groups.size() && Integer.parseInt(groups.get(j), 16) == 0) {
				j++;
			}
			if(j - i > bestLen) {
				bestStart = i;
				bestLen = j - i;
			}
		}
		if(bestStart < 0) {
			return join(groups);
		}
		// A run at either end leaves an empty side, so 0:0:0:0:0:0:0:1 becomes "::1".
		return join(groups.subList(0, bestStart)) + "::" + join(groups.subList(bestStart + bestLen, groups.size()));
	}

	static String join(List<String> groups) {
		StringBuilder builder = new StringBuilder();
		for(String group : groups) {
			builder.append(builder.length() == 0 ? "" : ":").append(group);
		}
		return builder.toString();
	}
}

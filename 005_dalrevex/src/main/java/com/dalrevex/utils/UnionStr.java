/*
 * Turns bytes into uppercase hex text through Hex.encode.
 */
package com.dalrevex.utils;

/***
 * 字符串助手类
 *
 */
public final class UnionStr {

	/***
	 * 字节转为可读的十六进制字符串
	 */
	public static String bcdhex_to_aschex(byte[] data) {
		return Hex.encode(data);
	}
}

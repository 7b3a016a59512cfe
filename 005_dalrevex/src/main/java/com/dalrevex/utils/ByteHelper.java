package com.dalrevex.utils;

public class ByteHelper {
	/***
	 * 判断字节是否为可视字符
	 * @param b
	 * @return
	 */
	public static boolean visible(byte b) {
		// Bytes 0x02 through 0x7E count as visible; 0x00, 0x01, 0x7F and every negative (high-bit)
		// byte do not.
		if(b > 0x01 && b < 0x7F) {
			return true;
		}
		
		return false;
	}
}

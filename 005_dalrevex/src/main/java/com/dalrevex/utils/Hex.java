/*
 * Converts between bytes and hex text, two characters per byte.
 */
package com.dalrevex.utils;

/***
 * 十六进制编解码，编码结果为大写
 *
 */
public final class Hex {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String encode(byte[] data) {
		char[] out = new char[data.length * 2];
		for(int i = 0; i < data.length; i++) {
			// The mask removes the sign extension of >>, so byte -1 (0xFF) gives index 15 for both
			// digits and encodes as "FF".
			out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
			out[2 * i + 1] = DIGITS[data[i] & 0x0F];
		}
		return new String(out);
	}

	public static byte[] decode(String hex) {
		// Odd lengths are rejected before decoding; an empty string decodes to an empty array.
		Checker.checkArgument(hex.length() % 2 == 0, "illegal hex length:%d", hex.length());
		byte[] out = new byte[hex.length() / 2];
		for(int i = 0; i < out.length; i++) {
			int high = Character.digit(hex.charAt(2 * i), 16);
			int low = Character.digit(hex.charAt(2 * i + 1), 16);
			Checker.checkArgument(high >= 0 && low >= 0, "illegal hex string at %d", 2 * i);
			// Character.digit also accepts lowercase, so "a5" and "A5" both give 10<<4|5 = 165,
			// stored as byte -91.
			out[i] = (byte) (high << 4 | low);
		}
		return out;
	}
}

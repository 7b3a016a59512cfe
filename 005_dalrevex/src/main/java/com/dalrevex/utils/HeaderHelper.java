/*
 * Encodes and decodes message length headers: up to four bytes are read as binary big-endian,
 * longer headers as ASCII decimal digits. The encoders drop the first two bytes of data and prefix
 * the rest with its length.
 */
package com.dalrevex.utils;

import java.util.Arrays;

/***
 * 长度包头助手类
 *
 */
public final class HeaderHelper {
	/***
	 * 解析包头
	 * @param header
	 * @return
	 */
	public static int decodeHeader(byte [] header) {
		int len = header.length;
		if(len <= 4) {
			return decodeHeaderWithHex(header);
		} else {
			return decodeHeaderWithDec(header);
		}
	}
	
	static int decodeHeaderWithHex(byte [] header) {
		byte[] bytes = new byte[4];
		Arrays.fill(bytes, (byte)0x0);
		System.arraycopy(header, 0, bytes, 4 - header.length, header.length);
		// Short headers are right-aligned into four zero bytes, so {0x01, 0x00} reads as 256; the
		// first mask clears the top bit.
		return (bytes[0] << 24) & 0x7F000000 | (bytes[1] << 16) & 0xFF0000 | (bytes[2] << 8) & 0xFF00 | (bytes[3] << 0) & 0xFF;
	}
	
	static int decodeHeaderWithDec(byte [] header) {
		return Integer.valueOf(new String(header));
	}
	
	/***
	 * 按照标准，HEX最大只能使用4个字节，如果长度超过4个字节需要转为ASCALL码
	 * @param data
	 * @param hlen
	 * @return
	 */
	public static byte[] encodeHeader(byte [] data, int hlen) {
		if(hlen <= 4) {
			return encodeHeaderWithHex(data, hlen);
		} else {
			return encodeHeaderWithDec(data, hlen);
		}
	}
	
	static byte[] encodeHeaderWithHex(byte [] data, int hlen) {
		byte[] blen = new byte[4];
		blen[0] = (byte) ((data.length - 2 >> 24) & 0xFF);
		blen[1] = (byte) ((data.length - 2 >> 16) & 0xFF);
		blen[2] = (byte) ((data.length - 2 >> 8) & 0xFF);
		blen[3] = (byte) ((data.length - 2 >> 0) & 0xFF);
		// Only the low hlen bytes of the length are kept: a 300-byte payload (0x012C) with hlen 2
		// gets header 01 2C, and hlen 0 gives no header.
		byte[] msg = new byte[hlen + data.length - 2];
		System.arraycopy(blen, 4 - hlen, msg, 0, hlen);
		System.arraycopy(data, 2, msg, hlen, data.length - 2);
		
		return msg;
	}
	
	static byte[] encodeHeaderWithDec(byte [] data, int hlen) {
		byte[] msg = new byte[hlen + data.length - 2];
		// With hlen 6 a 300-byte payload gets header 000300; an hlen above 8 makes the copy offset
		// negative and throws.
		byte[] header =  String.format("%08d", data.length - 2).getBytes();
		System.arraycopy(header, 8 - hlen, msg, 0, hlen);
		System.arraycopy(data, 2, msg, hlen, data.length - 2);
		
		return msg;
	}
}

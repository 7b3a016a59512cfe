/*
 * Static helpers for timestamps, thread id, local IP, digests and hex conversion; digests pass
 * through the hex encoder, and aschex_to_bcdhex reverses it.
 */
package com.dalrevex.api;

import java.net.InetAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串、时间与编码工具
 */
public class UnionStr {

	/**
	 * 响应报文头(长度域)的字节数，默认2
	 */
	public static int msgHeadLen = 2;

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/**
	 * 日志用的当前时间
	 */
	public static String getCurrentTimeBuf() {
		// A new formatter per call, since SimpleDateFormat instances are not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

	/**
	 * 当前线程号
	 */
	public static String getThreadid() {
		return String.valueOf(Thread.currentThread().getId());
	}

	/**
	 * 本机IP地址
	 */
	public static String getClientIpAddr() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			// Falls back to loopback when the local host cannot be resolved.
			return "127.0.0.1";
		}
	}

	/**
	 * 当前时间(毫秒)
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * seconds 秒之后的时间(毫秒)，与 getCurrentTime 同单位
	 */
	public static String getEndTime(int seconds) {
		// 1000L makes the product long, so a large seconds value cannot overflow int.
		return String.valueOf(System.currentTimeMillis() + seconds * 1000L);
	}

	/**
	 * 摘要(本地字符集)，返回大写十六进制串
	 * @param data 数据
	 * @param algorithm 算法，如 SHA-1
	 */
	public static String SHA1(String data, String algorithm) {
		// Uses the platform default charset, so non-ASCII input can digest differently from
		// SHA1_utf8.
		return digest(data.getBytes(), algorithm);
	}

	/**
	 * 摘要(UTF-8)，返回大写十六进制串
	 * @param data 数据
	 * @param algorithm 算法，如 SHA-1
	 */
	public static String SHA1_utf8(String data, String algorithm) {
		try {
			return digest(data.getBytes("UTF-8"), algorithm);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private static String digest(byte[] data, String algorithm) {
		try {
			return bcdhex_to_aschex(MessageDigest.getInstance(algorithm).digest(data));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 十六进制串转字节，例如 "4142" 为 {0x41,0x42}
	 */
	public static byte[] aschex_to_bcdhex(String hex) {
		// An odd-length string drops its last character; a non-hex pair throws
		// NumberFormatException.
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	/**
	 * 字节转大写十六进制串，例如 "AB" 的字节为 "4142"
	 */
	public static String bcdhex_to_aschex(byte[] b) {
		char[] c = new char[b.length * 2];
		for (int i = 0; i < b.length; i++) {
			// The mask removes the shift's sign extension: for 0xAB, b >> 4 is -6, and & 0x0F
			// makes it 10, giving 'A'.
			c[2 * i] = HEX[(b[i] >> 4) & 0x0F];
			c[2 * i + 1] = HEX[b[i] & 0x0F];
		}
		return new String(c);
	}

}

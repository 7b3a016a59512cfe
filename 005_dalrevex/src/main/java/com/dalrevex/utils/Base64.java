/*
 * Hands out the JDK's basic Base64 encoder and decoder, which use no line breaks.
 */
package com.dalrevex.utils;

/***
 * Base64 编解码，交给 JDK 的 java.util.Base64
 *
 */
public final class Base64 {

	public static java.util.Base64.Decoder getDecoder() {
		return java.util.Base64.getDecoder();
	}

	public static java.util.Base64.Encoder getEncoder() {
		return java.util.Base64.getEncoder();
	}
}

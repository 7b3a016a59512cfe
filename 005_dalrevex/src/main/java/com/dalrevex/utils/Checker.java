/*
 * Argument, state and null checks that throw the matching JDK exception with a message built by
 * String.format.
 */
package com.dalrevex.utils;

/***
 * 参数与状态检查，消息格式同 String.format（%s、%d）
 *
 */
public final class Checker {

	/**
	 * For example, checkArgument(false, "illegal hex length:%d", 3) throws
	 * IllegalArgumentException("illegal hex length:3").
	 */
	public static void checkArgument(boolean expression, String format, Object... args) {
		if(!expression) {
			throw new IllegalArgumentException(format(format, args));
		}
	}

	public static void checkState(boolean expression, String format, Object... args) {
		if(!expression) {
			throw new IllegalStateException(format(format, args));
		}
	}

	public static <T> T checkNotNull(T reference, String format, Object... args) {
		if(reference == null) {
			throw new NullPointerException(format(format, args));
		}
		return reference;
	}

	// 无参数时原样返回，消息中的 % 不会被当作格式符
	static String format(String format, Object... args) {
		return args == null || args.length == 0 ? format : String.format(format, args);
	}
}

package com.dalrevex.config;

/**
 * config parameters counted while loading
 */
public final class ConfigParams {
	/**
	 * count of configured servers, used as the maximum send times of a request
	 */
	public static int server_counts = 0;
}

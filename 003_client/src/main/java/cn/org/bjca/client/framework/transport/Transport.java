/*
 * Both pools stay null until initConnectionPool runs, and SecurityEngine sends through them.
 */
package cn.org.bjca.client.framework.transport;

import cn.org.bjca.client.framework.connectionpool.ConnectionPool;
import cn.org.bjca.client.framework.connectionpool.ShortConnectionPool;
import cn.org.bjca.client.framework.connectionpool.TSSShortConnectionPool;

/**
 * SVS 和 TSS 的连接池。客户端只有短连接池（connectionMode 1，每个请求一个新连接）。
 */
public class Transport {

	public static ConnectionPool svsPool = null;
	public static ConnectionPool tssPool = null;

	/**
	 * Each call reassigns both fields from getInstance and returns true; no exception is caught
	 * here.
	 */
	public static boolean initConnectionPool() {
		svsPool = ShortConnectionPool.getInstance();
		tssPool = TSSShortConnectionPool.getInstance();
		return true;
	}
}

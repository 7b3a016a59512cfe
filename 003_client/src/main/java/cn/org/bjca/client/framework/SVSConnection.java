/*
 * Pairs a Connection with the SVSAddress it was opened to; both fields stay null until their
 * setters run.
 */
package cn.org.bjca.client.framework;

import cn.org.bjca.client.framework.connection.Connection;

/**
 * 连接池交给调用方的连接：底层连接及其服务端地址
 */
public class SVSConnection {

	private Connection conn;
	private SVSAddress svsAddress;

	public Connection getConn() {
		return conn;
	}

	public void setConn(Connection conn) {
		this.conn = conn;
	}

	public void setSvsAddress(SVSAddress svsAddress) {
		this.svsAddress = svsAddress;
	}
}

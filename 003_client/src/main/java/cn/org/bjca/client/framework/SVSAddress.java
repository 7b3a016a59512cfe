/*
 * Mutable IP and port pair; the port is 0 until setPort runs.
 */
package cn.org.bjca.client.framework;

/**
 * 服务端地址（IP 和端口）
 */
public class SVSAddress {

	private String ip;
	private int port;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}
}

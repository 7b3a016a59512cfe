/*
 * Wraps one Socket: the constructor opens it, so an unreachable server throws IOException there,
 * and close closes it.
 */
package cn.org.bjca.client.framework.connection;

import cn.org.bjca.client.framework.io.DefaultInputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 到服务端的一条 TCP 连接，构造时即建立
 */
public class Connection {

	private Socket socket;

	public Connection(String ip, int port) throws IOException {
		socket = new Socket(ip, port);
	}

	public Socket getSocket() {
		return socket;
	}

	/**
	 * Each call wraps the socket's stream in a new DefaultInputStream, which keeps no buffer, so
	 * all the wrappers share one stream.
	 */
	public DefaultInputStream getInputStream() throws IOException {
		return new DefaultInputStream(socket.getInputStream());
	}

	public OutputStream getOutputStream() throws IOException {
		return socket.getOutputStream();
	}

	public void close() throws IOException {
		socket.close();
	}
}

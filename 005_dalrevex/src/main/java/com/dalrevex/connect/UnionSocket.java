/*
 * Wraps one TCP or SSL connection to a server, chosen by the group's connection type. The
 * constructor connects with the group timeout; sendAndRecv writes a length-prefixed request and
 * reads a length-prefixed reply; isAvailable lets the pool probe an idle connection without
 * consuming data.
 */
package com.dalrevex.connect;

import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;
import com.dalrevex.message.UnionMessage;
import com.dalrevex.utils.HeaderHelper;
import com.dalrevex.utils.UnionAuth;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLSocket;

/**
 * 到一个服务器的连接：连接类型 2、3 为 SSL（UnionAuth），报文带配置的长度包头
 */
public class UnionSocket {
	private final UnionServer server;
	private final Socket socket;
	private final UnionInputStream in;
	private final OutputStream out;

	public UnionSocket(UnionServer server) throws Exception {
		this.server = server;
		UnionServerGroup group = server.getBelongGroup();
		// Types 2 and 3 both use SSL; every other value, including null, gives a plain socket.
		boolean ssl = "2".equals(group.getConnType()) || "3".equals(group.getConnType());
		socket = ssl ? UnionAuth.getInstance().createSocket() : new Socket();
		try {
			// The same group timeout in milliseconds bounds both the connect and every later read.
			socket.connect(new InetSocketAddress(server.getIp(), server.getPort()), group.getTimeout());
			socket.setSoTimeout(group.getTimeout());
			if (ssl) {
				((SSLSocket) socket).startHandshake();
			}
			in = new UnionInputStream(socket.getInputStream());
			out = socket.getOutputStream();
		} catch (Exception e) {
			// Closing here before rethrowing keeps a half-opened socket from leaking when the
			// connect, handshake or stream setup fails.
			socket.close();
			throw e;
		}
	}

	/**
	 * 发送请求并读取响应
	 * @param request 请求报文
	 * @return 响应报文
	 */
	public UnionMessage sendAndRecv(UnionMessage request) throws Exception {
		int headerLen = server.getBelongGroup().getHeaderLen();
		out.write(HeaderHelper.encodeHeader(request.pack(), headerLen));
		out.flush();
		// The header is exactly headerLen bytes; its decoded value is the byte count of the XML
		// that follows.
		int len = HeaderHelper.decodeHeader(in.readFully(headerLen));
		return UnionMessage.unpack(in.readFully(len));
	}

	/**
	 * 连接是否可用：未关闭，且对端没有关闭连接（池中空闲连接的检测）
	 */
	public boolean isAvailable() {
		if (socket.isClosed() || !socket.isConnected()) {
			return false;
		}
		try {
			// A 1 ms read timeout turns the read below into a quick probe instead of a blocking
			// wait.
			socket.setSoTimeout(1);
			in.mark(1);
			// A return of -1 means the server closed its end.
			if (in.read() < 0) {
				return false;
			}
			// If a byte was already waiting, reset puts it back so the next response read still
			// sees it.
			in.reset();
			return true;
		} catch (SocketTimeoutException e) {
			// A timeout means no data and no close, which is the normal state of a healthy idle
			// connection.
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				// The group timeout is restored on every path, so later sendAndRecv calls do not
				// run with the 1 ms probe value.
				socket.setSoTimeout(server.getBelongGroup().getTimeout());
			} catch (IOException e) {
				// closed socket, found by the next check
			}
		}
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// nothing to do
		}
	}
}

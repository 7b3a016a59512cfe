/*
 * Wraps one blocking TCP socket: connectHSM opens it with one timeout for both connecting and
 * reading, and BytesHsmCmd writes a request and then reads a length-prefixed reply. Any I/O
 * failure closes the socket through allClose and clears the streams, so IsConnected turns false
 * and the object must be connected again before reuse.
 */
package com.dalrevex.communicate;

import com.dalrevex.api.HSMException;
import com.dalrevex.api.UnionStr;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * 与服务端的一条TCP连接：发送请求报文，按报文头(UnionStr.msgHeadLen 字节，高位在前)读取响应
 */
public class SocketIO {

	private Socket socket;
	private OutputStream out;
	private DataInputStream in;

	/**
	 * 连接服务器
	 * @param ip 服务器地址
	 * @param port 服务器端口
	 * @param timeout 连接及读取超时时间(秒)
	 * @return 连接成功返回true，连接不上返回false
	 */
	public boolean connectHSM(String ip, int port, int timeout) throws SocketException, HSMException {
		if (ip == null || ip.equals("") || port <= 0 || port > 65535) {
			throw new HSMException("服务器地址非法:" + ip + ":" + port);
		}
		// Any earlier socket is closed first, so a reconnect never leaves the old connection open.
		allClose();
		socket = new Socket();
		// Seconds become milliseconds; a timeout of 0 means wait without limit, both for the
		// connect and for each read.
		socket.setSoTimeout(timeout * 1000);
		try {
			socket.connect(new InetSocketAddress(ip, port), timeout * 1000);
			out = socket.getOutputStream();
			in = new DataInputStream(socket.getInputStream());
		} catch (IOException e) {
			allClose();
			return false;
		}
		return true;
	}

	public boolean IsConnected() {
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	public void allClose() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
		out = null;
		in = null;
	}

	/**
	 * 发送 len 字节请求，返回响应(含报文头)；未连接或通讯出错时返回null
	 */
	public byte[] BytesHsmCmd(byte[] req, int len) {
		if (!IsConnected()) {
			return null;
		}
		try {
			out.write(req, 0, len);
			out.flush();
			byte[] headBuf = new byte[UnionStr.msgHeadLen];
			in.readFully(headBuf);
			int resLen = 0;
			// The header is a big-endian length: with a two-byte header 0x01 0x2C the loop gives
			// 1*256+44 = 300 body bytes.
			for (int i = 0; i < headBuf.length; i++) {
				resLen = resLen * 256 + (headBuf[i] & 0xFF);
			}
			byte[] res = new byte[headBuf.length + resLen];
			System.arraycopy(headBuf, 0, res, 0, headBuf.length);
			// readFully blocks until all body bytes arrive; an early end of stream throws an
			// IOException, which lands in the catch below.
			in.readFully(res, headBuf.length, resLen);
			return res;
		} catch (IOException e) {
			allClose();
			return null;
		}
	}

}

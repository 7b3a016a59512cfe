/*
 * A buffered input stream that keeps mark/reset support and adds an exact-length read, which ends
 * with an exception when the peer closes the stream first.
 */
package com.dalrevex.connect;

import com.dalrevex.utils.LongConnectionException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 可 mark/reset 的输入流，用于读配置文件与 socket 报文
 */
public class UnionInputStream extends BufferedInputStream {

	public UnionInputStream(InputStream in) {
		super(in);
	}

	/**
	 * 读满 len 个字节
	 * @throws LongConnectionException 对端已关闭连接
	 */
	public byte[] readFully(int len) throws IOException {
		byte[] data = new byte[len];
		// read may return fewer bytes than asked, so the loop repeats until len bytes arrive; len
		// 0 returns an empty array at once.
		for (int off = 0, n; off < len; off += n) {
			n = read(data, off, len - off);
			if (n < 0) {
				throw new LongConnectionException("connection closed by server.");
			}
		}
		return data;
	}
}

/*
 * Wraps a stream so readData can fill a fixed-length field or body completely.
 */
package cn.org.bjca.client.framework.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 按长度读取报文的输入流
 */
public class DefaultInputStream {

	private InputStream in;

	public DefaultInputStream(InputStream in) {
		this.in = in;
	}

	/**
	 * 读满 buf 的前 length 个字节；流在读满前结束时抛出 EOFException
	 */
	public void readData(byte[] buf, int length) throws IOException {
		int off = 0;
		while (off < length) {
			// read may return fewer bytes than asked for, e.g. 5 of 12, so the loop asks again for
			// the other 7.
			int n = in.read(buf, off, length - off);
			if (n < 0) {
				throw new EOFException("Stream closed after " + off + " of " + length + " bytes");
			}
			off += n;
		}
	}
}

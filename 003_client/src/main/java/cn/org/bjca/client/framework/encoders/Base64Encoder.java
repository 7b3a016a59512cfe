/*
 * Encodes data[off, off + length) with the JDK's basic encoder and hands the whole result to out
 * in a single write.
 */
package cn.org.bjca.client.framework.encoders;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Base64;

/**
 * Base64 编码，输出不分行
 */
public class Base64Encoder {

	public void encode(byte[] data, int off, int length, OutputStream out) throws IOException {
		out.write(Base64.getEncoder().encode(Arrays.copyOfRange(data, off, off + length)));
	}
}

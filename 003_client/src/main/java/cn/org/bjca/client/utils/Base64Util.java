/*
 * Converts between bytes and Base64 text, either as whole arrays to and from strings or as one
 * stream copied into another.
 */
package cn.org.bjca.client.utils;

import cn.org.bjca.client.framework.encoders.Base64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Base64 helpers. Encoding uses the framework Base64Encoder, while decoding uses
 * java.util.Base64's MIME decoder, which skips line breaks.
 */
public class Base64Util {

	public void base64Encode(InputStream inStream, OutputStream outStream)
			throws IOException {
		// The whole input is buffered in memory first, because the encoder call used here takes
		// one complete array.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		copy(inStream, buffer);
		// The MIME encoder splits the output into lines with line terminators.
		outStream.write(Base64.getMimeEncoder().encode(buffer.toByteArray()));
	}

	public void base64Decode(InputStream inStream, OutputStream outStream)
			throws IOException {
		// Decoding is streamed: the wrapped stream decodes as copy reads it in 4096-byte chunks.
		copy(Base64.getMimeDecoder().wrap(inStream), outStream);
	}

	private static void copy(InputStream inStream, OutputStream outStream) throws IOException {
		byte[] buf = new byte[4096];
		int n;
		while ((n = inStream.read(buf)) != -1) {
			outStream.write(buf, 0, n);
		}
	}
	
	public String BJS_EncodeBase64(byte[] data) {
		OutputStream out = new ByteArrayOutputStream();
		Base64Encoder base64En = new Base64Encoder();
		try {
			base64En.encode(data, 0, data.length, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On an IOException the stack trace is printed and whatever was written so far is
		// returned. toString uses the platform charset.
		return out.toString();
	}
	
	public String BJS_EncodeBase64(byte[] data,int len) {
		OutputStream out = new ByteArrayOutputStream();
		Base64Encoder base64En = new Base64Encoder();
		try {
			base64En.encode(data, 0, len, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return out.toString();
	}
	
	public byte[] BJS_DecodeBase64(String data) {
		byte[] bData = null;
		try {
			// Invalid Base64 or null data throws inside the try, so the method returns null
			// instead of throwing.
			bData = Base64.getMimeDecoder().decode(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bData;
	}
}

/*
 * Checks a decoded sample message by reading its outer DER header by hand. main base64-decodes the
 * fixed string and prints the result of each check. getValidP7Length compares the declared content
 * length with the real array size. getIsEnvelope compares the 12 bytes that follow the header with
 * a fixed byte sequence. Both helpers read the low four bits of the second byte as the number of
 * length bytes that follow it.
 */
package cn.org.bjca.client.test.YDZHTB;

import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.security.SecurityEngineDeal;
import cn.org.bjca.client.utils.ArrayByteUtil;

import java.util.Arrays;

public class YDVerifyP7 {

	public static void main(String[] args) throws SVSConnectException,
			ApplicationNotFoundException, InitException {
		String p7tmpString = "MIIBSgYKKoEcz1UGAQQCA6CCATowggE2AgEAMYHyMIHvAgEAMF0wTzELMAkGA1UEBhMCQ04xHzAdBgNVBAoMFjlMTjAwMDAwMDAwMDE3NDI3NTM1NjkxHzAdBgNVBAsMFjlMTjAwMDAwMDAwMDE3NDI3NTM1NjkCCiLs5yhOQITD92MwDQYJKoEcz1UBgi0DBQAEfDB6AiEAtv/KojhBVn4/ausWc7oLiX4GS8DU/olEdX/CT/yYoiUCIQC7FbDN3VjVry12zDujS7aSXcAaPakoK6T7od7D75KzzQQgOYCo/ycHtu7BL3mXy1Nz3szwgQVcgdmUaDtuAWrtPG0EEJtXZGlIAQzEH4p4mea0jVYwPAYKKoEcz1UGAQQCATAcBggqgRzPVQFoAgQQBQCBZkMdGXmS9w4BkBMSp4AQsJ3g7TYfrfaSSN2QvtJzJA==";
		SecurityEngineDeal.setProfilePath("C:\\BJCAROOT");
		SecurityEngineDeal sed = SecurityEngineDeal.getInstance("rsa");
		byte[] tss = sed.base64Decode(p7tmpString);
		boolean ret = getValidP7Length(tss);
		System.out.println(ret);
		boolean ret2 = getIsEnvelope(tss);
		System.out.println(ret2);
	}

	public static boolean getValidP7Length(byte[] p7) {
		// Null input and arrays of four bytes or fewer return false.
		if (p7 != null && p7.length > 4) {
			byte[] lengthByte = { 0, 0, 0, 0 };
			lengthByte[3] = p7[1];
			// For example, a second byte of 0x82 gives lengthLen 2, so the bytes at offsets 2 and
			// 3 hold the content length.
			int lengthLen = 0x0f & ArrayByteUtil.byteToInt(lengthByte);
			byte[] actLengthByte = new byte[lengthLen];
			System.arraycopy(p7, 2, actLengthByte, 0, lengthLen);
			byte[] actcontextLengthByte = { 0, 0, 0, 0 };
			// Right-aligns the length bytes into a four-byte buffer, with the last length byte
			// going to index 3.
			for (int i = 0; i < lengthLen; i++) {
				actcontextLengthByte[3 - i] = actLengthByte[lengthLen - i - 1];
			}
			int actcontextLength = ArrayByteUtil.byteToInt(actcontextLengthByte);
			// True only when the tag byte, the count byte, the length bytes and the content
			// exactly fill the array; for example, lengthLen 2 with a content length of 0x0146
			// (326) needs 330 bytes.
			if (p7.length == 2 + lengthLen + actcontextLength) {
				return true;
			}
		}
		return false;
	}

	public static boolean getIsEnvelope(byte[] p7) {
		if (p7 != null && p7.length > 4) {
			byte[] lengthByte = { 0, 0, 0, 0 };
			lengthByte[3] = p7[1];
			int lengthLen = 0x0f & ArrayByteUtil.byteToInt(lengthByte);
			byte[] envId = new byte[12];
			// The compared bytes start right after the header, at offset 2 + lengthLen.
			System.arraycopy(p7, lengthLen + 2, envId, 0, 12);
			return Arrays.equals(envId, new byte[] { 0x06, 0x0a, 0x2a, (byte) 0x81, 0x1c, (byte) 0xcf, 0x55, 0x06, 0x01, 0x04,
					0x02, 0x03 });
		}
		return false;
	}
}

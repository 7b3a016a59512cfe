/*
 * Builds and parses DER public keys made of a modulus and an exponent, and adds or removes a fixed
 * OID wrapper. serializePublicKey wraps two INTEGERs from serialize0x02 in a SEQUENCE, and
 * parsePublicKey reverses this, reading each DER length through getLength. addOID and trimOID work
 * on Hex text and fixed byte offsets, so trimOID expects the layout that addOID writes.
 */
package com.dalrevex.utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 密钥助手类
 *
 */
public class KeyHelper {
	
	public static byte [] serializePublicKey(byte []modulus, byte [] exponent) {
		byte [] smodulus = serialize0x02(modulus);
		byte [] sexponent = serialize0x02(exponent);
		
		// The outer length adds one tag byte, the length bytes, and a 0x8n prefix when blen has
		// several bytes without a leading zero. For 300 content bytes blen is 01 2C, so the header
		// is 30 82 01 2C.
		int len = smodulus.length + sexponent.length;
		byte [] blen = BigInteger.valueOf(len).toByteArray();
		len += blen.length + 1;
		len += blen[0] != 0x00 && blen.length > 1 ? 1 : 0;
		
		byte [] derPublicKey = new byte[len];
		int offset = 0;
		derPublicKey[offset] = 0x30;
		offset++;
		// A single nonzero byte means content under 128 and uses the short form; otherwise the
		// leading zero from toByteArray is dropped and the byte count follows 0x80.
		if(blen[0] != 0x00 && blen.length <= 1) {
			System.arraycopy(blen, 0, derPublicKey, offset, 1);
			offset++;
		} else {
			int lblen = blen[0] == 0x00 ? blen.length - 1 : blen.length;
			derPublicKey[offset] = (byte) (0x80 ^ lblen);
			offset++;
			System.arraycopy(blen, blen[0] == 0x00 ? 1 : 0, derPublicKey, offset, lblen);
			offset += lblen;
		}
		
		System.arraycopy(smodulus, 0, derPublicKey, offset, smodulus.length);
		offset += smodulus.length;
		System.arraycopy(sexponent, 0, derPublicKey, offset, sexponent.length);
		
		return derPublicKey;
	}
	
	public static List<byte []> parsePublicKey(byte [] derPublicKey) {
		Checker.checkNotNull(derPublicKey, "public key must not be null.");
		int offset = 0;
		Checker.checkArgument(derPublicKey.length > 64 && derPublicKey[offset] == 0x30, "the length of publicKey less than 1 or derPublicKey[0] != 0x30.");
		offset++;
		
		List<Integer> lists = getLength(derPublicKey, offset);
		int len = lists.get(0);
		offset = lists.get(1);
		
		// The outer length must equal the bytes left after it, so trailing data is rejected.
		Checker.checkState(derPublicKey.length - offset == len, "illegal der public key.");
		Checker.checkState(derPublicKey[offset] == 0x02, "illegal der public key, index: %d != 0x02.", offset);
		offset++;
		
		lists = getLength(derPublicKey, offset);
		len = lists.get(0);
		offset = lists.get(1);
		// One leading 0x00, which keeps an integer positive, is stripped from the modulus and from
		// the exponent.
		if(derPublicKey[offset] == 0x00) {
			offset++;
			len--;
		}
		byte [] modulus = new byte[len];
		System.arraycopy(derPublicKey, offset, modulus, 0, len);
		offset += len;
		
		Checker.checkState(derPublicKey[offset] == 0x02, "illegal der public key, index: %d != 0x02.", offset);
		offset++;
		
		lists = getLength(derPublicKey, offset);
		len = lists.get(0);
		offset = lists.get(1);
		if(derPublicKey[offset] == 0x00) {
			offset++;
			len--;
		}
		byte [] exponent = new byte[len];
		System.arraycopy(derPublicKey, offset, exponent, 0, len);
		
		List<byte []> publicKey = new ArrayList<>();
		publicKey.add(modulus);
		publicKey.add(exponent);
		
		return Collections.unmodifiableList(publicKey);
	}
	
	/***
	 * 写固定密钥OID
	 * @param pk
	 * @return
	 */
	public static byte[] addOID(byte[] pk) {
		if(Hex.encode(pk).contains("300D06092A864886F70D0101010500")) {
			return pk;
		}
		
		// The inner element holds a 00 byte before pk, so its length is pk.length + 1: 141 for a
		// 140-byte key, written 03 81 8D 00.
		StringBuffer head = new StringBuffer("00");
		int len = pk.length + 1;
		String lenStr4 = String.format("%04x", len).toUpperCase();
		String lenStr2 = String.format("%02x", len).toUpperCase();
		if(len > 127) {
			if(len > 255) {
				head.insert(0, new StringBuilder("0382").append(lenStr4).toString());
			} else {
				head.insert(0, new StringBuilder("0381").append(lenStr2).toString());
			}
		} else {
			head.insert(0, new StringBuilder("03").append(lenStr2).toString());
		}
		
		head.insert(0, "300D06092A864886F70D0101010500");
		
		// Hex text has two characters per byte; the 15-byte fixed string, that 4-byte header and
		// 140 key bytes give 159, written 30 81 9F.
		len = head.toString().length() / 2 + pk.length;
		lenStr4 = String.format("%04x", len).toUpperCase();
		lenStr2 = String.format("%02x", len).toUpperCase();
		if(len > 127) {
			if(len > 255) {
				head.insert(0, new StringBuilder("3082").append(lenStr4).toString());
			} else {
				head.insert(0, new StringBuilder("3081").append(lenStr2).toString());
			}
		} else {
			head.insert(0, new StringBuilder("30").append(lenStr2).toString());
		}
		
		head.append(Hex.encode(pk));
		
		return Hex.decode(head.toString());
	}
	
	/***
	 * 去除固定OID
	 * @param pk
	 * @return
	 */
	public static byte [] trimOID(byte[] pk) {
		String pkHex = Hex.encode(pk);
		if(!pkHex.contains("300D06092A864886F70D0101010500")) {//未包含oid
			return pk;
		}
		
		byte [] result;
		// The digit at index 3 is the low nibble of the second byte: 1 means an outer 30 81 xx
		// header, so 3 + 15 + 3 + 1 bytes are cut for the outer header, fixed string, inner header
		// and the 00 byte.
		int lenthOfLen = Integer.parseInt(pkHex.substring(3, 4));
		if(lenthOfLen == 0x01) {//第二个长度为1个字节
			result = new byte[pk.length - 3 - 15 - 3 - 1];
			System.arraycopy(pk, 3 + 15 + 3 + 1, result, 0, result.length);
		} else {//第二个长度可能为2个字节，或者仅有２个字节
			// With a four-byte outer header the inner header starts at byte 19; the digit at index
			// 41 is the low nibble of byte 20 and picks a 3- or 4-byte inner header, giving a 23-
			// or 24-byte cut.
			int lenthOfLen2 = Integer.parseInt(pkHex.substring(41, 42));
			if(lenthOfLen2 == 0x01) {//第二个长度为1个字节
				result = new byte[pk.length - 18 - 5];
				System.arraycopy(pk, 18 + 5, result, 0, result.length);
			} else {
				result = new byte[pk.length - 18 - 6];
				System.arraycopy(pk, 18 + 6, result, 0, result.length);
			}
		}

		return result;
	}
	
	/**
	 * Returns [length, offset after the length bytes]; 82 01 2C gives 300 and advances three
	 * bytes, while the short-form byte 0x40 gives 64 and advances one.
	 */
	static List<Integer> getLength(byte [] bytes, int offset) {
		int len = 0x00;
		if(bytes[offset] < 0x00) {
			int llen = bytes[offset] & 0x7F;//第二个字节的低7位表示后多少个字节为长度，最大为127，符合ＩＳＯ规范.
			offset++;
			for(int i = 0; i < llen; i++) {
				int tmp = bytes[offset + i] & 0xFF;//这主要是为了移位时高位能被填充0,如果不这样做,高位填F与原最高位相与将造成太多错误
				len |= tmp << 8 * (llen - 1 - i);
			}
			offset += llen;
		} else {
			len = bytes[offset];
			offset++;
		}
		
		List<Integer> lists = new ArrayList<Integer>();
		lists.add(len);
		lists.add(offset);
		
		return Collections.unmodifiableList(lists);
	}
	
	static byte [] serialize0x02(byte [] bytes) {
		int len = bytes.length;
		
		// A negative first byte gets a 0x00 prefix so the INTEGER stays positive: 128 bytes
		// starting with 0xC0 become 02 81 81 00 followed by those bytes. An empty array throws on
		// bytes[0].
		len += bytes[0] < 0x00 ? 1 : 0;
		byte [] blen = BigInteger.valueOf(len).toByteArray();
		len += blen.length;
		len += blen[0] != 0x00 && blen.length > 1 ? 1 : 0;
		len++;//类型字节
		byte [] sbytes = new byte[len];
		int offset = 0;
		sbytes[offset] = 0x02;
		offset++;
		if(blen[0] != 0x00 && blen.length <= 1) {
			System.arraycopy(blen, 0, sbytes, offset, 1);
			offset++;
		} else {
			int lblen = blen[0] == 0x00 ? blen.length - 1 : blen.length;
			sbytes[offset] = (byte) (0x80 ^ lblen);
			offset++;
			System.arraycopy(blen, blen[0] == 0x00 ? 1 : 0, sbytes, offset, lblen);
			offset += lblen;
		}
		
		if(bytes[0] < 0x00) {
			sbytes[offset] = 0x00;
			offset++;
		}
		System.arraycopy(bytes, 0, sbytes, offset, bytes.length);
		
		return sbytes;
	}
	
	public static void main(String [] args) {
		String string = "30818902818100C9AB25E0822C12BFEBD93D13AB562B78D6B19B18168B19019CC4AB37126F246073A9CDCD9F05C52A86AA25B1A5D9C6E9E08D07D2AE56B6249BE4364A8284D820A926844B675F800EDB1DC8C871CA3F6E3BCCBA58485E7ECA2C896A23D764F5D3AFEB6DBC50E2F9EB86D8DC3436E2B23A0C59BC595BAFFED742C5049460BC10350203010001";
		
		addOID(Hex.decode(string));
	}
}

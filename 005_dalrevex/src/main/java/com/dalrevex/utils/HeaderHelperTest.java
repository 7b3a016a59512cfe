/*
 * Unit tests for the length headers. Decoding is checked against expected values for binary and
 * decimal headers, while encoding runs over every header width and only prints its results. The
 * encode tests call the package-private encoders directly.
 */
package com.dalrevex.utils;

import org.junit.Assert;
import org.junit.Test;

public class HeaderHelperTest {
	@Test
	public void decodeHeaderWithHex() {
		// An empty header decodes to 0, as all four padded bytes stay zero.
		byte[] b0 = new byte[0];
		Assert.assertTrue(HeaderHelper.decodeHeader(b0) == 0);
		
		byte[] b1 = new byte[1];
		b1[0] = 0x10;
		Assert.assertTrue(HeaderHelper.decodeHeader(b1) == 0x10);
		
		byte[] b2 = new byte[2];
		b2[0] = 0x10;
		b2[1] = (byte)0x80;
		// The byte 0x80 is masked with 0xFF, so it adds 0x80 without sign extension and the
		// expected value is 0x1080.
		Assert.assertTrue(HeaderHelper.decodeHeader(b2) == (0x01 << 12 | 0x0 << 8 | 0x80));
		
		byte[] b3 = new byte[3];
		b3[0] = 0x10;
		b3[1] = 0x10;
		b3[2] = 0x10;
		Assert.assertTrue(HeaderHelper.decodeHeader(b3) == (0x01 << 20 | 0x01 << 12 | 0x01 << 4));
		
		byte[] b4 = new byte[4];
		b4[0] = 0x10;
		b4[1] = 0x10;
		b4[2] = 0x10;
		b4[3] = 0x10;
		// The top byte 0x10 has its high bit clear, so the 0x7F mask keeps it and the result is
		// 0x10101010.
		Assert.assertTrue(HeaderHelper.decodeHeader(b4) == (0x01 << 28 | 0x01 << 20 | 0x01 << 12 | 0x01 << 4));
	}
	
	@Test
	public void decodeHeaderWithDec() {
		// Five bytes exceed the four-byte binary limit, so the digits are parsed as decimal.
		byte[] b5 = "00123".getBytes();
		Assert.assertTrue(HeaderHelper.decodeHeader(b5) == 123);
	}
	
	@Test
	public void encodeHeaderWithHex() {
		byte[] test = "tefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhg"
				.getBytes();
		
		// Widths 0 to 4 exercise the binary encoder; each result skips the first two bytes of
		// test, is passed through UnionStr.bcdhex_to_aschex and printed, with no assertion.
		for(int i = 0; i < 5; i++) {
			byte [] data = HeaderHelper.encodeHeaderWithHex(test, i);
			String str = UnionStr.bcdhex_to_aschex(data);
			System.out.println(str);
		}
	}
	
	@Test
	public void encodeHeaderWithDec() {
		byte[] test = "tefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhgtefiytsdfwioeydf97we6dfwietyfwiyetvcshdcgvkhg"
				.getBytes();
		
		// Widths 5 to 8 cover the decimal encoder, which keeps the last i digits of the
		// eight-digit zero-padded length.
		for(int i = 5; i < 9; i++) {
			byte [] data = HeaderHelper.encodeHeaderWithDec(test, i);
			String str = UnionStr.bcdhex_to_aschex(data);
			System.out.println(str);
		}
	}
}

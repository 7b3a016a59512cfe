package com.dalrevex.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalrevex.bean.body;
import com.dalrevex.bean.head;
import com.dalrevex.bean.union;
import org.junit.Test;

/**
 * A request and a reply through the two wire formats (TLV and XML) and back.
 */
public class MessageFormatTest {

	/**
	 * Four Chinese characters in keyName make the GBK byte count differ from the character count.
	 */
	private static union request() {
		head h = new head();
		h.setSysID("APPTEST");
		h.setAppID("ATM");
		h.setServiceCode("E150");
		h.setTransFlag("1");
		h.setUserInfo("202401011200001");
		body b = new body();
		b.setMode("1");
		b.setKeyName("测试密钥");
		b.setGC_Data("A4567DEF222255AF");
		union u = new union();
		u.setHead(h);
		u.setBody(b);
		return u;
	}

	/**
	 * Only the fields set in request() are compared. transTime and data were never set and must
	 * come back null, which shows that reading adds no fields.
	 */
	private static void assertSameRequest(union sent, union got) {
		assertEquals(sent.getHead().getSysID(), got.getHead().getSysID());
		assertEquals(sent.getHead().getAppID(), got.getHead().getAppID());
		assertEquals(sent.getHead().getServiceCode(), got.getHead().getServiceCode());
		assertEquals(sent.getHead().getTransFlag(), got.getHead().getTransFlag());
		assertEquals(sent.getHead().getUserInfo(), got.getHead().getUserInfo());
		assertNull(got.getHead().getTransTime());
		assertEquals(sent.getBody().getMode(), got.getBody().getMode());
		assertEquals(sent.getBody().getKeyName(), got.getBody().getKeyName());
		assertEquals(sent.getBody().getGC_Data(), got.getBody().getGC_Data());
		assertNull(got.getBody().getData());
	}

	@Test
	public void tlvCountsFieldsAndGbkBytesAndReadsBack() throws Exception {
		union u = request();
		String tlv = AnalyzeTLV.setBeanToTLVStr(u.getHead(), u.getBody());

		// head and body counts hold only the fields that are set; value lengths are GBK bytes
		assertTrue(tlv, tlv.startsWith("V0012" + "05" + "04head" + "03" + "04body"));
		// "keyName" is 7 characters, hence 07. 测试密钥 is 4 characters but 8 GBK bytes, hence 0008.
		assertTrue(tlv, tlv.contains("07keyName0008测试密钥"));
		// 16 ASCII characters give 0016.
		assertTrue(tlv, tlv.contains("07GC_Data0016A4567DEF222255AF"));
		// Head fields come before body fields.
		assertTrue(tlv, tlv.indexOf("serviceCode") < tlv.indexOf("keyName"));

		// Lengths count GBK bytes, so the text must be encoded as GBK before it is read back.
		assertSameRequest(u, AnalyzeTLV.getBeanToTLVStr(tlv.getBytes("GBK")));
	}

	@Test
	public void tlvReplyWithHeadOnlyStartsAfterTheHeadSection() throws Exception {
		// There is only a head section: count 02 for its two fields and no body marker. "1中" is 1
		// byte plus 2 GBK bytes, hence 0003. This head-only reply starts V0011, where the
		// two-section messages start V0012.
		String reply = "V0011" + "02" + "04head" + "12responseCode0006000000" + "08userInfo00031中";
		union u = AnalyzeTLV.getBeanToTLVStr(reply.getBytes("GBK"));
		assertEquals("000000", u.getHead().getResponseCode());
		assertEquals("1中", u.getHead().getUserInfo());
	}

	@Test
	public void tlvReplyWithUnknownFieldIsRejected() throws Exception {
		// The unknown field follows both section headers. Reading it must fail with
		// NoSuchMethodException rather than be skipped.
		final byte[] reply = ("V0012" + "01" + "04head" + "01" + "04body"
				+ "12responseCode0006000000" + "07unknown00011").getBytes("GBK");
		assertThrows(NoSuchMethodException.class, () -> AnalyzeTLV.getBeanToTLVStr(reply));
	}

	@Test
	public void xmlKeepsSingleUnderscoresLeavesOutNullsAndReadsBack() {
		// Registered in each XML test, since JUnit does not fix the order in which tests run.
		xstreamXML.registXstream(union.class, head.class, body.class);
		union u = request();
		String xml = xstreamXML.setPOJOToStr(union.class, u);

		assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<union>"));
		assertTrue(xml, xml.contains("<serviceCode>E150</serviceCode>"));
		// XStream's default naming doubles underscores; the element must keep its single one.
		assertTrue(xml, xml.contains("<GC_Data>A4567DEF222255AF</GC_Data>"));
		// A null field is left out of the XML entirely.
		assertFalse(xml, xml.contains("transTime"));

		assertSameRequest(u, xstreamXML.getPOJOFromStr(union.class, xml));
	}

	@Test
	public void xmlReplyWithUnknownElementIsRejected() {
		xstreamXML.registXstream(union.class, head.class, body.class);
		String reply = "<?xml version=\"1.0\" encoding=\"GBK\"?>\n<union><head><responseCode>000000</responseCode>"
				+ "</head><body><unknown>1</unknown></body></union>";
		// The TLV reader throws on an unknown field, but the XML reader yields null.
		assertNull(xstreamXML.getPOJOFromStr(union.class, reply));
	}

}

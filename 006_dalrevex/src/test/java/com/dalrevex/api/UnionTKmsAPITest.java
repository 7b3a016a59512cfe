package com.dalrevex.api;

import static com.dalrevex.api.UnionEsscAPITest.ok;
import static com.dalrevex.api.UnionEsscAPITest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalrevex.bean.body;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.HsmServer;

/**
 * UnionTKmsAPI's terminal key (T), UAS (U) and OTP (D) services against the HSM stand-in started
 * in-process.
 */
public class UnionTKmsAPITest {

	private static HsmServer hsm;
	private static UnionTKmsAPI api;
	/**
	 * Built without the trailing number, like the short-connection client in CommWithServerTest.
	 * It also uses the APPTEST/TESTAPI identity instead of TT/TT.
	 */
	private static UnionTKmsAPI shortApi;

	@BeforeClass
	public static void start() throws Exception {
		hsm = new HsmServer(2);
		// The returned port, not 0, is what the clients use.
		int port = hsm.listen(0);
		api = new UnionTKmsAPI(Arrays.asList("127.0.0.1"), Arrays.asList(port), 5, "TT", "TT", 5);
		shortApi = new UnionTKmsAPI(Arrays.asList("127.0.0.1"), Arrays.asList(port), 5, "APPTEST", "TESTAPI");
	}

	@AfterClass
	public static void stop() throws Exception {
		hsm.close();
	}

	@Test
	public void terminalKeys() {
		// The key value from TL01 is what T002 receives below, so TL01 must run first.
		body key = ok(api.unionAPIServiceTL01("T.1.rsa", ""));
		assertEquals("RSA", key.getAlgorithmID());
		assertEquals("65537", key.getPkExponent());
		assertNotNull(ok(api.unionAPIServiceT001("06", "11111111", "74275867")).getPk());
		body t002 = ok(api.unionAPIServiceT002("06", "11111111", key.getKeyValue()));
		// The name is built from the terminal type and ID: "06" and "11111111" give
		// "06.11111111.zak".
		assertEquals("06.11111111.zak", t002.getKeyName());
		assertEquals(256, t002.getKeyValue().length());
		// Asking for length 3 must give a 3-character code.
		assertEquals(3, ok(api.unionAPIServiceT005("06", "11111111", 3, 1)).getAuthCode().length());
	}

	@Test
	public void uas() {
		// U001's certificate is handed to U002 on the other client.
		body u001 = ok(api.unionAPIServiceU001("127.0.0.1", "123456", "111111", "", ""));
		assertNotNull(u001.getSerialNo());
		ok(shortApi.unionAPIServiceU002("127.0.0.1", "123456", u001.getCert()));
		ok(api.unionAPIServiceU003("127.0.0.1", "123456"));
	}

	@Test
	public void otp() {
		// This one-time password is not accepted.
		refused(shortApi.unionAPIServiceD001("101302000", "200285"));
		String qCode = ok(shortApi.unionAPIServiceD003("101302000", "4")).getQCode();
		assertEquals(4, qCode.length());
		// The challenge code from D003 is reused here, and the call must still be refused.
		refused(shortApi.unionAPIServiceD002("101302000", "876403", qCode));
		assertEquals(12, ok(shortApi.unionAPIServiceD101("101302000")).getActiveCode().length());
		ok(shortApi.unionAPIServiceD102("101302000"));
		// Refused here but accepted at the end, after D107, D10A and D10B. These calls depend on
		// their order and on state kept in the server.
		refused(shortApi.unionAPIServiceD104("101302000"));
		assertNotNull(ok(shortApi.unionAPIServiceD107("101302000", "12345678")).getResetCode());
		ok(shortApi.unionAPIServiceD10A("101302000", "lost"));
		assertNotNull(ok(shortApi.unionAPIServiceD10B("101302000")).getInfo());
		ok(shortApi.unionAPIServiceD104("101302000"));
		String passwd = ok(shortApi.unionAPIServiceD200("user1")).getPasswd();
		// The password from D200 is accepted for user1 and must be refused for user2.
		ok(shortApi.unionAPIServiceD201("user1", passwd));
		refused(shortApi.unionAPIServiceD201("user2", passwd));
		body card = ok(shortApi.unionAPIServiceD300("1234"));
		assertEquals(160, card.getData().length());
		// D310 with D300's sequence number must return the same 160-character data and a
		// 64-character hash.
		body again = ok(shortApi.unionAPIServiceD310(card.getSequenceNum(), "1234"));
		assertEquals(card.getData(), again.getData());
		assertTrue(again.getHash().length() == 64);
		refused(shortApi.unionAPIServiceD301(card.getSequenceNum(), "1234", "A1", "000000"));
	}

}

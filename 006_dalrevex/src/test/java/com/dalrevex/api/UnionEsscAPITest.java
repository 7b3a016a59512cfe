/*
 * Exercises UnionEsscAPI service by service against an HsmServer that runs on a local port for the
 * whole class. Most tests chain calls, feeding one service's output into the next and checking
 * that a round trip gives back the input, such as a PIN block made by E140 and opened by E141. The
 * helpers ok and refused check the transaction outcome, and sm3 supplies expected digests computed
 * locally. Each test uses its own key-name prefix letter.
 */
package com.dalrevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalrevex.bean.body;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.HsmServer;

/**
 * The ESSC services, one test per job group, through UnionEsscAPI as the drivers call it, against
 * the HSM stand-in started in-process.
 */
public class UnionEsscAPITest {

	private static HsmServer hsm;
	private static UnionEsscAPI api;
	private static UnionEsscAPI shortApi;

	@BeforeClass
	public static void start() throws Exception {
		hsm = new HsmServer(2);
		List<String> ips = Arrays.asList("127.0.0.1");
		// The return value of listen is used as the port, and both clients point at this same
		// single address.
		List<Integer> ports = Arrays.asList(hsm.listen(0));
		api = new UnionEsscAPI(ips, ports, 5, "APPTEST", "ATM", 5);
		// shortApi is built without the final argument; the calls made through it cover that
		// constructor.
		shortApi = new UnionEsscAPI(ips, ports, 5, "APPTEST", "ATM");
	}

	@AfterClass
	public static void stop() throws Exception {
		hsm.close();
	}

	static body ok(TUnionTransInfo t) {
		// Requires isSuccess 1; the failure message joins the log and the response remark, so a
		// broken call shows the reason returned.
		assertEquals(t.getLog() + t.getResponseRemark(), 1, t.getIsSuccess());
		return t.getReturnBody();
	}

	static void refused(TUnionTransInfo t) {
		assertEquals(0, t.getIsSuccess());
		// A negative result must carry exactly the server's refusal code; REFUSED is text, so it
		// is parsed before being compared with the int response code.
		assertEquals(Integer.parseInt(HsmServer.REFUSED), t.getResponseCode());
	}

	static String sm3(byte[] data) {
		SM3Digest d = new SM3Digest();
		d.update(data, 0, data.length);
		// SM3 output is 32 bytes, so the returned hex string has 64 characters.
		byte[] out = new byte[32];
		d.doFinal(out, 0);
		return UnionStr.bcdhex_to_aschex(out);
	}

	@Test
	public void deviceStatusAndRawCommand() {
		ok(shortApi.unionAPIServiceE100("127.0.0.1"));
		ok(shortApi.unionAPIServiceE901("127.0.0.1"));
		// The raw command reply is compared as exact text.
		assertEquals("12345678ND00", ok(api.unionAPIServiceE101("12345678NC", "11", 8)).getHsmCmdRes());
	}

	@Test
	public void random() {
		String r = ok(api.unionAPIServiceE162("R.1.zek", 8, "12345678")).getData();
		// Only the format is checked: exactly 16 uppercase hex digits.
		assertTrue(r, r.matches("[0-9A-F]{16}"));
	}

	@Test
	public void symmetricKeyManagement() {
		// Generates S.1.zek; the later steps compare its key value and check value with what
		// export and import report.
		body made = ok(api.unionAPIServiceE110("S.1.zek", "1", "DES", "ZEK", 128, 0, 1, 1, 1, 36500, 1, 20240101, "", "", 1, 1, 1, "S.0.zmk"));
		assertNotNull(made.getKeyValue2());
		// Export must return the same key value and check value that generation returned.
		body exported = ok(api.unionAPIServiceE113("S.1.zek", "4", ""));
		assertEquals(made.getKeyValue(), exported.getKeyValue());
		assertEquals(made.getCheckValue(), exported.getCheckValue());
		// Importing the generated key as S.2.zek and reading its check value back shows that the
		// import kept the key.
		ok(api.unionAPIServiceE112("S.2.zek", made.getKeyValue(), made.getCheckValue(), "4", "", 20240101));
		assertEquals(made.getCheckValue(), ok(api.unionAPIServiceE116("S.2.zek")).getCheckValue());
		body info = ok(api.unionAPIServiceE117("S.1.zek"));
		// E117 reports the algorithm and the key type given at generation.
		assertEquals("DES", info.getAlgorithmID());
		assertEquals("ZEK", info.getKeyType());
		// From here on, only success is checked.
		ok(api.unionAPIServiceE111("S.3.zak", 1, 1, 0, "S.0.zmk", 0, 128));
		ok(api.unionAPIServiceE115("S.3.zak", 2));
		ok(api.unionAPIServiceE114("S.3.zak", 1));
		ok(api.unionAPIServiceE118(1, "S.4.zpk", "DES", 128, "ZPK", "127.0.0.1", 2, "gfPrinf", 0, new String[0]));
		ok(api.unionAPIServiceE119("S.1.zek", 1));
		// Two components of 32 hex digits each are sent in one list.
		ok(api.unionAPIServiceEEW1(2, Arrays.asList("11111111111111112222222222222222", "33333333333333334444444444444444"), "S.5.zmk", "DES", "ZMK"));
	}

	@Test
	public void keyPairs() {
		body made = ok(api.unionAPIServiceE120("P.1.rsa", "1", "RSA", "1", 65537, 1024, 0, 0, "", "01", 0, 1, 1, 1, 1, 36500, 2, 20240101, "", ""));
		// 3081 is a DER SEQUENCE tag followed by a one-byte long-form length, which a 1024-bit RSA
		// public key needs.
		assertTrue(made.getPkValue().startsWith("3081"));
		assertEquals(made.getPkValue(), ok(api.unionAPIServiceE121("P.1.rsa", "2", 1, 0)).getPkValue());
		// Importing the public key under another name must give the same check value as the pair
		// it came from.
		ok(api.unionAPIServiceE122("P.2.pk", "2", made.getPkValue(), 20240101));
		assertEquals(ok(api.unionAPIServiceE126("P.1.rsa")).getCheckValue(), ok(api.unionAPIServiceE126("P.2.pk")).getCheckValue());
		assertEquals("RSA", ok(api.unionAPIServiceE127("P.1.rsa")).getAlgorithmID());
		ok(api.unionAPIServiceE124("P.1.rsa", 1));
		// The public key read after E124 must still equal the generated one.
		assertEquals(made.getPkValue(), ok(api.unionAPIServiceE123("P.1.rsa")).getPkValue());
		ok(api.unionAPIServiceE125("P.1.rsa", 1));
	}

	@Test
	public void pinBlocksTranslate() {
		// PIN 123456 is encrypted with the PAN under N.1.zpk; every later step in this test starts
		// from this block.
		String block = ok(api.unionAPIServiceE140("123456", "6225880112345678", 2, "1", "N.1.zpk")).getPinBlock();
		assertEquals("123456", ok(api.unionAPIServiceE141(block, "6225880112345678", 2, "1", "N.1.zpk")).getPlainPin());
		// The translation changes both the key and the PAN, so the result is opened with N.2.zpk
		// and the second PAN.
		String two = ok(api.unionAPIServiceE142(block, "N.1.zpk", "N.2.zpk", "6225880112345678", "6225880187654321", "01", "01", 0, "")).getPinBlock();
		assertEquals("123456", ok(api.unionAPIServiceE141(two, "6225880187654321", 2, "1", "N.2.zpk")).getPlainPin());
		// EEE1 keeps the PAN and changes only the key.
		String three = ok(api.unionAPIServiceEEE1(block, "N.1.zpk", "N.3.zpk", "6225880112345678", 1, 1)).getPinBlock();
		assertEquals("123456", ok(api.unionAPIServiceE141(three, "6225880112345678", 2, "1", "N.3.zpk")).getPlainPin());
		// These services are checked only for success.
		ok(api.unionAPIServiceE203(block, "6225880112345678", "6225880112345678", "N.1.zpk", "N.2.zpk"));
		ok(api.unionAPIServiceE205(block, "6225880112345678", "6225880112345678", "N.1.zpk", "N.2.zpk"));
		ok(api.unionAPIServiceEEE2(block, "N.1.zpk", "N.2.zpk", "6225880112345678", 1));
		ok(api.unionAPIServiceEEM9(block, "N.1.zpk", "N.2.zpk", "6225880112345678", 0));
		ok(api.unionAPIServiceEEO4("Y", "N.1.zpk", "N.2.zpk", block, "6225880112345678", "6225880112345678", "01", "01"));
		ok(api.unionAPIServiceEET1(block, "N.1.zpk", "N.2.zpk", "6225880112345678", "6225880112345678", "01", 0, ""));
		ok(api.unionAPIServiceEET2("fX>FeF^[`o`P", "N.1.zpk", "6225880112345678", "01"));
		ok(api.unionAPIServiceEET3(block, "N.1.zpk", "N.2.zpk", "6225880112345678", "6225880112345678"));
		ok(api.unionAPIServiceEEO2(0, "N.1.zpk", block, "01", "6225880112345678"));
		// EEV1 must return the SM3 of the PIN digits as bytes, hex-encoded the same way as the sm3
		// helper.
		assertEquals(sm3("123456".getBytes()), ok(shortApi.unionAPIServiceEEV1(block, "N.1.zpk", "6225880112345678", "0")).getPinOfSM3());
	}

	@Test
	public void pinOffsetsAndPvv() {
		// E130 makes a block for PIN 1234 under O.1.pvk, and E132 must recover 1234 from it as the
		// offset.
		String lmk = ok(api.unionAPIServiceE130(4, "6225880112345678", 2, "1234", "O.1.pvk")).getPinBlock();
		assertEquals("1234", ok(api.unionAPIServiceE132("O.1.pvk", lmk, 4, 1, "", "6225880112345678", 0, "")).getPinOffset());
		String block = ok(api.unionAPIServiceE140("5678", "6225880112345678", 2, "1", "O.1.zpk")).getPinBlock();
		// The PVV is computed from a ZPK block of PIN 5678 and then verified against that same
		// block.
		String pvv = ok(api.unionAPIServiceE131("O.1.pvk", 2, block, "O.1.zpk", "6225880112345678")).getPVV();
		ok(api.unionAPIServiceE143(block, "01", "6225880112345678", "O.1.zpk", 2, "O.1.pvk", "", 1, "", pvv, ""));
		// The same check under O.2.pvk must be refused, so verification depends on the PVK used.
		refused(api.unionAPIServiceE143(block, "01", "6225880112345678", "O.1.zpk", 2, "O.2.pvk", "", 1, "", pvv, ""));
		// Only the length of the new offset is checked; it matches the 4-digit PIN passed in.
		assertEquals(4, ok(api.unionAPIServiceE144("04", "1234", "O.1.pvk", "O.2.pvk", "6225880112345678", "6225880112345678", 0, "", 0, "")).getPinOffset().length());
		ok(shortApi.unionAPIServiceEEK5(block, "6225880112345678", "O.1.zpk", "O.1.pvk", 0, ""));
		ok(api.unionAPIServiceEEO1(0, "O.1.zpk", block, "01", "6225880112345678", "5678", "O.1.pvk", 0, ""));
		assertNotNull(ok(api.unionAPIServiceEEH2("O.1.zpk", "6225880112345678", block, "O.1.edk")).getPinOffset());
		ok(api.unionAPIServiceEEH5("O.1.zpk", "6225880112345678", block, 1));
	}

	@Test
	public void pinUnderPublicKeys() {
		String block = ok(api.unionAPIServiceE140("123456", "6225880112345678", 2, "1", "K.1.zpk")).getPinBlock();
		// The ZPK block is turned into a public-key form under K.1.sm2; byPk then feeds every
		// service below.
		String byPk = ok(shortApi.unionAPIServiceE146("K.1.zpk", "01", "6225880112345678", block, "K.1.sm2")).getPinByPK();
		String byZpk = ok(api.unionAPIServiceE201("K.1.sm2", "K.2.zpk", "6225880112345678", byPk, "01")).getPinByZPK();
		// Decrypting the ZPK result with the same PAN shows that the public-key form held PIN
		// 123456.
		assertEquals("123456", ok(api.unionAPIServiceE141(byZpk, "6225880112345678", 2, "1", "K.2.zpk")).getPlainPin());
		ok(api.unionAPIServiceE202("K.1.sm2", "K.2.zpk", "6225880112345678", byPk, "01"));
		body e204 = ok(api.unionAPIServiceE204("K.1.sm2", "K.2.zpk", "6225880112345678", byPk, 1));
		// Translating the same byPk into K.2.zpk again must give an identical block.
		assertEquals(byZpk, e204.getPinByZPK());
		// The reported PIN length is the text 6, matching the six digits.
		assertEquals("6", ok(api.unionAPIServiceE206("K.1.sm2", "1", "K.2.zpk", "6225880112345678", byPk)).getPinLen());
		ok(api.unionAPIServiceE207(1, "K.1.sm2", 1, "", byPk, "K.2.zpk", "6225880112345678"));
		ok(api.unionAPIServiceEEL1("K.1.sm2", byPk, "K.2.zpk", 1, "01", "6225880112345678"));
		assertEquals(byZpk, ok(api.unionAPIServiceEEI1("K.1.sm2", 0, "", 2, byPk, "K.2.zpk", "6225880112345678")).getPinByZPK());
		// The offset from EEH1 is fed straight into EEH4 with the same key names.
		String pinOffset = ok(api.unionAPIServiceEEH1(0, "", "K.1.sm2", "K.1.edk", byPk, "")).getPinOffset();
		ok(api.unionAPIServiceEEH4(0, "", "K.1.sm2", "K.1.edk", byPk, "", pinOffset));
		ok(api.unionAPIServiceEEH3("", 2, "K.2.zpk", 1, "K.1.sm2", "6225880112345678", byPk));
		ok(api.unionAPIServiceEEK4(2, "K.1.sm2", "K.2.zpk", 1, byPk, "1", "12345678", "6225880112345678"));
		// Source and target ZPK are both K.2.zpk, so the result must equal byZpk.
		assertEquals(byZpk, ok(api.unionAPIServiceEEI1AndE142("K.1.sm2", 0, "", byPk, "K.2.zpk", "K.2.zpk", "6225880112345678")).getPinBlock());
		// A key of 32 hex digits, encrypted under K.1.sm2, is the input for the three EER services
		// below.
		String keyByPk = ok(api.unionAPIServiceE172(1, "K.1.sm2", "", "", "", "0", "0123456789ABCDEFFEDCBA9876543210")).getCipherData();
		ok(api.unionAPIServiceEER2("K.1.sm2", keyByPk, "S", block, "00000000000000000000000012345678", "K.2.zpk", "6225880112345678", "01"));
		ok(api.unionAPIServiceEER1(keyByPk, "K.1.sm2", "K.2.zpk", block, "01", "01", "6225880112345678"));
		ok(api.unionAPIServiceEER3("K.1.sm2", 0, keyByPk, block, "1234567812345678", 1, 1));
	}

	@Test
	public void cardVerificationValues() {
		String cvv = ok(api.unionAPIServiceE133("C.1.cvk", "2512", "101", "6225880112345678")).getCVV();
		// A CVV must be exactly three decimal digits.
		assertTrue(cvv, cvv.matches("\\d{3}"));
		ok(api.unionAPIServiceE145(cvv, "2512", "101", "6225880112345678", "C.1.cvk"));
		// Changing the second argument from 2512 to 2601 must make verification fail.
		refused(api.unionAPIServiceE145(cvv, "2601", "101", "6225880112345678", "C.1.cvk"));
	}

	@Test
	public void macGenerateAndVerify() {
		String mac = ok(api.unionAPIServiceE150(1, "M.1.zak", "", 1, 1, 1, "A4567DEF222255AF")).getMac();
		ok(api.unionAPIServiceE151(1, "M.1.zak", "", 1, 1, 1, "A4567DEF222255AF", mac));
		// Changing the last hex digit of the data from F to E must make MAC verification fail.
		refused(api.unionAPIServiceE151(1, "M.1.zak", "", 1, 1, 1, "A4567DEF222255AE", mac));
		String sha1 = ok(api.unionAPIServiceE150_SHA1(1, "M.1.zak", "", 1, 1, 1, "hello")).getMac();
		ok(api.unionAPIServiceE151_SHA1(1, "M.1.zak", "", 1, 1, 1, "hello", sha1));
		// E152 moves the MAC to M.2.zak, where it is verified over the same data.
		String two = ok(api.unionAPIServiceE152(1, "M.1.zak", "", "M.2.zak", "", 1, 1, 1, "A4567DEF222255AF", mac)).getMac();
		ok(api.unionAPIServiceE151(1, "M.2.zak", "", 1, 1, 1, "A4567DEF222255AF", two));
		ok(api.unionAPIServiceEEO3(1, "0008", "12345678", "00000000"));
		ok(api.unionAPIServiceE801("M.1.zak", 1, 1, "1234567812345678", "0001", "A4567DEF222255AF", ""));
	}

	@Test
	public void encryptDecryptRoundTrip() {
		String plain = "0123456789ABCDEF0123456789ABCDEF";
		// The same 1334133413341334 value is passed to both encrypt and decrypt, and the round
		// trip must give back plain.
		String cipher = ok(api.unionAPIServiceE160(1, "D.1.zek", "", 1, "1", plain, "1334133413341334", 0)).getData();
		assertEquals(plain, ok(api.unionAPIServiceE161(1, "D.1.zek", "", 1, 0, cipher, "1334133413341334", 0)).getData());
		// E163 re-encrypts the ciphertext from D.1.zek to D.2.zek, which is checked by decrypting
		// under D.2.zek.
		String moved = ok(api.unionAPIServiceE163("D.1.zek", cipher, 1, "1334133413341334", "D.2.zek")).getCipherData();
		assertEquals(plain, ok(api.unionAPIServiceE161(1, "D.2.zek", "", 1, 0, moved, "1334133413341334", 0)).getData());
		assertNotNull(ok(api.unionAPIServiceEEI2(6, "123456")).getCipherData());
	}

	@Test
	public void digests() throws Exception {
		String data = "313130313233343536";
		// The 18 hex digits become 9 raw bytes, and those bytes are what the local digests hash.
		byte[] bytes = UnionStr.aschex_to_bcdhex(data);
		// The third argument picks the algorithm: 1 is compared with SHA-1, 2 with SM3 and 3 with
		// SHA-256.
		assertEquals(UnionStr.bcdhex_to_aschex(MessageDigest.getInstance("SHA-1").digest(bytes)),
				ok(api.unionAPIServiceE180(data, 2, 1)).getDigest());
		assertEquals(sm3(bytes), ok(api.unionAPIServiceE180(data, 2, 2)).getDigest());
		assertEquals(UnionStr.bcdhex_to_aschex(MessageDigest.getInstance("SHA-256").digest(bytes)),
				ok(api.unionAPIServiceE180(data, 2, 3)).getDigest());
		// the composite decrypts the password (SM2, C1C3C2 turned into C1C2C3) and digests it like E180_pzhsh
		String c = ok(api.unionAPIServiceE172(1, "G.1.sm2", "", "", "", "0", UnionStr.bcdhex_to_aschex("pwd".getBytes()))).getCipherData();
		// The hex slicing takes 128 digits for C1 and 64 for C3. For the 3-byte password, c is 99
		// bytes or 198 digits, so the result joins [0,128), [134,198) and [128,134).
		String c1c3c2 = c.substring(0, 128) + c.substring(c.length() - 64) + c.substring(128, c.length() - 64);
		// The length argument is the ciphertext size in bytes, half its hex length.
		String digest = ok(api.unionAPIServiceE173AndE180("G.1.sm2", String.valueOf(c.length() / 2), 0, "SM2", "0", c1c3c2, "user", 0)).getDigest();
		// The digest from the composite must match E180_pzhsh over the same user and plain
		// password.
		assertEquals(ok(shortApi.unionAPIServiceE180_pzhsh("user", "pwd", 1, 2, 0)).getDigest(), digest);
	}

	@Test
	public void asymmetricSignEncryptDecrypt() {
		String sign = ok(api.unionAPIServiceE170("A.1.rsa", 0, "02", "", "3132333435363738")).getSign();
		// The signature is verified by key name with first argument 1, and below with first
		// argument 2 using the exported public key and RSA.
		ok(api.unionAPIServiceE171(1, "A.1.rsa", "", "", "0", "02", "", "3132333435363738", sign));
		String pk = ok(api.unionAPIServiceE121("A.1.rsa", "2", 1, 0)).getPkValue();
		ok(api.unionAPIServiceE171(2, "", pk, "RSA", "0", "02", "", "3132333435363738", sign));
		// Changing the last data byte from 38 to 39 must be refused.
		refused(api.unionAPIServiceE171(1, "A.1.rsa", "", "", "0", "02", "", "3132333435363739", sign));
		// The same encrypt and decrypt round trip runs for an RSA key name and an SM2 key name;
		// the decrypt length is given in bytes.
		for (String key : new String[] {"A.1.rsa", "A.2.sm2"}) {
			String c = ok(api.unionAPIServiceE172(1, key, "", "", "65537", "0", "12345678")).getCipherData();
			assertEquals("12345678", ok(api.unionAPIServiceE173(key, String.valueOf(c.length() / 2), 0, "", "0", c)).getPlainData());
		}
	}

	@Test
	public void emv() {
		String arqc = ok(api.unionAPIServiceE304("V.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000")).getMac();
		ok(api.unionAPIServiceE301("V.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000", arqc, 0));
		// Only the fourth argument changes, from 01E0 to 01E1, and verification of the same value
		// must be refused.
		refused(api.unionAPIServiceE301("V.1.mk-ac", "1", "3400100000115800", "01E1", "0000000001000000", arqc, 0));
		// The returned value must be 16 hex characters.
		assertEquals(16, ok(api.unionAPIServiceE302("V.1.mk-ac", "1", "3400100000115800", "01E0", 1, "0000000001000000", arqc, 0, "3030")).getArpc().length());
		assertNotNull(ok(api.unionAPIServiceE303("V.1.mk-ac", "1", "3400100000115800", "01E0", 0, "", "12345678")).getCiperData());
		ok(api.unionAPIServiceEEK2("V.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000", arqc));
		assertNotNull(ok(api.unionAPIServiceEEK3("V.1.mk-ac", "1", "3400100000115800", "01E0", "0000000001000000", arqc, "3030")).getArpc());
		String pk = ok(api.unionAPIServiceE121("V.1.rsa", "2", 1, 0)).getPkValue();
		// This call goes through shortApi, with null as its third argument and the public key of
		// V.1.rsa.
		assertNotNull(ok(shortApi.unionAPIServiceEEK1(1, 0, null, "V.1.mk-ac", "1111111111111111", pk)).getKeyByPk());
	}

	@Test
	public void pfxAndEnvelopes() {
		// Both the signature and the envelope are checked by a round trip under the same F.1.pfx
		// name.
		String sign = ok(api.unionAPIServiceE501("F.1.pfx", "3132333435363738")).getSign();
		ok(api.unionAPIServiceE502("F.1.pfx", sign, "3132333435363738"));
		String env = ok(api.unionAPIServiceE503("F.1.pfx", "3132333435363738")).getPkcs7Env();
		assertEquals("3132333435363738", ok(api.unionAPIServiceE504("F.1.pfx", env)).getData());
	}

	@Test
	public void softCertificates() {
		// All the soft-certificate services run through shortApi; the sign data from E902 yields
		// the certificate that the later checks compare against.
		String signData = ok(shortApi.unionAPIServiceE902("3132", "app1", "1", "")).getSignData();
		String cert = ok(shortApi.unionAPIServiceE903("3132", "app1", "", "1", signData, "", "1")).getCertData();
		// Sign data from E904 must produce the same certificate through E905.
		assertEquals(cert, ok(shortApi.unionAPIServiceE905("3132", ok(shortApi.unionAPIServiceE904("3132", "app1", "1", "")).getSignData(), "", "1")).getCertData());
		String env = ok(shortApi.unionAPIServiceE906("3132", "app1", "1", "")).getSignData();
		assertEquals("3132", ok(shortApi.unionAPIServiceE907(env, "", "1")).getCertData());
		// The app1 envelope is re-enveloped for app2 and then opened under app2, which must give
		// back 3132.
		String env2 = ok(shortApi.unionAPIServiceE908(env, "app2", "")).getPkcs7Env();
		assertEquals("3132", ok(shortApi.unionAPIServiceE909(env2, "app2")).getOrgData());
		assertEquals(cert, ok(shortApi.unionAPIServiceE913("app1", "", "1")).getCertData());
		assertEquals("1", ok(shortApi.unionAPIServiceE914("app1", "")).getVerifyFlag());
		assertEquals("1", ok(shortApi.unionAPIServiceE916("", cert)).getVerifyFlag());
		assertEquals("0", ok(shortApi.unionAPIServiceE915("app1", cert)).getCRLFlag());
		assertNotNull(ok(shortApi.unionAPIServiceE912("app1")).getCertData());
		assertEquals("1", ok(shortApi.unionAPIServiceE910("app3", cert)).getCertExist());
		assertEquals("1", ok(shortApi.unionAPIServiceE911("app3")).getCertExist());
	}

	@Test
	public void keyExchange() {
		// For E601 and E602, only the presence of a MAC and of returned data is checked.
		body e601 = ok(api.unionAPIServiceE601(1, 0, "X.1.mk", "1111111111111111", 0, "X.1.zmk", "2222222222222222", "0", "", "",
				"", "", "0000000000000000", "", "", "1", "1"));
		assertNotNull(e601.getMac());
		body e602 = ok(api.unionAPIServiceE602("", "X.1.mk", "1111111111111111", 1, 1, "", 1, "", 1, "", "3132333435363738"));
		assertNotNull(e602.getData());
		String block = ok(api.unionAPIServiceE140("1234", "6225880112345678", 2, "1", "X.1.zpk")).getPinBlock();
		// PIN 1234 is moved from X.1.zpk to X.2.zpk and then opened under X.2.zpk with the same
		// PAN.
		String out = ok(api.unionAPIServiceE603(0, "", 1, "", "X.1.zpk", "0", "", 0, "", 1, "", "X.2.zpk", "0", "",
				"6225880112345678", "6225880112345678", "16", "16", "6225880112345678", block)).getDesPINBlock();
		assertEquals("1234", ok(api.unionAPIServiceE141(out, "6225880112345678", 2, "1", "X.2.zpk")).getPlainPin());
	}

}

/*
 * Starts one HsmServer, writes a serverList.conf that names it as the only server of a CSSP group,
 * points Loader at that file through a system property, and shares one UnionCSSP across the tests.
 * Each test chains calls, so that a value one reply returns (public key, signature, check value,
 * PIN block, MAC, cipher text, token) becomes the input of the next call. Tests then change one
 * argument to show the server refuses the call. The ok helpers assert a zero response code and
 * hand the reply back, so a call is checked and read in one expression. The other clients are
 * built inside their tests, after setUp has set the property.
 */
package com.dalrevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalrevex.api.UnionCSSP.Recv;
import com.dalrevex.config.Loader;
import com.dalrevex.custom.Message;
import com.dalrevex.custom.UnionIBRC;
import com.dalrevex.error.UnionError;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.HsmServer;

/**
 * The 007 service clients, one job group each, against the HSM stand-in through 005's config file
 * and pooled connections.
 */
public class ServiceClientsTest {
	static final String ACC = "6225121251220000";
	/**
	 * HsmServer.REFUSED is a String, so it is parsed once here to compare with the int and Integer
	 * response codes that the replies carry.
	 */
	static final int REFUSED = Integer.parseInt(HsmServer.REFUSED);
	static HsmServer hsm;
	static File dir;
	static UnionCSSP cssp;

	@BeforeClass
	public static void setUp() throws Exception {
		// The server is started before the config file is written, because the file needs the port
		// that listen returns.
		hsm = new HsmServer(2);
		dir = Files.createTempDirectory("cssp").toFile();
		File conf = new File(dir, "serverList.conf");
		// The file names a single server at loopback, on the port that hsm.listen(0) returned.
		Files.write(conf.toPath(), ("[CSSP][TE][TE][2][5000][30][1][4]\n{CSSP}\n[127.0.0.1][" + hsm.listen(0) + "]\n").getBytes("UTF-8"));
		// The property is set before the UnionCSSP on the next line and before any client built in
		// a test, so all of them are constructed while it names this file.
		System.setProperty(Loader.PROPERTY_NAME, conf.getPath());
		cssp = new UnionCSSP();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		hsm.close();
	}

	/**
	 * The code is passed separately, so this one helper also serves the UnionKMS reply type, which
	 * is not UnionCSSP.Recv; it asserts zero and returns the reply unchanged for chaining.
	 */
	static <T> T ok(T recv, Integer code) {
		assertEquals(Integer.valueOf(0), code);
		return recv;
	}

	/**
	 * Overload for UnionCSSP replies that reads the response code itself.
	 */
	static Recv ok(Recv recv) {
		return ok(recv, recv.getResponseCode());
	}

	@Test
	public void keyLifecycleThroughTheAgentCalls() {
		// The center public key and the device signature fetched here are fed into UnionGenAgent
		// and UnionGetBySm2 below.
		String pk = ok(cssp.UnionGetCenterPK("T.device.sm2")).getPkValue();
		String sign = ok(cssp.servE170("0", "1", "T.device.sm2", "", "0", "1", "", "3132333435363738", "1")).getSign();
		ok(cssp.UnionGenAgent("T.agent.sm2", "T.agent.zmk", "T.agent.zek", "T.agent.zek2", pk));
		String zmkCheck = ok(cssp.servE113("T.agent.zmk", "1", "0", "")).getCheckValue();

		Recv got = ok(cssp.UnionGetBySm2("T.agent.zmk", zmkCheck, "T.agent.sm2", "T.center.sm2", 1, "", sign, "3132333435363738"));
		assertFalse(got.getKeyValue().isEmpty());
		assertFalse(got.getSign().isEmpty());
		// An all-zero check value for the ZMK is answered with the WRONG_PARAM_VALUE code, not
		// with a refusal.
		assertEquals(Integer.parseInt(UnionError.WRONG_PARAM_VALUE.getCode()), cssp.UnionGetBySm2("T.agent.zmk", "0000000000000000", "T.agent.sm2", "T.center.sm2", 1, "", sign,
				"3132333435363738").getResponseCode().intValue());
		// Only the last byte of the signed data differs from what servE170 signed, so the
		// signature check fails and the call is refused.
		assertEquals(REFUSED, cssp.UnionGetBySm2("T.agent.zmk", zmkCheck, "T.agent.sm2", "T.center.sm2", 1, "", sign,
				"3132333435363739").getResponseCode().intValue());
		assertFalse(ok(cssp.UnionGetZEKByZMK("T.agent.zek", "T.agent.zmk")).getKeyValue2().isEmpty());

		ok(cssp.UnionDelAgent("T.agent.sm2", "T.agent.zmk", "T.agent.zek", "T.agent.zek2"));
		// Deleting the same agent keys a second time is refused, because the first delete already
		// removed them.
		assertEquals(REFUSED, cssp.UnionDelAgent("T.agent.sm2", "T.agent.zmk", "T.agent.zek", "T.agent.zek2").getResponseCode().intValue());
	}

	@Test
	public void pinPvvAndCvv() {
		// The PIN block from servE140 is reused for decryption, PVV generation and PVV
		// verification, so all three work on the same ZPK and account.
		String block = ok(cssp.servE140("123456", "1", ACC, "2", "01", "T.pin.zpk")).getPinBlock();
		assertEquals("123456", ok(cssp.servE141(block, ACC, "2", "01", "T.pin.zpk")).getPlainPin());
		String pvv = ok(cssp.servE131("T.pin.pvk", "1", block, "T.pin.zpk", ACC)).getPVV();
		ok(cssp.servE143(block, "01", "T.pin.zpk", ACC, "2", "T.pin.pvk", "", "", "", pvv, ""));
		// The same PIN block checked against PVV "0000" is refused.
		assertEquals(REFUSED, cssp.servE143(block, "01", "T.pin.zpk", ACC, "2", "T.pin.pvk", "", "", "", "0000", "").getResponseCode().intValue());

		String cvv = ok(cssp.servE133("T.pin.cvk", 0, "2512", "101", ACC)).getCVV();
		ok(cssp.servE145(cvv, "2512", "101", ACC, "T.pin.cvk"));
		// Changing the third argument from "2512" to "2601" alone makes the CVV from servE133 fail
		// verification.
		assertEquals(REFUSED, cssp.servE145(cvv, "2601", "101", ACC, "T.pin.cvk").getResponseCode().intValue());
	}

	@Test
	public void macGenerateAndVerify() {
		byte[] data = "0123456789ABCDEF0123".getBytes();
		String mac = ok(cssp.servE150("", "1", "T.mac.zak", "", "1", "1", "1", data)).getMac();
		ok(cssp.servE151("", "1", "T.mac.zak", "", "1", "1", "1", data, mac));
	}

	@Test
	public void nonSuccessReplyReachesRecv() {
		// A verification that fails comes back as a reply whose code and remark carry the server's
		// refusal. It is not thrown as an exception, so the test reads both values from the reply.
		Recv refused = cssp.servE151("", "1", "T.mac.zak", "", "1", "1", "1", "0123456789ABCDEF".getBytes(), "0000000000000000");
		assertEquals(Integer.valueOf(REFUSED), refused.getResponseCode());
		assertEquals("E151 refused: MAC verify failed", refused.getResponseRemark());
	}

	@Test
	public void dataAndFilesEncryptAndDecrypt() throws Exception {
		byte[] cipher = ok(cssp.UnionEncryptData("T.data.zek", 0, "", "0123456789ABCDEF")).getData();
		// The cipher bytes are turned into a String and passed back, so encryptData's output must
		// survive that conversion for the round trip to match.
		assertEquals("0123456789ABCDEF", new String(ok(cssp.UnionDecryptData("T.data.zek", 0, "", new String(cipher))).getData()));

		File plain = new File(dir, "plain.txt"), encrypted = new File(dir, "cipher.txt"), back = new File(dir, "back.txt");
		Files.write(plain.toPath(), "file text 123".getBytes());
		Recv key = ok(cssp.servEA13(1, "", "S", "4002215874"));
		ok(cssp.unionEncryptFile(plain.getPath(), encrypted.getPath(), key.getKeyValue(), "S"));
		ok(cssp.unionDecryptFile(back.getPath(), encrypted.getPath(), key.getKeyValue(), "S"));
		assertEquals("file text 123", new String(Files.readAllBytes(back.toPath())));
		// The decrypted file is deleted first, so the comparison that follows can only pass if the
		// key-by-PK decryption wrote the file again.
		back.delete();
		ok(cssp.unionDecryptFileWithKeyByPK(back.getPath(), encrypted.getPath(), "4002215874", key.getKeyByPK(), 1));
		assertEquals("file text 123", new String(Files.readAllBytes(back.toPath())));
	}

	@Test
	public void emvArqcArpcAndScripts() {
		String arqcData = "00000001200000000000000007020000008000070207110900D0E3BF33";
		String arqc = ok(cssp.servE304("T.emv.mdk-ac", "00", ACC, "0005", arqcData)).getMac();
		ok(cssp.servE301("T.emv.mdk-ac", "00", ACC, "0005", arqcData, arqc, "0"));
		// Only the fourth argument changes ("0005" to "0006"), and the ARQC computed earlier no
		// longer verifies.
		assertEquals(REFUSED, cssp.servE301("T.emv.mdk-ac", "00", ACC, "0006", arqcData, arqc, "0").getResponseCode().intValue());
		assertEquals(16, ok(cssp.servE302("T.emv.mdk-ac", "00", ACC, "0005", "1", arqcData, arqc, "0", "3030")).getArpc().length());
		assertEquals(32, ok(cssp.servE303("T.emv.mdk-smc", "00", ACC, "0005", "0", "", "B91052BA91452A757598A8EF7A7051C1")).getCiperData().length());
	}

	@Test
	public void certificatesSignaturesAndEnvelopes() {
		String sign = ok(cssp.servE401("01010000", "123456", "01", "abcd", "1")).getSign();
		ok(cssp.servE402("01010000", "0", "123456", "01", "abcd", sign));
		assertEquals(REFUSED, cssp.servE402("01010000", "0", "123456", "01", "abce", sign).getResponseCode().intValue());

		String sm2 = ok(cssp.servEA30("T.cert.sm2", "1234567812345678", "PC91c2VySUQ+")).getSign();
		ok(cssp.servEA31("T.cert.sm2", "1234567812345678", "PC91c2VySUQ+", sm2));
		String pfxSign = ok(cssp.servE501("T.cert.id", "313233")).getMac();
		ok(cssp.servE502("T.cert.id", pfxSign, "313233"));
		assertEquals(REFUSED, cssp.servE502("T.cert.id", pfxSign, "313234").getResponseCode().intValue());
		// servE503's output, fed to servE504, gives back the original "313233".
		assertEquals("313233", ok(cssp.servE504("T.cert.id", ok(cssp.servE503("T.cert.id", "313233")).getMac())).getMac());
		Recv envelope = ok(cssp.servEA32("T.cert.pfx", "敏感信息"));
		// The envelope round trip uses non-ASCII text, so it also checks that the text keeps its
		// characters through servEA32 and servEA33.
		assertEquals("敏感信息", ok(cssp.servEA33("T.cert.pfx", envelope.getEncKey(), envelope.getEncInfo())).getSensInfo());

		String bankSign = ok(cssp.servEAD1("C888888", "01", "0", "MIICUAYK".getBytes(), "3")).getSign();
		ok(cssp.servEAD2("0", "MIICUAYK".getBytes(), "3", bankSign));
	}

	@Test
	public void hsmPassthroughAndStatus() {
		ok(cssp.servE100("0", "127.0.0.1"));
		// The raw command "NC" is passed through to the server, and the test expects the reply
		// code "ND00".
		assertEquals("ND00", ok(cssp.servE101("NC", "11", "0")).getHsmCmdRes());
	}

	@Test
	public void icCardKeysAndSecurityFile() {
		UnionKMS kms = new UnionKMS();
		// The check value that CSSP's servE113 reports must match the one in servK014's export of
		// the same key. UnionKMS.Recv is its own type, so the generic ok is given the code
		// explicitly.
		String check = ok(cssp.servE113("T.kms.mk-ac", "1", "0", "")).getCheckValue();
		UnionKMS.Recv exported = kms.servK014("", "T.kms.mk-ac", "", "T.kms.zmk", "");
		assertEquals(check, ok(exported, exported.getResponseCode()).getCheckValue());
		UnionKMS.Recv imported = kms.servK025("", "T.kms.new", ok(cssp.servE113("T.kms.mk-ac", "1", "0", "")).getKeyValue(), check);
		ok(imported, imported.getResponseCode());
		UnionKMS.Recv version = kms.servK015("", "T.kms.new");
		// After the import, the test expects the key to report version "2".
		assertEquals("2", ok(version, version.getResponseCode()).getKeyVersion());

		UnionKMS.Recv file = kms.servK999("01", "T.kms.kek", "0", "622101", 1408, "", "", "", "", "000101", "", 1, "5F2403",
				"0725", "6223", "", "", "", "", "", "", "");
		assertFalse(ok(file, file.getResponseCode()).getSecurityFileData().isEmpty());
	}

	@Test
	public void ikmsThroughUnionIBRC() {
		UnionIBRC ibrc = new UnionIBRC();
		Message plain = new Message();
		plain.setMsg("0123456789ABCDEF0123456789ABCDEF");
		// No derivation data is given (null and 0), and encryption must change the message while
		// decryption restores it exactly.
		Message cipher = ibrc.IBRC_encrypt("T.ikms.mk", "1122334455667788", null, 0, plain);
		assertNotEquals(plain.getMsg(), cipher.getMsg());
		assertEquals(plain.getMsg(), ibrc.IBRC_decrypt("T.ikms.mk", "1122334455667788", null, 0, cipher).getMsg());
		assertEquals(16, ibrc.IBRC_mac("T.ikms.mk", "1122334455667788", null, 0, plain).length());
		// derivation data may be left out
		assertFalse(ibrc.IBRC_getKey("T.ikms.mk", null, "ZEK").getK_value().isEmpty());
	}

	@Test
	public void otpUserPasswordAndToken() {
		UnionOTPS otps = new UnionOTPS();
		String password = otps.servD401("T.user", "10", "", "").getPlainPassword();
		assertEquals(Integer.valueOf(0), otps.servD40F("T.user", password).getResponseCode());
		String token = otps.servD406("T.user", password, "", "").getToken();
		assertEquals(Integer.valueOf(0), otps.servD407("T.user", token).getResponseCode());
		assertEquals(Integer.valueOf(0), otps.servD408("T.user").getResponseCode());
		// After servD408, the token that servD407 accepted before is refused.
		assertEquals(Integer.valueOf(REFUSED), otps.servD407("T.user", token).getResponseCode());
		assertTrue(otps.servD410().getAllUserID().contains("T.user"));
	}

	@Test
	public void terminalDevicesAndKeys() {
		UnionTKMS tkms = new UnionTKMS();
		assertEquals(Integer.valueOf(0), tkms.servT007("T.factory", "T.device", "org", "org name", "1", "").getResponseCode());
		assertEquals(8, tkms.servT008("T.factory", "T.device", "org", "org name", "SN1", "", "", "65537").getAuthCode().length());
		assertEquals(Integer.valueOf(0), tkms.servT009("T.factory", "T.device").getResponseCode());
		// servT009 succeeds once for the device and is refused when repeated.
		assertEquals(Integer.valueOf(REFUSED), tkms.servT009("T.factory", "T.device").getResponseCode());
		UnionTKMS.Recv keys = tkms.servT003("T.maker", "POS", "zak");
		assertEquals("T.maker.zmk", keys.getZMKName());
		// The key that servT003 created is looked up through UnionCSSP, and the check values must
		// agree, so both clients see the same key store.
		assertEquals(keys.getCheckValue(), ok(cssp.servE113(keys.getKeyName(), "1", "0", "")).getCheckValue());
	}

	@Test
	public void uasKeysSignaturesCipherAndHash() {
		UnionUAS uas = new UnionUAS();
		UnionUAS.Recv pair = uas.servUA60("SM2", 256, "");
		byte[] data = "8CE859C947C739B5".getBytes();
		String sign = uas.servUA62("SM2", 1, "", pair.getPrivateKey(), data, "").getSign();
		// servUA62 signs in mode 1 with the private key. It verifies in mode 2 with the public key
		// and the signature from the first call.
		assertEquals(Integer.valueOf(0), uas.servUA62("SM2", 2, "", pair.getPublicKey(), data, sign).getResponseCode());

		String cipher = uas.servUA61("SM4", 1, "0123456789ABCDEF0123456789ABCDEF", "31313131313131313131313131313131".getBytes(), "ECB", "")
				.getOutputData();
		// The SM4 cipher output string is passed back as bytes, and decryption in mode 2 must give
		// the original 32 characters.
		assertEquals("31313131313131313131313131313131",
				uas.servUA61("SM4", 2, "0123456789ABCDEF0123456789ABCDEF", cipher.getBytes(), "ECB", "").getOutputData());
		assertEquals("A665A45920422F9D417E4867EFDC4FB8A04A1F3FFF1FA07E998E86F7F7A27AE3", uas.servUA63("SHA256", "313233".getBytes()).getHash());
	}
}

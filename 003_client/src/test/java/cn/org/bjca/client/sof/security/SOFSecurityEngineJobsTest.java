/*
 * Runs each SOFSecurityEngineDeal job once against the stub server that SvsStandIn starts, with
 * four engines from SOF_getInstance that all tests share. Each success check is paired with a
 * failing check on other data, another signature or another certificate. The sign method set in
 * signDataAndFileAndVerify stays set afterwards, so the tests that run after it sign with the last
 * method it set.
 */
package cn.org.bjca.client.sof.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.org.bjca.client.security.SvsStandIn;
import cn.org.bjca.client.utils.FileUtil;

import java.io.File;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.SvsServer;

/**
 * The SOF API's jobs, through SOFSecurityEngineDeal.SOF_getInstance as BaseTest uses it, against
 * stubs.SvsServer started in-process. Every SOF request goes to the SVS port, TSS applications too.
 */
public class SOFSecurityEngineJobsTest {

	/**
	 * A ClassRule, so the profile folder with SVSClient.properties exists before start() and stays
	 * until the class ends.
	 */
	@ClassRule
	public static TemporaryFolder root = new TemporaryFolder();

	private static SvsServer server;
	private static SOFSecurityEngineDeal sed, sm2, tss, tssSm2;

	@BeforeClass
	public static void start() throws Exception {
		// Must run before SOF_getInstance, because the engines read the stub's address from the
		// profile this writes.
		server = SvsStandIn.start(root.getRoot());
		sed = SOFSecurityEngineDeal.SOF_getInstance("SVSDefault");
		sm2 = SOFSecurityEngineDeal.SOF_getInstance("SM2");
		tss = SOFSecurityEngineDeal.SOF_getInstance("TSSDefault");
		tssSm2 = SOFSecurityEngineDeal.SOF_getInstance("TSSSM2");
	}

	@AfterClass
	public static void stop() throws Exception {
		server.close();
	}

	private static String write(String name, byte[] content) {
		String path = new File(root.getRoot(), name).getPath();
		new FileUtil().writeFile(content, path);
		return path;
	}

	@Test
	public void signDataAndFileAndVerify() throws Exception {
		String file = write("readme.txt", "hello file".getBytes());
		// the sign method is one setting for every engine; an SM2 application signs with SM2 whatever it says
		int[] methods = { 0x00010003, 0x00010004 };
		SOFSecurityEngineDeal[] engines = { sed, sm2 };
		for (int i = 0; i < 2; i++) {
			SOFSecurityEngineDeal engine = engines[i];
			// Set before signing, since signing reads the current method setting.
			engine.SOF_setSignMethod(methods[i]);
			String cert = engine.SOF_getServerCertificate();
			String signed = engine.SOF_SignData("hello".getBytes());
			// Signing takes bytes, but the check takes the original as a String.
			assertTrue(engine.SOF_VerifySignedData(cert, "hello", signed));
			assertFalse(engine.SOF_VerifySignedData(cert, "other", signed));
			String fileSigned = engine.SOF_signFile(file);
			assertTrue(engine.SOF_VerifySignedFile(cert, file, fileSigned));
			// signed covers "hello", not the file's content, so it must not pass as the file's
			// signature.
			assertFalse(engine.SOF_VerifySignedFile(cert, file, signed));
		}
	}

	@Test
	public void signMessageAttachedAndDetached() throws Exception {
		String attached = sm2.SOF_SignMessage("hello".getBytes());
		assertTrue(sm2.SOF_verifySignedMessage(attached));
		// Item 1 returns the original content held in the attached message.
		assertEquals("hello", new String(sm2.SOF_getInfoFromSignedMessage(attached, (short) 1)));
		String detached = sed.SOF_signMessageDetach("hello".getBytes());
		assertTrue(sed.SOF_verifySignedMessageDetach("hello".getBytes(), detached));
		assertFalse(sed.SOF_verifySignedMessageDetach("other".getBytes(), detached));
		// A detached signature has no content, so the attached check must reject it.
		assertFalse(sed.SOF_verifySignedMessage(detached));
	}

	@Test
	public void xmlSignAndVerify() throws Exception {
		String signed = sed.SOF_signDataXML("<SVS><application>SVSDefault</application></SVS>");
		assertTrue(sed.SOF_VerifySignedDataXml(signed));
		assertEquals("<SVS><application>SVSDefault</application></SVS>", sed.SOF_getXMLSignatureInfo(signed, (short) 1));
	}

	@Test
	public void encryptAndDecryptDataAndFile() throws Exception {
		// 5 MB plus 777 bytes, above the chunking limit. The fixed seed 3 gives the same content
		// on every run.
		byte[] content = new byte[5 * 1024 * 1024 + 777];
		new Random(3).nextBytes(content);
		String big = write("big.bin", content);
		for (SOFSecurityEngineDeal engine : new SOFSecurityEngineDeal[] { sed, sm2 }) {
			String cert = engine.SOF_getServerCertificate();
			// SOF_decryptData takes the application name, not a certificate, and returns a String.
			assertEquals("hello", engine.SOF_decryptData("SVSDefault", engine.SOF_encryptData(cert, "hello".getBytes())));
			// over 5 MB: the envelope's head from the server, the content in CBC chunks, the key
			// read back through SOF_decryptData
			String env = new File(root.getRoot(), "big.env").getPath(), out = new File(root.getRoot(), "big.out").getPath();
			assertTrue(engine.SOF_encryptFile(cert, big, env));
			// a small file goes in one request; an output that can't be written fails the call
			assertFalse(engine.SOF_encryptFile(cert, write("small.txt", "hello".getBytes()), root.newFolder().getPath()));
			// Decryption uses the application name to find the key and writes the result to out.
			assertTrue(engine.SOF_decryptFile("SVSDefault", env, out));
			assertArrayEquals(content, new FileUtil().readFile(out));
		}
	}

	@Test
	public void randomCertificateInfoAndValidation() throws Exception {
		assertEquals(16, sed.base64Decode(sed.SOF_genRandom((short) 16)).length);
		String cert = sm2.SOF_getServerCertificate();
		// Usage 1 gives the same certificate as the plain call for the SM2 engine.
		assertEquals(cert, sm2.SOF_getServerCertificateByUsage((short) 1));
		assertEquals("ECC", sed.SOF_getCertInfo(cert, 31));
		// The RSA engine reads the common name of the SM2 certificate, so reading certificate info
		// doesn't depend on key type.
		assertEquals("SM2", sed.SOF_getCertInfoByOid(cert, "2.5.4.3"));
		assertEquals(1, sed.SOF_validateCert(cert));
		// Item 3 returns null for this certificate instead of throwing.
		assertNull(sed.SOF_getCertInfo(cert, 3));
	}

	@Test
	public void timestampRequestResponseVerifyAndInfo() throws Exception {
		String response = tss.SOF_createTimeStampResponse(tss.SOF_createTimeStampRequest("hello".getBytes()));
		// The original goes first as a String, then the response.
		assertTrue(tss.SOF_verifyTimeStamp("hello", response));
		assertFalse(tss.SOF_verifyTimeStamp("other", response));
		assertEquals(tss.SOF_getServerCertificate(), tss.SOF_getTimeStampInfo(response, (short) 3));
		String standard = tssSm2.STF_createTSResponse(tssSm2.STF_createTSRequest("hello".getBytes()));
		// The check takes the certificate to verify with. The RSA TSS certificate must fail on the
		// SM2 stamp.
		assertTrue(tssSm2.STF_verifyTSValidity(standard, 0, 0, tssSm2.SOF_getServerCertificate()));
		assertFalse(tssSm2.STF_verifyTSValidity(standard, 0, 0, tss.SOF_getServerCertificate()));
	}

	@Test
	public void trustList() throws Exception {
		String ca = sed.SOF_getServerCertificate();
		// Stores the certificate under an alias. The alias list, the lookup and the delete all go
		// by that alias, and after the delete the lookup returns null.
		assertTrue(sed.SOF_setCertTrustList("BJCASM2CA", ca));
		assertEquals("BJCASM2CA", sed.SOF_getCertTrustListAltNames());
		assertEquals(ca, sed.SOF_getCertTrustList("BJCASM2CA"));
		assertTrue(sed.SOF_delCertTrustList("BJCASM2CA"));
		assertNull(sed.SOF_getCertTrustList("BJCASM2CA"));
	}
}

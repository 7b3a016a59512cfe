/*
 * Runs each job of SecurityEngineDeal once against a stub server started in the same JVM, using
 * four engines that start() builds from the profile SvsStandIn writes. The server, the engines and
 * the temporary folder are static, so every test shares them. A test that changes shared state,
 * such as the address list in deadServerIsLeftForTheNextOne or the certificate store, affects
 * whichever tests JUnit runs after it. Most tests repeat the same steps for the RSA and SM2
 * engines and pair each success check with a failing check on changed data or a changed signature.
 */
package cn.org.bjca.client.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.org.bjca.client.config.PropertiesConfigForSVS;
import cn.org.bjca.client.entity.P10Info;
import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.framework.SVSAddress;
import cn.org.bjca.client.utils.FileUtil;
import cn.org.bjca.client.valuebean.BJCA_Type;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.SvsServer;

/**
 * The main API's jobs, through SecurityEngineDeal.getInstance as the suites use it, against
 * stubs.SvsServer started in-process: RSA ("SVSDefault", "TSSDefault") and SM2 ("SM2", "TSSSM2").
 */
public class SecurityEngineJobsTest {

	/**
	 * A ClassRule, so the folder exists before start() runs and is kept until stop(). It holds
	 * SVSClient.properties and every file the tests write.
	 */
	@ClassRule
	public static TemporaryFolder root = new TemporaryFolder();

	/**
	 * Mixes ASCII with two non-ASCII characters encoded as UTF-8, so each round trip also checks
	 * that multibyte bytes come back unchanged.
	 */
	private static final byte[] DATA = "123abcABC\u6d4b\u8bd5".getBytes(StandardCharsets.UTF_8);
	private static SvsServer server;
	/**
	 * rsa and sm2 sign; tss and tssSm2 handle the timestamp jobs. getInstance hands back a cached
	 * instance for an application name, as the first test checks for SVSDefault with assertSame.
	 */
	private static SecurityEngineDeal rsa, sm2, tss, tssSm2;
	/** Over 5 MB: the file jobs take their chunked paths. */
	private static String bigFile;

	@BeforeClass
	public static void start() throws Exception {
		// Must run before any getInstance call: it writes the properties file with the stub's
		// ports and sets the profile path the engines read their addresses from.
		server = SvsStandIn.start(root.getRoot());
		rsa = SecurityEngineDeal.getInstance("SVSDefault");
		sm2 = SecurityEngineDeal.getInstance("SM2");
		tss = SecurityEngineDeal.getInstance("TSSDefault");
		tssSm2 = SecurityEngineDeal.getInstance("TSSSM2");
		// The size is 5,255,225 bytes. That is over the 5 MB limit and odd, so it can't be a whole
		// number of any even-sized chunk, and the last chunk is partial.
		byte[] content = new byte[5 * 1024 * 1024 + 12345];
		// The fixed seed 7 gives the same content on every run, so a failure can be reproduced.
		new Random(7).nextBytes(content);
		bigFile = write("big.bin", content);
	}

	@AfterClass
	public static void stop() throws Exception {
		server.close();
	}

	/**
	 * Writes through the client's own FileUtil and returns the full path, which the engine's file
	 * methods take as their argument.
	 */
	private static String write(String name, byte[] content) throws Exception {
		String path = new File(root.getRoot(), name).getPath();
		new FileUtil().writeFile(content, path);
		return path;
	}

	/**
	 * Only builds a path. Used for output files that the engine call itself creates.
	 */
	private static String path(String name) {
		return new File(root.getRoot(), name).getPath();
	}

	/**
	 * Decodes with the engine's own base64Decode and parses with the JDK X.509 factory, so
	 * certificate fields are read by a parser outside the client.
	 */
	private static X509Certificate x509(String base64) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(rsa.base64Decode(base64)));
	}

	@Test
	public void engineStartsAndGivesTheServerCertificate() throws Exception {
		assertSame(rsa, SecurityEngineDeal.getInstance("SVSDefault"));
		assertEquals("CN=SVSDefault,O=SvsServer,C=CN", x509(rsa.getServerCertificate()).getSubjectX500Principal().getName());
		assertEquals("RSA", rsa.getCertInfo(rsa.getServerCertificate(), 31));
		assertEquals("ECC", sm2.getCertInfo(sm2.getServerCertificate(), 31));
		// For a TSS application, the signing certificate and the timestamp certificate are
		// expected to be the same Base64 text.
		assertEquals(tss.getServerCertificate(), tss.getTSServerCertificate());
	}

	@Test
	public void pkcs1SignAndVerifyDataHashAndByCertificate() throws Exception {
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { rsa, sm2 }) {
			String cert = sed.getServerCertificate();
			// signData signs with the application's server key, so the certificate from
			// getServerCertificate is the one that verifies the result.
			String signed = sed.signData(DATA);
			assertTrue(sed.verifySignedData(cert, DATA, signed));
			assertFalse(sed.verifySignedData(cert, "other".getBytes(), signed));
			// the client hashes (SM3 with Z from the certificate for SM2): the server's signature of
			// the hash verifies as a signature of the data
			byte[] hash = sed.hashData(sed.getHashAlg(), DATA, sm2 == sed ? cert : null);
			byte[] hashSigned = sed.signHashedData(hash);
			assertTrue(sed.verifySignatureByHashedData(cert, hash, hashSigned));
			// The signature over the hash also passes verifySignedData on the full data, so
			// signHashedData gives the same kind of signature as signData.
			assertTrue(sed.verifySignedData(cert, DATA, hashSigned));
			// The serial comes from getCertInfo item 2. This verify method returns an int, with 1
			// for success, not a boolean.
			assertEquals(1, sed.verifySignatureBySN(sed.getCertInfo(cert, 2), "abc", sed.signData("abc")));
			// Expects -1: signed covers DATA, not "abc", so the check fails even though the
			// certificate is right.
			assertEquals(-1, sed.verifySignatureByCertOrSN(cert, "abc", signed, ""));
		}
		String cert = sm2.getServerCertificate();
		String withoutZ = sm2.signDataWithoutZ(DATA);
		assertTrue(sm2.verifySignedDataWithoutZ(cert, DATA, withoutZ));
		// A signature made without Z must not pass the normal SM2 check, which shows the two
		// digests differ.
		assertFalse(sm2.verifySignedData(cert, DATA, withoutZ));
		byte[] noDer = sm2.signDataNoDER(DATA);
		// 64 bytes means r and s as two 32-byte numbers for the 256-bit curve, with no DER
		// SEQUENCE around them.
		assertEquals(64, noDer.length);
		assertTrue(sm2.verifySignedDataNoDER(cert, DATA, noDer));
	}

	@Test
	public void pkcs7AttachedDetachedCounterSignatureAndTimestamp() throws Exception {
		String attached = rsa.signDataByP7Attach(DATA);
		assertTrue(rsa.verifySignedDataByP7Attach(attached));
		// getP7SignatureInfo takes the signature either as decoded bytes or as Base64. Here item 1
		// gives back the signed content and item 2 the signer certificate.
		assertArrayEquals(DATA, rsa.getP7SignatureInfo(rsa.base64Decode(attached), 1));
		assertEquals(rsa.getServerCertificate(), rsa.getP7SignatureInfo(attached, 2));

		String detached = sm2.signDataByP7Detach(DATA);
		assertTrue(sm2.verifyP7DetachedSignature(DATA, sm2.base64Decode(detached)));
		assertFalse(sm2.verifyP7DetachedSignature("other".getBytes(), sm2.base64Decode(detached)));
		assertEquals(sm2.getServerCertificate(), sm2.verifySignedDataByP7Detach(DATA, detached));

		// The SM2 engine countersigns the RSA engine's attached signature, and the RSA engine
		// checks it. The result is the countersigner's certificate, not the first signer's.
		String counterSigned = sm2.generatP7CounterSign(attached);
		assertEquals(sm2.getServerCertificate(), rsa.verifyP7CounterSign(rsa.base64Decode(counterSigned)));
		// The Ybq pair keeps the countersignature apart from the signature it covers. Generating
		// takes the decoded attached signature plus a JSON map from attribute OID to a Base64
		// value, and checking needs both parts again.
		assertEquals(sm2.getServerCertificate(), rsa.verifyP7CounterSignYbq(rsa.base64Decode(attached),
				sm2.generatP7CounterSignYbq(rsa.base64Decode(attached), "{\"1.2.156.112562.7.2.1\":\"DAM1MzY=\"}")));

		// Returns raw bytes, not Base64. The matching check returns 1 or -1, not a boolean.
		byte[] stamped = rsa.signP7DetachedAndTS(DATA);
		assertEquals(1, rsa.verifyP7DetachedAndTS(DATA, stamped));
		assertEquals(-1, rsa.verifyP7DetachedAndTS("other".getBytes(), stamped));
	}

	@Test
	public void fileSignAndVerify() throws Exception {
		String file = write("sign.txt", DATA);
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { rsa, sm2 }) {
			String signed = sed.signFile(file);
			assertTrue(sed.verifySignedFile(sed.getServerCertificate(), file, signed));
			// The signature covers the file's content, so the same signature checked against a
			// file with other bytes must fail.
			assertFalse(sed.verifySignedFile(sed.getServerCertificate(), write("other.txt", "other".getBytes()), signed));
		}
	}

	@Test
	public void xmlSignAndVerify() throws Exception {
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><test a=\"1\">\u6d4b\u8bd5</test>";
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { rsa, sm2 }) {
			String signed = sed.signDataByXML(xml);
			assertTrue(sed.verifySignedDataByXML(signed));
			// Changing only the element text in the signed XML must make verification fail.
			assertFalse(sed.verifySignedDataByXML(signed.replace("\u6d4b\u8bd5", "x")));
			// Item 1 gives back the signed element without the XML declaration that came before
			// it.
			assertEquals("<test a=\"1\">\u6d4b\u8bd5</test>", sed.getXMLSignatureInfo(signed, 1));
			assertEquals(sed.getServerCertificate(), sed.getXMLSignatureInfo(signed, 2));
		}
	}

	@Test
	public void envelopeRoundTripForDataAndFile() throws Exception {
		FileUtil files = new FileUtil();
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { rsa, sm2 }) {
			String cert = sed.getServerCertificate();
			// The small-data envelope is made and opened in one request each, unlike the over-5 MB
			// file case below.
			assertArrayEquals(DATA, sed.decodeEnvelopedData(sed.encodeEnvelopedData(cert, DATA)));
			// over 5 MB: the server makes the envelope's head (302), the client encrypts the content
			// in chunks and finds key, iv and length in the DER again to decrypt
			assertTrue(sed.encodeEnvelopedFile(cert, bigFile, path("big.env")));
			assertTrue(sed.decodeEnvelopedFile(path("big.env"), path("big.out")));
			// Compares the whole decrypted file byte for byte with the source, so a lost or
			// repeated chunk fails here.
			assertArrayEquals(files.readFile(bigFile), files.readFile(path("big.out")));
		}
	}

	@Test
	public void symmetricRoundTrip() throws Exception {
		// genRandom returns Base64. The string forms of the symmetric methods use that 24-byte
		// value's Base64 text directly as the key.
		String key = rsa.genRandom(24);
		assertEquals("test", rsa.symmDecryptData(key, rsa.symmEncryptData(key, "test")));
		// The byte-array forms decode the Base64, which gives a 16-byte key and a 16-byte IV for
		// SM4-CBC.
		byte[] sm4Key = rsa.base64Decode(rsa.genRandom(16)), iv = rsa.base64Decode(rsa.genRandom(16));
		assertArrayEquals(DATA, rsa.symmDecryptData(sm4Key, rsa.symmEncryptData(sm4Key, DATA, BJCA_Type.BCA_ALGO_SM4_CBC), BJCA_Type.BCA_ALGO_SM4_CBC));
		// The padding form takes an explicit IV and a flag, and both must be the same on the
		// encrypt and decrypt sides for the round trip to work.
		assertArrayEquals(DATA, rsa.symmDecryptDataIsPadding(sm4Key,
				rsa.symmEncryptDataIsPadding(sm4Key, DATA, BJCA_Type.BCA_ALGO_SM4_CBC, iv, true), BJCA_Type.BCA_ALGO_SM4_CBC, iv, true));
		try {
			// Only ParameterOutRangeException is caught, so any other exception for an unknown
			// algorithm code still fails the test.
			rsa.symmEncryptData(sm4Key, DATA, 7);
			fail("7 is no algorithm");
		} catch (ParameterOutRangeException e) {
			// expected
		}
		// over 5 MB the file goes in ECB chunks of one size and comes back in chunks of another
		assertTrue(rsa.encryptFile(key, bigFile, path("big.enc")));
		assertTrue(rsa.decryptFile(key, path("big.enc"), path("big.dec")));
		// A fresh FileUtil reads each file. Equal arrays show the ECB chunks of both sizes join
		// back to the source.
		assertArrayEquals(new FileUtil().readFile(bigFile), new FileUtil().readFile(path("big.dec")));
	}

	@Test
	public void publicKeyEncryptPrivateKeyDecrypt() throws Exception {
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { rsa, sm2 }) {
			// The data is encrypted to the server certificate, so priKeyDecrypt, with no
			// certificate argument, must use the application's own key to get it back.
			assertArrayEquals(DATA, sed.priKeyDecrypt(sed.pubKeyEncrypt(sed.getServerCertificate(), DATA)));
		}
	}

	@Test
	public void random() throws Exception {
		// The length is in bytes before Base64: 24 bytes become 32 Base64 characters and decode
		// back to 24.
		assertEquals(24, rsa.base64Decode(rsa.genRandom(24)).length);
		// Two calls are expected to differ.
		assertFalse(rsa.genRandom(24).equals(rsa.genRandom(24)));
		try {
			// A length of zero must be refused with ParameterOutRangeException.
			rsa.genRandom(0);
			fail("no random of length 0");
		} catch (ParameterOutRangeException e) {
			// expected
		}
	}

	@Test
	public void certificateInfoValidationAndStore() throws Exception {
		String cert = rsa.getServerCertificate();
		// BigInteger.toString(16) gives lowercase hex with no leading zeros. getCertInfo item 2
		// must use this form, and containsCert and getCert take it later.
		String serial = x509(cert).getSerialNumber().toString(16);
		assertEquals(serial, rsa.getCertInfo(cert, 2));
		assertEquals("SVSDefault", rsa.getCertInfoByOid(cert, "2.5.4.3"));
		// Item 33 of the SM2 certificate splits on ###, and its third part decodes to the default
		// SM2 user ID.
		String[] point = sm2.getCertInfo(sm2.getServerCertificate(), 33).split("###");
		assertEquals("1234567812345678", new String(sm2.base64Decode(point[2])));
		// The RSA engine accepts the SM2 server certificate, so validation doesn't depend on the
		// engine's own key type.
		assertEquals(1, rsa.validateCert(sm2.getServerCertificate()));

		KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		X500Name other = new X500Name("CN=other");
		// A new self-signed certificate valid for one day (86,400,000 ms). Nothing the server
		// knows issued it, so it gives the -1 cases below.
		byte[] selfSigned = new JcaX509v3CertificateBuilder(other, BigInteger.TEN, new Date(),
				new Date(System.currentTimeMillis() + 86400000L), other, pair.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
		assertEquals(-1, rsa.validateCert(rsa.base64Encode(selfSigned)));
		try {
			// Input that doesn't parse as a certificate must raise ParameterInvalidException and
			// not return a value.
			rsa.getCertInfo("AQID", 2);
			fail("not a certificate");
		} catch (ParameterInvalidException e) {
			// expected
		}

		// A certificate that validates is stored under its hex serial, so containsCert and getCert
		// find it by the value from getCertInfo item 2.
		assertEquals(1, rsa.validateAndSaveCert(cert));
		assertTrue(rsa.containsCert(serial));
		assertEquals(cert, rsa.getCert(serial));
		assertEquals(-1, rsa.validateAndSaveCert(rsa.base64Encode(selfSigned)));
		// The rejected self-signed certificate ends up in the temporary store, and getAllTempCert
		// returns it as exactly its Base64 text.
		assertEquals(rsa.base64Encode(selfSigned), rsa.getAllTempCert());
	}

	@Test
	public void timestampRequestCreateVerifyAndInfo() throws Exception {
		for (SecurityEngineDeal sed : new SecurityEngineDeal[] { tss, tssSm2 }) {
			// With true, the TSA certificate goes into the response, which is why getTSInfo item 3
			// below returns it.
			String response = sed.createTS(sed.createTSRequest(DATA, true));
			assertEquals(1, sed.verifyTS(response, DATA));
			assertEquals(-1, sed.verifyTS(response, "other".getBytes()));
			assertEquals(sed.getTSServerCertificate(), sed.getTSInfo(response, 3));
			String standard = sed.createStandardTS(sed.createStandardTSRequest(DATA, true));
			assertEquals(1, sed.verifyStandardTS(standard, DATA));
		}
		// a stamp without its certificate: verifyTSByFile finds the TSA certificate by serial
		String file = write("stamp.txt", DATA);
		String response = tss.createTS(tss.createTSRequestByFile(file, false));
		// With false, the certificate item comes back as an empty string, not null. So
		// verifyTSByFile has to find the TSA certificate by its serial.
		assertEquals("", tss.getTimeStampInfo(response, 3));
		assertEquals(1, tss.verifyTSByFile(response, file));

		String old = tss.createTimeStamp(tss.createTimeStampRequest(DATA));
		assertTrue(tss.verifyTimeStamp(old));
		assertEquals(1, tss.verifyTimeStamp(old, DATA));
		// Item 4 of the older timestamp format is the TSA serial, in the same hex form as the
		// serial in the certificate test.
		assertEquals(x509(tss.getServerCertificate()).getSerialNumber().toString(16), tss.getTimeStampInfo(old, 4));
	}

	@Test
	public void archiveSaveAndVerifyAndLogs() throws Exception {
		String cert = rsa.getServerCertificate();
		String text = "\u6d4b\u8bd5\u539f\u6587";
		assertTrue(rsa.verifySignedDataAndSaveData("rel-1", "title", "rec-1", cert, text, rsa.signData(text), "name", "id"));
		// The text doesn't match the signature, so the save fails, and the later checks show that
		// record rec-2 was not kept.
		assertFalse(rsa.verifySignedDataAndSaveData("rel-1", "title", "rec-2", cert, "other", rsa.signData(text), "n", "i"));
		String stamp = tss.createTS(tss.createTSRequest(text.getBytes(), true));
		assertEquals(1, tss.verifyStampDataAndSaveData("rel-1", "title", "rec-3", text, stamp, "name", "id"));
		assertTrue(rsa.getLocalSignedData(0, 10).contains("rec-1"));
		assertFalse(rsa.getLocalSignedData(0, 10).contains("rec-2"));
		// Moving the local data empties the local signed records. The stamp record rec-3 is still
		// read back after the move.
		assertEquals(1, rsa.saveLocalDataToTSMS());
		assertEquals("", rsa.getLocalSignedData(0, 10));
		assertTrue(rsa.getLocalStampData(0, 10).contains("rec-3"));

		assertTrue(rsa.saveAuditLog("operator-1 127.0.0.1 login"));
		assertTrue(rsa.saveAuditLog("operator-2 127.0.0.1 logout"));
		assertEquals(1, rsa.getConditionAuditLogLength("operator-1", "", "", "", ""));
		// Null filters and empty-string filters are expected to give the same count.
		assertEquals(rsa.getConditionAuditLogLength("", "", "", "", ""), rsa.getConditionAuditLogLength(null, null, null, null, null));
		// Filters on address and action. The match returned ends with logout, so only operator-2's
		// entry passes.
		assertTrue(rsa.getConditionAuditLog("", "127.0.0.1", "logout", "", "", 1, 10).endsWith("logout"));
		// The business log for this code is expected to hold two entries.
		assertEquals(2, rsa.getBusinessLog("3014".getBytes()).size());
	}

	@Test
	public void p10AndKeyGeneration() throws Exception {
		// rv is an out parameter: the call writes its return code into the one-element array. It
		// starts at -1, so a call that never sets it fails the check below.
		int[] rv = { -1 };
		P10Info p10 = (P10Info) rsa.getP10("info".getBytes(), "CN=p10 test".getBytes(), rv).get("p10info");
		assertEquals(0, rv[0]);
		// The P10 is parsed with BouncyCastle, so its subject and public key are checked outside
		// the client.
		JcaPKCS10CertificationRequest request = new JcaPKCS10CertificationRequest(p10.getP10Data());
		assertEquals("CN=p10 test", request.getSubject().toString());
		byte[] hash = rsa.hashData(DATA);
		byte[] signed = rsa.getSignData(p10.getKeyPairID(), hash, rsa.base64Decode(rsa.getServerCertificate()), rv);
		// The CMS from getSignData has no content, so the SHA-1 digest is supplied by hand; the
		// hash test shows rsa.hashData is SHA-1. If the signer verifies with the P10's public key,
		// the key behind getKeyPairID is the one in the request.
		CMSSignedData p7 = new CMSSignedData(Collections.singletonMap(OIWObjectIdentifiers.idSHA1, hash), signed);
		SignerInformation signer = p7.getSignerInfos().getSigners().iterator().next();
		assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(request.getPublicKey())));

		String userCert = rsa.generateCert("user-1", 1, 256);
		// The generated certificate is stored under user-1, and decodeP7Envelope finds that user's
		// key to open an envelope made for the certificate.
		assertEquals(userCert, rsa.getGenerateCert("user-1"));
		assertEquals("ECC", rsa.getCertInfo(userCert, 31));
		assertArrayEquals(DATA, rsa.decodeP7Envelope("user-1", rsa.base64Encode(rsa.encodeEnvelopedData(userCert, DATA))));
	}

	@Test
	public void hash() throws Exception {
		// rsa.hashData is plain SHA-1 with no prefix, checked against the JDK digest.
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(DATA), rsa.hashData(DATA));
		assertEquals("SHA1", rsa.getHashAlg());
		assertEquals("SM3", sm2.getHashAlg());
	}

	@Test(expected = ApplicationNotFoundException.class)
	public void unknownApplication() throws Exception {
		SecurityEngineDeal.getInstance("NoSuchApp");
	}

	@Test(expected = ParameterTooLongException.class)
	public void tooLongParameter() throws Exception {
		// One byte over the stub's MAX_PARAM must be refused with ParameterTooLongException.
		rsa.signData(new byte[SvsServer.MAX_PARAM + 1]);
	}

	@Test
	public void deadServerIsLeftForTheNextOne() throws Exception {
		// Binds a free port and then closes it, so nothing is listening at that address when the
		// client tries it.
		ServerSocket closed = new ServerSocket(0);
		SVSAddress dead = new SVSAddress();
		dead.setIp("127.0.0.1");
		dead.setPort(closed.getLocalPort());
		closed.close();
		// Puts the dead address first in the shared list. Removing it later changes the list for
		// any test that runs afterwards.
		PropertiesConfigForSVS.getAddressList().add(0, dead);
		// round robin: one of the two requests meets the dead address, is retried on the live one
		assertNotNull(rsa.genRandom(8));
		assertNotNull(rsa.genRandom(8));
		// After the failed connection, the dead address must be gone from the list, not only
		// skipped.
		assertFalse(PropertiesConfigForSVS.getAddressList().contains(dead));
	}
}

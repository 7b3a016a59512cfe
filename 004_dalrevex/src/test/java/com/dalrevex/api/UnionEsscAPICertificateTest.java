package com.dalrevex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalrevex.algorithm.SM3;
import com.dalrevex.bean.body;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Base64;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.HsmServer;

/**
 * The certificate and terminal services as 004's drivers call them (the members 006's
 * UnionEsscAPI took over from 004's copy, and their 006 forms), against the HSM stand-in started
 * in-process.
 */
public class UnionEsscAPICertificateTest {

	/**
	 * 48 ASCII digits, the text signed by every signing call here.
	 */
	private static final String DATA = "123456789012345678901234567890123456789012345678";
	private static HsmServer hsm;
	private static UnionEsscAPI api;

	@BeforeClass
	public static void start() throws Exception {
		hsm = new HsmServer(2);
		api = new UnionEsscAPI(Arrays.asList("127.0.0.1"), Arrays.asList(hsm.listen(0)), 7, "TE", "TE", 5);
	}

	@AfterClass
	public static void stop() throws Exception {
		hsm.close();
	}

	private static body ok(TUnionTransInfo t) {
		// A failed call fails the test with its log and response remark in the message.
		assertEquals(t.getLog() + t.getResponseRemark(), 1, t.getIsSuccess());
		return t.getReturnBody();
	}

	@Test
	public void certificateServices() throws Exception {
		// E403 asks E40A for the certificate's hash and key, signs the SM2 digest made with them
		body cert = ok(api.unionAPIServiceE40A(1, "01010000", "313421087506", "01"));
		assertEquals("2", cert.getHashID());
		String sign = ok(api.unionAPIServiceE403("01010000", "313421087506", "01", DATA, 1)).getSign();
		// The digest is made on the client with the default SM2 user ID and E40A's public key,
		// turned from ASCII hex into bytes and back to hex for E404.
		String digest = UnionStr.bcdhex_to_aschex(new SM3().DigestForSM2SignWithPK(DATA.getBytes("utf-8"),
				"1234567812345678".getBytes("utf-8"), UnionStr.aschex_to_bcdhex(cert.getPkValue())));
		ok(api.unionAPIServiceE404("01010000", "313421087506", "01", digest, sign));

		String rsa = ok(api.unionAPIServiceE401("01010000", "123456789012", "01", DATA, 0)).getSign();
		ok(api.unionAPIServiceE402("01010000", 0, "123456789012", "01", DATA, rsa));
		TUnionTransInfo other = api.unionAPIServiceE402("01010000", 0, "123456789012", "01", DATA + "00", rsa);
		assertEquals(Integer.parseInt(HsmServer.REFUSED), other.getResponseCode());
		// E405 checks a signed message: PKCS#7 signed data of the bytes E401 signed, with E401's signature
		AlgorithmIdentifier sha256 = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
		// A minimal SignerInfo: a one-byte octet-string identifier, no signed attributes, and
		// E401's decoded signature as the signature value. That signature was made over the raw
		// content bytes.
		SignerInfo signer = new SignerInfo(new SignerIdentifier(new DEROctetString(new byte[1])), sha256, (ASN1Set) null,
				new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption), new DEROctetString(Base64.getDecoder().decode(rsa)), null);
		byte[] signed = new ContentInfo(CMSObjectIdentifiers.signedData, new SignedData(new DERSet(sha256), new ContentInfo(
				CMSObjectIdentifiers.data, new DEROctetString(DATA.getBytes())), null, null, new DERSet(signer))).getEncoded();
		ok(api.unionAPIServiceE405("01010000", 0, "123456789012", "01", Base64.getEncoder().encodeToString(signed)));
		// The overloads with a file name first sign through x.pfx and check through x.p7b. The pfx
		// signature feeds E402 the same way as the signature above.
		String pfx = ok(api.unionAPIServiceE401("x.pfx", "01010000", "123456789012", "111111", "01", DATA)).getSign();
		ok(api.unionAPIServiceE402("x.p7b", "01010000", 0, "123456789012", "01", DATA, pfx));
		assertNotNull(ok(api.unionAPIServiceE403("01010000", "123456789012", "01", DATA)).getSign());

		ok(api.unionAPIServiceE416("PBAS.01010000-01.cer_sm2", "PBAS.01010300-01.cer_sm2", "target/test123.zip", "01", "12001", "123"));
		// E417 reads the zip that E416 wrote at target/test123.zip, with the two certificate names
		// swapped, so E416 must run first.
		ok(api.unionAPIServiceE417("PBAS.01010300-01.cer_sm2", "PBAS.01010000-01.cer_sm2", "target/test123.zip"));
	}

	@Test
	public void signingWhenTheCertificateLookupFails() throws Exception {
		int deadPort;
		// Try-with-resources closes the socket, so nothing listens on deadPort when E403 tries it.
		try (ServerSocket s = new ServerSocket(0)) {
			deadPort = s.getLocalPort();
		}
		UnionEsscAPI nowhere = new UnionEsscAPI(Arrays.asList("localhost"), Arrays.asList(deadPort), 5, "TE", "TE");
		TUnionTransInfo t = nowhere.unionAPIServiceE403("01010000", "313421087506", "01", DATA, 1);
		assertEquals(0, t.getIsSuccess());
		// The failed lookup is expected to come back as isSuccess 0 with
		// errCodeResponseDataForLength, not as a thrown exception.
		assertEquals(UnionErrCode.errCodeResponseDataForLength, t.getResponseCode());
	}

	@Test
	public void terminalAndAdmin() {
		assertNotNull(ok(api.unionAPIServiceE701("1001", "test", "1", "1")).getPk());
		body key = ok(api.unionAPIServiceE702("1001", "test", "1", "1"));
		// The key name joins the first two arguments with a .zak suffix.
		assertEquals("1001.test.zak", key.getKeyName());
		assertNotNull(key.getCheckValue());
		assertEquals("1001.test.1", ok(api.unionAPIServiceE703("1001", "test", "1", "1")).getKeyName());
		// The auth code is expected to be 6 characters, the same as the 6 passed as the third
		// argument.
		assertEquals(6, ok(api.unionAPIServiceE705("1001", "test", "6", "1", "1")).getAuthCode().length());
	}

}

package cn.org.bjca.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

public class DigestUtilTest {

	/**
	 * An SM2 signature made by BouncyCastle over M verifies against DigestUtil's SM3(Z || M), with x
	 * and y passed as the callers pass them (new BigInteger of the raw bytes, negative when the top
	 * bit is set).
	 */
	@Test
	public void digestWithIdIsWhatSm2Signs() throws Exception {
		X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
		ECDomainParameters domain = new ECDomainParameters(sm2);
		ECKeyPairGenerator generator = new ECKeyPairGenerator();
		generator.init(new ECKeyGenerationParameters(domain, new SecureRandom()));
		AsymmetricCipherKeyPair pair;
		ECPoint q;
		do {
			pair = generator.generateKeyPair();
			q = ((ECPublicKeyParameters) pair.getPublic()).getQ();
		} while (q.getAffineXCoord().getEncoded()[0] >= 0);
		byte[] id = "1234567812345678".getBytes();
		byte[] message = "123abcABC".getBytes();

		SM2Signer signer = new SM2Signer();
		signer.init(true, new ParametersWithID(pair.getPrivate(), id));
		signer.update(message, 0, message.length);
		BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(domain.getN(), signer.generateSignature());

		DigestUtil digest = new DigestUtil();
		digest.addId(new BigInteger(q.getAffineXCoord().getEncoded()), new BigInteger(q.getAffineYCoord().getEncoded()),
				id);
		digest.update(message, 0, message.length);
		byte[] e = new byte[32];
		digest.doFinal(e, 0);

		BigInteger n = domain.getN();
		BigInteger t = rs[0].add(rs[1]).mod(n);
		ECPoint point = ECAlgorithms.sumOfTwoMultiplies(domain.getG(), rs[1], q, t).normalize();
		assertEquals(rs[0], new BigInteger(1, e).add(point.getAffineXCoord().toBigInteger()).mod(n));
	}

	/** The key info needs x, y and id; with only two of them the hash is null, as for other errors. */
	@Test
	public void sm3HashWithTooFewKeyPartsIsNull() {
		assertNull(HashUtil.hash("SM3", "123abcABC".getBytes(), "AQ==###AQ=="));
	}
}

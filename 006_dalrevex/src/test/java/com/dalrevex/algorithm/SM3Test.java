/*
 * Checks SM3.DigestForSM2SignWithPK against a real SM2 signature. A fresh key pair on the
 * sm2p256v1 curve signs a message with a user ID through Bouncy Castle, and the digest is computed
 * from the same message, user ID and public key. The test then rebuilds x1 from r, s and the
 * public key and confirms that (digest + x1) mod n gives r. Keys and signatures are random, so
 * each run checks new values.
 */
package com.dalrevex.algorithm;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PlainDSAEncoding;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

public class SM3Test {

	/**
	 * The digest is the e that an SM2 signature over (userId, msg) signs: R = (e + x1) mod n
	 * equals r, with (x1, y1) = sG + (r + s)P.
	 */
	@Test
	public void digestForSM2SignIsWhatAnSm2SignatureSigns() throws Exception {
		ECDomainParameters dom = new ECDomainParameters(GMNamedCurves.getByName("sm2p256v1"));
		ECKeyPairGenerator gen = new ECKeyPairGenerator();
		gen.init(new ECKeyGenerationParameters(dom, new SecureRandom()));
		AsymmetricCipherKeyPair kp = gen.generateKeyPair();
		ECPoint q = ((ECPublicKeyParameters) kp.getPublic()).getQ().normalize();
		byte[] userId = "1234567812345678".getBytes("utf-8");
		byte[] msg = "银联加/解密签名示例".getBytes("utf-8");

		SM2Signer signer = new SM2Signer(PlainDSAEncoding.INSTANCE);
		// The same userId goes to the signer and to the digest call; if the two differed, the
		// final equation would not hold.
		signer.init(true, new ParametersWithID(new ParametersWithRandom(kp.getPrivate(), new SecureRandom()), userId));
		signer.update(msg, 0, msg.length);
		byte[] sig = signer.generateSignature();
		// PlainDSAEncoding yields 64 bytes, r then s, each a 32-byte unsigned big-endian number;
		// signum 1 stops a high first bit from making them negative.
		BigInteger r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
		BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));

		// pkValue as the server gives it: x || y without the 04 prefix
		byte[] pk = Arrays.copyOfRange(q.getEncoded(false), 1, 65);
		BigInteger e = new BigInteger(1, new SM3().DigestForSM2SignWithPK(msg, userId, pk));

		BigInteger n = dom.getN();
		// r + s is reduced mod n before the multiply, and normalize() is needed so the affine x
		// coordinate can be read.
		ECPoint p = dom.getG().multiply(s).add(q.multiply(r.add(s).mod(n))).normalize();
		assertEquals(r, e.add(p.getAffineXCoord().toBigInteger()).mod(n));
	}

}

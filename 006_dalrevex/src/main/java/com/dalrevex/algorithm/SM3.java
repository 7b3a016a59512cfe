/*
 * Computes the 32-byte SM3 value used as SM2 signing input. Z is first hashed over the ID bit
 * length, the ID, curve parameters a and b, base point G and the public key; SM3(Z || msg)
 * follows.
 */
package com.dalrevex.algorithm;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM3 摘要
 */
public class SM3 {

	/**
	 * SM2签名用的摘要：SM3(Z || M)，Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA)
	 * @param msg 待签名数据M
	 * @param userId 用户标识ID，默认 "1234567812345678"
	 * @param pubKey SM2公钥，x||y (64字节) 或 04||x||y
	 * @return 32字节摘要
	 */
	public byte[] DigestForSM2SignWithPK(byte[] msg, byte[] userId, byte[] pubKey) {
		X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
		// A bare 64-byte x||y key gets the 0x04 uncompressed-point prefix; any other length goes
		// to decodePoint as given.
		if (pubKey.length == 64) {
			byte[] point = new byte[65];
			point[0] = 0x04;
			System.arraycopy(pubKey, 0, point, 1, 64);
			pubKey = point;
		}
		ECPoint pk = sm2.getCurve().decodePoint(pubKey).normalize();
		ECPoint g = sm2.getG().normalize();

		SM3Digest d = new SM3Digest();
		// ENTL is the ID length in bits, written as two big-endian bytes; a 16-byte ID gives 128,
		// bytes 0x00 0x80.
		int entl = userId.length * 8;
		d.update((byte) (entl >> 8));
		d.update((byte) entl);
		d.update(userId, 0, userId.length);
		update(d, sm2.getCurve().getA().getEncoded());
		update(d, sm2.getCurve().getB().getEncoded());
		update(d, g.getAffineXCoord().getEncoded());
		update(d, g.getAffineYCoord().getEncoded());
		update(d, pk.getAffineXCoord().getEncoded());
		update(d, pk.getAffineYCoord().getEncoded());
		byte[] z = new byte[32];
		d.doFinal(z, 0);

		// doFinal resets the digest, so the same instance computes the second hash.
		d.update(z, 0, z.length);
		d.update(msg, 0, msg.length);
		byte[] e = new byte[32];
		d.doFinal(e, 0);
		return e;
	}

	private static void update(SM3Digest d, byte[] b) {
		d.update(b, 0, b.length);
	}

}

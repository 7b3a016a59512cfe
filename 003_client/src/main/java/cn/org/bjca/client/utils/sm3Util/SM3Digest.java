package cn.org.bjca.client.utils.sm3Util;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.math.BigInteger;

/**
 * SM3 摘要（BouncyCastle）。先调用 addId 时，摘要为 SM2 签名所用的 SM3(Z || M)，
 * 其中 Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA)，曲线为 sm2p256v1。
 */
public class SM3Digest extends org.bouncycastle.crypto.digests.SM3Digest {

	/**
	 * 以公钥 (x, y) 和用户标识 id 计算 Z 并作为摘要的前缀
	 */
	public void addId(BigInteger x, BigInteger y, byte[] id) {
		X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
		org.bouncycastle.crypto.digests.SM3Digest z = new org.bouncycastle.crypto.digests.SM3Digest();
		// ENTL is the id length in bits as two big-endian bytes: a 16-byte id gives 128, written
		// 0x00 0x80.
		int entl = id.length * 8;
		z.update((byte) (entl >> 8));
		z.update((byte) entl);
		z.update(id, 0, id.length);
		byte[][] parts = { sm2.getCurve().getA().getEncoded(), sm2.getCurve().getB().getEncoded(),
				sm2.getG().getAffineXCoord().getEncoded(), sm2.getG().getAffineYCoord().getEncoded(),
				to32(x), to32(y) };
		for (int i = 0; i < parts.length; i++) {
			z.update(parts[i], 0, parts[i].length);
		}
		byte[] zValue = new byte[32];
		z.doFinal(zValue, 0);
		// Z goes in before any message bytes, so addId must be called before the data.
		update(zValue, 0, zValue.length);
	}

	/**
	 * 调用方用 new BigInteger(bytes) 得到坐标，高位为 1 时是负数，这里还原为 32 字节
	 */
	private static byte[] to32(BigInteger v) {
		byte[] b = v.toByteArray();
		byte[] out = new byte[32];
		if (v.signum() < 0) {
			// Fills the leading bytes that a shorter negative toByteArray leaves out.
			java.util.Arrays.fill(out, (byte) 0xFF);
		}
		int n = Math.min(b.length, 32);
		System.arraycopy(b, b.length - n, out, 32 - n, n);
		return out;
	}
}

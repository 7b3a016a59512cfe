/*
 * Computes an SM3 digest; a fresh digest per call means the object carries no state between calls.
 */
package com.dalrevex.utils;

import org.bouncycastle.crypto.digests.SM3Digest;

/***
 * SM3 摘要（BouncyCastle 实现）
 *
 */
public class SM3 {

	public byte[] Digest(byte[] data) {
		// The output array is sized by the digest, 32 bytes for SM3.
		SM3Digest digest = new SM3Digest();
		digest.update(data, 0, data.length);
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return out;
	}
}

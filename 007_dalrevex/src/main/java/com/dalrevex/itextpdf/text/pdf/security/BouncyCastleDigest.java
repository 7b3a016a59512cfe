/*
 * Resolves a hash name to a MessageDigest for MakeSignature, answering SM3 itself and leaving
 * every other name to iText's BouncyCastle lookup.
 */
package com.dalrevex.itextpdf.text.pdf.security;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import org.bouncycastle.jcajce.provider.digest.SM3;

/**
 * iText's BouncyCastle digests, plus SM3, which iText does not know.
 */
public class BouncyCastleDigest extends com.itextpdf.text.pdf.security.BouncyCastleDigest implements ExternalDigest {

	@Override
	public MessageDigest getMessageDigest(String hashAlgorithm) throws GeneralSecurityException {
		// The comparison ignores case, so "sm3" matches too, and each call returns a new SM3
		// digest.
		if ("SM3".equalsIgnoreCase(hashAlgorithm))
			return new SM3.Digest();
		return super.getMessageDigest(hashAlgorithm);
	}
}

package com.dalrevex.itextpdf.text.pdf.security;

/**
 * Gives MakeSignature the message digest for a hash name; the member is iText's.
 */
public interface ExternalDigest extends com.itextpdf.text.pdf.security.ExternalDigest {
}

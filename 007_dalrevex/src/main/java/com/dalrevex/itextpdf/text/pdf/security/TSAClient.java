package com.dalrevex.itextpdf.text.pdf.security;

/**
 * An RFC 3161 timestamp source for MakeSignature; the members are iText's (digest of the
 * signature value in, timestamp token out).
 */
public interface TSAClient extends com.itextpdf.text.pdf.security.TSAClient {
}

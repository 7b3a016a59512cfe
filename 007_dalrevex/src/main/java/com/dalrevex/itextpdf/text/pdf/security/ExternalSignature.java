package com.dalrevex.itextpdf.text.pdf.security;

/**
 * Signs the bytes MakeSignature hands over (the CMS signed attributes) with a key held elsewhere;
 * the members are iText's.
 */
public interface ExternalSignature extends com.itextpdf.text.pdf.security.ExternalSignature {
}

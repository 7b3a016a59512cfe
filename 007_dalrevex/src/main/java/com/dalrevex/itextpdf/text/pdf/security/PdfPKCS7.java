package com.dalrevex.itextpdf.text.pdf.security;

import com.dalrevex.pdfsign.UnionPDFSignApi;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;

/**
 * One detached CMS signature of a PDF, read with BouncyCastle. The byte range is digested here and
 * compared with the signed digest; the signature over the signed attributes is verified by the
 * server (EA81/U018) through UnionPDFSignApi. Needs the "BC" provider registered.
 */
public class PdfPKCS7 {
	private final SignerInformation signer;
	private final X509Certificate signCert;
	private final MessageDigest messageDigest;

	public PdfPKCS7(byte[] contentsKey) throws GeneralSecurityException {
		try {
			CMSSignedData signedData = new CMSSignedData(contentsKey);
			// Only the first SignerInfo is read.
			signer = signedData.getSignerInfos().getSigners().iterator().next();
			// The certificate is matched by the signer's SID; when none matches, the
			// NoSuchElementException is wrapped below.
			X509CertificateHolder cert = (X509CertificateHolder) signedData.getCertificates().getMatches(signer.getSID())
					.iterator().next();
			signCert = new JcaX509CertificateConverter().setProvider("BC").getCertificate(cert);
			// The digest is looked up by OID, so the "BC" provider must be registered.
			messageDigest = MessageDigest.getInstance(signer.getDigestAlgOID(), "BC");
		} catch (GeneralSecurityException e) {
			throw e;
		} catch (Exception e) {
			throw new GeneralSecurityException(e.getMessage(), e);
		}
	}

	/**
	 * Feeds the signed byte range.
	 */
	public void update(byte[] buf, int off, int len) {
		// The whole byte range must be fed before verify(), which consumes and resets the digest.
		messageDigest.update(buf, off, len);
	}

	public X509Certificate getSigningCertificate() {
		return signCert;
	}

	/**
	 * True when the byte range matches the signed digest and the server accepts the signature.
	 */
	public boolean verify(UnionPDFSignApi api) throws GeneralSecurityException {
		ASN1OctetString signedDigest = (ASN1OctetString) signer.getSignedAttributes().get(CMSAttributes.messageDigest)
				.getAttrValues().getObjectAt(0);
		// A byte range that differs from the signed digest fails here, before any call to the
		// server.
		if (!MessageDigest.isEqual(signedDigest.getOctets(), messageDigest.digest()))
			return false;
		// "01" is sent for any digest other than SHA-256 ("14") or SM3 ("13").
		String hashID = "01";
		if (signer.getDigestAlgOID().equals(NISTObjectIdentifiers.id_sha256.getId()))
			hashID = "14";
		else if (signer.getDigestAlgOID().equals(GMObjectIdentifiers.sm3.getId()))
			hashID = "13";
		Base64.Encoder b64 = Base64.getEncoder();
		try {
			// The server checks the signature over the signed attributes; the comparison above
			// ties those attributes to the byte range.
			return api.UnionVerifyForPDF("1", null, null, b64.encodeToString(signCert.getEncoded()), hashID, null, "3",
					b64.encodeToString(signer.getEncodedSignedAttributes()), b64.encodeToString(signer.getSignature()));
		} catch (java.io.IOException e) {
			throw new GeneralSecurityException(e.getMessage(), e);
		}
	}
}

/*
 * Implements ExternalSignature by sending each message to the remote service through
 * UnionPDFSignApi.UnionSignatureForPDF. The bytes are base64-encoded and sent with dataType "3"
 * and a hash ID picked from the hash name, and the base64 signature that comes back is decoded to
 * bytes. The constructor fills in default algorithm names.
 */
package com.dalrevex.pdfsign;

import com.dalrevex.itextpdf.text.pdf.security.ExternalSignature;
import com.dalrevex.utils.Base64;

import java.security.GeneralSecurityException;

public class UnionSignature implements ExternalSignature {
	private UnionPDFSignApi api;
	private String certName;
	private String certApp;
	private String hashAlgorithm;
	private String encryptionAlgorithm;

	public UnionSignature(UnionPDFSignApi api, String certName, String certApp, String encryptionAlgorithm, String hashAlgorithm, String provider) {
		this.api = api;
		this.certName = certName;
		this.certApp = certApp;

		// This tests the caller's hash before it is defaulted: SM3 yields SM2, while null or any
		// other hash yields RSA, and a null hash then becomes SHA1.
		if (encryptionAlgorithm == null) {
			if (hashAlgorithm != null && hashAlgorithm.equals("SM3"))
				this.encryptionAlgorithm = "SM2";
			else
				this.encryptionAlgorithm = "RSA";
		} else
			this.encryptionAlgorithm = encryptionAlgorithm;

		if (hashAlgorithm == null)
			this.hashAlgorithm = "SHA1";
		else
			this.hashAlgorithm = hashAlgorithm;
	}

	@Override
	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	@Override
	public String getHashAlgorithm() {
		return hashAlgorithm;
	}

	@Override
	public byte[] sign(byte[] message) throws GeneralSecurityException {
		String signstr = null;
		String hashID = null;
		String data = new String(Base64.getEncoder().encode(message));
		if (this.hashAlgorithm.equalsIgnoreCase("SHA256")
				|| this.hashAlgorithm.equalsIgnoreCase("SHA-256"))
		{
			hashID = "14";
		} else if (this.hashAlgorithm.equalsIgnoreCase("SM3")) {
			hashID = "13";
		} else {
			hashID = "01";
		}

		signstr = api.UnionSignatureForPDF(certName, certApp, hashID, null, "3", data);
		// A null result from the service becomes GeneralSecurityException.
		if (signstr == null)
			throw new GeneralSecurityException("sign error");
		return Base64.getDecoder().decode(signstr);
	}

}

/*
 * signDetached runs one PDF signing pass: iText reserves the Contents space and hands the byte
 * range to the anonymous container, which wraps it in a detached CMS SignedData and returns the
 * DER encoding. A single MessageDigest from the ExternalDigest is shared by the byte-range digest
 * in digests() and the tsClient imprint in timeStampToken; this works because digest() resets it
 * between uses. The signed attributes are signed through signer(), and timeStampToken picks at
 * most one timestamp source, whose token is added as an unsigned attribute.
 */
package com.dalrevex.itextpdf.text.pdf.security;

import cfca.sadk.timestamp.client.api.TSClient;
import cfca.sadk.timestamp.client.bean.HashAlgorithm;
import cfca.sadk.timestamp.client.bean.MessageImprint;

import com.dalrevex.timestamp.CAUtil;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfSignatureAppearance;
import com.itextpdf.text.pdf.security.CrlClient;
import com.itextpdf.text.pdf.security.ExternalSignatureContainer;
import com.itextpdf.text.pdf.security.OcspClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.jcajce.io.OutputStreamFactory;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.RuntimeOperatorException;
import org.bouncycastle.tsp.TimeStampResponse;
import org.bouncycastle.util.io.Streams;

/**
 * Detached PDF signatures. iText lays out the signature dictionary and the byte range
 * (signExternalContainer); the CMS SignedData is built with BouncyCastle, so that SM2 with SM3
 * signs as RSA does. The signature value comes from the ExternalSignature and may be timestamped
 * through a TSAClient, a CFCA TSClient, or, with timeStamp true, the TSS through CAUtil. CRL and
 * OCSP clients are taken as iText takes them but not embedded: the callers pass none.
 */
public class MakeSignature {

	public enum CryptoStandard {
		CMS
	}

	/**
	 * chain[0] must be the signer's X509Certificate, because it is set on the appearance and cast
	 * for the SignerInfo, and the whole chain goes into the CMS certificates; an empty chain fails
	 * at the first index.
	 */
	public static void signDetached(PdfSignatureAppearance sap, final ExternalDigest externalDigest,
			final ExternalSignature externalSignature, final Certificate[] chain, Collection<CrlClient> crlList,
			OcspClient ocspClient, final TSAClient tsaClient, int estimatedSize, CryptoStandard sigtype,
			final TSClient tsClient, final boolean timeStamp) throws IOException, DocumentException, GeneralSecurityException {
		// Zero means the size is chosen here: 8192 bytes, plus 4192 when any timestamp source is
		// present (12384 with a TSClient, for example). A non-zero size is used as given, and
		// iText rejects a result larger than the reserved space.
		if (estimatedSize == 0) {
			estimatedSize = 8192;
			if (tsaClient != null || tsClient != null || timeStamp)
				estimatedSize += 4192;
		}
		// Set before signExternalContainer so iText has the signer certificate while building the
		// signature appearance.
		sap.setCertificate(chain[0]);
		com.itextpdf.text.pdf.security.MakeSignature.signExternalContainer(sap, new ExternalSignatureContainer() {
			// data holds the document bytes outside the Contents placeholder, and Streams.readAll
			// buffers all of them in memory.
			public byte[] sign(InputStream data) throws GeneralSecurityException {
				try {
					// The hash name comes from the ExternalSignature, so the digest and the
					// signature agree; this same object later computes the tsClient imprint.
					MessageDigest digest = externalDigest.getMessageDigest(externalSignature.getHashAlgorithm());
					CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
					generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(digests(digest))
							.build(signer(externalSignature), (X509Certificate) chain[0]));
					generator.addCertificates(new JcaCertStore(Arrays.asList(chain)));
					// false keeps the content out, which gives a detached signature; BC digests
					// the bytes through digests() and stores the result as the messageDigest
					// signed attribute.
					CMSSignedData signed = generator.generate(new CMSProcessableByteArray(Streams.readAll(data)), false);

					// Exactly one SignerInfo was added, so the first one is the one just made.
					SignerInformation si = signed.getSignerInfos().getSigners().iterator().next();
					byte[] token = timeStampToken(si, digest, tsaClient, tsClient, timeStamp,
							"SM2".equals(externalSignature.getEncryptionAlgorithm()));
					if (token != null) {
						// The token goes in as the signatureTimeStampToken unsigned attribute,
						// which is outside the signed attributes, so the signature stays valid;
						// replaceSigners rebuilds the SignedData around the altered signer.
						si = SignerInformation.replaceUnsignedAttributes(si, new AttributeTable(new Attribute(
								PKCSObjectIdentifiers.id_aa_signatureTimeStampToken, new DERSet(ASN1Primitive.fromByteArray(token)))));
						signed = CMSSignedData.replaceSigners(signed, new SignerInformationStore(si));
					}
					return signed.getEncoded();
				} catch (GeneralSecurityException e) {
					// Checked security errors pass through unchanged, while anything else,
					// including CMS and runtime operator errors, is wrapped because sign may throw
					// only GeneralSecurityException.
					throw e;
				} catch (Exception e) {
					throw new GeneralSecurityException(e.getMessage(), e);
				}
			}

			public void modifySigningDictionary(PdfDictionary signDic) {
				// Adobe.PPKLite with adbe.pkcs7.detached tells readers that the Contents hold a
				// CMS signature over the byte range rather than over embedded content.
				signDic.put(PdfName.FILTER, PdfName.ADOBE_PPKLITE);
				signDic.put(PdfName.SUBFILTER, PdfName.ADBE_PKCS7_DETACHED);
			}
		}, estimatedSize);
	}

	/**
	 * The byte range is digested with the ExternalDigest's digest, which is reset for the timestamp.
	 */
	private static DigestCalculatorProvider digests(final MessageDigest digest) {
		// The requested algorithm is echoed back but not used to choose a hash, so the shared
		// digest must already match the one the SignerInfo declares.
		return new DigestCalculatorProvider() {
			public DigestCalculator get(final AlgorithmIdentifier algorithm) {
				return new DigestCalculator() {
					public AlgorithmIdentifier getAlgorithmIdentifier() {
						return algorithm;
					}

					public OutputStream getOutputStream() {
						// Writes go straight into the shared MessageDigest.
						return OutputStreamFactory.createStream(digest);
					}

					public byte[] getDigest() {
						// digest() also resets the object, which lets timeStampToken reuse it for
						// the imprint.
						return digest.digest();
					}
				};
			}
		};
	}

	/**
	 * Collects the DER signed attributes and has the ExternalSignature sign them.
	 */
	private static ContentSigner signer(final ExternalSignature externalSignature) {
		// The name is built as hash + "with" + encryption, such as SM3withSM2 or SHA256withRSA,
		// and mapped to its identifier; a pair the finder does not know fails here, inside sign's
		// try.
		final AlgorithmIdentifier algorithm = new DefaultSignatureAlgorithmIdentifierFinder()
				.find(externalSignature.getHashAlgorithm() + "with" + externalSignature.getEncryptionAlgorithm());
		// Collects what BC writes, the DER signed attributes; the buffer is never reset, so each
		// ContentSigner signs only once.
		final ByteArrayOutputStream toSign = new ByteArrayOutputStream();
		return new ContentSigner() {
			public AlgorithmIdentifier getAlgorithmIdentifier() {
				return algorithm;
			}

			public OutputStream getOutputStream() {
				return toSign;
			}

			public byte[] getSignature() {
				try {
					// The ExternalSignature receives the unhashed attribute bytes.
					return externalSignature.sign(toSign.toByteArray());
				} catch (GeneralSecurityException e) {
					// getSignature cannot throw checked exceptions, so the failure is wrapped here
					// and rewrapped as a GeneralSecurityException in sign.
					throw new RuntimeOperatorException(e.getMessage(), e);
				}
			}
		};
	}

	/**
	 * The timestamp token over the signature value, or null when no timestamp source is given.
	 */
	private static byte[] timeStampToken(SignerInformation si, MessageDigest digest, TSAClient tsaClient,
			TSClient tsClient, boolean timeStamp, boolean sm2) throws Exception {
		// Every source timestamps the signature value, not the document digest.
		byte[] signature = si.getSignature();
		// Sources are tried in order, tsaClient, then tsClient, then the timeStamp flag, and only
		// the first one present is used.
		if (tsaClient != null)
			return tsaClient.getTimeStampToken(tsaClient.getMessageDigest().digest(signature));
		byte[] response;
		if (tsClient != null) {
			// The imprint's hash algorithm is looked up from the signer's digest OID, and the hash
			// is computed with the shared digest, which was reset after the byte range.
			MessageImprint imprint = new MessageImprint(HashAlgorithm.findHashAlgorithm(si.getDigestAlgOID()),
					digest.digest(signature));
			response = tsClient.requestTimestamp(imprint).getTimestampResponseBytes();
		} else if (timeStamp) {
			// CAUtil gives null on any failure
			String tsResp = sm2 ? CAUtil.createSM2StandardTSRequest(signature) : CAUtil.createStandardTSRequest(signature);
			if (tsResp == null)
				throw new GeneralSecurityException("timestamp failed");
			// The MIME decoder tolerates line breaks in the Base64 text.
			response = Base64.getMimeDecoder().decode(tsResp);
		} else
			return null;
		// Both tsClient and CAUtil return a whole timestamp response, and only the encoded token
		// is kept from it.
		return new TimeStampResponse(response).getTimeStampToken().getEncoded();
	}
}

/*
 * Builds a PKCS#10 request in two steps around an outside signing step.
 * buildCertificationRequestInfo forms the to-be-signed part from subject, key and attributes, and
 * buildCertificationRequestInfoData gives its DER bytes for the caller to sign.
 * buildCertificationRequest then joins info, algorithm identifier and signature, and
 * buildCertificationRequestData turns that into Base64 of the DER. Each failure surfaces as a
 * PKIException.
 */
package cfca.sadk.asn1.pkcs;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.MechanismKit;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encoding;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.ASN1Set;
import cfca.sadk.org.bouncycastle.asn1.DERBitString;
import cfca.sadk.org.bouncycastle.asn1.DERNull;
import cfca.sadk.org.bouncycastle.asn1.DERSet;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequest;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.system.Mechanisms;
import cfca.sadk.util.Base64;

import java.security.PublicKey;
import java.util.Map;

/**
 * Package-private helper that assembles PKCS#10 structures. Every member is static.
 */
abstract class CSREncoder {

    /**
     * No attributes are written as an empty set, as PKCS#10 requires the field.
     */
    static final CertificationRequestInfo buildCertificationRequestInfo(X500Name subject, ASN1Set attributes,
            PublicKey publicKey) throws PKIException {
        if (subject == null || publicKey == null) {
            throw new PKIException("buildCertificationRequestInfo failed: subject=" + subject + ", publicKey=" + publicKey);
        }
        try {
            // The key is read back from its own X.509 encoding, so any PublicKey whose getEncoded
            // yields a SubjectPublicKeyInfo works here, SM2PublicKey included.
            return new CertificationRequestInfo(subject, SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()),
                    attributes == null ? new DERSet() : attributes);
        } catch (Exception e) {
            throw new PKIException("buildCertificationRequestInfo failed", e);
        }
    }

    /**
     * These DER bytes are exactly what the signature must cover; the caller signs them before
     * calling buildCertificationRequest.
     */
    static final byte[] buildCertificationRequestInfoData(CertificationRequestInfo certRequestInfo) throws PKIException {
        try {
            return certRequestInfo.getEncoded(ASN1Encoding.DER);
        } catch (Exception e) {
            throw new PKIException("buildCertificationRequestInfoData failed", e);
        }
    }

    static final CertificationRequest buildCertificationRequest(Mechanism mechanism, CertificationRequestInfo certRequestInfo,
            byte[] signature) throws PKIException {
        if (mechanism == null || certRequestInfo == null || signature == null) {
            throw new PKIException("buildCertificationRequest failed: missing mechanism, requestInfo or signature");
        }
        ASN1ObjectIdentifier oid = null;
        // The map keeps insertion order and the match ignores case, so "sm3withsm2" picks the
        // first SM3withSM2 entry, the OID with the 10197 arc, never the old one.
        for (Map.Entry<ASN1ObjectIdentifier, String> entry : MechanismKit.OIDALGMap.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(mechanism.getMechanismType())) {
                oid = entry.getKey();
                break;
            }
        }
        if (oid == null) {
            throw new PKIException("buildCertificationRequest failed: unsupported mechanism " + mechanism);
        }
        // RSA signature identifiers carry an explicit NULL parameter, while ECDSA and SM2 ones
        // carry none. For "SHA256withRSA" the key type is "RSA", giving 1.2.840.113549.1.1.11 with
        // NULL.
        AlgorithmIdentifier algorithm = "RSA".equals(Mechanisms.getKeyType(mechanism)) ? new AlgorithmIdentifier(oid, DERNull.INSTANCE)
                : new AlgorithmIdentifier(oid);
        // The signature bytes go into the BIT STRING as given, in whatever form the signer
        // produced them.
        return new CertificationRequest(certRequestInfo, algorithm, new DERBitString(signature));
    }

    /**
     * @return Base64 of the request's DER encoding
     */
    static final byte[] buildCertificationRequestData(CertificationRequest certRequest) throws PKIException {
        try {
            return Base64.encode(certRequest.getEncoded(ASN1Encoding.DER));
        } catch (Exception e) {
            throw new PKIException("buildCertificationRequestData failed", e);
        }
    }

    static final byte[] buildCertificationRequestData(Mechanism mechanism, CertificationRequestInfo certRequestInfo,
            byte[] signature) throws PKIException {
        return buildCertificationRequestData(buildCertificationRequest(mechanism, certRequestInfo, signature));
    }
}

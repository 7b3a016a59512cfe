/*
 * Gathers the parts of one PKCS#10 request, either taken apart from a parsed CertificationRequest
 * or given directly. It also works out from the attributes whether this is a dual-certificate
 * request. On the parsed path the request info is re-encoded to DER as sourceData, so a signature
 * check can run on those bytes.
 */
package cfca.sadk.asn1.pkcs;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.org.bouncycastle.asn1.ASN1Set;
import cfca.sadk.org.bouncycastle.asn1.pkcs.CertificationRequest;
import cfca.sadk.org.bouncycastle.asn1.x500.X500Name;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.system.Mechanisms;

import java.security.PublicKey;

/**
 * The parts of one PKCS#10 request, generated or loaded.
 */
final class CSRMetadata {

    /** certReqType of a request with one key */
    static final int SINGLE_CERT_REQUEST = 1;
    /** certReqType of a dual-certificate request, which carries a temporary public key */
    static final int DOUBLE_CERT_REQUEST = 2;

    final Mechanism mechanism;
    final X500Name subject;
    final PublicKey publicKey;
    final PublicKey tempPublicKey;
    final ASN1Set attributes;
    /** the DER CertificationRequestInfo, which the signature covers */
    final byte[] sourceData;
    final byte[] signature;
    final int certReqType;
    byte[] base64P10Data;

    CSRMetadata(CertificationRequest request) throws PKIException {
        // The signature bytes are taken from the BIT STRING as they stand, with no conversion
        // between SM2 signature forms.
        this(new Mechanism(CSRDecoder.getValidSignatureAlgName(request.getSignatureAlgorithm())),
                request.getCertificationRequestInfo().getSubject(),
                CSRPublicKeyHelper.buildPublicKeyFrom(request.getCertificationRequestInfo().getSubjectPublicKeyInfo()),
                request.getCertificationRequestInfo().getAttributes(),
                CSREncoder.buildCertificationRequestInfoData(request.getCertificationRequestInfo()),
                request.getSignature().getBytes());
    }

    CSRMetadata(Mechanism mechanism, X500Name subject, PublicKey publicKey, ASN1Set attributes, byte[] sourceData,
            byte[] signature) throws PKIException {
        this.mechanism = mechanism;
        this.subject = subject;
        this.publicKey = publicKey;
        this.attributes = attributes;
        this.sourceData = sourceData;
        this.signature = signature;
        // Null attributes, or attributes with no temporary-key entry, yield null here and the
        // request counts as single. An entry whose value is not a SubjectPublicKeyInfo of a
        // supported key makes the constructor throw.
        byte[] tempPublicKeyData = CSRPublicKeyHelper.buildTemporaryPublicKeyDataFromP10(attributes);
        this.tempPublicKey = tempPublicKeyData == null ? null
                : CSRPublicKeyHelper.buildPublicKeyFrom(SubjectPublicKeyInfo.getInstance(tempPublicKeyData));
        this.certReqType = tempPublicKey == null ? SINGLE_CERT_REQUEST : DOUBLE_CERT_REQUEST;
    }

    boolean isSM2SignType() {
        return Mechanisms.isSM2Type(mechanism);
    }
}

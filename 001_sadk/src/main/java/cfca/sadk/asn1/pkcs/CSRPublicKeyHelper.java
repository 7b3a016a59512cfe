/*
 * Turns SubjectPublicKeyInfo structures into PublicKey objects: SM2 ones into SM2PublicKey, and
 * RSA or EC ones through the SADK provider's KeyFactory. It also writes and reads the attribute
 * set that carries a dual-certificate request's temporary key.
 * buildTemporaryPublicKeyP10Attributes and buildTemporaryPublicKeyDataFromP10 are the two sides of
 * the same TEMPORARY_PUBLIC_KEY encoding. The curve-name and key-size helpers derive sizing facts
 * from a mechanism or a key.
 */
package cfca.sadk.asn1.pkcs;

import cfca.sadk.algorithm.common.GMObjectIdentifiers;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKCSObjectIdentifiers;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encodable;
import cfca.sadk.org.bouncycastle.asn1.ASN1EncodableVector;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encoding;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.ASN1Set;
import cfca.sadk.org.bouncycastle.asn1.DERSet;
import cfca.sadk.org.bouncycastle.asn1.DERUTF8String;
import cfca.sadk.org.bouncycastle.asn1.pkcs.Attribute;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * Public keys of PKCS#10 requests and certificates, and the attributes of a dual-certificate
 * request.
 * <p>
 * A dual-certificate request carries the temporary public key (for the CA to encrypt the
 * encryption key pair to) as an attribute {@link #TEMPORARY_PUBLIC_KEY} whose value is the key's
 * SubjectPublicKeyInfo, beside the PKCS#9 challengePassword attribute.
 */
public final class CSRPublicKeyHelper {

    static final ASN1ObjectIdentifier CHALLENGE_PASSWORD = new ASN1ObjectIdentifier("1.2.840.113549.1.9.7");
    static final ASN1ObjectIdentifier TEMPORARY_PUBLIC_KEY = new ASN1ObjectIdentifier("2.999.2.1");

    private CSRPublicKeyHelper() {
    }

    /**
     * SM2 keys (id-ecPublicKey on the SM2 curve) become {@link SM2PublicKey}; RSA and other EC keys
     * JCA keys.
     */
    public static PublicKey buildPublicKeyFrom(SubjectPublicKeyInfo subjectPublicKeyInfo) throws PKIException {
        ASN1ObjectIdentifier algorithm = subjectPublicKeyInfo.getAlgorithm().getAlgorithm();
        ASN1Encodable parameters = subjectPublicKeyInfo.getAlgorithm().getParameters();
        try {
            // Both the new and the old SM2 curve OID are accepted as parameters; an id-ecPublicKey
            // on any other curve falls through to the JCA EC branch.
            if (GMObjectIdentifiers.ecPubKey.equals(algorithm)
                    && (GMObjectIdentifiers.sm2PubKey.equals(parameters) || GMObjectIdentifiers.sm2_old.equals(parameters))) {
                byte[] point = subjectPublicKeyInfo.getPublicKeyData().getBytes();
                // Only the uncompressed form is taken: 0x04, then a 32-byte x and a 32-byte y, 65
                // bytes in all, so a 33-byte compressed point is rejected.
                if (point.length != 65 || point[0] != 0x04) {
                    throw new PKIException(PKIException.SPKI_KEY, PKIException.SPKI_KEY_DES);
                }
                return new SM2PublicKey(Arrays.copyOfRange(point, 1, 33), Arrays.copyOfRange(point, 33, 65));
            }
            String keyAlgorithm;
            if (PKCSObjectIdentifiers.rsaEncryption.equals(algorithm)) {
                keyAlgorithm = "RSA";
            } else if (GMObjectIdentifiers.ecPubKey.equals(algorithm)) {
                keyAlgorithm = "EC";
            } else {
                throw new PKIException(PKIException.SPKI_KEY, PKIException.SPKI_KEY_DES + ": " + algorithm);
            }
            // The whole SubjectPublicKeyInfo is re-encoded as DER, which is the input
            // X509EncodedKeySpec expects.
            return KeyFactory.getInstance(keyAlgorithm, BCSoftLib.SADK_PROVIDER)
                    .generatePublic(new X509EncodedKeySpec(subjectPublicKeyInfo.getEncoded(ASN1Encoding.DER)));
        } catch (PKIException e) {
            // A PKIException from the checks above passes through unchanged so its detail stays;
            // any other failure, such as a bad key encoding, is wrapped under SPKI_KEY.
            throw e;
        } catch (Exception e) {
            throw new PKIException(PKIException.SPKI_KEY, PKIException.SPKI_KEY_DES, e);
        }
    }

    static ASN1Set buildTemporaryPublicKeyP10Attributes(PublicKey tempPublicKey, String challengePassword, String keyType)
            throws PKIException {
        ASN1EncodableVector attributes = new ASN1EncodableVector();
        // A null password leaves the challengePassword attribute out, while the temporary-key
        // attribute is always written.
        if (challengePassword != null) {
            attributes.add(new Attribute(CHALLENGE_PASSWORD, new DERSet(new DERUTF8String(challengePassword))));
        }
        try {
            // The key's X.509 encoding is parsed back into a SubjectPublicKeyInfo, which
            // buildTemporaryPublicKeyDataFromP10 later re-encodes and buildPublicKeyFrom turns
            // back into a key.
            attributes.add(new Attribute(TEMPORARY_PUBLIC_KEY, new DERSet(SubjectPublicKeyInfo.getInstance(tempPublicKey.getEncoded()))));
        } catch (Exception e) {
            throw new PKIException("buildTemporaryPublicKeyP10Attributes failure: invalid " + keyType + " temporary public key", e);
        }
        return new DERSet(attributes);
    }

    /**
     * The temporary public key's SubjectPublicKeyInfo (DER), or null when the attributes hold none.
     */
    static byte[] buildTemporaryPublicKeyDataFromP10(ASN1Set attributes) throws PKIException {
        if (attributes == null) {
            return null;
        }
        try {
            // Each entry must parse as an Attribute, so a malformed entry ahead of the temporary
            // key fails the whole lookup instead of being skipped.
            for (int i = 0; i < attributes.size(); i++) {
                Attribute attribute = Attribute.getInstance(attributes.getObjectAt(i));
                if (TEMPORARY_PUBLIC_KEY.equals(attribute.getAttrType())) {
                    // Only the first temporary-key attribute and its first value count; any
                    // further values are ignored.
                    return attribute.getAttrValues().getObjectAt(0).toASN1Primitive().getEncoded(ASN1Encoding.DER);
                }
            }
        } catch (Exception e) {
            throw new PKIException("buildTemporaryPublicKeyDataFromP10 failure: malformed attributes", e);
        }
        return null;
    }

    /**
     * The curve named in the mechanism, else the one matching its hash: P-384 for SHA384, P-521 for
     * SHA512, P-256 otherwise.
     */
    static String buildCurveNameFrom(Mechanism mechanism) {
        if (mechanism.getCurveName() != null) {
            return mechanism.getCurveName();
        }
        String type = mechanism.getMechanismType().toUpperCase();
        // Matching runs on the upper-cased name: "sha384withECDSA" gives secp384r1,
        // "SHA512withECDSA" gives secp521r1, and "SHA256withECDSA" or any other name gives
        // secp256r1.
        return type.startsWith("SHA384") ? "secp384r1" : type.startsWith("SHA512") ? "secp521r1" : "secp256r1";
    }

    static int buildP10PublicKeySize(PublicKey publicKey) throws PKIException {
        if (publicKey instanceof RSAPublicKey) {
            return ((RSAPublicKey) publicKey).getModulus().bitLength();
        } else if (publicKey instanceof SM2PublicKey) {
            // SM2 keys here sit on the 256-bit sm2p256v1 curve, so their size is fixed.
            return 256;
        } else if (publicKey instanceof ECPublicKey) {
            // EC size is the field size in bits, e.g. 256 for secp256r1 and 521 for secp521r1,
            // while RSA above uses the modulus bit length, e.g. 2048.
            return ((ECPublicKey) publicKey).getParams().getCurve().getField().getFieldSize();
        }
        throw new PKIException("buildP10PublicKeySize failure: unsupported key " + publicKey.getClass().getName());
    }
}

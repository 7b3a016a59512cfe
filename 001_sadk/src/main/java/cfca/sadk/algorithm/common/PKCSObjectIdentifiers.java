/*
 * Holds the PKCS#1 rsaEncryption identifier that marks RSA keys in a SubjectPublicKeyInfo.
 */
package cfca.sadk.algorithm.common;

import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * PKCS#1 object identifiers.
 */
public interface PKCSObjectIdentifiers {

    ASN1ObjectIdentifier rsaEncryption = new ASN1ObjectIdentifier("1.2.840.113549.1.1.1");
}

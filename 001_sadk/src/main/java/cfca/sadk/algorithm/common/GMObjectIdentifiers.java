package cfca.sadk.algorithm.common;

import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Object identifiers of the GM (Chinese national) public key algorithms.
 */
public interface GMObjectIdentifiers {

    /** id-ecPublicKey, the key algorithm of SM2 certificates */
    ASN1ObjectIdentifier ecPubKey = new ASN1ObjectIdentifier("1.2.840.10045.2.1");
    /** the SM2 curve */
    ASN1ObjectIdentifier sm2PubKey = new ASN1ObjectIdentifier("1.2.156.10197.1.301");
    /** the SM2 curve as early GM documents wrote it, without the 10197 arc */
    ASN1ObjectIdentifier sm2_old = new ASN1ObjectIdentifier("1.2.156.197.1.301");
}

package cfca.sadk.algorithm.common;

import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Signature algorithm object identifiers of SM2 certificates.
 */
public interface X9ObjectIdentifiers {

    /**
     * The SM3withSM2 form that is written into new requests; the old form below is only read.
     */
    ASN1ObjectIdentifier sm3WithSM2Encryption = new ASN1ObjectIdentifier("1.2.156.10197.1.501");
    /** SM3withSM2 as early GM documents wrote it, without the 10197 arc */
    ASN1ObjectIdentifier sm3WithSM2Encryption_OLD = new ASN1ObjectIdentifier("1.2.156.197.1.501");
}

package cfca.sadk.algorithm.common;

import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Signature algorithm identifiers and the {@link Mechanism} names that sign and verify with them.
 */
public final class MechanismKit {

    /**
     * Signature OID to mechanism name. Where two OIDs share a name, the first is the one written.
     */
    public static final Map<ASN1ObjectIdentifier, String> OIDALGMap;

    static {
        // Insertion order matters: the by-name lookup when writing a request takes the first
        // matching entry.
        Map<ASN1ObjectIdentifier, String> map = new LinkedHashMap<ASN1ObjectIdentifier, String>();
        map.put(new ASN1ObjectIdentifier("1.2.840.113549.1.1.5"), "SHA1withRSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.113549.1.1.11"), "SHA256withRSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.113549.1.1.12"), "SHA384withRSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.113549.1.1.13"), "SHA512withRSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.10045.4.1"), "SHA1withECDSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.10045.4.3.2"), "SHA256withECDSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.10045.4.3.3"), "SHA384withECDSA");
        map.put(new ASN1ObjectIdentifier("1.2.840.10045.4.3.4"), "SHA512withECDSA");
        map.put(X9ObjectIdentifiers.sm3WithSM2Encryption, "SM3withSM2");
        // Same name as the line above and added after it, so writing SM3withSM2 always uses the
        // 10197 OID; this entry only lets the old OID be read.
        map.put(X9ObjectIdentifiers.sm3WithSM2Encryption_OLD, "SM3withSM2");
        OIDALGMap = Collections.unmodifiableMap(map);
    }

    private MechanismKit() {
    }
}

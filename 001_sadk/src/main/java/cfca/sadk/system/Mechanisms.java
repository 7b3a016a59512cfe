package cfca.sadk.system;

import cfca.sadk.algorithm.common.Mechanism;

/**
 * Classifies {@link Mechanism}s by the key type they use.
 */
public final class Mechanisms {

    private Mechanisms() {
    }

    /**
     * "RSA", "SM2" or "ECC" for a key type or signature mechanism (e.g. "SHA256withRSA",
     * "SM3withSM2", "SHA256withECDSA"), else null.
     */
    public static String getKeyType(Mechanism mechanism) {
        String type = mechanism == null ? null : mechanism.getMechanismType();
        if (type == null) {
            return null;
        }
        type = type.toUpperCase();
        // Suffix match after upper-casing, so "sha256withrsa" and "RSA" both give RSA.
        if (type.endsWith("RSA")) {
            return "RSA";
        } else if (type.endsWith("SM2")) {
            return "SM2";
        } else if (type.endsWith("ECDSA") || type.equals("ECC")) {
            return "ECC";
        }
        return null;
    }

    public static boolean isSM2Type(Mechanism mechanism) {
        return "SM2".equals(getKeyType(mechanism));
    }
}

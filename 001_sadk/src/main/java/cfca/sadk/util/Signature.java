package cfca.sadk.util;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.system.Mechanisms;
import cfca.sadk.system.SM2OutputFormat;

import java.security.PublicKey;

/**
 * Verifies bare (PKCS#1 style) signatures through a crypto {@link Session}.
 */
public class Signature {

    /**
     * @param algorithm mechanism name, e.g. "SHA256withRSA" or "SM3withSM2"
     * @param signature for SM2 either raw r|s or DER; it is passed on as raw r|s
     */
    public boolean p1VerifyMessage(String algorithm, byte[] sourceData, byte[] signature, PublicKey publicKey,
            Session session) throws PKIException {
        Mechanism mechanism = new Mechanism(algorithm);
        byte[] signBytes = signature;
        // Only an SM2 signature that is not 64 bytes long is converted. Any 64-byte value is
        // passed on as raw r|s.
        if (Mechanisms.isSM2Type(mechanism) && signature.length != 64) {
            try {
                signBytes = SM2OutputFormat.sm2FormatSigned64Bytes(signature);
            } catch (IllegalArgumentException e) {
                // Malformed DER counts as a failed verification rather than an error.
                return false;
            }
        }
        return session.verify(mechanism, publicKey, sourceData, signBytes);
    }
}

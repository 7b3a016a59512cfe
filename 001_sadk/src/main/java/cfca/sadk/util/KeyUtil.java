package cfca.sadk.util;

import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.common.PKIException;
import cfca.sadk.lib.crypto.Session;

import java.security.KeyPair;

/**
 * Key pair generation through a crypto {@link Session}.
 */
public final class KeyUtil {

    private KeyUtil() {
    }

    /**
     * @param mechanism key type "RSA", "SM2" or "ECC" (with an optional curve name)
     */
    public static KeyPair generateKeyPair(Mechanism mechanism, int keyLength, Session session) throws PKIException {
        // The session decides the key class and which lengths it accepts. Nothing is checked here.
        return session.generateKeyPair(mechanism, keyLength);
    }
}

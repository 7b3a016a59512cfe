/*
 * Holds one process-wide SecureRandom behind a singleton and hands out new arrays of random bytes
 * from it.
 */
package cfca.sadk.system;

import java.security.SecureRandom;

/**
 * The shared source of random bytes.
 */
public final class SecureRandoms {

    private static final SecureRandoms INSTANCE = new SecureRandoms();

    private final SecureRandom random = new SecureRandom();

    private SecureRandoms() {
    }

    public static SecureRandoms getInstance() {
        return INSTANCE;
    }

    /**
     * Zero gives an empty array; a negative length throws NegativeArraySizeException.
     */
    public byte[] genBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }
}

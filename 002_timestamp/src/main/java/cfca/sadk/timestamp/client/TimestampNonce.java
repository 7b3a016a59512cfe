package cfca.sadk.timestamp.client;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Nonces of timestamp requests.
 */
final class TimestampNonce {

    private TimestampNonce() {
    }

    /**
     * A fresh positive 128-bit nonce from a random UUID.
     */
    static BigInteger randomUUID() {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bytes = ByteBuffer.allocate(16);
        bytes.putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        // Sign 1 keeps the nonce positive even when the top bit is set. The UUID version and
        // variant bits stay fixed.
        return new BigInteger(1, bytes.array());
    }
}

/*
 * Tests the native RSA bindings: a raw private-key operation on a 128-byte block for a 1024-bit
 * key, undone by the public-key operation. It also checks that a key length which is not a
 * multiple of 512 is refused.
 */
package cfca.sadk.lib.crypto.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;

import org.junit.Test;

public class JNIRSATest {

    @Test
    public void privateThenPublicKeyRoundTrip() throws Exception {
        KeyPair keyPair = JNIRSA.RSAGenerateKeyPair(1024);
        // 128 bytes is the modulus length. input[0] stays zero, so the block read as a number is
        // below the 1024-bit modulus and the round trip returns it unchanged.
        byte[] input = new byte[128];
        input[1] = 7;
        input[127] = 42;
        byte[] signed = new byte[128];
        byte[] recovered = new byte[128];

        assertTrue(JNIRSA.dowithPrivateKey(input, keyPair.getPrivate().getEncoded(), signed));
        assertFalse(java.util.Arrays.equals(input, signed));
        assertTrue(JNIRSA.dowithPublicKey(signed, keyPair.getPublic().getEncoded(), recovered));
        assertArrayEquals(input, recovered);
    }

    @Test(expected = SecurityException.class)
    public void refusesKeyLengthThatIsNoMultipleOf512() throws Exception {
        JNIRSA.RSAGenerateKeyPair(1000);
    }
}

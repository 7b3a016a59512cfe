package cryptokit.jni;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Stand-in for the vendor's native RSA library (cryptokit JNI), in pure Java.
 * <p>
 * Raw RSA (no padding): input, read as an unsigned big-endian number below the modulus, is raised
 * to the key's exponent and written right-aligned into the first modulus-length bytes of result.
 * The key blob format is this stand-in's own: the key's standard Java encoding, PKCS#8 for
 * dowithPrivateKey and X.509 SubjectPublicKeyInfo for dowithPublicKey (as getEncoded() gives).
 * Returns false when the input or result does not fit the modulus.
 */
public final class JNIRSA {

    private JNIRSA() {
    }

    public static boolean dowithPrivateKey(byte[] input, byte[] keyBlob, byte[] result) throws Exception {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBlob));
        return modPow(input, key.getPrivateExponent(), key.getModulus(), result);
    }

    public static boolean dowithPublicKey(byte[] input, byte[] keyBlob, byte[] result) throws Exception {
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBlob));
        return modPow(input, key.getPublicExponent(), key.getModulus(), result);
    }

    private static boolean modPow(byte[] input, BigInteger exponent, BigInteger modulus, byte[] result) {
        int length = (modulus.bitLength() + 7) / 8;
        BigInteger value = new BigInteger(1, input);
        if (result == null || result.length < length || value.compareTo(modulus) >= 0) {
            return false;
        }
        byte[] out = value.modPow(exponent, modulus).toByteArray();
        int skip = out.length > length ? out.length - length : 0;
        java.util.Arrays.fill(result, 0, length, (byte) 0);
        System.arraycopy(out, skip, result, length - (out.length - skip), out.length - skip);
        return true;
    }
}

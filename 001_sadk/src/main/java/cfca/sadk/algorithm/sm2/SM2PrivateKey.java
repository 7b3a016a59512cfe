package cfca.sadk.algorithm.sm2;

import java.math.BigInteger;
import java.security.PrivateKey;

/**
 * An SM2 private key: the scalar d on sm2p256v1, with its public key. It is never encoded.
 */
public class SM2PrivateKey implements PrivateKey {

    private static final long serialVersionUID = 1L;

    private final BigInteger d;
    private final SM2PublicKey publicKey;

    public SM2PrivateKey(BigInteger d, SM2PublicKey publicKey) {
        this.d = d;
        this.publicKey = publicKey;
    }

    public BigInteger getD_Int() {
        return d;
    }

    public SM2PublicKey getSM2PublicKey() {
        return publicKey;
    }

    public String getAlgorithm() {
        return "SM2";
    }

    public String getFormat() {
        // No format and no encoding, so JCA code that calls getEncoded() gets null; only code
        // reading getD_Int() can use this key.
        return null;
    }

    public byte[] getEncoded() {
        return null;
    }
}

/*
 * Holds an SM2 public point as two unsigned integers and writes it out as a DER
 * SubjectPublicKeyInfo: id-ecPublicKey with the SM2 curve as parameter, then the uncompressed
 * 65-byte point. Each coordinate goes through copy32, which pads or trims it to exactly 32 bytes.
 */
package cfca.sadk.algorithm.sm2;

import cfca.sadk.algorithm.common.GMObjectIdentifiers;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import cfca.sadk.org.bouncycastle.util.encoders.Hex;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * An SM2 public key: the curve point (x, y) on sm2p256v1.
 */
public class SM2PublicKey implements PublicKey {

    private static final long serialVersionUID = 1L;

    private final BigInteger pubX;
    private final BigInteger pubY;

    public SM2PublicKey(byte[] pubX, byte[] pubY) {
        // Signum 1 reads the bytes as unsigned, so a coordinate whose first byte is 0x80 or above
        // still comes out positive.
        this.pubX = new BigInteger(1, pubX);
        this.pubY = new BigInteger(1, pubY);
    }

    public BigInteger getPubX_Int() {
        return pubX;
    }

    public BigInteger getPubY_Int() {
        return pubY;
    }

    public String getAlgorithm() {
        return "SM2";
    }

    public String getFormat() {
        return "X.509";
    }

    /**
     * SubjectPublicKeyInfo: id-ecPublicKey with the SM2 curve, then the uncompressed point 04|x|y.
     */
    public byte[] getEncoded() {
        byte[] point = new byte[65];
        point[0] = 0x04;
        copy32(pubX, point, 1);
        copy32(pubY, point, 33);
        try {
            return new SubjectPublicKeyInfo(new AlgorithmIdentifier(GMObjectIdentifiers.ecPubKey, GMObjectIdentifiers.sm2PubKey),
                    point).getEncoded();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static void copy32(BigInteger value, byte[] out, int offset) {
        byte[] bytes = value.toByteArray();
        // toByteArray adds a sign byte when the top bit is set, giving 33 bytes, and only the low
        // 32 are copied; a shorter value, e.g. 31 bytes, lands at offset + 1 behind the zero byte
        // the new array already holds.
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, offset + 32 - length, length);
    }

    @Override
    public String toString() {
        return "SM2PublicKey [x=" + Hex.toHexString(pubX.toByteArray()) + ", y=" + Hex.toHexString(pubY.toByteArray()) + "]";
    }
}

/*
 * Converts SM2 signatures between two encodings: 64 raw bytes holding r then s, each a 32-byte
 * unsigned big-endian integer, and a DER SEQUENCE of two INTEGERs. The two static methods are
 * inverses for values that fit in 32 bytes, and neither keeps state.
 */
package cfca.sadk.system;

import cfca.sadk.org.bouncycastle.asn1.ASN1EncodableVector;
import cfca.sadk.org.bouncycastle.asn1.ASN1Integer;
import cfca.sadk.org.bouncycastle.asn1.ASN1Sequence;
import cfca.sadk.org.bouncycastle.asn1.DERSequence;
import cfca.sadk.org.bouncycastle.util.BigIntegers;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Converts SM2 signatures between the raw 64 bytes r|s and the DER sequence of r and s. Bad input
 * throws IllegalArgumentException.
 */
public final class SM2OutputFormat {

    private SM2OutputFormat() {
    }

    public static byte[] sm2FormatSignedASN1Bytes(byte[] signed64Bytes) {
        // Any length but 64 is refused before splitting, because the split at offset 32 assumes
        // exactly two equal halves.
        if (signed64Bytes == null || signed64Bytes.length != 64) {
            throw new IllegalArgumentException("SM2 signature must be 64 bytes r|s");
        }
        ASN1EncodableVector rs = new ASN1EncodableVector();
        // Signum 1 reads each half as non-negative, so a first byte of 0x80 or more is not taken
        // as a sign bit.
        rs.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(signed64Bytes, 0, 32))));
        rs.add(new ASN1Integer(new BigInteger(1, java.util.Arrays.copyOfRange(signed64Bytes, 32, 64))));
        try {
            return new DERSequence(rs).getEncoded();
        } catch (IOException e) {
            throw new IllegalArgumentException("SM2 signature encoding failed", e);
        }
    }

    public static byte[] sm2FormatSigned64Bytes(byte[] signedASN1Bytes) {
        // Bytes that don't parse as a sequence make BouncyCastle throw IllegalArgumentException,
        // which Signature.p1VerifyMessage relies on to answer false.
        ASN1Sequence rs = ASN1Sequence.getInstance(signedASN1Bytes);
        if (rs.size() != 2) {
            throw new IllegalArgumentException("SM2 signature must be a sequence of r and s");
        }
        byte[] out = new byte[64];
        // asUnsignedByteArray left-pads with zeros to 32 bytes, so an r with 31 significant bytes
        // gets one zero byte at offset 0; a value needing more than 32 bytes is rejected.
        System.arraycopy(BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(rs.getObjectAt(0)).getValue()), 0, out, 0, 32);
        System.arraycopy(BigIntegers.asUnsignedByteArray(32, ASN1Integer.getInstance(rs.getObjectAt(1)).getValue()), 0, out, 32, 32);
        return out;
    }
}

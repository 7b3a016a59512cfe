/*
 * Passes each call straight to the relocated BouncyCastle Base64 encoder, so the rest of the
 * toolkit depends only on this class.
 */
package cfca.sadk.util;

/**
 * Base64 (RFC 4648) encoding; decoding skips whitespace, so wrapped text decodes too.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] encode(byte[] data) {
        return cfca.sadk.org.bouncycastle.util.encoders.Base64.encode(data);
    }

    public static String toBase64String(byte[] data) {
        return cfca.sadk.org.bouncycastle.util.encoders.Base64.toBase64String(data);
    }

    /**
     * X509Cert.decode calls the String form after it has stripped the PEM armour lines and joined
     * the body.
     */
    public static byte[] decode(byte[] base64Data) {
        return cfca.sadk.org.bouncycastle.util.encoders.Base64.decode(base64Data);
    }

    public static byte[] decode(String base64Text) {
        return cfca.sadk.org.bouncycastle.util.encoders.Base64.decode(base64Text);
    }
}

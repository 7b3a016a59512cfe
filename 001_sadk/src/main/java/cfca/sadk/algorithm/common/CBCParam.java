package cfca.sadk.algorithm.common;

/**
 * The initialisation vector of a CBC mode {@link Mechanism}.
 */
public class CBCParam {

    private final byte[] iv;

    public CBCParam(byte[] iv) {
        // Kept as given, not copied, so later changes to the array change the IV used.
        this.iv = iv;
    }

    public byte[] getIv() {
        return iv;
    }
}

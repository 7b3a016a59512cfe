package cfca.sadk.system.global;

/**
 * Process-wide PKCS#10 settings.
 */
public final class P10RequestContextConfig {

    /** Whether PKCS10.load verifies a request's signature unless the instance says otherwise. */
    private static boolean p10RequestVerifyState = false;

    private P10RequestContextConfig() {
    }

    /**
     * No method here sets the private flag, so this always returns false.
     */
    public static boolean getP10RequestVerifyState() {
        return p10RequestVerifyState;
    }
}

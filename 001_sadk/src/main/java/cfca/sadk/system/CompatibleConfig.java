package cfca.sadk.system;

/**
 * Process-wide compatibility settings.
 */
public final class CompatibleConfig {

    /**
     * How PKCS#10 requests carry an SM2 signature: 1 = ASN.1 sequence of r and s (default), 2 = raw
     * 64-byte r|s.
     */
    public static int P10RequestFormatSignedBytes = 1;

    /**
     * Whether SADKDebugger.setDebugger() loads logback-cfca-sadk.xml.
     */
    public static boolean LOGKACK_AUTOLOAD_SETTING = true;

    /**
     * Settings are plain static fields, so a change applies at once to every user in this class
     * loader.
     */
    private CompatibleConfig() {
    }
}

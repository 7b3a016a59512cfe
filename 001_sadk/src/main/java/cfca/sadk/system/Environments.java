package cfca.sadk.system;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.lib.crypto.bcsoft.BCSoftLib;

/**
 * Environment set-up of the SADK: runs once per class loader and logs the Java runtime and the
 * crypto provider in use.
 */
public final class Environments {

    static final Logger LOG = LoggerFactory.getLogger(Environments.class);

    private static boolean initialized = false;

    private Environments() {
    }

    /**
     * synchronized so concurrent first calls still log only once.
     */
    public static synchronized void environments() {
        if (!initialized) {
            // Set before logging, so a failure in the log call does not make later calls try
            // again.
            initialized = true;
            LOG.info("SADK environments: java.version=" + System.getProperty("java.version") + ", java.vendor="
                    + System.getProperty("java.vendor") + ", os.name=" + System.getProperty("os.name") + ", provider="
                    + BCSoftLib.SADK_PROVIDER.getInfo());
        }
    }
}

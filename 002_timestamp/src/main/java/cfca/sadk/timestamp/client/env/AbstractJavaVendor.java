package cfca.sadk.timestamp.client.env;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The running JVM's own key and trust manager algorithms (e.g. SunX509 and PKIX on Oracle and
 * OpenJDK, IbmX509 on IBM).
 */
public abstract class AbstractJavaVendor {

    /**
     * Read once when the class loads, so a later change of the default algorithm security property
     * is not seen.
     */
    public static final String KEY_MANAGER_FACTORY_ALGORITHM = KeyManagerFactory.getDefaultAlgorithm();

    public static final String TRUST_MANAGER_FACTORY_ALGORITHM = TrustManagerFactory.getDefaultAlgorithm();
}

package cfca.sadk.timestamp.client;

import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Collects the key and trust managers of an HTTPS connection and builds its
 * javax.net.ssl.SSLContext; for plain HTTP nothing is built and getContext() is null.
 */
final class SSLContext {

    private KeyManagerFactory keyManager;
    private TrustManagerFactory trustManager;
    private javax.net.ssl.SSLContext context;

    final void setKeyManager(KeyManagerFactory keyManager) {
        this.keyManager = keyManager;
    }

    final void setTrustManager(TrustManagerFactory trustManager) {
        this.trustManager = trustManager;
    }

    /**
     * The trust manager is required; the key manager only for client authentication.
     */
    final void initContext(String protocol) throws TSAException {
        // Checked first, so a missing trust manager is reported before any provider lookup.
        if (trustManager == null) {
            throw new TSAException(TSAErrorCode.httpsMissingTrustManager, "required trustManager: " + protocol);
        }
        javax.net.ssl.SSLContext context;
        try {
            context = javax.net.ssl.SSLContext.getInstance(protocol);
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.httpsSSLContentInstanceFailure, "protocol: " + protocol, e);
        }
        try {
            // A null key manager array means no client certificate. A null SecureRandom leaves the
            // provider default.
            context.init(keyManager == null ? null : keyManager.getKeyManagers(), trustManager.getTrustManagers(), null);
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.httpsSSLContentInitFailure, "protocol: " + protocol, e);
        }
        // Assigned only after init succeeds, so a failed call keeps any earlier context.
        this.context = context;
    }

    /**
     * Null until initContext succeeds.
     */
    final javax.net.ssl.SSLContext getContext() {
        return context;
    }
}

/*
 * Registers three service names under the provider name GMJSSE, each mapped to a nested SPI. Each
 * SPI builds its JDK counterpart in its constructor and forwards every engine call to it
 * unchanged. As on those JDK engines, init must come before socket factories, engines or managers
 * are requested.
 */
package cfca.sadk.tls.sun.security.ssl;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.TrustManagerFactorySpi;

/**
 * Stand-in for the vendor's GM-TLS JSSE provider. It offers the names the client asks for,
 * SSLContext "GMTLSv1.1" and the "GMTX509" key and trust manager factories, but runs the JDK's own
 * TLS 1.2 and X.509 managers underneath: no SM2/SM4 cipher suites.
 */
public final class JSSEProvider extends Provider {

    private static final long serialVersionUID = 1L;

    @SuppressWarnings("deprecation")
    public JSSEProvider() {
        super("GMJSSE", 1.0, "GM-TLS stand-in over the JDK's TLS");
        put("SSLContext.GMTLSv1.1", GMTLSContext.class.getName());
        put("KeyManagerFactory.GMTX509", GMTX509KeyManagerFactory.class.getName());
        put("TrustManagerFactory.GMTX509", GMTX509TrustManagerFactory.class.getName());
    }

    public static final class GMTLSContext extends SSLContextSpi {
        private final SSLContext tls;

        public GMTLSContext() throws NoSuchAlgorithmException {
            tls = SSLContext.getInstance("TLSv1.2");
        }

        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException {
            tls.init(km, tm, random);
        }

        protected SSLSocketFactory engineGetSocketFactory() {
            return tls.getSocketFactory();
        }

        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return tls.getServerSocketFactory();
        }

        protected SSLEngine engineCreateSSLEngine() {
            return tls.createSSLEngine();
        }

        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return tls.createSSLEngine(host, port);
        }

        protected SSLSessionContext engineGetServerSessionContext() {
            return tls.getServerSessionContext();
        }

        protected SSLSessionContext engineGetClientSessionContext() {
            return tls.getClientSessionContext();
        }
    }

    public static final class GMTX509KeyManagerFactory extends KeyManagerFactorySpi {
        private final KeyManagerFactory x509;

        public GMTX509KeyManagerFactory() throws NoSuchAlgorithmException {
            x509 = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        }

        protected void engineInit(KeyStore ks, char[] password)
                throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
            x509.init(ks, password);
        }

        protected void engineInit(ManagerFactoryParameters spec) throws java.security.InvalidAlgorithmParameterException {
            x509.init(spec);
        }

        protected KeyManager[] engineGetKeyManagers() {
            return x509.getKeyManagers();
        }
    }

    public static final class GMTX509TrustManagerFactory extends TrustManagerFactorySpi {
        private final TrustManagerFactory x509;

        public GMTX509TrustManagerFactory() throws NoSuchAlgorithmException {
            x509 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        }

        protected void engineInit(KeyStore ks) throws KeyStoreException {
            x509.init(ks);
        }

        protected void engineInit(ManagerFactoryParameters spec) throws java.security.InvalidAlgorithmParameterException {
            x509.init(spec);
        }

        protected TrustManager[] engineGetTrustManagers() {
            return x509.getTrustManagers();
        }
    }
}

/*
 * Decorates an SSLSocketFactory so that each socket it creates, and its default suite list, get
 * the listed GM cipher suites the delegate supports placed first. The originally enabled suites
 * follow in their own order, without duplicates. Supported suites pass through unchanged, and
 * sockets that are not SSLSocket are returned untouched.
 */
package cfca.sadk.timestamp.client;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the GM-TLS socket factory so that the GM cipher suites (GM/T 0024) the provider supports
 * come first in every socket's enabled suites.
 */
final class PreferredCipherSuiteSSLSocketFactory extends SSLSocketFactory {

    /**
     * The order of this list is the order of preference; suites the socket does not support are
     * skipped rather than enabled.
     */
    private static final List<String> PREFERRED_CIPHER_SUITES = Arrays.asList("ECC_SM4_CBC_SM3", "ECDHE_SM4_CBC_SM3",
            "ECC_SM4_GCM_SM3", "ECDHE_SM4_GCM_SM3");

    private final SSLSocketFactory delegate;

    PreferredCipherSuiteSSLSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Defaults are reordered the same way, so they match the order the created sockets get.
        return preferred(delegate.getDefaultCipherSuites(), delegate.getSupportedCipherSuites());
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered variant wraps an already connected socket, and its result is reordered like
        // the others.
        return prefer(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return prefer(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return prefer(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return prefer(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return prefer(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket() throws IOException {
        return prefer(delegate.createSocket());
    }

    private static Socket prefer(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            sslSocket.setEnabledCipherSuites(preferred(sslSocket.getEnabledCipherSuites(), sslSocket.getSupportedCipherSuites()));
        }
        return socket;
    }

    /**
     * Example: enabled [A, ECDHE_SM4_CBC_SM3] with supported containing ECC_SM4_CBC_SM3 and
     * ECDHE_SM4_CBC_SM3 gives [ECC_SM4_CBC_SM3, ECDHE_SM4_CBC_SM3, A]. A preferred suite that is
     * supported but was not enabled therefore becomes enabled.
     */
    private static String[] preferred(String[] enabled, String[] supported) {
        List<String> suites = new ArrayList<String>();
        List<String> supportedSuites = Arrays.asList(supported);
        for (String suite : PREFERRED_CIPHER_SUITES) {
            if (supportedSuites.contains(suite)) {
                suites.add(suite);
            }
        }
        for (String suite : enabled) {
            if (!suites.contains(suite)) {
                suites.add(suite);
            }
        }
        return suites.toArray(new String[0]);
    }
}

/*
 * Sends one RFC 3161-style timestamp query over HTTP or HTTPS as a POST and returns the raw reply
 * bytes. The constructor (reached through the static factories) fixes the server URL, an optional
 * SSLContext and an optional proxy. sendRequest then opens a fresh connection per call, applies
 * timeouts, optional Basic auth and HTTPS socket settings, writes the request through sendMessage
 * and reads the body through recvMessage. Every outcome is reported as TSAException, and a
 * per-step timing summary is logged at warn level when the call exceeds warningTime milliseconds,
 * otherwise at info. Username, password and warningTime are mutable instance state read on each
 * request.
 */
package cfca.sadk.timestamp.client;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.timestamp.exception.TSAHttpStatusInfoException;
import cfca.sadk.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.Formatter;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

final class HTTPRequester {

    private static final Logger LOG = LoggerFactory.getLogger(HTTPRequester.class);

    /**
     * Threshold in milliseconds for logging the timing summary as a warning; changed through
     * setWarningTime.
     */
    private int warningTime = 5000;// default 5s

    private static final String TS_QUERY_MIME_TYPE = "application/timestamp-query";

    private static final String TS_REPLY_MIME_TYPE = "application/timestamp-reply";

    /**
     * Upper limit on the Content-Length that recvMessage accepts, which bounds the reply buffer
     * allocation.
     */
    private static final int MAX_PACKET_LENGTH = 8192;

    /**
     * Minimum size in bytes for both the outgoing request and the accepted reply.
     */
    private static final int MIN_PACKET_LENGTH = 5;

    private static final String HTTP_SCHEMA = "http";

    private static final String HTTPS_SCHEMA = "https";

    private final URL serverUrl;

    private final javax.net.ssl.SSLContext sslContext;

    private String username;

    private String password;

    private Proxy proxy;

    /**
     * Validation order matters: the URL is parsed first, then its protocol must start with "http",
     * and an "https" URL additionally requires a non-null SSLContext. A proxy of null means a
     * direct connection.
     */
    HTTPRequester(String serverUrl, final javax.net.ssl.SSLContext sslContext, Proxy proxy)
            throws TSAException {
        try {
            this.serverUrl = new URL(serverUrl);
        } catch (MalformedURLException e) {
            throw new TSAException(TSAErrorCode.serverUrlInvalidMalformedURL, "invalid serverUrl other than start with http or https: " + serverUrl, e);
        }

        final String protocol = this.serverUrl.getProtocol();
        if (!protocol.startsWith(HTTP_SCHEMA)) {
            throw new TSAException(TSAErrorCode.serverUrlNotSupportProtocol, "do not support other than http or https: " + serverUrl);
        }
        if (HTTPS_SCHEMA.equals(protocol) && sslContext == null) {
            throw new TSAException(TSAErrorCode.serverUrlHTTPSRequireSSLContext, "SSLContext missing: " + serverUrl);
        }
        this.sslContext = sslContext;
        this.proxy = proxy;
    }

    static final HTTPRequester getHttpInstance(final String serverUrl)
            throws TSAException {
        return new HTTPRequester(serverUrl, null, null);
    }

    static final HTTPRequester getHttpInstance(final String serverUrl, final Proxy proxy)
            throws TSAException {
        return new HTTPRequester(serverUrl, null, proxy);
    }

    static final HTTPRequester getHttpsInstance(final String serverUrl, final javax.net.ssl.SSLContext sslContext)
            throws TSAException {
        return new HTTPRequester(serverUrl, sslContext, null);
    }

    static final HTTPRequester getHttpsInstance(final String serverUrl, final javax.net.ssl.SSLContext sslContext, Proxy proxy)
            throws TSAException {
        return new HTTPRequester(serverUrl, sslContext, proxy);
    }

    /**
     * Opens a new connection per call and always disconnects it in finally. Non-200 status codes
     * and I/O errors are wrapped as serverUrlSendHTTPRequestFailure. Any reply shorter than
     * MIN_PACKET_LENGTH, including the empty array returned for Content-Length 0, is rejected
     * after the connection is closed.
     */
    final byte[] sendRequest(final byte[] timestampRequestBytes, int timeout, boolean hostnameChecker)
            throws TSAException {
        LOG.info("sendRequest@running");
        if (LOG.isDebugEnabled()) {
            LOG.debug("sendRequest@timestampRequestBytes: {}", StandardTimestampClient.toBase64String(timestampRequestBytes));
        }
        // Timeouts below 500 ms are raised to 500; e.g. timeout=100 gives connect and read
        // timeouts of 500 ms each, while timeout=3000 is used unchanged.
        int thisTimeout = timeout < 500 ? 500 : timeout;

        HttpURLConnection connection = null;
        byte[] response = null;
        int resCode = 0;
        final long time0 = System.currentTimeMillis();
        // Collects elapsed time for each step (open, configure, HTTPS setup, send, receive) into
        // one message that is logged once in finally, so a failed call still reports its partial
        // timings.
        final Formatter formatter = new Formatter();
        formatter.format("\nsendRequest");
        try {
            LOG.debug("sendRequest@openConnection start");
            if (proxy == null) {
                connection = (HttpURLConnection) serverUrl.openConnection();
            } else {
                LOG.info("sendRequest@openConnection with proxy : " + proxy);
                connection = (HttpURLConnection) serverUrl.openConnection(proxy);
            }
            LOG.debug("sendRequest@openConnection end");
            final long time1 = System.currentTimeMillis();
            formatter.format("\n @ElapsedTime=%6s ms, openConnection->%s", time1 - time0, connection.getClass());

            // These settings must be applied before sendMessage calls getOutputStream, because the
            // connection cannot be reconfigured once it is connected.
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // http header
            connection.setRequestProperty("Content-type", TS_QUERY_MIME_TYPE);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(thisTimeout);
            connection.setReadTimeout(thisTimeout);

            final long time2 = System.currentTimeMillis();
            LOG.debug("sendRequest@connection do config");
            formatter.format("\n @ElapsedTime=%6s ms, connection setting", time2 - time1);

            // The Authorization header is added only when both username and password are non-empty
            // according to SSLContextManager.isEmpty.
            addBasicAuthToHTTPHeader(connection, username, password);
            // For plain http URLs this call changes nothing; for https it installs the socket
            // factory from the configured SSLContext.
            setHttpsURLConnection((HttpURLConnection) connection, serverUrl, hostnameChecker);

            final long time3 = System.currentTimeMillis();
            formatter.format("\n @ElapsedTime=%6s ms, setHttpsURLConnection", time3 - time2);

            LOG.debug("sendRequest@sendMessage start");
            LOG.info("sendRequest@request time at [" + time0 + "]");
            this.sendMessage(connection, timestampRequestBytes);
            LOG.debug("sendRequest@sendMessage end");

            final long time4 = System.currentTimeMillis();
            formatter.format("\n @ElapsedTime=%6s ms, sendMessage", time4 - time3);

            // try to get reponse
            resCode = connection.getResponseCode();
            // Only 200 OK leads to reading the body; any other status is thrown so that the catch
            // below can report it with the status code.
            if (resCode == HttpURLConnection.HTTP_OK) {
                LOG.debug("sendRequest@recvMessage start");
                response = this.recvMessage(connection);
                LOG.info("sendRequest@response to time[" + time0 + "]");
                LOG.debug("sendRequest@recvMessage end");
                final long time5 = System.currentTimeMillis();
                formatter.format("\n @ElapsedTime=%6s ms, recvMessage", time5 - time4);
            } else {
                throw new TSAHttpStatusInfoException(resCode);
            }
        } catch (final TSAHttpStatusInfoException e) {
            throw new TSAException(TSAErrorCode.serverUrlSendHTTPRequestFailure, "throws ProtocolException: [" + time0 + "] " + serverUrl + ": HTTP Status-Code " + resCode, e);
        } catch (final ProtocolException e) {
            throw new TSAException(TSAErrorCode.serverUrlSendHTTPRequestFailure, "throws ProtocolException: [" + time0 + "] " + serverUrl + ": " + e.getMessage(), e);
        } catch (final IOException e) {
            throw new TSAException(TSAErrorCode.serverUrlSendHTTPRequestFailure, "throws IOException: [" + time0 + "] " + serverUrl + ": " + e.getMessage(), e);
        } catch (final Exception e) {
            throw new TSAException(TSAErrorCode.serverUrlSendHTTPRequestFailure, "throws Exception: [" + time0 + "] " + serverUrl + ": " + e.getMessage(), e);
        } finally {
            // Disconnecting here runs for both the success and the failure paths, before the
            // response length is checked.
            if (connection != null) {
                connection.disconnect();
            }
            final long time6 = System.currentTimeMillis();
            final long totalTime = time6 - time0;
            formatter.format("\n @TotalTime=%8s ms", totalTime);
            formatter.format("\n");
            final String message = formatter.toString();
            formatter.close();
            // Example: with the default 5000 ms, a call totalling 6200 ms is logged with warn and
            // one totalling 800 ms with info.
            if (totalTime > warningTime) {
                LOG.warn(message);
            } else {
                LOG.info(message);
            }
        }
        // A null response is possible only if no reply was read, and it is rejected here together
        // with replies under 5 bytes.
        if (response != null && response.length >= MIN_PACKET_LENGTH) {
            return response;
        } else {
            LOG.error("sendRequest@invalid response at [" + time0 + "]: responseBytes={}", StandardTimestampClient.toBase64String(response));
            throw new TSAException(TSAErrorCode.serverUrlRecvShortagePacket, "[" + time0 + "] serverUrl: " + serverUrl);
        }
    }

    /**
     * Builds the header as "Basic " followed by Base64 of the UTF-8 bytes of "username:password".
     */
    private final void addBasicAuthToHTTPHeader(HttpURLConnection connection, String username, String password)
            throws TSAException {
        if (!SSLContextManager.isEmpty(username) && !SSLContextManager.isEmpty(password))
            try {
                String userInfo = username + ":" + password;
                String headerValue = "Basic " + Base64.toBase64String(userInfo.getBytes("UTF-8"));
                connection.setRequestProperty("Authorization", headerValue);
            } catch (UnsupportedEncodingException e) {
                throw new TSAException(TSAErrorCode.serverUrlHTTPAddBasicAuthFailure, e);
            }
    }

    /**
     * The cast to HttpsURLConnection relies on the https check above, since only https URLs yield
     * that connection type.
     */
    private final void setHttpsURLConnection(HttpURLConnection connection, URL serverUrl, boolean hostnameChecker)
            throws TSAException {
        if (HTTPS_SCHEMA.equals(serverUrl.getProtocol())) {
            if (this.sslContext == null) {
                throw new TSAException(TSAErrorCode.serverUrlHTTPSRequireSSLContext, "SSLContext missing: " + serverUrl);
            } else {
                if (!hostnameChecker) {
                    ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {

                        public boolean verify(String hostname,
                                              final SSLSession session) {
                            return true;
                        }

                    });
                }
                // When the SSLContext protocol is "GMTLSv1.1", ignoring case, its socket factory
                // is wrapped in PreferredCipherSuiteSSLSocketFactory before being installed; other
                // protocols use the context's factory as is.
                boolean isGMSSL = "GMTLSv1.1".equalsIgnoreCase(sslContext.getProtocol());
                SSLSocketFactory sslSocketFactory = this.sslContext.getSocketFactory();
                if (isGMSSL) {
                    sslSocketFactory = new PreferredCipherSuiteSSLSocketFactory(sslSocketFactory);
                }
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
            }
        }
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Rejects a null request or one shorter than MIN_PACKET_LENGTH before any bytes go out. Write,
     * flush and close failures each become serverUrlSendHTTPFailure.
     */
    private final void sendMessage(HttpURLConnection connection, final byte[] timestampRequestBytes)
            throws TSAException {
        if (timestampRequestBytes == null || timestampRequestBytes.length < MIN_PACKET_LENGTH) {
            throw new TSAException(TSAErrorCode.serverUrlSendShortagePacket, "serverUrl: " + serverUrl);
        }

        OutputStream out = null;
        try {
            // Getting the output stream is what actually connects and sends the headers set in
            // sendRequest.
            out = connection.getOutputStream();
            out.write(timestampRequestBytes);
            out.flush();
        } catch (IOException e) {
            throw new TSAException(TSAErrorCode.serverUrlSendHTTPFailure, "write stream failure: " + serverUrl, e);
        } finally {
            // A close failure thrown from finally replaces any exception already thrown by the
            // write.
            if (out != null) {
                try {
                    out.close();
                    out = null;
                } catch (IOException e) {
                    throw new TSAException(TSAErrorCode.serverUrlSendHTTPFailure, "close stream failure: " + serverUrl, e);
                }
            }
        }
    }

    /**
     * The reply is accepted only if its Content-Type equals "application/timestamp-reply" ignoring
     * case. Its Content-Length must also be known and at most 8192, and exactly that many bytes
     * must arrive.
     */
    private final byte[] recvMessage(HttpURLConnection connection)
            throws TSAException {
        InputStream in = null;
        byte[] tsaBytes;
        try {
            final String contentType = connection.getContentType();
            // The comparison is exact apart from case, so a Content-Type carrying extra parameters
            // after the media type is rejected.
            if (!TS_REPLY_MIME_TYPE.equalsIgnoreCase(contentType)) {
                throw new TSAException(TSAErrorCode.serverUrlRecvInvalidPacket, "MIME Content-Type is not " + TS_REPLY_MIME_TYPE);
            }

            final int contentLength = connection.getContentLength();
            // -1 is returned when the length of the data to be read is unknown.
            if (contentLength < 0) {
                throw new TSAException(TSAErrorCode.serverUrlRecvInvalidPacket, "MIME Content-Length is less than 0");
            }

            // Content-Length 0 returns an empty array without opening the input stream;
            // sendRequest then rejects it as shorter than MIN_PACKET_LENGTH.
            if (contentLength != 0) {
                if (contentLength > MAX_PACKET_LENGTH) {
                    throw new TSAException(TSAErrorCode.serverUrlRecvInvalidPacket, "MIME Content-Length is more than " + MAX_PACKET_LENGTH);
                }

                tsaBytes = new byte[contentLength];
                in = connection.getInputStream();

                int recvLength = 0;
                int length = 0;
                // Each read asks only for the bytes still missing, so the buffer never overflows.
                // Example: for Content-Length 3000, reads of 1024 and then 1976 reach 3000 and
                // stop; if the stream ends after 2500 bytes, read returns -1 and the loop exits
                // early.
                while ((length = in.read(tsaBytes, recvLength, contentLength - recvLength)) > 0) {
                    recvLength += length;
                    if (recvLength >= contentLength) {
                        break;
                    }
                }

                // Catches a stream that ended before the declared length was reached.
                if (recvLength != contentLength) {
                    throw new TSAException(TSAErrorCode.serverUrlRecvInvalidPacket, "MIME Content-Stream length not equals with contentLength=" + contentLength);
                }
            } else {
                tsaBytes = new byte[0];
            }
        } catch (TSAException e) {
            throw e;
        } catch (final IOException e) {
            throw new TSAException(TSAErrorCode.serverUrlRecvHTTPFailure, "read stream failure: " + serverUrl, e);
        }
        return tsaBytes;
    }

    /**
     * Affects only the log level chosen for the timing summary, not the connect or read timeouts.
     */
    final void setWarningTime(int warningTime) {
        LOG.info("HTTPRequester@setWarningTime [" + warningTime + "]");
        this.warningTime = warningTime;
    }

}

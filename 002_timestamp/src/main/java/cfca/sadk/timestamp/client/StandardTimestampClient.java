/*
 * Builds ASN.1 TimeStampReq messages, sends them over HTTP or HTTPS, and checks the signed
 * response before returning its timestamp. Every request overload first validates its input,
 * producing or checking a MessageImprint, then hands it to generateTimestamp. generateTimestamp
 * encodes the request, sends it through the shared HTTPRequester and parses the reply into
 * TSASignedData. It then compares the nonce, policy ID and message imprint with what was sent and
 * verifies the signature against the business trust certificates. The constructor must create the
 * requester before any request; the setters change the mode, nonce, certReq, verification and
 * connection settings that later requests read.
 */
package cfca.sadk.timestamp.client;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.org.bouncycastle.asn1.ASN1Boolean;
import cfca.sadk.org.bouncycastle.asn1.ASN1Integer;
import cfca.sadk.org.bouncycastle.asn1.ASN1ObjectIdentifier;
import cfca.sadk.org.bouncycastle.asn1.DERNull;
import cfca.sadk.org.bouncycastle.asn1.tsp.TimeStampReq;
import cfca.sadk.org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import cfca.sadk.org.bouncycastle.asn1.x509.Extensions;
import cfca.sadk.org.bouncycastle.crypto.Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.MD5Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.SHA1Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.SHA256Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.SHA512Digest;
import cfca.sadk.org.bouncycastle.crypto.digests.SM3Digest;
import cfca.sadk.timestamp.client.api.Timestamp;
import cfca.sadk.timestamp.client.api.TimestampClient;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.bean.HashAlgorithm;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.bean.TSARequestPolicy;
import cfca.sadk.timestamp.client.env.AbstractDefaultSessionLib;
import cfca.sadk.timestamp.client.utils.StringUtil;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.timestamp.exception.TSAHttpStatusInfoException;
import cfca.sadk.util.Base64;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import javax.net.ssl.SSLContext;

/**
 * time stamp client
 * <p>
 * 标准时间戳客户端
 *
 */
final class StandardTimestampClient implements TimestampClient {

    /**
     * log
     */
    private static final Logger logger = LoggerFactory.getLogger(StandardTimestampClient.class);

    /**
     * schema HTTP
     * <p>
     * HTTP 协议标识
     */
    private static final String HTTP_SCHEMA = "http://";

    /**
     * stream copy buffer size
     * <p>
     * `copy stream` 缓存大小(用于`计算`hashedMessage)
     */
    private static final int BUFFER_SIZE = 16 * 1024; //16kb

    /**
     * business trust cas and crls
     * <p>
     * 业务可信任证书(用于校验证书链)
     */
    private final BusinessTrustCerts trustCerts;

    /**
     * timestamp request mode
     * <p>
     * 当前时间戳请求模式
     */
    private TSARequestPolicy timestampMode = TSARequestPolicy.HTTP_AUTH;

    /**
     * nonce optional
     * <p>
     * nonce是否可选(true:请求携带nonce随机数;false:不携带)
     */
    private boolean requiredNonceOptional = true;

    /**
     * cert optional
     * <p>
     * certReq是否可选
     */
    private boolean requiredCertOptional = true;

    /**
     * http request performer
     * <p>
     * HTTP 请求执行对象
     */
    private HTTPRequester requester;

    /**
     * requestor SSLContext
     * <p>
     * requestor ssl 上下文
     */
    private SSLContext timestampSSL;

    /**
     * requestor httpTimeout time
     * <p>
     * requestor 请求超时时间
     */
    private int httpTimeout;

    /**
     * requestor http auth`s username
     * <p>
     * requestor HTTP基本认证用户名
     */
    private String httpAuthUsername = null;

    /**
     * requestor http auth`s password
     * <p>
     * requestor HTTP基本认证登录密码
     */
    private String httpAuthpassword = null;

    /**
     * https ServerName checker
     * <p>
     * https是否开启hostname校验
     */
    private boolean hostnameChecker = true;

    /**
     * fixed timestamp`s request bytes
     * <p>
     * 测试用:  固定的时间戳请求信息(用于与服务端测试通信)
     */
    private final byte[] requestBytes;

    /**
     * fixed timestamp`s signed request bytes
     * <p>
     * 测试用:  固定的签名时间戳请求信息(用于与服务端测试通信)
     */
    private final byte[] requestSignedBytes;

    /**
     * fixed gm timestamp`s request bytes
     * <p>
     * 测试用:  固定的国密时间戳请求信息(用于与服务端测试通信)
     */
    private final byte[] requestSM2Bytes;

    /**
     * fixed gm timestamp`s signed request bytes
     * <p>
     * 测试用:  固定的国密签名时间戳请求信息(用于与服务端测试通信)
     */
    private final byte[] requestSM2SignedBytes;

    /**
     * sign identity - x509Cert
     * <p>
     * 签名证书
     */
    private X509Cert signCert = null;

    /**
     * crypto session
     * <p>
     * 密码模块(用于时间戳验签)
     */
    private Session session;

    /**
     * timestamp verify
     * <p>
     * 时间戳验签(默认验证)
     */
    private boolean verifyTimestamp = true;

    /**
     * timestamp warning time
     * <p>
     * 告警时间
     */
    private int warningTime = 5000;

    /**
     * create instance
     * <p>
     * 实例化一个私有时间戳服务器请求者
     *
     * @param config     System Configuration
     *                   <p>
     *                   系统配置
     * @param testRunner true:build test case runner for server -- develop and test only
     *                   <p>
     *                   true:构建用于与服务器测试的请求对象(对外服务，应设置为false)
     * @throws TSAException TSAException
     */
    StandardTimestampClient(final TimestampConfig config, final boolean testRunner) throws TSAException {
        // Order matters here: trust certificates and the SSL context are built first, because
        // setTimestampURL needs timestampSSL for HTTPS URLs. Auth details and warning time are
        // stored before the requester exists, so setTimestampURL can copy them into it. Any
        // TSAException from a step is logged and rethrown, so no half-built client is returned.
        logger.info("StandardTimestampClient instance running...");
        if (config == null) {
            logger.error("StandardTimestampClient missing parameter@timestampConfig");
            throw new TSAException(TSAErrorCode.timestampClientMissingConfig,
                    "required parameter timestampConfig");
        }
        if (logger.isInfoEnabled()) {
            logger.info(config.toString(true));
        }

        //1: business trust cas and crls
        try { //业务可信
            // trustCerts is final and is only assigned here; every later signature check in
            // generateTimestamp reads this one instance through verifySignedData.
            trustCerts = new BusinessTrustCerts(config.getBusinessTrustCertPath(), config.getBusinessTrustCRLPath());
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@BusinessTrustCerts failure: {}", config, e);
            throw e;
        }

        //2: buildTLSContextManager by client ClientAuthenticationCert
        try { //与服务器通讯身份: ssl上下文
            // The SSL context is built from the config even when the URL is plain HTTP, so a bad
            // client TLS setup fails construction either way. Non-TSA exceptions are wrapped as
            // timestampClientBuildRequestorFailure.
            SSLContextManager manager = SSLContextManager.buildTLSContextManager(config);
            timestampSSL = manager.context.getContext();
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@buildTLSContextManager failure: {}", config, e);
            throw e;
        } catch (Exception e) {
            logger.error("StandardTimestampClient@buildTLSContextManager failure: {}", config, e);
            throw new TSAException(TSAErrorCode.timestampClientBuildRequestorFailure,
                    "requestor build failure", e);
        }

        //3: other config
        final String timestampUrl = config.getHttpURL();
        // This timeout is used by the overloads that take no timeout argument and by testRunner.
        httpTimeout = config.getHttpTimeout();
        // requester is still null at this point, so these two setters only record the values;
        // setTimestampURL below copies them into the requester it creates.
        setTimestampHttpAuthInfo(config.getHttpAuthUsername(), config.getHttpAuthPassword());
        setWarningTime(config.getWarningTime());

        // When the proxy flag is on but the proxy URL fails isProxyURLValid, setProxyIfValid falls
        // back to a direct connection rather than failing.
        if (config.isHttpProxyEnable()) {
            //3: initialize HTTPRequester
            setProxyIfValid(config, timestampUrl);
        } else {
            //3: initialize HTTPRequester
            setTimestampURL(timestampUrl, timestampSSL);
        }

        //3: verify hostname
        setHostnameChecker(config.isHostnameChecker());

        logger.info("StandardTimestampClient instance finished");
        //4: for test runner with server
        requestBytes = buildTestRunnerForRequestFixedTimestampBytes(testRunner);
        // With testRunner false, each of these fields holds a new 20-byte array instead of the
        // fixed request encodings.
        requestSignedBytes = buildTestRunnerForSignedRequestFixedTimestampBytes(testRunner);
        requestSM2Bytes = buildTestRunnerForRequestFixedSM2TimestampBytes(testRunner);
        requestSM2SignedBytes = buildTestRunnerForSignedRequestFixedSM2TimestampBytes(testRunner);
        // The default session is assigned last; setSession can later replace it, and passing null
        // there restores this default.
        session = AbstractDefaultSessionLib.SESSION;
    }

    /**
     * The proxy is only built and used when the configured proxy URL passes isProxyURLValid;
     * otherwise the requester connects directly with the same URL and SSL context.
     */
    private void setProxyIfValid(TimestampConfig config, String timestampUrl) throws TSAException {
        final String httpProxyURL = config.getHttpProxyURL();
        if (isProxyURLValid(httpProxyURL)) {
            final Proxy proxy = buildProxy(httpProxyURL);
            setTimestampURL(timestampUrl, timestampSSL, proxy);
        } else {
            setTimestampURL(timestampUrl, timestampSSL);
        }
    }

    private Proxy buildProxy(String httpProxyURL) throws TSAException {
        logger.info("StandardTimestampClient@buildProxy httpProxyURL:" + httpProxyURL);
        String proxyName = httpProxyURL;
        if (!httpProxyURL.startsWith("http://")) {
            proxyName = "http://" + proxyName;
        }

        String hostname;
        int port;
        try {
            final URL proxyURL = new URL(proxyName);
            hostname = proxyURL.getHost();
            port = proxyURL.getPort();
            if (port <= 0) {
                port = proxyURL.getDefaultPort();
            }
        } catch (Exception e) {
            logger.error("StandardTimestampClient@buildProxy invalid httpProxyURL:" + httpProxyURL, e);
            throw new TSAException(TSAErrorCode.timestampClientBuildRequestorFailure,
                    "httpProxyURL with invalid port", e);
        }
        // The proxy is always of type HTTP, even when the timestamp URL itself is HTTPS.
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostname, port));
    }

    /**
     * Accepts only non-blank strings of at least three characters without embedded blanks; for
     * example "a b:80" or "ab" is rejected and the caller falls back to no proxy.
     */
    private boolean isProxyURLValid(String httpProxyURL) {
        return !StringUtil.isBlank(httpProxyURL)
                && httpProxyURL.length() >= 3
                && !StringUtil.containsBlanks(httpProxyURL);
    }

    /**
     * The flag is passed with every sendRequest in generateTimestamp; testRunner always passes
     * false instead.
     */
    public void setHostnameChecker(boolean hostnameChecker) {
        this.hostnameChecker = hostnameChecker;
    }

    @Override
    public void setSignCert(X509Cert signCert) {
        // A non-null signCert is handed to TSASignedData for each response, and it also enables
        // signature verification when certReq is turned off.
        this.signCert = signCert;
    }

    @Override
    public BusinessTrustCerts currentBusinessTrustCerts() {
        return trustCerts;
    }

    @Override
    public void setTimestampURL(String timestampURL) throws TSAException {
        setTimestampURL(timestampURL, timestampSSL);
    }

    @Override
    public void setTimestampURL(String timestampURL, SSLContext timestampSSL) throws TSAException {
        setTimestampURL(timestampURL, timestampSSL, null);
    }

    @Override
    public void setTimestampURL(String timestampURL, SSLContext timestampSSL, Proxy proxy) throws TSAException {
        // Builds a new requester on each call and replaces the old one only at the end. If
        // building fails, the previous requester stays in place and later requests keep using it.
        logger.info("StandardTimestampClient@setTimestampURL proxy:" + proxy);
        HTTPRequester requester;
        try {
            if (startWithHTTPs(timestampURL)) {
                // An HTTPS URL without an SSL context is rejected with
                // serverUrlHTTPSRequireSSLContext before any requester is created.
                if (timestampSSL == null) {
                    throw new TSAException(TSAErrorCode.serverUrlHTTPSRequireSSLContext,
                            "setTimestampURL required timestampSSL for " + timestampURL);
                }
                requester = HTTPRequester.getHttpsInstance(timestampURL, timestampSSL, proxy);
            } else {
                requester = HTTPRequester.getHttpInstance(timestampURL, proxy);
            }
            // The new requester takes the current auth and warning-time values, so settings made
            // earlier survive a URL change.
            requester.setUsername(httpAuthUsername);
            requester.setPassword(httpAuthpassword);

            requester.setWarningTime(warningTime);
        } catch (TSAException e) {
            throw e;
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timestampClientBuildRequestorFailure,
                    "requestor build failure", e);
        }
        // The field is written only after all setup on the local requester succeeded.
        this.requester = requester;
    }

    @Override
    public void setTimestampHttpAuthInfo(String username, String password) {
        this.httpAuthUsername = username;
        this.httpAuthpassword = password;
        if (this.requester != null) {
            this.requester.setUsername(this.httpAuthUsername);
            this.requester.setPassword(this.httpAuthpassword);
        }
    }

    @Override
    public void setTimestampMode(TSARequestPolicy timestampMode) throws TSAException {
        // The mode controls both which policy OID goes into the request and which policy ID the
        // response must carry. Null is rejected, so the switch statements in generateTimestamp and
        // buildTimestampRequest always get a value.
        logger.info("StandardTimestampClient@setTimestameMode running: {}", timestampMode);
        if (timestampMode == null) {
            logger.error("StandardTimestampClient@setTimestameMode missing parameter@timestampConfig");
            throw new TSAException(TSAErrorCode.timestampClientMissingPolicyMode,
                    "required parameter timestampMode");
        }

        this.timestampMode = timestampMode;
        logger.info("StandardTimestampClient@setTimestameMode finished: {}", timestampMode);
    }

    @Override
    public Timestamp requestTimestamp(HashAlgorithm hashAlgorithm, byte[] sourceMessage) throws TSAException {
        // These three overloads only supply the configured httpTimeout and delegate to the
        // timeout-taking versions.
        return requestTimestamp(httpTimeout, hashAlgorithm, sourceMessage);
    }

    @Override
    public Timestamp requestTimestamp(HashAlgorithm hashAlgorithm, InputStream sourceInputStream)
            throws TSAException {
        return requestTimestamp(httpTimeout, hashAlgorithm, sourceInputStream);
    }

    @Override
    public Timestamp requestTimestamp(MessageImprint messageImprint) throws TSAException {
        return requestTimestamp(httpTimeout, messageImprint);
    }

    @Override
    public Timestamp requestTimestamp(final int timeout,
                                      HashAlgorithm hashAlgorithm,
                                      byte[] sourceMessage) throws TSAException {
        // Hashes the whole byte array with the chosen algorithm and then requests a timestamp for
        // that digest. Both arguments are required; an empty array is allowed and is hashed as
        // zero bytes.
        logger.debug("StandardTimestampClient@requestTimestamp running: {}", hashAlgorithm);
        if (hashAlgorithm == null) {
            logger.error("StandardTimestampClient@requestTimestamp missing parameter@hashAlgorithm: {}",
                    hashAlgorithm);
            throw new TSAException(TSAErrorCode.timestampClientMissingHashAlgorithm,
                    "required parameter hashAlgorithm");
        }
        if (sourceMessage == null) {
            logger.error("StandardTimestampClient@requestTimestamp missing parameter@sourceMessage: {}",
                    hashAlgorithm);
            throw new TSAException(TSAErrorCode.timestampClientMissingSourceMessage,
                    "required parameter sourceMessage");
        }
        MessageImprint messageImprint;
        try {
            // The stream argument is null, so buildMessageImprint takes the byte-array branch.
            messageImprint = buildMessageImprint(hashAlgorithm, sourceMessage, null);
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@requestTimestamp buildMessageImprint failure: {}",
                    hashAlgorithm, e);
            throw e;
        }

        return generateTimestamp(timeout, messageImprint);
    }

    @Override
    public Timestamp requestTimestamp(final int timeout,
                                      HashAlgorithm hashAlgorithm,
                                      InputStream sourceInputStream) throws TSAException {
        // Same as the byte-array version, but the digest is computed by reading the stream to its
        // end in 16 KB chunks. The stream is not closed here, so the caller keeps ownership of it.
        logger.debug("StandardTimestampClient@requestTimestamp running: {}", hashAlgorithm);
        if (hashAlgorithm == null) {
            logger.error("StandardTimestampClient@requestTimestamp missing parameter@hashAlgorithm: {}",
                    hashAlgorithm);
            throw new TSAException(TSAErrorCode.timestampClientMissingHashAlgorithm,
                    "required parameter hashAlgorithm");
        }
        if (sourceInputStream == null) {
            logger.error("StandardTimestampClient@requestTimestamp missing parameter@sourceInputStream: {}",
                    hashAlgorithm);
            throw new TSAException(TSAErrorCode.timestampClientMissingSourceStream,
                    "required parameter sourceInputStream");
        }
        MessageImprint messageImprint;
        try {
            // The byte array is null, so buildMessageImprint reads from the stream.
            messageImprint = buildMessageImprint(hashAlgorithm, null, sourceInputStream);
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@requestTimestamp buildMessageImprint failure: {}",
                    hashAlgorithm, e);
            throw e;
        }

        return generateTimestamp(timeout, messageImprint);
    }

    @Override
    public Timestamp requestTimestamp(final int timeout,
                                      MessageImprint messageImprint) throws TSAException {
        // Accepts a digest computed elsewhere. The algorithm, digest bytes and their length are
        // checked before anything is sent, so a malformed imprint never reaches the server.
        logger.debug("StandardTimestampClient@requestTimestamp running: {}", messageImprint);
        if (messageImprint == null) {
            logger.error("StandardTimestampClient@requestTimestamp missing parameter@messageImprint: {}",
                    messageImprint);
            throw new TSAException(TSAErrorCode.timestampClientMissingMessageImprint,
                    "required parameter messageImprint");
        }
        if (messageImprint.getHashAlgorithm() == null) {
            logger.error("StandardTimestampClient@requestTimestamp messageImprint required hashAlgorithm: {}",
                    messageImprint);
            throw new TSAException(TSAErrorCode.timestampClientMessageImprintMissingAlgorithm,
                    "messageImprint required hashAlgorithm");
        }
        if (messageImprint.getHashedMessage() == null) {
            logger.error("StandardTimestampClient@requestTimestamp messageImprint required hashedMessage: {}",
                    messageImprint);
            throw new TSAException(TSAErrorCode.timestampClientMessageImprintMissingHashedMessage,
                    "messageImprint required hashedMessage");
        }
        // The digest length must equal the algorithm's declared hashLength. For example, a 20-byte
        // digest paired with an algorithm whose hashLength is 32 is rejected as
        // timestampClientMessageImprintInvalid.
        if (messageImprint.getHashedMessage().length != messageImprint.getHashAlgorithm().hashLength) {
            logger.error("StandardTimestampClient@requestTimestamp messageImprint invalid: {}",
                    messageImprint);
            throw new TSAException(TSAErrorCode.timestampClientMessageImprintInvalid,
                    "messageImprint invalid");
        }

        return generateTimestamp(timeout, messageImprint);
    }

    //create time stamp request by request params
    private final Timestamp generateTimestamp(final int timeout,
                                              final MessageImprint messageImprint) throws TSAException {
        // Runs one full round trip: build, send, parse, then check nonce, policy ID, imprint and
        // signature in that order. Any failed check throws, so a Timestamp is returned only when
        // all enabled checks pass. The logs carry the request and response as Base64 to tie
        // failures to the exact bytes.
        logger.debug("StandardTimestampClient@generateTimestamp running...{}", messageImprint);
        final BigInteger nonceRequest;
        final String nonce;
        // When nonces are enabled, a fresh random value goes into the request and its hex form is
        // used in log lines; when disabled, the request carries no nonce and logs show "none".
        if (requiredNonceOptional) {
            nonceRequest = TimestampNonce.randomUUID();
            nonce = nonceRequest.toString(16);
        } else {
            nonceRequest = null;
            nonce = "none";
        }
        // Fails before building any bytes if setTimestampURL never succeeded.
        if (requester == null) {
            logger.error("StandardTimestampClient@generateTimestamp requester not setting");
            throw new TSAException(TSAErrorCode.timestampClientRequesterNotSetting,
                    "required requester");
        }

        byte[] requestBytes;
        try { //1.build request
            // requestBytes here is a local that shadows the fixed test field of the same name; it
            // is also passed to TSASignedData below.
            requestBytes = buildTimestampRequest(messageImprint, nonceRequest);
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@generateTimestamp buildTimestampRequest failure:" +
                            " nonce={},messageImprint={}",
                    new Object[]{nonce, messageImprint, e});
            throw e;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("StandardTimestampClient@generateTimestamp nonce={}, requestBytes: {}",
                    nonce, toBase64String(requestBytes));
        }

        byte[] responseBytes;
        try { //2.Request ResponseBytes
            // The exception is rethrown unchanged, so callers receive the original exception type
            // after it has been logged together with the request bytes.
            responseBytes = requester.sendRequest(requestBytes, timeout, hostnameChecker);
        } catch (TSAHttpStatusInfoException e) {
            logger.error("StandardTimestampClient@generateTimestamp sendRequest failure:"
                            + " nonce={},messageImprint={}, requestBytes={}",
                    new Object[]{nonce, messageImprint, toBase64String(requestBytes), e});
            throw e;
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@generateTimestamp sendRequest failure:"
                            + " nonce={},messageImprint={}, requestBytes={}",
                    new Object[]{nonce, messageImprint, toBase64String(requestBytes), e});
            throw e;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("StandardTimestampClient@generateTimestamp nonce={}, responseBytes={}",
                    nonce, toBase64String(responseBytes));
        }

        //3.parser and verify responseBytes
        TSASignedData signedData;
        try {
            // Parsing receives the request bytes, the certReq flag and the optional signing
            // certificate together with the response.
            signedData = new TSASignedData(requestBytes, responseBytes,
                    requiredCertOptional, signCert);
        } catch (TSAException e) {
            logger.error("StandardTimestampClient@generateTimestamp invalid response:"
                            + " nonce={},requestBytes={},responseBytes={}",
                    new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes), e});
            throw e;
        }
        //check signedData.getNonce
        BigInteger nonceResponse = signedData.getNonce();
        // The nonce is compared only when one was sent. A response without a nonce, or with a
        // different value, is rejected, so a reply that was not built for this request is refused.
        if (nonceRequest != null) {
            if (nonceResponse == null) {
                logger.error("StandardTimestampClient@generateTimestamp response without nonce:"
                                + " nonce={},requestBytes={},responseBytes={}",
                        new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
                throw new TSAException(TSAErrorCode.timestampClientResponseNonceMissing,
                        "TSASignedData@nonce missing");
            }
            if (!nonceRequest.equals(nonceResponse)) {
                logger.error("StandardTimestampClient@generateTimestamp response with invalid nonce:"
                                + " nonce={},requestBytes={},responseBytes={}",
                        new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
                throw new TSAException(TSAErrorCode.timestampClientResponseNonceInvalid,
                        String.format("TSASignedData@nonce not match with request %s<-->%s",
                                nonce, nonceResponse));
            }
        }

        //check signedData.getPolicyID
        String policyID = signedData.getPolicyID();
        // For SIGN_AUTH, HTTP_AUTH and TEST_OID the response must name the mode's own OID as its
        // policy; any other mode skips the policy check. SIGN_AUTH is checked here even though
        // buildTimestampRequest sends no policy OID for it.
        switch (timestampMode) {
            case SIGN_AUTH:
            case HTTP_AUTH:
            case TEST_OID:
                if (policyID == null) {
                    logger.error("StandardTimestampClient@generateTimestamp response without policyId:"
                                    + " nonce={},requestBytes={},responseBytes={}",
                            new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
                    throw new TSAException(TSAErrorCode.timestampClientResponseNonceMissing,
                            "TSASignedData@policyId missing");
                }
                // An exact string match is required: the mode's OID against the policy ID string
                // returned by TSASignedData.
                if (!timestampMode.OID.equals(policyID)) {
                    logger.error("StandardTimestampClient@generateTimestamp response invalid policyId:"
                                    + " nonce={},requestBytes={},responseBytes={}",
                            new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
                    throw new TSAException(TSAErrorCode.timestampClientResponsePolicyIdInvalid,
                            String.format("TSASignedData@nonce not match with request %s<-->%s",
                                    nonce, nonceResponse));
                }
                break;
            default:
                //do nothing
        }

        //check signedData.getMessageImprint
        MessageImprint messageImprintResponse = signedData.getMessageImprint();
        // The imprint the server stamped must equal the one sent, compared with
        // MessageImprint.equals, so a timestamp over a different digest or algorithm is rejected.
        if (messageImprintResponse == null) {
            logger.error("StandardTimestampClient@generateTimestamp response without messageImprint:"
                            + " nonce={},requestBytes={},responseBytes={}",
                    new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
            throw new TSAException(TSAErrorCode.timestampClientResponseMessageImprintMissing,
                    "TSASignedData@messageImprint missing");
        }
        if (!messageImprintResponse.equals(messageImprint)) {
            logger.error("StandardTimestampClient@generateTimestamp response with invalid messageImprint:"
                            + " nonce={},requestBytes={},responseBytes={}",
                    new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
            throw new TSAException(TSAErrorCode.timestampClientResponseMessageImprintInvalid,
                    "TSASignedData@messageImprint invalid");
        }

        //check signedData/signedCert
        boolean needVerifyTrust = verifyTimestamp && (requiredCertOptional || signCert != null);
        // Verification runs only when it is enabled and a signer certificate can be had, either
        // asked for through certReq or given through setSignCert. With certReq off and no
        // signCert, the signature is not checked, while the nonce, policy and imprint checks above
        // still apply.
        if (needVerifyTrust) {
            // Verification is timed separately from the HTTP call so that slow certificate-chain
            // checks show up in the logs.
            long time0 = System.currentTimeMillis();
            boolean verifySignature;
            try {
                verifySignature = signedData.verifySignedData(trustCerts, session);
            } catch (TSAException e) {
                logger.error("StandardTimestampClient@generateTimestamp check signedData/signedCert failure:"
                                + " nonce={},requestBytes={},responseBytes={}",
                        new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes), e});
                throw e;
            }
            long time1 = System.currentTimeMillis();

            // Durations above warningTime (5000 ms by default) are logged at warn level, others at
            // info. For example, a 6200 ms verification logs a warning.
            if(time1 - time0 > warningTime){
                logger.warn(
                        "StandardTimestampClient@generateTimestamp verifyTimestamp: result={},verifyTime={} ms",
                        verifySignature, time1 - time0
                );
            }else{
                logger.info(
                        "StandardTimestampClient@generateTimestamp verifyTimestamp: result={},verifyTime={} ms",
                        verifySignature, time1 - time0
                );
            }

            // A false result is treated like an exception and rejects the response.
            if (!verifySignature) {
                logger.error("StandardTimestampClient@generateTimestamp response with invalid signedDataOrSignedCert:"
                                + " nonce={},requestBytes={},responseBytes={}",
                        new Object[]{nonce, toBase64String(requestBytes), toBase64String(responseBytes)});
                throw new TSAException(TSAErrorCode.timestampClientResponseSignedDataOrSignedCertInvalid,
                        "TSASignedData@signedData/signedCert invalid");
            }
        }
        // Only reached after every enabled check passed.
        return signedData.getTimeStamp();
    }

    //build TimeStamp request
    private final byte[] buildTimestampRequest(final MessageImprint messageImprint,
                                               final BigInteger nonce) throws TSAException {
        // Encodes the request from the imprint, the optional nonce, the certReq flag and a policy
        // OID chosen by the mode. Extensions are always left null. IOException and any other
        // failure are both reported as timestampClientRequestMessageBuildFailure with the nonce
        // and imprint in the message.
        byte[] timeStampReqBytes = null;
        try {
            // A null nonce leaves the nonce field out of the request.
            ASN1Integer nonceValue = nonce == null ? null : new ASN1Integer(nonce);
            // certReq mirrors requiredCertOptional, the same flag passed to TSASignedData and used
            // to decide on signature verification.
            ASN1Boolean asn1CertReq = ASN1Boolean.getInstance(requiredCertOptional);
            // The hash algorithm is identified by its OID with explicit NULL parameters.
            AlgorithmIdentifier oid = new AlgorithmIdentifier(
                    new ASN1ObjectIdentifier(messageImprint.getHashAlgorithm().oid),
                    DERNull.INSTANCE);
            cfca.sadk.org.bouncycastle.asn1.tsp.MessageImprint mssageImprint =
                    new cfca.sadk.org.bouncycastle.asn1.tsp.MessageImprint(oid,
                            messageImprint.getHashedMessage());
            Extensions extensions = null;
            final ASN1ObjectIdentifier asn1ReqTSAPolicyId;
            // Only HTTP_AUTH and TEST_OID put their OID in the request as reqPolicy; SIGN_AUTH and
            // any other mode send none.
            switch (timestampMode) {
                case HTTP_AUTH:
                    asn1ReqTSAPolicyId = new ASN1ObjectIdentifier(timestampMode.OID);
                    break;
                case TEST_OID:
                    asn1ReqTSAPolicyId = new ASN1ObjectIdentifier(timestampMode.OID);
                    break;
                default:
                    asn1ReqTSAPolicyId = null;
            }

            TimeStampReq timeStampReq = new TimeStampReq(mssageImprint, asn1ReqTSAPolicyId,
                    nonceValue, asn1CertReq, extensions);
            timeStampReqBytes = timeStampReq.getEncoded();
        } catch (IOException e) {
            throw new TSAException(TSAErrorCode.timestampClientRequestMessageBuildFailure,
                    String.format("nonce=%s %s", nonce, messageImprint), e);
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timestampClientRequestMessageBuildFailure,
                    String.format("nonce=%s %s", nonce, messageImprint), e);
        }
        return timeStampReqBytes;
    }

    //build messageImprint by hash result
    private final MessageImprint buildMessageImprint(HashAlgorithm hashAlgorithm,
                                                     byte[] sourceMessage,
                                                     InputStream sourceStream) throws TSAException {
        // Picks a digest for the algorithm, feeds it the byte array or else the stream, and wraps
        // the result with the algorithm. When both sources are given, the byte array wins; when
        // neither is given, it throws timestampClientMessageImprintMissingSourceData. The number
        // of bytes hashed and the elapsed time are logged.
        long time0 = System.currentTimeMillis();
        int hashDataLength = 0;
        //1.算法计算hash
        Digest digester;
        // Any HashAlgorithm constant not listed here is rejected as
        // timestampClientMessageImprintInvalidHashAlgorithm before any data is read.
        switch (hashAlgorithm) {
            case SM3:
                digester = new SM3Digest();
                break;
            case SHA1:
                digester = new SHA1Digest();
                break;
            case SHA256:
                digester = new SHA256Digest();
                break;
            case SHA512:
                digester = new SHA512Digest();
                break;
            case MD5TEST:
                digester = new MD5Digest();
                break;
            default:
                throw new TSAException(TSAErrorCode.timestampClientMessageImprintInvalidHashAlgorithm,
                        "hashAlgorithm invalid: " + hashAlgorithm);
        }
        String algorithmName = digester.getAlgorithmName();

        if (sourceMessage != null) {
            digester.update(sourceMessage, 0, sourceMessage.length);
            hashDataLength = sourceMessage.length;
        } else if (sourceStream != null) {
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int readLength = 0;
                // Reads until read returns -1 (or 0, which only happens for an empty buffer). Each
                // chunk of up to BUFFER_SIZE bytes is hashed and counted. Read errors become
                // timestampClientMessageImprintBuildFailure.
                while ((readLength = sourceStream.read(buffer)) > 0) {
                    digester.update(buffer, 0, readLength);
                    hashDataLength += readLength;
                }
            } catch (Exception e) {
                throw new TSAException(TSAErrorCode.timestampClientMessageImprintBuildFailure,
                        "update failure: " + hashAlgorithm, e);
            }
        } else {
            throw new TSAException(TSAErrorCode.timestampClientMessageImprintMissingSourceData,
                    "hashAlgorithm invalid: " + hashAlgorithm);
        }
        // The output size comes from the digest itself, for example 32 bytes for SM3 or SHA-256
        // and 64 for SHA-512.
        byte[] hashedMessage = new byte[digester.getDigestSize()];
        try {
            digester.doFinal(hashedMessage, 0);
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timestampClientMessageImprintBuildFailure,
                    "doFinal failure: " + hashAlgorithm, e);
        }
        //2.mssageImprint注入hash、hashAlgorithm参数
        MessageImprint messageImprint = new MessageImprint(hashAlgorithm, hashedMessage);
        // This timing covers hashing only, not the network request that follows.
        long time1 = System.currentTimeMillis();
        logger.info("buildMessageImprint: buildTime={} ms, algorithmName={},hashDataLength={}",
                new Object[]{time1 - time0, algorithmName, hashDataLength});
        return messageImprint;
    }

    private final boolean startWithHTTPs(String timestampUrl) {
        return timestampUrl != null && timestampUrl.trim().toLowerCase().startsWith("https://");
    }

    /**
     * Sends one of the four fixed request encodings chosen by signed and smx, without building or
     * checking anything, and returns the raw response. It always uses httpTimeout and turns
     * hostname checking off. It relies on the requester set up by the constructor.
     */
    @Override
    public byte[] testRunner(boolean signed, boolean smx) throws TSAException {
        final byte[] requestBytes;
        if (signed) {
            // Clones are sent so the stored fixed arrays stay unchanged for later calls.
            requestBytes = smx ? requestSM2SignedBytes.clone() : requestSignedBytes.clone();
        } else {
            requestBytes = smx ? requestSM2Bytes.clone() : this.requestBytes.clone();
        }
        byte[] responseBytes = requester.sendRequest(requestBytes, httpTimeout, false);
        return responseBytes;
    }

    /**
     * Affects only later requests: false leaves the nonce out, which also skips the nonce check in
     * generateTimestamp.
     */
    @Override
    public void testRequiredNonceOptional(final boolean requiredNonceOptional) {
        this.requiredNonceOptional = requiredNonceOptional;
    }

    /**
     * Affects later requests: it sets certReq in the request and, when false and no signCert is
     * set, turns off signature verification.
     */
    @Override
    public void testRequiredCertOptional(final boolean requiredCertOptional) {
        this.requiredCertOptional = requiredCertOptional;
    }

    /**
     * Null gives an empty string so log calls never fail on a missing buffer.
     */
    static final String toBase64String(byte[] data) {
        return data == null ? "" : new String(cfca.sadk.util.Base64.encode(data));
    }

    /**
     * With the flag set, the fixed request comes from the Base64 text below; otherwise a new
     * 20-byte array is returned.
     */
    private final byte[] buildTestRunnerForRequestFixedTimestampBytes(final boolean testRunnerForRequestFixedTimestamp) {
        byte[] testRunnerForRequestFixedTimestampBytes = null;
        if (testRunnerForRequestFixedTimestamp) {
            final String sampleBase64String =
                    "MGoCAQEwTzALBglghkgBZQMEAgMEQHv6laaIkkxHx9IjgfIMySb1JL6ssT+E4gPUvYy2ui/OgcV6XwWb89UJkmSHvekls7zuBjXk97rroFTl26aWsr8GCSsGAQQB8GFkAQIGIBYSIRUYAQH/";
            testRunnerForRequestFixedTimestampBytes = cfca.sadk.util.Base64.decode(sampleBase64String);
        } else {
            testRunnerForRequestFixedTimestampBytes = new byte[20];
        }
        return testRunnerForRequestFixedTimestampBytes;
    }

    /**
     * Same pattern as the builder above, with a different fixed Base64 request; a false flag
     * returns a new 20-byte array.
     */
    private final byte[] buildTestRunnerForRequestFixedSM2TimestampBytes(final boolean testRunnerForRequestFixedTimestamp) {
        byte[] testRunnerForRequestFixedTimestampBytes = null;
        if (testRunnerForRequestFixedTimestamp) {
            final String sampleBase64String =
                    "MEsCAQEwLjAKBggqgRzPVQGDEQQgoLfHxySREo4UU5F8iN4qZNKd5wHxQuJcYKtmJP6pY54GCSsGAQQB8GFkAQIIvnUwnzHOPqsBAf8=";
            testRunnerForRequestFixedTimestampBytes = cfca.sadk.util.Base64.decode(sampleBase64String);
        } else {
            testRunnerForRequestFixedTimestampBytes = new byte[20];
        }
        return testRunnerForRequestFixedTimestampBytes;
    }

    /**
     * Same pattern again, decoding the fixed request that testRunner sends when signed is true and
     * smx is false.
     */
    private final byte[] buildTestRunnerForSignedRequestFixedTimestampBytes(final boolean testRunnerForRequestFixedTimestamp) {
        byte[] testRunnerForSignedRequestFixedTimestampBytes = null;
        if (testRunnerForRequestFixedTimestamp) {
            final String signedTimestampBase64String =
                    "MIIFlwIBATBPMAsGCWCGSAFlAwQCAwRAe/qVpoiSTEfH0iOB8gzJJvUkvqyxP4TiA9S9jLa6L86BxXpfBZvz1QmSZIe96SWzvO4GNeT3uuugVOXbppayvwYJKwYBBAHwYWQCAgYgFhIhFRgBAf+gggUpMIIFJQYJKwYBBAHwYWQCAQH/BIIFEzCCBQ8GCSqGSIb3DQEHAqCCBQAwggT8AgEBMQ8wDQYJYIZIAWUDBAIBBQAwCwYJKoZIhvcNAQcBoIIDdzCCA3MwggJboAMCAQICAQQwDQYJKoZIhvcNAQENBQAwLDEOMAwGA1UEAwwFVFNBQ0ExDTALBgNVBAoMBENGQ0ExCzAJBgNVBAYTAkNOMCAXDTE2MTIxNTAyMzE1N1oYDzIwNTYxMjE1MDIzMTU3WjBvMS0wKwYDVQQDDCRDRkNBIFRJTUVTVEFNUDQwIFJTQTIwNDggQ0xJRU5UIFRFU1QxIjAgBgkqhkiG9w0BCQEWE3FhemhhbmdAY2ZjYS5jb20uY24xDTALBgNVBAoMBENGQ0ExCzAJBgNVBAYTAkFVMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArb/otxe1qPDuMiIOX3LSVLmYO9NuqKtS6Om+DvgzcNAIdU8GEdjJhv6xSoYUuHmleS1Scr79hk77kj9wsDhAW6RcKEbk3hGlMf1cEAe5Rk0l4rxsbpLxEoCUlmv6BRc1ZxhbNBk0CrqDHlSdRCg1Gd0MKcEb85W+4FI7X71tIiKiYPJ4AnqIgaCqLLbGVjv7A99HYK8g1l94UDdyYv0dECEh+8XgOf8q6OgHacQDTpeNl9qlTkWbXBwPch3Djgtm1YkNSLllLnrTeMtG9ugtvt3HDhAaGf8KfJ70X3IVmEL3G+cUEg5H2a/z23+oGOO8vUX+qumFSAfKt4+1/FWJKwIDAQABo1swWTAdBgNVHQ4EFgQUCGxFQAx26vYb+pbs2Gve1n+wd/4wHwYDVR0jBBgwFoAU+7bgBBOFOWkcCUvjX55iyy10tvswFwYDVR0lAQH/BA0wCwYJKwYBBAHwYWQCMA0GCSqGSIb3DQEBDQUAA4IBAQA5ymvWTceTpL1gSLOxrdgR/E6xj8KpsDMDO0mvD+IApO3+pn3YBZvFDpNNVz9/z4/BXhj3li2kRqaiILuTTaUKe9ftoYeaPoMj9t2Gc6mhSXEIaUcmfEYnhE8FD1G+xz2lnZOgKom5/9Coz05evUmfC0allql7xqoPhR/lA4GYkyWtaMjI8EqSW8qJli8Gaz9tXb4vnEjWKm4+HKizL5UceGwUgjlP+4JRFF7/Wnkzr7F8SVDhvQNvNmtBqN+r7QzjNzMwvkSnvP+8tIvF6zJ4vuVVy5P0D1B6Z7Z4LB76xFQimoKbDwTBZmnhVoOny+QRtEHUCEjcu69i+t/O15JbMYIBXDCCAVgCAQEwMTAsMQ4wDAYDVQQDDAVUU0FDQTENMAsGA1UECgwEQ0ZDQTELMAkGA1UEBhMCQ04CAQQwDQYJYIZIAWUDBAIBBQAwDQYJKoZIhvcNAQEBBQAEggEAFTHBLjKRhvdEtJP4dO20m7oginymDOUpD89WdxzziokscLExUK3XPGbHyWZSVL++pTWsHoQ+Eoy0vVOXBWY9ybj4xinFt2CPNQ74v6/XPRBf6huFR/1yOTfl7NLzYb6ojqVXG4+uWnZ/ffyLKTCFxcNTS2oW55dwlWbUb12ytU/FseTOu0RmBv9Ty/hzi7H2Sh01R5KC6mWaFRF1L0pOfKzBiR77jsiCWcO74f0pY1QEmyhrd0LMIEyHlnmZmRynPQY9M8g+nzPg9fnStbjfzkS5YPdjRnfzkF4M9Wq1tr14pf+8KOedsRL13/xVaLVh469WCDst5Sc55agJWS8xLQ==";
            testRunnerForSignedRequestFixedTimestampBytes = cfca.sadk.util.Base64.decode(signedTimestampBase64String);
        } else {
            testRunnerForSignedRequestFixedTimestampBytes = new byte[20];
        }
        return testRunnerForSignedRequestFixedTimestampBytes;
    }

    /**
     * Decodes the fixed request that testRunner sends when both signed and smx are true; a false
     * flag gives a new 20-byte array.
     */
    private final byte[] buildTestRunnerForSignedRequestFixedSM2TimestampBytes(final boolean testRunnerForRequestFixedTimestamp) {
        byte[] testRunnerForSignedRequestFixedTimestampBytes = null;
        if (testRunnerForRequestFixedTimestamp) {
            final String signedTimestampBase64String =
                    "MIIFeAIBATAuMAoGCCqBHM9VAYMRBCCgt8fHJJESjhRTkXyI3ipk0p3nAfFC4lxgq2Yk/qljngYJKwYBBAHwYWQCAgiNM/wEhysDqwEB/6CCBSkwggUlBgkrBgEEAfBhZAIBAf8EggUTMIIFDwYJKoZIhvcNAQcCoIIFADCCBPwCAQExDzANBglghkgBZQMEAgEFADALBgkqhkiG9w0BBwGgggN3MIIDczCCAlugAwIBAgIBBDANBgkqhkiG9w0BAQ0FADAsMQ4wDAYDVQQDDAVUU0FDQTENMAsGA1UECgwEQ0ZDQTELMAkGA1UEBhMCQ04wIBcNMTYxMjE1MDIzMTU3WhgPMjA1NjEyMTUwMjMxNTdaMG8xLTArBgNVBAMMJENGQ0EgVElNRVNUQU1QNDAgUlNBMjA0OCBDTElFTlQgVEVTVDEiMCAGCSqGSIb3DQEJARYTcWF6aGFuZ0BjZmNhLmNvbS5jbjENMAsGA1UECgwEQ0ZDQTELMAkGA1UEBhMCQVUwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCtv+i3F7Wo8O4yIg5fctJUuZg7026oq1Lo6b4O+DNw0Ah1TwYR2MmG/rFKhhS4eaV5LVJyvv2GTvuSP3CwOEBbpFwoRuTeEaUx/VwQB7lGTSXivGxukvESgJSWa/oFFzVnGFs0GTQKuoMeVJ1EKDUZ3QwpwRvzlb7gUjtfvW0iIqJg8ngCeoiBoKostsZWO/sD30dgryDWX3hQN3Ji/R0QISH7xeA5/yro6AdpxANOl42X2qVORZtcHA9yHcOOC2bViQ1IuWUuetN4y0b26C2+3ccOEBoZ/wp8nvRfchWYQvcb5xQSDkfZr/Pbf6gY47y9Rf6q6YVIB8q3j7X8VYkrAgMBAAGjWzBZMB0GA1UdDgQWBBQIbEVADHbq9hv6luzYa97Wf7B3/jAfBgNVHSMEGDAWgBT7tuAEE4U5aRwJS+NfnmLLLXS2+zAXBgNVHSUBAf8EDTALBgkrBgEEAfBhZAIwDQYJKoZIhvcNAQENBQADggEBADnKa9ZNx5OkvWBIs7Gt2BH8TrGPwqmwMwM7Sa8P4gCk7f6mfdgFm8UOk01XP3/Pj8FeGPeWLaRGpqIgu5NNpQp71+2hh5o+gyP23YZzqaFJcQhpRyZ8RieETwUPUb7HPaWdk6Aqibn/0KjPTl69SZ8LRqWWqXvGqg+FH+UDgZiTJa1oyMjwSpJbyomWLwZrP21dvi+cSNYqbj4cqLMvlRx4bBSCOU/7glEUXv9aeTOvsXxJUOG9A282a0Go36vtDOM3MzC+RKe8/7y0i8XrMni+5VXLk/QPUHpntngsHvrEVCKagpsPBMFmaeFWg6fL5BG0QdQISNy7r2L6387XklsxggFcMIIBWAIBATAxMCwxDjAMBgNVBAMMBVRTQUNBMQ0wCwYDVQQKDARDRkNBMQswCQYDVQQGEwJDTgIBBDANBglghkgBZQMEAgEFADANBgkqhkiG9w0BAQEFAASCAQAvaY9TeTy2YxpGBkqm5ccFbtD9BeydxmSsDpGQ4wLzjvlKTRnf86pbcybPOFj/1kkpulADJPWgz3YSzeRtib9tkNwHk8Ft9Hcuquj04SWdskGVzTTDXuQ/G8oYANYEzJMAqOc5eLz7Lo5oUo/mv7onpGyXXBEefGvSKJpMGo3ja8G6HReM65AtBT8vLKASd3kBwa436PKpQpoxwQZotHbMeqiorx1Lb4Qc5Wy7czcl8ODMGmm5vYENw82nOM0SuCNJf4EqEo2ZEpnG7szv3Gm5/PwGP98uIOcgRFXBkV7kNOmAWZ7/4dvkayfcil5nIOKBBulHXyrvZTY5E27/lEqK";
            testRunnerForSignedRequestFixedTimestampBytes = cfca.sadk.util.Base64.decode(signedTimestampBase64String);
        } else {
            testRunnerForSignedRequestFixedTimestampBytes = new byte[20];
        }
        return testRunnerForSignedRequestFixedTimestampBytes;
    }

    /**
     * The session is passed to verifySignedData on each later request; null falls back to the
     * default session.
     */
    @Override
    public void setSession(Session session) {
        this.session = session == null ? AbstractDefaultSessionLib.SESSION : session;
    }

    /**
     * Turning this off skips only the signature check; the nonce, policy ID and message imprint
     * checks still run.
     */
    @Override
    public void setTimestampVerify(boolean verify) {
        this.verifyTimestamp = verify;
    }

    /**
     * Used by the constructor before any requester exists, so then it only stores the value;
     * setTimestampURL copies it into each new requester.
     */
    private void setWarningTime(int warningTime) {
        logger.info("StandardTimestampClient@setWarningTime [" + warningTime + "]");
        this.warningTime = warningTime;
        if (this.requester != null) {
            this.requester.setWarningTime(warningTime);
        }
    }
}

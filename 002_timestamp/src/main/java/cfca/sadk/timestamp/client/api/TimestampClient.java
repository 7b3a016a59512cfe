package cfca.sadk.timestamp.client.api;

import cfca.sadk.lib.crypto.Session;
import cfca.sadk.timestamp.client.BusinessTrustCerts;
import cfca.sadk.timestamp.client.bean.HashAlgorithm;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.bean.TSARequestPolicy;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.timestamp.exception.TSAHttpStatusInfoException;
import cfca.sadk.timestamp.exception.TSAPkixStatusInfoException;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.InputStream;
import java.net.Proxy;

import javax.net.ssl.SSLContext;

/**
 * Timestamp client API
 */
public interface TimestampClient {

    /**
     * Set up a TimeStamp BUSINESS certificate
     * <p>
     * Mandatory If you want to get the Timestamp signed information
     * </p>
     * @param cert timestamp server signature certificate
     */
    void setSignCert(X509Cert cert);

    // ////////////////////////////////////////////////////////////////////
    //
    // Trust Certificate
    // CRL
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Get timestamp current trusted certificate
     * <p>
     * ensure that a Timestamp certificate exists and is available
     * <pre>
     * X509Cert cert = null;
     *
     * BusinessTrustCerts trustCerts = tsClient.currentBusinessTrustCerts();
     * if(trustCerts.size() > 0) {
     *    cert = trustCerts.byIndex(0);
     * }
     * </pre>
     * @return {@link BusinessTrustCerts}
     * @throws TSAException TSAException
     */
    BusinessTrustCerts currentBusinessTrustCerts() throws TSAException;

    // ////////////////////////////////////////////////////////////////////
    //
    // Timestamp Request Url
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Change Timestamp request address
     * <p>
     * The configuration file already supports multiple access addresses,
     * change the access address automatically if an access error occurs,
     * which can be changed by requesting address separately
     * </p>
     * @param timestampURL timestamp request address
     * @throws TSAException TSAException
     */
    void setTimestampURL(String timestampURL) throws TSAException;

    /**
     * Change Timestamp request address
     * <p>
     * The configuration file already supports multiple access addresses,
     * change the access address automatically if an access error occurs,
     * which can be changed by requesting address separately
     * </p>
     * @param timestampURL timestamp request address
     * @param sslContext https需要使用SSLContext
     * @throws TSAException TSAException
     */
    void setTimestampURL(String timestampURL, SSLContext sslContext) throws TSAException;

    /**
     * Change Timestamp request address
     * <p>
     * The configuration file already supports multiple access addresses,
     * change the access address automatically if an access error occurs,
     * which can be changed by requesting address separately
     * </p>
     * @param timestampURL timestamp request address
     * @param sslContext https需要使用SSLContext
     * @param proxy 代理配置不需要代理可以使用Proxy.NO_PROXY
     * @throws TSAException TSAException
     */
    void setTimestampURL(String timestampURL, SSLContext sslContext, Proxy proxy) throws TSAException;

    // ////////////////////////////////////////////////////////////////////
    //
    // Timestamp authentication
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Set Timestamp Http Authentication
     * <p>
     * Note: When the account initially configured is invalid, switching the http address will not be modified
     * To modify the HttpAuth account information, reset it
     * </p>
     * @param username http authentication account
     * @param password http authentication password
     * @throws TSAException TSAException
     */
    void setTimestampHttpAuthInfo(String username, String password) throws TSAException;

    // ////////////////////////////////////////////////////////////////////
    //
    // Timestamp Policy
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Change Timestamp Request Policy
     * @param policy policy
     * @throws TSAException TSAException
     */
    void setTimestampMode(TSARequestPolicy policy) throws TSAException;

    // ////////////////////////////////////////////////////////////////////
    // request timestamp
    // ////////////////////////////////////////////////////////////////////

    /**
     * Business request Timestamp
     * <p>
     * 1. ensure that exist a Timestamp certificate and make sure that certificate is available
     * 2. If you need to check the CRL of a certificate, the CRL must be configured during initialization and effective
     * </p>
     * @param messageImprint {@link MessageImprint}
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(MessageImprint messageImprint) throws TSAPkixStatusInfoException, TSAException;

    /**
     * TimeStamp Request
     * @param digestAlg digestAlg {@link HashAlgorithm}
     * @param digest digest
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(HashAlgorithm digestAlg, byte[] digest) throws TSAPkixStatusInfoException, TSAException;

    /**
     * TimeStamp Request
     * @param digestAlg digestAlg {@link HashAlgorithm}
     * @param digestInput digestInput
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(HashAlgorithm digestAlg, InputStream digestInput) throws TSAPkixStatusInfoException, TSAException;

    /**
     * TimeStamp Request
     * @param reqVersion    CMS/TST/ASN.1 MessageImprint version
     * @param messageImprint {@link MessageImprint}
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(int reqVersion, MessageImprint messageImprint) throws TSAPkixStatusInfoException, TSAException;

    /**
     * TimeStamp Request
     * @param reqVersion CMS/TST/ASN.1 MessageImprint version
     * @param digestAlg digestAlg {@link HashAlgorithm}
     * @param digest digest
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(int reqVersion, HashAlgorithm digestAlg, byte[] digest) throws TSAPkixStatusInfoException, TSAException;

    /**
     * TimeStamp Request
     * @param reqVersion CMS/TST/ASN.1 MessageImprint version
     * @param digestAlg digestAlg {@link HashAlgorithm}
     * @param digestInput digestInput
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     * @throws TSAPkixStatusInfoException TSAPkixStatusInfoException
     */
    Timestamp requestTimestamp(int reqVersion, HashAlgorithm digestAlg, InputStream digestInput) throws TSAPkixStatusInfoException, TSAException;

    // ////////////////////////////////////////////////////////////////////
    //
    // test
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * A timestamp request for SADK self-test
     * @param requiredNonce Whether Nonce is required in the TimeStamp response information
     * @param requiredCert Whether to return a timestamp signature certificate in the TimeStamp response information
     * @return Timestamp response (ASN.1)
     * @throws TSAException TSAException
     * @throws TSAHttpStatusInfoException TSAHttpStatusInfoException
     */
    byte[] testRunner(boolean requiredNonce, boolean requiredCert) throws TSAHttpStatusInfoException, TSAException;

    /**
     * Whether Nonce is required in the Timestamp response information (testRunner method)
     * @param required 是否请求nonce
     */
    void testRequiredNonceOptional(boolean required);

    /**
     * Whether Certificate Signature is required in the TimeStamp response information (testRunner method)
     * @param required 是否请求cert
     */
    void testRequiredCertOptional(boolean required);

    /**
     * Session
     * @param session session
     */
    void setSession(Session session);

    /**
     * Whether to verify the timestamp response
     * @param verify verify
     */
    void setTimestampVerify(boolean verify);

}

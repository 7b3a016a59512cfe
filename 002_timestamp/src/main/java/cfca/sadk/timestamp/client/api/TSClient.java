package cfca.sadk.timestamp.client.api;

import cfca.sadk.timestamp.client.BusinessTrustCerts;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.exception.TSAException;

/**
 * Timestamp Authority（TSA）Client API
 */
public interface TSClient {

    // ////////////////////////////////////////////////////////////////////
    //
    // Trust Certificate
    // CRL
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Get Timestamp current trusted certificate
     * <p>
     * To ensure that the Timestamp certificate exists, the certificate must be available.
     * <pre>
     * X509Cert cert = null;
     * BusinessTrustCerts trustCerts = tsClient.currentTimestampTrustCerts();
     * if(trustCerts.size() > 0) {
     *     cert = trustCerts.byIndex(0);
     * }
     * </pre>
     * @return {@link BusinessTrustCerts}
     * @throws TSAException TSAException
     */
    BusinessTrustCerts currentTimestampTrustCerts() throws TSAException;

    // ////////////////////////////////////////////////////////////////////
    //
    // Timestamp
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Business request Timestamp
     * <p>
     * 1. Ensure that the Timestamp certificate exists, the certificate must be available.
     * 2. If you need to check the CRL of the certificate, the CRL must be configured during initialization and must be effective
     * </p>
     * @param messageImprint {@link MessageImprint}
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     */
    Timestamp requestTimestamp(MessageImprint messageImprint) throws TSAException;

    /**
     * Verify timestamp information quickly
     * @param timestampBytes 时间戳信息
     * @return true：verify success false：verify failed
     * @throws TSAException TSAException
     */
    boolean verifyTimestamp(byte[] timestampBytes) throws TSAException;

    /**
     * Analyze Timestamp Data
     * @param timestampBytes 时间戳信息
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     */
    Timestamp getTimestamp(byte[] timestampBytes) throws TSAException;

}

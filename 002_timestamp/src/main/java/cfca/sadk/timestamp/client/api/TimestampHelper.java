package cfca.sadk.timestamp.client.api;

import cfca.sadk.lib.crypto.Session;
import cfca.sadk.timestamp.client.BusinessTrustCerts;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.x509.certificate.X509Cert;

/**
 * Verifies and parses stored time-stamp responses (the whole TimeStampResp) without contacting a
 * TSA.
 */
public interface TimestampHelper {

    /**
     * @param session crypto session for verification; null restores the default
     */
    void setSession(Session session);

    BusinessTrustCerts currentBusinessTrustCerts();

    /**
     * @param signCert the TSA's signing certificate, for responses that do not carry it
     */
    void setSignCert(X509Cert signCert);

    /**
     * responseData is the whole encoded TimeStampResp as stored. No TSA is contacted.
     */
    boolean verifyTimestamp(byte[] responseData) throws TSAException;

    Timestamp getTimestamp(byte[] responseData) throws TSAException;
}

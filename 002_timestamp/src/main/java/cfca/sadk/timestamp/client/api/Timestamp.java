package cfca.sadk.timestamp.client.api;

import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.bean.PKIStatusInfo;
import cfca.sadk.timestamp.client.bean.TSTInfo;
import cfca.sadk.x509.certificate.X509Cert;

import java.util.Date;

/**
 * TimeStamp Entity Class
 * <p>
 * Timestamp Relevant Information
 * </p>
 */
public final class Timestamp {

    /**
     * Response Status
     */
    private final PKIStatusInfo statusInfo;

    /**
     * Timestamp (TSTInfo)
     */
    private final TSTInfo tstInfo;

    /**
     * Signing Time
     * <p>
     * TST.tstInfo.genTime
     * </p>
     */
    private final Date signedTime;

    /**
     * Timestamp Server Signature Certificate
     */
    private final X509Cert signedCert;

    /**
     * Timestamp Data Summary Content
     */
    private final MessageImprint messageImprint;

    /**
     * Timestamp Request Data
     */
    private final byte[] timestampRequestBytes;

    /**
     * Timestamp Response Data
     */
    private final byte[] timestampResponseBytes;

    /**
     * Ceate a TimeStamp Entity Class
     *
     * @param statusInfo               statusInfo {@link PKIStatusInfo}
     * @param tstInfo                  tstInfo {@link TSTInfo}
     * @param signedTime               signedTime
     * @param signedCert               signedCert {@link X509Cert}
     * @param messageImprint           messageImprint {@link MessageImprint}
     * @param timestampRequestBytes    timestampRequestBytes
     * @param timestampResponseBytes   timestampResponseBytes
     */
    public Timestamp(PKIStatusInfo statusInfo, TSTInfo tstInfo, Date signedTime, X509Cert signedCert,
                     MessageImprint messageImprint, byte[] timestampRequestBytes, byte[] timestampResponseBytes) {
        // Arrays and objects are kept as passed, not copied, so changes a caller makes to the byte
        // arrays later are visible through the getters.
        this.statusInfo = statusInfo;
        this.tstInfo = tstInfo;
        this.signedTime = signedTime;
        this.signedCert = signedCert;
        this.messageImprint = messageImprint;
        this.timestampRequestBytes = timestampRequestBytes;
        this.timestampResponseBytes = timestampResponseBytes;
    }

    /**
     * Obtain the status information response
     * @return statusInfo {@link PKIStatusInfo}
     */
    public final PKIStatusInfo getStatusInfo() {
        return statusInfo;
    }

    /**
     * Obtain info in timestamp <p>
     * Null if the server returns a status exception
     * </p>
     * @return tstInfo {@link TSTInfo}
     */
    public final TSTInfo getTstInfo() {
        return tstInfo;
    }

    /**
     * Obtain the string format of the signature time in the timestamp
     * @return time in text format
     */
    public final String getTimestampTimeText() {
        // tstInfo is null when the server returned an error status, so both time getters return
        // null rather than throwing.
        return tstInfo == null ? null : tstInfo.getTimestampText();
    }

    /**
     * Obtain the signature time
     * @return signature time
     */
    public final Date getTimestampTime() {
        return tstInfo == null ? null : tstInfo.getTimestampTime();
    }

    /**
     * Obtain signature certificate
     * <p>
     * Remember to verify! - May have a different certificate signature timestamp each request
     * </p>
     * @return signature certificate
     */
    public final X509Cert getTimestampCert() {
        // Each response can be signed with a different certificate, so the returned certificate
        // must be checked by the caller every time.
        return signedCert;
    }

    /**
     * Obtain data summary
     * @return data summary {@link MessageImprint}
     */
    public final MessageImprint getMessageImprint() {
        return messageImprint;
    }

    /**
     * Obtain the request data to send to the server
     * <p>
     * Notes: server returns exception to throw exception, no data returned
     * </p>
     * @return request data to send to the server
     */
    public final byte[] getTimestampRequestBytes() {
        // Returns the stored array itself, so a caller writing to it changes this object's data.
        return timestampRequestBytes;
    }

    /**
     * Retrieve response data returned by the server
     * <p>
     * Notes: server returns exception to throw exception, no data returned
     * </p>
     * @return response data returned by server
     */
    public final byte[] getTimestampResponseBytes() {
        return timestampResponseBytes;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field goes on its own tab-indented line to keep long dumps readable.
        builder.append("\nTimestamp [statusInfo");
        builder.append("\n\t statusInfo=").append(statusInfo);
        builder.append("\n\t tstInfo=").append(tstInfo);
        builder.append("\n\t signedTime=").append(signedTime);
        builder.append("\n\t signedCert=").append(signedCert);
        builder.append("\n\t messageImprint=").append(messageImprint);
        builder.append("\n\t timestampRequestBytes=");
        // A null array prints only the label, so an empty value is shown instead of the text
        // "null" or "0x".
        if(timestampRequestBytes != null) {
            builder.append("0x").append(Hex.toHexString(timestampRequestBytes));
        }
        builder.append("\n\t timestampResponseBytes=");
        if(timestampResponseBytes != null) {
            builder.append("0x").append(Hex.toHexString(timestampResponseBytes));
        }
        builder.append("]");
        return builder.toString();
    }
}

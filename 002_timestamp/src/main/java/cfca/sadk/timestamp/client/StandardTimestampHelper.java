/*
 * Decodes and verifies timestamp server responses. The constructor loads the business trust
 * certificates and CRLs named in the config. Both public operations then wrap the response bytes
 * in a TSASignedData together with the preset server signing certificate. verifyTimestamp checks
 * that data against the trust certificates using the current crypto session, while getTimestamp
 * only extracts the timestamp. Failures are logged with the response in Base64 and then rethrown
 * unchanged.
 */
package cfca.sadk.timestamp.client;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.timestamp.client.api.Timestamp;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.api.TimestampHelper;
import cfca.sadk.timestamp.client.env.AbstractDefaultSessionLib;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.util.Base64;
import cfca.sadk.x509.certificate.X509Cert;

/**
 * The default implement of the {@link TimestampHelper}
 */
final class StandardTimestampHelper implements TimestampHelper {
	/**
	 * logger
	 */
	final static Logger logger = LoggerFactory.getLogger(StandardTimestampHelper.class);

	private final BusinessTrustCerts trustCerts;

	/**
	 * Stays null until setSignCert is called, and is passed as-is to every decode below.
	 */
	private X509Cert signCert = null;

	private Session session;

	public StandardTimestampHelper(TimestampConfig config) throws TSAException {
		logger.info("StandardTimestampHelper instance running...");

		if (config == null) {
			logger.error("StandardTimestampHelper missing parameter@timestampConfig");

			throw new TSAException(TSAErrorCode.timestampHelperMissingTimestampConfig, "required parameter timestampConfig");
		}

		if (logger.isInfoEnabled()) {
			logger.info(config.toString(true));
		}

		try {
			this.trustCerts = new BusinessTrustCerts(config.getBusinessTrustCertPath(), config.getBusinessTrustCRLPath());
		} catch (TSAException e) {
			logger.error("StandardTimestampHelper@BusinessTrustCerts failure: {}", config, e);

			throw e;
		}

		this.session = AbstractDefaultSessionLib.SESSION;

		logger.info("StandardTimestampHelper instance finished");
	}

	@Override
	public void setSession(Session session) {
		// A null argument restores the library default instead of clearing the field.
		this.session = session == null ?
				AbstractDefaultSessionLib.SESSION : session;
	}

	@Override
	public BusinessTrustCerts currentBusinessTrustCerts() {
		return this.trustCerts;
	}

	/**
	 *
	 * @param signCert
	 *            时间戳服务器证书，传入之后，后续接口中则不再需要输入此证书
	 */
	@Override
	public void setSignCert(X509Cert signCert) {
		this.signCert = signCert;
	}

	@Override
	public boolean verifyTimestamp(
			final byte[] responseData) throws TSAException {
		final TSASignedData signedData;

		try {
			signedData = new TSASignedData(null,
					responseData, false, this.signCert);
		} catch (TSAException e) {
			logger.error("StandardTimestampHelper@decodeTimestamp invalid response: 0x{}", Base64.toBase64String(responseData), e);
			throw e;
		}
		try {
			final boolean verifiedResult = signedData.verifySignedData(
					this.trustCerts, this.session);
			return verifiedResult;
		} catch (TSAException e) {
			logger.error("StandardTimestampHelper@verifyTimestamp check signedData/signedCert failure", e);

			throw e;
		}
	}

	@Override
	public Timestamp getTimestamp(final byte[] responseData) throws TSAException {
		final TSASignedData signedData;

		try {
			signedData = new TSASignedData(null,
					responseData, false, this.signCert);
		} catch (TSAException e) {
			logger.error("StandardTimestampHelper@decodeTimestamp invalid response: 0x{}", Base64.toBase64String(responseData), e);
			throw e;
		}

		// The timestamp is read without any signature or trust check; only verifyTimestamp
		// performs that check.
		Timestamp timestamp = signedData.getTimeStamp();
		return timestamp;
	}
}

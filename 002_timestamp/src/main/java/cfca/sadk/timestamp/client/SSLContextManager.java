/*
 * Builds the transport setup for reaching a timestamp server from a TimestampConfig.
 * buildTLSContextManager parses the configured URL: for plain http it returns a manager with
 * nothing loaded, while for https it loads a trust store, optionally a client key store, and then
 * initialises the SSLContext held in the context field. The key and trust methods each read a
 * store file of the type chosen in the constructor (BKS in GM mode, JKS otherwise), build a
 * factory and hand it to that shared context. Both must therefore run before initSSLContext. Every
 * failure is rethrown as a TSAException carrying a specific error code.
 */
package cfca.sadk.timestamp.client;

import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.org.bouncycastle.jce.provider.BouncyCastleProvider;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.env.AbstractJavaVendor;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.tls.sun.security.ssl.JSSEProvider;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

class SSLContextManager {
	/**
	 * logger
	 */
	final static Logger logger = LoggerFactory.getLogger(SSLContextManager.class);
	/**
	 * Compared case-insensitively with the configured SSL protocol; a match switches the manager
	 * into GM mode, which forces BKS stores and the GMTX509 factory algorithm.
	 */
	final static String GMSSL = "GMTLSv1.1";
	private final static String GM_ALGORITHM_TYPE = "GMTX509";

	private static final String HTTP_SCHEMA = "http";
	private static final String HTTPS_SCHEMA = "https";

	/**
	 * Shared sink for the factories set by both init methods; the same instance is later
	 * initialised with the protocol.
	 */
	final SSLContext context;
	private final String keystoreType;
	private final boolean isGMSSL;
	/**
	 * Static, so the two providers are added on the first GM construction only and skipped on
	 * later ones.
	 */
	private static boolean isAddProvider = false;

	SSLContextManager(boolean isGMSSL) {
		this.isGMSSL = isGMSSL;
		this.context = new SSLContext();

		// The providers are registered here, at construction, so they are present before the
		// KeyStore and factory lookups in the init methods.
		if (isGMSSL) {
			this.keystoreType = "BKS";
			if (!isAddProvider) {
				Security.addProvider(new BouncyCastleProvider());
				Security.addProvider(new JSSEProvider());
				isAddProvider = true;
			}
		} else {
			this.keystoreType = "JKS";
		}
	}

	/**
	 * 基于JKS初始化SSL Keymanager
	 */
	final void initSSLKeyManager(
			final String jksKeyFilePath,
			final String jksKeyStoreFilePassword,
			final String algorithmType
	) throws TSAException {
		logger.debug("TLSContextManager@initSSLKeyManager running {}",
				jksKeyFilePath);

		if (jksKeyFilePath == null) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePathMissing,
					"jksKeyFilePath must not be null!");
		}

		if (jksKeyStoreFilePassword == null) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePasswordMissing,
					"jksFilePassword must not be null!");
		}

		final String managerAlgorithmType;

		// In GM mode the caller's algorithm is ignored; otherwise a null, empty or blank value
		// falls back to the vendor default.
		if (this.isGMSSL) {
			managerAlgorithmType = GM_ALGORITHM_TYPE;
		} else {
			if (isEmpty(algorithmType)) {
				managerAlgorithmType = AbstractJavaVendor.KEY_MANAGER_FACTORY_ALGORITHM;
			} else {
				managerAlgorithmType = algorithmType;
			}
		}

		FileInputStream fis = null;

		try {
			fis = new FileInputStream(jksKeyFilePath);

			final KeyStore keyStore = KeyStore.getInstance(keystoreType);
			keyStore.load(fis, jksKeyStoreFilePassword.toCharArray());

			final KeyManagerFactory factory = KeyManagerFactory.
					getInstance(managerAlgorithmType);

			// The same password opens the store and recovers the private keys, so keys protected
			// by a different password make init throw UnrecoverableKeyException.
			factory.init(keyStore, jksKeyStoreFilePassword.toCharArray());

			this.context.setKeyManager(factory);
			logger.debug("TLSContextManager@initSSLKeyManager successulluy");
		} catch (UnrecoverableKeyException e) {
			// A wrong store password usually fails inside KeyStore.load as an IOException and gets
			// the IO code; this code covers keys that the store password cannot recover.
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePasswordInvalid,
					"jksFilePassword invalid: " + jksKeyFilePath, e);
		} catch (FileNotFoundException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePathNotFound,
					"jksKeyFilePath not found: " + jksKeyFilePath, e);
		} catch (NoSuchAlgorithmException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerAlgorithmInvalid,
					jksKeyFilePath + ": " + e.getMessage(), e);
		} catch (KeyStoreException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerKeyStoreInvalid,
					jksKeyFilePath + ": " + e.getMessage(), e);
		} catch (CertificateException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerCertificateInvalid,
					jksKeyFilePath + ": " + e.getMessage(), e);
		} catch (IOException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerIOError,
					jksKeyFilePath + ": " + e.getMessage(), e);
		} catch (Exception e) {
			// Any other exception, including unchecked ones from providers, gets the unknown-error
			// code.
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerUnknownError,
					jksKeyFilePath + ": " + e.getMessage(), e);
		} finally {
			// fis is still null if opening the file threw, so close is skipped; a close failure is
			// only logged so it cannot replace an exception already being thrown.
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					logger.warn(jksKeyFilePath + " is not closed successfully!");
				}
			}
			logger.debug("TLSContextManager@initSSLKeyManager finished");
		}
	}

	/**
	 * 基于JKS初始化SSL TrustManager
	 *
	 * @param jksTrustFilePath
	 *            JKS 秘钥文件的路径
	 * @param jksTruestFilePassword
	 *            JKS 秘钥文件存储时，用户设置的 JKS 口令
	 */
	final void initSSLTrustManager(
			final String jksTrustFilePath,
			final String jksTruestFilePassword,
			final String algorithmType
	) throws TSAException {
		logger.debug("TLSContextManager@initSSLTrustManager running {}",
				jksTrustFilePath);

		if (jksTrustFilePath == null) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePathMissing,
					"jksTrustFilePath must not be null!");
		}

		if (jksTruestFilePassword == null) {
			throw new TSAException(
					TSAErrorCode.httpsSSLKeyManagerFilePasswordMissing,
					"jksTruestFilePassword must not be null!");
		}

		final String managerAlgorithmType;

		if (this.isGMSSL) {
			managerAlgorithmType = GM_ALGORITHM_TYPE;
		} else {
			if (isEmpty(algorithmType)) {
				managerAlgorithmType = AbstractJavaVendor.TRUST_MANAGER_FACTORY_ALGORITHM;
			} else {
				managerAlgorithmType = algorithmType;
			}
		}

		FileInputStream fis = null;

		try {
			// Here the store type is resolved before the file is opened, so an unsupported type
			// fails without opening a stream.
			final KeyStore keyStore = KeyStore.getInstance(keystoreType);

			fis = new FileInputStream(jksTrustFilePath);

			keyStore.load(fis, jksTruestFilePassword.toCharArray());

			final TrustManagerFactory factory = TrustManagerFactory.getInstance(managerAlgorithmType);
			// A trust factory takes only the store; the password served just to check integrity at
			// load.
			factory.init(keyStore);

			this.context.setTrustManager(factory);

			logger.debug("TLSContextManager@initSSLKeyManager successfully");
		} catch (FileNotFoundException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerFilePathNotFound,
					"jksTrustFilePath not found: " + jksTrustFilePath, e);
		} catch (NoSuchAlgorithmException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerAlgorithmInvalid,
					jksTrustFilePath + ": " + e.getMessage(), e);
		} catch (KeyStoreException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerKeyStoreInvalid,
					jksTrustFilePath + ": " + e.getMessage(), e);
		} catch (CertificateException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerCertificateInvalid,
					jksTrustFilePath + ": " + e.getMessage(), e);
		} catch (IOException e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerIOError,
					jksTrustFilePath + ": " + e.getMessage(), e);
		} catch (Exception e) {
			throw new TSAException(
					TSAErrorCode.httpsSSLTrustManagerUnknownError,
					jksTrustFilePath + ": " + e.getMessage(), e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					logger.warn(jksTrustFilePath + " is not closed successfully!");
				}
			}
			logger.debug("TLSContextManager@initSSLTrustManager finished");
		}
	}

	/**
	 * Must follow the trust and optional key setup, because the context is initialised with
	 * whatever factories were set by then.
	 */
	final void initSSLContext(String protocol) throws TSAException {
		this.context.initContext(protocol);
	}

	/**
	 * Checks run in order, each with its own code: missing config, blank URL, malformed URL, then
	 * a scheme outside http and https.
	 */
	static final SSLContextManager buildTLSContextManager(
			final TimestampConfig config
	) throws TSAException {
		// check parameters
		if (config == null) {
			throw new TSAException(TSAErrorCode.httpsSSLContextManagerBuildFailureMissingConfig, "missing TimestampConfig");
		}

		if (isEmpty(config.getHttpURL())) {
			throw new TSAException(TSAErrorCode.httpsSSLContextManagerBuildFailureMissingHttpURL, "missing httpURL");
		}

		final URL serverUrl;
		try {
			serverUrl = new URL(config.getHttpURL());
		} catch (MalformedURLException e) {
			throw new TSAException(TSAErrorCode.httpsSSLContextManagerBuildFailureInvalidHttpURL, "invalid httpURL other than start with http or https: " + config.getHttpURL(), e);
		}

		final String protocol = serverUrl.getProtocol();


		// build tls context manager
		if (!protocol.startsWith(HTTP_SCHEMA)) {
			throw new TSAException(TSAErrorCode.httpsSSLContextManagerBuildFailureNotSupportProtocol, "do not support other than http or https: " + serverUrl);
		}

		SSLContextManager sslManager = null;

		if (protocol.startsWith(HTTPS_SCHEMA)) {
			// https
			final boolean isGMSSL = GMSSL.equalsIgnoreCase(config.getSslProtocol());
			sslManager = new SSLContextManager(isGMSSL);

			// init trust file
			if (isEmpty(config.getJksTrustFilePath())) {
				throw new TSAException(TSAErrorCode.httpsSSLContextManagerBuildFailureRequiredTrustFile,
						"required JksTrustFilePath: " + config.getJksTrustFilePath());
			}

			sslManager.initSSLTrustManager(config.getJksTrustFilePath(), config.getJksTruestFilePassword(), config.getTrustManagerFactoryType());

			// init key manager
			if (!isEmpty(config.getJksKeyStoreFilePath())) {
				sslManager.initSSLKeyManager(config.getJksKeyStoreFilePath(), config.getJksKeyStoreFilePassword(), config.getKeyManagerFactoryType());
			}

			// init ssl context
			sslManager.initSSLContext(config.getSslProtocol());
		} else {
			// http
			sslManager = new SSLContextManager(false);
		}

		return sslManager;
	}

	/**
	 * Null, empty and whitespace-only values all count as empty; for example "  " trims to length
	 * 0.
	 */
	final static boolean isEmpty(String value) {
		return value == null || value.isEmpty() || value.trim()
				.length() == 0;
	}
}

package cfca.sadk.timestamp.client;

import cfca.sadk.timestamp.client.api.SSLProtocolEnum;
import cfca.sadk.timestamp.client.api.TSClient;
import cfca.sadk.timestamp.client.api.Timestamp;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.env.Environments;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;

public class TSClientFactory implements TSClient {

    static {
        // Runs once when the class is first loaded, so the library environment is set up before
        // any client or helper below is constructed.
        Environments.environments();
    }

    /**
     * this StandardTimestampClient used to business timestamp request
     */
    private StandardTimestampClient standardTimestampClient;

    /**
     * this StandardTimestampHelper used to verify timestamp
     */
    private StandardTimestampHelper standardTimestampHelper;

    /**
     * Private, so instances come only from buildWithConfigFile or the builders; both parts share
     * one config and both must build, or the constructor throws.
     */
    private TSClientFactory(TimestampConfig timestampConfig) throws TSAException {
        // Configure standardTimestampClient
        // Support parsing and configuring environment
        this.standardTimestampClient = new StandardTimestampClient(timestampConfig, false);
        // Configure standardTimestampHelper
        this.standardTimestampHelper = new StandardTimestampHelper(timestampConfig);
    }

    // ////////////////////////////////////////////////////////////////////
    //
    // TSClient Interface Methods
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Create TSClient through a configuration file
     * <p>
     * Create an http mode timestamp request by default
     * Create an https mode timestamp request if configured
     * </p>
     * @param configFilePath configuration file path
     * @return TSClient
     * @throws TSAException TSAException
     */
    public static TSClient buildWithConfigFile(String configFilePath) throws TSAException {
        // The config is read from the file path, and any TSAException from reading it or from
        // building the client goes to the caller, as it does in the builders.
        TSClient tsClient = new TSClientFactory(new TimestampConfig(configFilePath));
        return tsClient;
    }

    /**
     * Get the current timestamp certificate
     * @return contents of certificate
     * @throws TSAException TSAException
     */
    @Override
    public BusinessTrustCerts currentTimestampTrustCerts() throws TSAException {
        return standardTimestampClient.currentBusinessTrustCerts();
    }

    /**
     * Request timestamp data
     * @param messageImprint {@link MessageImprint}
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     */
    @Override
    public Timestamp requestTimestamp(MessageImprint messageImprint) throws TSAException {
        return standardTimestampClient.requestTimestamp(messageImprint);
    }

    /**
     * Verify timestamp data fast
     *
     * @param timestamp timestamp
     * @return true - OK / false - Error
     * @throws TSAException TSAException
     */
    @Override
    public boolean verifyTimestamp(byte[] timestamp) throws TSAException {
        return standardTimestampHelper.verifyTimestamp(timestamp);
    }

    /**
     * Analyze Timestamp Data
     *
     * @param timestamp timestamp
     * @return {@link Timestamp}
     * @throws TSAException TSAException
     */
    @Override
    public Timestamp getTimestamp(byte[] timestamp) throws TSAException {
        return standardTimestampHelper.getTimestamp(timestamp);
    }

    // ////////////////////////////////////////////////////////////////////
    //
    // Builder
    //
    // ////////////////////////////////////////////////////////////////////

    protected static final boolean startWithHTTPs(String timestampUrl) {
        return timestampUrl != null && timestampUrl.trim().toLowerCase().startsWith("https://");
    }

    protected final static boolean startWithHTTP(String timestampUrl) {
        return timestampUrl != null && timestampUrl.trim().toLowerCase().startsWith("http://");
    }

    /**
     * This builder mode is used to create an set to http or https request
     */
    public static class BuilderWithHttp {

        /**
         * Starts from the no-argument TimestampConfig; every builder call writes into this one
         * object, so the builder should not be reused to make clients with different settings.
         */
        protected final TimestampConfig timestampConfig = new TimestampConfig();

        /**
         * An invalid or null URL throws at once, so a builder never exists without a URL set.
         */
        public BuilderWithHttp(String httpUrl) throws TSAException {
            if (startWithHTTP(httpUrl)) {
                timestampConfig.setHttpURL(httpUrl);
            } else {
                throw new TSAException(TSAErrorCode.serverUrlInvalidMalformedURL,
                        "the http url must start with http://");
            }
        }

        /**
         * Lets BuilderWithHttps skip the http-only check and apply its own https check.
         */
        protected BuilderWithHttp() {
        }

        /**
         * HttpAuth authentication username
         * <p>
         * If the configured timestamp server requires basic authentication
         * </p>
         * @param authUsername basic authentication username
         * @return this
         */
        public BuilderWithHttp authUsername(String authUsername) {
            this.timestampConfig.setHttpAuthUsername(authUsername);
            return this;
        }

        /**
         * HttpAuth Authentication Password
         * <p>
         * If the configured time-stamping server requires basic authentication
         * </p>
         * @param authPassword basic authentication password
         * @return this
         */
        public BuilderWithHttp authPassword(String authPassword) {
            this.timestampConfig.setHttpAuthPassword(authPassword);
            return this;
        }

        /**
         * Http Timeout time
         * @param timeout timeout
         * @return this
         */
        public BuilderWithHttp timeout(int timeout) {
            this.timestampConfig.setHttpTimeout(timeout);
            return this;
        }

        /**
         * Timing Stamp Authentication Certificate Storage Path
         * <p>
         * If it is and the specified path is used, cert_sm2 and cert_rsa will be read by default.
         * If there are files of the same name in the Bundle_Path, cert_sm2 and cert_rsa read as Bundle_Path precede
         * </p>
         * @param trustCertPath trust cert or cert dir path
         * @return this
         */
        public BuilderWithHttp trustCertPath(String trustCertPath) {
            this.timestampConfig.setBusinessTrustCertPath(trustCertPath);
            return this;
        }

        /**
         * CRL File Storage Path
         * <p>
         * Verify timestamp data to configure crl fault tolerance
         * </p>
         * @param trustCRLPath crl path
         * @return this
         */
        public BuilderWithHttp trustCRLPath(String trustCRLPath) {
            this.timestampConfig.setBusinessTrustCRLPath(trustCRLPath);
            return this;
        }

        /**
         * Set HTTP proxy address
         * <pre>
         * Format: http://ip:port
         * </pre>
         * @param httpProxyUrl http proxy url
         * @return this
         */
        public BuilderWithHttp httpProxyUrl(String httpProxyUrl) {
            this.timestampConfig.setHttpProxyURL(httpProxyUrl);
            return this;
        }

        /**
         * Whether to enable HTTP proxy
         * <p>
         * When you use the Configuration File, disable by default.
         * Enable by default when Http proxy address is set in code.
         * To reset the enable status, this method can be called
         * </p>
         * @param enable Whether to enable
         * @return Returns this, can be constructed in stream
         */
        public BuilderWithHttp httpProxyEnable(boolean enable) {
            // Call this after httpProxyUrl if the proxy must stay off, since the later call wins.
            this.timestampConfig.setHttpProxyEnable(enable);
            return this;
        }

        /**
         * Create TSClient
         * @return TSClient
         * @throws TSAException TSAException
         */
        public TSClient build() throws TSAException {
            // A TSAException from construction is printed and then passed on to the caller.
            TSClient tsClient = null;
            try {
                tsClient = new TSClientFactory(timestampConfig);
            } catch (TSAException e) {
                e.printStackTrace();
                throw e;
            }
            return tsClient;
        }

    }

    /**
     * In this builder mode, it is forced to create https
     */
    public static class BuilderWithHttps extends BuilderWithHttp {

        /**
         * The implicit super() runs the protected no-arg constructor, so only the https check
         * applies here.
         */
        public BuilderWithHttps(String httpsUrl) throws TSAException {
            if (startWithHTTPs(httpsUrl)) {
                this.timestampConfig.setHttpURL(httpsUrl);
            } else {
                throw new TSAException(TSAErrorCode.serverUrlInvalidMalformedURL,
                        "the http url must start with https://");
            }
        }

        @Override
        public TSClient build() throws TSAException {

            // These three checks throw before anything is built, so a missing trust store,
            // password or protocol is reported to the caller instead of becoming a null return.
            if (this.timestampConfig.getJksTrustFilePath() == null) {
                throw new TSAException(TSAErrorCode.httpsSSLTrustManagerFilePathMissing);
            }

            if (this.timestampConfig.getJksTruestFilePassword() == null) {
                throw new TSAException(TSAErrorCode.httpsSSLTrustManagerFilePasswordMissing);
            }

            // The protocol is only set by sslProtocol(), so that call is required before build.
            if (this.timestampConfig.getSslProtocol() == null) {
                throw new TSAException(TSAErrorCode.serverUrlNotSupportProtocol);
            }

            // As in the http builder, failures inside the constructor are printed and passed on to
            // the caller.
            TSClient tsClient = null;
            try {
                tsClient = new TSClientFactory(timestampConfig);
            } catch (TSAException e) {
                e.printStackTrace();
                throw e;
            }
            return tsClient;
        }

        /**
         * Configure SSL
         * <p>
         * Designated ssl protocol version
         * </p>
         * @param sslProtocol {@link SSLProtocolEnum}
         * @return this
         */
        public BuilderWithHttps sslProtocol(SSLProtocolEnum sslProtocol) {
            // Passing a null enum throws NullPointerException here rather than the
            // missing-protocol TSAException at build time.
            this.timestampConfig.setSslProtocol(sslProtocol.getProtocol());
            return this;
        }

        /**
         * Configure SSL
         * <p>
         * Designate trust file and its unlock password
         * </p>
         * @param jksTrustFilePath       Path of trust file
         * @param jksTruestFilePassword  Trust the file password
         * @return this
         */
        public BuilderWithHttps jksTrustStore(String jksTrustFilePath, String jksTruestFilePassword) {
            this.timestampConfig.setJksTrustFilePath(jksTrustFilePath);
            this.timestampConfig.setJksTruestFilePassword(jksTruestFilePassword);
            return this;
        }

        /**
         * Configure SSL
         * <p>
         * Specify your certificate path and its unlock password,
         * If the sever requires client authentication it must be configured
         * </p>
         * @param jksKeyStoreFilePath        Path of certificate file
         * @param jksKeyStoreFilePassword    Certificate file password
         * @return this
         */
        public BuilderWithHttps jksKeyStore(String jksKeyStoreFilePath, String jksKeyStoreFilePassword) {
            this.timestampConfig.setJksKeyStoreFilePath(jksKeyStoreFilePath);
            this.timestampConfig.setJksKeyStoreFilePassword(jksKeyStoreFilePassword);
            return this;
        }

    }

}

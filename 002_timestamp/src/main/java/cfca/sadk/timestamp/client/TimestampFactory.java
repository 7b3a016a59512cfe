package cfca.sadk.timestamp.client;

import cfca.sadk.timestamp.client.api.TimestampClient;
import cfca.sadk.timestamp.client.api.TimestampConfig;
import cfca.sadk.timestamp.client.api.TimestampHelper;
import cfca.sadk.timestamp.client.env.Environments;
import cfca.sadk.timestamp.exception.TSAException;

/**
 * A factory class to create {@link TimestampClient} object or {@link TimestampHelper} object <br>
 *
 * Such as:<br>
 * <pre>
 * //Create a TimestampHelper use default config file => timestamp.properties
 * TimestampFactory.newTimestampHelper();
 * //Create a TimestampClient use default config file => timestamp.properties
 * TimestampFactory.newTimestampClient();
 * //Create a TimestampClient use special config file
 * TimestampFactory.newTimestampClient(TimestampConfig);
 * //Create a TimestampClient use special config file, in test mode
 * TimestampFactory.newTimestampClient(TimestampConfig, true);
 * </pre>
 */
public final class TimestampFactory {
    /**
     * Init the SadkDefaultConfig
     */
    static {
        // Runs once on class load, so environment setup comes before any factory method builds a
        // client or helper.
        Environments.environments();
    }

    // ////////////////////////////////////////////////////////////////////
    //
    // Contructor
    //
    // ////////////////////////////////////////////////////////////////////

    private TimestampFactory() {

    }

    // ////////////////////////////////////////////////////////////////////
    //
    // Factory
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Create a Timestamp helper using the default configuration
     *
     * @return TimestampHelper {@link TimestampHelper}
     * @throws TSAException If there is an exception creating timestamp helper , will throw TsaException exception
     */
    public static final TimestampHelper newTimestampHelper() throws TSAException {
        // The default configuration: config/timestamp.properties when it exists.
        return new StandardTimestampHelper(TimestampConfig.buildDefaultTimestampConfig());
    }

    /**
     * Create a Timestamp client
     *
     * @return TimestampClient TimestampClient {@link TimestampClient}
     * @throws TSAException If there is an exception creating timestamp client , will throw TsaException exception
     */
    public static final TimestampClient newTimestampClient() throws TSAException {
        // Same as newTimestampClient(config, false) with the default configuration.
        return newTimestampClient(TimestampConfig.buildDefaultTimestampConfig());
    }

    /**
     * Create a Timestamp client
     *
     * @param configPath Timestamp Client Configuration File path {@link TimestampConfig}
     * @return TimestampClient  TimestampClient {@link TimestampClient}
     * @throws TSAException If there is an exception creating timestamp client , will throw TsaException exception
     */
    public static final TimestampClient newTimestampClient(String configPath) throws TSAException {
        return newTimestampClient(new TimestampConfig(configPath));
    }

    /**
     * Create a Timestamp client
     *
     * @param timestampConfig Timestamp Client Configuration {@link TimestampConfig}
     * @return TimestampClient  TimestampClient {@link TimestampClient}
     * @throws TSAException If there is an exception creating timestamp client , will throw TsaException exception
     */
    public static final TimestampClient newTimestampClient(TimestampConfig timestampConfig) throws TSAException {
        // Always normal mode; only the two-argument overload below can turn on test mode.
        return new StandardTimestampClient(timestampConfig, false);
    }

    /**
     * Create a Timestamp client
     *
     * @param timestampConfig Timestamp Client Configuration
     * @param tsaTestRunner   Test mode
     * @return TimestampClient  TimestampClient
     * @throws TSAException If there is an exception creating timestamp client , will throw TsaException exception
     */
    public static final TimestampClient newTimestampClient(TimestampConfig timestampConfig, boolean tsaTestRunner) throws TSAException {
        // Passing true puts the client in test mode, for use with the testRunner methods.
        return new StandardTimestampClient(timestampConfig, tsaTestRunner);
    }

}

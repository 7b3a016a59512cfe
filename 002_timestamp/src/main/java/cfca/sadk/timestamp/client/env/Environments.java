package cfca.sadk.timestamp.client.env;

/**
 * Environment set-up of the timestamp client: that of the SADK core.
 */
public final class Environments {

    private Environments() {
    }

    /**
     * Only runs the SADK core set-up and adds nothing of its own.
     */
    public static void environments() {
        cfca.sadk.system.Environments.environments();
    }
}

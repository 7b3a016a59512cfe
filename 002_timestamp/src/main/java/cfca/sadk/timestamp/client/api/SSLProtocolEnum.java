package cfca.sadk.timestamp.client.api;

/**
 * The TLS protocol versions a timestamp client can use over HTTPS; GMTLSv1.1 needs the GM-TLS
 * provider.
 */
public enum SSLProtocolEnum {

    TLSv1("TLSv1"),
    TLSv1_1("TLSv1.1"),
    TLSv1_2("TLSv1.2"),
    GMTLSv1_1("GMTLSv1.1");

    private final String protocol;

    SSLProtocolEnum(String protocol) {
        this.protocol = protocol;
    }

    /**
     * The exact protocol name; the constant names use underscores where this name has dots.
     */
    public String getProtocol() {
        return protocol;
    }
}

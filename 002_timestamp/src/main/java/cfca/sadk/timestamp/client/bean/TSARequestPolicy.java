package cfca.sadk.timestamp.client.bean;

/**
 * Timestamp request policies. HTTP_AUTH and TEST_OID send their OID as reqPolicy; SIGN_AUTH sends
 * none and expects the TSA's default policy, its OID, in the reply.
 */
public enum TSARequestPolicy {

	HTTP_AUTH("2.999.1.1"),
	SIGN_AUTH("2.999.1.2"),
	TEST_OID("2.999.1.3");

	/**
	 * A dotted OID string, either sent as reqPolicy or matched against the reply.
	 */
	public final String OID;

	TSARequestPolicy(String oid) {
		this.OID = oid;
	}
}

package cfca.sadk.timestamp.client.bean;

/**
 * Hash algorithms of a message imprint: OID and digest length in bytes.
 */
public enum HashAlgorithm {

	SM3("1.2.156.10197.1.401", 32),
	SHA1("1.3.14.3.2.26", 20),
	SHA256("2.16.840.1.101.3.4.2.1", 32),
	SHA512("2.16.840.1.101.3.4.2.3", 64),
	/** MD5, for tests only: a TSA may refuse it */
	MD5TEST("1.2.840.113549.2.5", 16);

	public final String oid;
	/**
	 * Digest size in bytes, e.g. 32 for SM3 and SHA-256, and 64 for SHA-512.
	 */
	public final int hashLength;

	HashAlgorithm(String oid, int hashLength) {
		this.oid = oid;
		this.hashLength = hashLength;
	}

	/**
	 * @return the algorithm with this OID, or null
	 */
	public static HashAlgorithm findHashAlgorithm(String oid) {
		for (HashAlgorithm algorithm : values()) {
			// Exact match on the dotted OID string. A null or unknown OID returns null.
			if (algorithm.oid.equals(oid)) {
				return algorithm;
			}
		}
		return null;
	}
}

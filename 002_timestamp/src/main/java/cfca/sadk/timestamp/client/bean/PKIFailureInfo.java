package cfca.sadk.timestamp.client.bean;

/**
 * The PKIFailureInfo values a TSA shall support (RFC 3161), as the int value of their bit.
 */
public enum PKIFailureInfo {

	badAlg(1 << 7),
	badRequest(1 << 5),
	badDataFormat(1 << 2),
	timeNotAvailable(1 << 9),
	unacceptedPolicy(1 << 8),
	unacceptedExtension(1 << 23),
	addInfoNotAvailable(1 << 22),
	systemFailure(1 << 30);

	public final int value;

	PKIFailureInfo(int value) {
		this.value = value;
	}

	/**
	 * @return the failure with exactly this value, or null
	 */
	public static PKIFailureInfo find(int value) {
		for (PKIFailureInfo failure : values()) {
			// Exact match only: several bits set, e.g. 1<<7 | 1<<5 = 160, returns null.
			if (failure.value == value) {
				return failure;
			}
		}
		return null;
	}
}

package cfca.sadk.timestamp.client.bean;

/**
 * PKIStatus values of a time-stamp response (RFC 3161).
 */
public enum PKIStatus {

	granted(0),
	grantedWithMods(1),
	rejection(2),
	waiting(3),
	revocationWarning(4),
	revocationNotification(5);

	public final int no;

	PKIStatus(int no) {
		this.no = no;
	}

	/**
	 * @return the status numbered no, or null
	 */
	public static PKIStatus find(int no) {
		// A number outside 0 to 5 returns null.
		for (PKIStatus status : values()) {
			if (status.no == no) {
				return status;
			}
		}
		return null;
	}
}

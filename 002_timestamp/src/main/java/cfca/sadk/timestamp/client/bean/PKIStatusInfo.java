/*
 * Holds the decoded status of a time-stamp response. The numeric status is mapped to PKIStatus,
 * and any status strings are wrapped in a PKIFreeText.
 */
package cfca.sadk.timestamp.client.bean;

/**
 * The status of a time-stamp response: status, status strings and failure info (0 when granted).
 */
public final class PKIStatusInfo {

	private final PKIStatus status;
	private final PKIFreeText freeText;
	private final int failInfo;

	public PKIStatusInfo(int status, String[] statusStrings, int failInfo) {
		// A number outside 0 to 5 gives a null status rather than an exception.
		this.status = PKIStatus.find(status);
		// Null status strings stay null instead of becoming an empty PKIFreeText.
		this.freeText = statusStrings == null ? null : new PKIFreeText(statusStrings);
		this.failInfo = failInfo;
	}

	public PKIStatus getStatus() {
		return status;
	}

	public PKIFreeText getFreeText() {
		return freeText;
	}

	public int getFailInfo() {
		return failInfo;
	}

	@Override
	public String toString() {
		return "PKIStatusInfo [status=" + status + ", freeText=" + freeText + ", failInfo=" + failInfo + "]";
	}
}

package cfca.sadk.timestamp.exception;

/**
 * What failed when the timestamp signer certificate was checked against the business trust.
 */
public enum TSAVerifiedSubCode {

	/**
	 * Callers see these numbers through TSAVerifiedException, so keep them stable when adding
	 * checks.
	 */
	timestampSignedCertSignatureInvalid(1),
	timestampSignedCertValidateInvalid(2),
	timestampSignedCertRevokeStatusInvalid(3);

	public final int subcode;

	TSAVerifiedSubCode(int subcode) {
		this.subcode = subcode;
	}
}

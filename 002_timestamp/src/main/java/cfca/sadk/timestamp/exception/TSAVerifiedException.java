package cfca.sadk.timestamp.exception;

/**
 * Timestamp verification failed; the {@link TSAVerifiedSubCode} is added to the code.
 */
public class TSAVerifiedException extends TSAException {

	private static final long serialVersionUID = 1L;

	public TSAVerifiedException(TSAVerifiedSubCode subcode, String message) {
		// The sub code's number travels with the exception, not its name: 3 for a revocation
		// failure.
		super(TSAErrorCode.statusVerifiedError, subcode.subcode, message);
	}

	public TSAVerifiedException(TSAVerifiedSubCode subcode, String message, Throwable cause) {
		// Keeps the underlying failure as the cause.
		super(TSAErrorCode.statusVerifiedError, subcode.subcode, message, cause);
	}
}

package cfca.sadk.timestamp.exception;

/**
 * The TSA answered with an HTTP status other than 200; the status is added to the code.
 */
public class TSAHttpStatusInfoException extends TSAException {

	private static final long serialVersionUID = 1L;

	public TSAHttpStatusInfoException(int httpStatus) {
		// No message or cause is kept; the HTTP status, for example 500, is the only detail.
		super(TSAErrorCode.statusHttpError, httpStatus);
	}
}

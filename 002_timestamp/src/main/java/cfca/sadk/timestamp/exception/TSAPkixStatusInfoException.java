package cfca.sadk.timestamp.exception;

/**
 * The TSA answered with a PKIStatus other than granted; the status is added to the code.
 */
public class TSAPkixStatusInfoException extends TSAException {

	private static final long serialVersionUID = 1L;

	/**
	 * pkiStatus is the numeric PKIStatus from the reply, for example 2 for rejection.
	 */
	public TSAPkixStatusInfoException(int pkiStatus, String message) {
		super(TSAErrorCode.statusPkiError, pkiStatus, message);
	}
}

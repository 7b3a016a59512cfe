/*
 * Checked exception that carries a TSAErrorCode and takes its message from that code's
 * description, optionally with a subcode, a detail message and a cause. Public constructors always
 * use subcode 0; the subcode forms are package-private.
 */
package cfca.sadk.timestamp.exception;

/**
 * timestamp错误
 */
public class TSAException extends Exception {

	private static final long serialVersionUID = -1818944577575075571L;
	private final TSAErrorCode errorCode;

	public TSAException(TSAErrorCode errorCode) {
		// errorCode must be non-null, because it is dereferenced to build the message before the
		// field is set.
		super(errorCode.description());
		this.errorCode = errorCode;
	}

	public TSAException(TSAErrorCode errorCode, String message) {
		super(errorCode.description(message));
		this.errorCode = errorCode;
	}

	public TSAException(TSAErrorCode errorCode, Throwable cause) {
		super(errorCode.description(), cause);
		this.errorCode = errorCode;
	}

	public TSAException(TSAErrorCode errorCode, String message, Throwable cause) {
		super(errorCode.description(message), cause);
		this.errorCode = errorCode;
	}

	TSAException(TSAErrorCode errorCode, int subcode) {
		super(errorCode.description(subcode));
		this.errorCode = errorCode;
	}

	TSAException(TSAErrorCode errorCode, int subcode, String message) {
		// Unlike the other subcode forms, this one joins the detail on the same line after " -->"
		// instead of on an indented new line, e.g. "...: text -->detail".
		super(errorCode.description(subcode) + " -->" + message);
		this.errorCode = errorCode;
	}

	TSAException(TSAErrorCode errorCode, int subcode, Throwable cause) {
		super(errorCode.description(subcode), cause);
		this.errorCode = errorCode;
	}

	TSAException(TSAErrorCode errorCode, int subcode, String message, Throwable cause) {
		super(errorCode.description(subcode, message), cause);
		this.errorCode = errorCode;
	}

	/**
	 * 获取errorCode
	 * 
	 * @return the errorCode
	 */
	public TSAErrorCode getErrorCode() {
		return errorCode;
	}

}

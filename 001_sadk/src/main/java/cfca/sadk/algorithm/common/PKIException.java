package cfca.sadk.algorithm.common;

/**
 * Checked exception of the SADK core: a message, or an error code with its description.
 */
public class PKIException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The certificate's SubjectPublicKeyInfo holds no supported public key. */
    public static final String SPKI_KEY = "8001";
    public static final String SPKI_KEY_DES = "SubjectPublicKeyInfo invalid: unsupported or malformed public key";

    public PKIException(String message) {
        super(message);
    }

    public PKIException(String message, Throwable cause) {
        super(message, cause);
    }

    public PKIException(String errorCode, String errorDescription) {
        // The code only survives inside the message text, e.g. "8001: SubjectPublicKeyInfo
        // invalid: ..."; there is no separate code field to read back.
        super(errorCode + ": " + errorDescription);
    }

    public PKIException(String errorCode, String errorDescription, Throwable cause) {
        super(errorCode + ": " + errorDescription, cause);
    }
}

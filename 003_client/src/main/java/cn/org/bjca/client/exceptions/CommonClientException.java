/*
 * Checked exception for client errors that keeps its own message and cause in fields and reports
 * both through toString.
 */
package cn.org.bjca.client.exceptions;

public class CommonClientException extends Exception {

    private static final long serialVersionUID = 1L;
    private String message;
    protected Throwable history = null;

    public CommonClientException(String message, Throwable cause) {
        this.history = cause;
        this.message = message;
    }

    public CommonClientException(String message) {
        this.message = message;
    }

    /**
     * Gives " Error Message：" plus the message, then the cause's toString on a new line; with
     * neither set it returns an empty string.
     */
    public String toString() {
        StringBuffer exString = new StringBuffer();
        if (this.message != null)
            exString.append(" Error Message：" + this.message);
        if (this.history != null) {
            exString.append("\r\n Error StackTrace:\n");
            exString.append(history.toString());
        }
        return exString.toString();
    }

}

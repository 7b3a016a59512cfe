/*
 * The no-argument constructor leaves the message null; the other keeps both the message and the
 * cause for the stack trace.
 */
package cn.org.bjca.client.exceptions;

/**
 * 连接池无法建立到服务端的连接
 */
public class ConnectException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public ConnectException() {
        super(null);
    }

    public ConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}

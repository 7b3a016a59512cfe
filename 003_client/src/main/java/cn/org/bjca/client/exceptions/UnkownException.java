/*
 * Message-only client exception; the message is passed straight to CommonClientException.
 */
package cn.org.bjca.client.exceptions;

/**
 * 未知错误
 */
public class UnkownException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public UnkownException(String message) {
        super(message);
    }
}

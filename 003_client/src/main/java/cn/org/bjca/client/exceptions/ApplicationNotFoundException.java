/*
 * Message-only client exception; the message goes unchanged to CommonClientException.
 */
package cn.org.bjca.client.exceptions;

/**
 * 应用名不存在
 */
public class ApplicationNotFoundException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public ApplicationNotFoundException(String message) {
        super(message);
    }
}

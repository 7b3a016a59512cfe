/*
 * Message-only client exception passed straight to CommonClientException; it has no cause
 * constructor.
 */
package cn.org.bjca.client.exceptions;

/**
 * 客户端初始化失败
 */
public class InitException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public InitException(String message) {
        super(message);
    }
}

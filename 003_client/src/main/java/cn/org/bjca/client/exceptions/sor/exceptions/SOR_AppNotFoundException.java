/*
 * Checked and message-only; it extends Exception directly, so it is not a CommonClientException.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口应用名不存在；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_AppNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_AppNotFoundException(String message) {
        super(message);
    }
}

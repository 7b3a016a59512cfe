/*
 * Extends Exception directly and is unrelated to CommonClientException; it carries only a message.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口的通用异常；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_CommonClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_CommonClientException(String message) {
        super(message);
    }
}

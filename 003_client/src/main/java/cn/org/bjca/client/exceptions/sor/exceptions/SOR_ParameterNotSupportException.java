/*
 * Message-only checked exception extending Exception directly, so catching CommonClientException
 * does not catch it.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口参数不支持；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_ParameterNotSupportException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_ParameterNotSupportException(String message) {
        super(message);
    }
}

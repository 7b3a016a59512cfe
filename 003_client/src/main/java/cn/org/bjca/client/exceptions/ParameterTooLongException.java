/*
 * SecurityEngine.tooLong throws it naming parameter state minus 10010, so 10013 names parameter 3.
 */
package cn.org.bjca.client.exceptions;

/**
 * 参数过长（服务端状态码 10010-10019）
 */
public class ParameterTooLongException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public ParameterTooLongException(String message) {
        super(message);
    }
}

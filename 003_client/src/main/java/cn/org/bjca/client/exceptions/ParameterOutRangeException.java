/*
 * SecurityEngine.outRange throws it with index state minus 10020, or an application message for
 * 10021.
 */
package cn.org.bjca.client.exceptions;

/**
 * 参数超出范围（服务端状态码 10020-10029）
 */
public class ParameterOutRangeException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public ParameterOutRangeException(String message) {
        super(message);
    }
}

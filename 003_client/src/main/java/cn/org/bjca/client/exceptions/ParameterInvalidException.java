/*
 * SecurityEngine.invalid throws it naming parameter state minus 10030, so 10032 names parameter 2.
 */
package cn.org.bjca.client.exceptions;

/**
 * 参数无效（服务端状态码 10030-10039）
 */
public class ParameterInvalidException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public ParameterInvalidException(String message) {
        super(message);
    }
}

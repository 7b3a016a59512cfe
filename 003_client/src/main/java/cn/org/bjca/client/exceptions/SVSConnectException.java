/*
 * Thrown by SecurityEngine on a missing reply or an unsupported argument encoding.
 */
package cn.org.bjca.client.exceptions;

/**
 * 与服务端交换数据失败
 */
public class SVSConnectException extends CommonClientException {

    private static final long serialVersionUID = 1L;

    public SVSConnectException(String message) {
        super(message);
    }
}

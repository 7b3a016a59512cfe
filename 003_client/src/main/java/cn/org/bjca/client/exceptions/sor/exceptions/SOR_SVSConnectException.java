/*
 * Separate from the client's SVSConnectException: it extends Exception directly and takes only a
 * message.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口连接服务端失败；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_SVSConnectException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_SVSConnectException(String message) {
        super(message);
    }
}

/*
 * Checked exception with a message only; it has no cause constructor and sits outside
 * CommonClientException.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口初始化失败；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_InitException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_InitException(String message) {
        super(message);
    }
}

/*
 * Message-only checked exception; like the other SOR_ exceptions, it extends Exception directly.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口写文件失败；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_WriteFileException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_WriteFileException(String message) {
        super(message);
    }
}

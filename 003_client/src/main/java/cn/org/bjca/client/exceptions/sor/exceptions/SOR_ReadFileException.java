/*
 * Checked exception with only a message constructor, so no cause can be chained to it.
 */
package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口读文件失败；错误码见 SOR_ExceptionCode.lastErrorCode
 */
public class SOR_ReadFileException extends Exception {

    private static final long serialVersionUID = 1L;

    public SOR_ReadFileException(String message) {
        super(message);
    }
}

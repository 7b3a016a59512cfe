package cn.org.bjca.client.exceptions.sor.exceptions;

/**
 * SOF 接口最近一次的错误码（0x0B00xxxx），由 SOF_GetLastError 读取
 */
public class SOR_ExceptionCode {

    /**
     * Shared by all threads and engines, so a later failure overwrites the code before it is read.
     */
    public static long lastErrorCode = 0;
}

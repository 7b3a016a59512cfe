package com.dalrevex.interfaces;

/**
 * <p>
 * Description: 服务器接口
 * </p>
 * 
 */
public interface ServerI {
    /**
     * 获取ip地址
     * @return ip地址
     */
    public String getIp();
    
    /**
     * 获取端口号
     * @return 端口号
     */
    public int getPort();

}

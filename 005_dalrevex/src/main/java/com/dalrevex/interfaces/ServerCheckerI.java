package com.dalrevex.interfaces;

/**
 * <p>
 * Description: 服务器检查器
 * </p>
 * 
 */
public interface ServerCheckerI<T extends ServerI> {
    /**
     * 检查服务器
     * @param server
     *            服务器
     * @return 检查结果
     */
    public boolean check(T server);
    
}

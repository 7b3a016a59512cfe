package com.dalrevex.interfaces;

import java.util.List;

/**
 * <p>
 * Description: 服务器组接口
 * </p>
 * 
 */
public interface ServerGroupI<T extends ServerI> {
    /**
     * 获取服务器列表
     * @return 服务器列表
     */
    public List<T> getServers();
    
    /**
     * 向服务器组中添加服务器
     * @param server 服务器
     * @return 是否成功
     */
    public boolean addServer(T server);
    
    /**
     * 从服务器组中移除服务器
     * @param server 服务器
     * @return 是否成功
     */
    public boolean removeServer(T server);
}

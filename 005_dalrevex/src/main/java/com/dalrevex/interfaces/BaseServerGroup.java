/*
 * Generic container that keeps servers in an ArrayList in insertion order. Duplicates are allowed,
 * and removal drops the first element equal to the argument.
 */
package com.dalrevex.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 服务器组基类
 * </p>
 * 
 */
public class BaseServerGroup<T extends BaseServer> implements ServerGroupI<T> {
    /**
     * 服务器列表
     */
    private List<T> servers = new ArrayList<T>();

    @Override
    public List<T> getServers() {
        // Returns the backing list itself, so changes made through it alter the group.
        return this.servers;
    }

    @Override
    public boolean addServer(T server) {
        return servers.add(server);
    }

    @Override
    public boolean removeServer(T server) {
        return servers.remove(server);
    }
    
}

package com.dalrevex.interfaces;

/**
 * <p>
 * Description: 服务器分配器
 * </p>
 * 
 */
public interface ServerAssignerI<T extends ServerGroupI<S>, S extends ServerI> {
    /**
     * 从服务器组中分配一个服务器
     * 
     * @param serGrp
     *            服务器组
     * @return 分配到的服务器
     */
    public S assignOneServer(T serGrp);
}

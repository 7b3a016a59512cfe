/*
 * Holds the settings parsed from one server-group line, plus a round-robin index over the server
 * list kept by the base class. Each server added through addServer points back to this group,
 * which lets UnionSocket and UnionComm read timeouts, header length, connection type and default
 * IDs from the server alone.
 */
package com.dalrevex.interfaces;

/**
 * <p>
 * Description: 服务器组，对应配置文件中的一行
 * [服务器类型][sysID][appID][长度包头字节数][超时毫秒][检测间隔秒][连接类型][最大连接数]
 * </p>
 * 
 */
public class UnionServerGroup extends BaseServerGroup<UnionServer> implements Cloneable {

    /**
     * 服务器类型（组名）
     */
    private final String serverType;

    /**
     * 请求未指定时使用的 sysID、appID
     */
    private final String sysID;
    private final String appID;

    /**
     * 长度包头的字节数，见 HeaderHelper
     */
    private final int headerLen;

    /**
     * 连接与读超时（毫秒）
     */
    private final int timeout;

    /**
     * 异常服务器的检测间隔（秒）
     */
    private final int intervalTime;

    /**
     * 连接类型: 1 长连接, 2 SSL短连接, 3 SSL长连接, 其他为短连接
     */
    private final String connType;

    /**
     * 每个服务器的最大连接数
     */
    private final int maxConnCount;

    /**
     * 轮询下标
     */
    private int rrIndex = 0;

    public UnionServerGroup(String serverType, String sysID, String appID, int headerLen, int timeout,
            int intervalTime, String connType, int maxConnCount) {
        this.serverType = serverType;
        this.sysID = sysID;
        this.appID = appID;
        this.headerLen = headerLen;
        this.timeout = timeout;
        this.intervalTime = intervalTime;
        this.connType = connType;
        this.maxConnCount = maxConnCount;
    }

    /**
     * 加入服务器，并设置其所属组
     */
    @Override
    public boolean addServer(UnionServer server) {
        // The back-reference is set before the base class stores the server, so any stored server
        // already knows its group.
        server.setBelongGroup(this);
        return super.addServer(server);
    }

    /**
     * 组内是否有可用服务器
     */
    public boolean hasAliveServer() {
        return getAliveServer() != null;
    }

    /**
     * 组内第一台可用服务器，没有时为null
     */
    public UnionServer getAliveServer() {
        // Servers are scanned in list order, so the earliest alive server is returned, not a
        // rotated one.
        for (UnionServer server : getServers()) {
            if (server.getAliveState()) {
                return server;
            }
        }
        return null;
    }

    public int getRrIndex() {
        return rrIndex;
    }

    /**
     * 轮询下标后移，到末尾回到0
     */
    public void addRrIndex() {
        // The index wraps at the list size, so with three servers it goes 0, 1, 2, 0; an empty
        // list makes the modulo throw ArithmeticException.
        rrIndex = (rrIndex + 1) % getServers().size();
    }

    /**
     * 相同配置、空服务器列表的副本
     */
    @Override
    public UnionServerGroup clone() {
        // A new instance is built from the constructor, so the copy has an empty server list and a
        // round-robin index of 0.
        return new UnionServerGroup(serverType, sysID, appID, headerLen, timeout, intervalTime, connType, maxConnCount);
    }

    public String getServerType() {
        return serverType;
    }

    public String getSysID() {
        return sysID;
    }

    public String getAppID() {
        return appID;
    }

    public int getHeaderLen() {
        return headerLen;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getConnType() {
        return connType;
    }

    public int getMaxConnCount() {
        return maxConnCount;
    }
}

/*
 * Holds a server endpoint's IP, port and a volatile liveness flag, with identity based on the IP
 * and port pair. The hash combines both into one string, and equality matches only UnionServer
 * arguments with the same IP and port.
 */
package com.dalrevex.interfaces;

/**
 * <p>
 * Description: 服务器基类
 * </p>
 * 
 */
public class BaseServer implements ServerI {
    /**
     * ip地址
     */
    private String ip;
    /**
     * 端口号
     */
    private int port;
    /**
     * 存活状态
     */
    private volatile boolean aliveState;

    public BaseServer(String ip, int port, boolean aliveState) {
        this.ip = ip;
        this.port = port;
        this.aliveState = aliveState;
    }

    @Override
    public int hashCode() {
        return (ip + ":" + port).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // List.remove in BaseServerGroup uses this comparison to decide which entry to drop.
        if (obj instanceof UnionServer) {
            UnionServer serv = (UnionServer) obj;
            if (this.ip.equals(serv.getIp()) && this.port == serv.getPort()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    @Override
    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }


    public boolean getAliveState() {
        return aliveState;
    }

    public void setAliveState(boolean aliveState) {
        this.aliveState = aliveState;
    }

    @Override
    public String toString() {
        return "BaseServer [ip=" + ip + ", port=" + port + ", aliveState=" + aliveState + "]";
    }
}

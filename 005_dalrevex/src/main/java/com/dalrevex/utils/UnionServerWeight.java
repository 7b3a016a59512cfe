/*
 * Keeps process-wide load-balancing bookkeeping in static maps, so every UnionServerWeight
 * instance reads and writes the same data. Per-server values (accumulated processing time, success
 * count, weight) are keyed by the owning group's server type, the IP and the port concatenated.
 * Per-group values (max-weight server, GCD, weight sum and an ordered working list of servers) are
 * keyed by the group's server type plus the type of its first server. Numeric getters return 0 for
 * keys never set. The working list is consumed from its head by remUsedServ.
 */
package com.dalrevex.utils;

import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnionServerWeight {

    /**
     * Concurrent maps hold the counters, so the merge-based adds below update each key atomically.
     */
    private static Map<String, Long> sumDealTime = new ConcurrentHashMap<>();

    private static Map<String, Integer> succTimes = new ConcurrentHashMap<>();

    private static Map<String, Integer> servWeight = new HashMap<>();

    private static Map<String, UnionServer> serversMaxWeightServer = new HashMap<>();

    private static Map<String, Integer> serversMaxGCD = new HashMap<>();

    private static Map<String, List<UnionServer>> servWeightList = new HashMap<>();

    private static Map<String, Integer> servsSumWeight = new HashMap<>();

    public void setTotalTime(long setTime, UnionServer server) {
        // Per-server key: group server type "T", IP "h" and port 8 give "Th8".
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();

        sumDealTime.put(servKey, setTime);
    }

    public void addTotalTime(long addTime, UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();

        // merge stores addTime for a new key and otherwise adds to it, e.g. adding 5 then 7 gives
        // 12.
        sumDealTime.merge(servKey, addTime, Long::sum);
    }

    public long getTotalTime(UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();

        // A server never recorded reads as 0 instead of null.
        return sumDealTime.get(servKey) == null ? 0 : sumDealTime.get(servKey);
    }

    public void setSuccTime(int setTimes, UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();
        succTimes.put(servKey, setTimes);
    }

    public void addSuccTime(UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();

        // Each call counts one success; the first call stores 1.
        succTimes.merge(servKey, 1, Integer::sum);
    }

    public int getSuccTimes(UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();
        return succTimes.get(servKey) == null ? 0 : succTimes.get(servKey);
    }

    public void setServWeight(int weight, UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();
        servWeight.put(servKey, weight);
    }

    public int getServWeight(UnionServer server) {
        String servKey = new StringBuilder().append(server.getBelongGroup().getServerType()).append(server.getIp()).append(server.getPort()).toString();

        return servWeight.get(servKey) == null ? 0 : servWeight.get(servKey);
    }

    public void setServsMaxWeightServ(UnionServer server, UnionServerGroup serverGroup) {
        // Per-group key: the group needs at least one server, since get(0) throws on an empty
        // list; group type "G" with first server type "S" gives "GS".
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        serversMaxWeightServer.put(servsKey, server);
    }

    public UnionServer getServsMaxWeightServ(UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        return serversMaxWeightServer.get(servsKey);
    }

    public void setServsMaxGCD(int maxGCD, UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();
        serversMaxGCD.put(servsKey, maxGCD);
    }

    public int getServsMaxGCD(UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        return serversMaxGCD.get(servsKey) == null ? 0 : serversMaxGCD.get(servsKey);
    }

    /**
     * 设置服务器列表
     *
     * @param servWeights
     */
    synchronized public void setServerGroupWeightList(List<UnionServer> servWeights, UnionServerGroup serverGroup) {

        // The list object is stored as given, so the removals made by remUsedServ are visible
        // through the caller's reference too.
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        servWeightList.put(servsKey, servWeights);
    }

    synchronized public List<UnionServer> getServerGroupWeightList(UnionServerGroup serverGroup) {

        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        return servWeightList.get(servsKey);
    }

    /**
     * 移除首位服务器
     */
    synchronized public void remUsedServ(UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        // Drops the head entry; a missing or empty list is left alone, and the put writes back the
        // same object, or null.
        List<UnionServer> servList = servWeightList.get(servsKey);
        if (servList != null && !servList.isEmpty()) {
            servList.remove(0);
        }

        servWeightList.put(servsKey, servList);
    }

    public void setServsSumWeight(int sumW, UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        // Stores the group's total weight; getServsSumWeight returns 0 for a group never set.
        servsSumWeight.put(servsKey, sumW);
    }

    public int getServsSumWeight(UnionServerGroup serverGroup) {
        String servsKey = new StringBuilder().append(serverGroup.getServerType()).append(serverGroup.getServers().get(0).getType()).toString();

        return servsSumWeight.get(servsKey) == null ? 0 : servsSumWeight.get(servsKey);
    }
}

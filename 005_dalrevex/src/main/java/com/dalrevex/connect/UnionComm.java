/*
 * Sends a request to a chosen server and returns its response, retrying on other servers after a
 * failure. sendAndRecvMsg drives each attempt: assignServer picks a server (custom group first,
 * else master then backup through UnionLoadBalancer), fillHead completes the header from that
 * server's group, and sendAndRecv moves the bytes over a pooled or one-off UnionSocket. A failed
 * server is marked down and handed to UnionLoadBalancer.checkServer, so later assignments skip it
 * until a check restores it.
 */
package com.dalrevex.connect;

import com.dalrevex.config.Loader;
import com.dalrevex.error.UnionError;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;
import com.dalrevex.loadbalance.UnionCustomServer;
import com.dalrevex.loadbalance.UnionLoadBalancer;
import com.dalrevex.message.UnionMessage;
import com.dalrevex.utils.UnionServerWeight;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.pool2.ObjectPool;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 与服务器通讯：选择服务器、发送请求、接收响应，失败时标记异常服务器并重发
 */
public class UnionComm {
	private static final Logger logger = LoggerFactory.getLogger(UnionComm.class);

	/**
	 * 发送请求并接收响应
	 * @param request 请求报文
	 * @param maxSendTimes 最多发送次数
	 * @return 响应报文；失败时为带错误码（responseCode、responseRemark）的报文
	 */
	public static UnionMessage sendAndRecvMsg(UnionMessage request, int maxSendTimes) {
		// Response times and success counts are recorded only for attempts that return a response.
		UnionServerWeight weight = new UnionServerWeight();
		UnionError error = UnionError.ERRCODEAPIGETSERVERFAILED;
		String remark = error.getMessage();
		// The caller's own sysID and appID are kept so that each retry starts from them, not from
		// values fillHead copied from an earlier server's group.
		String sysID = request.getHeadField("sysID");
		String appID = request.getHeadField("appID");
		// At least one attempt is made, even when maxSendTimes is zero or negative.
		for (int i = 0; i < Math.max(maxSendTimes, 1); i++) {
			UnionServer server = assignServer(request);
			// With no server left, the loop stops; the error reported is the last attempt's
			// failure, or the get-server error if no attempt was made.
			if (server == null) {
				break;
			}
			UnionServerGroup group = server.getBelongGroup();
			request.putHeadField("sysID", sysID == null ? "" : sysID);
			request.putHeadField("appID", appID == null ? "" : appID);
			fillHead(request, group);
			long begin = System.currentTimeMillis();
			// The task count is raised before sending and lowered in the finally block, so it
			// stays balanced on both success and failure.
			server.addTaskCounts();
			try {
				UnionMessage response = sendAndRecv(server, request);
				weight.addTotalTime(System.currentTimeMillis() - begin, server);
				weight.addSuccTime(server);
				if ("recovering".equals(server.getSwitchState())) {
					server.setSwitchState("up");
				}
				return response;
			} catch (NoSuchElementException e) {
				// 连接池等待空闲连接超时：服务器本身无异常，不标记
				logger.warn("no free connection to server[{}:{}]: {}", server.getIp(), server.getPort(), e.toString());
				error = UnionError.ERRCODETIMEOUT;
				remark = error.getMessage() + ": " + e;
			} catch (Exception e) {
				logger.warn("send to server[{}:{}] failed: {}", server.getIp(), server.getPort(), e.toString());
				error = UnionError.ERRCODEAPISOCKET;
				remark = error.getMessage() + ": " + e;
				// 标记为异常，由检测线程确认恢复
				server.setAliveState(false);
				server.setDownTime(System.currentTimeMillis());
				if ("recovering".equals(server.getSwitchState())) {
					server.setSwitchState("down");
				}
				// The group's interval, in seconds, sets when the background check of this server
				// runs.
				UnionLoadBalancer.checkServer(server, group.getIntervalTime());
			} finally {
				server.reduceTaskCounts();
			}
		}
		// Only reached after every attempt failed or no server was found; the reply carries no
		// body fields.
		UnionMessage response = new UnionMessage();
		response.putHeadField("responseCode", error.getCode());
		response.putHeadField("responseRemark", remark);
		return response;
	}

	/**
	 * 服务码在 {CUSTOM} 中配置时只发往指定的服务器组，否则发往任一有可用服务器的组
	 */
	static UnionServer assignServer(UnionMessage request) {
		// A service code listed in {CUSTOM} never falls back to the general groups, even when its
		// own group has no server.
		if (Loader.getInstance().getCustomServersCodes().containsKey(request.getHeadField("serviceCode"))) {
			return UnionCustomServer.assignCusServer(request);
		}
		UnionServer server = null;
		// Server types are tried in the key order of the master map, and the first type that
		// yields a server wins.
		Iterator<String> serverTypes = Loader.getInstance().getMasterServers().keySet().iterator();
		while (server == null && serverTypes.hasNext()) {
			server = UnionLoadBalancer.assignOneServer(serverTypes.next());
		}
		return server;
	}

	/**
	 * 请求未指定 sysID、appID 时采用服务器组的设定
	 */
	static void fillHead(UnionMessage request, UnionServerGroup group) {
		// Both null and empty values count as unset, which matches the empty strings
		// sendAndRecvMsg writes before calling this.
		if (request.getHeadField("sysID") == null || request.getHeadField("sysID").isEmpty()) {
			request.putHeadField("sysID", group.getSysID());
		}
		if (request.getHeadField("appID") == null || request.getHeadField("appID").isEmpty()) {
			request.putHeadField("appID", group.getAppID());
		}
	}

	/**
	 * 连接类型 1、3 用连接池中的长连接，其他每次新建短连接
	 */
	static UnionMessage sendAndRecv(UnionServer server, UnionMessage request) throws Exception {
		// No pool for this server means a short connection that is closed after one exchange,
		// whether it succeeds or throws.
		ObjectPool<UnionSocket> pool = UnionPoolGroup.getPool(server);
		if (pool == null) {
			UnionSocket socket = new UnionSocket(server);
			try {
				return socket.sendAndRecv(request);
			} finally {
				socket.close();
			}
		}
		UnionSocket socket = pool.borrowObject();
		try {
			UnionMessage response = socket.sendAndRecv(request);
			// The socket goes back to the pool only after a complete exchange, so the next
			// borrower never sees half of a response.
			pool.returnObject(socket);
			return response;
		} catch (Exception e) {
			// A socket that failed mid-exchange is discarded rather than returned, so its stale
			// stream state cannot reach another request.
			pool.invalidateObject(socket);
			throw e;
		}
	}
}

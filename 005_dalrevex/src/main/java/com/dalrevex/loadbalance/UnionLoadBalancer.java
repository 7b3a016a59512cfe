/*
 * Picks servers by type and tracks failed ones. assignOneServer tries the master group and then
 * the backup group of the same type. checkServer records a faulty server and schedules one delayed
 * check on a single daemon thread, and removeOneFaultServer returns a recovered server to use.
 */
package com.dalrevex.loadbalance;

import com.dalrevex.config.Loader;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @class UnionLoadBalancer
 * @brief 负载均衡：按服务器类型分配服务器，管理异常服务器列表及其检测
 */
public class UnionLoadBalancer {

	private static final Logger logger = LoggerFactory.getLogger(UnionLoadBalancer.class);
	private static final UnionServerAssigner assigner = new UnionServerAssigner();
	/** 异常服务器列表 */
	private static final List<UnionServer> faultServers = new CopyOnWriteArrayList<UnionServer>();
	/** 异常服务器检测线程 */
	private static final ScheduledExecutorService checkExecutor = Executors.newSingleThreadScheduledExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "union-server-checker");
					// A daemon thread does not keep the JVM running at exit, so pending checks are
					// dropped then.
					thread.setDaemon(true);
					return thread;
				}
			});

	/**
	 * @brief 从主服务器组分配一个服务器，主服务器组无可用服务器时从备份服务器组分配
	 * @param serverType 服务器类型
	 * @return UnionServer, 无可用服务器时为null
	 */
	public static UnionServer assignOneServer(String serverType) {
		UnionServer server = null;
		UnionServerGroup group = Loader.getInstance().getMasterServers().get(serverType);
		if (group != null) {
			server = assigner.assignOneServer(group);
		}
		// The backup group is looked up on every call but only used when the master group gave no
		// server.
		group = Loader.getInstance().getBackupServers().get(serverType);
		if (server == null && group != null) {
			server = assigner.assignOneServer(group);
		}
		return server;
	}

	/**
	 * @brief 将服务器加入异常列表，intervalSeconds 秒后检测是否恢复
	 * @param server 异常服务器
	 * @param intervalSeconds 检测间隔（秒）
	 */
	public static void checkServer(UnionServer server, int intervalSeconds) {
		// The list is copy-on-write, so readers can iterate it while the request threads add
		// servers here.
		if (!faultServers.contains(server)) {
			faultServers.add(server);
		}
		// 已有待执行的检测时不重复安排
		synchronized (server) {
			// Locking on the server makes testing and setting the flag one step, so two threads
			// reporting the same failure schedule only one check.
			if (server.getCheckFlag()) {
				return;
			}
			server.setCheckFlag(true);
		}
		logger.warn("[Check] Server[{}:{}] is fault, check it after {} seconds.",
				server.getIp(), server.getPort(), intervalSeconds);
		// Being single-threaded, the executor runs scheduled checks one at a time, in order of
		// their due times.
		checkExecutor.schedule(new UnionCheckRunnable(server, new UnionServerChecker()),
				intervalSeconds, TimeUnit.SECONDS);
	}

	/**
	 * @brief 服务器已恢复：移出异常列表并置为存活
	 * @param server 服务器
	 */
	public static void removeOneFaultServer(UnionServer server) {
		faultServers.remove(server);
		// The server is taken out of the fault list before it is marked alive again.
		server.setAliveState(true);
	}
}

package com.dalrevex.loadbalance;

import com.dalrevex.interfaces.UnionServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @class UnionCheckRunnable
 * @brief 检测异常服务器线程
 */
public class UnionCheckRunnable implements Runnable{
	
	private UnionServer server;
	private UnionServerChecker checker;
	private static Logger logger = LoggerFactory.getLogger(UnionCheckRunnable.class);
	
	/**
	 * UnionCheckRunnable constructor
	 * @param server
	 * @param checker
	 */
	public UnionCheckRunnable(UnionServer server, UnionServerChecker checker){
		this.server = server;
		this.checker = checker;
	}
	
	/**
	 * @return void
	 */
	@Override
	public void run() {
		// A failed check keeps the server in the fault list and schedules another check one group
		// interval later; a successful one drops it from that list.
		if(!checker.check(server)) { 
			logger.warn(new StringBuilder("[Check] Server[").append(
					server.getIp()).append(":").append(
							server.getPort()).append("] is still fault!").toString());
			//if still fault, set checkFlag = false 
			server.setCheckFlag(false);
			//check the server again after the group's interval time
			UnionLoadBalancer.checkServer(server, 
					server.getBelongGroup().getIntervalTime());
		}else {
			//recover server 
			server.setCheckFlag(false);
			//remove server from fault server list 
			UnionLoadBalancer.removeOneFaultServer(server);
			// The recovery message is built only when debug logging is on, though it is written at
			// warn level.
			if(logger.isDebugEnabled()) {
				logger.warn(new StringBuilder("[Check] Server[").append(
							server.getIp()).append(":").append(
								server.getPort()).append("] is recovery.").toString());
			}
			
		}
	}

}

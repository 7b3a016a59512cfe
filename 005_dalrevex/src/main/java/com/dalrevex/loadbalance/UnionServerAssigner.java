/*
 * Assigns a server from a group by looking up WeightRoundRobin by name at run time and calling its
 * static assignOneServer with the group, so the weighted round-robin logic decides the result.
 */
package com.dalrevex.loadbalance;

import com.dalrevex.interfaces.ServerAssignerI;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.interfaces.UnionServerGroup;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @class UnionServerAssigner
 * @brief 服务器组分配器
 */
public class UnionServerAssigner implements ServerAssignerI<UnionServerGroup, UnionServer> {
	
	private static final Logger logger =
			LoggerFactory.getLogger(UnionServerAssigner.class);

	/**
	 *@brief 实现ServerAssignerI 接口的函数 assignOneServer。新的负载均衡算法可在其中实现
	 *@param serverGroup
	 *@return UnionServer
	 */
	@Override
	public UnionServer assignOneServer(UnionServerGroup serverGroup) {
		
		UnionServer server;
		try{
			Class<?> clazz = Class.forName("com.dalrevex.loadbalance.WeightRoundRobin");
			Method method =  clazz.getMethod("assignOneServer",UnionServerGroup.class);
			// The null receiver works because the target method is static.
			server = (UnionServer)method.invoke(null, serverGroup);
		} catch (Exception e) {
			String errmsg="can not create WeightRoundRobin instance or found the method " 
				+ "named assignOneServer.";
				logger.error(errmsg, e);
				// Any lookup or invocation failure, including an exception thrown during
				// assignment, is logged and rethrown as an ExceptionInInitializerError.
				throw new ExceptionInInitializerError(errmsg + e.getMessage());
		}
		return server;
	}	
}

/*
 * Picks a server for a message by matching the message header's serviceCode against the keys of
 * the configured custom-server code map, then asking the load balancer for a server from the group
 * that the matched entry names. It returns null when both configured maps are empty, when no code
 * matches, or when every matching group yields no server.
 */
package com.dalrevex.loadbalance;

import com.dalrevex.config.Loader;
import com.dalrevex.connect.CustomServer;
import com.dalrevex.interfaces.UnionServer;
import com.dalrevex.message.UnionMessage;

import java.util.Iterator;

/**
 * @class UnionCustomServer
 * @brief 提供自定义服务器组功能
 */
public class UnionCustomServer {
	
	private static String unionCusType = null;
	private static String unionCuscode = null;
	
	/**
	 * @brief 通过报文头中 serviceCode 字段值匹配的算法选择服务器
	 * @param UnionMessage um 
	 * @return Union Server
	 */
	public static UnionServer assignCusServer(UnionMessage um){
		
		UnionServer server = null;
		String unionCusType = null;
		String unionCuscode = null;
		Iterator<String> cusiter = 
				Loader.getInstance().getCustomServersGroups().keySet().iterator();
		Iterator<String> cuscodeiter = 
				Loader.getInstance().getCustomServersCodes().keySet().iterator();
		
		if(cusiter.hasNext()){
			unionCusType = cusiter.next();
		}
		
		if(cuscodeiter.hasNext()){
			unionCuscode = cuscodeiter.next();
		}
		
		// Both names are null only when neither the group map nor the code map has any key.
		if (unionCusType == null && unionCuscode == null){
			return server;
		}else{
			// The code iterator is rebuilt because the one above may already have moved past the
			// first key.
			cuscodeiter = Loader.getInstance().getCustomServersCodes().keySet().iterator();
			CustomServer cusServer = new CustomServer();
			while (cuscodeiter.hasNext()){
				unionCuscode = cuscodeiter.next();
				// Each value in the code map is cast to CustomServer, and its server group name is
				// the group passed to the balancer.
				cusServer = (CustomServer) Loader.getInstance().getCustomServersCodes().get(unionCuscode);
				unionCusType = cusServer.getServergroup();
				// A match whose group yields null does not end the search; the loop goes on to
				// later keys.
				if(unionCuscode.equals(um.getHeadField("serviceCode"))){
					server = UnionLoadBalancer.assignOneServer(unionCusType);
					if (server != null){
						return server;
					}
				}
			}
		}
		return server;
		
	}

}

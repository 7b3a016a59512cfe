package com.dalrevex.config;

import com.dalrevex.connect.CustomServer;
import com.dalrevex.interfaces.UnionServerGroup;

import java.util.Map;

/**
 * Environment config class
 * 
 *
 */
public final class Environment {
	private static Environment ENVIRONMENT = null;
	/**
	 * Creating an Environment loads the configuration file on first use, and fails if it cannot be
	 * found.
	 */
	private final Loader loader=Loader.getInstance();
	public Loader getLoader() {
		return loader;
	}
	/**
	 * get instance
	 * @return Environment Environment
	 */
	public static final synchronized Environment getInstance(){
		if(ENVIRONMENT==null){
			ENVIRONMENT = new Environment();
		}
		return ENVIRONMENT;
	}
	/**
	 * get custom business server,find by custom business server code
	 * @return
	 */
	public static final Map<String, CustomServer> getCusserverCode(){
		return getInstance().loader.getCustomServersCodes();
	}
	/**
	 * get custom business servers,find by custom business server algorithm
	 * @return
	 */
	public static final Map<String, CustomServer> getCusserverGroups(){
		return getInstance().loader.getCustomServersGroups();
	}
	
	/**
	 * get master servers
	 * @see UnionServerGroup for detail
	 * @return
	 */
	public static final Map<String,UnionServerGroup> getMasterservgroups(){
		return getInstance().loader.getMasterServers();
	}
	/**
	 * get backup servers
	 * @see UnionServerGroup for detail
	 * @return
	 */
	public static final Map<String,UnionServerGroup> getBackupservgroups(){
		return getInstance().loader.getBackupServers();
	}
	/**
	 * get ssl configer
	 * @return
	 */
	public static final Map<String, String> getSllBox() {
		return getInstance().loader.getSslBox();
	}
	
	
}

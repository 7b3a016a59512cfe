/*
 * Holds a shared application table and a version string for engine implementations.
 */
package cn.org.bjca.client.security;

import java.util.Hashtable;

/**
 * 安全引擎父接口
 * 
 */
public interface SuperEngine 
{
	static Hashtable listApp = new Hashtable();
	static final String version = "BJCA Client Version:2.0 build201812121600";
	
}

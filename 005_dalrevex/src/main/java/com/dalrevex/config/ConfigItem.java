/*
 * Lists configuration item keys and resolves a key string to its matching constant.
 */
package com.dalrevex.config;

/**
 * enums
 * 
 *
 */
enum ConfigItem {
	CERTPATH,
	CAFILENAME,
	VKFILENAME,
	CERTFILENAME,
	PASSWORD,;
	/**
	 * Exact, case-sensitive match on the constant name; an unknown or null name throws
	 * IllegalArgumentException.
	 */
	static ConfigItem of(String name){
		for(ConfigItem item:ConfigItem.values()){
			if(item.toString().equals(name)){
				return item;
			}
		}
		throw new IllegalArgumentException("no such item named:"+name);
	}
}

/*
 * Holds one {CUSTOM} entry, a service code paired with a server group name; only the group name is
 * read back.
 */
package com.dalrevex.connect;

/**
 * 自定义服务：{CUSTOM} 块中的一行 [服务码][服务器类型]
 */
public class CustomServer {
	private String servicecode;
	private String servergroup;

	public CustomServer() {
	}

	public CustomServer(String servicecode, String servergroup) {
		this.servicecode = servicecode;
		this.servergroup = servergroup;
	}

	public String getServergroup() {
		return servergroup;
	}
}

/*
 * Reuses server connections: a static map keyed by "ip:port" holds one pool per address, and each
 * pool keeps idle SocketIO objects in a first-in first-out list. Callers take a connection with
 * getConnect and connect it if needed, then hand it back with putConnect or drop it with
 * removeConnect.
 */
package com.dalrevex.communicate;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 长连接池，每个服务器IP和端口一个；空闲连接最多保留 connNum 条
 */
public class ConnectPool {

	private static Map<String, ConnectPool> poolMap = new HashMap<String, ConnectPool>();

	private int connNum;
	private LinkedList<SocketIO> idleList = new LinkedList<SocketIO>();

	private ConnectPool(int connNum) {
		this.connNum = connNum;
	}

	/**
	 * 取该IP和端口的连接池，首次调用时创建
	 */
	public static synchronized ConnectPool getInstance(String ip, int port, int connNum) {
		// The connNum of the first call for a key fixes that pool's limit; later calls with
		// another value get the existing pool unchanged.
		String key = ip + ":" + port;
		ConnectPool pool = poolMap.get(key);
		if (pool == null) {
			pool = new ConnectPool(connNum);
			poolMap.put(key, pool);
		}
		return pool;
	}

	/**
	 * 取一条连接：有空闲的取空闲的，否则新建一条(未连接，由调用方连接)
	 */
	public synchronized SocketIO getConnect() {
		if (idleList.isEmpty()) {
			return new SocketIO();
		}
		return idleList.removeFirst();
	}

	/**
	 * 归还连接；空闲连接已满时关闭它
	 */
	public synchronized void putConnect(SocketIO socket) {
		if (idleList.contains(socket)) {
			return;
		}
		// With connNum 0 or less, every returned connection is closed instead of kept.
		if (idleList.size() < connNum) {
			idleList.addLast(socket);
		} else {
			socket.allClose();
		}
	}

	/**
	 * 从池中去掉一条连接
	 */
	public synchronized void removeConnect(SocketIO socket) {
		idleList.remove(socket);
	}

}

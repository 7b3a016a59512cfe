package com.dalrevex.connect;

import com.dalrevex.interfaces.UnionServer;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPoolConfig;

/**
 * 简单的socket连接的池化管理工厂
 */
public class UnionPoolFactory {

	/**
	 * 创建一个常用的对象池 <br/>
	 * 等待超时时间：timeout <br/>
	 * 空闲时对象逐出时间：10分钟 <br/>
	 * 空闲对象最小保留数：0 <br/>
	 * 最大可获得的对象数：maxConnCount <br/>
	 */
	public static GenericObjectPool<UnionSocket> createDefaultPool(UnionServer server, int timeout, int maxConnCount) {
		UnionSocketFactory factory = new UnionSocketFactory(server);

		// The settings below rely on commons-pool2 semantics: with blocking on, borrowObject waits
		// at most timeout ms, then throws NoSuchElementException.
		GenericObjectPoolConfig config = new GenericObjectPoolConfig();

		config.setBlockWhenExhausted(true); // 当对象池中的对象已经被claim完时，等待获取一个对象
		config.setMaxWaitMillis(timeout); // wait time：服务器堵塞时连接等待的时间
		config.setMaxTotal(maxConnCount); // 可获得的最大连接数;设置为负数，则没有极限
		// FIFO hands out the longest-idle socket first, so idle sockets rotate instead of some
		// aging past the 10-minute eviction limit.
		config.setLifo(false); // 使用线程队列中排队，而不是栈式的结构
		config.setMinIdle(0); // 最少保留空闲释放的连接数
		config.setMinEvictableIdleTimeMillis(600000L); // idle time：对象连接时retain in the pool 的时间（10分钟）60×10×1000
		config.setNumTestsPerEvictionRun(4); // 定义eviction scan 的运行数量
		// Both tests run validateObject on the factory; a socket failing on borrow is destroyed
		// and another is tried.
		config.setTestOnCreate(true); // 创建时验证
		config.setTestOnBorrow(true); // 获取时验证

		GenericObjectPool<UnionSocket> socketPool = UnionPoolFactory.createPool(factory, config);

		return socketPool;
	}

	/**
	 * 创建一个连接池
	 */
	public static GenericObjectPool<UnionSocket> createPool(UnionSocketFactory factory, GenericObjectPoolConfig config) {
		return new GenericObjectPool<UnionSocket>(factory, config);
	}
}

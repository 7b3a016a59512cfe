/*
 * Commons Pool factory for connections to one fixed server: the pool calls create to open a
 * UnionSocket, wrap to hold it, validateObject to probe it and destroyObject to close it.
 */
package com.dalrevex.connect;

import com.dalrevex.interfaces.UnionServer;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;

/**
 * 长连接池的工厂：创建、检测与关闭到一个服务器的连接
 */
public class UnionSocketFactory extends BasePooledObjectFactory<UnionSocket> {
	private final UnionServer server;

	public UnionSocketFactory(UnionServer server) {
		this.server = server;
	}

	@Override
	public UnionSocket create() throws Exception {
		return new UnionSocket(server);
	}

	@Override
	public PooledObject<UnionSocket> wrap(UnionSocket socket) {
		return new DefaultPooledObject<UnionSocket>(socket);
	}

	@Override
	public boolean validateObject(PooledObject<UnionSocket> p) {
		// Validation is the non-blocking probe in UnionSocket.isAvailable, so a connection the
		// server has closed fails here.
		return p.getObject().isAvailable();
	}

	@Override
	public void destroyObject(PooledObject<UnionSocket> p) {
		p.getObject().close();
	}
}

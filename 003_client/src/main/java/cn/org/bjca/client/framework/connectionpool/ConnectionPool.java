/*
 * getC throws ConnectException when it cannot supply a connection; the other three methods declare
 * no checked exceptions.
 */
package cn.org.bjca.client.framework.connectionpool;

import cn.org.bjca.client.exceptions.ConnectException;
import cn.org.bjca.client.framework.SVSConnection;

/**
 * 连接池：取连接、标记出错的连接、归还连接
 */
public interface ConnectionPool {

	SVSConnection getC() throws ConnectException;

	void setErrorConnection(SVSConnection conn);

	void freeConnection(SVSConnection conn);

	boolean release();
}

/*
 * Keeps one shared, unsynchronized registry of socket pools keyed by server; adding a pool for a
 * key first closes and drops any pool already stored under it.
 */
package com.dalrevex.connect;

import com.dalrevex.interfaces.UnionServer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.pool2.ObjectPool;

public class UnionPoolGroup {
	private static final Map<UnionServer, ObjectPool<UnionSocket>> poolGroup = new HashMap<UnionServer, ObjectPool<UnionSocket>>();

	public static ObjectPool<UnionSocket> getPool(UnionServer key) {
		return poolGroup.get(key);
	}
	
	public static ObjectPool<UnionSocket> addPool(UnionServer key, ObjectPool<UnionSocket> value) {
		removePool(key);
		// Because removePool has just cleared this key, put normally returns null rather than the
		// old pool.
		return poolGroup.put(key, value);
	}
	
	public static void removePool(UnionServer key) {
		ObjectPool<UnionSocket> op = poolGroup.remove(key);
		if (op != null) {
			try {
				op.close();
			} catch (UnsupportedOperationException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

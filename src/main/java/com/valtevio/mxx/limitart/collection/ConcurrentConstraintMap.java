package com.valtevio.mxx.limitart.collection;

import java.util.concurrent.ConcurrentHashMap;

/**并发容器
 * 
 *
 * @param <K>
 * @param <V>
 */
public class ConcurrentConstraintMap<K, V> extends ConstraintMap<K, V> {
	/**
	 * The backing store is a ConcurrentHashMap, which rejects null keys and null values.
	 */
	public ConcurrentConstraintMap() {
		super(new ConcurrentHashMap<K, V>());
	}
}

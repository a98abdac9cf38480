/*
 * ConstraintMap variant whose backing store is a ConcurrentHashMap of string keys to object
 * values.
 */
package com.valtevio.mxx.limitart.collection;

import java.util.concurrent.ConcurrentHashMap;

/**并发容器
 */
public class ConcurrentConstraintMap extends ConstraintMap {
	public ConcurrentConstraintMap() {
		super(new ConcurrentHashMap<String, Object>());
	}
}

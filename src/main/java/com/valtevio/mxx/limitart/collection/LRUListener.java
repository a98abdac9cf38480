package com.valtevio.mxx.limitart.collection;

/**
 * LRU监听器
 * 
 * @param <K>
 * @param <V>
 */
public interface LRUListener<K, V> {
	/**
	 * This is a separate type from the define-package LRUListener of the same shape.
	 * Implementations of one do not satisfy the other.
	 */
	boolean canRemoveWithoutLRU(K k, V v);

	void onRemove(K k, V v);
}

/*
 * Cache of popular entries per topic. A SparseArray keyed by topic id holds a LinkedHashMap from a
 * long key to TopicRankInfo, so each topic's entries stay in insertion order. get creates a
 * topic's map on first access, so it never returns null while the array holds no null values.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.article.data.info.TopicRankInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashMap;

/**
 * 某个标签下的流行标签列表的缓存
 */
public class TopPopularListData extends CacheObj {
	/**
	 * 流行标签缓存列表,第一层key是标签ID
	 */
	private SparseArray<LinkedHashMap<Long, TopicRankInfo>> list = new SparseArray<LinkedHashMap<Long, TopicRankInfo>>();

	// 取得标签对应的流行列表缓存
	public LinkedHashMap<Long, TopicRankInfo> get(int topicID) {
		// 不存在则创建一个
		LinkedHashMap<Long, TopicRankInfo> map = list.get(topicID);
		if (map == null) {
			map = new LinkedHashMap<Long, TopicRankInfo>();
			// The new map is stored before it is returned, so entries the caller adds persist:
			// get(7) twice yields the same map.
			list.put(topicID, map);
		}
		return map;
	}

	public SparseArray<LinkedHashMap<Long, TopicRankInfo>> getList() {
		return list;
	}

	public void setList(SparseArray<LinkedHashMap<Long, TopicRankInfo>> list) {
		// Replacing the array drops every per-topic map that get created earlier.
		this.list = list;
	}

	@Override
	public void write(DataOutputStream buffer) throws Exception {

	}

	@Override
	public void read(DataInputStream buffer) throws Exception {

	}

	@Override
	public String getFilePath() {
		return null;
	}
}

/*
 * Hot article ids in two forms. allLis is one insertion-ordered set for the full list, and list is
 * a SparseArray from a tag key to that tag's ordered set. Both are exposed by reference through
 * getters and setters, so callers add to them in place. A repeated id is stored once, at its first
 * position.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashSet;

/**
 * 全部的热门推荐列表（和标签相关）
 *
 */
public class ArticleHotListData extends CacheObj {
	/**
	 * 文章列表
	 */
	private LinkedHashSet<Integer> allLis = new LinkedHashSet<Integer>();

	/**
	 * 标签（相关）与热门列表的映射
	 */
	private SparseArray<LinkedHashSet<Integer>> list = new SparseArray<LinkedHashSet<Integer>>();

	public LinkedHashSet<Integer> getAllLis() {
		return allLis;
	}

	/**
	 * Replaces the whole set reference; passing null makes getAllLis return null.
	 */
	public void setAllLis(LinkedHashSet<Integer> allLis) {
		this.allLis = allLis;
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

	public SparseArray<LinkedHashSet<Integer>> getList() {
		return list;
	}

	/**
	 * Replaces the whole per-tag mapping; entries held by the old array are no longer reachable
	 * from here.
	 */
	public void setList(SparseArray<LinkedHashSet<Integer>> list) {
		this.list = list;
	}

}

/*
 * Hot recommendation entries in an ArrayList. getList returns it by reference for in-place edits,
 * and setList swaps it out whole. Order and duplicates are whatever callers add.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.article.data.info.HotTopicHotArticleInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 热门推荐数据缓存
 */
public class HotTopListData extends CacheObj {
	/**
	 * 热门推荐数据缓存列表
	 */
	private List<HotTopicHotArticleInfo> list = new ArrayList<HotTopicHotArticleInfo>();

	public List<HotTopicHotArticleInfo> getList() {
		return list;
	}

	public void setList(List<HotTopicHotArticleInfo> list) {
		// A null argument makes getList return null.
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

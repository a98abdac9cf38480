/*
 * List of all topics in brief form, as an ArrayList. It is exposed by reference and replaced
 * whole, so callers control its order and contents.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.article.data.info.TopicBriefInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部专辑列表数据
 */
public class TopAllListData extends CacheObj {
	/**
	 * 全部专辑列表缓存
	 */
	private List<TopicBriefInfo> list = new ArrayList<TopicBriefInfo>();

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

	public List<TopicBriefInfo> getList() {
		return list;
	}

	public void setList(List<TopicBriefInfo> list) {
		// Swaps the reference; a null argument makes getList return null.
		this.list = list;
	}

}

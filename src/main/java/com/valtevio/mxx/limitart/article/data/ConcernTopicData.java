/*
 * List of topics the user has subscribed to, held in memory as an ArrayList. It is exposed by
 * reference through getConcernTopicList and replaced whole with setConcernTopicList.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户订阅的专辑缓存信息
 */
public class ConcernTopicData extends CacheObj {
	private List<TopicInfo> concernTopicList = new ArrayList<>();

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

	public List<TopicInfo> getConcernTopicList() {
		return concernTopicList;
	}

	public void setConcernTopicList(List<TopicInfo> concernTopicList) {
		// Replaces the reference; any list fetched earlier is detached from this object.
		this.concernTopicList = concernTopicList;
	}

}

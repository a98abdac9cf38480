/*
 * Response message identified by the integer url 104114 that carries a rank list as a JSON string
 * plus one int; writeMessage puts both into a ConstraintMap under "rankJson" and "topicIdBack",
 * and readMessage reads the same two keys back.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResTopicPopularRankMessage extends UrlMessageImpl<Integer> {
	private String rankJson;
	/**
	 * As a primitive int it holds 0 until setTopicIdBack or readMessage assigns it.
	 */
	private int topicIdBack;
	public String getRankJson() {
		return rankJson;
	}

	public void setRankJson(String rankJson) {
		this.rankJson = rankJson;
	}

	public int getTopicIdBack() {
		return topicIdBack;
	}

	public void setTopicIdBack(int topicIdBack) {
		this.topicIdBack = topicIdBack;
	}

	@Override
	public QueryMethod getMethod() {
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104114;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		rankJson = buf.getString2("rankJson");
		topicIdBack = buf.getInt2("topicIdBack");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putString("rankJson", rankJson);
		buf.putInt("topicIdBack", topicIdBack);
	}

}

/*
 * Describes a POST request for a topic's popularity ranking, starting at a given position. The
 * fields topidIc and start go into a ConstraintMap in writeMessage and come back in readMessage.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求话题热度排行
 */
public class ReqTopicPopularRankMessage extends UrlMessageImpl<String> {

	/**
	 * 话题id
	 */
	private int topidIc;

	/**
	 * 起始位置
	 */
	private int start;
	
	public int getTopidIc() {
		return topidIc;
	}

	public void setTopidIc(int topidIc) {
		this.topidIc = topidIc;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	@Override
	public QueryMethod getMethod() {
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/reqtopicpopularrank";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		// Both methods use the key "topidIc", spelled exactly as the field is. Changing the key in
		// only one of the two methods breaks the pairing between them.
		topidIc=buf.getInt2("topidIc");
		start=buf.getInt2("start");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("topidIc", topidIc);
		buf.putInt("start", start);
	}
}

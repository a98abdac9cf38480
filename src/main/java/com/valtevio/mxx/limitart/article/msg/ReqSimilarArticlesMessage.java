/*
 * Describes a POST request for a list of articles on a similar topic, paged by a start index. The
 * fields start and topidId go into a ConstraintMap in writeMessage and come back out in
 * readMessage.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 获取相似主题讨论列表
 */
public class ReqSimilarArticlesMessage extends UrlMessageImpl<String> {
	/**
	 * 从第几篇文章开始返回
	 */
	private int start;
	/**
	 * 主题话题
	 */
	private int topidId;
	
	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getTopidId() {
		return topidId;
	}

	public void setTopidId(int topidId) {
		this.topidId = topidId;
	}

	@Override
	public QueryMethod getMethod() {
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/reqsimilararticles";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		start=buf.getInt2("start");
		// The key is spelled "topidId" here and in writeMessage. Each method looks the value up by
		// this exact string, so both must keep the same spelling.
		topidId=buf.getInt2("topidId");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("start", start);
		buf.putInt("topidId", topidId);
	}
}

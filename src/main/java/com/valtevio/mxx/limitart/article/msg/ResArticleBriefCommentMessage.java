/*
 * Carries a summary of comments on one article: the article id, the short comment list as a JSON
 * string, and the total comment count. getUrl returns a fixed Integer and getMethod returns null.
 * writeMessage and readMessage move the three fields through a ConstraintMap under keys equal to
 * the field names.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回文章评论摘要
 */
public class ResArticleBriefCommentMessage extends UrlMessageImpl<Integer> {
	/**
	 * 文章id
	 */
	private int articleId;
	/**
	 * 文章简短评论列表json
	 */
	private String commentListJson;
	/**
	 * 全部评论数
	 */
	private int allCount;
	
	public int getArticleId() {
		return articleId;
	}
	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}
	public String getCommentListJson() {
		return commentListJson;
	}
	public void setCommentListJson(String commentListJson) {
		this.commentListJson = commentListJson;
	}
	public int getAllCount() {
		return allCount;
	}
	public void setAllCount(int allCount) {
		this.allCount = allCount;
	}
	
	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104102;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleId=buf.getInt2("articleId");
		commentListJson=buf.getString2("commentListJson");
		// The reads follow the same order as the puts in writeMessage, but each value is fetched
		// by its key, so the order itself carries no meaning.
		allCount=buf.getInt2("allCount");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("articleId", articleId);
		buf.putString("commentListJson", commentListJson);
		buf.putInt("allCount", allCount);
	}

}

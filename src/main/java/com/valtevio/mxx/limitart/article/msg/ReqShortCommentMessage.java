/*
 * Describes a POST request that publishes a short comment made of an article id, an emoji id and
 * the comment text. writeMessage and readMessage move the three fields to and from a ConstraintMap
 * under matching keys. The ints go through putInt and getInt2, and the text goes through putString
 * and getString2.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求发表短评
 */
public class ReqShortCommentMessage extends UrlMessageImpl<String> {

	/**
	 * 文章id
	 */
	private int articleId;
	/**
	 * 表情ID
	 */
	private int emojId;
	/**
	 * 短评内容
	 */
	private String content;
	
	public int getArticleId() {
		return articleId;
	}

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public int getEmojId() {
		return emojId;
	}

	public void setEmojId(int emojId) {
		this.emojId = emojId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public QueryMethod getMethod() {
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/reqshortcomment";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		articleId=buf.getInt2("articleId");
		emojId=buf.getInt2("emojId");
		content=buf.getString2("content");
	}

	@Override
	public void writeMessage(ConstraintMap buff) throws Exception {
		buff.putInt("articleId", articleId);
		buff.putInt("emojId", emojId);
		// content is a reference field with no default value, so it is still null here unless
		// setContent ran before writeMessage.
		buff.putString("content", content);
	}
}

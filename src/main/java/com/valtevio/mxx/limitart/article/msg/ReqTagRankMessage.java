/*
 * Describes a POST request for the tag ranking that carries no fields. Only its method and path
 * identify it, so readMessage and writeMessage leave the ConstraintMap untouched.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 请求标签排名列表
 */
public class ReqTagRankMessage extends UrlMessageImpl<String> {

	@Override
	public QueryMethod getMethod() {
		
		return QueryMethod.POST;
	}

	@Override
	public String getUrl() {
		
		return "/article/reqtagrank";
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		
	}

	@Override
	public void writeMessage(ConstraintMap buff) throws Exception {
		
	}
}

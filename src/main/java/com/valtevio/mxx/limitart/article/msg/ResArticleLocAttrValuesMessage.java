/*
 * Carries the values of one location-attribute type: the int type and the list of values as a JSON
 * string. getUrl returns a fixed Integer and getMethod returns null. writeMessage puts both fields
 * into a ConstraintMap and readMessage reads them back by the same key names, so the type arrives
 * next to the list it describes.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 返回请求地理属性列表值
 */
public class ResArticleLocAttrValuesMessage extends UrlMessageImpl<Integer> {

	/**
	 * 请求文章的地理属性类型
	 */
	private int locAttrType;
	/**
	 * 地理属性列表json
	 */
	private String locAttrListJson;

	public int getLocAttrType() {
		return locAttrType;
	}

	public void setLocAttrType(int locAttrType) {
		this.locAttrType = locAttrType;
	}
	
	public String getLocAttrListJson() {
		return locAttrListJson;
	}

	public void setLocAttrListJson(String locAttrListJson) {
		this.locAttrListJson = locAttrListJson;
	}

	@Override
	public QueryMethod getMethod() {
		
		return null;
	}

	@Override
	public Integer getUrl() {
		return 104104;
	}

	@Override
	public void readMessage(ConstraintMap buf) {
		locAttrType=buf.getInt2("locAttrType");
		locAttrListJson=buf.getString2("locAttrListJson");
	}

	@Override
	public void writeMessage(ConstraintMap buf) throws Exception {
		buf.putInt("locAttrType", locAttrType);
		buf.putString("locAttrListJson", locAttrListJson);
	}
}

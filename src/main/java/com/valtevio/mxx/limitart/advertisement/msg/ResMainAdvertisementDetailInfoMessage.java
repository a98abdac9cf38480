/*
 * Response message holding one advertisement's detail: four integers (advertisementId, topicId,
 * urlType, version) and two strings (linkUrl, picUrl). Unlike the request classes, it is
 * identified by an Integer code from getUrl rather than a path, and it returns null from
 * getMethod. readMessage and writeMessage use the same six keys, so each field survives a write
 * followed by a read.
 */
package com.valtevio.mxx.limitart.advertisement.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 广告系统（焦点图+专辑内页）
 */
public class ResMainAdvertisementDetailInfoMessage extends UrlMessageImpl<Integer> {
    /**
     * 广告id
     */
    private int advertisementId;
    /**
     * 专题ID
     */
    private int topicId;
    /**
     * 点击后跳转的type
     */
    private int urlType;
    /**
     * 跳转的页面url
     */
    private String linkUrl;
    /**
     * 版本
     */
    private int version;
    /**
     * 推荐图url
     */
    private String picUrl;

    public int getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        this.advertisementId = advertisementId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public QueryMethod getMethod() {
        // A response has no query method of its own here; callers reading getMethod on this type
        // get null.
        return null;
    }

    @Override
    public Integer getUrl() {
        // The code is the Integer form of the type argument; it is fixed for every instance of
        // this class.
        return 103101;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Each key here pairs with one in writeMessage, and both methods list the fields in the
        // same order.
        advertisementId = buf.getInt2("advertisementId");
        topicId = buf.getInt2("topicId");
        urlType = buf.getInt2("urlType");
        // The two string fields use getString2 and putString; the integer fields use getInt2 and
        // putInt.
        linkUrl = buf.getString2("linkUrl");
        version = buf.getInt2("version");
        picUrl = buf.getString2("picUrl");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("advertisementId", advertisementId);
        buf.putInt("topicId", topicId);
        buf.putInt("urlType", urlType);
        buf.putString("linkUrl", linkUrl);
        buf.putInt("version", version);
        buf.putString("picUrl", picUrl);
    }
}

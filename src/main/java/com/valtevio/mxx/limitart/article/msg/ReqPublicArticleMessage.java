/*
 * Describes a POST request to /article/reqpublicarticle carrying picCount, picLocJson, tagJson,
 * content and topicId. writeMessage places each field in a ConstraintMap under its own name, and
 * readMessage restores each one from that key. This class does not validate or convert any of the
 * values.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqPublicArticleMessage extends UrlMessageImpl<String> {

    /**
     * Kept separately from picLocJson; nothing here derives it from picLocJson or checks it
     * against that string.
     */
    private int picCount;
    /**
     * Carried as a single String; no JSON parsing happens in this class.
     */
    private String picLocJson;
    private String tagJson;
    /**
     * The String fields are null until set, and writeMessage hands their current values to
     * putString without checking them.
     */
    private String content;
    private int topicId;

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public String getPicLocJson() {
        return picLocJson;
    }

    public void setPicLocJson(String picLocJson) {
        this.picLocJson = picLocJson;
    }

    public String getTagJson() {
        return tagJson;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqpublicarticle";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads the five keys that writeMessage writes, so a field added or renamed must be
        // changed in both methods.
        picCount = buf.getInt2("picCount");
        picLocJson = buf.getString2("picLocJson");
        tagJson = buf.getString2("tagJson");
        content = buf.getString2("content");
        topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Each field is written under a key equal to its name, which is the key readMessage reads
        // it from.
        buf.putInt("picCount", picCount);
        buf.putString("picLocJson", picLocJson);
        buf.putString("tagJson", tagJson);
        buf.putString("content", content);
        buf.putInt("topicId", topicId);
    }
}

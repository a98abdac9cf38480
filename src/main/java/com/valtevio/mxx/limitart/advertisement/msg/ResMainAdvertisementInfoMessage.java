/*
 * Carries the server's reply with message id 103100, which holds a topic id and that topic's
 * advertisement list. The list is kept as one JSON text that is neither parsed nor checked here.
 */
package com.valtevio.mxx.limitart.advertisement.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 某个专题下的广告列表回应，id 103100
 */
public class ResMainAdvertisementInfoMessage extends UrlMessageImpl<Integer> {
    private int topicId; // 专题ID
    private String jsonContent; // {"广告id":版本,...}

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        // The address is a fixed number because the type parameter is Integer.
        return 103100;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        topicId = buf.getInt2("topicId");
        // A missing jsonContent reads as an empty string, not null, so callers parsing it must
        // handle "".
        jsonContent = buf.getString2("jsonContent");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("topicId", topicId);
        // A null jsonContent removes the key instead of writing null, so the written map simply
        // lacks it.
        buf.putString("jsonContent", jsonContent);
    }

}

/*
 * Builds a POST request to a fixed article path that creates a topic from a name and an intro. The
 * two string fields are filled by the setters or by readMessage. writeMessage puts them into a
 * ConstraintMap under the same two keys that readMessage reads, so any change to a key's text must
 * be made on both sides.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqAddTopicMessage extends UrlMessageImpl<String> {
    private String topicName;
    private String topicIntro;

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicIntro() {
        return topicIntro;
    }

    public void setTopicIntro(String topicIntro) {
        this.topicIntro = topicIntro;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqaddtopic";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Each key here must match the one in writeMessage exactly, or the round trip between the
        // two methods breaks.
        this.topicName = buf.getString2("topicName");
        this.topicIntro = buf.getString2("topicIntro");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("topicName", topicName);
        buf.putString("topicIntro", topicIntro);
    }
}

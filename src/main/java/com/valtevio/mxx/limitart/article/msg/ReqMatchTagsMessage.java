/*
 * Carries a single content string for a POST request to a fixed match tags path. writeMessage puts
 * it into a ConstraintMap under the key content, and readMessage reads it back from that key. The
 * string is null until it is set.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqMatchTagsMessage extends UrlMessageImpl<String> {
    private String content;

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
        return "/article/reqmatchtags";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.content = buf.getString2("content");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("content", content);
    }
}

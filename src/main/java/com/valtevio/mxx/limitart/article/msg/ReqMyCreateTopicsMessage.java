/*
 * Describes a POST request to /article/reqmycreatetopics whose payload is the single int start,
 * moved between the object and a ConstraintMap under the key "start".
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqMyCreateTopicsMessage extends UrlMessageImpl<String> {

    private int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqmycreatetopics";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Mirrors writeMessage key for key; renaming "start" in only one method would break
        // reading back a written message.
        start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("start", start);
    }
}

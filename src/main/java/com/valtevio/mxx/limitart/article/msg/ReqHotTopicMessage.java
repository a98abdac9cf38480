/*
 * Carries a single start value for a POST request to a fixed hot topic path. writeMessage puts it
 * under the key start, and readMessage reads it back from that key. An unset value is sent as 0.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqHotTopicMessage extends UrlMessageImpl<String> {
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
        return "/article/reqhottopic";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("start", start);
    }
}

/*
 * Describes a POST request to /article/reqsearcharticle carrying a String keyword and an int
 * start. Both are written to a ConstraintMap by writeMessage and read back by readMessage.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqSearchArticleMessage extends UrlMessageImpl<String> {

    /**
     * Stays null until it is set or read, and writeMessage passes its value to putString without
     * checking it.
     */
    private String keyword;

    private int start;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
        return "/article/reqsearcharticle";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Uses the all-lowercase key "keyword", which must be spelled exactly as in writeMessage
        // for the value to read back.
        keyword = buf.getString2("keyword");
        start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("keyword", keyword);
        buf.putInt("start", start);
    }
}

/*
 * Describes a POST request to /article/reqsearchtopicbyname carrying a String keyWord and an int
 * start, moved between the object and a ConstraintMap by key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqSearchTopicByNameMessage extends UrlMessageImpl<String> {

    /**
     * Stays null until it is set or read; writeMessage passes it to putString as it is.
     */
    private String keyWord;
    private int start;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
        return "/article/reqsearchtopicbyname";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key is "keyWord" with a capital W, matching the field name. Both methods must spell
        // it this way, since a key that differs only in case is not the same key.
        keyWord = buf.getString2("keyWord");
        start = buf.getInt2("start");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("keyWord", keyWord);
        buf.putInt("start", start);
    }
}

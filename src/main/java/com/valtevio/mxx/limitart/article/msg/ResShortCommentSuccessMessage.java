/*
 * Holds two ints, shortCommentId and emoj, and one string, content. writeMessage puts the ints
 * with putInt and the string with putString, and readMessage reads them back with getInt2 and
 * getString2 under the same three keys. getUrl returns the constant 104130.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResShortCommentSuccessMessage extends UrlMessageImpl<Integer> {

    /**
     * The ints default to 0 until set or read, and a value of 0 is written like any other.
     */
    private int shortCommentId;
    private int emoj;
    private String content;

    public int getShortCommentId() {
        return shortCommentId;
    }

    public void setShortCommentId(int shortCommentId) {
        this.shortCommentId = shortCommentId;
    }

    public int getEmoj() {
        return emoj;
    }

    public void setEmoj(int emoj) {
        this.emoj = emoj;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104130;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Each field must be read with the accessor matching how it was written: getInt2 for the
        // putInt keys and getString2 for the putString key. The keys must also match.
        shortCommentId = buf.getInt2("shortCommentId");
        emoj = buf.getInt2("emoj");
        content = buf.getString2("content");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("shortCommentId", shortCommentId);
        buf.putInt("emoj", emoj);
        buf.putString("content", content);
    }
}

/*
 * A response with code 102100 carrying three values: a content string, a params string and an int
 * handleResult. writeMessage puts each one under a key equal to its field name, and readMessage
 * reads the same three keys back with the matching string and int getters. getMethod gives null.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResNormalHandlerResultMessage extends UrlMessageImpl<Integer> {
    private String content;
    private String params;
    /**
     * An int outcome code that is 0 until set; this class gives its values no meaning.
     */
    private int handleResult;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getHandleResult() {
        return handleResult;
    }

    public void setHandleResult(int handleResult) {
        this.handleResult = handleResult;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 102100;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.content = buf.getString2("content");
        this.params = buf.getString2("params");
        // This is read with getInt2 to match the putInt used for it in writeMessage.
        this.handleResult = buf.getInt2("handleResult");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("content", content);
        buf.putString("params", params);
        buf.putInt("handleResult", handleResult);
    }
}

/*
 * Pairs one string, articleListJson, with one int, topicId. writeMessage stores the string with
 * putString and the int with putInt, and readMessage reads both back from the same keys. getUrl
 * returns the constant 104111.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResSimilarArticleMessage extends UrlMessageImpl<Integer> {
    private String articleListJson;
    /**
     * Starts at 0 and is written as 0 if never set.
     */
    private int topicId;

    public String getArticleListJson() {
        return articleListJson;
    }

    public void setArticleListJson(String articleListJson) {
        this.articleListJson = articleListJson;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104111;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The string and the int come from separate keys, so their order here is irrelevant. Each
        // key must still match writeMessage.
        articleListJson = buf.getString2("articleListJson");
        topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("articleListJson", articleListJson);
        buf.putInt("topicId", topicId);
    }
}

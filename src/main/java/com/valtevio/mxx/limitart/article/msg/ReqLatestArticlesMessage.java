/*
 * Builds a POST request for the latest articles in a topic, carrying the caller's minimum article
 * id and a topic id. writeMessage stores both ints in a ConstraintMap under keys that readMessage
 * reads back into the fields. Renaming a key on only one side breaks the pairing.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqLatestArticlesMessage extends UrlMessageImpl<String> {
    /**
     * This defaults to 0 when it is never set, and writeMessage sends that 0 unchanged.
     */
    private int myMinimumArticleId;
    private int topicId;

    public int getMyMinimumArticleId() {
        return myMinimumArticleId;
    }

    public void setMyMinimumArticleId(int myMinimumArticleId) {
        this.myMinimumArticleId = myMinimumArticleId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqlatestarticles";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.myMinimumArticleId = buf.getInt2("myMinimumArticleId");
        this.topicId = buf.getInt2("topicId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("myMinimumArticleId", myMinimumArticleId);
        buf.putInt("topicId", topicId);
    }
}

/*
 * Wraps one article id in a POST request to a fixed cancel collect path. Both readMessage and
 * writeMessage use the key articleId, so the id survives a write followed by a read. An unset id
 * is sent as 0.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqCancelCollectArticleMessage extends UrlMessageImpl<String> {
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqcancelcollectarticle";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.articleId = buf.getInt2("articleId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
    }
}

/*
 * Describes a POST request to /article/reqreportarticle whose only payload is the int articleId,
 * moved between the object and a ConstraintMap under the key "articleId".
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqReportArticleMessage extends UrlMessageImpl<String> {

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
        return "/article/reqreportarticle";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Must use the same key as writeMessage, or the articleId that was written cannot be read
        // back.
        articleId = buf.getInt2("articleId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("articleId", articleId);
    }
}

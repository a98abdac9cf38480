/*
 * Builds a POST request for ranking data, carrying a start value and an article loc type, both
 * ints. writeMessage puts the two values into a ConstraintMap under the keys start and
 * articleLocType. readMessage reads the same two keys back into the fields, so the key names must
 * stay paired.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqArticleLocAttrRankMessage extends UrlMessageImpl<String> {
    /**
     * Both ints default to 0, and writeMessage sends them as 0 if they are never set.
     */
    private int start;
    private int articleLocType;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getArticleLocType() {
        return articleLocType;
    }

    public void setArticleLocType(int articleLocType) {
        this.articleLocType = articleLocType;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqarticlelocattrrank";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.start = buf.getInt2("start");
        this.articleLocType = buf.getInt2("articleLocType");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("start", start);
        buf.putInt("articleLocType", articleLocType);
    }
}

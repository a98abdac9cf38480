/*
 * Builds a POST request to a fixed path that carries an int loc attr type, a keyword string and an
 * int myMaxId. writeMessage writes the three values under keys named after their fields, in the
 * order type, keyword, id. readMessage reads those same keys back into the fields, so a key
 * renamed on one side alone breaks the pairing.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqArticleLocAttrValuesMessage extends UrlMessageImpl<String> {
    private int locAttrType;
    /**
     * This is the only reference field here, so it stays null until it is set. What putString does
     * with a null value depends on ConstraintMap.
     */
    private String keyword;
    private int myMaxId;

    public int getLocAttrType() {
        return locAttrType;
    }

    public void setLocAttrType(int locAttrType) {
        this.locAttrType = locAttrType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getMyMaxId() {
        return myMaxId;
    }

    public void setMyMaxId(int myMaxId) {
        this.myMaxId = myMaxId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqarticlelocattrvalues";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        this.locAttrType = buf.getInt2("locAttrType");
        this.keyword = buf.getString2("keyword");
        this.myMaxId = buf.getInt2("myMaxId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("locAttrType", locAttrType);
        buf.putString("keyword", keyword);
        buf.putInt("myMaxId", myMaxId);
    }
}

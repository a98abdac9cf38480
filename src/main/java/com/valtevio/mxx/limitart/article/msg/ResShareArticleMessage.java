/*
 * Groups five strings: articleUrl, picUrl, realPicUrl, shareTitle and shareContent. They travel
 * together through a ConstraintMap. writeMessage stores each under a key equal to its field name,
 * and readMessage restores each from that same key, so the two methods form a matched pair. None
 * of the values is checked or parsed. getUrl returns the constant 104121.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResShareArticleMessage extends UrlMessageImpl<Integer> {

    /**
     * The five fields are independent strings with no rule linking them. Each one is set and read
     * only through its own accessor pair or the map keys.
     */
    private String articleUrl;
    private String picUrl;
    private String realPicUrl;
    private String shareTitle;
    private String shareContent;

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRealPicUrl() {
        return realPicUrl;
    }

    public void setRealPicUrl(String realPicUrl) {
        this.realPicUrl = realPicUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104121;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Each field is filled from its own key, so the order of these reads does not matter. Only
        // each key matching its writeMessage counterpart does.
        articleUrl = buf.getString2("articleUrl");
        picUrl = buf.getString2("picUrl");
        realPicUrl = buf.getString2("realPicUrl");
        shareTitle = buf.getString2("shareTitle");
        shareContent = buf.getString2("shareContent");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Writes all five fields on every call, including any that were never set. The map's
        // handling of such values is its own.
        buf.putString("articleUrl", articleUrl);
        buf.putString("picUrl", picUrl);
        buf.putString("realPicUrl", realPicUrl);
        buf.putString("shareTitle", shareTitle);
        buf.putString("shareContent", shareContent);
    }
}

/*
 * Bundles five strings: topicUrl, picUrl, realPicUrl, shareTitle and shareContent. They are moved
 * as a unit through a ConstraintMap, one key per field named after it, written in writeMessage and
 * read back in readMessage. The layout matches the article share class except that topicUrl
 * replaces articleUrl. getUrl returns the constant 104128.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResShareTopicMessage extends UrlMessageImpl<Integer> {

    /**
     * topicUrl takes the place of articleUrl. A map written by the article share class would not
     * fill this field.
     */
    private String topicUrl;
    private String picUrl;
    private String realPicUrl;
    private String shareTitle;
    private String shareContent;

    public String getTopicUrl() {
        return topicUrl;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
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
        return 104128;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The keys must equal those used in writeMessage one for one. Because each field has its
        // own key, reordering these lines changes nothing.
        topicUrl = buf.getString2("topicUrl");
        picUrl = buf.getString2("picUrl");
        realPicUrl = buf.getString2("realPicUrl");
        shareTitle = buf.getString2("shareTitle");
        shareContent = buf.getString2("shareContent");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Every field is written each time, whether or not a setter was called on it.
        buf.putString("topicUrl", topicUrl);
        buf.putString("picUrl", picUrl);
        buf.putString("realPicUrl", realPicUrl);
        buf.putString("shareTitle", shareTitle);
        buf.putString("shareContent", shareContent);
    }
}

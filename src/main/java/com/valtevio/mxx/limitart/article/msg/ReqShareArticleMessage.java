/*
 * Describes a POST request to /article/reqsharearticle with three int fields: articleId, platform
 * and success. writeMessage puts each into a ConstraintMap under its own name, and readMessage
 * reads each back from the same key.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqShareArticleMessage extends UrlMessageImpl<String> {

    private int articleId;
    /**
     * platform and success are plain ints with no range check in this class, so any value that is
     * set is written as it is.
     */
    private int platform;
    private int success;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/article/reqsharearticle";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads the three keys that writeMessage writes. A field added to one method must be added
        // to the other under the same key.
        articleId = buf.getInt2("articleId");
        platform = buf.getInt2("platform");
        success = buf.getInt2("success");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Writes each field under a key equal to its name, and readMessage reads the same names
        // back.
        buf.putInt("articleId", articleId);
        buf.putInt("platform", platform);
        buf.putInt("success", success);
    }
}

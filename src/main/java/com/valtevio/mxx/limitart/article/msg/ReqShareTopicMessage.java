/*
 * Describes a POST request to /article/reqsharetopic with three int fields: topicId, platform and
 * success. writeMessage stores each one in a ConstraintMap by name, and readMessage restores them
 * from the same keys.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqShareTopicMessage extends UrlMessageImpl<String> {

    private int topicId;
    /**
     * platform and success are ordinary ints and are not range-checked here, so whatever is set is
     * sent unchanged.
     */
    private int platform;
    private int success;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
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
        return "/article/reqsharetopic";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads exactly the keys that writeMessage puts, so the two methods must change together.
        topicId = buf.getInt2("topicId");
        platform = buf.getInt2("platform");
        success = buf.getInt2("success");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // Each field is written under its own name, which is the key readMessage reads it from.
        buf.putInt("topicId", topicId);
        buf.putInt("platform", platform);
        buf.putInt("success", success);
    }
}

/*
 * Transfers one string, otherTopicJsonData, between the object and a ConstraintMap under the
 * identically named key. The text is kept exactly as set, and getUrl returns the constant 104124.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResOtherConcernTopicsMessage extends UrlMessageImpl<Integer> {

    private String otherTopicJsonData;

    public String getOtherTopicJsonData() {
        return otherTopicJsonData;
    }

    public void setOtherTopicJsonData(String otherTopicJsonData) {
        this.otherTopicJsonData = otherTopicJsonData;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        // The field name and key differ from the myTopicJsonData pair used by the 104123 class.
        // Data written by one class is therefore not read by the other.
        return 104124;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        otherTopicJsonData = buf.getString2("otherTopicJsonData");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("otherTopicJsonData", otherTopicJsonData);
    }
}

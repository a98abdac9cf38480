/*
 * Holds one string, topicJsonData, copied into a ConstraintMap under the key "topicJsonData" by
 * writeMessage and back out by readMessage. getUrl gives the constant 104125.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResSearchTopicByNameMessage extends UrlMessageImpl<Integer> {

    private String topicJsonData;

    public String getTopicJsonData() {
        return topicJsonData;
    }

    public void setTopicJsonData(String topicJsonData) {
        this.topicJsonData = topicJsonData;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104125;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads from exactly the key writeMessage writes. The two must change together for a round
        // trip to keep the field.
        topicJsonData = buf.getString2("topicJsonData");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("topicJsonData", topicJsonData);
    }
}

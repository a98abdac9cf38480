/*
 * Moves a single string, jsonData, between the object and a ConstraintMap under the key
 * "jsonData", without parsing it. getUrl returns the constant 104127.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResRecommendTopicMessage extends UrlMessageImpl<Integer> {

    private String jsonData;

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104127;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The generic key "jsonData" must match writeMessage exactly. Any rename has to be made on
        // both sides together.
        jsonData = buf.getString2("jsonData");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("jsonData", jsonData);
    }
}

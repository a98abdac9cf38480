/*
 * Carries one string, myTopicJsonData. writeMessage puts it into a ConstraintMap under the key
 * "myTopicJsonData", and readMessage takes it back from the same key without parsing it. getUrl
 * reports the constant 104123.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyConcernTopicsMessage extends UrlMessageImpl<Integer> {

    private String myTopicJsonData;

    public String getMyTopicJsonData() {
        return myTopicJsonData;
    }

    public void setMyTopicJsonData(String myTopicJsonData) {
        this.myTopicJsonData = myTopicJsonData;
    }



    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 104123;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // Reads from the same key that writeMessage stores under. Renaming the key on only one
        // side breaks the round trip.
        myTopicJsonData = buf.getString2("myTopicJsonData");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("myTopicJsonData", myTopicJsonData);
    }
}

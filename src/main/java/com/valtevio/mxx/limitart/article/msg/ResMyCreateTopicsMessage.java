/*
 * Moves one unparsed string, myTopicJsonData, to and from a ConstraintMap under the key
 * "myTopicJsonData". The field and key are the same as in the class whose getUrl gives 104123.
 * Only this class's constant, 104131, differs.
 */
package com.valtevio.mxx.limitart.article.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResMyCreateTopicsMessage extends UrlMessageImpl<Integer> {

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
        // This constant is the only member that separates this class from
        // ResMyConcernTopicsMessage, which has the same field and key.
        return 104131;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        myTopicJsonData = buf.getString2("myTopicJsonData");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("myTopicJsonData", myTopicJsonData);
    }
}

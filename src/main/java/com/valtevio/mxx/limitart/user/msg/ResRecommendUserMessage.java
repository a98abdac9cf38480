/*
 * Holds a list of recommended users as one JSON string under message id 102117; writeMessage
 * stores it under the key "userJson" and readMessage loads it from that key, with no parsing of
 * the JSON here.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/****
 * 推荐用户
 */
public class ResRecommendUserMessage
        extends UrlMessageImpl<Integer> {
    /**
     * json串用户列表
     */
    private String userJson;
    
    public String getUserJson() {
        return userJson;
    }
    
    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }
    
    @Override
    public QueryMethod getMethod() {
        return null;
    }
    
    @Override
    public Integer getUrl() {
        // Differs from ResSimilarUserMessage's 102113, although both carry the same single
        // userJson field.
        return 102117;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        this.userJson = buf.getString2("userJson");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("userJson", this.userJson);
    }
}

/*
 * Carries similar users as one JSON string under message id 102113; readMessage and writeMessage
 * both use the key "userJson", the same key and layout as ResRecommendUserMessage, so only the id
 * tells the two apart.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/****
 * 相似用户
 */
public class ResSimilarUserMessage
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
        return 102113;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // A map written by ResRecommendUserMessage holds its value under this same key, so this
        // read finds it.
        this.userJson = buf.getString2("userJson");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("userJson", this.userJson);
    }
}

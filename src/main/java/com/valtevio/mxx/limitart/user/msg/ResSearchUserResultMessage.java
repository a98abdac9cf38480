/*
 * Returns user search results as one JSON string, sent under message id 102104 and the key
 * "searchResult" in both writeMessage and readMessage.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/****
 * 搜索用户结果
 */
public class ResSearchUserResultMessage
        extends UrlMessageImpl<Integer> {
    /**
     * 用户json串列表
     */
    private String searchResult;
    
    public String getSearchResult() {
        return searchResult;
    }
    
    public void setSearchResult(String searchResult) {
        this.searchResult = searchResult;
    }
    
    @Override
    public QueryMethod getMethod() {
        return null;
    }
    
    @Override
    public Integer getUrl() {
        return 102104;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // This key differs from the "userJson" key of the recommend and similar user messages, so
        // a map written by one of those has no entry under this key.
        this.searchResult = buf.getString2("searchResult");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("searchResult", this.searchResult);
    }
}

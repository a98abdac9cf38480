/*
 * Sends a user's body data as a JSON string together with an int match difficulty, under message
 * id 102102. writeMessage puts the two values under the keys "jsonData" and "matchDifficulty", and
 * readMessage reads them back from those keys.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/***
 * 用户身体详情
 */
public class ResUserBodyDetailPanelMessage
        extends UrlMessageImpl<Integer> {
    /**
     * 身体数据json
     */
    private String jsonData;
    /**
     * 匹配难度
     */
    private int matchDifficulty;
    
    public String getJsonData() {
        return jsonData;
    }
    
    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
    
    public int getMatchDifficulty() {
        return matchDifficulty;
    }
    
    public void setMatchDifficulty(int matchDifficulty) {
        this.matchDifficulty = matchDifficulty;
    }
    
    @Override
    public QueryMethod getMethod() {
        return null;
    }
    
    @Override
    public Integer getUrl() {
        return 102102;
    }
    
    @Override
    public void readMessage(ConstraintMap buf) {
        // The JSON text is stored without parsing, and matchDifficulty arrives as an int from
        // getInt2; nothing here checks its range.
        this.jsonData = buf.getString2("jsonData");
        this.matchDifficulty = buf.getInt2("matchDifficulty");
    }
    
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("jsonData", this.jsonData);
        buf.putInt("matchDifficulty", this.matchDifficulty);
    }
}

/*
 * Sends one string, jsonData, by POST to /user/reqmodityuserbodydata; the field comment marks it
 * as body data. writeMessage and readMessage both use the key "jsonData", so renaming it on one
 * side alone breaks the round trip.
 */
package com.valtevio.mxx.limitart.user.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqModityUserBodyDataMessage extends UrlMessageImpl<String> {
    private String jsonData;// 身材数据

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/user/reqmodityuserbodydata";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // getString2 is the read counterpart of the putString call in writeMessage.
        this.jsonData = buf.getString2("jsonData");

    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("jsonData", jsonData);

    }
}

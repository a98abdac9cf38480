/*
 * Asks the server, by POST to /login/reqsendgetbackpasswordsms, to send a password-recovery SMS to
 * the one phone number this message carries under the key telphone.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqSendGetBackPasswordSMSMessage extends UrlMessageImpl<String> {
    private String telphone;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/login/reqsendgetbackpasswordsms";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        telphone = buf.getString2("telphone");
    }

    /**
     * ReqGetBackPasswordMessage sends the same telphone key together with the code and new
     * password.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("telphone", telphone);
    }

}

/*
 * POST request to /login/reqvalidateregisterphonesmscode sending a phone number and the SMS code
 * typed for it. Both values use keys equal to the field names in read and write.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqValidateRegisterPhoneSMSCodeMessage extends UrlMessageImpl<String> {
    private String telphone;
    private String smsValidateCode;

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getSmsValidateCode() {
        return smsValidateCode;
    }

    public void setSmsValidateCode(String smsValidateCode) {
        this.smsValidateCode = smsValidateCode;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/login/reqvalidateregisterphonesmscode";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        telphone = buf.getString2("telphone");
        smsValidateCode = buf.getString2("smsValidateCode");
    }

    /**
     * Unlike ReqGetBackPasswordMessage, no password is sent with the code; only the phone and code
     * pair goes out.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("telphone", telphone);
        buf.putString("smsValidateCode", smsValidateCode);
    }

}

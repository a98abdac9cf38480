/*
 * Request that sends a phone number, the SMS code received on it and the new password to
 * /login/reqgetbackpassword by POST. writeMessage stores the three fields in a ConstraintMap under
 * keys equal to the field names, and readMessage reads them back by the same keys. Renaming a key
 * on only one side breaks the round trip.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * The String type argument matches getUrl returning a path, while the server-to-client messages
 * here use Integer codes.
 */
public class ReqGetBackPasswordMessage extends UrlMessageImpl<String> {
    private String telphone;
    private String smsValidateCode;
    private String newPassword;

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

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/login/reqgetbackpassword";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        telphone = buf.getString2("telphone");
        smsValidateCode = buf.getString2("smsValidateCode");
        newPassword = buf.getString2("newPassword");
    }

    /**
     * A field never set through its setter is still null here, since the class gives no defaults.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("telphone", telphone);
        buf.putString("smsValidateCode", smsValidateCode);
        buf.putString("newPassword", newPassword);
    }

}

/*
 * Builds the request that binds a phone number and password to the current account, sent by POST
 * to a path address. Unlike the numeric reply messages, its type parameter is String, so getUrl
 * returns a path. writeMessage puts the three fields, and readMessage reads them back with
 * getString2.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 给当前账号绑定手机号和密码，回应102100
 */
public class ReqBindTelphoneMessage extends UrlMessageImpl<String> {
    private String telphone; // 手机号
    private String smsValidateCode; // 短信验证码
    private String password; // 密码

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        // Always this one path, whatever the field values are.
        return "/login/reqbindtelphone";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // A missing key reads as an empty string, not null, for all three fields.
        telphone = buf.getString2("telphone");
        smsValidateCode = buf.getString2("smsValidateCode");
        password = buf.getString2("password");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        // A null field makes putString remove the key, so an unset field is left out of the
        // request entirely.
        buf.putString("telphone", telphone);
        buf.putString("smsValidateCode", smsValidateCode);
        buf.putString("password", password);
    }

}

/*
 * Request that asks the server to change the current account's password: the caller sets the phone
 * number, old password and new password, and writeMessage puts the three strings into a
 * ConstraintMap for a POST to /login/reqchangepassword. readMessage reads the same three keys back
 * into the fields. The key strings in both methods must stay identical to each other.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 修改当前账号的密码，回应102100
 */
public class ReqChangePasswordMessage extends UrlMessageImpl<String> {
    /**
     * The wire key is spelled "telphone" in both readMessage and writeMessage, so renaming the
     * field alone leaves the key unchanged.
     */
    private String telphone; // 手机号
    private String oldPassword; // 旧密码
    private String newPassword; // 新密码

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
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
        return "/login/reqchangepassword";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        telphone = buf.getString2("telphone");
        oldPassword = buf.getString2("oldPassword");
        newPassword = buf.getString2("newPassword");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("telphone", telphone);
        buf.putString("oldPassword", oldPassword);
        buf.putString("newPassword", newPassword);
    }

}

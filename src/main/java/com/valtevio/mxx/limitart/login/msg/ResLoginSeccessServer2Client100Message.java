/*
 * Login success response with id 101101, the reply id that the login and register requests name.
 * readMessage fills token, accountId and isFirstLogin from a ConstraintMap using a string, a long
 * and an int getter, and writeMessage puts them back with the matching types under the same keys.
 * getUrl returns the numeric id instead of a path, and getMethod returns null where the request
 * messages return POST.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 登录成功回应，id 101101
 */
public class ResLoginSeccessServer2Client100Message extends UrlMessageImpl<Integer> {
    private String token; // 登录令牌
    private long accountId; // 账号ID
    /**
     * An int flag where 1 means first login; it goes through getInt2 and putInt, so turning it
     * into a boolean would require changing both methods.
     */
    private int isFirstLogin; // 是否第一次登录 1是

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 101101;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        token = buf.getString2("token");
        // accountId is a long, read with getLong2 and written with putLong; an int getter here
        // would not match the type used by writeMessage.
        accountId = buf.getLong2("accountId");
        isFirstLogin = buf.getInt2("isFirstLogin");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("token", token);
        buf.putLong("accountId", accountId);
        buf.putInt("isFirstLogin", isFirstLogin);
    }

}

/*
 * POST request to /login/requsernameexistclient2server that carries a single username under the
 * key username.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqUsernameExistClient2ServerMessage extends UrlMessageImpl<String> {
    private String username;

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/login/requsernameexistclient2server";
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        username = buf.getString2("username");
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * readMessage reads the same key, so this one field round-trips through the map unchanged.
     */
    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putString("username", username);
    }

}

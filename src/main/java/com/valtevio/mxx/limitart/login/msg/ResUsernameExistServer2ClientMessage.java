/*
 * Server-to-client message with code 101104 carrying one int, isExist. getMethod returns null, and
 * the value round-trips under the key isExist.
 */
package com.valtevio.mxx.limitart.login.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ResUsernameExistServer2ClientMessage extends UrlMessageImpl<Integer> {
    private int isExist;

    public int getIsExist() {
        return isExist;
    }

    @Override
    public QueryMethod getMethod() {
        return null;
    }

    @Override
    public Integer getUrl() {
        return 101104;
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // ResUsernameExistServer2ClientHandler opens registration when this is 0 and the login
        // screen for any other value.
        isExist = buf.getInt2("isExist");
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("isExist", isExist);
    }

}

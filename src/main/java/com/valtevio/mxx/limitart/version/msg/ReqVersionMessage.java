/*
 * A version request message sent by POST to the "/version/reqversion" path. It carries a single
 * integer, innerVersion, which writeMessage puts into a ConstraintMap and readMessage takes back
 * out under the same "innerVersion" key.
 */
package com.valtevio.mxx.limitart.version.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqVersionMessage extends UrlMessageImpl<String> {
    private int innerVersion;

    public int getInnerVersion() {
        return innerVersion;
    }

    public void setInnerVersion(int innerVersion) {
        this.innerVersion = innerVersion;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/version/reqversion";//地址
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // The key must match the one in writeMessage, so a written message read back keeps its
        // value.
        innerVersion = buf.getInt2("innerVersion");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("innerVersion", innerVersion);
    }
}

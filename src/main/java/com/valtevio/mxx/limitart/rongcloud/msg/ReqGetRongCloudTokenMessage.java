/*
 * Token request with no body: it is POSTed to a fixed path, and both read and write leave the map
 * untouched, so the request carries no parameters of its own.
 */
package com.valtevio.mxx.limitart.rongcloud.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

public class ReqGetRongCloudTokenMessage extends UrlMessageImpl<String> {

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/rongcloud/reqgetrongcloudtoken";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
    }

}

/*
 * Request message that asks for the details of one advertisement. It is sent by POST to a fixed
 * string path, and its only body field is advertisementId, stored under the key "advertisementId".
 * writeMessage and readMessage use that same key, so an id that is written and then read back
 * arrives unchanged.
 */
package com.valtevio.mxx.limitart.advertisement.msg;

import com.valtevio.mxx.limitart.client.define.QueryMethod;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.struct.UrlMessageImpl;

/**
 * 广告系统（焦点图+专辑内页）
 *
 */
public class ReqMainAdvertisementDetailInfoMessage extends UrlMessageImpl<String> {
    /**
     * 广告id
     */
    private int advertisementId;

    public int getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        this.advertisementId = advertisementId;
    }

    @Override
    public QueryMethod getMethod() {
        return QueryMethod.POST;
    }

    @Override
    public String getUrl() {
        return "/advertisement/reqmainadvertisementdetailinfo";
    }

    @Override
    public void readMessage(ConstraintMap buf) {
        // This key must match the one in writeMessage exactly, or the id will not round-trip.
        advertisementId = buf.getInt2("advertisementId");
    }

    @Override
    public void writeMessage(ConstraintMap buf) throws Exception {
        buf.putInt("advertisementId", advertisementId);
    }
}

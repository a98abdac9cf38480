/*
 * Holds two user maps for one user as a CacheObj: the users this user follows and the users who
 * follow them. Each map goes from a Long key to UserInfo, and being a LinkedHashMap it iterates in
 * insertion order. The getters return the live maps, so callers' puts and removes show up in this
 * object directly.
 */
package com.valtevio.mxx.limitart.user.data;

import com.valtevio.mxx.limitart.define.CacheObj;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashMap;

/**
 * 用户的朋友
 */
public class UserConcernData extends CacheObj{
    /**
     * 用户的关注列表
     */
    private LinkedHashMap<Long,UserInfo> concernList = new LinkedHashMap<>();
    /**
     * 用户的被关注列表
     */
    private LinkedHashMap<Long,UserInfo> concernedList = new LinkedHashMap<>();

    public LinkedHashMap<Long, UserInfo> getConcernList() {
        return concernList;
    }

    /**
     * Replaces the map outright rather than merging. Passing null makes getConcernList return null
     * from then on.
     */
    public void setConcernList(LinkedHashMap<Long, UserInfo> concernList) {
        this.concernList = concernList;
    }

    public LinkedHashMap<Long, UserInfo> getConcernedList() {
        return concernedList;
    }

    public void setConcernedList(LinkedHashMap<Long, UserInfo> concernedList) {
        this.concernedList = concernedList;
    }

    @Override
    public void write(DataOutputStream buffer) throws Exception {

    }

    @Override
    public void read(DataInputStream buffer) throws Exception {

    }

    @Override
    public String getFilePath() {
        return null;
    }
}

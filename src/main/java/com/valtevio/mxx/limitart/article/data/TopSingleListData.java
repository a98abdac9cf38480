/*
 * Topic info cached by integer key in a SparseArray. It is exposed by reference for direct get and
 * put, and replaced whole through setList.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 专辑信息单例列表
 */
public class TopSingleListData extends CacheObj {
    /**
     * 专辑的info缓存列表
     */
    private SparseArray<TopicInfo> list = new SparseArray<>();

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

    public SparseArray<TopicInfo> getList() {
        // Returns the live array; a lookup for an unknown key on it returns null.
        return list;
    }

    public void setList(SparseArray<TopicInfo> list) {
        // Swaps the whole array; entries in the old one are no longer reachable here.
        this.list = list;
    }

}

/*
 * Holds a ranking as a list of strings under the CacheObj type; the list starts empty.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 位置属性排行数据
 */
public class ArticleAttrRankData extends CacheObj {
    /**
     * 排行列表
     */
    private List<String> list = new ArrayList<>();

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

    public List<String> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

}

/*
 * All tag attribute entries, kept in a LinkedHashMap from an integer key to ArticleLocAttrInfo so
 * that iteration follows insertion order. The map is handed out by reference and replaced whole
 * through its getter and setter.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.article.data.info.ArticleLocAttrInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashMap;

/**
 * 全部的标签属性信息
 */
public class ArticleLocAttrListData extends CacheObj {
    /**
     * 标签属性列表
     */
    private LinkedHashMap<Integer, ArticleLocAttrInfo> list = new LinkedHashMap<>();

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

    public LinkedHashMap<Integer, ArticleLocAttrInfo> getList() {
        // Returns the live map; changes made by callers show up here.
        return list;
    }

    public void setList(LinkedHashMap<Integer, ArticleLocAttrInfo> list) {
        // Replaces the map; a plain HashMap can't be passed because the parameter type keeps
        // ordering.
        this.list = list;
    }

}

/*
 * Model for one article picture: its index plus the location entries attached to it. The entries
 * are held two ways: a list that takes part in serialization, and a keyed map that does not.
 * Nothing here keeps the two views in step.
 */
package com.valtevio.mxx.limitart.article.data.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用来解析服务器返回
 */
public class ArticlePictureJSON {

    //文章图片索引
    private int index;
    /**
     * Marked transient, so Java serialization and Gson in its default setup skip it; it starts
     * empty in each new instance and is never filled from parsed data.
     */
    private transient LinkedHashMap<Integer,ArticleLocJSON> linkedHashMap = new LinkedHashMap<>();
    /**
     * The serialized copy of the location entries; it keeps their order and starts as an empty
     * list.
     */
    private List<ArticleLocJSON> locList = new ArrayList<>();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LinkedHashMap<Integer, ArticleLocJSON> getLinkedHashMap() {
        return linkedHashMap;
    }

    public void setLinkedHashMap(LinkedHashMap<Integer, ArticleLocJSON> linkedHashMap) {
        this.linkedHashMap = linkedHashMap;
    }

    public List<ArticleLocJSON> getLocList() {
        return locList;
    }

    public void setLocList(List<ArticleLocJSON> locList) {
        this.locList = locList;
    }
}

/*
 * All tag data in an ArrayList. The list is returned by reference and replaced whole, so order and
 * duplicates follow whatever callers add.
 */
package com.valtevio.mxx.limitart.article.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部标签数据
 */
public class ArticleTagListData extends CacheObj {
    /**
     * 标签列表
     */
    private List<ArticleTagData> taglist = new ArrayList<>();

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

    public List<ArticleTagData> getTaglist() {
        return taglist;
    }

    public void setTaglist(List<ArticleTagData> taglist) {
        // Swaps the list reference; earlier getTaglist results still point to the old list.
        this.taglist = taglist;
    }

}

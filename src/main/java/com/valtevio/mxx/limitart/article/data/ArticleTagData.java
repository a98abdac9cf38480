/*
 * Plain holder for one article tag: its name and a use flag in which 0 means in use and 1 means
 * not.
 */
package com.valtevio.mxx.limitart.article.data;

/**
 * 文章标签
 */
public class ArticleTagData {
    // 标签名
    private String tagName;
    // 0使用 1不使用
    private int isuse;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsuse() {
        return isuse;
    }

    public void setIsuse(int isuse) {
        this.isuse = isuse;
    }
}

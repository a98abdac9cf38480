/*
 * Plain holder for one picture in an article, giving its address, pixel size and marker list, and
 * ArticleInfo keeps a list of these.
 */
package com.valtevio.mxx.limitart.article.data.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章图片信息
 */
public class ArticlePictureInfo {
    // 图片地址
    private String imageUrl;
    // 图片宽
    private int width;
    // 图片高
    private int height;
    // 图片上的标记点
    private List<ArticleLocInfo> locList = new ArrayList<>();

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Starts as an empty ArrayList, so a picture without markers gives an empty list.
     */
    public List<ArticleLocInfo> getLocList() {
        return locList;
    }

    /**
     * Stores the caller's list itself; setLocList(null) makes getLocList return null.
     */
    public void setLocList(List<ArticleLocInfo> locList) {
        this.locList = locList;
    }
}

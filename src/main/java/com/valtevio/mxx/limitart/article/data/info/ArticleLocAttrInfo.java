/*
 * Plain data holder for one location attribute shown on a picture: an int id, a name and an int
 * type, each set and read through its own getter and setter with no checks.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 图片中描述位置的属性
 */
public class ArticleLocAttrInfo {

    //位置属性id type
    private int locAttrId;
    private String locAttrName;

    /**
     * The type value lives in the locAttrType field declared below; an unset instance reports 0
     * here, as it does for the id.
     */
    public int getLocAttrType() {
        return locAttrType;
    }

    public void setLocAttrType(int locAttrType) {
        this.locAttrType = locAttrType;
    }

    //属性的类型 type
    private int locAttrType;

    public int getLocAttrId() {
        return locAttrId;
    }

    public void setLocAttrId(int locAttrId) {
        this.locAttrId = locAttrId;
    }

    public String getLocAttrName() {
        return locAttrName;
    }

    public void setLocAttrName(String locAttrName) {
        this.locAttrName = locAttrName;
    }
}

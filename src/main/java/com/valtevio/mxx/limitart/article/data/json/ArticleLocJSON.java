/*
 * Plain holder for one marker as sent to the server when an article is published. It has a pixel
 * position, an orientation flag, id and name pairs for trend, item, colour and brand, and a price.
 * Each id and its name are set separately, and nothing keeps them matching.
 */
package com.valtevio.mxx.limitart.article.data.json;

/**
 * 发布时图片上的一个标记点（随picLocJson发给服务器）
 */
public class ArticleLocJSON {
    // 横坐标（图片像素）
    private int posX;
    // 纵坐标（图片像素）
    private int posY;
    // 朝向
    private int isRight;
    // 流行ID
    private int popId;
    // 流行
    private String popName;
    // 单品ID
    private int singleId;
    // 单品
    private String singleName;
    // 颜色ID
    private int colorId;
    // 颜色
    private String colorName;
    // 品牌ID
    private int brandId;
    // 品牌
    private String brandName;
    // 价格
    private int price;

    /**
     * posX and posY are pixel positions on the picture; neither setter checks them against the
     * picture's width and height.
     */
    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    /**
     * An int flag, copied as given.
     */
    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    /**
     * The trend id and popName are separate fields, so changing one leaves the other as it was.
     */
    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    /**
     * The same id and name split holds for the item, the colour and the brand below.
     */
    public int getSingleId() {
        return singleId;
    }

    public void setSingleId(int singleId) {
        this.singleId = singleId;
    }

    public String getSingleName() {
        return singleName;
    }

    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * A whole int, with no currency or scale given in the class.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}

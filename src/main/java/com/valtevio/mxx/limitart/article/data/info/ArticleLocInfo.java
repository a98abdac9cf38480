/*
 * Plain holder for one marker on an article picture: its position, an orientation flag, and trend,
 * item, colour and brand names with a price. Unlike ArticleLocJSON it carries only the names, not
 * their ids, so it cannot be sent back as a marker without looking those ids up.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 文章图片上的一个标记点
 */
public class ArticleLocInfo {
    // 横坐标
    private int posX;
    // 纵坐标
    private int posY;
    // 朝向
    private int isRight;
    // 流行
    private String popName;
    // 单品
    private String singleName;
    // 颜色
    private String colorName;
    // 品牌
    private String brandName;
    // 价格
    private int price;

    /**
     * posX and posY are ints with no range check, so the class doesn't tie them to a picture's
     * width and height.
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
     * An int flag rather than a boolean; the class defines no meaning beyond what the server
     * sends.
     */
    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getSingleName() {
        return singleName;
    }

    public void setSingleName(String singleName) {
        this.singleName = singleName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The price is a whole int with no currency or scale fixed here.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}

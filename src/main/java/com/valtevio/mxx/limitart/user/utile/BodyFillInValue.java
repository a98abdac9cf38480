/*
 * Holds one set of body-part values as plain ints behind getters and setters, with no checks or
 * derived values. skin, belly and chestValue start at -1 while every other field starts at 0, so a
 * fresh instance carries two different defaults.
 */
package com.valtevio.mxx.limitart.user.utile;

/**
 * 身材各个属性部位的取值
 */
public class BodyFillInValue {
    /**
     * 肤色
     */
    private int skin = -1;

    /**
     * 脖子的宽度和长度
     */
    private int neckWidth;
    private int neckHeight;

    /**
     * 肩宽度
     */
    private int shoulderHeight;
    /**
     * 胸围
     */
    private int chestWidth;
    /**
     * 手臂高度
     */
    private int armHeight;
    /**
     * 腰宽度
     */
    private int waistWidth;
    /**
     * 腰腹部
     */
    private int belly = -1;
    /**
     * 臀量
     */
    private int hipWidth;
    /**
     * 大腿的高度和宽度
     */
    private int thighWidth;
    /**
     * Thigh and crus (below) each keep width and height as separate fields, with no link between
     * them.
     */
    private int thighHeight;
    /**
     * 小腿高度和宽度
     */
    private int crusWidth;
    private int crusHeight;
    /**
     * 胸挺
     */
    private int chestValue = -1;
    /**
     * 手臂的宽度
     */
    private int armWidth;

    /**
     * Returns -1 until setSkin is called, unlike the measurement getters, which return 0.
     */
    public int getSkin() {
        return skin;
    }

    /**
     * Setters store any int as given; nothing limits the range or rejects negatives, so -1 can
     * also be set back.
     */
    public void setSkin(int skin) {
        this.skin = skin;
    }

    public int getNeckWidth() {
        return neckWidth;
    }

    public void setNeckWidth(int neckWidth) {
        this.neckWidth = neckWidth;
    }

    public int getNeckHeight() {
        return neckHeight;
    }

    public void setNeckHeight(int neckHeight) {
        this.neckHeight = neckHeight;
    }

    public int getShoulderHeight() {
        return shoulderHeight;
    }

    public void setShoulderHeight(int shoulderHeight) {
        this.shoulderHeight = shoulderHeight;
    }

    public int getChestWidth() {
        return chestWidth;
    }

    public void setChestWidth(int chestWidth) {
        this.chestWidth = chestWidth;
    }

    public int getArmHeight() {
        return armHeight;
    }

    public void setArmHeight(int armHeight) {
        this.armHeight = armHeight;
    }

    public int getWaistWidth() {
        return waistWidth;
    }

    public void setWaistWidth(int waistWidth) {
        this.waistWidth = waistWidth;
    }

    /**
     * Also -1 until set, like skin.
     */
    public int getBelly() {
        return belly;
    }

    public void setBelly(int belly) {
        this.belly = belly;
    }

    public int getHipWidth() {
        return hipWidth;
    }

    public void setHipWidth(int hipWidth) {
        this.hipWidth = hipWidth;
    }

    public int getThighWidth() {
        return thighWidth;
    }

    public void setThighWidth(int thighWidth) {
        this.thighWidth = thighWidth;
    }

    public int getThighHeight() {
        return thighHeight;
    }

    public void setThighHeight(int thighHeight) {
        this.thighHeight = thighHeight;
    }

    public int getCrusWidth() {
        return crusWidth;
    }

    public void setCrusWidth(int crusWidth) {
        this.crusWidth = crusWidth;
    }

    public int getCrusHeight() {
        return crusHeight;
    }

    public void setCrusHeight(int crusHeight) {
        this.crusHeight = crusHeight;
    }

    /**
     * Returns -1 until setChestValue is called, whereas chestWidth defaults to 0.
     */
    public int getChestValue() {
        return chestValue;
    }

    public void setChestValue(int chestValue) {
        this.chestValue = chestValue;
    }

    /**
     * armWidth pairs with armHeight, declared earlier; both default to 0.
     */
    public int getArmWidth() {
        return armWidth;
    }

    public void setArmWidth(int armWidth) {
        this.armWidth = armWidth;
    }
}

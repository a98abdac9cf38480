/*
 * Collects body-shape choices from the body-setting and measuring screens as plain ints, each with
 * a getter and a setter. Height and weight start at 160 and 50, and the other ten fields start at
 * 0. No setter checks a range, so each value stays whatever the screens store.
 */
package com.valtevio.mxx.limitart.user.dataui;

/**
 * 身型设定和体测页面收集的身型数据，上传时按BodyParamType的序号组装
 */
public class UserBodyUIData {
    // 身高 cm（与身高滚轮的初始值一致）
    private int height = 160;
    // 体重 kg（与体重滚轮的初始值一致）
    private int weight = 50;
    // 肤色 以下均为BodyParamType.getResult()的选项序号，默认第一项
    private int skin;
    // 脖子
    private int neck;
    // 肩宽
    private int shoulder;
    // 胸围
    private int chest;
    // 胳膊
    private int arm;
    // 腰围
    private int waist;
    // 肚腩
    private int belly;
    // PP
    private int hip;
    // 大腿
    private int thigh;
    // 小腿
    private int crus;

    public int getHeight() {
        return height;
    }

    /**
     * Takes whole centimetres; a fresh object already reports 160 before any input arrives.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getSkin() {
        return skin;
    }

    /**
     * Takes an option index with no bound check, so an index past the end of the option list is
     * stored as is.
     */
    public void setSkin(int skin) {
        this.skin = skin;
    }

    public int getNeck() {
        return neck;
    }

    public void setNeck(int neck) {
        this.neck = neck;
    }

    public int getShoulder() {
        return shoulder;
    }

    public void setShoulder(int shoulder) {
        this.shoulder = shoulder;
    }

    public int getChest() {
        return chest;
    }

    public void setChest(int chest) {
        this.chest = chest;
    }

    public int getArm() {
        return arm;
    }

    public void setArm(int arm) {
        this.arm = arm;
    }

    public int getWaist() {
        return waist;
    }

    public void setWaist(int waist) {
        this.waist = waist;
    }

    public int getBelly() {
        return belly;
    }

    public void setBelly(int belly) {
        this.belly = belly;
    }

    public int getHip() {
        return hip;
    }

    public void setHip(int hip) {
        this.hip = hip;
    }

    public int getThigh() {
        return thigh;
    }

    public void setThigh(int thigh) {
        this.thigh = thigh;
    }

    public int getCrus() {
        return crus;
    }

    public void setCrus(int crus) {
        this.crus = crus;
    }
}

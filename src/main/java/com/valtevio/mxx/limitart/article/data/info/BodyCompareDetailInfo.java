/*
 * Plain holder for a body comparison with an author, with one double for each of ten parts from
 * skin to lower leg. The class comment gives 0 to 100 as the range, but no setter clamps, so
 * setWaist(120) stores 120.0 and setWaist(-5) stores -5.0. Each getter returns the stored value
 * unchanged.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 与作者身材对比的详细信息（各部位百分比 0-100）
 */
public class BodyCompareDetailInfo {
    // 肤色
    private double skin;
    // 脖子
    private double neck;
    // 肩膀
    private double shoulder;
    // 胸
    private double chest;
    // 手臂
    private double arm;
    // 腰
    private double waist;
    // 肚子
    private double belly;
    // 臀
    private double hip;
    // 大腿
    private double thigh;
    // 小腿
    private double crus;

    /**
     * Skin is compared along with the body parts, on the same 0 to 100 scale.
     */
    public double getSkin() {
        return skin;
    }

    public void setSkin(double skin) {
        this.skin = skin;
    }

    public double getNeck() {
        return neck;
    }

    public void setNeck(double neck) {
        this.neck = neck;
    }

    public double getShoulder() {
        return shoulder;
    }

    public void setShoulder(double shoulder) {
        this.shoulder = shoulder;
    }

    public double getChest() {
        return chest;
    }

    public void setChest(double chest) {
        this.chest = chest;
    }

    public double getArm() {
        return arm;
    }

    public void setArm(double arm) {
        this.arm = arm;
    }

    public double getWaist() {
        return waist;
    }

    public void setWaist(double waist) {
        this.waist = waist;
    }

    public double getBelly() {
        return belly;
    }

    public void setBelly(double belly) {
        this.belly = belly;
    }

    public double getHip() {
        return hip;
    }

    public void setHip(double hip) {
        this.hip = hip;
    }

    public double getThigh() {
        return thigh;
    }

    public void setThigh(double thigh) {
        this.thigh = thigh;
    }

    /**
     * crus is the lower leg, as opposed to the thigh above it.
     */
    public double getCrus() {
        return crus;
    }

    public void setCrus(double crus) {
        this.crus = crus;
    }
}

/*
 * Enum linking each comment emoticon value (1 to 5) to a drawable resource id. Callers turn a
 * numeric value into its constant with getTypeByValue and then get the image with getPicValue.
 */
package com.valtevio.mxx.limitart.article.constant;

import com.valtevio.mxx.R;

/**
 * 评论的表情动画类型值和图片资源ID对应
 */
public enum ConmmentType {
    CMT_ZAN(1, R.drawable.icon_cmt_zan),//赞
    CMT_DAI(2, R.drawable.icon_cmt_dai),//呆
    CMT_LM(3, R.drawable.icon_cmt_lm),  //怜悯
    CMT_KU(4, R.drawable.icon_cmt_ku),  //哭
    CMT_NU(5, R.drawable.icon_cmt_nu),  //怒
    /**
     * The lone semicolon closes the constant list so fields and methods can follow.
     */
    ;

    private int value;//值定义

    private int picValue;//表情对应的图片资源ID

    private ConmmentType(int value, int picValue) {
        this.value = value;
        this.picValue = picValue;
    }

    public int getValue() {
        return this.value;
    }

    public int getPicValue() {
        return this.picValue;
    }

    /**
     * 根据类型的value值取得类型，null 代表没找到
     */
    public static ConmmentType getTypeByValue(int value) {
        for (ConmmentType type : ConmmentType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        // An unknown value, such as 0 or 6, returns null, so callers must check for it before
        // calling getPicValue.
        return null;
    }
}

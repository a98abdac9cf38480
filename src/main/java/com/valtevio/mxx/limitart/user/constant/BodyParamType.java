/*
 * Lists the body measurements a user profile can hold. HEIGHT and WEIGHT have negative indices and
 * no label or choices. Every other constant pairs a positive index (1 to 10) with a display label
 * and an ordered array of descriptive choices. getEnumByValue maps a stored index back to its
 * constant.
 */
package com.valtevio.mxx.limitart.user.constant;

/**
 * 体形参数类型
 */
public enum BodyParamType{
    HEIGHT(-1,null,null),//身高
    WEIGHT(-2,null,null),//体重
    SKIN(1,"肤色",new String[]{
                    " 白皙 " ," 红润 " ," 偏黄 " ,"小麦色"
    })
    ,
    NECK(2,"脖子",new String[]{
            "纤细" , "匀称" , "小粗脖" , "粗脖"
    }),//脖子
    SHOULDER(3,"肩宽",new String[]{
            "窄肩" , "匀称" , "小宽肩" , "宽肩"
    }),//肩宽
    CHEST(4,"胸围",new String[]{
                     "A" , "B"  , "C" , "D" , "E" , "F" , "G"
    })
    ,
    ARM(5,"胳膊",new String[]{
            "纤细" , "匀称" , "小粗胳膊" , "粗胳膊"
    }),//胳膊
    WAIST(6,"腰围",new String[]{
            "小蛮腰" , "匀称" , "小粗腰" , "粗腰"
    }),//腰围
    BELLY(7,"肚腩",new String[]{
                 "马甲线" , "标准"  , "小肚腩" , "大肚腩"
    })
    ,
    HIP(8,"P  P",new String[]{
            "翘臀" , "匀称" , "扁臀" , "大PP"
    }),//PP
    THIGH(9,"大腿",new String[]{
            "纤细" , "匀称" , "小粗腿" , "粗腿"
    }),//大腿
    CRUS(10,"小腿",new String[]{
            "纤细" , "匀称" , "小粗腿" , "粗腿"
    });//小腿

    private int index;
    private String value;
    private String[] result;

    BodyParamType(int index, String value, String[] result) {
        this.index = index;
        this.value = value;
        this.result = result;
    }

    public int getIndex() {
        return index;
    }

    public String getValue() {
        return value;
    }

    /**
     * Renders the index as text, so WEIGHT gives "-2" and SKIN gives "1".
     */
    public String getStringValue() {
        return String.valueOf(index);
    }

    /**
     * Null for HEIGHT and WEIGHT. Otherwise it is the constant's own array, so writing into it
     * changes that choice list for every caller.
     */
    public String[] getResult() {
        return result;
    }

    /**
     * Scans values() in declaration order and returns null when no index matches, as for 0 or 11,
     * so callers must handle null.
     */
    public static BodyParamType getEnumByValue(int value) {
        for (BodyParamType param : BodyParamType.values()) {
            if (param.getIndex() == value) {
                return param;
            }
        }
        return null;
    }
}

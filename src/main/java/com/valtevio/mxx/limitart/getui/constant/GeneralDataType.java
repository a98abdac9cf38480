/*
 * Maps each push payload "type" code from 0 to 4 to a constant, and maps a raw code back to its
 * constant.
 */
package com.valtevio.mxx.limitart.getui.constant;

/**
 * 个推数据类型
 */
public enum GeneralDataType {
    NORMAL(0), ARTICLE(1), LINK(2), SYSTEM_NOTICE(3) ,TOPIC(4);

    private int value;

    private GeneralDataType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in order, and a code with no match returns null. For example, 7 gives
     * null.
     */
    public static GeneralDataType getTypeByValue(int value) {
        for (GeneralDataType type : GeneralDataType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}

/*
 * Enumerates two activity kinds, each carrying a fixed integer code that getValue returns.
 */
package com.valtevio.mxx.limitart.activity.constant;

public enum ActivityType {
    ALIPAY_RED(1), // 支付包天天领红包
    TOPIC(2);  // 话题活动

    private int value;

    private ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}

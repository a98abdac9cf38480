package com.valtevio.mxx.limitart.util;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmptyOrNull(String value) {
        return value == null || value.length() == 0;
    }
}

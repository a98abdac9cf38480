/*
 * Gives a class's simple name, without its package, for use as a log tag.
 */
package com.valtevio.mxx.limitart.util;

public class LogUtil {

    public static String TAG(Class<?> clazz) {
        return clazz.getSimpleName();
    }

}

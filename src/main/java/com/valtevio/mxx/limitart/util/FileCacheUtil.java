package com.valtevio.mxx.limitart.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地缓存工具: small key-value caches kept in SharedPreferences.
 */
public class FileCacheUtil {

    /**
     * Writes every entry of values into the SharedPreferences file name (other keys stay); true
     * once written.
     */
    public static boolean CreateCache(Context context, String name, HashMap<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        return editor.commit();
    }
}

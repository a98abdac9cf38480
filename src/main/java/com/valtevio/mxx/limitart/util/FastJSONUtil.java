/*
 * Thin static wrappers over fastjson's JSON class: they parse text into a given type, parse a JSON
 * array into a typed list, and serialize an object to JSON text.
 */
package com.valtevio.mxx.limitart.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON工具（基于fastjson）
 */
public class FastJSONUtil {

    public static <T> T toObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Null or empty text gives null.
     */
    public static <T> List<T> toArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSON(Object object) {
        return JSON.toJSONString(object);
    }
}

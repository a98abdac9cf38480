/*
 * A map from string keys to values with typed readers and writers, through which message fields
 * and JSON pass. A LinkedHashMap keeps keySet and entrySet in insertion order. Numeric readers all
 * go through getLong, so ints share its parsing and truncation.
 */
package com.valtevio.mxx.limitart.collection;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 约束Map：以字符串为键的参数表，消息的读写和JSON都经过它。
 * 带2的读取方法在键不存在或值无法转换时返回默认值（""、0）；不带2的返回null。
 */
public class ConstraintMap {
    private final Map<String, Object> map;

    public ConstraintMap() {
        this(new LinkedHashMap<String, Object>());
    }

    protected ConstraintMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * A null value removes the key, so every stored value can be written out.
     */
    public ConstraintMap putString(String key, String value) {
        return put(key, value);
    }

    public ConstraintMap putInt(String key, int value) {
        return put(key, value);
    }

    /**
     * An int key is turned into its decimal string, so putInt(5, 9) stores the key "5".
     */
    public ConstraintMap putInt(int key, int value) {
        return put(String.valueOf(key), value);
    }

    public ConstraintMap putLong(String key, long value) {
        return put(key, value);
    }

    /**
     * Shared by every writer; it returns this so calls can be chained, and a second put under the
     * same key replaces the first value.
     */
    private ConstraintMap put(String key, Object value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        return this;
    }

    public String getString(String key) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        // A non-string value is turned into JSON text, so a stored Integer 7 reads back as "7".
        return value instanceof String ? (String) value : JSON.toJSONString(value);
    }

    public String getString2(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    public Integer getInt(String key) {
        Long value = getLong(key);
        // Narrows with intValue, so a stored 4294967297 reads back as 1.
        return value == null ? null : value.intValue();
    }

    public int getInt2(String key) {
        Integer value = getInt(key);
        return value == null ? 0 : value;
    }

    public Long getLong(String key) {
        Object value = map.get(key);
        if (value instanceof Number) {
            // Any Number goes through longValue, so a stored 4.5 reads as 4.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Spaces are trimmed first, so " 42 " gives 42, but "4.5" fails to parse and gives
                // null.
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public long getLong2(String key) {
        Long value = getLong(key);
        return value == null ? 0L : value;
    }

    public boolean hasKey(String key) {
        return map.containsKey(key);
    }

    public void removeKey(String key) {
        map.remove(key);
    }

    /**
     * keySet and entrySet are live views of the map, so removing through them removes entries from
     * it.
     */
    public Set<String> keySet() {
        return map.keySet();
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    /**
     * Adds every entry of a JSON object text; null or empty text adds nothing.
     */
    public void fromJSON(String json) {
        if (json == null || json.trim().isEmpty()) {
            return;
        }
        JSONObject object = JSON.parseObject(json);
        // Keys already present are overwritten, and a JSON null value removes its key through put.
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public String toJSON() {
        return JSON.toJSONString(map);
    }
}

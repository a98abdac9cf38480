/*
 * Builds a URL query string from the entries of a ConstraintMap.
 */
package com.valtevio.mxx.limitart.util;

import com.valtevio.mxx.limitart.collection.ConstraintMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP工具
 */
public class HttpUtil {

    /**
     * Joins the entries as k=v&k=v, both sides URL-encoded in UTF-8.
     */
    public static String map2QueryParam(ConstraintMap params) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        // Entries come in the map's own iteration order, and an '&' goes before each entry except
        // the first.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values pass through String.valueOf, so a null value becomes the text "null". For
            // example, entries a to 1 and b to "x y" give a=1&b=x+y, because URLEncoder turns
            // spaces into '+'.
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString();
    }
}

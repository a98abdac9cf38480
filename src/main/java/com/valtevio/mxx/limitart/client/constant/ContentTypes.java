/*
 * Enum of content types, each holding the MIME string returned by getValue.
 */
package com.valtevio.mxx.limitart.client.constant;

/**
 * 内容类型
 */
public enum ContentTypes {
    text_plain("text/plain");

    private final String value;

    ContentTypes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

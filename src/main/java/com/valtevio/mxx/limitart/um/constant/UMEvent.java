/*
 * Analytics event identifiers, each carrying a string equal to its own constant name. Callers pass
 * that string to the analytics SDK's event call; for example, UserManager records CONCERN_PERSON
 * through MobclickAgent.onEvent.
 */
package com.valtevio.mxx.limitart.um.constant;

/**
 * umeng的事件id
 */

public enum UMEvent {
    /**
     * 体测匹配
     */
    BODY_COMPARE("BODY_COMPARE"),
    /**
     * 关注人(次数)
     */
    CONCERN_PERSON("CONCERN_PERSON"),
    /**
     * 关注话题(次数)
     */
    CONCERN_TOPIC("CONCERN_TOPIC"),

    /**
     * 公开广场进入(次数)
     */
    PUBLIC_ENTER("PUBLIC_ENTER"),
    /**
     * 文章进入(次数)
     */
    ARTICLE_ENTER("ARTICLE_ENTER"),
    /**
     * 话题进入(次数)
     */
    TOPIC_ENTER("TOPIC_ENTER"),

    /**
     * 赞（文章）
     */
    ARTICLE_LIKE("ARTICLE_LIKE"),
    /**
     * 计算广告点击率
     */
    AD_CLICK("AD_CLICK"),
    /**
     * 计算通过搜索进入文章的数量
     */
    SEARCH_ARTICLE("SEARCH_ARTICLE"),
    /**
     * 计算通过搜索进入话题的数量
     */
    SEARCH_TOPIC("SEARCH_TOPIC"),;
    private String value;

    UMEvent(String value) {
        this.value = value;
    }

    /**
     * Returns the identifier string sent with the analytics event.
     */
    public String getValue() {
        return value;
    }
}

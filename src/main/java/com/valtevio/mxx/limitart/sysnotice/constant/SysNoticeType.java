/*
 * Notice kinds, each tied to a fixed int code from 0 to 6, so wire values can be mapped back to
 * constants.
 */
package com.valtevio.mxx.limitart.sysnotice.constant;

/**
 * 消息类型
 *
 */
public enum SysNoticeType {
    /**
     * 普通
     */
    NORMAL(0),
    /**
     * 文章更新
     */
    ARTICLE(1),
    /**
     * 链接
     */
    LINK(2),
    /**
     * 文章收到了点赞
     */
    ARTICLE_LIKE(3),
    /**
     * 文章收到了评论
     */
    ARTICLE_COMMENT(4),
    /**
     * 关注了某个人
     */
    CONCERN_PERSON(5),
    /**
     * 文章被收藏了
     */
    ARTICLE_COLLECTION(6),
    ;
    private int value;

    private SysNoticeType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
    /**
     * Scans every constant in declaration order. A code with no match, such as 7, returns null, so
     * callers must check for it.
     */
    public static SysNoticeType getTypeByValue(int value){
        for(SysNoticeType type:SysNoticeType.values()){
            if(type.getValue()==value){
                return type;
            }
        }
        return null;
    }
}

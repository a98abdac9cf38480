/*
 * Plain holder for one user in a topic contribution ranking: a long account id, a nickname and an
 * avatar address.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 话题贡献排行里的一个用户
 */
public class TopicRankInfo {
    // 用户ID
    private long accountId;
    // 昵称
    private String name;
    // 头像地址
    private String url;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * url holds the avatar address.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

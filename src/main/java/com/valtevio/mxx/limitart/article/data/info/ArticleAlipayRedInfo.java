/*
 * Holds the single red-packet code string that comes back after an article is published.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 发布文章后得到的支付宝红包信息
 */
public class ArticleAlipayRedInfo {
    // 红包口令
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Plain holder for one short comment on an article: its id, the article id, the text, an emoji
 * code and a like count.
 */
package com.valtevio.mxx.limitart.article.data.info;

/**
 * 文章短评（表情）信息
 */
public class ArticleShortCommentInfo {
    // 短评ID
    private int shortCommentId;
    // 文章ID
    private int articleId;
    // 短评内容
    private String content;
    // 表情 1-5
    private int emoj;
    // 点赞数
    private int likeCount;

    public int getShortCommentId() {
        return shortCommentId;
    }

    public void setShortCommentId(int shortCommentId) {
        this.shortCommentId = shortCommentId;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The field comment gives 1 to 5 as the range, but setEmoj stores any int unchecked, so
     * callers must keep to that range themselves.
     */
    public int getEmoj() {
        return emoj;
    }

    public void setEmoj(int emoj) {
        this.emoj = emoj;
    }

    /**
     * Stored as given; nothing here links it to a like flag.
     */
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}

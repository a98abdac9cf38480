/*
 * In-memory cache of comments per article. A SparseArray keyed by article id holds a LinkedHashMap
 * from comment id to comment, so pages merged over several calls keep the order in which comments
 * were first added. getArticleComment hands back the stored map itself, and removeArticleComment
 * drops an article's whole entry.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 作品评论数据分页列表
 */
public class ArticleAllCommentListData extends CacheObj {
    /**
     * 缓存的articleID以及其对应的分页评论信息
     */
    private SparseArray<LinkedHashMap<Integer, ArticleCommentInfo>> articleCommentMap = new SparseArray<>();

    /**
     * 更新articleid对应的分页评论
     */
    public void updateArticleComment(int articleId, List<ArticleCommentInfo> list) {
        LinkedHashMap<Integer, ArticleCommentInfo> commentInfoLinkedHashMap = articleCommentMap.get(articleId);
        // The map is created even when list is null, so after any update call getArticleComment
        // returns an empty map rather than null.
        if (commentInfoLinkedHashMap == null) {
            commentInfoLinkedHashMap = new LinkedHashMap<>();
            articleCommentMap.put(articleId, commentInfoLinkedHashMap);
        }
        if (list != null) {
            for (ArticleCommentInfo data : list) {
                // Putting an existing comment id replaces its value but keeps its position:
                // loading comments 5,6 and then 6,7 gives the order 5,6,7, with 6 holding the
                // newer data.
                commentInfoLinkedHashMap.put(data.getCommentId(), data);
            }
        }
    }

    /**
     * 删除articleId对应的评论缓存
     */
    public void removeArticleComment(int articleId) {
        articleCommentMap.remove(articleId);
    }

    /**
     * 取得artilceid对应的评论缓存
     */
    public LinkedHashMap<Integer, ArticleCommentInfo> getArticleComment(int articleId) {
        // Returns the stored map by reference, or null if the article was never updated or has
        // been removed.
        return articleCommentMap.get(articleId);
    }

    @Override
    public void write(DataOutputStream buffer) throws Exception {

    }

    @Override
    public void read(DataInputStream buffer) throws Exception {

    }

    @Override
    public String getFilePath() {
        return null;
    }

}

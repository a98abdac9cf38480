/*
 * Cache of article info keyed by article id in a SparseArray. put takes the key from the info's
 * own getArticleId, so a second put for the same id replaces the first entry.
 */
package com.valtevio.mxx.limitart.article.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * 文章信息缓存
 */
public class ArticleListData extends CacheObj {
	/**
	 * 文章数据列表缓存
	 */
	private SparseArray<ArticleInfo> articleList = new SparseArray<ArticleInfo>();

	public ArticleInfo get(int articleId) {
		// Returns null when no article with this id is cached.
		return articleList.get(articleId);
	}

	public void put(ArticleInfo data) {
		if (data == null) {
			// A null article is ignored rather than stored or treated as a removal.
			return;
		}
		articleList.put(data.getArticleId(), data);
	}

	public void remove(int articleId) {
		articleList.remove(articleId);
	}

	public void clear() {
		articleList.clear();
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

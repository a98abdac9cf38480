/*
 * Supplies BaseActivity with the layout activity_article_selectimage and the ArticleSelectImageUI
 * manager class, and passes every activity result on to that manager.
 */
package com.valtevio.mxx.view.activity.article;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleSelectImageUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 发布第一步, 选图: pairs activity_article_selectimage with ArticleSelectImageUI.
 */
public class ArticleSelectImageActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_article_selectimage;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleSelectImageUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Super is called before the hand-off, and results are forwarded whatever their request or
		// result code, so any filtering on those codes happens in ArticleSelectImageUI.
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(ArticleSelectImageUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Short comment screen for articles: BaseActivity inflates activity_shot_comment and drives
 * ArticleShorCommentUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleShorCommentUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleShorCommentActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_shot_comment;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleShorCommentUI.class;
	}

}

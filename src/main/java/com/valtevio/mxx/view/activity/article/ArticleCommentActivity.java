/*
 * Binds the all-comments screen to the layout activity_comment_all and to the ArticleCommentUI
 * manager, and forwards each activity result to that manager.
 */
package com.valtevio.mxx.view.activity.article;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleCommentUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 全部评论: pairs activity_comment_all with ArticleCommentUI.
 */
public class ArticleCommentActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_comment_all;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleCommentUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The super call runs first, so the activity's own result handling completes before
		// ArticleCommentUI sees the same request code, result code and data.
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(ArticleCommentUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

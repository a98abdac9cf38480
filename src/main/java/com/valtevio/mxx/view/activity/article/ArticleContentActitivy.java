package com.valtevio.mxx.view.activity.article;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleContentUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 发布第三步, 文字与话题: pairs activity_article_content with ArticleContentUI.
 */
public class ArticleContentActitivy extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_article_content;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleContentUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(ArticleContentUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

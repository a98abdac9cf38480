package com.valtevio.mxx.view.activity.article;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleInfoUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 发布第二步, 图片打点: pairs actitivy_article_imageinfo with ArticleInfoUI.
 */
public class ArticleInfoActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.actitivy_article_imageinfo;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleInfoUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(ArticleInfoUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

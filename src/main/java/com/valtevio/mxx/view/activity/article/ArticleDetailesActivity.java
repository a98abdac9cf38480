package com.valtevio.mxx.view.activity.article;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleDetaileUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;

/**
 * 文章详情: pairs activity_article_details with ArticleDetaileUI, whose picture
 * pager needs the support FragmentManager.
 */
public class ArticleDetailesActivity extends BaseFragmentActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_article_details;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleDetaileUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(ArticleDetaileUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

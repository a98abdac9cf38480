/*
 * Article search screen: BaseActivity inflates search_tag_activity and drives ArticleSearchUI
 * through the screen's lifecycle callbacks here.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleSearchUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleSearchTotalActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.search_tag_activity;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleSearchUI.class;
	}

}

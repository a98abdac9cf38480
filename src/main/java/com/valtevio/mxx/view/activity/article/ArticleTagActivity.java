/*
 * Tag selection screen for articles: BaseActivity inflates activity_tag_select and drives
 * ArticleTagUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleTagUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleTagActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_tag_select;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleTagUI.class;
	}

}

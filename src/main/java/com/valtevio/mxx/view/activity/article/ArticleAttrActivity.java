/*
 * Attribute selection screen for articles: BaseActivity inflates activity_article_selectattr and
 * drives ArticleAttrUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleAttrUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleAttrActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_article_selectattr;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleAttrUI.class;
	}

}

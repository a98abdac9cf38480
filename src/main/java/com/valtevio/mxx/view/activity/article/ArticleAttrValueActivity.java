/*
 * Attribute value screen for articles: BaseActivity inflates activity_article_attrvalue and drives
 * ArticleAttrValueUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleAttrValueUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleAttrValueActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_article_attrvalue;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleAttrValueUI.class;
	}

}

/*
 * Article collection screen: BaseActivity inflates the listview_top_adapter layout and drives
 * ArticleCollectionUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticleCollectionUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticleCollectionActivitity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.listview_top_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticleCollectionUI.class;
	}

}

/*
 * Publish-type selection screen: BaseActivity inflates activity_public_selecttype and drives
 * ArticlePublicTypeUI through the screen's lifecycle callbacks.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticlePublicTypeUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticlePublicTypeActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_public_selecttype;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticlePublicTypeUI.class;
	}

}

/*
 * Article picture screen: BaseActivity inflates activity_pic_all and drives ArticlePicUI through
 * the screen's lifecycle callbacks here.
 */
package com.valtevio.mxx.view.activity.article;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.ArticlePicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class ArticlePicActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_pic_all;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ArticlePicUI.class;
	}

}

/*
 * Activity that pairs the activity_article_attrvalue layout with SearchTopicUI; it holds no state
 * and overrides nothing else.
 */
package com.valtevio.mxx.view.activity.topic;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.SearchTopicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class SearchTopicActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_article_attrvalue;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return SearchTopicUI.class;
	}
}

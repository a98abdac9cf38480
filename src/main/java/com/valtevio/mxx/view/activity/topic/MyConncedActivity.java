/*
 * Activity that pairs the listview_top_adapter layout with MyConncedUI from the article package;
 * both overrides return constants.
 */
package com.valtevio.mxx.view.activity.topic;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.MyConncedUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class MyConncedActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.listview_top_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return MyConncedUI.class;
	}

}

/*
 * Activity that pairs the activity_recommed layout with RecommedTopicUI from the login package;
 * RecommedUserActivity uses the same layout with a different manager class.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.login.ui.RecommedTopicUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class RecommedTopicActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_recommed;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return RecommedTopicUI.class;
	}
}

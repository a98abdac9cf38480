/*
 * Activity that uses the same activity_recommed layout as RecommedTopicActivity but pairs it with
 * RecommedUserUI, so only the manager class tells the two screens apart.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.login.ui.RecommedUserUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class RecommedUserActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_recommed;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return RecommedUserUI.class;
	}
}

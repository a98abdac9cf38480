/*
 * Activity that pairs the activity_body_result layout with BodyResultUI; both overrides return
 * constants, so this class holds no behaviour that varies.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.BodyResultUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class BodyResultActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_body_result;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return BodyResultUI.class;
	}
}

/*
 * Activity that pairs the activity_wh layout with WhUI from the user package; both overrides
 * return constants and the class keeps no state.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.WhUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 体重身高档案
 * 
 */
public class WhActitivy extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_wh;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return WhUI.class;
	}
}

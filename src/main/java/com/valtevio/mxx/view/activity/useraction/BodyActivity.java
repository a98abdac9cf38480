/*
 * Pairs the activity_body layout with BodyUI from the user package; BodyResultActivity pairs
 * activity_body_result with BodyResultUI in the same way.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.BodyUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 健康档案输入界面
 * 
 */
public class BodyActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_body;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return BodyUI.class;
	}
}

/*
 * Welcome screen: BaseActivity inflates R.layout.welcome and drives WelcomeUI, returned here,
 * through the screen's lifecycle.
 */
package com.valtevio.mxx.view.activity;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.welcome.WelcomeUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class WelcomeActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.welcome;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return WelcomeUI.class;
	}

}

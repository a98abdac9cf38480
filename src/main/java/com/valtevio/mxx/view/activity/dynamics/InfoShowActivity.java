/*
 * Pairs the textview_top_adapter layout resource with the InfoShowUI manager class; both overrides
 * return constants, so nothing here varies at runtime.
 */
package com.valtevio.mxx.view.activity.dynamics;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.sysnotice.ui.InfoShowUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 
 * 通知中心详细页
 * 
 */
public class InfoShowActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.textview_top_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return InfoShowUI.class;
	}
}

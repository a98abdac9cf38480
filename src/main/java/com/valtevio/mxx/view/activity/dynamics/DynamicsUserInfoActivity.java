/*
 * Activity that pairs the scrollview_adapter layout with DynamicsUserInfoUI, a manager class
 * imported from the sysnotice package rather than the dynamics one.
 */
package com.valtevio.mxx.view.activity.dynamics;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.sysnotice.ui.DynamicsUserInfoUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class DynamicsUserInfoActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.scrollview_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return DynamicsUserInfoUI.class;
	}

}

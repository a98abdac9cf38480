/*
 * Activity that pairs the activity_advise layout with AdviseUI from the user package; both
 * overrides return constants and the class keeps no state.
 */
package com.valtevio.mxx.view.activity.useraction;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.AdviseUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class AdviseActivity extends BaseActivity {
	@Override
	public int getContentView() {
		return R.layout.activity_advise;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return AdviseUI.class;
	}

}

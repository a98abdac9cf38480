package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.SismilarUserUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 我的相似用户
 * 
 */
public class SismilarUserActivity extends BaseActivity {

	/**
	 * Uses the same listview_top_adapter layout as other list screens; SismilarUserUI supplies
	 * what differs.
	 */
	@Override
	public int getContentView() {
		return R.layout.listview_top_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return SismilarUserUI.class;
	}

}

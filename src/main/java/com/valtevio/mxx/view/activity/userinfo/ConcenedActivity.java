/*
 * Declares a BaseActivity screen: getContentView supplies the listview_top_adapter layout and
 * getUIManager names ConcenedUI as the UI manager class paired with it.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.ConcenedUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 我的关注
 * 
 */
public class ConcenedActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.listview_top_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return ConcenedUI.class;
	}

}

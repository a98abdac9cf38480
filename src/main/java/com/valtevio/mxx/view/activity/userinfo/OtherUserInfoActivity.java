/*
 * Declares a BaseActivity screen for another user's information: getContentView supplies the
 * old_listview_adapter layout and getUIManager names OtherUserInfoUI as its UI manager class.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.OtherUserInfoUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 查看他人的信息Activity
 * 
 */
public class OtherUserInfoActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.old_listview_adapter;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return OtherUserInfoUI.class;
	}
}

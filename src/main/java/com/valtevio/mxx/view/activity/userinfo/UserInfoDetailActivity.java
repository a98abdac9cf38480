/*
 * Declares a BaseActivity screen that uses the activity_usercentre_info layout, with
 * UserInfoDetailUI as its UI manager class, and forwards activity results to that manager.
 */
package com.valtevio.mxx.view.activity.userinfo;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.ui.UserInfoDetailUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 用户中心-个人资料详情
 * 
 */
public class UserInfoDetailActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_usercentre_info;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return UserInfoDetailUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The manager instance is looked up from MNGS by class, so results of activities launched
		// from this screen reach the onActivityResult of UserInfoDetailUI.
		MNGS.UIMng(UserInfoDetailUI.class).onActivityResult(requestCode,
				resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}

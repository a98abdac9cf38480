/*
 * Declares a BaseActivity screen that uses the activity_system layout, with SystemUI as its UI
 * manager class, and passes runtime permission results on to VersionDownToast.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.user.ui.SystemUI;
import com.valtevio.mxx.limitart.version.ui.VersionDownToast;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 用户中心-通知与提醒
 * 
 */
public class SystemActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_system;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return SystemUI.class;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Runs after the base handling and gives VersionDownToast this activity, the request code
		// and the grant results, so every permission answer this screen receives reaches it.
		VersionDownToast.onPermissionResult(this, requestCode, grantResults);
	}

}

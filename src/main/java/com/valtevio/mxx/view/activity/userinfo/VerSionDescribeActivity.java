/*
 * Declares a BaseActivity screen for the version upgrade description, using the
 * version_updatedescribe layout with VerSionDescribeUI as its UI manager class.
 */
package com.valtevio.mxx.view.activity.userinfo;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.version.ui.VerSionDescribeUI;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 版本升级描述Activity
 * 
 */
public class VerSionDescribeActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.version_updatedescribe;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return VerSionDescribeUI.class;
	}

}

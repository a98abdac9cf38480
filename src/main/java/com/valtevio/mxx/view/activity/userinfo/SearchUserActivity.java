/*
 * Declares a BaseFragmentActivity screen that uses the activity_search layout, with SearchUI as
 * its UI manager class.
 */
package com.valtevio.mxx.view.activity.userinfo;

import android.os.Bundle;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.search.ui.SearchUI;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;

/**
 * 用户中心-搜索
 * 
 */
public class SearchUserActivity extends BaseFragmentActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_search;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return SearchUI.class;
	}

	/**
	 * The empty body never calls super, so the framework's default saving of view and fragment
	 * state is skipped and nothing is written to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}

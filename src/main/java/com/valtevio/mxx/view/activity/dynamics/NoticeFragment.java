/*
 * Fragment that pairs the listview_adapter layout, also used by DynamicsFargment, with
 * NoticeFragmentUI, and like it returns false from isload.
 */
package com.valtevio.mxx.view.activity.dynamics;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.sysnotice.ui.NoticeFragmentUI;
import com.valtevio.mxx.view.activity.define.BaseFragment;

public class NoticeFragment extends BaseFragment {
	@Override
	public int getContentView() {
		return R.layout.listview_adapter;
	}

	@Override
	public boolean isload() {
		return false;
	}

	/**
	 * This manager class is the only value that differs from DynamicsFargment.
	 */
	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return NoticeFragmentUI.class;
	}

}

/*
 * Fragment that pairs the listview_adapter layout with the DynamicsFragmentUI manager class;
 * neither method reads any state, so every instance returns the same values.
 */
package com.valtevio.mxx.view.activity.dynamics;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.dynamics.ui.DynamicsFragmentUI;
import com.valtevio.mxx.view.activity.define.BaseFragment;

/**
 * 动态 fargment
 * 
 */
public class DynamicsFargment extends BaseFragment {
	@Override
	public int getContentView() {
		return R.layout.listview_adapter;
	}

	/**
	 * Returns a constant false; NoticeFragment returns the same value.
	 */
	@Override
	public boolean isload() {
		return false;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return DynamicsFragmentUI.class;
	}

}

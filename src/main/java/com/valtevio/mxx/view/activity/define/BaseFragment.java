/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the layout, gives the UI manager the
 * hosting activity and this fragment, binds it and initialises it. The manager is shown, and the
 * analytics page started, only while the fragment is both resumed and user-visible, whichever of
 * onResume or setUserVisibleHint completes that pair. BaseFragmentActivity.onSelectChanged calls
 * onSelected and onHide on tab switches; onSelected calls reqNoticeMe only when isload is true.
 * onDestroy tears the manager down with no ownership check.
 */
package com.valtevio.mxx.view.activity.define;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

	
	@Override
	public void onResume() {
		super.onResume();
		boolean isVisible = getUserVisibleHint();
		if (isVisible) {
			BaseUIManager uiManager =MNGS.UIMng(getUIManager()) ;
			uiManager.onShow();
			MobclickAgent.onPageStart(this.getClass().getSimpleName());
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can change before the fragment is resumed; that case is left for onResume to
		// handle.
		if (isVisibleToUser && isResumed()) {
			BaseUIManager uiManager =MNGS.UIMng(getUIManager()) ;
			uiManager.onShow();
			MobclickAgent.onPageStart(this.getClass().getSimpleName());
		} else if (!isVisibleToUser && isResumed()) {
			MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getContentView(), container, false);
		BaseUIManager uiManager =MNGS.UIMng(getUIManager()) ;
		// Assumes the inflater's context is the Activity itself. A wrapped context would fail this
		// cast.
		uiManager.setActivity((Activity) view.getContext());
		uiManager.setFragment(this);
		ButterKnife.bind(uiManager, view);
		BaseDataManager.reqIgnoreMe(getUIManager());
		uiManager.init();
		return view;
	}

	@Override
	public void onDestroy() {
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		BaseDataManager.reqIgnoreMe(getUIManager());
		uiManager.deInit0();
		super.onDestroy();
	}

	public abstract int getContentView();

	public abstract boolean isload();
	
	public void onSelected(){
		if (isload()) {
			BaseDataManager.reqNoticeMe(getUIManager());
		}
	}
	
	public void onHide(){
		BaseUIManager uiManager =MNGS.UIMng(getUIManager()) ;
		uiManager.onHide();
	}

	public abstract Class<? extends BaseUIManager> getUIManager();
}

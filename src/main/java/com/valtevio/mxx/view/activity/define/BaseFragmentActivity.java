/*
 * Base for fragment-hosting screens. It mirrors BaseActivity's create and destroy handling, and
 * also hands this activity to OverException in onCreate. onResume shows the manager but does not
 * call reqNoticeMe or record a page, and there is no onStop hook to hide it. Tab switches reach
 * the fragments through onSelectChanged, using the list in FragmentManagers. The back key is first
 * offered to SystemUtil in onKeyDown; if SystemUtil declines, it goes through the framework to
 * onBackPressed, where the UI manager may consume it.
 */
package com.valtevio.mxx.view.activity.define;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.OverException;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public abstract class BaseFragmentActivity extends FragmentActivity {
	
	public static String KEY = "sourceactivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentView());
		BaseUIManager uiManager = MNGS.UIMng(getUIManager());
		uiManager.setActivity(this);
		ButterKnife.bind(uiManager, this);
		BaseDataManager.reqIgnoreMe(getUIManager());
		uiManager.init();
		OverException.getInstance().init(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		uiManager.onShow();
	}

	public void onSelectChanged(int oldindex, int index) {
		ArrayList<BaseFragment> list = FragmentManagers.getInstance().getList();
		// Only upper bounds are checked. With 3 fragments, indexes 2 and 0 pass and index 3 is
		// skipped. The new fragment is selected before the old one is hidden, so an equal pair
		// selects and then hides the same fragment.
		if (!list.isEmpty() && index <= list.size() - 1 && oldindex <= list.size() - 1) {
			BaseFragment fragment = list.get(index);
			fragment.onSelected();
			BaseFragment baseFragment = list.get(oldindex);
			baseFragment.onHide();
		}
	}

	@Override
	public void onBackPressed() {
		// When onBack reports the press as handled, back handling stops here.
		if (MNGS.UIMng(getUIManager()).onBack()) {
			return;
		}
		ToastUtil.cancelToast();
		if (!SystemUtil.onBackTopActivity(this)) {
			super.onBackPressed();
		} 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			ToastUtil.cancelToast();
			if (SystemUtil.onBackTopActivity(this)) {
				return true;
			}
		}
		// Passes the back key to the platform's default handling, which calls onBackPressed when
		// the key is released.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		// A newer screen of the same kind that replaced this one owns the manager and its watches.
		if (uiManager.getActivity() == this) {
			BaseDataManager.reqIgnoreMe(getUIManager());
			uiManager.deInit0();
		}
		super.onDestroy();
	}
	
	@Override
	public void startActivity(Intent intent) {
		intent.putExtra(KEY, this.getClass());
		super.startActivity(intent);
	}
	
	public Class<? extends BaseActivity> getSourceActivity(){
		Object object = getIntent().getExtras().get(KEY);
		return (Class<? extends BaseActivity>) object;
	}

	public abstract int getContentView();

	public abstract Class<? extends BaseUIManager> getUIManager();
}

/*
 * Base for plain screens: a subclass names a layout and a UI manager class, and each lifecycle
 * callback looks the manager up through MNGS by that class. onCreate binds and initialises it,
 * onResume shows it and calls reqNoticeMe, onStop hides it, and onDestroy tears it down only while
 * this instance is still its activity. Each screen also reports page start and end to analytics,
 * and stamps its own class into every intent it starts.
 */
package com.valtevio.mxx.view.activity.define;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity{

	public static String KEY = "sourceactivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentView());
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		uiManager.setActivity(this);
		// ButterKnife binds against the content view, so this must follow setContentView and
		// setActivity.
		ButterKnife.bind(uiManager, this);
		BaseDataManager.reqIgnoreMe(getUIManager());
		uiManager.init();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		uiManager.onShow();
		BaseDataManager.reqNoticeMe(getUIManager());
	}
	
	@Override
	protected void onStop() {
		BaseUIManager uiManager = MNGS.UIMng(getUIManager()) ;
		uiManager.onHide();
		super.onStop();
	}
	
	@Override
	public void onBackPressed() {
		// If the manager returns true it has taken the press. Otherwise the toast is cancelled,
		// and SystemUtil.onBackTopActivity gets a chance to handle it before the default finish
		// runs.
		boolean back = MNGS.UIMng(getUIManager()).onBack();
		if (!back) {
			ToastUtil.cancelToast();
			if (SystemUtil.onBackTopActivity(this)) {
				return;
			} else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handleBack = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The back key is routed straight to onBackPressed and reported as consumed. Other
			// keys return false without reaching super.
			onBackPressed();
			handleBack = true;
			break;
		default:
			break;
		}
		return handleBack;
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
		// Every launch from a screen of this kind carries the caller's class under KEY, which the
		// started screen reads back through getSourceActivity.
		intent.putExtra(KEY, this.getClass());
		super.startActivity(intent);
	}
	
	public Class<? extends BaseActivity> getSourceActivity(){
		// Needs an intent with extras. A screen launched without any, such as from outside the
		// app, would throw here.
		Object object = getIntent().getExtras().get(KEY);
		return (Class<? extends BaseActivity>) object;
	}
	
	public abstract int getContentView();

	public abstract Class<? extends BaseUIManager> getUIManager();
}

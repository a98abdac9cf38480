package com.valtevio.mxx.view;

import android.app.Application;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.view.util.SystemUtil;

/**
 * The app's Application: keeps the instance for code without a Context at hand and starts
 * AppClient (config, message pools, managers, startup events).
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Push services may run in a process of their own; the client starts only in the main one
		// (an unknown process name counts as the main one).
		String processName = SystemUtil.getCurProcessName(this);
		if (processName == null || getApplicationInfo().packageName.equals(processName)) {
			AppClient.getInstance().init(this);
		}
	}
}

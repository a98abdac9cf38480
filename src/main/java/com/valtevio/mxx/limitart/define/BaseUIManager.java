/*
 * Base for UI managers tied to an Activity and optionally a Fragment. A static map groups
 * activities by name so groupFinish can finish a whole group at once; deInit0 removes this
 * manager's activity from every group before the subclass's deInit runs. beWatched registers
 * callbacks with a data manager, using this manager's concrete class as the key.
 */
package com.valtevio.mxx.limitart.define;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.valtevio.mxx.limitart.util.LogUtil;

import java.util.HashSet;
import java.util.Iterator;

public abstract class BaseUIManager {
	private static String TAG = LogUtil.TAG(BaseUIManager.class);
	private static ArrayMap<String, HashSet<Activity>> map = new ArrayMap<>();// 活动组
	private Activity activity;
	private Fragment fragment;

	public abstract void init();

	/**
	 * 将当前Activity加入指定的活动组
	 *
	 */
	protected void group(String group) {
		if (!map.containsKey(group)) {
			map.put(group, new HashSet<Activity>());
		}
		HashSet<Activity> hashSet = map.get(group);
		// Adds the current activity, so setActivity must run first; the set ignores repeat
		// additions.
		hashSet.add(getActivity());
	}

	protected void beWatched(Class<? extends BaseDataManager> dm, Class<? extends CacheObj> cls, IWatchCallback callBack) {
		BaseDataManager dataManager = MNGS.dataMng(dm);
		dataManager.watch(this.getClass(), cls, callBack);
	}

	public static void groupFinish(String group) {
		HashSet<Activity> hashSet = map.get(group);
		if (hashSet != null) {
			for (Activity ac : hashSet) {
				// Activities already finishing are skipped; the group is then removed, so a second
				// call finds nothing.
				if (!ac.isFinishing()) {
					ac.finish();
					Log.i(TAG, "销毁GroupActivity:" + ac.getClass().getSimpleName());
				}
			}
			map.remove(group);
		}
	}

	private void clearGroupAboutMe() {
		Iterator<HashSet<Activity>> iterator = map.values().iterator();
		while (iterator.hasNext()) {
			HashSet<Activity> hashSet = iterator.next();
			hashSet.remove(getActivity());
		}
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public Resources getResources() {
		// Throws NullPointerException if no activity has been set.
		return activity.getResources();
	}

	public void onShow() {

	}

	public void onHide() {

	}

	public boolean onBack() {
		return false;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public void deInit0() {
		clearGroupAboutMe();
		deInit();
	}

	protected abstract void deInit();
}

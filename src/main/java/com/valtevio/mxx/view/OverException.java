package com.valtevio.mxx.view;

import android.app.Activity;
import android.util.Log;

import com.valtevio.mxx.limitart.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * Global handler of uncaught exceptions: logs the crash with the screen that was last set up,
 * then hands it on to the handler that was in place before (which ends the process).
 */
public class OverException implements Thread.UncaughtExceptionHandler {

	private static String TAG = LogUtil.TAG(OverException.class);

	private static final OverException instance = new OverException();

	private Thread.UncaughtExceptionHandler defaultHandler;

	private WeakReference<Activity> activity = new WeakReference<Activity>(null);

	private OverException() {
	}

	public static OverException getInstance() {
		return instance;
	}

	/**
	 * Called by each screen as it is created; the handler is installed once.
	 */
	public void init(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Activity act = activity.get();
		Log.e(TAG, "uncaught in thread " + thread.getName() + " on "
				+ (act == null ? "no screen" : act.getClass().getSimpleName()), ex);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}

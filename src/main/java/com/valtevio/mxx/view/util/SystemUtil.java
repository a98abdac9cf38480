package com.valtevio.mxx.view.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.valtevio.mxx.view.BaseApplication;

import java.util.List;
import java.util.UUID;

/**
 * Static helpers: unit conversion, screen size, device and version info, network state and the
 * "press back again to exit" rule of the root screen.
 */
public class SystemUtil {

    /** Two back presses on the root screen within this many ms leave the app. */
    private static final long EXIT_INTERVAL = 2000;
    private static long lastBackTime;

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A null context (messages sent without an activity) falls back to the application.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * On the root screen the first back press only shows a hint and is consumed (true); a second
     * press within EXIT_INTERVAL is left to the default handling (false). Other screens: false.
     */
    public static boolean onBackTopActivity(Activity activity) {
        if (!activity.isTaskRoot()) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastUtil.toastInfo(activity, "再按一次退出程序");
            return true;
        }
        return false;
    }

    public static String getSysytemVersion(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviveName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * ANDROID_ID, or else an id made once and kept in the preferences.
     */
    public static String getDeviceUniqueID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uniqueId", id).apply();
        }
        return id;
    }

    /** The app's versionCode, 0 if it can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getApplicationInfo().processName;
    }
}

/*
 * Keeps two static registries, one for data managers and one for UI managers, each mapping a
 * manager class to one instance of it. Registering creates the instance by reflection and lookup
 * returns it by class, so a manager must be registered before it is looked up.
 */
package com.valtevio.mxx.limitart.define;

import android.util.Log;

import com.valtevio.mxx.limitart.util.LogUtil;

import java.util.HashMap;

/**
 * 管理类,统筹管理
 */
public class MNGS {
    private static String TAG = LogUtil.TAG(MNGS.class);
    //数据管理
    private static HashMap<Class<? extends BaseDataManager>, BaseDataManager> dataMngs = new HashMap<Class<? extends BaseDataManager>, BaseDataManager>();
    //UI管理
    private static HashMap<Class<? extends BaseUIManager>, BaseUIManager> uiMngs = new HashMap<Class<? extends BaseUIManager>, BaseUIManager>();

    /**
     * 注册UI管理器
     *
     * @param t 管理类
     */
    public static void regUIMng(Class<? extends BaseUIManager> t) {
        try {
            Log.i(TAG, "开始注册：" + t.getName());
            // newInstance needs an accessible no-argument constructor; registering the same class
            // again replaces the earlier instance.
            uiMngs.put(t, t.newInstance());

            Log.i(TAG, "注册：" + t.getName() + "成功");
        } catch (Exception e) {
            // Failures are only logged and not rethrown, so the class stays unregistered.
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 注册数据管理器
     *
     * @param t 管理类
     */
    public static void regDataMng(Class<? extends BaseDataManager> t) {
        try {
            Log.i(TAG, "开始注册：" + t.getName());
            dataMngs.put(t, t.newInstance());

            Log.i(TAG, "注册：" + t.getName() + "成功");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * 返回数据管理器
     *
     * @param classss 数据管理器类型
     * @param <T>     数据管理器类
     * @return 数据管理器
     */
    public static <T extends BaseDataManager> T dataMng(Class<T> classss) {
        BaseDataManager t = dataMngs.get(classss);
        // An unregistered class is logged with a stack trace but not thrown, and the method then
        // returns null, so callers must handle a null result.
        if (t == null) {
            Exception ex = new Exception("请注册DataManager:" + classss.getSimpleName());
            Log.e(TAG, ex.getMessage(), ex);
        }
        return (T) t;
    }

    /**
     * 返回UI管理器
     *
     * @param classss UI管理器类型
     * @param <T>     UI管理器类
     * @return UI管理器
     */
    public static <T extends BaseUIManager> T UIMng(Class<T> classss) {
        BaseUIManager t = uiMngs.get(classss);
        // Same as dataMng: an unregistered class logs an error and returns null.
        if (t == null) {
            Exception ex = new Exception("请注册UIManager:" + classss.getSimpleName());
            Log.e(TAG, ex.getMessage(), ex);
        }
        return (T) t;
    }
}

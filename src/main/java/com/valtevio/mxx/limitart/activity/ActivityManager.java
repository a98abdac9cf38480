/*
 * Extends BaseDataManager with one request method, reqActivityList, whose body is empty, so
 * calling it does nothing and never invokes msgResult.
 */
package com.valtevio.mxx.limitart.activity;

import android.app.Activity;

import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.define.BaseDataManager;

public class ActivityManager extends BaseDataManager {

    public void reqActivityList(Activity uI, IMsgResult msgResult) {

    }

}

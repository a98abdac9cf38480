/*
 * Shows short toasts through one static Toast, and cancels the previous toast before showing each
 * new one.
 */
package com.valtevio.mxx.view.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows one short toast at a time; a new one replaces the one on screen.
 */
public class ToastUtil {

    private static Toast toast;

    public static void toastInfo(final Context context, final String info) {
        // Off the main thread, the call posts itself to the main looper, so the shared field is
        // only touched on that thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    toastInfo(context, info);
                }
            });
            return;
        }
        cancelToast();
        // The application context keeps the static field from holding an activity.
        toast = Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}

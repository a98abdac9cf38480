/*
 * Builds a loading dialog from the dialog_load layout in the load_dialog style, and can optionally
 * let the back key close both the dialog and the activity that showed it.
 */
package com.valtevio.mxx.limitart.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.valtevio.mxx.R;

public class MyLoadDialog {

    public AlertDialog createDialog(final Activity activity, boolean isEsc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.load_dialog);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_load, null);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        // 是否用户可关闭
        if (isEsc) {
            // Only with isEsc does back dismiss the dialog and finish the activity passed in;
            // without it, no key listener is set.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dialog.dismiss();
                            activity.finish();
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves every key event unconsumed, so the dialog's own key
                    // handling still runs after this listener.
                    return false;
                }
            });
        }

        return dialog;
    }


}

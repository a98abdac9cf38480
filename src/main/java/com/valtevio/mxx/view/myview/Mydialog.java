/*
 * An AlertDialog base that takes its content from a layout id given at construction. On creation
 * it clears the flag that stops the soft keyboard from showing for its inputs, sets pan mode so
 * the keyboard shifts the window instead of resizing it, and then sets the layout.
 */
package com.valtevio.mxx.view.myview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class Mydialog extends AlertDialog implements DialogInterface.OnShowListener{
    private int layoutid;

    public Mydialog(Context context, int layoutid) {
        super(context);
        this.layoutid = layoutid;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(layoutid);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // dismiss runs after the default back handling has finished.
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }
}

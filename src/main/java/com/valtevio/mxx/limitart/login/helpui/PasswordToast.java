/*
 * Dialog that asks an existing user for a password and submits a login with it. A click on the
 * login button trims the input and rejects an empty result with a toast. Otherwise it calls
 * LoginManager.login with the stored username, the password and three device values from
 * SystemUtil, and the dialog closes itself only in the success callback. Showing the dialog
 * triggers onShow, which opens the soft keyboard on the password field.
 */
package com.valtevio.mxx.limitart.login.helpui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

/**
 * 登陆dialog
 *
 */
public class PasswordToast extends Mydialog implements DialogInterface.OnShowListener {

    /**
     * Used for toasts and cast to Activity for the login call, so the dialog must be built with an
     * Activity context or the cast throws.
     */
    private Context context;

    public PasswordToast(Context context, int layoutid) {
        super(context, layoutid);
        this.context = context;
    }

    /**
     * Set in onCreate and read in onShow, which works because a Dialog runs onCreate before it is
     * first shown.
     */
    private MyEditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onShow open the keyboard once the window is visible.
        setOnShowListener(this);
        editText = findViewById(R.id.password);
        IntervalButton loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty.
                String passwrod = editText.getText().toString().trim();
                if (StringUtil.isEmptyOrNull(passwrod)) {
                    ToastUtil.toastInfo(context, "密码不能为空！");
                } else {
                    MNGS.dataMng(LoginManager.class).login((Activity) context, MNGS.dataMng(LoginManager.class).getUserName(),
                            passwrod, SystemUtil.getDeviceUniqueID(context), SystemUtil.getSysytemVersion(context), SystemUtil.getDeviveName(context), new MsgResultAdapter() {

                                @Override
                                public void onSuccess(final byte[] value, UrlMessage<Integer> msg) {
                                    // This is the only place the dialog dismisses itself; other
                                    // outcomes of the request leave it open for another try.
                                    dismiss();
                                }
                            });
                    // The keyboard is hidden right after the request is sent, without waiting for
                    // the reply.
                    KeyBoardUtil.HideKeyboard(editText);
                }
            }
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        KeyBoardUtil.openKeybord(editText, getContext());
    }

}

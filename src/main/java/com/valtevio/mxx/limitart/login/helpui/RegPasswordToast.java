/*
 * Dialog that collects a password twice and hands it to LoginManager once both entries match. The
 * model value chosen at construction picks the path. With 0 it binds a phone number through
 * regBindTelphone and passes this dialog along. Any other value registers the stored username with
 * the password and device details. An empty first entry or a mismatch only shows a toast and
 * leaves the dialog open.
 */
package com.valtevio.mxx.limitart.login.helpui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevio.mxx.R;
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
 * 注册后填写密码dialog
 *
 */
public class RegPasswordToast extends Mydialog {

    private Context context;
    /**
     * Chooses the submit path: 0 means phone binding, anything else means registration.
     */
    private int model;

    public RegPasswordToast(Context context, int layoutid, int model) {
        super(context, layoutid);
        this.context = context;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyEditText password = findViewById(R.id.password);
        KeyBoardUtil.openKeybord(password, context);
        final MyEditText surepassword = findViewById(R.id.surepassword);
        IntervalButton button = findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the login dialog, neither entry is trimmed, so spaces count and must
                // match exactly.
                String passwordvalue = password.getText().toString();
                String surepasswordvalue = surepassword.getText().toString();
                // Only the first entry is checked for emptiness; an empty confirmation simply
                // fails the equality test below.
                if (StringUtil.isEmptyOrNull(passwordvalue)) {
                    ToastUtil.toastInfo(context, "密码不能为空");
                } else {
                    if (passwordvalue.equals(surepasswordvalue)) {
                        if (model == 0) {
                            // Only this branch hands the dialog to LoginManager; the register
                            // branch passes none.
                            MNGS.dataMng(LoginManager.class).regBindTelphone((Activity) context,
                                    surepasswordvalue,RegPasswordToast.this);
                        } else {
                            MNGS.dataMng(LoginManager.class).register((Activity) context,
                                    MNGS.dataMng(LoginManager.class).getUserName(), surepasswordvalue,
                                    SystemUtil.getDeviceUniqueID(context), SystemUtil.getSysytemVersion(context), SystemUtil.getDeviveName(context));
                        }
                    } else {
                        ToastUtil.toastInfo(context, "2次密码输入不一致");
                    }
                    // Runs after both a mismatch and a submit, but not when the first entry is
                    // empty.
                    KeyBoardUtil.HideKeyboard(surepassword);
                }
            }
        });
    }
}

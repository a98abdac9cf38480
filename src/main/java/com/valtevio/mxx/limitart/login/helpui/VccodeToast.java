/*
 * Dialog for entering an SMS verification code. The send button starts a ButtonReg countdown on
 * itself and asks LoginManager to send the registration SMS. The confirm button passes a non-empty
 * code to LoginManager.ReqValidate along with this dialog and the value 1. An empty code only
 * produces a toast.
 */
package com.valtevio.mxx.limitart.login.helpui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.ButtonReg;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.ToastUtil;

public class VccodeToast extends Mydialog {

    /**
     * Cast to Activity for both requests, so it must hold an Activity.
     */
    private Context context;

    public VccodeToast(Context context, int layoutid) {
        super(context, layoutid);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyEditText editText = findViewById(R.id.vccode);
        KeyBoardUtil.openKeybord(editText, context);
        IntervalButton loginButton = findViewById(R.id.button);
        final Button sendcode = findViewById(R.id.sendcode);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = editText.getText().toString();
                if (StringUtil.isEmptyOrNull(value)) {
                    ToastUtil.toastInfo(context, "验证码不能为空");
                } else {
                    // The keyboard is not hidden and the dialog stays open here; what follows is
                    // left to ReqValidate, which receives the dialog.
                    MNGS.dataMng(LoginManager.class).ReqValidate((Activity) context, value,
                            VccodeToast.this, 1);
                }
            }
        });
        sendcode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The countdown runs 120000 ms with a 1000 ms tick, which is 120 ticks. It starts
                // before the request is sent, whatever the request's outcome.
                new ButtonReg(120000, 1000, sendcode).start();
                LoginManager dataMng = MNGS.dataMng(LoginManager.class);
                dataMng.ReqsendRegPhone((Activity) context);
                // The keyboard is reopened so the user can type the code as soon as it arrives.
                KeyBoardUtil.openKeybord(editText, context);
            }
        });
    }

}

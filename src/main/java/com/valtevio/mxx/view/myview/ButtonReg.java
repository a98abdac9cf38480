/*
 * Countdown for a resend button. Each tick disables the button and shows the whole seconds left,
 * e.g. 59999 ms shows "59秒后重试". When the countdown ends, the button is enabled again and shows
 * "重新发送".
 */
package com.valtevio.mxx.view.myview;

import android.os.CountDownTimer;
import android.widget.Button;

public class ButtonReg extends CountDownTimer {

    private Button button;

    public ButtonReg(long millisInFuture, long countDownInterval, Button btu_sendvalidate) {
        super(millisInFuture, countDownInterval);
        this.button = btu_sendvalidate;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText((millisUntilFinished / 1000) + "秒后重试");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("重新发送");

    }

}

/*
 * Runs the welcome screen. init starts a one-second timer that counts time down and, on its fourth
 * run, opens the next screen. A click on the image opens it at once. The timer thread cannot touch
 * views, so it posts an empty message to handler, which writes the remaining seconds into
 * countDown. gotoMainActivity opens MainActivity when LoginManager reports a login and LogActivity
 * otherwise, then finishes the current activity.
 */
package com.valtevio.mxx.limitart.welcome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeUI extends BaseUIManager {

    @Bind(R.id.welcomeImage)
    ImageView welcomeImage;
    @Bind(R.id.countDown)
    MyTextView countDown;

    /**
     * Seconds left to show. The timer thread writes it and handler reads it.
     */
    private int time;

    /**
     * A Handler built with no Looper is tied to the thread that creates this object, so
     * handleMessage updates the view there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            countDown.setText(time + "s");
        }
    };

    @Override
    public void deInit() {

    }


    /**
     * Both the timer thread and the click can call this. synchronized keeps the calls from
     * overlapping, and once finish() has run, isFinishing makes any later call do nothing.
     */
    private synchronized void gotoMainActivity() {
        Activity ac = getActivity();
        if (!ac.isFinishing()) {
            boolean login = MNGS.dataMng(LoginManager.class).isLogin();
            if (login) {
                Intent intent = new Intent(ac, MainActivity.class);
                ac.startActivity(intent);
            } else {
                Intent intent = new Intent(ac, LogActivity.class);
                ac.startActivity(intent);
            }
            ac.finish();
        }
    }

    @Override
    public void init() {
        time = 4;
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Starting from 4, runs at 0, 1 and 2 s post a message and lower time to 3, 2 and
                // 1. The run at 3 s sees 1, stops the timer and leaves the screen.
                if ((time) == 1) {
                    timer.cancel();
                    gotoMainActivity();
                } else {
                    // The message is sent before the decrement, so the text shows whatever value
                    // time has when handler runs.
                    handler.sendEmptyMessage(1);
                    time--;
                }
            }
        };
        // A delay of 0 makes the first run immediate, then one run every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    public void setImage(Bitmap bitmap) {
        welcomeImage.setImageBitmap(bitmap);
    }

    @OnClick(R.id.welcomeImage)
    public void viewClick(View view) {
        gotoMainActivity();
    }
}

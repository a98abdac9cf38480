/*
 * Shows a message dialog from the layout id given to Mydialog, with its title and description
 * taken from the DialogType's two-string array. onCreate uses result[0] as the title and result[1]
 * as the description. For MYNOBODY it also shows a clickable body line that opens WhActitivy and
 * closes the dialog. When isTimerClose is true, a Timer closes the dialog about one second after
 * it is created.
 */
package com.valtevio.mxx.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.Timer;
import java.util.TimerTask;

public class AllDialogStyle extends Mydialog {

    private Context context;
    private boolean isTimerClose;
    private DialogType dialogType;

    /**
     * @param context
     * @param isTimerClose 定时关闭
     */
    public AllDialogStyle(Context context, int layoutid, boolean isTimerClose, DialogType dialogType) {
        super(context, layoutid);
        this.context = context;
        this.isTimerClose = isTimerClose;
        this.dialogType = dialogType;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTextView title = (MyTextView) this.findViewById(R.id.title);
        MyTextView describe = (MyTextView) this.findViewById(R.id.describe);
        String[] result = dialogType.getResult();
        // Only MYNOBODY turns on the shortcut line; the other types leave body as the layout
        // defines it.
        if (dialogType.equals(DialogType.MYNOBODY)) {
            MyTextView body = (MyTextView) this.findViewById(R.id.body);
            body.setText(">  快速设置");
            body.setVisibility(View.VISIBLE);
            body.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Activity activity = (Activity) context;
                    activity.startActivity(new Intent(context, WhActitivy.class));
                    dismiss();
                }
            });
        }
        title.setText(result[0]);
        // The "!" titles (NONET, MYNOBODY, ORTHERNODODY) are drawn bold at 30sp.
        if (result[0].equals("!")) {
            TextPaint paint = title.getPaint();
            paint.setFakeBoldText(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
        describe.setText(result[1]);
        if (isTimerClose) {
            // The TimerTask runs on the Timer's own background thread; cancelling the timer after
            // dismiss lets that thread end.
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    dismiss();
                    timer.cancel();
                }
            };
            timer.schedule(task, 1000);
        }
    }

}

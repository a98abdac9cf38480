/*
 * Feedback screen built on BaseUIManager. init opens the soft keyboard on the advise text box and
 * sets the title bar's centre and right labels. It then makes the right area send the trimmed text
 * through UserManager's reqAdvise. Pressing back finishes the activity.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.ToastUtil;

/**
 * 意见
 */
public class AdviseUI extends BaseUIManager {
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.advise)
    MyEditText advise;

    @Override
    public void init() {
        KeyBoardUtil.openKeybord(advise, getActivity());
        TopLinUtil linUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        linUtil.getCenterTextView().setText("打报告");
        linUtil.getRightTextView().setText("发送");
        linUtil.getRightLinearLayout().setOnClickListener(
                new android.view.View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Trimming first means input made only of spaces counts as empty, so it is
                        // refused with a toast and nothing is sent.
                        String content = advise.getText().toString().trim();
                        if (StringUtil.isEmptyOrNull(content)) {
                            ToastUtil.toastInfo(getActivity(), "意见不能为空");
                            return;
                        }
                        MNGS.dataMng(UserManager.class).reqAdvise(getActivity(), content);
                        // The keyboard is closed only after a send is requested; the empty case
                        // returns early and leaves it open.
                        KeyBoardUtil.closeKeybord(advise, getActivity());

                    }
                });

    }

    @Override
    protected void deInit() {

    }

    @Override
    public boolean onBack() {
        // This finishes the hosting activity and then returns false.
        getActivity().finish();
        return false;
    }

}

/*
 * Lets the user pick two values on horizontal wheels: width (30 to 99, passed on as weight) and
 * height (140 to 199). The values change by scrolling or by stepping with arrow buttons. init
 * joins the UserManager group, fetches the shared UserBodyUIData and fills the wheels. The next
 * and test buttons copy both values into that data and the height into the BodyTestUtil singleton,
 * then open their screen. onBack diverts to the topic screen when login asks for it.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.dataui.UserBodyUIData;
import com.valtevio.mxx.limitart.user.utile.BodyTestUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.useraction.BodyActivity;
import com.valtevio.mxx.view.activity.useraction.RecommedTopicActivity;
import com.valtevio.mxx.view.activity.userinfo.BodyTestActivity;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.MyScroview;

import java.util.ArrayList;

public class WhUI extends BaseUIManager {
    @Bind(R.id.body_next)
    IntervalButton body_next;
    @Bind(R.id.height_scroView)
    MyScroview height_scroView;
    @Bind(R.id.width_scroView)
    MyScroview width_scroView;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    /**
     * 每滑动一次Item的宽度
     */
    private int itme;
    /**
     * The values the wheels show at their preset index 20: widthlist[20] is "50" and
     * heightlist[20] is "160". initView sets them back on every visit.
     */
    private int width = 50;
    private int height = 160;
    /**
     * Fetched in init; the next and test branches of clickView write into it, so it must be set
     * before those buttons are used.
     */
    private UserBodyUIData userBodyUIData;
    private ArrayList<String> widthlist = new ArrayList<>();
    private ArrayList<String> heightlist = new ArrayList<>();

    @OnClick({R.id.body_next, R.id.width_left, R.id.width_right, R.id.bodyTest, R.id.height_left, R.id.height_rgiht,
            R.id.body_esc})
    public void clickView(View view) {
        // The arrow cases scroll the wheel by one item width and also move the value themselves,
        // clamped to the list ends: width 30 with left pressed gives max(30, 29) = 30.
        switch (view.getId()) {
            case R.id.body_next:
                userBodyUIData.setWeight(width);
                userBodyUIData.setHeight(height);
                // Only height reaches BodyTestUtil; its shoulder grader divides by that value.
                BodyTestUtil.getInstance().setHeight(height);
                getActivity().startActivity(new Intent(getActivity(), BodyActivity.class));
                break;
            case R.id.bodyTest:
                userBodyUIData.setWeight(width);
                userBodyUIData.setHeight(height);
                BodyTestUtil.getInstance().setHeight(height);
                getActivity().startActivity(new Intent(getActivity(), BodyTestActivity.class));
                break;
            case R.id.width_left:
                width_scroView.smoothScrollBy(-itme, 0);
                width = Math.max(30, width - 1);
                break;
            case R.id.width_right:
                width_scroView.smoothScrollBy(itme, 0);
                // 99 is 30 + 69, the last of the 70 width labels; 199 on the height side is 140 +
                // 59.
                width = Math.min(99, width + 1);
                break;
            case R.id.height_left:
                height_scroView.smoothScrollBy(-itme, 0);
                height = Math.max(140, height - 1);
                break;
            case R.id.height_rgiht:
                height_scroView.smoothScrollBy(itme, 0);
                height = Math.min(199, height + 1);
                break;
            case R.id.body_esc:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void deInit() {
        // initView appends to these lists without clearing them, so without fresh lists a second
        // init would repeat every label in the wheels.
        widthlist = new ArrayList<>();
        heightlist = new ArrayList<>();
    }

    @Override
    public void init() {
        // Order matters: the data must be fetched before any click can use it, and initView needs
        // the bound view fields.
        group(UserManager.GROUP_KEY);
        userBodyUIData = MNGS.dataMng(UserManager.class).getUserBodyUIData();
        initView();
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("身型设定");
        body_next.setText("下一步");

        // 70 labels from "30" to "99", and the height loop gives 60 from "140" to "199"; index 20,
        // preselected below, is "50" and "160".
        for (int i = 0; i < 70; i++) {
            widthlist.add((30 + i) + "");
        }
        for (int i = 0; i < 60; i++) {
            heightlist.add((140 + i) + "");
        }

        width_scroView.setOffset(3);
        width_scroView.setItems(widthlist);
        width_scroView.setSeletion(20);

        // Keeps width in step with the wheel; every label is numeric, so Integer.valueOf does not
        // throw here.
        width_scroView.setOnWheelViewListener(new MyScroview.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                width = Integer.valueOf(item);
            }
        });

        height_scroView.setOffset(3);
        height_scroView.setItems(heightlist);
        height_scroView.setSeletion(20);
        width = 50;
        height = 160;
        height_scroView.setOnWheelViewListener(new MyScroview.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                height = Integer.valueOf(item);
            }
        });
        // Read after the items are set; the same step is used for the arrow scrolling of both
        // wheels.
        itme = width_scroView.getItemwidth();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public boolean onBack() {
        // Returns true only after opening RecommedTopicActivity and finishing this activity, when
        // LoginManager.isToRecommend is set; otherwise returns false.
        boolean doBack = false;
        if (LoginManager.isToRecommend) {
            Intent intent = new Intent(getActivity(), RecommedTopicActivity.class);
            getActivity().startActivity(intent);
            getActivity().finish();
            doBack = true;
        }
        return doBack;
    }
}

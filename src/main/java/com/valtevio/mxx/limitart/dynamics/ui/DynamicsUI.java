/*
 * Runs a two-tab screen with a ViewPager that holds a dynamics page at index 0 and a notice page
 * at index 1. Above the pager sit two label-and-indicator pairs. Tapping a label jumps the pager
 * without animation, and swiping fires onPageSelected. Both paths go through chooseStyle, which
 * moves the highlight from one pair to the other. selectMyTextView and myLinearLayout hold the
 * highlighted pair, and initView must seed them before chooseStyle can run.
 */
package com.valtevio.mxx.limitart.dynamics.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.dynamics.DynamicsFargment;
import com.valtevio.mxx.view.activity.dynamics.NoticeFragment;
import com.valtevio.mxx.view.adapter.Myfragestatementadapter;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.ArrayList;

public class DynamicsUI extends BaseUIManager {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.notice_dynamics)
    MyTextView notice_dynamics;
    @Bind(R.id.notice)
    MyTextView notice;
    @Bind(R.id.notice_dynamics_lin)
    LinearLayout notice_dynamics_lin;
    @Bind(R.id.notice_lin)
    LinearLayout notice_lin;
    /**
     * Holds the pager pages, and their order sets the indexes that clickView and chooseStyle rely
     * on.
     */
    private ArrayList<Fragment> arrayList;
    private MyTextView selectMyTextView;
    private LinearLayout myLinearLayout;

    @Override
    public void init() {
        initView();
    }

    @Override
    protected void deInit() {

    }
    /**
     * setCurrentItem to a different page also fires onPageSelected, so chooseStyle may run twice
     * for one tap. The second run dims and then re-highlights the same pair, so the result does
     * not change.
     */
    @OnClick({R.id.notice_dynamics, R.id.notice})
    public void clickView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.notice_dynamics:
                viewPager.setCurrentItem(0, false);
                chooseStyle(0);
                break;
            case R.id.notice:
                viewPager.setCurrentItem(1, false);
                chooseStyle(1);
                break;
            default:
                break;
        }
    }

    /**
     * Dims the current label and hides its indicator, then picks the pair for the given position
     * and highlights it. Any position other than 0 or 1 leaves the old pair chosen, so that pair
     * comes back highlighted. For example, position 5 ends up showing the same tab as before.
     */
    private void chooseStyle(int postion) {
        selectMyTextView.setTextColor(getResources().getColor(R.color.gay_40));
        myLinearLayout.setVisibility(View.INVISIBLE);
        switch (postion) {
            case 0:
                selectMyTextView = notice_dynamics;
                myLinearLayout = notice_dynamics_lin;
                break;
            case 1:
                selectMyTextView = notice;
                myLinearLayout = notice_lin;
                break;
            default:
                break;
        }
        selectMyTextView.setTextColor(getResources().getColor(R.color.appfs));
        myLinearLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Seeds the highlighted pair with tab 0, which matches the pager's first page. Without this,
     * the first chooseStyle call would dereference null fields.
     */
    private void initView() {
        arrayList = new ArrayList<Fragment>();
        selectMyTextView = notice_dynamics;
        myLinearLayout=notice_dynamics_lin;
        DynamicsFargment dynamicsFargment = new DynamicsFargment();
        NoticeFragment noticeFragment = new NoticeFragment();
        arrayList.add(dynamicsFargment);
        arrayList.add(noticeFragment);
        // The cast requires the hosting activity to be a FragmentActivity, since the adapter needs
        // its support fragment manager.
        FragmentActivity activity = (FragmentActivity) getActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Myfragestatementadapter fragmentAdapter = new Myfragestatementadapter(supportFragmentManager, arrayList);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps the labels in step when the user swipes instead of tapping, and only page
        // selection matters here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                chooseStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

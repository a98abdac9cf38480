/*
 * Builds a ten-page body-shape wizard in which each ViewPager page shows one body part's picture,
 * its standard sizes and a row of options. Tapping an option highlights it, updates a completion
 * percentage and advances the pager. Click handlers record the last tap in shared fields
 * (selectvalue, selectkey, selectlin), and the page-change listener then writes that value into
 * UserBodyUIData. The last page's button stores its own row and submits the data through
 * UserManager. init relies on both bound view fields already being set.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.dataui.UserBodyUIData;
import com.valtevio.mxx.limitart.user.utile.BodyTestUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyPagerAdapter;
import com.valtevio.mxx.view.myview.FixedSpeedScroller;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class BodyUI extends BaseUIManager {
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.body_center_viewPager)
    ViewPager body_center_viewPager;
    /**
     * Counts the rows that have a choice and indexes correctValue; each row adds at most one, so
     * ten rows give 0 to 10, matching the 11 entries.
     */
    private int correctIndex;//已通过项目的个数
    /**
     * Percentage shown for each count of answered rows, e.g. index 1 after the first pick shows
     * 43.2%.
     */
    private String[] correctValue = {"38%", "43.2%", "56.2%", "66.7%", "79.5%", "83.6%", "87%", "92.4%", "94.5%", "97.3%", "100%"};
    /**
     * Pages in pager order, handed to MyPagerAdapter.
     */
    private ArrayList<View> views;
    /*********************身型页模块类型常量**************************/
    private int[] bodyValue;
    /**
     * Option last tapped in any row; it is cleared as the old highlight when the next tap lands in
     * the same row.
     */
    private MyTextView selectedtag;
    /**
     * Maps each option row to the option currently chosen in it; choosestyle reads it to clear an
     * old highlight, and the finish button reads the last row from it.
     */
    private HashMap<LinearLayout, MyTextView> viewMap;
    /**
     * Current pager position, set in onPageSelected and used by the next and previous moves.
     */
    private int selected = 0;
    /**
     * Row of the previous tap, compared with the tapped row to decide whether selectedtag is that
     * row's old choice.
     */
    private LinearLayout selectlin;
    /**
     * Option index (the button's tag) of the last tap, written into UserBodyUIData on the next
     * page change.
     */
    private int selectvalue;
    /**
     * Page index of the row last tapped, which chooses the setter onPageSelected calls.
     */
    private int selectkey;
    //数据核心
    private UserBodyUIData userBodyUIData;

    @Override
    public void init() {
        correctIndex = 0;
        group(UserManager.GROUP_KEY);
        // Page order: position i shows body part bodyValue[i], and its length of 10 sets both the
        // page count and the offscreen limit, so it must be filled before initView.
        bodyValue = new int[]{BodyParamType.SKIN.getIndex(), BodyParamType.NECK.getIndex(), BodyParamType.SHOULDER.getIndex(), BodyParamType.CHEST.getIndex(), BodyParamType.ARM.getIndex()
                , BodyParamType.WAIST.getIndex(), BodyParamType.BELLY.getIndex(), BodyParamType.HIP.getIndex(), BodyParamType.THIGH.getIndex(), BodyParamType.CRUS.getIndex()};
        // Replaces ViewPager's private mScroller by reflection with a FixedSpeedScroller whose
        // duration is 100, so page changes use that speed; if the field cannot be found or set,
        // the exception is only printed and the default scroller remains.
        try {
            Field mScroller = null;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getActivity(), new AccelerateInterpolator());
            scroller.setmDuration(100);
            mScroller.set(body_center_viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("身型设定");
        //获取数据核心
        userBodyUIData = MNGS.dataMng(UserManager.class).getUserBodyUIData();
        // Created before initView because option clicks read and fill it.
        viewMap = new HashMap<>();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Pager height is 60% of the screen height, and the page images use the same height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (SystemUtil.getScreenHeight(getActivity()) * 0.6));
        body_center_viewPager.setLayoutParams(params);
        views = new ArrayList<>();
        initViewadapter();
        MyPagerAdapter advAdapter = new MyPagerAdapter(views);
        //初始加载所有页面不消失
        body_center_viewPager.setOffscreenPageLimit(bodyValue.length);
        body_center_viewPager.setAdapter(advAdapter);
        //监听viewpager一些参数
        body_center_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Refreshes the new page's percentage, found through the "correctView"+position
                // tag set in initViewadapter, because a page's label otherwise changes only when
                // its own row is tapped.
                MyTextView correctView = (MyTextView) body_center_viewPager.findViewWithTag("correctView" + position);
                correctView.setText(correctValue[correctIndex]);
                // Stores the last tapped option in the field for its page: keys 0 to 8 map to skin
                // through thigh, and no case matches key 9, whose value the finish button stores.
                // The same value is written again on each later page change until another option
                // is tapped.
                switch (selectkey) {
                    case 0:
                        userBodyUIData.setSkin(selectvalue);
                        break;
                    case 1:
                        userBodyUIData.setNeck(selectvalue);
                        break;
                    case 2:
                        userBodyUIData.setShoulder(selectvalue);
                        break;
                    case 3:
                        userBodyUIData.setChest(selectvalue);
                        break;
                    case 4:
                        userBodyUIData.setArm(selectvalue);
                        break;
                    case 5:
                        userBodyUIData.setWaist(selectvalue);
                        break;
                    case 6:
                        userBodyUIData.setBelly(selectvalue);
                        break;
                    case 7:
                        userBodyUIData.setHip(selectvalue);
                        break;
                    case 8:
                        userBodyUIData.setThigh(selectvalue);
                        break;
                }
                // Recorded after the write so the next tap advances from this page.
                selected = position;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Fills one page's option row with a weighted, centered button per label; each button's tag is
     * its option index, and index is the page this row belongs to.
     */
    private void initadapterview(final LinearLayout layout, String[] bodyadapter, final int index, final MyTextView correctView) {
        LinearLayout.LayoutParams sharpparams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        sharpparams.weight = 1;
        for (int i = 0; i < bodyadapter.length; i++) {
            LinearLayout view = new LinearLayout(getActivity());
            final MyTextView textView = new MyTextView(getActivity());
            textView.setText(bodyadapter[i]);
            textView.drawSharp(0, 25, getResources().getColor(R.color.gay_10));
            view.addView(textView);
            view.setLayoutParams(sharpparams);
            view.setGravity(Gravity.CENTER);
            view.setPadding(20, 10, 20, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(sharpparams);
            // This option index becomes the value saved for the page's body part.
            textView.setTag(i);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保留上次的选择
                    MyTextView lasttag = selectedtag;
                    selectedtag = (MyTextView) v;

                    selectvalue = (Integer) selectedtag.getTag();
                    body_center_viewPager.setTag("测试" + selectedtag.getText());
                    // If the last tap was in this row, the previous option is the row's old choice
                    // and is passed in to be cleared; otherwise null makes choosestyle look the
                    // old choice up in viewMap.
                    if (selectlin == layout) {
                        choosestyle(layout, lasttag, selectedtag, correctView);
                    } else {
                        choosestyle(layout, null, selectedtag, correctView);
                        selectlin = layout;
                    }
                    //记录选择的是第几项
                    selectkey = index;
                    // Recorded after choosestyle, which needs the previous entry to know whether
                    // the row was already answered.
                    viewMap.put(layout, selectedtag);
                    // Moves on one page; the chosen value is saved when onPageSelected fires for
                    // the new page.
                    body_center_viewPager.setCurrentItem(selected + 1, true);
                }
            });
            layout.addView(view);
        }

    }

    /**
     * Moves a row's highlight to the tapped option and updates this page's percentage. If the row
     * already had a choice, its old option is reset to grey and correctIndex is lowered first, so
     * changing an answer keeps the count. Example: the first pick on page 0 takes correctIndex
     * from 0 to 1 and shows 43.2%; picking again there goes 1 to 0 to 1 and still shows 43.2%.
     */
    private void choosestyle(LinearLayout layout, MyTextView lasttextView, MyTextView selectedtextView, MyTextView correctView) {
        //怎么知道之前有没有选择？
        if (viewMap.containsKey(layout)) {
            // With no previous tap in this row, the stored choice is used instead, and it is
            // skipped when it is the option just tapped.
            if (lasttextView == null) {
                MyTextView textView = viewMap.get(layout);
                if (selectedtextView != textView) {
                    textView.drawSharp(0, 25, getResources().getColor(R.color.gay_10));
                    textView.setTextColor(getResources().getColor(R.color.gay_40));

                }
            } else {
                lasttextView.drawSharp(0, 25, getResources().getColor(R.color.gay_10));
                lasttextView.setTextColor(getResources().getColor(R.color.gay_40));

            }
            correctIndex--;
        }
        // Highlight: colored outline with no fill, then matching text color.
        selectedtextView.drawSharp(getResources().getColor(R.color.appfs), 25, 0);
        selectedtextView.setTextColor(getResources().getColor(R.color.appfs));
        correctIndex++;
        correctView.setText(correctValue[correctIndex]);
    }

    private void initViewadapter() {
        LayoutInflater inflater;
        View view;
        MyTextView correctView;
        // Builds one page per entry of bodyValue, in the same order.
        for (int i = 0; i < bodyValue.length; i++) {
            int seleteindex=i;
            inflater = LayoutInflater.from(getActivity());
            view = inflater.inflate(R.layout.body_center, null);
            correctView = (MyTextView) view.findViewById(R.id.correctView);
            // Each page starts with the percentage for the count at build time, which is 0 right
            // after init.
            correctView.setText(correctValue[correctIndex]);
            // onPageSelected finds this label later by this tag.
            correctView.setTag("correctView" + i);
            ImageView img = (ImageView) view.findViewById(R.id.image);
            BodyParamType bodyParamType = BodyParamType.getEnumByValue(bodyValue[i]);
            LinearLayout standValue = (LinearLayout) view.findViewById(R.id.standValue);
            MyTextView around = (MyTextView) view.findViewById(R.id.around);
            MyTextView height = (MyTextView) view.findViewById(R.id.height);
            int aroundValue = 0, heightValue = 0;
            // The page position picks the image and the standard sizes from BodyTestUtil. Pages
            // with a single size hide the other line, and skin and belly hide the whole size
            // block, so their 0 values are never shown.
            switch (seleteindex) {
                case 0:
                    img.setImageResource(R.drawable.icon_body_skin);
                    standValue.setVisibility(View.GONE);
                    break;
                case 1:
                    img.setImageResource(R.drawable.icon_body_neck);
                    int[] neckStand = BodyTestUtil.getInstance().getNeckStand();
                    aroundValue = neckStand[0];
                    heightValue = neckStand[1];
                    break;
                case 2:
                    img.setImageResource(R.drawable.icon_body_shoulder);
                    around.setVisibility(View.GONE);
                    heightValue = BodyTestUtil.getInstance().getShoulderStand()[0];
                    break;
                case 3:
                    img.setImageResource(R.drawable.icon_body_chest);
                    height.setVisibility(View.GONE);
                    aroundValue = BodyTestUtil.getInstance().getChestStand()[0];
                    break;
                case 4:
                    img.setImageResource(R.drawable.icon_body_arm);
                    around.setVisibility(View.GONE);
                    heightValue = BodyTestUtil.getInstance().getArmStand()[0];
                    break;
                case 5:
                    img.setImageResource(R.drawable.icon_body_waist);
                    height.setVisibility(View.GONE);
                    aroundValue = BodyTestUtil.getInstance().getWaistStand()[0];
                    break;
                case 6:
                    img.setImageResource(R.drawable.icon_body_belly);
                    standValue.setVisibility(View.GONE);
                    break;
                case 7:
                    img.setImageResource(R.drawable.icon_body_pp);
                    height.setVisibility(View.GONE);
                    aroundValue = BodyTestUtil.getInstance().getPpStand()[0];
                    break;
                case 8:
                    img.setImageResource(R.drawable.icon_body_thigh);
                    int[] thighStand = BodyTestUtil.getInstance().getThighStand();
                    aroundValue = thighStand[0];
                    heightValue = thighStand[1];
                    break;
                case 9:
                    img.setImageResource(R.drawable.icon_body_crus);
                    int[] crusStand = BodyTestUtil.getInstance().getCrusStand();
                    aroundValue = crusStand[0];
                    heightValue = crusStand[1];
                    break;
            }
            around.setText("围度:   " + aroundValue + "CM");
            height.setText("长度:   " + heightValue + "CM");
            // Image height matches the 60% pager height, and its width follows the picture.
            ViewGroup.LayoutParams params2 = img.getLayoutParams();
            params2.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params2.height = (int) (SystemUtil.getScreenHeight(getActivity()) * 0.6);
            RelativeLayout body_icon = (RelativeLayout) view.findViewById(R.id.body_icon);
            img.setLayoutParams(params2);
            // Measures the icon area with unspecified width and height constraints (a spec of 0).
            body_icon.measure(0, 0);
            final LinearLayout centerLinearlayout = (LinearLayout) view.findViewById(R.id.body_center_selected);
            // Passing i makes taps in this row report this page as selectkey.
            initadapterview(centerLinearlayout, bodyParamType.getResult(), i, correctView);
            MyTextView nextTextView = (MyTextView) view.findViewById(R.id.nextTextView);
            //进来第一个页面不需要显示上一步
            nextTextView.setText("上一步");
            // The bottom button stays hidden on the first page, reads "完成" and submits on the last
            // page, and steps back on the pages between.
            if (i == 0) {
                nextTextView.setVisibility(View.INVISIBLE);
            } else {
                if (i == bodyValue.length - 1) {
                    //最后一页是完成按钮，提交身型数据
                    nextTextView.setText("完成");
                    nextTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last page's value is taken from that row's chosen option, if any.
                            MyTextView crusView = viewMap.get(centerLinearlayout);
                            if (crusView != null) {
                                userBodyUIData.setCrus((Integer) crusView.getTag());
                            }
                            // Submits the collected body data; the success callback is empty, so
                            // the screen does not change afterwards.
                            MNGS.dataMng(UserManager.class).reqModityUserBodydetail(getActivity(), new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] data, UrlMessage<Integer> message) {

                                }
                            });
                        }
                    });
                } else {
                    nextTextView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Steps back one page from the current position.
                            body_center_viewPager.setCurrentItem(selected - 1, true);

                        }
                    });
                }
            }
            nextTextView.setBackgroundResource(R.drawable.sharp_gay_nobackground);
            nextTextView.setPadding(80, 10, 80, 10);
            nextTextView.setTextColor(getResources().getColor(R.color.gay_40));
            // Tagged per page, like correctView.
            nextTextView.setTag("body_center" + i);
            views.add(view);
        }

    }

    @Override
    protected void deInit() {
        // Only the page position is reset here; correctIndex is reset in init, and the other
        // selection fields keep their values.
        selected = 0;
    }

    @Override
    public boolean onBack() {
        // Back closes the hosting activity and returns false.
        getActivity().finish();
        return false;
    }
}

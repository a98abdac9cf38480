/*
 * Shows the user's body-shape results. init calls groupFinish with UserManager's group key and
 * builds the title bar. It also sizes the portrait, adds five grey heart icons and watches
 * UserManager's UserBodyData. Each notification runs dataupdateview, which lights hearts for the
 * match difficulty and refills the grid with one label/result row per BodyParamType that has
 * results. The r_text click swaps this screen for WhActitivy, and sure acts as a back press.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.data.UserBodyData;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 身型参数
 */
public class BodyResultUI extends BaseUIManager {
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.body_background)
    RelativeLayout body_background;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.body_value)
    GridView body_value;
    /**
     * Each grid item is a two-element list, with index 0 as the attribute label and index 1 as the
     * result text.
     */
    private MyBaseAdapter<List<String>> adapter;
    /**
     * Holds the five heart icons in display order, so index i is the (i+1)-th heart lit by
     * dataupdateview.
     */
    private List<ImageView> imagelist;
    @Bind(R.id.body_xin)
    LinearLayout body_xin;

    @Override
    public void init() {
        groupFinish(UserManager.GROUP_KEY);
        ininview();
    }

    @Override
    protected void deInit() {


    }

    @OnClick({R.id.r_text, R.id.sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.r_text:
                // Starts WhActitivy and finishes this activity, so leaving the new screen does not
                // come back here.
                Intent intent = new Intent(getActivity(), WhActitivy.class);
                getActivity().startActivity(intent);
                getActivity().finish();
                break;
            case R.id.sure:
                getActivity().onBackPressed();
                break;
        }
    }

    // 初始化控件
    private void ininview() {
        TopLinUtil linUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        linUtil.getCenterTextView().setText("我的身型参数");

        // 图像
        ViewGroup.LayoutParams w_parms = image.getLayoutParams();
        // The width is 30% of the screen width, so a 1080 px screen gives 324 px, and the height
        // follows the content.
        w_parms.width = (int) (0.3 * SystemUtil.getScreenWidth(getActivity()));
        w_parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(w_parms);
        // 心形
        imagelist = new ArrayList<ImageView>();
        for(int i = 0; i < 5; i++){
            // Size and margins are raw pixels rather than dp, so the hearts look smaller on denser
            // screens.
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(50, 50);
            parms.setMargins(10, 0, 10, 0);
            ImageView imageView = new ImageView(getActivity());
            imageView.setBackgroundResource(R.drawable.body_result_gred);
            imageView.setLayoutParams(parms);
            body_xin.addView(imageView);
            imagelist.add(imageView);
        }

        // Each UserBodyData notification from UserManager redraws the hearts and the grid through
        // dataupdateview.
        beWatched(UserManager.class, UserBodyData.class, new IWatchCallback<UserBodyData>() {
            @Override
            public void onNotified(UserBodyData value) {
                dataupdateview(value);
            }
        });
        adapter = new MyBaseAdapter<List<String>>(getActivity(), R.layout.body_result_textview) {

            @Override
            public void initView(SparseArray<View> viewCache, int position, List<String> item) {
                // 获取文本
                String attr = item.get(0);
                String value = item.get(1);

                // viewCache slot 0 holds the value view and slot 1 the label, as filled in
                // initItemView; the label gets a colon suffix, so "Height" becomes "Height:  ".
                MyTextView textView1 = (MyTextView) viewCache.get(0);
                textView1.setText(value);
                textView1.setBackgroundResource(R.drawable.sharp_gay_nobackground);
                MyTextView textView2 = (MyTextView) viewCache.get(1);
                textView2.setText(attr + ":  ");
            }

            @Override
            public void initItemView(SparseArray<View> viewCache, View convertView) {

                MyTextView textView1 = (MyTextView) convertView.findViewById(R.id.textView);
                MyTextView textView2 = (MyTextView) convertView.findViewById(R.id.attr);
                viewCache.put(1, textView2);
                viewCache.put(0, textView1);
            }
        };
        body_value.setAdapter(adapter);
    }

    private void dataupdateview(UserBodyData value) {
        // Clearing first keeps repeated notifications from stacking old rows under the new ones.
        adapter.clear();
        int Smacth = value.getMatchDifficulty();

        ConstraintMap map = value.getConstraintMap();

        // The match difficulty must be in 0..5, because imagelist holds only five hearts and a
        // larger value throws. All hearts are first reset to grey, then the first ones are lit.
        for(ImageView heart : imagelist){
            heart.setBackgroundResource(R.drawable.body_result_gred);
        }
        for(int i = 0; i < Smacth; i++){
            imagelist.get(i).setBackgroundResource(R.drawable.body_result);
        }

        BodyParamType[] mBodyParamType = BodyParamType.values();
        for(BodyParamType paramType : mBodyParamType){
            String s = paramType.getStringValue();
            // The type's string key looks up an index in the constraint map, and that index picks
            // the type's result text, so 2 selects results[2]; it has to fall within the results
            // array.
            int i = map.getInt2(s);
            String[] results = paramType.getResult();
            // Types without a results array add no row.
            if(results == null){
                continue;
            }
            String resultString = results[i];
            String attr = paramType.getValue();
            List<String> l = new ArrayList<String>();
            l.add(attr);
            l.add(resultString);
            adapter.append(l);
        }
        // A single refresh after all appends redraws the grid once.
        adapter.notifyDataSetChanged();
    }

}

/*
 * Shows up to nine recommended users to follow, then opens MainActivity. init resets the position
 * map and the skipped-id set, builds the title bar, button and adapter, and requests the first
 * page of users. On success at most nine users are appended and the done button is made visible.
 * Selection is kept as a set of deselected account ids that every bind consults, so every user
 * starts selected. Both skipping and done clear LoginManager.isToRecommend and finish this
 * activity.
 */
package com.valtevio.mxx.limitart.login.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RecommedUserUI extends BaseUIManager {
    @Bind(R.id.action_sure)
    MyTextView action_sure;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.gridView)
    GridView gridView;
    private MyBaseAdapter<UserInfo> myBaseAdapter;

    @Override
    public void init() {
        listView = new HashMap<>();
        // skippedIds is final and outlives init, so it is emptied here; otherwise ids deselected
        // in an earlier run would show as unselected again.
        skippedIds.clear();
        initView();
        initData();
    }

    private void initData() {
        // Only the first page, starting at 0, is requested.
        int startNum = 0;
        MNGS.dataMng(LoginManager.class).reqRecommendUser(getActivity(), startNum,
                null,new MsgResultAdapter() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResRecommendUserMessage) {
                            ResRecommendUserMessage resMessage = (ResRecommendUserMessage) msg;
                            String userJson = resMessage.getUserJson();
                            List<UserInfo> array = FastJSONUtil.toArray(userJson, UserInfo.class);
                            // Show at most 9 recommended users
                            int tempInt = 9;
                            // tempInt ends as the smaller of 9 and the list size. With 12 users, 9
                            // are appended; with 4 users, all 4 are appended. An empty list
                            // appends none but still shows the button.
                            if (tempInt > array.size()) {
                                tempInt = array.size();
                            }
                            for (int i = 0; i < tempInt; i++) {
                                UserInfo info = array.get(i);
                                myBaseAdapter.append(info);
                            }
                            // The adapter is notified once, after all appends, rather than once
                            // per user.
                            myBaseAdapter.notifyDataSetChanged();
                            action_sure.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void gotoRecommedUser() {
        // The static flag is cleared before MainActivity starts, on both the skip path and the
        // done path.
        LoginManager.isToRecommend = false;
        Intent intent = new Intent(getActivity(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        final MyTextView center = topLinUtil.getCenterTextView();
        center.setText("关注用户");
        MyTextView esc = topLinUtil.getRightTextView();
        esc.setText("忽略");
        topLinUtil.getEsc().setVisibility(View.GONE);
        esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoRecommedUser();
            }
        });
        action_sure.setText("完成");
        action_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One follow request is sent per user not in skippedIds. Only onSuccess is
                // overridden, and it does nothing.
                Iterator<View> iterator = listView.values().iterator();
                // Only positions that have been bound at least once are in listView, so only those
                // users can be followed.
                while (iterator.hasNext()) {
                    View wonView = iterator.next();
                    String[] tags = ((String) wonView.getTag()).split("[|]");
                    // The id is parsed as a Long so that contains compares it against the Long
                    // elements of skippedIds; a tag of "1|42" gives 42.
                    Long nums = Long.valueOf(tags[1]);
                    // The set decides, not the tag's flag. The two agree because every bind and
                    // every click update both.
                    if (!skippedIds.contains(nums)) {
                        MNGS.dataMng(UserManager.class).reqConcernAnotherUser(
                                getActivity(), nums, new MsgResultAdapter() {
                            @Override
                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                            }
                        });
                    }
                }
                gotoRecommedUser();
            }
        });
        // initItemView stores sisLin at key 0 of the array, and initView reads key 0 back and
        // passes it to updateView with the item and position.
        myBaseAdapter = new MyBaseAdapter<UserInfo>(getActivity(), R.layout.adapter_recommed_action) {

            @Override
            public void initItemView(SparseArray array, View convertView) {
                LinearLayout sisLin = (LinearLayout) convertView
                        .findViewById(R.id.sisLin);
                array.put(0, sisLin);
            }

            @Override
            public void initView(SparseArray array, int position, UserInfo item) {
                LinearLayout sisLin = (LinearLayout) array.get(0);
                updateView(sisLin, item, position);
            }
        };
        gridView.setAdapter(myBaseAdapter);
    }

    /**
     * Maps adapter position to the selection icon last bound there. Because item views are
     * recycled, each bind replaces that position's entry.
     */
    private HashMap<Integer, View> listView;

    /**
     * Account ids the user has deselected, so a re-bound row keeps its selection.
     */
    private final HashSet<Long> skippedIds = new HashSet<>();

    /**
     * Binds one cell. Unlike the topic screen, it stores the icon itself in listView and rebuilds
     * the flag from skippedIds on every bind, instead of copying it from a saved state view.
     */
    protected void updateView(LinearLayout sisLin, UserInfo item, int position) {
        CriImageView article_pic = (CriImageView) sisLin
                .findViewById(R.id.article_pic);
        final ImageView user_name = (ImageView) sisLin
                .findViewById(R.id.user_name);
        MyTextView sismilar_value = (MyTextView) sisLin
                .findViewById(R.id.sismilar_value);
        // Captured for the click listener, which adds it to or removes it from skippedIds.
        final long accountId = item.getAccountId();
        // Every bind restores the row's current selection, so flag and icon stay in step.
        listView.put(position, user_name);
        // Tag holds "<flag>|<accountId>"; flag "1" means the user will be followed
        boolean selected = !skippedIds.contains(accountId);
        user_name.setTag((selected ? "1|" : "0|") + accountId);
        user_name.setImageResource(selected ? R.drawable.icon_recommed_select
                : R.drawable.icon_recommed_onselect);
        String pic_url = item.getHeadIcon();
        // 50 sp is converted to pixels and used as both width and height of the requested head
        // icon.
        int sizeUrl = SystemUtil.sp2px(getActivity(), 50);
        PicManager.get(pic_url, sizeUrl,
                sizeUrl, R.drawable.icon_default, false, article_pic);
        String simName = item.getNickName();
        sismilar_value.setText(simName);
        sisLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag comes from the tag set during this bind, so the first click on a
                // freshly bound cell deselects it.
                boolean isConnect = isConnecd(user_name);
                if (isConnect) {
                    user_name.setImageResource(R.drawable.icon_recommed_onselect);
                    user_name.setTag("0|" + accountId);
                    // Adding the id to the set, and removing it in the else branch, keeps the set
                    // in step with the tag, so a later bind or the done button sees the same
                    // choice. Adding an id that is already present changes nothing.
                    skippedIds.add(accountId);
                } else {
                    user_name.setTag("1|" + accountId);
                    skippedIds.remove(accountId);
                    user_name.setImageResource(R.drawable.icon_recommed_select);
                }
            }
        });
    }

    /**
     * Same rule as in RecommedTopicUI: returns true only when the text before the first bar is
     * "1", so "1|42" gives true and "0|42" gives false.
     */
    private boolean isConnecd(View user_name) {
        String textString = (String) user_name.getTag();
        String[] tags = textString.split("[|]");
        String isConnect = tags[0];
        if (isConnect.equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    protected void deInit() {

    }
}

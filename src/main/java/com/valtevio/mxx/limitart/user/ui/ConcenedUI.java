/*
 * Shows a pull-to-refresh list of users: either the people following the current user or the
 * people that user follows, chosen by the intent extra "index" (0 for followers). init resets the
 * page counter, builds the title and the row adapter, sends the first list request through
 * UserManager, and then registers a watch on UserConcernData. The list is filled only by that
 * watch callback, which rebuilds the adapter from the cached map for the chosen mode. Each row
 * asks for that user's info when tapped. It also carries a follow button that sends a follow or
 * unfollow request and updates the row when the request succeeds.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserConcernData;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

import java.util.LinkedHashMap;

public class ConcenedUI extends BaseUIManager {
    @Bind(R.id.listView)
    PullableListView listView;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    private MyBaseAdapter<UserInfo> listAdapter;
    /**
     * Page index sent with each list request: pull-down refresh sets it back to 0 and load-more
     * adds 1, so after two load-mores from a fresh start it is 2.
     */
    private int start;
    /**
     * Mode read from the intent extra "index": 0 selects the followers title and request, and any
     * other value selects the followed list.
     */
    private int intExtra;

    @Override
    protected void deInit() {

    }

    @Override
    public void init() {
        start = 0;
        // initView must run before initData, because initView reads intExtra from the intent and
        // initData branches on it. initView also creates listAdapter, which the watch callback
        // uses.
        initView();
        initData(start);
        initBeWatched();
    }

    private void initBeWatched() {
        beWatched(UserManager.class, UserConcernData.class, new IWatchCallback<UserConcernData>() {
            @Override
            public void onNotified(UserConcernData cacheObj) {
                // Ends the refresh or load-more animation, whichever gesture started the request,
                // since initData does not hand the layout to UserManager.
                pullToRefreshLayout.refreshFinish(0);
                // Each notification replaces the whole list with the chosen map's values in the
                // map's insertion order, so the rows shown are exactly the map's contents rather
                // than only the latest page.
                listAdapter.clear();
                if (intExtra == 0) {//关注我的人(我的粉丝)
                    LinkedHashMap<Long, UserInfo> concernedList = cacheObj.getConcernedList();
                    for (UserInfo userInfo : concernedList.values()) {
                        listAdapter.append(userInfo);
                    }
                } else {//我关注的人
                    LinkedHashMap<Long, UserInfo> concernList = cacheObj.getConcernList();
                    for (UserInfo userInfo : concernList.values()) {
                        listAdapter.append(userInfo);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        pullToRefreshLayout
                .setOnRefreshListener(new MyListener());
        // Defaults to 0, the followers mode, when the extra is absent.
        intExtra = getActivity().getIntent().getIntExtra("index", 0);//0:粉丝
        //设置标题
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView centerTextView = topLinUtil.getCenterTextView();
        if (intExtra == 0) {
            centerTextView.setText("关注我的人");
        } else {
            centerTextView.setText("我关注的人");
        }
        // Rows use search_adapter_user. initItemView stores the row's subviews in the SparseArray
        // under keys 0 to 4, and initView reads them back by the same keys, so the two key lists
        // must stay in step.
        listAdapter = new MyBaseAdapter<UserInfo>(getActivity(), R.layout.search_adapter_user) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                CriImageView headimage = (CriImageView) itemView.findViewById(R.id.headimage);
                MyTextView nikename = (MyTextView) itemView.findViewById(R.id.nikename);
                MyTextView signature = (MyTextView) itemView.findViewById(R.id.signature);
                final IntervalButton focusButton = (IntervalButton) itemView.findViewById(R.id.focusButton);

                viewCache.put(0, headimage);
                viewCache.put(1, nikename);
                viewCache.put(2, signature);
                viewCache.put(3, focusButton);
                viewCache.put(4, itemView);
            }

            @Override
            public void initView(SparseArray<View> array, int position, final UserInfo item) {
                CriImageView headimage = (CriImageView) array.get(0);
                MyTextView nikename = (MyTextView) array.get(1);
                MyTextView signature = (MyTextView) array.get(2);
                final IntervalButton focusButton = (IntervalButton) array.get(3);
                View allview = array.get(4);
                // Tapping anywhere on the row asks UserManager for this user's info by account id.
                // The listener is set again on each bind, so it always refers to the row's current
                // item.
                allview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), item.getAccountId());
                    }
                });

                String headIconvalue = item.getHeadIcon();

                PicManager.get(headIconvalue, 0, 0, R.drawable.icon_miao, false, headimage);

                String nickNamevalue = item.getNickName();
                String signaturevalue = item.getSignature();
                // An empty or null nickname or signature falls back to a fixed placeholder text.
                if (StringUtil.isEmptyOrNull(nickNamevalue)) {
                    nikename.setText("辣条小姐");
                } else {
                    nikename.setText(nickNamevalue);
                }
                if (StringUtil.isEmptyOrNull(signaturevalue)) {
                    signature.setText("这个人很懒，什么都没有留下");
                } else {
                    signature.setText(signaturevalue);
                }
                final long accountId = item.getAccountId();
                // Only 1 counts as followed; any other value shows the not-followed icon. The tag
                // stores the same 1 or 0, and the click handler reads it to choose between
                // unfollow and follow.
                if (item.getIsConcerned() == 1) {
                    focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);//已关注
                    focusButton.setTag(1);
                } else {
                    focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);//未关注
                    focusButton.setTag(0);
                }
                focusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag and background change only in onSuccess, so a failed request
                        // leaves the button unchanged. The UserInfo item is updated too and the
                        // list rebound from the items, so a row keeps the new state, and a row
                        // reused for another user before the reply shows that user's state.
                        if ((int) focusButton.getTag() == 1) {//应该是关注 点击后需要取消关注
                            MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(getActivity(),
                                    accountId,
                                    new MsgResultAdapter() {
                                        @Override
                                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                            focusButton.setTag(0);
                                            item.setIsConcerned(0);
                                            listAdapter.notifyDataSetChanged();
                                            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);//取消关注
                                        }
                                    });
                        } else {//应该是取消关注 点击后需要关注
                            MNGS.dataMng(UserManager.class).reqConcernAnotherUser(getActivity(),
                                    accountId,
                                    new MsgResultAdapter() {
                                        @Override
                                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                            focusButton.setTag(1);
                                            item.setIsConcerned(1);
                                            listAdapter.notifyDataSetChanged();
                                            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);//已关注
                                        }
                                    });
                        }
                    }
                });
            }

            ;
        };
        listView.setAdapter(listAdapter);
    }

    /**
     * Sends the request for page start with no result callback; this class fills the list only in
     * the UserConcernData watch set up in initBeWatched.
     */
    private void initData(int start) {
        if (intExtra == 0) {
            MNGS.dataMng(UserManager.class).reqConcernedList(getActivity(), start);
        } else {
            MNGS.dataMng(UserManager.class).reqConcernList(getActivity(), start);
        }

    }

    /**
     * Refresh listener: pull-down reloads from page 0, and load-more requests the page after
     * start, so a start of 1 becomes 2.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            start = 0;
            initData(start);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            start++;
            initData(start);
        }

    }


}

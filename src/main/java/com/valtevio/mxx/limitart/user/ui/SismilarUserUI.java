/*
 * Shows a paged list of users similar to the current one. Each row has an avatar, name, similarity
 * value, last update time, follower count and a follow toggle. init resets the page index, sets up
 * the title bar and pull-to-refresh listeners, builds the adapter and then requests page 0.
 * Refresh goes back to page 0, and that reply clears the list; load-more asks for the next page,
 * and its reply appends. Every reply callback works on the shared startIndex field and
 * listAdapter.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResSimilarUserMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

import java.util.List;

public class SismilarUserUI extends BaseUIManager {

    @Bind(R.id.listView)
    PullableListView listView;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    /**
     * Rows shown by listView; emptied when a page-0 reply arrives and added to by every successful
     * reply with users.
     */
    private MyBaseAdapter<UserInfo> listAdapter;
    /**
     * Index of the last page requested, starting at 0; refresh sets it to 0 and load-more adds 1.
     */
    private int startIndex;

    @Override
    public void init() {
        // The order matters: the adapter must exist before initData, because the reply callback
        // calls listAdapter, and initView's listeners need the bound views.
        initVariable();
        initView();
        initListView();
        initData(startIndex);
    }

    private void initVariable() {
        startIndex = 0;
    }

    /**
     * The parameter shadows the field, so each callback keeps the page index it asked for even if
     * the field moves on before the reply.
     */
    private void initData(final int startIndex) {
        MNGS.dataMng(ArticleManager.class).reqSimilarUse(getActivity(), startIndex, pullToRefreshLayout, new MsgResultAdapter() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

            }

            @Override
            public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                // The equality check rolls back only if no later refresh or load-more has changed
                // the field. For example, with the field at 3, a failed page 3 sets it to 2, so
                // the next load-more asks for 3 again. A failed page 0 is never rolled back.
                if (!isSuccess && startIndex > 0 && SismilarUserUI.this.startIndex == startIndex) {
                    // A failed page is asked for again on the next load-more.
                    SismilarUserUI.this.startIndex = startIndex - 1;
                }
                if (isSuccess && msg instanceof ResSimilarUserMessage) {
                    // A page-0 reply replaces the rows, so a refresh drops the old list; any later
                    // page appends to it.
                    if (startIndex == 0) {
                        listAdapter.clear();
                    }
                    ResSimilarUserMessage resSimilatUser = (ResSimilarUserMessage) msg;
                    String userJson = resSimilatUser.getUserJson();
                    // A null or empty JSON string adds nothing, so the list stays as it was,
                    // except that page 0 has already been cleared.
                    if (!StringUtil.isEmptyOrNull(userJson)) {
                        List<UserInfo> array = FastJSONUtil.toArray(userJson, UserInfo.class);
                        listAdapter.append(array);
                        listAdapter.notifyDataSetChanged();

                    }
                }
            }
        });
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("相似的人");
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh starts over at page 0; the rows are cleared only when that reply
                // succeeds.
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request, so the field holds the last page asked for. It
                // is stepped back if that request fails.
                startIndex++;
                initData(startIndex);
            }
        });
    }

    private void initListView() {
        // Each item view caches its container under key 0 once in initItemView, and initView reads
        // it back to fill the row for that position.
        listAdapter = new MyBaseAdapter<UserInfo>(getActivity(), R.layout.sismilar_adapter_user) {

            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                LinearLayout sismilar_linear = (LinearLayout) itemView.findViewById(R.id.sismilar_linear);
                viewCache.put(0, sismilar_linear);
            }

            @Override
            public void initView(SparseArray<View> array, int position, UserInfo item) {
                LinearLayout sismilar_linear = (LinearLayout) array.get(0);
                initUserView(sismilar_linear, item);

            }
        };
        listView.setAdapter(listAdapter);
    }

    /**
     * Runs on every bind, including rows reused for another user, so every text, icon, tag and
     * listener is set again each time.
     */
    protected void initUserView(LinearLayout sismilar_linear, final UserInfo item) {
        CriImageView headimage = (CriImageView) sismilar_linear.findViewById(R.id.headimage);
        MyTextView userName = (MyTextView) sismilar_linear.findViewById(R.id.userName);
        MyTextView sisValue = (MyTextView) sismilar_linear.findViewById(R.id.sisValue);
        MyTextView connred_num = (MyTextView) sismilar_linear.findViewById(R.id.connred_num);
        MyTextView time = (MyTextView) sismilar_linear.findViewById(R.id.time);

        final IntervalButton focusButton = (IntervalButton) sismilar_linear.findViewById(R.id.focusButton);
        String headIcon = item.getHeadIcon();
        PicManager.get(headIcon, 0, 0, R.drawable.icon_default, false, headimage);
        String nickName = item.getNickName();
        userName.setText(nickName + "");

        // Two decimals, for example a ratio of 87.456 is shown as "相似值  87.46%".
        String format = String.format("%.2f", item.getBodyCompareRatio());

        sisValue.setText("相似值  " + format + "%");
        long lastPublicTime = item.getLastPublicTime();
        String date2ShortStr = TimeUtil.date2ShortStr(lastPublicTime);

        time.setText(date2ShortStr + "更新");

        int concernedCount = item.getConcernedCount();

        connred_num.setText("被关注:  " + concernedCount);

        // The tag mirrors isConcerned, 1 for followed and 0 otherwise, and the click handler below
        // reads it to choose between cancel and follow.
        if (item.getIsConcerned() == 1) {// 已经关注
            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
            focusButton.setTag(1);
        } else {// 没有关注
            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
            focusButton.setTag(0);
        }
        // Captured for this bind, so both listeners act on this row's user.
        final long accountId = item.getAccountId();
        sismilar_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 查看个人信息
                MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), accountId);
            }
        });

        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state. Tag, icon and item change only in
                // onSuccess, so a failed request leaves the row unchanged. Updating item and
                // rebinding the list keeps each row's state, even in a row reused for another
                // user before the reply.
                if ((Integer) focusButton.getTag() == 1) { // 取消关注
                    MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                            focusButton.setTag(0);
                            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
                            item.setIsConcerned(0);
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // 关注
                    MNGS.dataMng(UserManager.class).reqConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                            focusButton.setTag(1);
                            focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
                            item.setIsConcerned(1);
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void deInit() {

    }

}

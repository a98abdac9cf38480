/*
 * Lists either the users another account follows or the users who follow it, in a paged
 * pull-to-refresh list. initView reads the target account and the list kind from the launching
 * Intent, sets the title, and builds an adapter whose rows show avatar, nickname and signature
 * with fallbacks, plus a follow toggle. init then requests page 0. initData sends one of two
 * request messages for the given page, and each reply appends parsed UserInfo items, clearing
 * first when the screen is on page 0. Tapping a row asks UserManager for that user's info, and the
 * toggle sends follow or unfollow requests and updates the item on success.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ReqOtherConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqOtherConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernedListMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

import java.util.List;

/**
 * 别人关注的人或关注别人的人
 */
public class OtherCenedUI extends BaseUIManager {

    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.listView)
    PullableListView listView;
    private MyBaseAdapter<UserInfo> listAdapter;
    /**
     * Page index for initData. init and refresh reset it to 0, load-more raises it, and a matching
     * failure lowers it again.
     */
    private int start;
    //0 看它关注的人  1 看关注它的人
    private int intExtra;
    /**
     * Account whose lists are shown, read from the Intent. It is 0 if the extra is missing.
     */
    private long accountId;

    @Override
    public void init() {
        start = 0;
        // initView must run before initData because it sets intExtra, accountId and listAdapter,
        // which the request and its reply use.
        initView();
        initData(start);
    }

    private void initView() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                start = 0;
                initData(start);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Moves forward before sending, and onFail moves it back if the request for this
                // page fails.
                start++;
                initData(start);
            }
        });
        Intent intent = getActivity().getIntent();
        // A missing index extra gives 0, which selects the list of users this account follows.
        intExtra = intent.getIntExtra("index", 0);
        accountId = intent.getLongExtra("accountId", 0);
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView centerTextView = topLinUtil.getCenterTextView();
        // Only 0 selects the first title, and every other value shows the second.
        if (intExtra == 0) {
            centerTextView.setText("她关注的人");
        } else {
            centerTextView.setText("关注她的人");
        }
        // Rows inflate search_adapter_user. initItemView caches the four child views under keys 0
        // to 3 and the row root under key 4, so initView can attach the row click without another
        // lookup.
        listAdapter = new MyBaseAdapter<UserInfo>(getActivity(), R.layout.search_adapter_user) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View parent) {
                CriImageView headimage = (CriImageView) parent.findViewById(R.id.headimage);
                MyTextView nikename = (MyTextView) parent.findViewById(R.id.nikename);
                MyTextView signature = (MyTextView) parent.findViewById(R.id.signature);
                IntervalButton focusButton = (IntervalButton) parent.findViewById(R.id.focusButton);
                viewCache.put(0, headimage);
                viewCache.put(1, nikename);
                viewCache.put(2, signature);
                viewCache.put(3, focusButton);
                viewCache.put(4, parent);
            }

            @Override
            public void initView(SparseArray<View> viewCache, final int position, final UserInfo item) {
                CriImageView headimage = (CriImageView) viewCache.get(0);
                MyTextView nikename = (MyTextView) viewCache.get(1);
                MyTextView signature = (MyTextView) viewCache.get(2);
                final IntervalButton focusButton = (IntervalButton) viewCache.get(3);
                View allview = viewCache.get(4);
                allview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the account id of the item bound at this moment, so a reused row
                        // asks for the user it currently shows.
                        MNGS.dataMng(UserManager.class).reqOtherUserInfo(OtherCenedUI.this.getActivity(), item.getAccountId());
                    }
                });
                String headIconvalue = item.getHeadIcon();
                PicManager.get(headIconvalue, 0, 0, R.drawable.icon_miao, false, headimage);
                String nickNamevalue = item.getNickName();
                String signaturevalue = item.getSignature();
                // Blank or null nicknames and signatures get fixed fallback texts, so the row
                // shows text instead of an empty field.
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
                // This local shadows the field accountId. The follow requests below send the row
                // user's id, not the screen's target account.
                final long accountId = item.getAccountId();
                long myAccountId = MNGS.dataMng(LoginManager.class).getAccountId();
                // The signed-in user's own row hides the toggle, so this row sends no follow
                // request for one's own account.
                if (accountId == myAccountId) {
                    focusButton.setVisibility(View.GONE);
                } else {
                    focusButton.setVisibility(View.VISIBLE);
                }
                // The tag holds the follow state the click handler reads: 1 means followed, 0
                // means not. The item is updated on success, so rebinding this row keeps the state.
                int isConcerned = item.getIsConcerned();
                if (isConcerned == 1) {
                    focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);//已关注
                    focusButton.setTag(1);
                } else {
                    focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);//未关注
                    focusButton.setTag(0);
                }
                focusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag changes only in onSuccess. A failed request leaves both the tag
                        // and the icon unchanged, and the next tap sends the same request again.
                        // On success the list is rebound from the items, so a row reused for
                        // another user before the reply shows that user's state.
                        if ((int) focusButton.getTag() == 1) {
                            // Unfollow request for the row's user. Only onSuccess is overridden,
                            // so any other outcome is left to MsgResultAdapter.
                            MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(OtherCenedUI.this.getActivity(), accountId, new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] bytes, UrlMessage<Integer> urlMessage) {
                                    focusButton.setTag(0);
                                    item.setIsConcerned(0);
                                    // notifyDataSetChanged rebinds the visible rows from their
                                    // items, which derives each tag and icon again from
                                    // isConcerned. The captured button is also set directly.
                                    listAdapter.notifyDataSetChanged();
                                    focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);//未关注
                                }
                            });
                        } else {
                            // Follow request, mirroring the unfollow branch: on success the tag,
                            // the item and the icon all switch to followed.
                            MNGS.dataMng(UserManager.class).reqConcernAnotherUser(OtherCenedUI.this.getActivity(), accountId, new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] bytes, UrlMessage<Integer> urlMessage) {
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
        };
        listView.setAdapter(listAdapter);
    }

    /**
     * Sends the request for page start. intExtra 1 asks for the followers list, and any other
     * value asks for the followed list. Both branches pass pullToRefreshLayout to sendMessage and
     * handle replies the same way.
     */
    private void initData(final int start) {
        if (intExtra == 1) {//关注它的人
            ReqOtherConcernedListMessage message = new ReqOtherConcernedListMessage();
            message.setOtherAccountId(accountId);
            message.setPageIndex(start);
            AppClient.getInstance().sendMessage(getActivity(), message, pullToRefreshLayout, new IMsgResult() {
                @Override
                public void onSuccess(byte[] bytes, UrlMessage<Integer> urlMessage) {
                    if (urlMessage instanceof ResOtherConcernedListMessage) {
                        ResOtherConcernedListMessage concernedListMessage = (ResOtherConcernedListMessage) urlMessage;
                        String listJson = concernedListMessage.getListJson();
                        // The check reads the field, not the page requested, so the screen's
                        // current page when the reply arrives decides whether old rows are
                        // cleared.
                        if (OtherCenedUI.this.start == 0) {
                            listAdapter.clear();
                        }
                        // Parsed items are appended after the optional clear, so page 0 replaces
                        // the list and later pages extend it.
                        List<UserInfo> array = FastJSONUtil.toArray(listJson, UserInfo.class);
                        listAdapter.append(array);
                        listAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail() {
                    // Only a failed page past 0 that is still the current one is rolled back. If
                    // load-more moved 1 to 2 and page 2 fails, start returns to 1. If a refresh
                    // already set it to 0, 2 does not match and 0 stays.
                    if (start > 0 && OtherCenedUI.this.start == start) {
                        OtherCenedUI.this.start--;
                    }
                }

                @Override
                public boolean isInterceptHandler() {
                    return true;
                }
            });
        } else {
            // Reached for intExtra 0 and for any value other than 1.
            ReqOtherConcernListMessage messg = new ReqOtherConcernListMessage();
            messg.setOtherAccountId(accountId);
            messg.setPageIndex(start);
            AppClient.getInstance().sendMessage(getActivity(), messg, pullToRefreshLayout, new IMsgResult() {
                @Override
                public void onSuccess(byte[] bytes, UrlMessage<Integer> urlMessage) {
                    if (urlMessage instanceof ResOtherConcernListMessage) {
                        ResOtherConcernListMessage concernedListMessage = (ResOtherConcernListMessage) urlMessage;
                        String listJson = concernedListMessage.getListJson();
                        // Same rule as the followers branch: the field's value when the reply
                        // arrives decides the clear.
                        if (OtherCenedUI.this.start == 0) {
                            listAdapter.clear();
                        }
                        List<UserInfo> array = FastJSONUtil.toArray(listJson, UserInfo.class);
                        listAdapter.append(array);
                        listAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail() {
                    // Same rollback rule as the followers branch, with the requested page compared
                    // against the current field.
                    if (start > 0 && OtherCenedUI.this.start == start) {
                        OtherCenedUI.this.start--;
                    }
                }

                @Override
                public boolean isInterceptHandler() {
                    return true;
                }
            });
        }
    }

    @Override
    protected void deInit() {

    }
}

/*
 * Shows one topic as a single scrolling list: a topic header, a row of up to four top-ranked
 * users, then the topic's articles. All three share one adapter: position 0 holds a TopicInfo,
 * position 1 a list of TopicRankInfo, and every later position an ArticleInfo. initData sends the
 * rank, topic-info and article requests. Rank and topic info come back in request callbacks, while
 * articles arrive through cache watchers that initbeWatch registers on ArticleManager. initView
 * must run before the other two in onCreateView, because it creates the adapter they write into.
 * concernNum is shared between the header binding and the follow toggle.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleHotListData;
import com.valtevio.mxx.limitart.article.data.ArticleLatestListData;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicRankInfo;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicPopularRankMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TopicDetailsFragment extends Fragment {
    private MyBaseAdapter<Object> myBaseAdapter;
    private RefreshListView listView;
    /**
     * Read from the "topicId" argument; it keys every request and is the lookup key into the
     * latest/hot cache maps.
     */
    private int topicId;
    /**
     * Passed to reqLatestArticles as its paging flag; it starts true and is cleared by initData
     * once startIndex is past 0.
     */
    private boolean isRefresh;
    /**
     * Page counter: load-more increments it, pull-down resets it to 0, and at 0 the watchers clear
     * the article rows before refilling.
     */
    private int startIndex;
    /**
     * 0 selects latest articles and 1 selects hot articles; any other value registers no watcher
     * and requests no articles.
     */
    private int style;
    /**
     * Follower count of the bound topic, copied from TopicInfo in updateTopicDet and adjusted by
     * one after each successful follow or unfollow.
     */
    private int concernNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 for a missing key, so an absent "style" behaves as the
        // latest-articles mode.
        Bundle arguments = getArguments();
        topicId = arguments.getInt("topicId");
        style = arguments.getInt("style");
        startIndex = 0;
        isRefresh = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is created in code and added into the inflated container, rather than
        // declared in the layout.
        View view = inflater.inflate(R.layout.adapter_all, container, false);
        LinearLayout adapter_linear = (LinearLayout) view.findViewById(R.id.adapter_linear);
        listView = new RefreshListView(getContext());
        adapter_linear.addView(listView);
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);
        // Order matters: initView builds the adapter and list wiring that the callbacks from
        // initData and initbeWatch write to.
        initView();
        initData();
        initbeWatch();
        return view;
    }

    /**
     * Position 0 is the topic header, so this scrolls back to the top of the page.
     */
    public void backTop() {
        listView.setSelection(0);
    }

    /**
     * Placeholders fill positions 0 and 1 first, so the article rows appended later start at
     * position 2, behind the header and rank row. Both watchers are registered under
     * TopicDetailsUI.class.
     */
    private void initbeWatch() {
        ArticleManager dataMng = MNGS.dataMng(ArticleManager.class);
        myBaseAdapter.setPosition(0, new TopicInfo(), false);
        myBaseAdapter.setPosition(1, new ArrayList<TopicRankInfo>(), false);
        switch (style) {
            case 0://最新
                dataMng.watch(TopicDetailsUI.class, ArticleLatestListData.class, new IWatchCallback<ArticleLatestListData>() {

                    @Override
                    public void onNotified(ArticleLatestListData cacheObj) {
                        // On the first page, old article rows are removed and the list is redrawn
                        // before the new rows are built.
                        if (startIndex == 0) {
                            myBaseAdapter.clear(ArticleInfo.class);
                            myBaseAdapter.notifyDataSetChanged();
                        }
                        // The cache maps a topic id to an ordered set of article ids, and each id
                        // is resolved against the borrowed ArticleListData.
                        LinkedHashSet<Integer> linkedHashSet = cacheObj.getList().get(topicId);
                        if (linkedHashSet != null) {
                            ArticleListData borrow = MNGS.dataMng(ArticleManager.class).borrow(ArticleListData.class, true);
                            // All article rows are rebuilt from the full cached set on every
                            // notification, in the set's insertion order. For example, the set
                            // {12, 7, 30} yields rows at positions 2, 3 and 4.
                            myBaseAdapter.clear(ArticleInfo.class);
                            for (int index : linkedHashSet) {
                                ArticleInfo articleData = borrow.get(index);
                                myBaseAdapter.append(articleData);
                            }
                        }
                        myBaseAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 1://热门
                dataMng.watch(TopicDetailsUI.class, ArticleHotListData.class, new IWatchCallback<ArticleHotListData>() {

                    @Override
                    public void onNotified(ArticleHotListData cacheObj) {
                        // Same rebuild as the latest-articles watcher, fed from the hot-articles
                        // cache; here the set is looked up before the first-page clear.
                        LinkedHashSet<Integer> linkedHashSet = cacheObj.getList().get(topicId);
                        if (startIndex == 0) {
                            myBaseAdapter.clear(ArticleInfo.class);
                            myBaseAdapter.notifyDataSetChanged();
                        }
                        if (linkedHashSet != null) {
                            ArticleListData borrow = MNGS.dataMng(ArticleManager.class).borrow(ArticleListData.class, true);
                            myBaseAdapter.clear(ArticleInfo.class);
                            for (int index : linkedHashSet) {
                                ArticleInfo articleData = borrow.get(index);
                                myBaseAdapter.append(articleData);
                            }
                        }
                        myBaseAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    private void initData() {
        // The rank request always asks for index 0, whatever the current page; its result fills
        // position 1.
        MNGS.dataMng(ArticleManager.class).reqTopicPopularRank(getActivity(), topicId, 0, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResTopicPopularRankMessage) {
                    myBaseAdapter.setPosition(0, new TopicInfo(), false);
                    ResTopicPopularRankMessage rankMessage = (ResTopicPopularRankMessage) msg;
                    String rankJson = rankMessage.getRankJson();
                    // An empty rank payload becomes an empty list, and updatePopUser hides the
                    // rank row for an empty list.
                    if (StringUtils.isEmpty(rankJson)) {
                        myBaseAdapter.setPosition(1, new ArrayList<TopicRankInfo>());
                    } else {
                        List<TopicRankInfo> array = FastJSONUtil.toArray(rankJson, TopicRankInfo.class);
                        myBaseAdapter.setPosition(1, array);
                        myBaseAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
        // The topic JSON is parsed into a TopicInfo, replacing the header item at position 0.
        MNGS.dataMng(ArticleManager.class).reqTopicInfo(getActivity(), topicId, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResTopicInfoMessage) {
                    ResTopicInfoMessage resTopicInfo = (ResTopicInfoMessage) msg;
                    String topicJson = resTopicInfo.getTopicJson();
                    TopicInfo topicInfo = FastJSONUtil.toObject(topicJson, TopicInfo.class);
                    myBaseAdapter.setPosition(0, topicInfo);
                    myBaseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
        // These calls only start the article loads; the rows appear when the watcher registered in
        // initbeWatch fires.
        switch (style) {
            case 0://最新
                // The latest-articles mode pages by the isRefresh flag: true only while on page 0,
                // false once any later page is requested.
                if (startIndex != 0) {
                    isRefresh = false;
                }
                MNGS.dataMng(ArticleManager.class).reqLatestArticles(getActivity(), topicId, isRefresh);
                break;
            case 1://热门
                // The hot-articles mode pages by passing startIndex directly.
                MNGS.dataMng(ArticleManager.class).reqHotArticles(getActivity(), topicId, startIndex);
                break;
        }
    }

    /**
     * Toggles following the topic, with the button tag as the state: 0 sends a follow request and
     * 1 sends a cancel. The button stays unclickable until the reply and is re-enabled on success
     * or failure. On success the count moves by one, for example 5 with tag 0 becomes 6 with tag
     * 1. The new count is also written to TopicInfo, so rebinding the header shows it.
     */
    private void conncedAction(final IntervalButton connced, final MyTextView topic_connced, final TopicInfo topicInfo) {
        connced.setClickable(false);
        Integer tag = (Integer) connced.getTag();
        if (tag == 0) {
            MNGS.dataMng(ArticleManager.class).reqConcernTopic(getActivity(), topicId, new IMsgResult() {
                @Override
                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                    concernNum++;
                    topic_connced.setText("关注:  " + concernNum);
                    // Keeps the adapter's TopicInfo in step, since updateTopicDet resets
                    // concernNum from it on every bind.
                    topicInfo.setConcernCount(concernNum);
                    connced.setClickable(true);
                    connced.setTag(1);
                    chooseConnedViewStyle(connced);
                }

                @Override
                public void onFail() {
                    connced.setClickable(true);
                }

                @Override
                public boolean isInterceptHandler() {
                    return true;
                }
            });
        } else if (tag == 1) {
            MNGS.dataMng(ArticleManager.class).reqCancelConcernTopic(getActivity(), topicId, new IMsgResult() {
                @Override
                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                    concernNum--;
                    topic_connced.setText("关注:  " + concernNum);
                    topicInfo.setConcernCount(concernNum);
                    connced.setClickable(true);
                    connced.setTag(0);
                    chooseConnedViewStyle(connced);
                }

                @Override
                public void onFail() {
                    connced.setClickable(true);
                }

                @Override
                public boolean isInterceptHandler() {
                    return true;
                }
            });
        }
    }

    /**
     * Binds the header section from the TopicInfo at position 0. The click listener is re-attached
     * on each bind so it captures the TopicInfo currently shown.
     */
    protected void updateTopicDet(LinearLayout details_topic, Object item) {
        final TopicInfo topicInfo = (TopicInfo) item;
        String headIconUrl = topicInfo.getHeadIconUrl();
        CriImageView topic_image = (CriImageView) details_topic.findViewById(R.id.topic_image);
        final MyTextView topic_connced = (MyTextView) details_topic.findViewById(R.id.topic_connced);
        MyTextView topic_content = (MyTextView) details_topic.findViewById(R.id.topic_content);
        MyTextView topic_create_user = (MyTextView) details_topic.findViewById(R.id.topic_create_user);
        MyTextView topic_introduce = (MyTextView) details_topic.findViewById(R.id.topic_introduce);
        final IntervalButton connced = (IntervalButton) details_topic.findViewById(R.id.connced);
        connced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conncedAction(connced, topic_connced, topicInfo);
            }
        });
        PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false, topic_image);
        int concernCount = topicInfo.getConcernCount();
        // Seeds the shared counter that conncedAction increments or decrements.
        concernNum = concernCount;
        topic_connced.setText("关注  " + concernCount);
        int contentCount = topicInfo.getContentCount();
        topic_content.setText("内容  " + contentCount);
        String topicCreator = topicInfo.getTopicCreator();
        topic_create_user.setText("创建者  " + topicCreator);
        // The button tag carries the follow state read by conncedAction and chooseConnedViewStyle.
        // Values other than 0 or 1 leave the previous tag in place.
        int isConcern = topicInfo.getIsConcern();
        if (isConcern == 0) {//未关注
            connced.setTag(0);
        } else if (isConcern == 1) {//已关注
            connced.setTag(1);
        }
        chooseConnedViewStyle(connced);
        String topicIntro = topicInfo.getTopicIntro();
        // String concatenation hands setText a String even when the intro is null; a null intro
        // then shows as the text null.
        topic_introduce.setText(topicIntro + "");
    }

    /**
     * The light icon marks a topic that is not followed and the plain icon one that is. Any other
     * tag leaves the background unchanged.
     */
    private void chooseConnedViewStyle(IntervalButton connced) {
        Integer tag = (Integer) connced.getTag();
        if (tag == 0) {//未关注
            connced.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
        } else if (tag == 1) {//已关注
            connced.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
        }
    }

    private void initView() {
        // Every row inflates the same layout holding all three sections, cached under keys 0 to 2.
        // Binding then shows only the section for that row's position.
        myBaseAdapter = new MyBaseAdapter<Object>(getActivity(), R.layout.topic_details_adapter) {

            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                LinearLayout details_topic = (LinearLayout) itemView.findViewById(R.id.details_topic);
                LinearLayout sismilarUserLin = (LinearLayout) itemView.findViewById(R.id.sismilarUserLin);
                LinearLayout singel_article = (LinearLayout) itemView.findViewById(R.id.singel_article);
                viewCache.put(0, details_topic);
                viewCache.put(1, sismilarUserLin);
                viewCache.put(2, singel_article);
            }

            @Override
            public void initView(SparseArray<View> array, int position, Object item) {
                LinearLayout details_topic = (LinearLayout) array.get(0);
                LinearLayout sismilarUserLin = (LinearLayout) array.get(1);
                LinearLayout singel_article = (LinearLayout) array.get(2);
                if (position == 0) {
                    details_topic.setVisibility(View.VISIBLE);
                    sismilarUserLin.setVisibility(View.GONE);
                    singel_article.setVisibility(View.GONE);
                    updateTopicDet(details_topic, item);
                } else if (position == 1) {
                    details_topic.setVisibility(View.GONE);
                    sismilarUserLin.setVisibility(View.VISIBLE);
                    singel_article.setVisibility(View.GONE);
                    updatePopUser(sismilarUserLin, item);
                } else {
                    details_topic.setVisibility(View.GONE);
                    sismilarUserLin.setVisibility(View.GONE);
                    singel_article.setVisibility(View.VISIBLE);
                    // Article rows are rendered by TopicDetailsUI, which also receives the list
                    // view and the row position.
                    MNGS.UIMng(TopicDetailsUI.class).articleShow(listView, singel_article, item, position, 1);
                }
            }
        };
        listView.setAdapter(myBaseAdapter);
        // Pull-down refresh is switched off here, so page changes normally come only from
        // load-more.
        listView.setIsonDownPullRefresh(false);
        listView.setIsonLoadingMore(true);
        listView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onLoadingMore() {
                // Load-more bumps the page and re-runs all of initData, so the rank and topic-info
                // requests are sent again along with the next article page.
                startIndex++;
                initData();
            }

            @Override
            public void onDownPullRefresh() {
                startIndex = 0;
                initData();
                listView.onRefreshComplete();
            }

            @Override
            public void onScrool(int showFristView) {
            }
        });
    }

    /**
     * Fills the rank row with up to four user cells. Each cell is (screen width − dip2px(20) − 30)
     * / 4 wide. For example, on a 1080 px screen where dip2px(20) returns 60, that is (1080 − 60 −
     * 30) / 4 = 247, and the avatar is loaded at 247 − 60 = 187 px square.
     */
    protected void updatePopUser(LinearLayout sismilarUserLin, Object item) {
        int dip2px = SystemUtil.dip2px(getActivity(), 20);
        int screenWidth = (SystemUtil.getScreenWidth(getActivity()) - dip2px - 30) / 4;
        List<TopicRankInfo> topicRankinfo = (List<TopicRankInfo>) item;
        // An empty rank list hides the whole section instead of showing an empty row.
        if (topicRankinfo.size() == 0) {
            sismilarUserLin.setVisibility(View.GONE);
            return;
        }
        LinearLayout hotTopic = (LinearLayout) sismilarUserLin.findViewById(R.id.hotTopic);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        // Earlier cells are removed first, because this runs again each time the row is bound and
        // would otherwise add duplicates.
        hotTopic.removeAllViews();
        int max = 4;
        if (max > topicRankinfo.size()) {
            max = topicRankinfo.size();
        }
        for (int i = 0; i < max; i++) {
            TopicRankInfo userInfo = topicRankinfo.get(i);
            // A null entry ends the loop, so no cells after it are shown.
            if (null == userInfo) {
                break;
            }
            // Captured by the click listener below, so each cell opens its own user.
            final long accountId = userInfo.getAccountId();
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_sismilaruser, null);
            LinearLayout sisLin = (LinearLayout) inflate.findViewById(R.id.sisLin);
            // Cells share one LayoutParams with weight 1, so the row splits its width evenly among
            // them.
            sisLin.setLayoutParams(layoutParams);
            CriImageView article_pic = (CriImageView) inflate.findViewById(R.id.article_pic);
            MyTextView user_name = (MyTextView) inflate.findViewById(R.id.user_name);
            MyTextView sismilar_value = (MyTextView) inflate.findViewById(R.id.sismilar_value);
            sismilar_value.setVisibility(View.GONE);
            String nickName = userInfo.getName();
            String headIcon = userInfo.getUrl();
            int dip2px2 = SystemUtil.dip2px(getActivity(), 20);
            PicManager.get(headIcon, screenWidth - dip2px2, screenWidth - dip2px2, R.drawable.icon_default, false, article_pic);
            user_name.setText(nickName);
            hotTopic.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a cell requests that user's profile by account id.
                    MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), accountId);
                }
            });
        }
    }
}

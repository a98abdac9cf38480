/*
 * Builds a discovery screen with five parts: an advertisement banner, recommended topics,
 * recommended tags, a similar-users strip and a paged grid of articles. init sets up the shared
 * state and the views, sends the requests for topics, ads and tags, registers a watch on
 * advertisement data and loads the first article page. Each response callback parses JSON with
 * FastJSONUtil and rebuilds only its own part of the screen. onShow reloads the similar-users
 * strip every time the screen appears. The banner keeps a Timer that pages through it using the
 * shared selected counter and isContinue flag, and deInit cancels that Timer.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.advertisement.AdvertisementManager;
import com.valtevio.mxx.limitart.advertisement.constant.AdvertisementUrlType;
import com.valtevio.mxx.limitart.advertisement.data.Advertisement;
import com.valtevio.mxx.limitart.advertisement.data.AdvertisementData;
import com.valtevio.mxx.limitart.advertisement.data.AdvertisementListData;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.data.info.HotTopicHotArticleInfo;
import com.valtevio.mxx.limitart.article.msg.ResRandomArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ReqUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResSimilarUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticleSearchTotalActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.activity.userinfo.SismilarUserActivity;
import com.valtevio.mxx.view.activity.web.WebActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.adapter.MyPagerAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.MyAdvertisementViewPager;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.MySGridView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableScrollView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class ArticleFindUI extends BaseUIManager {
    /**
     * Log tag used when a banner link fails to open.
     */
    private static String TAG = LogUtil.TAG(ArticleFindUI.class);
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.scrollView)
    PullableScrollView scrollView;
    @Bind(R.id.advlin)
    LinearLayout advlin;
    @Bind(R.id.recommendTag)
    LinearLayout recommendTag;
    @Bind(R.id.sismilarUserLin)
    LinearLayout sismilarUserLin;
    @Bind(R.id.recommend_linear)
    LinearLayout recommend_linear;
    @Bind(R.id.gridView)
    MySGridView gridView;
    /**
     * Read once in init and used to size the grid thumbnails. initSismilar and advShouw read the
     * width again into locals of their own.
     */
    private int screenWidth;
    /**
     * Article page index. Pull-to-refresh resets it to 0 and load-more adds one. A page-0 response
     * replaces the grid contents, while any other page appends to it.
     */
    private int start = 0;
    /**
     * Banner page that the auto-advance task will show next. The page-change listener also writes
     * it, and it is reset to 0 whenever the banner is rebuilt.
     */
    private AtomicInteger selected;
    /**
     * Banner auto-advance timer. At most one is kept: it is replaced on each banner rebuild and
     * cancelled in deInit.
     */
    private Timer timer;
    /**
     * Cleared while the user drags the banner past either end (onLeft or onRight) and set again in
     * onNone. The timer moves pages only while this flag is true.
     */
    private boolean isContinue;
    /**
     * Grid adapter created in initView. Article responses clear it and append to it.
     */
    private MyBaseAdapter<ArticleInfo> myBaseAdapter;

    /**
     * The order matters here. selected and isContinue must exist before any banner is built, and
     * initView must create myBaseAdapter before an article response can append to it. The first
     * page is then requested with start still 0.
     */
    @Override
    public void init() {
        isContinue = true;
        selected = new AtomicInteger(0);
        screenWidth = SystemUtil.getScreenWidth(getActivity());
        initView();
        initData();
        initbeWathed();
        initArticleData(start);
    }

    /**
     * Requests recommended topics from offset 0. Only a successful ResRecommendTopicMessage with
     * non-empty JSON fills recommend_linear. All handling happens in onComplete, and onSuccess is
     * left empty.
     */
    private void initRecommedTopicData() {
        MNGS.dataMng(ArticleManager.class).ReqRecommend(getActivity(), 0, new MsgResultAdapter() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

            }

            @Override
            public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                if (isSuccess && isSuccess) {
                    if (msg instanceof ResRecommendTopicMessage) {
                        ResRecommendTopicMessage resMessage = (ResRecommendTopicMessage) msg;
                        String jsonData = resMessage.getJsonData();
                        if (!StringUtil.isEmptyOrNull(jsonData)) {
                            List<HotTopicHotArticleInfo> array = FastJSONUtil.toArray(jsonData,
                                    HotTopicHotArticleInfo.class);
                            initRecommendView(recommend_linear, array);
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call, when layout has no children, inflates one find_topic_rank card per topic
     * into a row inside a horizontal scroller whose scrollbar is hidden, then adds that scroller
     * to layout. Later calls reuse layout's existing children instead, pairing child i with topic
     * i, and the scroller created at the top is not attached.
     */
    protected void initRecommendView(LinearLayout layout, List<HotTopicHotArticleInfo> hotTopListData) {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());
        LinearLayout linearLayout = new LinearLayout(getActivity());
        horizontalScrollView.addView(linearLayout);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        int childCount = layout.getChildCount();
        if (childCount == 0) {
            for (HotTopicHotArticleInfo data : hotTopListData) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.find_topic_rank, null);
                updateRecommendView(inflate, data);
                linearLayout.addView(inflate);
            }
            layout.addView(horizontalScrollView);
        } else {
            for (int i = 0; i < childCount; i++) {
                View childAt = layout.getChildAt(i);
                HotTopicHotArticleInfo hotTopicHotArticleInfo = hotTopListData.get(i);
                updateRecommendView(childAt, hotTopicHotArticleInfo);
            }
        }
    }

    /**
     * Fills one topic card with the article count inside a fixed text template, the topic name and
     * the cover image, passing icon_default to PicManager. topicId is copied into a final local so
     * the click listener can capture it and open TopicDetailsActivity with it under "topicId".
     */
    private void updateRecommendView(View inflate, HotTopicHotArticleInfo data) {
        ImageView imageView = (ImageView) inflate.findViewById(R.id.topic_image);
        MyTextView top_name = (MyTextView) inflate.findViewById(R.id.top_name);
        MyTextView top_num = (MyTextView) inflate.findViewById(R.id.top_num);
        top_num.setText("内容" + data.getArticleCount() + "条");
        top_name.setText(data.getTopicName());
        String articleUrl = data.getArticleUrl();
        PicManager.get(articleUrl, 0, 0, R.drawable.icon_default, false, imageView);
        final int topicId = data.getTopicId();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                intent.putExtra("topicId", topicId);
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * Handles the three header taps bound by the view binder. findtop_left asks UserManager for
     * the body detail, findtop_right opens ArticleSearchTotalActivity and search__code opens
     * SearchUserActivity. Any other id does nothing.
     */
    @OnClick({R.id.search__code, R.id.findtop_right, R.id.findtop_left})
    public void clickView(View v) {
        Intent intent;
        int id = v.getId();
        switch (id) {
            case R.id.findtop_left:
                MNGS.dataMng(UserManager.class).reqUserBodydetail(getActivity());
                break;
            case R.id.findtop_right:
                intent = new Intent(getActivity(), ArticleSearchTotalActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.search__code:
                getActivity().startActivity(new Intent(getActivity(), SearchUserActivity.class));
                break;
        }
    }

    /**
     * Reloads the similar-users strip on every showing, unlike the other sections, which load once
     * in init.
     */
    @Override
    public void onShow() {
        initSimilarUserData();
    }

    /**
     * Subscribes to AdvertisementListData from AdvertisementManager. Each notification rebuilds
     * the banner from the advertisements of the first list entry. If that entry is null, the
     * banner is left as it is.
     */
    private void initbeWathed() {
        beWatched(AdvertisementManager.class, AdvertisementListData.class,
                new IWatchCallback<AdvertisementListData>() {
                    @Override
                    public void onNotified(AdvertisementListData cacheObj) {
                        AdvertisementData advertisementData = (AdvertisementData) cacheObj.getList().get(0);
                        if (advertisementData != null) {
                            SparseArray<Advertisement> advertisements = advertisementData.getAdvertisements();
                            advShouw(advlin, advertisements);
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh reloads page 0, and load-more requests the next page. The adapter caches
     * each item's pic_adapter container under key 0 in initItemView and reads it back under the
     * same key in initView, so the two keys must agree.
     */
    private void initView() {
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                start = 0;
                initArticleData(start);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                start++;
                initArticleData(start);
            }
        });
        myBaseAdapter = new MyBaseAdapter<ArticleInfo>(getActivity(), R.layout.article_pic_adapter) {
            @Override
            public void initView(SparseArray<View> array, int position, ArticleInfo item) {
                LinearLayout pic_adapter = (LinearLayout) array.get(0);
                updateGridView(pic_adapter, item);
            }

            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                LinearLayout pic_adapter = (LinearLayout) itemView.findViewById(R.id.pic_adapter);
                viewCache.put(0, pic_adapter);
            }
        };
        gridView.setAdapter(myBaseAdapter);
    }

    /**
     * Fills one grid cell from an article. Only the first picture is shown, so picInfos needs at
     * least one entry. The like count row is always made visible, the height is shown with a CM
     * suffix, and tapping the cell opens ArticleDetailesActivity with the articleId.
     */
    protected void updateGridView(LinearLayout pic_adapter, ArticleInfo item) {
        List<ArticlePictureInfo> picInfos = item.getPicInfos();
        final int articleId = item.getArticleId();
        ArticlePictureInfo articlePictureInfo = picInfos.get(0);
        String imageUrl = articlePictureInfo.getImageUrl();
        int height = item.getHeight();
        pic_adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ArticleDetailesActivity.class);
                intent.putExtra("articleId", articleId);
                getActivity().startActivity(intent);
            }
        });
        ImageView articleimage1 = (ImageView) pic_adapter.findViewById(R.id.articleimage1);
        MyTextView articleHeight = (MyTextView) pic_adapter.findViewById(R.id.articleHeight);
        LinearLayout like_linear = (LinearLayout) pic_adapter.findViewById(R.id.like_linear);
        MyTextView article_like_num = (MyTextView) pic_adapter.findViewById(R.id.article_like_num);
        like_linear.setVisibility(View.VISIBLE);
        article_like_num.setText(item.getLikeCount() + "");
        // The image is requested at half the screen width and 1.3 times that height. For example,
        // a 1080 px screen gives 540 by 702.
        PicManager.get(imageUrl, screenWidth / 2, (int) ((screenWidth / 2) * 1.3), R.drawable.icon_default, false,
                articleimage1);
        articleHeight.setText(height + "CM");
    }

    /**
     * Requests random articles for page startIndex and passes pullToRefreshLayout along to
     * ArticleManager. A response that is not a ResRandomArticlesMessage, or that has empty JSON,
     * or a failure, leaves the grid unchanged.
     */
    private void initArticleData(final int startIndex) {
        MNGS.dataMng(ArticleManager.class).reqRandomArticles(getActivity(), startIndex, pullToRefreshLayout,
                new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResRandomArticlesMessage) {
                            ResRandomArticlesMessage resMessage = (ResRandomArticlesMessage) msg;
                            String articleJson = resMessage.getArticleJson();
                            if (!StringUtil.isEmptyOrNull(articleJson)) {
                                // startIndex is captured per request rather than read from start,
                                // so only the response to a page-0 request clears the grid before
                                // its items are appended.
                                if (startIndex == 0) {
                                    myBaseAdapter.clear();
                                }
                                List<ArticleInfo> array = FastJSONUtil.toArray(articleJson, ArticleInfo.class);

                                myBaseAdapter.append(array);
                                myBaseAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public boolean isInterceptHandler() {
                        return false;
                    }

                    @Override
                    public void onFail() {

                    }
                });

    }

    /**
     * Makes the strip visible again, since initSismilar hides it when the list is empty, and then
     * asks for the user's body detail panel. Empty panel JSON swaps the strip's content for a
     * prompt to fill in body data. Otherwise a second request fetches similar users from offset 0,
     * and the parsed list reaches initSismilar only if that request succeeds.
     */
    private void initSimilarUserData() {
        sismilarUserLin.setVisibility(View.VISIBLE);
        ReqUserBodyDetailPanelMessage msg = new ReqUserBodyDetailPanelMessage();
        AppClient.getInstance().sendMessage(getActivity(), msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResUserBodyDetailPanelMessage) {
                    ResUserBodyDetailPanelMessage resMessage = (ResUserBodyDetailPanelMessage) msg;
                    String jsonData = resMessage.getJsonData();
                    if (StringUtil.isEmptyOrNull(jsonData)) {
                        createNoSisUser(sismilarUserLin);
                    } else {
                        MNGS.dataMng(ArticleManager.class).reqSimilarUse(getActivity(), 0, null,
                                new MsgResultAdapter() {
                                    @Override
                                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                                    }

                                    @Override
                                    public void onComplete(boolean isSucceed, byte[] value, UrlMessage<Integer> msg) {
                                        if (isSucceed && msg instanceof ResSimilarUserMessage) {
                                            ResSimilarUserMessage resSimilatUser = (ResSimilarUserMessage) msg;
                                            String userJson = resSimilatUser.getUserJson();
                                            List<UserInfo> array = FastJSONUtil.toArray(userJson, UserInfo.class);
                                            initSismilar(sismilarUserLin, array);
                                        }
                                    }
                                });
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
    }

    /**
     * Clears the hotTopic container inside sismilarUserLin and shows a no_login card with fixed
     * prompt texts. Its button opens WhActitivy.
     */
    protected void createNoSisUser(LinearLayout sismilarUserLin2) {
        LinearLayout hotTopic = (LinearLayout) sismilarUserLin.findViewById(R.id.hotTopic);
        hotTopic.removeAllViews();
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.no_login, null);
        MyTextView user_name = (MyTextView) inflate.findViewById(R.id.user_name);
        user_name.setText("未填写身型,无法为你匹配相似的人");
        MyTextView go_login = (MyTextView) inflate.findViewById(R.id.go_login);
        go_login.setText("填写身型");
        go_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WhActitivy.class);
                getActivity().startActivity(intent);
            }
        });
        hotTopic.addView(inflate);
    }

    /**
     * Shows up to three similar users plus a trailing entry that opens SismilarUserActivity in the
     * hotTopic container, all with the same equal-weight layout params. The old cells are removed
     * only when the list is non-empty; an empty list hides the whole strip instead.
     */
    protected void initSismilar(LinearLayout sismilarUserLin, List<UserInfo> infos) {
        LinearLayout hotTopic = (LinearLayout) sismilarUserLin.findViewById(R.id.hotTopic);
        int dip2px = SystemUtil.dip2px(getActivity(), 20);
        // This local shadows the field and holds the width of one cell, not the screen width. For
        // example, on a 1080 px screen where 20dp converts to 60 px, the cell is (1080 - 60 - 30)
        // / 4 = 247 px, because integer division drops the .5.
        int screenWidth = (SystemUtil.getScreenWidth(getActivity()) - dip2px - 30) / 4;
        if (infos.size() != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            hotTopic.removeAllViews();
            // at most three similar users, followed by a "more" entry
            for (int i = 0; i < Math.min(3, infos.size()); i++) {
                UserInfo userInfo = infos.get(i);
                final long accountId = userInfo.getAccountId();
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_sismilaruser, null);
                LinearLayout sisLin = (LinearLayout) inflate.findViewById(R.id.sisLin);
                sisLin.setLayoutParams(layoutParams);
                CriImageView article_pic = (CriImageView) inflate.findViewById(R.id.article_pic);
                MyTextView user_name = (MyTextView) inflate.findViewById(R.id.user_name);
                MyTextView sismilar_value = (MyTextView) inflate.findViewById(R.id.sismilar_value);
                String nickName = userInfo.getNickName();
                String headIcon = userInfo.getHeadIcon();
                // Each avatar is requested as a square that is 20dp narrower than the cell.
                int dip2px2 = SystemUtil.dip2px(getActivity(), 20);
                PicManager.get(headIcon, screenWidth - dip2px2, screenWidth - dip2px2, R.drawable.icon_default, false,
                        article_pic);
                user_name.setText(nickName);
                double bodyCompareRatio = userInfo.getBodyCompareRatio();
                // The ratio is printed with two decimals and a percent sign, so 87.456 is shown as
                // 87.46%.
                String format = String.format("%.2f", bodyCompareRatio);
                sismilar_value.setText("相似值:" + format + "%");
                hotTopic.addView(inflate);
                // accountId is a final local so each cell's listener asks UserManager for its own
                // user.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), accountId);
                    }
                });
            }
            // The trailing entry uses the same layout params as the user cells, so it takes an
            // equal share of the row. icon_run is passed to PicManager in place of a user picture.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_sismilaruser, null);
            LinearLayout sisLin = (LinearLayout) inflate.findViewById(R.id.sisLin);
            CriImageView article_pic = (CriImageView) inflate.findViewById(R.id.article_pic);
            PicManager.get("", screenWidth - dip2px, screenWidth - dip2px, R.drawable.icon_run, false, article_pic);
            sisLin.setLayoutParams(layoutParams);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SismilarUserActivity.class);
                    getActivity().startActivity(intent);
                }
            });
            hotTopic.addView(inflate);
        } else {
            sismilarUserLin.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the three startup requests. The advertisement request has no callback here; the banner
     * is built only in the watch callback registered by initbeWathed. Tags are rendered only when
     * the response is a ResRecommendTagsMessage with non-empty tag JSON.
     */
    private void initData() {
        initRecommedTopicData();
        AdvertisementManager dataMng = MNGS.dataMng(AdvertisementManager.class);
        dataMng.reqLatestAdvertisementInfos(getActivity(), 0);
        MNGS.dataMng(ArticleManager.class).reqRecommendTags(getActivity(), new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResRecommendTagsMessage) {
                    ResRecommendTagsMessage resMessage = (ResRecommendTagsMessage) msg;
                    String tagJson = resMessage.getTagJson();
                    if (!StringUtil.isEmptyOrNull(tagJson)) {
                        initreconmmentTag(recommendTag, tagJson);
                    }
                }
            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Rebuilds the banner with one full-width page and one indicator dot per advertisement. The
     * pager and its container are sized to the screen width by width / 2.5, so 1080 px gives 432
     * px. Pages follow sparseArray's index order through valueAt, so page i is valueAt(i) both
     * here and in onNone.
     */
    private void advShouw(LinearLayout layout, final SparseArray<Advertisement> sparseArray) {
        final ArrayList<MyTextView> adv = new ArrayList<>();
        final MyAdvertisementViewPager adv_pager = (MyAdvertisementViewPager) layout.findViewById(R.id.adv_pager);
        RelativeLayout ralative = (RelativeLayout) layout.findViewById(R.id.ralative);
        LinearLayout viewGroup = (LinearLayout) layout.findViewById(R.id.viewGroup);
        viewGroup.removeAllViews();
        ViewGroup.LayoutParams ralativelayoutParams = ralative.getLayoutParams();
        List<View> views = new ArrayList<>();
        final int imageViewCount = sparseArray.size();
        // The pager receives the last page index here, not the page count.
        adv_pager.setChildCount(imageViewCount - 1);
        int screenWidth = SystemUtil.getScreenWidth(getActivity());
        ViewGroup.LayoutParams layoutParams = adv_pager.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth / (2.5));
        ralativelayoutParams.width = screenWidth;
        ralativelayoutParams.height = (int) (screenWidth / (2.5));
        // Dots are shown only when there is more than one ad to page between.
        if (imageViewCount > 1)
            viewGroup.setVisibility(View.VISIBLE);
        else
            viewGroup.setVisibility(View.GONE);
        for (int i = 0; i < imageViewCount; i++) {
            MyTextView myTextView = new MyTextView(getActivity());
            myTextView.setText(" ● ");
            myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // The first dot starts white because page 0 is the one shown first.
            if (i == 0) {
                myTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                myTextView.setTextColor(getResources().getColor(R.color.gay_20));
            }
            adv.add(myTextView);
            viewGroup.addView(myTextView);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Advertisement advertisement = sparseArray.valueAt(i);
            String picUrl = advertisement.getPicUrl();
            PicManager.get(picUrl, screenWidth, (int) (screenWidth / (2.5)), R.drawable.icon_default, false, imageView);
            // The listener records where a touch goes down and returns false, so the event is not
            // consumed and the pager still handles swipes.
            if (advertisement.getLinkUrl() != null) {
                imageView.setOnTouchListener(new View.OnTouchListener() {

                    private float x;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                x = event.getX();
                                break;
                            case MotionEvent.ACTION_UP:
                                event.getX();
                                break;
                        }
                        return false;
                    }
                });
            }
            views.add(imageView);
        }
        // Highlights the dot at the new index and stores that index in selected, so the next timer
        // tick carries on from the page the user reached.
        adv_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                for (int i = 0; i < adv.size(); i++) {
                    MyTextView myTextView = adv.get(i);
                    if (arg0 == i) {
                        myTextView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        myTextView.setTextColor(getResources().getColor(R.color.gay_20));
                    }
                }
                selected.set(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Gives the banner wrap-around. A drag past the first page jumps to the last one, and a
        // drag past the last page jumps to the first, both without animation. Either drag pauses
        // auto-advance until onNone.
        adv_pager.setScrollListener(new MyAdvertisementViewPager.ScrollListener() {

            @Override
            public void onRight(boolean isFirst) {
                isContinue = false;
                if (isFirst)
                    adv_pager.setCurrentItem(imageViewCount - 1, false);
            }

            // Resumes auto-advance and handles the current page. It logs an AD_CLICK event with
            // urlType and linkUrl, then stops if there is no link.
            @Override
            public void onNone() {
                isContinue = true;

                int currentItem = adv_pager.getCurrentItem();
                Advertisement advertisement = sparseArray.valueAt(currentItem);
                int urlType = advertisement.getUrlType();
                String linkUrl = advertisement.getLinkUrl();
                Map<String, String> param = new HashMap<String, String>();
                param.put("urlType", urlType + "");
                param.put("linkUrl", linkUrl);
                MobclickAgent.onEvent(getActivity(), UMEvent.AD_CLICK.getValue(),param);
                if (StringUtil.isEmptyOrNull(linkUrl)) {
                    return;
                }
                // HTTP opens WebActivity with the link. ARTICLE and TOPIC parse the link as an
                // integer id, and a non-numeric link is caught, logged and shown as a toast. Any
                // other type does nothing.
                AdvertisementUrlType typeByValue = AdvertisementUrlType.getTypeByValue(urlType);
                switch (typeByValue) {
                    case HTTP:
                        try {
                            Intent linkIntent = new Intent(getActivity(), WebActivity.class);
                            linkIntent.putExtra("url", linkUrl);
                            getActivity().startActivity(linkIntent);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                            ToastUtil.toastInfo(getActivity(), "链接错误");
                        }
                        break;
                    case ARTICLE:
                        try {
                            int articleId = Integer.parseInt(linkUrl);
                            Intent intent = new Intent(getActivity(), ArticleDetailesActivity.class);
                            intent.putExtra("articleId", articleId);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                            ToastUtil.toastInfo(getActivity(), "文章错误");
                        }
                        break;
                    case TOPIC:
                        try {
                            int topicId = Integer.parseInt(linkUrl);
                            Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                            intent.putExtra("topicId", topicId);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                            ToastUtil.toastInfo(getActivity(), "喵舍错误");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLeft(boolean isLast) {
                isContinue = false;
                if (isLast)
                    adv_pager.setCurrentItem(0, false);
            }
        });
        // Only one timer exists per instance. Each banner rebuild replaces it, so its task keeps
        // the imageViewCount and adv_pager captured by the latest call.
        if (timer != null) {
            // Resetting selected makes the rebuilt banner start its rotation from page 0.
            timer.cancel();
            selected.set(0);
        }
        // auto-advance the banner every five seconds while the user is not dragging it
        timer = new Timer("advertisement-timer");
        // The task runs on the Timer's own thread. It reads isContinue there but moves the pager
        // only through runOnUiThread, because views must be changed on the UI thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (isContinue)
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // With no ads there is nothing to page, so the tick is skipped.
                            if (imageViewCount != 0) {
                                int i = selected.get();
                                // Page 0 is always set without animation, and so is every page
                                // when there are two ads or fewer. With 3 ads, the moves to pages
                                // 1 and 2 animate and the return to page 0 snaps.
                                adv_pager.setCurrentItem(i, i != 0 && imageViewCount > 2);
                                // getAndIncrement returns the value before the increment, so
                                // the reset to 0 happens on the tick that shows the last
                                // index. With 3 pages, that is the tick where it reads 2.
                                if (selected.getAndIncrement() >= imageViewCount - 1)
                                    selected.set(0);
                            }
                        }
                    });
            }
        }, 5 * 1000, 5 * 1000);
        // The adapter is set last, after the dots, listeners and timer are in place for the new
        // page list.
        MyPagerAdapter advAdapter = new MyPagerAdapter(views);
        adv_pager.setAdapter(advAdapter);
    }

    /**
     * Old tags are removed first, even when the new string is empty. Each tag becomes an outlined,
     * single-line, centred text 5 ems wide inside an equal-weight cell. Tapping a tag opens
     * SearchUserActivity with the tag under "searthcontent".
     */
    protected void initreconmmentTag(LinearLayout recommendTag, String tags) {
        LinearLayout tagLinear = (LinearLayout) recommendTag.findViewById(R.id.tagLinear);
        tagLinear.removeAllViews();
        if (!StringUtil.isEmptyOrNull(tags)) {
            LinearLayout oneLinearLayout = new LinearLayout(getActivity());
            oneLinearLayout.setPadding(0, 10, 0, 10);
            LinearLayout twoLinearLayout = new LinearLayout(getActivity());
            twoLinearLayout.setPadding(0, 15, 0, 10);
            List<String> array = FastJSONUtil.toArray(tags, String.class);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            for (final String string : array) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setLayoutParams(layoutParams);
                MyTextView myTextView = new MyTextView(getActivity());
                linearLayout.addView(myTextView);
                myTextView.drawSharp(getResources().getColor(R.color.gay_40), 30, 0);
                myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                myTextView.setEms(5);
                myTextView.setMaxLines(1);
                myTextView.setText(string);
                myTextView.setTextColor(getActivity().getResources().getColor(R.color.gay_40));
                myTextView.setPadding(5, 10, 5, 10);
                myTextView.setGravity(Gravity.CENTER);
                linearLayout.setGravity(Gravity.CENTER);
                // A tag goes into row one while that row holds three cells or fewer, so counts 0
                // to 3 place the first four tags there. From the fifth tag on, the count is 4 and
                // every later tag goes into row two.
                if (oneLinearLayout.getChildCount() > 3) {
                    twoLinearLayout.addView(linearLayout);
                } else {
                    oneLinearLayout.addView(linearLayout);
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                        Bundle bundleExtra = new Bundle();
                        bundleExtra.putString("searthcontent", string);
                        intent.putExtras(bundleExtra);
                        getActivity().startActivity(intent);
                    }
                });
            }
            tagLinear.addView(oneLinearLayout);
            tagLinear.addView(twoLinearLayout);

        }
    }

    /**
     * Stops the banner timer so its task no longer posts to the activity. Setting it to null lets
     * a later banner rebuild start a fresh timer without cancelling this one again.
     */
    @Override
    protected void deInit() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}

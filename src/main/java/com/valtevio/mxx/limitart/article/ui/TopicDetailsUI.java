/*
 * Shows one topic as two swipeable article lists, newest and hot, under a header with the topic
 * name, a share button and, for the topic's creator, an edit entry. init reads topicId and isme
 * from the hosting activity's intent, starts the topic-info request and builds the pager. Both the
 * page listener and the tab clicks go through selectIndex and chooseStyle, so the highlighted tab
 * follows the visible page. The camera button writes the topic into the shared article draft, then
 * opens image selection only if the user has a login token.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.data.json.ArticleContentJSON;
import com.valtevio.mxx.limitart.article.dialog.SharpDilog;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleSelectImageActivity;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;
import com.valtevio.mxx.view.activity.topic.UpdateTopicActivity;
import com.valtevio.mxx.view.adapter.Myfragestatementadapter;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailsUI extends AbstractArticleListDisplayUI {

    private MyTextView centerTextView;
    private LinearLayout centerLinearLayout;
    private List<Fragment> fragmentList;
    /**
     * Index of the active tab and page: 0 is the newest list (style 0) and 1 is the hot list
     * (style 1).
     */
    private int selectIndex;
    /**
     * The indicator and label currently highlighted. chooseStyle resets this pair before it
     * highlights the new one, so they must not be null when it runs.
     */
    private LinearLayout selectLin;
    private MyTextView selectMytextView;
    private int topicId;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.new_selected)
    LinearLayout new_selected;
    @Bind(R.id.pop_article)
    MyTextView pop_article;
    @Bind(R.id.pop_selected)
    LinearLayout pop_selected;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.new_article)
    MyTextView new_article;
    /**
     * Follower count that conncedAction raises or lowers by one after each successful request,
     * then writes into the label and the TopicInfo.
     */
    private int concernNum;
    /**
     * Flag from the intent. The edit entry appears only when it equals 1 and the logged-in user
     * created the topic.
     */
    private int isme;
    /**
     * Parsed from the topic-info response and null until that request succeeds; the camera branch
     * of clickView checks for null.
     */
    private TopicInfo topicInfo;

    public TopicDetailsUI() {

    }

    @Override
    public void init() {
        // Seeds the highlighted pair with the first tab, so the first chooseStyle call has a
        // previous selection to clear.
        selectLin = new_selected;
        selectMytextView = new_article;
        selectIndex = 0;
        // The hosting activity must supply extras; a missing topicId or isme key reads as 0.
        Bundle bundle = getActivity().getIntent().getExtras();
        topicId = bundle.getInt("topicId");
        isme=bundle.getInt("isme");
        // initData only sends the request. Its callback later sets the title and may add the edit
        // icon to the header that initView builds.
        initData();
        initView();
        //友盟统计事件（进入某个话题）
        MobclickAgent.onEvent(getActivity(), UMEvent.TOPIC_ENTER.getValue());
    }

    private void initView() {
        // TopLinUtil builds the header inside all_top_linearLayout and exposes its center and
        // right areas.
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        centerTextView = topLinUtil.getCenterTextView();
        centerLinearLayout = topLinUtil.getCenterLinearLayout();
        LinearLayout rightLinearLayout = topLinUtil.getRightLinearLayout();
        ImageView shareImageView = new ImageView(getActivity());
        shareImageView.setImageResource(R.drawable.icon_fenxiang);
        rightLinearLayout.addView(shareImageView);
        // The whole right area, not just the icon, opens the share dialog for this topic.
        rightLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharpDilog sharpDilog = new SharpDilog(getActivity(), R.layout.sharp_adpter, -1, topicId);
                sharpDilog.show();
            }
        });
        // Both pages are TopicDetailsFragment and differ only in the style argument. Their order
        // in fragmentList must match the tab indices that clickView and chooseStyle use.
        TopicDetailsFragment newFragment = new TopicDetailsFragment();
        Bundle newBundle = new Bundle();
        newBundle.putInt("style", 0);
        newBundle.putInt("topicId", topicId);
        newFragment.setArguments(newBundle);
        TopicDetailsFragment hotFragment = new TopicDetailsFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putInt("style", 1);
        hotBundle.putInt("topicId", topicId);
        hotFragment.setArguments(hotBundle);
        fragmentList = new ArrayList<>();
        fragmentList.add(newFragment);
        fragmentList.add(hotFragment);
        Myfragestatementadapter myfragestatementadapter = new Myfragestatementadapter(((BaseFragmentActivity) getActivity()).getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myfragestatementadapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping updates the tab highlight. setCurrentItem in clickView may also reach
                // here, which does no harm because a second chooseStyle call gives the same
                // result.
                selectIndex = position;
                chooseStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.new_article, R.id.pop_article, R.id.opencamera})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.new_article:
                selectIndex = 0;
                chooseStyle();
                // false switches pages without animation. backTop then scrolls the chosen list to
                // its top, so tapping the active tab also returns it to the top.
                viewPager.setCurrentItem(0, false);
                ((TopicDetailsFragment) fragmentList.get(selectIndex)).backTop();
                break;
            case R.id.pop_article:
                selectIndex = 1;
                chooseStyle();
                viewPager.setCurrentItem(1, false);
                ((TopicDetailsFragment) fragmentList.get(selectIndex)).backTop();
                break;
            case R.id.opencamera:
                // The draft in ArticleManager is shared state. The topic id and name are written
                // before the login check, so they are set even when the user is sent to log in.
                // The name is null if topicInfo has not loaded yet.
                ArticleContentJSON articleConrtentData = MNGS.dataMng(ArticleManager.class).articleConrtentData;
                articleConrtentData.setTopicId(topicId);
                articleConrtentData.setTopicName(topicInfo == null ? null : topicInfo.getTopicName());
                ImageLoder.getInstance().loadalbum();
                //登陆校验 文章必须登录后才能发送
                String token=MNGS.dataMng(LoginManager.class).getTokenCache();
                // A null or empty cached token counts as not logged in, so reLogin runs instead of
                // opening image selection.
                if (StringUtil.isEmptyOrNull(token)){
                    MNGS.dataMng(LoginManager.class).reLogin(getActivity());
                }else{
                    Intent intent=new Intent(getActivity(),ArticleSelectImageActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Clears the previous pair (indicator invisible, label gay_40) and highlights the pair for
     * selectIndex. For example, going from 0 to 1 hides new_selected, greys new_article, colours
     * pop_article appfs and shows pop_selected. Any other index leaves no tab highlighted.
     */
    private void chooseStyle() {
        selectLin.setVisibility(View.INVISIBLE);
        selectMytextView.setTextColor(getResources().getColor(R.color.gay_40));
        switch (selectIndex) {
            case 0:
                new_article.setTextColor(getResources().getColor(R.color.appfs));
                new_selected.setVisibility(View.VISIBLE);
                selectLin = new_selected;
                selectMytextView = new_article;
                break;
            case 1:
                pop_article.setTextColor(getResources().getColor(R.color.appfs));
                pop_selected.setVisibility(View.VISIBLE);
                selectLin = pop_selected;
                selectMytextView = pop_article;
                break;
        }
    }
    /**
     * 是否关注标签处理
     */
    private void chooseConnedViewStyle(IntervalButton connced){
        // The tag must hold an Integer, since a null tag fails on unboxing. 0 means not followed
        // (light icon) and 1 means followed; any other value leaves the background unchanged.
        int tag = (int) connced.getTag();
        if(tag==0){
            connced.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
        }else if(tag==1){
            connced.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
        }
    }


    private void conncedAction(final IntervalButton connced, final MyTextView topic_connced, final TopicInfo topicInfo) {
        // The button stays unclickable until one of the callbacks enables it again, so taps are
        // ignored while a request is pending.
        connced.setClickable(false);
        int tag = (int) connced.getTag();
        if (tag == 0) {
            MNGS.dataMng(ArticleManager.class).reqConcernTopic(getActivity(), topicId, new IMsgResult() {
                @Override
                public void onSuccess(byte[] bytes, UrlMessage<Integer> msg) {
                    // On success the count, the label, the passed TopicInfo (the parameter, not
                    // the field) and the tag all change together. For example, 5 with tag 0
                    // becomes 6 with tag 1, and the button is then restyled.
                    concernNum++;
                    topic_connced.setText("关注:  " + concernNum);
                    topicInfo.setConcernCount(concernNum);
                    connced.setClickable(true);
                    connced.setTag(1);
                    chooseConnedViewStyle(connced);
                }

                @Override
                public void onFail() {
                    // On failure only clickability comes back; the tag and the count keep their
                    // old values.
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
                    // Mirrors the follow branch: the count goes down by one and the tag returns to
                    // 0.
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

    private void initData() {
        MNGS.dataMng(ArticleManager.class).reqTopicInfo(getActivity(), topicId, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResTopicInfoMessage) {
                    final ResTopicInfoMessage resTopicInfo = (ResTopicInfoMessage) msg;
                    String topicJson = resTopicInfo.getTopicJson();
                    // Replaces the field, so later reads, such as the camera branch and the edit
                    // handler, see this result.
                    topicInfo = FastJSONUtil.toObject(topicJson, TopicInfo.class);
                    String topicName = topicInfo.getTopicName();
                    centerTextView.setText(topicName);
                    long topicCreatorId = topicInfo.getTopicCreatorId();
                    //判断用户是不是本人创建
                    boolean me = MNGS.dataMng(LoginManager.class).isMe(topicCreatorId);
                    // Both conditions are required: the logged-in user created the topic, and the
                    // intent carries isme equal to 1.
                    if(me&&isme==1){
                        // The icon is a 15dp square. setMargins takes pixels, so the left gap of 8
                        // is a raw pixel value.
                        int dp = SystemUtil.dip2px(getActivity(), 15);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp,dp);
                        ImageView updateIcon = new ImageView(getActivity());
                        updateIcon.setImageResource(R.drawable.icon_update_topic);
                        centerLinearLayout.addView(updateIcon);
                        params.setMargins(8,0,0,0);
                        updateIcon.setLayoutParams(params);
                        // The handler reads the topicInfo field at click time. It passes topicId,
                        // name, icon URL and intro under the same keys that UpdateTopicUI.init
                        // reads.
                        centerLinearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), UpdateTopicActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("topicId", topicId);
                                bundle.putString("topicName", topicInfo.getTopicName());
                                bundle.putString("iconUrl", topicInfo.getHeadIconUrl());
                                bundle.putString("topicIntro", topicInfo.getTopicIntro());
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);
                            }
                        });
                    }


                }
            }

            // On failure the title is not set and no edit entry is added.
            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    @Override
    protected void deInit() {

    }


}

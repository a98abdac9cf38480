/*
 * Drives the main screen: a swipe-disabled pager of four fragment pages selected from a bottom tab
 * bar, plus a dismissible banner inviting a post to the current activity topic. init starts the
 * server requests (activity topic, version and update check, topic list, and for a logged-in user
 * the user detail and new-notice check), then builds the pager and the tab styling. Tab switches
 * go through chooseView and the pager's page listener, which share initselectView to restyle the
 * old and new tabs. The topic id and name from the banner request are stored here and copied into
 * the article draft when the camera button is pressed.
 */
package com.valtevio.mxx.limitart.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.activity.msg.ResActivityTopicMessage;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.json.ArticleContentJSON;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.dynamics.DynamicsManager;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.sysnotice.msg.ResHasNewNoticeMessage;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.version.VerSionManager;
import com.valtevio.mxx.limitart.version.broadcast.UpdateUtil;
import com.valtevio.mxx.view.activity.article.ArticleSelectImageActivity;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.adapter.MyFragmentadapter;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;
import com.valtevio.mxx.view.myview.NosrocllView;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class MainUI extends BaseUIManager {

    @Bind(R.id.dynamic_text)
    MyTextView dynamic_text;//动态
    @Bind(R.id.find_image)
    ImageView find_image;//发现图标
    @Bind(R.id.opencamera)
    ImageView opencamera;//开启相机
    @Bind(R.id.find_text)
    MyTextView find_text;//发现
    @Bind(R.id.app_bottom)
    LinearLayout app_bottom;//最底下的view
    @Bind(R.id.close_activity)
    ImageView close_activity;//关闭活动
    @Bind(R.id.cd_text)
    MyTextView cd_text;
    @Bind(R.id.cd_image)
    ImageView cd_image;
    @Bind(R.id.dynamic_image)
    ImageView dynamic_image;//动态图标
    @Bind(R.id.my_text)
    MyTextView my_text;
    @Bind(R.id.activityLinear)
    RelativeLayout activityLinear;//活动的布局
    @Bind(R.id.mainViewPager)
    NosrocllView mainViewPager;
    @Bind(R.id.topic_name)
    MyTextView topic_name;
    @Bind(R.id.my_image)
    ImageView my_image;

    /**
     * Created in init and used in deInit to unregister its broadcast, so deInit depends on init
     * having run.
     */
    private UpdateUtil updateUtil;
    /**
     * Index of the tab currently styled as selected, read and updated by the page-change listener.
     */
    private int initselectView;
    private int selectedcolor;
    private int unselectedcolor;

    /**
     * 0 means the server reported no activity topic; closeActivityView sets -1.
     */
    private int topicId;
    private String topicName;

    /**
     * Sends the user back to the first tab when the fourth tab is showing but no login token is
     * cached, for example after a logout.
     */
    public void checkUserName(){
        String token = MNGS.dataMng(LoginManager.class).getTokenCache();
        if(StringUtil.isEmptyOrNull(token) && mainViewPager.getCurrentItem() == 3){
            chooseView(0);
        }
    }

    @Override
    public void onShow() {
        checkUserName();
    }

    /**
     * Uses the pager's current page as the tab to unstyle, and always applies the login check.
     */
    public void chooseView(int end){
        chooseView(mainViewPager.getCurrentItem(),end,true);
    }

    /**
     * The login screen is launched for tabs 2 and 3 when no token is cached, but the switch below
     * still happens. Calling startActivity does not stop this method.
     */
    public void chooseView(int start,int end,boolean isLogin){
        if(isLogin){
            if(end ==2 || end==3){
                String  tokenCache = MNGS.dataMng(LoginManager.class).getTokenCache();
                if(StringUtil.isEmptyOrNull(tokenCache)){
                    getActivity().startActivity(new Intent(getActivity(), LogActivity.class));
                }
            }
        }
        unselectedStyle(start);
        // false skips the smooth scroll. When end differs from the current page, the page listener
        // also fires and restyles the tabs and updates initselectView.
        mainViewPager.setCurrentItem(end, false);
        selectedStyle(end);
    }

    /**
     * Shows or hides the activity banner from the server's topic reply. Replies of any other
     * message type are ignored.
     */
    private void getActivityTopic(){
        MNGS.dataMng(ArticleManager.class).reqActivityTopic(getActivity(), new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if(msg instanceof ResActivityTopicMessage){
                    ResActivityTopicMessage resMsg = (ResActivityTopicMessage)msg;
                    topicId = resMsg.getTopicId();
                    // A topic id of 0 hides the banner. Any other id shows it and fills in the
                    // prompt with the topic name, for example "去【旅行】发个帖试试呢？" for a topic named 旅行.
                    if(topicId == 0){
                        activityLinear.setVisibility(View.GONE);
                    }else{
                        activityLinear.setVisibility(View.VISIBLE);
                        topicName = resMsg.getTopicName();
                        topic_name.setText("去【"+topicName+"】发个帖试试呢？");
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
     * Order matters here. initView sets the colors and the adapter before selectedStyle(0) paints
     * the first tab. The user-detail and notice requests run only when a token is cached.
     */
    @Override
    public void init() {
        ImageLoder.getInstance().checkPermission(getActivity());
        getActivityTopic();
        // Disables swiping, so pages change only through the tab handlers.
        mainViewPager.setNoScroll(true);
        initselectView=0;
        VerSionManager dataMng = MNGS.dataMng(VerSionManager.class);
        dataMng.reqMyVersion(getActivity());
        updateUtil = new UpdateUtil(getActivity());
        dataMng.checkUpdate(getActivity(),false,updateUtil);
        initView();
        selectedStyle(initselectView);
        MNGS.dataMng(ArticleManager.class).reqGetTopicList(getActivity(),null);
        String  tokenCache = MNGS.dataMng(LoginManager.class).getTokenCache();
        if(!StringUtil.isEmptyOrNull(tokenCache)){
            MNGS.dataMng(UserManager.class).reqUserDetail(getActivity());
            hasNewNotice();
        }
    }

    /**
     * A count above 0 swaps the dynamics tab icon for its round variant. A later selectedStyle(2)
     * or unselectedStyle(2) replaces that icon.
     */
    private void hasNewNotice(){
        MNGS.dataMng(DynamicsManager.class).reqHasNewNotice(getActivity(), new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if(msg instanceof ResHasNewNoticeMessage){
                    ResHasNewNoticeMessage resMsg = (ResHasNewNoticeMessage)msg;
                    int newCount = resMsg.getNewCount();
                    if (newCount > 0)
                        dynamic_image.setImageResource(R.drawable.icon_dongtai_round);
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }
    /**
     * Starts the album load before opening the image picker for a new article.
     */
    private void gotoPublicArticle(){
        ImageLoder.getInstance().loadalbum();
        getActivity().startActivity(new Intent(getActivity(), ArticleSelectImageActivity.class));
    }

    private void initView() {
        // The listener does nothing, but it makes the banner consume taps so they do not reach the
        // views behind it.
        activityLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        close_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivityView();
            }
        });
        opencamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the topic into the shared article draft in ArticleManager before the
                // picker opens. With topicId 0 the draft gets -1 and an empty name. After the
                // banner is closed, topicId is already -1 and topicName is "", so the else branch
                // writes the same values.
                ArticleContentJSON articleConrtentData = MNGS.dataMng(ArticleManager.class).articleConrtentData;
                if(topicId==0){
                    articleConrtentData.setTopicId(-1);
                    articleConrtentData.setTopicName("");
                }else{
                    articleConrtentData.setTopicId(topicId);
                    articleConrtentData.setTopicName(topicName);
                }
                gotoPublicArticle();
            }
        });
        // Requires the hosting activity to be a BaseFragmentActivity. Both its fragment manager
        // and onSelectChanged are used.
        final BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        selectedcolor = activity.getResources().getColor(R.color.appfs);
        unselectedcolor = activity.getResources().getColor(R.color.gay_40);
        MyFragmentadapter myFragmentadapter = new MyFragmentadapter(activity.getSupportFragmentManager(), FragmentManagers.getInstance());
        // A limit of 4 keeps the other pages' fragments alive rather than recreating them on each
        // tab switch.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setAdapter(myFragmentadapter);
        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unstyles the previous tab and reports old and new indices to the activity, then
                // records and styles the new one. A switch from 1 to 3 calls onSelectChanged(1,
                // 3).
                unselectedStyle(initselectView);
                activity.onSelectChanged(initselectView, position);
                initselectView = position;
                selectedStyle(initselectView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 底部几个菜单栏选中的样式
     */
    private void selectedStyle(int tag) {
        // Indices outside 0 to 3 leave every tab unchanged. Tab order is discover, 穿搭, dynamics
        // and me.
        switch (tag) {
            case 0:
                find_text.setTextColor(selectedcolor);
                find_image.setImageResource(R.drawable.icon_faxian_lihgt);
                break;
            case 1:
                cd_text.setTextColor(selectedcolor);
                cd_image.setImageResource(R.drawable.icon_chuanda_lihgt);
                break;
            case 2:
                dynamic_text.setTextColor(selectedcolor);
                dynamic_image.setImageResource(R.drawable.icon_dongtai_lihgt);
                break;
            case 3:
                my_text.setTextColor(selectedcolor);
                my_image.setImageResource(R.drawable.icon_wo_lihgt);
                break;
        }

    }

    /**
     * 底部几个菜单栏没选中的样式
     */
    private void unselectedStyle(int tag) {
        switch (tag) {
            case 0:
                find_text.setTextColor(unselectedcolor);
                find_image.setImageResource(R.drawable.icon_faxian);
                break;
            case 1:
                cd_text.setTextColor(unselectedcolor);
                cd_image.setImageResource(R.drawable.icon_chuanda);
                break;
            case 2:
                dynamic_text.setTextColor(unselectedcolor);
                dynamic_image.setImageResource(R.drawable.icon_dongtai);
                break;
            case 3:
                my_text.setTextColor(unselectedcolor);
                my_image.setImageResource(R.drawable.icon_wo);
                break;
        }

    }


    /**
     * Hides the banner and clears the topic, so a later camera press starts a draft with topic -1
     * and an empty name.
     */
    private void closeActivityView() {
        activityLinear.setVisibility(View.GONE);
        topicId = -1;
        topicName = "";
    }

    @OnClick({R.id.bottomone, R.id.bottomtwo, R.id.bottomthree, R.id.bottomfour})
    public void viewClick(View view) {
        // Any tab press also dismisses the activity banner.
        closeActivityView();
        // Each tab view's tag must be a String holding its page index. A tag of another type fails
        // the cast, and non-numeric text fails the parse.
        String pagernum = (String) view.getTag();
        int end = Integer.valueOf(pagernum);
        chooseView(end);
    }

    @Override
    protected void deInit() {
        // Unregisters the update receiver that was registered through the UpdateUtil created in
        // init.
        updateUtil.unRegistBroadcast();
    }
}

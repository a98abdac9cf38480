/*
 * Shows the topics the user follows as a list, one row per topic, loaded from the server page by
 * page. init resets the page counter, builds the top bar title, the adapter and the refresh
 * callbacks, then requests page 0. Pull-down sets the counter back to 0, and pull-up raises it
 * before each request. The reply to a page-0 request empties the adapter, and any non-empty reply
 * appends the parsed TopicInfo rows. Each row shows two counts and an icon, marks topics the
 * current user created, and opens the topic's detail screen when tapped.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.List;

/**
 * 关注的喵舍
 */
public class MyConncedUI extends BaseUIManager{
    /**
     * Package-private so the generated view binder in the same package can assign it; unbind sets
     * it back to null.
     */
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;

    @Bind(R.id.listView)
    PullableListView listView;

    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Created in initView; holds the TopicInfo rows of every page loaded since the last reset to
     * page 0.
     */
    private MyBaseAdapter<TopicInfo> myBaseAdapter;

    /**
     * Page number sent as the request's start. It is 0 after init or refresh, and each load-more
     * raises it by one, so successive pulls ask for 1, then 2, and so on.
     */
    private int startIndex;                     //开始的index

    @Override
    public void init() {
        initVariable();

        initView();

        // Must run after initView, because the reply callback writes into myBaseAdapter, which
        // initView creates.
        initData(startIndex);

        // 10 dp converted to pixels, applied to the left and right sides only.
        int dip2px = SystemUtil.dip2px(getActivity(),10);
        listView.setPadding(dip2px,0,dip2px,0);
    }

    @Override
    protected void deInit() {

    }

    private void initVariable() {
        startIndex = 0;
    }

    /**初始化view*/
    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("关注的喵舍");

        // Each new row caches its topic_out layout under key 0, and initView later fills that
        // cached layout from the TopicInfo at the row's position.
        myBaseAdapter = new MyBaseAdapter<TopicInfo>(getActivity(),R.layout.topic_out) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                LinearLayout topic_out = (LinearLayout) itemView.findViewById(R.id.topic_out);
                viewCache.put(0, topic_out);
            }

            @Override
            public void initView(SparseArray<View> array, int position, TopicInfo item) {
                LinearLayout topic_out = (LinearLayout) array.get(0);
                initMyconcernView(topic_out, item);
            }
        };

        listView.setAdapter(myBaseAdapter);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {       //从头重新查询
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {      //加载更多
                // The counter is raised before the request is sent, so it advances even when the
                // reply brings no rows.
                startIndex++;
                initData(startIndex);
            }
        });
    }

    /**
     * Fills one row. It looks up the child views inside the row on every call, sets the two count
     * texts and the name, and loads the icon. It shows the isme marker only when LoginManager
     * reports the creator as the current user, and it sets a click that opens
     * TopicDetailsActivity.
     */
    protected void initMyconcernView(LinearLayout itemView, TopicInfo topicInfo) {
        CriImageView topic_image = (CriImageView) itemView.findViewById(R.id.topic_image);
        MyTextView topic_name = (MyTextView) itemView.findViewById(R.id.topic_name);
        MyTextView topic_content_num = (MyTextView) itemView.findViewById(R.id.topic_content_num);
        MyTextView topic_concern_num = (MyTextView) itemView.findViewById(R.id.topic_concern_num);

        String headIconUrl = topicInfo.getHeadIconUrl();        //话题头像

        // Declared final so the click listener below can capture it.
        final int topicId = topicInfo.getTopicId();                 //话题ID

        String topicName = topicInfo.getTopicName();

        int contentCount = topicInfo.getContentCount();            //话题内容数量

        int concernCount = topicInfo.getConcernCount();            //关注数量

        topic_concern_num.setText("关注:  " + concernCount);

        topic_content_num.setText("内容:  " + contentCount);

        topic_name.setText(topicName);

        PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false, topic_image);
        MyTextView isme = (MyTextView) itemView.findViewById(R.id.isme);

        long topicCreatorId = topicInfo.getTopicCreatorId();    //判断是不是自己创建的
        boolean me = MNGS.dataMng(LoginManager.class).isMe(topicCreatorId);
        // Both branches set the visibility because rows are reused; without the GONE branch, a
        // reused row would keep the marker from an earlier topic.
        if (me) {
            isme.setVisibility(View.VISIBLE);
        } else {
            isme.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),TopicDetailsActivity.class);
                // Passes the topic ID as an int extra under the key topicId.
                intent.putExtra("topicId", topicId);
                getActivity().startActivity(intent);
            }
        });

    }

    /**
     * 初始化检索数据
     */
    private void initData(final int startIndex) {
        // The startIndex parameter shadows the field, so the callback compares against the page
        // this request asked for, not the field's value when the reply arrives.
        final ReqMyConcernTopicsMessage msg = new ReqMyConcernTopicsMessage();
        msg.setStart(startIndex);
        AppClient.getInstance().sendMessage(getActivity(), msg, pullToRefreshLayout, new IMsgResult() {

            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                if (msg instanceof ResMyConcernTopicsMessage) {
                    ResMyConcernTopicsMessage resmyConcern = (ResMyConcernTopicsMessage)msg;
                    String myTopicJsonData = resmyConcern.getMyTopicJsonData();
                    // A page-0 reply replaces the list. Clearing happens before the empty check,
                    // so an empty first page also leaves the list empty.
                    if (startIndex == 0) {
                        myBaseAdapter.clear();
                        myBaseAdapter.notifyDataSetChanged();
                    }
                    // An empty payload on page 0 is silent; on a later page it shows a "no more
                    // data" toast and adds nothing.
                    if (StringUtil.isEmptyOrNull(myTopicJsonData)) {
                        if (startIndex != 0 ) {
                            ToastUtil.toastInfo(getActivity(), "没有更多数据");
                        }
                        return;
                    }else {
                        List<TopicInfo> array = FastJSONUtil.toArray(myTopicJsonData, TopicInfo.class);
                        myBaseAdapter.append(array);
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
    }


}

/*
 * Shows a paged, pull-to-refresh list of TopicInfo items fetched by
 * ArticleManager.reqMyCreateTopics. init builds the title bar, adapter and refresh listener, then
 * asks for page 0. Refresh goes back to page 0 and load-more asks for the next page, and both go
 * through initData. Each reply clears the adapter when it is for page 0, then either shows the
 * no-results panel or appends the parsed items. Tapping a row opens TopicDetailsActivity for that
 * topic, and the bound views must be set before init because initView uses them at once.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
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

import java.util.List;

public class MyTopicUI extends BaseUIManager {
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.listView)
    PullableListView listView;
    @Bind(R.id.no_find_linear)
    LinearLayout no_find_linear;
    private MyBaseAdapter<TopicInfo> myBaseAdapter;
    /**
     * Page currently requested, with 0 as the first page. init and refresh reset it, and load-more
     * advances it.
     */
    private int startIndex;

    @Override
    public void init() {
        startIndex = 0;
        // initView must run first because it creates myBaseAdapter, which the reply handler in
        // initData clears and appends to.
        initView();
        initData(startIndex);
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView centerTextView = topLinUtil.getCenterTextView();
        centerTextView.setText("喵舍");
        // Each row inflates topic_out. initItemView caches that root under key 0 when a row view
        // is created, and initView reads the same key back to fill the row for the item at that
        // position.
        myBaseAdapter = new MyBaseAdapter<TopicInfo>(getActivity(), R.layout.topic_out) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View parent) {
                LinearLayout topic_out = (LinearLayout) parent.findViewById(R.id.topic_out);
                viewCache.put(0, topic_out);
            }

            @Override
            public void initView(SparseArray<View> viewCache, final int position, final TopicInfo item) {
                LinearLayout topic_out = (LinearLayout) viewCache.get(0);
                initTopic(topic_out, item);
            }
        };
        listView.setAdapter(myBaseAdapter);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                startIndex = 0;
                initData(startIndex);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The index moves forward before the request is sent. onFail moves it back so the
                // same page is asked for again.
                startIndex++;
                initData(startIndex);
            }
        });
    }

    private void initTopic(LinearLayout topic_out, TopicInfo topicInfo) {

        // 38 dp is converted to pixels for a square icon, for example 76 px at a density of 2. The
        // left margin of 15 passed to setMargins is in raw pixels, not dp.
        int screenWith = SystemUtil.dip2px(getActivity(), 38);
        CriImageView topic_image = (CriImageView) topic_out.findViewById(R.id.topic_image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWith, screenWith);
        params.setMargins(15, 0, 0, 0);
        topic_image.setLayoutParams(params);
        MyTextView isme = (MyTextView) topic_out.findViewById(R.id.isme);
        MyTextView topic_name = (MyTextView) topic_out.findViewById(R.id.topic_name);
        MyTextView topic_content_num = (MyTextView) topic_out.findViewById(R.id.topic_content_num);
        MyTextView topic_concern_num = (MyTextView) topic_out.findViewById(R.id.topic_concern_num);
        String headIconUrl = topicInfo.getHeadIconUrl();
        final int topicId = topicInfo.getTopicId();
        final String topicName = topicInfo.getTopicName();
        int contentCount = topicInfo.getContentCount();
        int concernCount = topicInfo.getConcernCount();
        topic_concern_num.setText("关注:  " + concernCount);
        topic_content_num.setText("内容:  " + contentCount);
        topic_name.setText(topicName);
        PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false, topic_image);
        // topicId and topicName are captured per bind, so the listener opens the topic this row
        // currently shows. A reused row gets a new listener on its next bind.
        topic_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                intent.putExtra("topicId", topicId);
                intent.putExtra("topic_name", topicName);
                // isme is always 1 here, whatever topic the row shows.
                intent.putExtra("isme", 1);
                getActivity().startActivity(intent);
            }
        });
    }
    /**
     * The parameter shadows the field. Inside the callbacks, startIndex is the page this request
     * asked for, and MyTopicUI.this.startIndex is the screen's current page.
     */
    private void initData(final int startIndex) {
        MNGS.dataMng(ArticleManager.class).reqMyCreateTopics(getActivity(), startIndex, pullToRefreshLayout,
                new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] bytes, UrlMessage<Integer> urlMessage) {
                        if (urlMessage instanceof ResMyCreateTopicsMessage) {
                            ResMyCreateTopicsMessage resMessage = (ResMyCreateTopicsMessage) urlMessage;
                            // The clear happens before the emptiness check, so a refresh that
                            // returns no JSON leaves the list empty instead of keeping the old
                            // rows.
                            if (startIndex == 0) {
                                myBaseAdapter.clear();
                                myBaseAdapter.notifyDataSetChanged();
                            }
                            String articleListJson = resMessage.getMyTopicJsonData();
                            // An empty or null reply on a later page changes nothing: the rows and
                            // the panel's visibility stay as they were.
                            if (StringUtil.isEmptyOrNull(articleListJson)) {
                                if (startIndex == 0) {
                                    no_find_linear.setVisibility(View.VISIBLE);
                                }
                            } else {
                                no_find_linear.setVisibility(View.GONE);
                                List<TopicInfo> array = FastJSONUtil.toArray(articleListJson, TopicInfo.class);
                                myBaseAdapter.append(array);
                                myBaseAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // Rolls back only when the failed page is past 0 and no refresh or newer
                        // load-more has moved the index since. Example: load-more moves 2 to 3 and
                        // the request fails, so the index goes back to 2. If a refresh had already
                        // reset it to 0, 3 does not match and 0 stays.
                        if (startIndex > 0 && MyTopicUI.this.startIndex == startIndex) {
                            MyTopicUI.this.startIndex--;
                        }
                    }

                    @Override
                    public boolean isInterceptHandler() {
                        return false;
                    }
                });
    }
    @Override
    protected void deInit() {
    }
}

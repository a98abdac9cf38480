/*
 * Lets the user pick a topic, either from a recommendation block with followed topics below it or
 * from search results for text typed into the box. Choosing a topic returns its ID and name to the
 * caller with result code 101 and closes the screen. selectIndex sets the mode: 0 shows the
 * recommendation JSON at adapter position 0 above followed TopicInfo rows, and 1 shows search
 * results only. The row renderer, the reply handlers and load-more all read it. The text watcher
 * switches between the modes, sends at most one search at a time through iscomplete, and searches
 * again if the box changed while a reply was pending.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.topic.PublicTopicActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public class PublicSearchTopicUI extends BaseUIManager {
    @Bind(R.id.search_content)
    MyEditText search_content;

    @Bind(R.id.listView)
    RefreshListView listView;
    /**
     * Holds Object because in mode 0 position 0 is the recommendation JSON string and the other
     * positions are TopicInfo rows; in mode 1 every row drawn is a TopicInfo.
     */
    private MyBaseAdapter<Object> myBaseAdapter;

    @Bind(R.id.add_topic)
    ImageView add_topic;

    /**
     * Topic the caller opened the screen with, read from the topId extra; rows for that topic get
     * the red icon.
     */
    private int topicId;
    /**
     * Page for followed topics. Only load-more in mode 0 raises it; returning to mode 0 and
     * starting a search both reset it to 0.
     */
    private int startIndex;//开始的index

    /**
     * True when no search is in flight. It is set false when a search is sent and true again in
     * that search's reply, so edits made in between send nothing themselves.
     */
    private boolean iscomplete;
    /**
     * Keyword of the search last sent; the search reply compares the current box text with it to
     * decide whether to search again.
     */
    private String lastQueryKeyword;//最后的查询关键字

    private int selectIndex;//列表模式：0 推荐与关注，1 搜索结果
    @Override
    public void init() {
        // iscomplete must start true so the first edit can search, and initView must run before
        // initData because the replies write into the adapter that initView creates.
        startIndex = 0;
        selectIndex = 0;
        iscomplete= true;
        initView();
        initData();
    }

    @OnClick({R.id.cancel})
    public void clickView(View view){

        int id = view.getId();
        switch (id) {
            case R.id.cancel:
                getActivity().finish();
                break;

            default:

                break;
        }
    }

    private void initData() {
        // Requests recommendations. A successful reply with non-empty JSON passes the raw string
        // to setPosition at index 0, and initreconmmedView parses it when that row is drawn.
        MNGS.dataMng(ArticleManager.class).ReqRecommend(getActivity(), 0, new MsgResultAdapter(){
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

            }

            @Override
            public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                if (!isSuccess) {
                    return;
                }

                if (isSuccess && msg instanceof ResRecommendTopicMessage) {
                    ResRecommendTopicMessage recommendMsg = (ResRecommendTopicMessage)msg;
                    String jsonData = recommendMsg.getJsonData();
                    if (!StringUtil.isEmptyOrNull(jsonData)) {
                        myBaseAdapter.setPosition(0, jsonData);
                        myBaseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Sent straight away without waiting for the recommendation reply, so the two replies may
        // arrive in either order.
        connrdData(startIndex);
    }

    /**
     * 检索已经关注了的喵舍
     */

    private void connrdData(final int start){
        MNGS.dataMng(ArticleManager.class).reqMyConcernTopics(getActivity(), start, new MsgResultAdapter() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

            }

            @Override
            public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                // Ignored once the user has started typing (selectIndex 1), so a late reply does
                // not put followed topics into search results.
                if (isSuccess && selectIndex == 0) {
                    if (msg instanceof ResMyConcernTopicsMessage) {
                        ResMyConcernTopicsMessage concernMsg = (ResMyConcernTopicsMessage)msg;
                        String myTopicJsonData = concernMsg.getMyTopicJsonData();
                        myBaseAdapter.setPosition(0, "",false);
                        // A page-0 reply starts the followed rows over; replies for later pages
                        // add below the rows already shown.
                        if (start == 0) {
                            myBaseAdapter.clear(TopicInfo.class);
                        }
                        // An empty payload only redraws, so a load-more past the last page leaves
                        // the list as it was.
                        if (StringUtil.isEmptyOrNull(myTopicJsonData)) {
                            myBaseAdapter.notifyDataSetChanged();
                            return;
                        }else {
                            List<TopicInfo> array = FastJSONUtil.toArray(myTopicJsonData, TopicInfo.class);
                            for (TopicInfo info : array) {
                                myBaseAdapter.append(info);
                            }
                            myBaseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    private void initView() {

        // getInt returns 0 when topId is absent, so then only a topic whose ID is 0 would be
        // marked red.
        Bundle extras = getActivity().getIntent().getExtras();
        topicId = extras.getInt("topId");

        add_topic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublicTopicActivity.class);
                // Opens the topic-creation screen with type publicArticle; this screen is not
                // finished and stays underneath.
                intent.putExtra("type", "publicArticle");
                getActivity().startActivity(intent);
            }
        });

        search_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Reads and trims the box text, so whitespace-only input takes the empty branch.
                final String keyword = search_content.getText().toString().trim();
                // Switches to search mode before either branch runs, so followed-topic replies
                // still in flight are dropped; the empty branch switches back to 0.
                selectIndex = 1;
                // Emptying the box returns to mode 0: the list is cleared, the page is reset, and
                // recommendations and followed topics are requested again.
                if (StringUtil.isEmptyOrNull(keyword)) {
                    myBaseAdapter.clear();
                    myBaseAdapter.notifyDataSetChanged();

                    lastQueryKeyword = keyword;

                    selectIndex = 0;
                    startIndex=0;

                    initData();
                }else if(iscomplete)
                {
                    // Reached only when no search is pending; otherwise this edit is skipped and
                    // handled by the pending reply's keyword check.
                    if(StringUtil.isEmptyOrNull(keyword))return;
                    lastQueryKeyword = keyword;
                    iscomplete = false;
                    startIndex = 0;
                    // Searches always ask for page 0, and load-more does nothing in mode 1.
                    MNGS.dataMng(ArticleManager.class).reqSearchTopicByName(getActivity(), startIndex, keyword, new MsgResultAdapter() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {

                        }

                        @Override
                        public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
                            // Reopens the gate first so that the afterTextChanged call below can
                            // send the next search.
                            iscomplete = true;
                            String newKeyword = search_content.getText().toString().trim();
                            // The list is emptied on every search reply, successful or not, before
                            // any results are added.
                            myBaseAdapter.clear();
                            // The box was emptied while the search was pending, so the screen goes
                            // back to mode 0 and reloads.
                            if (StringUtil.isEmptyOrNull(newKeyword)) {
                                myBaseAdapter.notifyDataSetChanged();

                                selectIndex = 0;
                                startIndex = 0;
                                initData();
                                return;
                            }else if(!StringUtil.isEmptyOrNull(newKeyword) && !newKeyword.equals(lastQueryKeyword)) {

                                // The text changed while the reply was pending, so a search for
                                // the new text is sent now; this method then carries on and
                                // applies the current reply.
                                afterTextChanged(s);
                            }

                            if (msg instanceof ResSearchTopicByNameMessage && isSuccess) {
                                ResSearchTopicByNameMessage searchTopic = (ResSearchTopicByNameMessage)msg;
                                String topicJsonData = searchTopic.getTopicJsonData();
                                List<TopicInfo> array = FastJSONUtil.toArray(topicJsonData, TopicInfo.class);
                                if (array != null) {
                                    for (TopicInfo info : array) {
                                        myBaseAdapter.append(info);
                                    }
                                    myBaseAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Every row holds both a recommendation block and a followed-topic block; initView shows
        // one and hides the other, which a reused row needs.
        myBaseAdapter = new MyBaseAdapter<Object>(getActivity(), R.layout.public_articler_selecttopic) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.alltop);
                LinearLayout connred_linear = (LinearLayout) itemView.findViewById(R.id.connred_linear);

                viewCache.put(0, layout);
                viewCache.put(1, connred_linear);
            }

            @Override
            public void initView(SparseArray<View> array, int position, final Object item) {
                LinearLayout layout = (LinearLayout) array.get(0);
                LinearLayout connred_linear = (LinearLayout) array.get(1);
                if (selectIndex == 0) {

                    // In mode 0, position 0 must hold the recommendation JSON string, because
                    // initreconmmedView casts the item to String; every other position is drawn as
                    // a followed topic.
                    if (position == 0) {//推荐的喵舍
                        layout.setVisibility(View.VISIBLE);
                        connred_linear.setVisibility(View.GONE);

                        initreconmmedView(layout, item);

                    }else {//关注的喵舍
                        layout.setVisibility(View.GONE);
                        connred_linear.setVisibility(View.VISIBLE);

                        initconnredView(connred_linear, item);
                    }

                }else if (selectIndex == 1) {
                    layout.setVisibility(View.GONE);
                    connred_linear.setVisibility(View.VISIBLE);

                    initconnredView(connred_linear, item);
                }
            }
        };

        // Pull-down refresh is switched off; only load-more at the bottom is handled.
        listView.setIsonDownPullRefresh(false);
        listView.setAdapter(myBaseAdapter);

        listView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onScrool(int showFristView) {

            }

            @Override
            public void onLoadingMore() {
                // Search results come as a single page, so load-more only pages followed topics.
                if (selectIndex != 0) {
                    return;
                }
                startIndex++;
                connrdData(startIndex);
            }

            @Override
            public void onDownPullRefresh() {

            }
        });

    }

    /**
     * Parses the JSON into TopicInfo and adds one inflated tag view per topic. Old tags are
     * removed first so that drawing the row again does not repeat them.
     */
    protected void initreconmmedView(LinearLayout layout, final Object item) {
        List<TopicInfo> array = FastJSONUtil.toArray((String)item, TopicInfo.class);
        LinearLayout recommen_linear = (LinearLayout) layout.findViewById(R.id.recommen_linear);
        recommen_linear.removeAllViews();

        if (array != null) {
            for (final TopicInfo briefInfo : array) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.tag_adapter_textview, null);
                initSelectView(view, briefInfo);

                recommen_linear.addView(view);
            }
        }
    }

    private void initSelectView(View view, final TopicInfo briefInfo) {
        int dip2px = SystemUtil.dip2px(getActivity(), 10);
        LinearLayout tag_adapter_padding = (LinearLayout) view.findViewById(R.id.tag_adapter_padding);
        tag_adapter_padding.setPadding(0, dip2px, 0, dip2px);

        MyTextView textView = (MyTextView) view.findViewById(R.id.tag_textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);//当前选中的话题显示红色图标
        // These values are raw pixels, unlike the 10 dp padding above.
        textView.setPadding(30, 15, 30, 15);
        textView.setTextColor(getResources().getColor(R.color.black));

        // Both branches set the image so a reused view does not keep the colour of an earlier
        // topic.
        if (briefInfo.getTopicId() == topicId) {
            imageView.setImageResource(R.drawable.icon_public_type_red);
        } else {
            imageView.setImageResource(R.drawable.icon_public_type_gred);
        }

        textView.setText(briefInfo.getTopicName());
        imageView.setVisibility(View.VISIBLE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("topicId", briefInfo.getTopicId());
                intent.putExtra("topicName", briefInfo.getTopicName());
                // Returns the chosen topic to the calling activity as result code 101 with topicId
                // and topicName extras.
                getActivity().setResult(101, intent);
                getActivity().finish();
            }
        });
    }

    protected void initconnredView(LinearLayout connred_linear, Object item) {
        // Items that are not TopicInfo, such as the recommendation string, leave the block
        // unfilled.
        if (item instanceof TopicInfo) {
            final TopicInfo topicInfo = (TopicInfo)item;
            initSelectView(connred_linear, topicInfo);
        }
    }

    @Override
    protected void deInit() {
    }
}

/*
 * Lists the current user's published articles in a pull-to-refresh list under a fixed title. init
 * resets startIndex, builds the title, adapter and refresh listener in initView, then requests
 * page 0. Each page goes through ArticleManager.reqMyPublicArticles with its own callback. A reply
 * for the first page clears the list and shows the no-results panel when it is empty; replies for
 * later pages are parsed from JSON and appended. Row content is drawn by the inherited
 * articleShow.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.msg.ResMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.ui.AbstractArticleListDisplayUI;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

import java.util.List;

public class MyArticleUI extends AbstractArticleListDisplayUI {
    @Bind(R.id.listView)
    PullableListView listView;
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.no_find_linear)
    LinearLayout no_find_linear;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    /**
     * Current page index. initData's parameter of the same name holds the page that one request
     * was for, and onFail compares the two.
     */
    private int startIndex;
    private MyBaseAdapter<ArticleInfo> myBaseAdapter;

    @Override
    protected void deInit() {

    }

    @Override
    public void init() {
        startIndex = 0;
        initView();
        initData(startIndex);

    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView centerTextView = topLinUtil.getCenterTextView();
        centerTextView.setText("我的帖子");

        myBaseAdapter = new MyBaseAdapter<ArticleInfo>(getActivity(), R.layout.topic_adapter_article) {
            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                // Each row's layout holds one container, stored under key 0 and filled by
                // articleShow on every bind.
                LinearLayout singel_article = (LinearLayout) itemView.findViewById(R.id.singel_article);
                viewCache.put(0, singel_article);
            }

            @Override
            public void initView(SparseArray<View> array, int position, final ArticleInfo item) {
                LinearLayout singel_article = (LinearLayout) array.get(0);
                articleShow(listView, singel_article, item,position,0);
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
                // Load-more advances startIndex before the request is sent. An empty page leaves
                // it advanced; onFail moves it back so the same page is asked for again.
                startIndex++;
                initData(startIndex);
            }
        });
    }

    /**
     * The page is a final parameter, so the callbacks see the page this request asked for even if
     * the field has moved on by the time the reply arrives.
     */
    private void initData(final int startIndex) {
        //我的帖子
        MNGS.dataMng(ArticleManager.class).reqMyPublicArticles(getActivity(), startIndex,pullToRefreshLayout, new IMsgResult() {

            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                // Replies of any other message type are ignored, leaving the list as it was.
                if (msg instanceof ResMyPublicArticlesMessage) {

                    ResMyPublicArticlesMessage resMsg = (ResMyPublicArticlesMessage) msg;
                    String articleListJson = resMsg.getArticleListJson();

                    // A reply for page 0 clears the old rows first, so a refresh replaces the list
                    // instead of adding to it.
                    if (startIndex == 0) {
                        myBaseAdapter.clear();
                        myBaseAdapter.notifyDataSetChanged();
                    }
                    if (StringUtil.isEmptyOrNull(articleListJson)) {
                        // The no-results panel appears only for an empty first page; an empty
                        // later page keeps the rows already shown.
                        if (startIndex == 0) {
                            no_find_linear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        no_find_linear.setVisibility(View.GONE);

                        List<ArticleInfo> array = FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
                        myBaseAdapter.append(array);
                        myBaseAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail() {
                // Steps back only when the field still equals the failed page, so a newer refresh
                // or load-more is not undone. If page 2 fails with the field at 2, the field
                // becomes 1, but if a refresh reset it to 0 meanwhile, nothing changes. Page 0 is
                // never decremented.
                if (startIndex > 0 && MyArticleUI.this.startIndex == startIndex) {
                    MyArticleUI.this.startIndex--;
                }
            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }


}

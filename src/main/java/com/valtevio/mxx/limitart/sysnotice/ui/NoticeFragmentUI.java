/*
 * Shows the user's system notices in a pull-to-refresh list that is paged by the startIndex field.
 * init resets the page, builds the adapter and refresh listener, and loads page 0. Refresh reloads
 * page 0, and load-more asks initData for the next page. A page-0 load replaces the list with a
 * synthetic "忽略全部" row followed by the received notices. createView draws that row at position 0
 * as a mark-all control, and draws each other row as a notice whose clicks mark it read through
 * Read and open a screen chosen by notice type.
 */
package com.valtevio.mxx.limitart.sysnotice.ui;

import android.content.Intent;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.sysnotice.SysNoticeManager;
import com.valtevio.mxx.limitart.sysnotice.constant.SysNoticeType;
import com.valtevio.mxx.limitart.sysnotice.data.info.SysNoticeInfo;
import com.valtevio.mxx.limitart.sysnotice.msg.ResMyNoticeListMessage;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.dynamics.DynamicsUserInfoActivity;
import com.valtevio.mxx.view.activity.dynamics.InfoShowActivity;
import com.valtevio.mxx.view.activity.web.WebActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.List;

/**
 * 消息界面
 */

public class NoticeFragmentUI extends BaseUIManager {

    /**
     * Filled by NoticeFragmentUI$$ViewBinder, so these fields can't be private. initView
     * dereferences both, so they must be bound before init runs.
     */
    @Bind(R.id.listView)
    PullableListView listView;

    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    /**
     * Created in initView. After a successful page-0 load, index 0 holds the synthetic mark-all
     * item and real notices follow it.
     */
    private MyBaseAdapter<SysNoticeInfo> myBaseAdapter;

    /**
     * Zero-based index of the latest requested page. Refresh sets it to 0, load-more increments
     * it, and restorePage decrements it when a page comes back empty or fails.
     */
    private int startIndex = 0;

    @Override
    public void init() {
        // 设置断点初始值
        startIndex = 0;
        // 初始化控件
        initView();
        // 加载数据到客户端
        initData(startIndex);
    }

    /**
     * Must run before initData, because initData's callback appends to myBaseAdapter.
     */
    private void initView() {
        // 初始化 适配器
        myBaseAdapter = new MyBaseAdapter<SysNoticeInfo>(
                getActivity(), R.layout.sysnotice_adapter) {

            @Override
            public void initItemView(SparseArray<View> viewCache, View itemView) {
                // 消息的根布局
                LinearLayout sysnotice_linear = (LinearLayout) itemView.findViewById(R.id.sysnotice_linear);
                // Caching the root layout under key 0 lets initView(array, ...) fetch it with
                // array.get(0) instead of calling findViewById for each bind.
                viewCache.put(0, sysnotice_linear);
            }

            @Override
            public void initView(SparseArray<View> array, int position, SysNoticeInfo item) {
                LinearLayout sysnotice_linear = (LinearLayout) array.get(0);
                // Row drawing depends on the position: createView treats position 0 as the
                // mark-all row.
                createView(sysnotice_linear,item,position);
            }
        };
        listView.setAdapter(myBaseAdapter);

        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作 从第一页重新刷新
                startIndex = 0;
                // The old rows stay on screen until the response arrives, because initData clears
                // the adapter only when page 0 brings non-empty JSON.
                initData(startIndex);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作  下一页数据
                startIndex++;
                // startIndex is advanced before the response arrives. An empty or failed response
                // steps it back.
                initData(startIndex);
            }
        });
    }

    /**
     * A row view can be shown first in one role and later in the other. For that reason each
     * branch sets or resets the visibility, background, text size, padding, drawSharp styling and
     * listeners that the other branch changes.
     */
    protected void createView(LinearLayout sysnotice_linear,SysNoticeInfo item,int position) {
        // 发布时间
        MyTextView publictime = (MyTextView)sysnotice_linear.findViewById(R.id.publictime);

        // 顶部的布局
        final LinearLayout top = (LinearLayout)sysnotice_linear.findViewById(R.id.top);

        // 日期下面的一个线性布局 用于隔离
        LinearLayout lin = (LinearLayout)sysnotice_linear.findViewById(R.id.lin);

        // This relies on initData putting the synthetic item first on page-0 loads, so a real
        // notice is never drawn at position 0.
        if (position == 0) { // 第一条为“忽略全部”

            // 消息的item背景颜色改变为白色
            sysnotice_linear.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.white));

            // 首先全部影藏
            top.setVisibility(View.GONE);
            lin.setVisibility(View.GONE);
            // Without this, a view that last showed a notice would keep that notice's row click
            // handler.
            sysnotice_linear.setOnClickListener(null);

            // 设置日期(忽略问题默认在日期处放入忽略)
            publictime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // For the synthetic row, getContent returns the "忽略全部" text set in initData, so the
            // date view doubles as the button.
            publictime.setText(item.getContent());
            publictime.drawSharp(getActivity().getResources().getColor(R.color.gay_40),25.0f,0);
            publictime.setPadding(15,5,15,5);

            // 全部忽略未读以及已读
            publictime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 is passed in place of a notice id. On success the list reloads from page
                    // 0, so every row is redrawn with the read state from the server. On failure
                    // nothing changes.
                    MNGS.dataMng(SysNoticeManager.class).reqMarkRead(getActivity(), -1,new IMsgResult() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                            startIndex = 0;
                            initData(startIndex);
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
            });

        } else {
            // 设置日期大小
            publictime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // These calls undo the position-0 styling and click handler in case this view last
            // showed the mark-all row.
            publictime.drawSharp(0,0.0f,0);
            publictime.setPadding(0, 0, 0, 0);
            publictime.setOnClickListener(null);
            publictime.setClickable(false);

            // 将2个标签显示
            lin.setVisibility(View.VISIBLE);
            top.setVisibility(View.VISIBLE);

            // The value 1 gives a white background. Any other value gives the gray used for unread
            // rows.
            final int isRead = item.getIsRead();

            if (1 == isRead) {
                // 消息的item背景颜色改变为白色
                sysnotice_linear.setBackgroundColor(getActivity().getResources()
                        .getColor(R.color.white));
            } else {
                // 消息的item背景颜色改变为灰色
                sysnotice_linear.setBackgroundColor(getActivity().getResources()
                        .getColor(R.color.gay_10));
            }

            // 首先框定控件
            // 消息的图标
            ImageView imageView = (ImageView)sysnotice_linear.findViewById(R.id.system_icon);
            // 消息的内容
            MyTextView contentTextView = (MyTextView)sysnotice_linear.findViewById(R.id.content);
            // 消息的标题
            MyTextView titleTextView = (MyTextView)sysnotice_linear.findViewById(R.id.title);

            // 获取消息的id
            final int noticeId = item.getNoticeId();
            // 获取消息的类型
            final int noticeType = item.getNoticeType();
            // 获取消息的内容
            final String content = item.getContent();
            final long createTime = item.getCreateTime();
            final String title = item.getTitle();

            // 如果内容为空那么我们默认显示点击查看
            if (StringUtil.isEmptyOrNull(content)) {
                contentTextView.setText("点击查看");
            } else {
                contentTextView.setText(content);
            }

            // 给标题填充数据
            titleTextView.setText(title);

            // The click handlers below compare against this value. A type outside the listed
            // constants gets no icon change and no navigation.
            final SysNoticeType typeByValue = SysNoticeType.getTypeByValue(noticeType);

            // 内容的点击事件
            contentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把已读的参数传给后台
                    Read(noticeId,sysnotice_linear);

                    // 如果是文章消息
                    if ((typeByValue == SysNoticeType.ARTICLE)
                            || (typeByValue == SysNoticeType.ARTICLE_COLLECTION)
                            || typeByValue == SysNoticeType.ARTICLE_COMMENT
                            || typeByValue == SysNoticeType.ARTICLE_LIKE) {

                        // 获取文章的id
                        int articleId = item.getArticleId();
                        // The article screen is opened only for the four article types. For other
                        // types this tap only marks the notice read.
                        Intent intent = new Intent(getActivity(), ArticleDetailesActivity.class);
                        // 传递参数 文章的id
                        intent.putExtra("articleId", articleId);
                        getActivity().startActivity(intent);
                    }
                }
            });
            // 标题的点击事件
            titleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把已读的参数传给后台
                    Read(noticeId,sysnotice_linear);

                    // 获取相关联的用户
                    List<UserInfo> relativeUsers = item.getRelativeUsers();

                    // The related users are sent as one JSON string under "userInfo", so the
                    // receiving activity must parse a list of UserInfo.
                    String json2 = FastJSONUtil.toJSON(relativeUsers);

                    Intent intent = new Intent(getActivity(), DynamicsUserInfoActivity.class);
                    intent.putExtra("userInfo", json2);
                    getActivity().startActivity(intent);
                }
            });
            // 给时间填充数据
            publictime.setText(TimeUtil.date2ShortStr(createTime));

            // setClickable calls must come after setOnClickListener, which turns clicking back on.
            // For a type outside this chain, title and content stay clickable.
            if (typeByValue == SysNoticeType.ARTICLE) { // 如果消息的类型是文章
                imageView.setImageResource(R.drawable.icon_notice);
                titleTextView.setClickable(true);
                contentTextView.setClickable(true);

            } else if (typeByValue == SysNoticeType.ARTICLE_COLLECTION) { // 如果消息的类型是收藏文章
                imageView.setImageResource(R.drawable.icon_notice_collction);
                titleTextView.setClickable(true);
                contentTextView.setClickable(true);

            } else if (typeByValue == SysNoticeType.ARTICLE_COMMENT) { // 如果消息的类型是评论文章
                imageView.setImageResource(R.drawable.icon_notice_connced);
                titleTextView.setClickable(true);
                contentTextView.setClickable(true);

            } else if (typeByValue == SysNoticeType.ARTICLE_LIKE) { // 如果消息的类型是喜欢文章
                imageView.setImageResource(R.drawable.icon_noticed_like);
                titleTextView.setClickable(true);
                contentTextView.setClickable(true);

            } else if (typeByValue == SysNoticeType.LINK) { // 如果消息的类型是链接
                imageView.setImageResource(R.drawable.icon_notice);
                // A non-clickable child doesn't consume the tap, so it falls through to the row
                // listener set below, which opens the link.
                titleTextView.setClickable(false);
                contentTextView.setClickable(false);
            } else if (typeByValue == SysNoticeType.NORMAL) { // 如果消息的类型是正常展示
                imageView.setImageResource(R.drawable.icon_notice);
                titleTextView.setClickable(false);
                contentTextView.setClickable(false);
            } else if (typeByValue == SysNoticeType.CONCERN_PERSON) {
                imageView.setImageResource(R.drawable.icon_notice_conmment);
                titleTextView.setClickable(false);
                contentTextView.setClickable(false);
            }
            // The row listener handles taps on the row and on children made non-clickable above.
            sysnotice_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把已读的参数传给后台
                    Read(noticeId,sysnotice_linear);

                    // 如果是文章消息 此处不做跳转
                    if ((typeByValue == SysNoticeType.ARTICLE)
                            || (typeByValue == SysNoticeType.ARTICLE_COLLECTION)
                            || typeByValue == SysNoticeType.ARTICLE_COMMENT
                            || typeByValue == SysNoticeType.ARTICLE_LIKE) {
                    } else if (typeByValue == SysNoticeType.LINK) { // 如果是链接消息
                        String link = item.getLink();
                        // If building or starting the intent throws, the user sees a "链接错误" toast
                        // instead of a crash.
                        try {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", link);
                            getActivity().startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.toastInfo(getActivity(), "链接错误");
                        }

                    } else if (typeByValue == SysNoticeType.NORMAL
                            || typeByValue == SysNoticeType.CONCERN_PERSON) { // 如果消息的类型是正常展示
                        Intent intent = new Intent(getActivity(), InfoShowActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("content", content);
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    }

    /** 点击消息通知服务器登记已经阅读过，并把背景改为白色
     * @param noticeId
     * @param sysnotice_linear
     */
    private void Read(int noticeId ,LinearLayout sysnotice_linear) {
        // The callbacks are empty, so the server's answer is ignored. The background is set to
        // white at once, whether or not the request succeeds.
        MNGS.dataMng(SysNoticeManager.class).reqMarkRead(getActivity(), noticeId,new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
            }

            @Override
            public void onFail() {

            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
        sysnotice_linear.setBackgroundColor(getActivity().getResources()
                .getColor(R.color.white));
    }

    /**
     * 从网络加载数据到客户端
     *
     * @param startIndex
     */
    private void initData(final int startIndex) {
        // Inside this callback, startIndex is the final parameter, meaning the page that was
        // requested. It is not the field, which a later refresh or load-more may already have
        // changed. restorePage reads the field itself.
        MNGS.dataMng(SysNoticeManager.class).reqMyNoticeList(getActivity(), startIndex, pullToRefreshLayout, new IMsgResult() {
            @Override
            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                if (msg instanceof ResMyNoticeListMessage) {
                    ResMyNoticeListMessage resMsg = (ResMyNoticeListMessage) msg;
                    String noticeListJson = resMsg.getNoticeListJson();
                    if (!StringUtil.isEmptyOrNull(noticeListJson)) {
                        // Only page 0 clears the adapter and inserts the synthetic item. Later
                        // pages append after the existing rows.
                        if (startIndex == 0) {
                            myBaseAdapter.clear();
                            myBaseAdapter.notifyDataSetChanged();
                            // 默认加一条忽略全部
                            SysNoticeInfo sysNoticeInfo = new SysNoticeInfo();
                            sysNoticeInfo.setContent("忽略全部");
                            myBaseAdapter.append(sysNoticeInfo);
                        }
                        // For example, page 2 returning "[]" reaches restorePage(2) here.
                        List<SysNoticeInfo> array = FastJSONUtil.toArray(noticeListJson, SysNoticeInfo.class);
                        if (array == null || array.isEmpty()) {
                            restorePage(startIndex);
                        }
                        myBaseAdapter.append(array);
                        myBaseAdapter.notifyDataSetChanged();
                    } else {
                        // Empty JSON on page 0 leaves the current rows, including any old
                        // synthetic item, untouched.
                        restorePage(startIndex);
                    }
                }
            }

            @Override
            public void onFail() {
                // On failure the adapter is left as it was, and only the page index is stepped
                // back.
                restorePage(startIndex);
            }

            @Override
            public boolean isInterceptHandler() {
                return false;
            }
        });
    }

    /**
     * Steps the page index back when a load-more page brought nothing, unless a refresh has
     * already reset it.
     */
    private void restorePage(int failedIndex) {
        // Example: startIndex is 2 and load-more raises it to 3. An empty page 3 calls
        // restorePage(3), and since 3 == 3 it drops back to 2. If a refresh has meanwhile set the
        // field to 0, then 0 != 3 and nothing changes. Page 0 is never decremented.
        if (failedIndex > 0 && startIndex == failedIndex) {
            startIndex--;
        }
    }

    @Override
    protected void deInit() {

    }
}

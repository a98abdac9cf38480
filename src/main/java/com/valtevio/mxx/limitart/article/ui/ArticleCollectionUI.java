/*
 * Shows the user's collected articles in a pull-to-refresh list. init requests the collection page
 * for start, builds the adapter and refresh listeners, then registers a watcher on UserData
 * through ArticleManager. When notified, the watcher ends the refresh, then either shows the empty
 * placeholder or rebuilds the adapter from the collection's ids looked up in the borrowed
 * ArticleListData. Pull-down resets start to 0 and pull-up increments it before requesting again.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;

import java.util.LinkedHashSet;

/**
 * 帖子收藏夹UI
 */
public class ArticleCollectionUI extends AbstractArticleListDisplayUI {

	@Bind(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	@Bind(R.id.listView)
	PullableListView listView;
	@Bind(R.id.no_find_linear)
	LinearLayout no_find_linear;
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	@Bind(R.id.no_content_imageView)
	ImageView no_content_imageView;
	private MyBaseAdapter<ArticleInfo> myBaseAdapter;
	/**
	 * Page index passed to reqMyCollectArticles. It is 0 on first load and refresh, goes up by one
	 * per load-more, and deInit sets it back to 0.
	 */
	private int start;

	@Override
	public void init() {
		initData();
		initView();
		// The watcher callback uses myBaseAdapter, which initView creates, so it is registered
		// after initView.
		initBeWatched();
	}

	private void initBeWatched() {
		beWatched(ArticleManager.class, UserData.class,new IWatchCallback<UserData>() {

			@Override
			public void onNotified(UserData cacheObj) {
				// Ends the running refresh or load before either branch, including the empty case
				// that returns early.
				pullToRefreshLayout.refreshFinish(0);
				LinkedHashSet<Integer> collectionList=	cacheObj.getCollectionList();
				// The placeholder is shown only on page 0. With start 0 and no ids, it shows and
				// the adapter keeps its old items. With start 1 and no ids, the list is cleared
				// and left empty.
				if(start==0&&collectionList.size()==0){
					no_find_linear.setVisibility(View.VISIBLE);
					no_content_imageView.setImageResource(R.drawable.icon_no_collction);
					return;
				}
				no_find_linear.setVisibility(View.GONE);
				// The adapter is cleared and refilled from the whole collection set on each
				// notification, not appended page by page.
				myBaseAdapter.clear();
				ArticleListData borrow = MNGS.dataMng(ArticleManager.class).borrow(ArticleListData.class,true);
				// LinkedHashSet keeps insertion order, so rows follow the order in which ids were
				// added. Each id is passed to borrow.get.
				for (int index : collectionList) {
					ArticleInfo articleData = borrow.get(index);
					myBaseAdapter.append(articleData);
				}
				myBaseAdapter.notifyDataSetChanged();
			}}
			);
	}

	private void initData() {
		MNGS.dataMng(ArticleManager.class).reqMyCollectArticles(getActivity(),start);
	}

	private void initView() {
		new TopLinUtil(getActivity(),all_top_linearLayout).getCenterTextView().setText("收录的搭配");

		myBaseAdapter=new MyBaseAdapter<ArticleInfo>(getActivity(), R.layout.topic_adapter_article) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View view) {
				LinearLayout singel_article = (LinearLayout)view.findViewById(R.id.singel_article);
				// Only one view is cached, under key 0, which initView reads back for each row.
				viewCache.put(0, singel_article);
			}
			@Override
			public void initView(SparseArray<View> viewCache, int position, ArticleInfo item) {
				LinearLayout singel_article =(LinearLayout) viewCache.get(0);
				articleShow(listView, singel_article, item, position, 0);
			}
		};
		listView.setAdapter(myBaseAdapter);
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				start=0;
				initData();
			}
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				 // Asks for the next page, so start goes from 0 to 1 on the first pull-up and from
				 // 1 to 2 on the next.
				 start++;
				initData();
			}});
	}


	@Override
	protected void deInit() {
		// Resets paging so that a later init requests page 0 again.
		start=0;
	}

}

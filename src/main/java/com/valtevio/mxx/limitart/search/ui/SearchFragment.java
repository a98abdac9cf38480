/*
 * Shows the search results for one query in one of three layouts, chosen by the viewType argument:
 * 0 is an article picture grid, 1 a user list with follow buttons, and 2 a topic list. onCreate
 * reads viewType and the query from the fragment arguments. onCreateView builds the matching view
 * and adapter and, when a query is present, loads page 0. Scrolling to the end raises the shared
 * page counter startIndex and requests the next page. Each reply clears the adapter when it
 * answers page 0 and appends otherwise, and a failed load steps the counter back through
 * restorePage. setSearchValue lets the host replace the query and reload.
 */
package com.valtevio.mxx.limitart.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResSearchUserResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public class SearchFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		// getArguments must be non-null here, or this line throws. viewType stays fixed for the
		// fragment's life and decides which of the three lists is ever created.
		viewType = bundle.getInt("viewType");
		searchValue = bundle.getString("searchValue");

	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the query back into the arguments bundle, so a recreated fragment's onCreate
		// reads the latest query set through setSearchValue. An empty query leaves the earlier
		// stored value in place.
		if (!StringUtil.isEmptyOrNull(searchValue)) {
			Bundle bundle = this.getArguments();
			bundle.putString("searchValue", searchValue);
		}
	}
	private String searchValue;
	private int viewType;
	private Activity activity;
	private int startIndex;
	private int screenWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 0代表文章的搜索布局
		// 1代表用户的搜索布局
		// 2代表话题的搜索布局
		View view = inflater.inflate(R.layout.adapter_all, container, false);
		LinearLayout lin = (LinearLayout) view.findViewById(R.id.adapter_linear);
		// The host context is cast to Activity, so the fragment must be attached to one; this
		// activity is used by the adapters, the requests and the click listeners.
		activity = (Activity) getContext();
		// Grid cells are a third of the screen wide. On a 1080-pixel screen this gives 360, and
		// article pictures are then requested at 360 by 468.
		screenWidth = SystemUtil.getScreenWidth(getContext()) / 3;
		startIndex = 0;
		// initView must come before initdata, because the request callbacks append into the
		// adapter that initView creates. With an empty query nothing loads until setSearchValue is
		// called.
		initView(lin);
		if (!StringUtil.isEmptyOrNull(searchValue)) {
			initdata(0);
		}
		return view;
	}

	/**
	 * A viewType other than 0, 1 or 2 adds no list and leaves every adapter null, and initdata
	 * then sends no request either.
	 */
	private void initView(LinearLayout lin) {
		switch (viewType) {
		case 0:
			myGridView = new MyGridView(getContext());
			lin.addView(myGridView);
			initArticle(myGridView);
			break;
		case 1:

			userListView = new RefreshListView(getContext());
			lin.addView(userListView);
			initUser(userListView);
			break;
		case 2:
			topicListView = new RefreshListView(getContext());
			lin.addView(topicListView);
			initTopic(topicListView);
			break;
		default:
			break;
		}
	}
	private RefreshListView topicListView;
	private MyBaseAdapter<TopicInfo> topicBaseAdapter;
	private void initTopic(RefreshListView topicListView) {
		// Pull-down refresh is turned off, and only load-more at the bottom does anything; the
		// other callbacks are empty.
		topicListView.setIsonDownPullRefresh(false);
		topicListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onScrool(int showFristView) {

			}

			@Override
			public void onLoadingMore() {
				// The counter is raised before the request is sent. For example, startIndex 2
				// becomes 3 and page 3 is requested; if that fails, restorePage(3) sets it back to
				// 2.
				startIndex += 1;
				reqSearchTopic(startIndex);
			}

			@Override
			public void onDownPullRefresh() {

			}
		});
		topicBaseAdapter = new MyBaseAdapter<TopicInfo>(activity,
				R.layout.topic_search_adapter) {

			@Override
			public void initView(SparseArray<View> array, int position,
					TopicInfo item) {
				LinearLayout search_topic_lin = (LinearLayout) array.get(0);
				initSerachView(search_topic_lin, item);
				
			}

			@Override
			public void initItemView(SparseArray<View> viewcache, View item) {
				// Runs once for each new row view: the row container is cached at key 0, and
				// initView reads it back from the same key when the row is rebound.
				LinearLayout search_topic_lin = (LinearLayout) item
						.findViewById(R.id.search_topic_lin);
				viewcache.put(0, search_topic_lin);
				
			}
		};
		topicListView.setAdapter(topicBaseAdapter);
	}

	protected void initSerachView(LinearLayout search_topic_lin, TopicInfo item) {
		CriImageView topic_pic = (CriImageView)search_topic_lin.findViewById(R.id.topic_pic);
		MyTextView topic_name = (MyTextView)search_topic_lin.findViewById(R.id.topic_name);
		String headIconUrl = item.getHeadIconUrl();
		// topicId is captured on each bind, and the click listener is replaced on each bind, so a
		// tap opens the topic this row currently shows.
		final int topicId = item.getTopicId();
		String topicName = item.getTopicName();
		PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false, topic_pic);
		topic_name.setText(topicName);
		
		search_topic_lin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(activity,TopicDetailsActivity.class);
				intent.putExtra("topicId", topicId);
				activity.startActivity(intent);
				
			}
		});
	}

	private void initUser(RefreshListView userListView) {
		userListView.setIsonDownPullRefresh(false);
		userListView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onScrool(int showFristView) {
			}

			@Override
			public void onLoadingMore() {
				startIndex += 1;
				reqSearchUser(startIndex);
			}

			@Override
			public void onDownPullRefresh() {
			}
		});
		listAdapter = new MyBaseAdapter<UserInfo>(activity,
				R.layout.search_adapter_user) {
			@Override
			public void initItemView(SparseArray<View> viewcache, View item) {
				// The five views are cached under keys 0 to 4, with the row itself at 4. initView
				// reads them by the same keys, so the two methods must change together.
				CriImageView headimage = (CriImageView) item
						.findViewById(R.id.headimage);
				MyTextView nikename = (MyTextView) item
						.findViewById(R.id.nikename);
				MyTextView signature = (MyTextView) item
						.findViewById(R.id.signature);
				IntervalButton focusButton = (IntervalButton) item
						.findViewById(R.id.focusButton);
				viewcache.put(0, headimage);
				viewcache.put(1, nikename);
				viewcache.put(2, signature);
				viewcache.put(3, focusButton);
				viewcache.put(4, item);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final UserInfo item) {
				final CriImageView headimage = (CriImageView) array.get(0);
				MyTextView nikename = (MyTextView) array.get(1);
				MyTextView signature = (MyTextView) array.get(2);
				final IntervalButton focusButton = (IntervalButton) array.get(3);
				View allview = (View) array.get(4);
				allview.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A tap on the row only asks UserManager for that account's info; what
						// happens next is decided there.
						MNGS.dataMng(UserManager.class).reqOtherUserInfo(activity, item.getAccountId());
					}
				});
				String headIconvalue = item.getHeadIcon();
				// The keyed tag records which URL this reused image view was last bound to.
				headimage.setTag(Integer.MIN_VALUE, headIconvalue);
				PicManager.get(headIconvalue, 0, 0,
						R.drawable.icon_miao, false, headimage);

				String nickNamevalue = item.getNickName();
				String signaturevalue = item.getSignature();
				if (StringUtil.isEmptyOrNull(nickNamevalue)) {
					nikename.setText("辣条小姐");
				} else {
					nikename.setText(nickNamevalue);
				}

				if (StringUtil.isEmptyOrNull(signaturevalue)) {
					signature.setText("这个人很懒，什么都没有留下");
				} else {
					signature.setText(signaturevalue);
				}

				final long accountId = item.getAccountId();

				// The button tag mirrors getIsConcerned(): 1 stays 1, and every other value is
				// stored as 0. The click listener reads the tag, not the item, to choose between
				// the cancel request and the concern request.
				if (item.getIsConcerned() == 1) {
					focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
					focusButton.setTag(1);
				} else {
					focusButton
							.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
					focusButton.setTag(0);
				}

				focusButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// State flips only in onSuccess, so a failed request leaves the button and
						// item unchanged. The item is updated as well and the list rebound, so a
						// row shows its own user's state, even if it was reused before the reply.
						if ((Integer) focusButton.getTag() == 1) {
							MNGS.dataMng(UserManager.class)
									.reqCancelConcernAnotherUser(
											activity,
											accountId,
											new MsgResultAdapter() {

												@Override
												public void onSuccess(
														byte[] value,
														UrlMessage<Integer> msg) {
													focusButton.setTag(0);
													focusButton
															.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
													item.setIsConcerned(0);
													listAdapter.notifyDataSetChanged();
												}
											});
						} else {
							MNGS.dataMng(UserManager.class)
									.reqConcernAnotherUser(activity, accountId,
											new MsgResultAdapter() {

												@Override
												public void onSuccess(
														byte[] value,
														UrlMessage<Integer> msg) {
													focusButton.setTag(1);
													focusButton
															.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
													item.setIsConcerned(1);
													listAdapter.notifyDataSetChanged();
												}
											});
						}
					}
				});
			}
		};
		userListView.setAdapter(listAdapter);
	}

	// 获取文章
	private MyGridView myGridView;
	private MyBaseAdapter<ArticleInfo> gridViewAdapter;

	private void initArticle(MyGridView myGridView) {
		myGridView.setListener(new OnRefreshListener() {
			@Override
			public void onScrool(int showFristView) {

			}

			@Override
			public void onLoadingMore() {
				startIndex += 1;
				reqSearchArticle(startIndex);
			}

			@Override
			public void onDownPullRefresh() {
			}
		});
		gridViewAdapter = new MyBaseAdapter<ArticleInfo>(activity,
				R.layout.post_adapter_ablum) {
			@Override
			public void initItemView(SparseArray<View> viewcache, View item) {
				ImageView blumimage = (ImageView) item
						.findViewById(R.id.blumimage);
				ImageView select = (ImageView) item.findViewById(R.id.select);
				viewcache.put(0, blumimage);
				viewcache.put(1, select);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final ArticleInfo item) {
				ImageView blumimage = (ImageView) array.get(0);
				ImageView select = (ImageView) array.get(1);
				// The select image is hidden on every row of this grid.
				select.setVisibility(View.GONE);
				List<ArticlePictureInfo> picInfos = item.getPicInfos();
				// Only the first picture is loaded, at the cell width and 1.3 times that height.
				if (picInfos.size() != 0) {
					String pic = picInfos.get(0).getImageUrl();
					blumimage.setTag(Integer.MIN_VALUE, pic);
					PicManager.get(pic, screenWidth,
							(int) (screenWidth * 1.3), R.drawable.icon_default,
							false, blumimage);
				}

				blumimage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(activity,
								ArticleDetailesActivity.class);
						intent.putExtra("articleId", item.getArticleId());
						activity.startActivity(intent);
					}
				});
			}

		};
		myGridView.setAdapter(gridViewAdapter);
	}

	/**
	 * The parameter shadows the field, so inside the callbacks startIndex is the page this request
	 * asked for, even if the field has moved on since.
	 */
	private void reqSearchArticle(final int startIndex) {
		MNGS.dataMng(ArticleManager.class).reqSearchArticle(activity,
				searchValue, startIndex, new IMsgResult() {

					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						if (msg instanceof ResSearchArticleMessage) {
							// Empty JSON turns the load flag back off; on the first page it also
							// drops the old results.
							myGridView.setIsload(true);
							ResSearchArticleMessage m = (ResSearchArticleMessage) msg;
							String articleListJson = m.getArticleListJson();
							if (StringUtil.isEmptyOrNull(articleListJson)) {
								myGridView.setIsload(false);
								if (startIndex == 0) {
									gridViewAdapter.clear();
									gridViewAdapter.notifyDataSetChanged();
								}
							} else {
								List<ArticleInfo> ary = FastJSONUtil.toArray(
										articleListJson, ArticleInfo.class);
								// On page 0 the grid is cleared before the new items are appended,
								// so a fresh query replaces the old results; later pages only
								// append.
								if (startIndex == 0) {
									gridViewAdapter.clear();
									gridViewAdapter.notifyDataSetChanged();
								}
								gridViewAdapter.append(ary);
								gridViewAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onFail() {
						restorePage(startIndex);
					}

					@Override
					public boolean isInterceptHandler() {
						return true;
					}
				});
	}

	// 搜索用户
	private RefreshListView userListView;
	private MyBaseAdapter<UserInfo> listAdapter;

	/**
	 * reqType 1 acts only while the counter is still 0. With pages already loaded (say startIndex
	 * is 3), nothing is sent and the list stays as it is. Any other reqType resets the counter and
	 * requests page 0 for the current view type.
	 */
	private void initdata(int reqType) {
		if (reqType != 1 || startIndex == 0) {
			startIndex = 0;
			switch (viewType) {
			case 0:
				reqSearchArticle(startIndex);
				break;
			case 1:
				reqSearchUser(startIndex);
				break;
			case 2:
				reqSearchTopic(startIndex);
				break;
			default:
				break;
			}
		}
	}

	private void reqSearchTopic(final int startIndex) {
		MNGS.dataMng(ArticleManager.class).reqSearchTopicByName(activity, startIndex, searchValue, new MsgResultAdapter() {
			
			// Left empty because both outcomes are handled in onComplete.
			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
			}
			
			@Override
			public void onComplete(boolean isSuccess, byte[] value, UrlMessage<Integer> msg) {
				// onComplete runs on both success and failure. A new search (page 0) clears the list
				// either way, so it is empty after a failure; later pages append.
				if (startIndex == 0) {
					topicBaseAdapter.clear();
					topicBaseAdapter.notifyDataSetChanged();
				}
				// A successful reply of another message type appends nothing and leaves the page
				// counter as it is.
				if (msg instanceof ResSearchTopicByNameMessage && isSuccess) {
					ResSearchTopicByNameMessage searchTopic = (ResSearchTopicByNameMessage) msg;
					String topicJsonData = searchTopic.getTopicJsonData();
					List<TopicInfo> array = FastJSONUtil.toArray(topicJsonData, TopicInfo.class);
					topicBaseAdapter.append(array);
					topicBaseAdapter.notifyDataSetChanged();
				} else if (!isSuccess) {
					restorePage(startIndex);
				}
			}
		});
	}

	private void reqSearchUser(final int startIndex) {
		// On page 0 the list is cleared before the result is checked, so a query with no matches
		// ends with an empty list. An empty later page leaves the users already shown in place.
		MNGS.dataMng(UserManager.class).reqSearchUser(activity, searchValue,
				startIndex, 10, new IMsgResult() {

					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						if (msg instanceof ResSearchUserResultMessage) {
							ResSearchUserResultMessage m = (ResSearchUserResultMessage) msg;
							String searchResult = m.getSearchResult();
							if (startIndex == 0) {
								listAdapter.clear();
								listAdapter.notifyDataSetChanged();
							}
							if (!StringUtil.isEmptyOrNull(searchResult)) {
								List<UserInfo> ary = FastJSONUtil.toArray(
										searchResult, UserInfo.class);
								listAdapter.append(ary);
								listAdapter.notifyDataSetChanged();

							}
						}
					}

					@Override
					public void onFail() {
						restorePage(startIndex);
					}

					@Override
					public boolean isInterceptHandler() {
						return true;
					}
				});
	}

	public String getSearchValue() {
		return searchValue;
	}

	/**
	 * Steps the page index back after a failed load-more, unless a new search has already reset
	 * it, so the same page is asked for again.
	 */
	private void restorePage(int failedIndex) {
		// A failed page 0 never goes below 0. If a new search has reset the field to 0 while page
		// 3 was loading, the failure of page 3 leaves it at 0.
		if (failedIndex > 0 && startIndex == failedIndex) {
			startIndex = failedIndex - 1;
		}
	}

	/**
	 * Replaces the query and reloads through initdata; a changed query always starts from page 0.
	 * This must run after onCreateView, because the views and adapters the callbacks use are
	 * created there.
	 */
	public void setSearchValue(final String searchValue,int reqType) {
		// equals is called on the new value, so it must not be null. A null stored query counts as
		// changed and forces a reset to page 0.
		if (!searchValue.equals(this.searchValue)) reqType = 0;
		this.searchValue = searchValue;
		initdata(reqType);
	}
}

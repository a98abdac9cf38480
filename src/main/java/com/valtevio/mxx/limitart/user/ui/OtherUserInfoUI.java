/*
 * Shows another user's profile as one list: a header row with their details, then their published
 * articles, collected articles or followed topics, picked by three tabs in the header. init resets
 * the paging and tab state, builds the list and its adapter, watches UserManager for fresh profile
 * data and loads page 0. Each load writes into the one shared adapter. Page 0 clears the earlier
 * article and topic rows, later pages append, and a failed page rolls startindex back. The
 * header's click listeners change the fields selected, startindex, selectContent and selectNum,
 * and each later load reads them.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleOtherUserData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.ui.AbstractArticleListDisplayUI;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.OtherUserData;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.userinfo.OtherCenedActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public class OtherUserInfoUI extends
		AbstractArticleListDisplayUI
{
	/**
	 * These three values match the literal cases 0, 1 and 2 in initData's switch.
	 */
	private static int PUBLIC_SELECTED = 0;
	private static int COLLECTION_SELECTED = 1;
	private static int TOPIC_SELECTED = 2;
	@Bind(R.id.textView)
	MyTextView textView;
	@Bind(R.id.listView)
	RefreshListView listView;
	/**
	 * Row 0 holds an OtherUserData for the header, and every later row holds an ArticleInfo or a
	 * TopicInfo.
	 */
	private MyBaseAdapter<Object> myBaseAdapter;
	private long accountId;
	/**
	 * The page index last asked for. Load-more raises it, while a refresh or a tab change sets it
	 * back to 0.
	 */
	private int startindex = 0;
	/**
	 * The label and count views of the highlighted tab. chooseStyle greys these out when another
	 * tab is picked.
	 */
	private MyTextView selectContent;
	private MyTextView selectNum;
	private int selected;
	
	
	/**
	 * Each field is reset first, so a repeated init opens on the public tab at page 0. initView
	 * must come before initbe and initData because it creates myBaseAdapter, which their callbacks
	 * use.
	 */
	@Override
	public void init()
	{
		startindex = 0;
		selectContent = null;
		selectNum = null;
		selected = 0;
		initView();
		initbe();
		initData(startindex);
	}
	
	private void initbe()
	{
		// Each OtherUserData that UserManager publishes replaces the header row and redraws the
		// list.
		beWatched(UserManager.class, OtherUserData.class, new IWatchCallback<OtherUserData>()
		{
			@Override
			public void onNotified(OtherUserData cacheObj)
			{
				myBaseAdapter.setPosition(0, cacheObj);
				myBaseAdapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * Steps the page index back after a failed load-more, unless a refresh has already reset it,
	 * so the same page is asked for again.
	 */
	private void restorePage(int failedIndex)
	{
		// A load-more raises startindex from 2 to 3, and then page 3 fails. startindex goes back
		// to 2, so the next load-more asks for 3 again. Page 0 is never stepped back.
		if (failedIndex > 0 && startindex == failedIndex)
		{
			startindex--;
		}
	}
	
	/**
	 * The parameter hides the field. So the callbacks test the page that was requested, even if
	 * the field has changed since then.
	 */
	private void initData(final int startindex)
	{
		ArticleManager dataMng = MNGS.dataMng(ArticleManager.class);
		switch (selected)
		{
			case 0:
				dataMng.reqOtherPublicArticles(getActivity(), accountId, startindex, new IMsgResult()
				{
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg)
					{
						// The public and collection tabs go through ArticleManager, and the topic
						// tab sends its request straight through AppClient. All three cases then
						// update the adapter in the same way.
						if (msg instanceof ResOtherPublicArticlesMessage)
						{
							ResOtherPublicArticlesMessage resMsg = (ResOtherPublicArticlesMessage) msg;
							// Row 0 is set to an OtherUserData before the other rows change,
							// because updateView casts the position-0 item to that type.
							myBaseAdapter.setPosition(0, new OtherUserData(), false);
							String articleListJson = resMsg.getArticleListJson();
							// Both article and topic rows are cleared on page 0, so rows from the
							// previous tab don't stay in the list. For later pages this step is
							// skipped and the new rows go after the existing ones.
							if (startindex == 0)
							{
								myBaseAdapter.clear(ArticleInfo.class);
								myBaseAdapter.clear(TopicInfo.class);
								myBaseAdapter.notifyDataSetChanged();
							}
							// An empty or null JSON list changes no rows, and the adapter is only
							// notified after the whole page has been appended.
							if (!StringUtil.isEmptyOrNull(articleListJson))
							{
								List<ArticleInfo> array = FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
								for (ArticleInfo info : array)
								{
									myBaseAdapter.append(info);
								}
								myBaseAdapter.notifyDataSetChanged();
							}
						}
					}
					
					@Override
					public void onFail()
					{
						restorePage(startindex);
					}
					
					@Override
					public boolean isInterceptHandler()
					{
						return true;
					}
				});
				break;
			case 1:
				dataMng.reqOtherCollectArticles(getActivity(), accountId, startindex, new IMsgResult()
				{
					
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg)
					{
						if (msg instanceof ResOtherCollectArticlesMessage)
						{
							ResOtherCollectArticlesMessage resMsg = (ResOtherCollectArticlesMessage) msg;
							String articleListJson = resMsg.getArticleListJson();
							myBaseAdapter.setPosition(0, new OtherUserData(), false);
							if (startindex == 0)
							{
								myBaseAdapter.clear(ArticleInfo.class);
								myBaseAdapter.clear(TopicInfo.class);
								myBaseAdapter.notifyDataSetChanged();
							}
							if (!StringUtil.isEmptyOrNull(articleListJson))
							{
								List<ArticleInfo> array = FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
								for (ArticleInfo info : array)
								{
									myBaseAdapter.append(info);
								}
								myBaseAdapter.notifyDataSetChanged();
							}
						}
					}
					
					@Override
					public void onFail()
					{
						restorePage(startindex);
					}
					
					@Override
					public boolean isInterceptHandler()
					{
						return true;
					}
				});
				
				break;
			case 2:
				ReqOtherConcernTopicsMessage msg = new ReqOtherConcernTopicsMessage();
				msg.setOtherAccountId(accountId);
				msg.setStart(startindex);
				AppClient.getInstance().sendMessage(getActivity(), msg, new IMsgResult()
				{
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg)
					{
						if (msg instanceof ResOtherConcernTopicsMessage)
						{
							ResOtherConcernTopicsMessage topMsg = (ResOtherConcernTopicsMessage) msg;
							String otherTopicJsonData = topMsg.getOtherTopicJsonData();
							myBaseAdapter.setPosition(0, new OtherUserData(), false);
							if (startindex == 0)
							{
								myBaseAdapter.clear(ArticleInfo.class);
								myBaseAdapter.clear(TopicInfo.class);
								myBaseAdapter.notifyDataSetChanged();
							}
							if (!StringUtil.isEmptyOrNull(otherTopicJsonData))
							{
								List<TopicInfo> array = FastJSONUtil.toArray(otherTopicJsonData, TopicInfo.class);
								for (TopicInfo info : array)
								{
									myBaseAdapter.append(info);
								}
								myBaseAdapter.notifyDataSetChanged();
							}
						}
					}
					
					@Override
					public void onFail()
					{
						restorePage(startindex);
					}
					
					@Override
					public boolean isInterceptHandler()
					{
						return true;
					}
				});
				break;
			
		}
		
	}
	
	/**
	 * accountId comes from the launching Intent's "accountId" extra and is the account every
	 * request asks about.
	 */
	private void initView()
	{
		startindex = 0;
		Bundle extras = getActivity().getIntent().getExtras();
		accountId = extras.getLong("accountId");
		listView.setIsonDownPullRefresh(false);
		
		listView.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onLoadingMore()
			{
				// The index is raised before the request. If the request fails, restorePage lowers
				// it again.
				startindex++;
				initData(startindex);
			}
			
			@Override
			public void onDownPullRefresh()
			{
				startindex = 0;
				initData(startindex);
			}
			
			@Override
			public void onScrool(int showFristView)
			{
			}
		});
		// Every row inflates the same layout. initItemView caches its four sections under keys 0
		// to 3, and initView shows only the one that fits the row.
		myBaseAdapter = new MyBaseAdapter<Object>(getActivity(), R.layout.activity_other_info)
		{
			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView)
			{
				LinearLayout userinfo_top = (LinearLayout) itemView.findViewById(R.id.userinfo_top);
				LinearLayout singel_article = (LinearLayout) itemView.findViewById(R.id.singel_article);
				LinearLayout other_top = (LinearLayout) itemView.findViewById(R.id.other_top);
				LinearLayout no_content = (LinearLayout) itemView.findViewById(R.id.no_content);
				
				viewCache.put(0, userinfo_top);
				viewCache.put(1, singel_article);
				viewCache.put(2, other_top);
				viewCache.put(3, no_content);
				
			}
			
			@Override
			public void initView(SparseArray<View> array, int position,
					Object item)
			{
				LinearLayout userinfo_top = (LinearLayout) array.get(0);
				LinearLayout singel_article = (LinearLayout) array.get(1);
				LinearLayout other_top = (LinearLayout) array.get(2);
				LinearLayout no_content = (LinearLayout) array.get(3);
				// the first row is the user header, the rest are articles or topics
				if (position == 0)
				{
					userinfo_top.setVisibility(View.VISIBLE);
					singel_article.setVisibility(View.GONE);
					other_top.setVisibility(View.GONE);
					updateView(userinfo_top, no_content,item);
				}
				else
				{
					userinfo_top.setVisibility(View.GONE);
					// A TopicInfo row is drawn only while the topic tab is selected, and an
					// ArticleInfo row is always drawn as an article.
					if (selected == TOPIC_SELECTED && item instanceof TopicInfo)
					{
						
						singel_article.setVisibility(View.GONE);
						other_top.setVisibility(View.VISIBLE);
						createTopicList(other_top, item);
					}
					else if (item instanceof ArticleInfo)
					{
						other_top.setVisibility(View.GONE);
						singel_article.setVisibility(View.VISIBLE);
						articleShow(listView, singel_article, item, position, 0);
					}
				}
				
				
			}
		};
		listView.setAdapter(myBaseAdapter);
		
	}
	
	/**
	 * Tapping a topic row finishes this screen and then opens TopicDetailsActivity with the
	 * topic's id. The "isme" badge appears when the topic's creator is the user being viewed.
	 */
	protected void createTopicList(LinearLayout other_top, Object item)
	{
		final TopicInfo info = (TopicInfo) item;
		other_top.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				getActivity().finish();
				Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
				intent.putExtra("topicId", info.getTopicId());
				getActivity().startActivity(intent);
			}
		});
		CriImageView topHeadImageView = (CriImageView) other_top.findViewById(R.id.topHeadImageView);
		MyTextView top_name = (MyTextView) other_top.findViewById(R.id.top_name);
		MyTextView isme = (MyTextView) other_top.findViewById(R.id.isme);
		
		
		String headIconUrl = info.getHeadIconUrl();
		String topicName = info.getTopicName();
		long topicCreatorId = info.getTopicCreatorId();
		if (topicCreatorId == accountId)
		{
			isme.setVisibility(View.VISIBLE);
			
		}
		else
		{
			isme.setVisibility(View.GONE);
		}
		PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false, topHeadImageView);
		top_name.setText(topicName);
		
	}
	
	/**
	 * Fills the header row from an OtherUserData and attaches its click listeners. It runs again
	 * each time row 0 is rebound, so the listeners are set again each time.
	 */
	public void updateView(LinearLayout userinfo_top, LinearLayout no_content, Object item)
	{
		// A count of 1 means the list holds only the header, so the empty-content view is shown.
		if (myBaseAdapter.getCount()==1)
		{
			no_content.setVisibility(View.VISIBLE);
		}else{
			no_content.setVisibility(View.GONE);
		}
		OtherUserData otherUserData = (OtherUserData) item;
		
		// accountId is replaced by the account in the header data. The follow, follower-list and
		// following-list clicks read this field when they are tapped.
		accountId = otherUserData.getAccountId();
		
		
		
		CriImageView headimage = (CriImageView) userinfo_top.findViewById(R.id.headimage);
		MyTextView userName = (MyTextView) userinfo_top.findViewById(R.id.userName);
		MyTextView userSigned = (MyTextView) userinfo_top.findViewById(R.id.userSigned);
		MyTextView concernedCount = (MyTextView) userinfo_top.findViewById(R.id.concernedCount);
		MyTextView concernCount = (MyTextView) userinfo_top.findViewById(R.id.concernCount);
		LinearLayout concern_my = (LinearLayout) userinfo_top.findViewById(R.id.concern_my);
		concern_my.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), OtherCenedActivity.class);
				// Both buttons open the same OtherCenedActivity and differ only in "index": 1
				// here, 0 for the other one.
				intent.putExtra("index", 1);
				intent.putExtra("accountId", accountId);
				getActivity().startActivity(intent);
				
			}
		});
		LinearLayout my_concern = (LinearLayout) userinfo_top.findViewById(R.id.my_concern);
		my_concern.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(getActivity(), OtherCenedActivity.class);
				intent.putExtra("index", 0);
				intent.putExtra("accountId", accountId);
				getActivity().startActivity(intent);
			}
		});
		MyTextView likeCount = (MyTextView) userinfo_top.findViewById(R.id.likeCount);
		final MyTextView publicnum = (MyTextView) userinfo_top.findViewById(R.id.publicnum);
		final MyTextView collectionnum = (MyTextView) userinfo_top.findViewById(R.id.collectionnum);
		final MyTextView topnum = (MyTextView) userinfo_top.findViewById(R.id.topnum);
		ImageView background = (ImageView) userinfo_top.findViewById(R.id.background);
		
		
		String headIcon = otherUserData.getHeadIcon();
		PicManager.get(headIcon, 0, 0, R.drawable.icon_miao, false, headimage);
		int screenWidth = SystemUtil.getScreenWidth(getActivity());
		String bgUrl = otherUserData.getBgUrl();
		
		// The background is asked for at screen width by width/1.5. For example, a 1080-pixel
		// width gives 720 pixels of height.
		PicManager.get(bgUrl, screenWidth, (int) (screenWidth / 1.5), 0, false, background);
		userName.setText(otherUserData.getNickName());
		userSigned.setText(otherUserData.getSignature());
		concernedCount.setText(otherUserData.getConcernedCount() + "");
		concernCount.setText(otherUserData.getConcernCount() + "");
		likeCount.setText(otherUserData.getLikeCount() + "");
		final IntervalButton focusButton = (IntervalButton) userinfo_top.findViewById(R.id.other_concern);
		// On the logged-in user's own profile the follow button is INVISIBLE, which keeps its
		// space in the layout.
		if (MNGS.dataMng(LoginManager.class).isMe(accountId))
		{
			focusButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			
			if (otherUserData.isConcerned())
			{
				focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
				// The tag records the follow state: 1 means followed and 0 means not followed. A
				// click reads it to choose between unfollow and follow.
				focusButton.setTag(1);
			}
			else
			{
				focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
				focusButton.setTag(0);
			}
			
			focusButton.setOnClickListener(new OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					
					if ((Integer) focusButton.getTag() == 1)
					{
						MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter()
						{
							@Override
							public void onSuccess(byte[] value, UrlMessage<Integer> msg)
							{
								// The tag and the icon change only after the server reports
								// success, so a failed request leaves the button as it was.
								focusButton.setTag(0);
								focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
							}
						});
					}
					else
					{
						MNGS.dataMng(UserManager.class).reqConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter()
						{
							@Override
							public void onSuccess(byte[] value, UrlMessage<Integer> msg)
							{
								focusButton.setTag(1);
								focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
							}
						});
					}
				}
			});
		}
		publicnum.setText(otherUserData.getPublicCount() + "");
		collectionnum.setText(otherUserData.getCollectionCount() + "");
		topnum.setText(otherUserData.getTopicCount() + "");
		
		LinearLayout publicClick = (LinearLayout) userinfo_top.findViewById(R.id.publicClick);
		LinearLayout collectionClick = (LinearLayout) userinfo_top.findViewById(R.id.collectionClick);
		LinearLayout topClick = (LinearLayout) userinfo_top.findViewById(R.id.topClick);
		final MyTextView publicContent = (MyTextView) userinfo_top.findViewById(R.id.publicContent);
		final MyTextView collectionContent = (MyTextView) userinfo_top.findViewById(R.id.collectionContent);
		final MyTextView topContent = (MyTextView) userinfo_top.findViewById(R.id.topContent);
		
		// After init, nothing is highlighted yet, so the public tab's views become the current
		// ones. chooseStyle needs these to be non-null, and they are set before any tab listener
		// is attached.
		if (selectContent == null)
		{
			selectContent = publicContent;
		}
		if (selectNum == null)
		{
			selectNum = publicnum;
		}
		publicClick.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				chooseStyle(PUBLIC_SELECTED, publicnum, publicContent);
			}
			
		});
		collectionClick.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				chooseStyle(COLLECTION_SELECTED, collectionnum, collectionContent);
			}
		});
		
		topClick.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				chooseStyle(TOPIC_SELECTED, topnum, topContent);
			}
		});
		
	}
	
	/**
	 * Does nothing if the tab is already selected. Otherwise it restores the old tab's colours,
	 * highlights the tapped tab, goes back to page 0, passes true to setIsonLoadingMore and
	 * reloads. Only after that are the tapped tab's views recorded as the current ones.
	 */
	private void chooseStyle(int selectId, MyTextView publicnum, MyTextView publicContent)
	{
		if (selectId != selected)
		{
			selectContent.setTextColor(getResources().getColor(R.color.gay_40));
			selectNum.setTextColor(getResources().getColor(R.color.black));
			
			publicnum.setTextColor(getResources().getColor(R.color.appfs));
			publicContent.setTextColor(getResources().getColor(R.color.appfs));
			// selected must change before initData, because the switch in initData picks the
			// request from it.
			selected = selectId;
			startindex = 0;
			listView.setIsonLoadingMore(true);
			initData(startindex);
			selectContent = publicContent;
			selectNum = publicnum;
		}
	}
	
	@Override
	protected void deInit()
	{
		// On teardown, ArticleManager is asked to release its ArticleOtherUserData.
		MNGS.dataMng(ArticleManager.class).release(ArticleOtherUserData.class);
	}
	
}

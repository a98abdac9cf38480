/*
 * Drives a topic browsing screen with three sections: recommended topics, a four-cell hot topics
 * row, and up to five topics the user follows. Setup requests recommended and hot topics once,
 * while the followed section is rebuilt on every show so it follows the current login state.
 * Server replies arrive as message objects whose JSON payload is parsed into topic lists and drawn
 * into the bound containers. The hot row pages through results with a shared page index that the
 * refresh button advances and that the reply handlers reset to zero when a page comes back short
 * or empty. Every cell opens the topic detail screen with its topic id.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.HotTopicHotArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.topic.MyConncedActivity;
import com.valtevio.mxx.view.activity.topic.PublicTopicActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.List;

public class ArticleTopicUI extends BaseUIManager {
	@Bind(R.id.hot_linear)
	LinearLayout hot_linear;

	@Bind(R.id.connced_linear)
	LinearLayout connced_linear;

	@Bind(R.id.recommend_linear)
	LinearLayout recommend_linear;

	@Bind(R.id.connced_topic)
	LinearLayout connced_topic;

	@Bind(R.id.more_connced)
	MyTextView more_connced;

	/**
	 * Page index for the hot topics request, kept in 0..4 by the refresh button and reset to 0 by
	 * the reply handlers.
	 */
	private int startIndex;

	@Override
	public void init() {
		// Setup always starts hot topics from the first page.
		startIndex = 0;
		initData();
	}

	/**
	 * Fills the followed-topics section according to whether a user is logged in.
	 */
	private void initTimelyData() {
		boolean isLogin = MNGS.dataMng(LoginManager.class).isLogin();
		if (isLogin) {
			more_connced.setVisibility(View.VISIBLE);
			MNGS.dataMng(ArticleManager.class).reqMyConcernTopics(
					getActivity(), 0, new MsgResultAdapter() {

						@Override
						public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
							
						}

						@Override
						public void onComplete(boolean isSuccess, byte[] value,UrlMessage<Integer> msg) {
							// A failed request or an unexpected message type leaves the section as
							// it was.
							if (isSuccess) {
								if (msg instanceof ResMyConcernTopicsMessage) {
									ResMyConcernTopicsMessage tmp = (ResMyConcernTopicsMessage) msg;
									String jsonStr = tmp.getMyTopicJsonData();
									// An empty or null payload shows a placeholder image and hides
									// the "more" label, since there is nothing more to open.
									if (StringUtil.isEmptyOrNull(jsonStr)) {
										connced_linear.removeAllViews();
										ImageView image = new ImageView(
												getActivity());
										image.setImageResource(R.drawable.icon_noconned_topic);
										connced_linear.addView(image);
										more_connced.setText("你还未关注喵舍");
										more_connced
												.setVisibility(View.GONE);
									} else {
										List<TopicInfo> fromJsonToTInfoerMsgs = FastJSONUtil
												.toArray(jsonStr,
														TopicInfo.class);
										connced_topic.setVisibility(View.VISIBLE);
										initMyconcernView(connced_linear,
												fromJsonToTInfoerMsgs);
										more_connced
												.setText("更多关注喵舍");
										// Marks the label as clickable again after the empty case
										// above hid it.
										more_connced.setClickable(true);
									}
								}
							}
						}
						public boolean isInterceptHandler() {
							return true;
						};
					});
		} else {
			// Logged out: the section gets one inflated prompt row with a link to the login
			// screen, and its earlier rows are cleared first.
			more_connced.setVisibility(View.GONE);
			connced_linear.removeAllViews();
			View inflate = LayoutInflater.from(getActivity()).inflate(
					R.layout.no_login, null);
			MyTextView userName = (MyTextView) inflate
					.findViewById(R.id.user_name);
			userName.setText("未登录,登录后才能关注更多的喵舍");
			final MyTextView goLogin = (MyTextView) inflate
					.findViewById(R.id.go_login);
			goLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), LogActivity.class);
					getActivity().startActivity(intent);
				}
			});
			connced_linear.addView(inflate);
		}
	}

	@Override
	public void onShow() {
		// Called on each show, so logging in or out elsewhere is reflected the next time this
		// screen appears.
		initTimelyData();
	}

	@Override
	protected void deInit() {
	}

	@OnClick({ R.id.search__code, R.id.add_topic, R.id.more_connced,
			R.id.update_hotTopic })
	public void clickView(View _View) {
		// The four bound ids are told apart by view id, because the binder routes every click
		// here.
		switch (_View.getId()) {
		case R.id.search__code:
			Intent intent = new Intent(getActivity(), SearchUserActivity.class);
			Bundle dateBundle=new Bundle();
			// The search screen receives the value 2 under the key "seleceIndex"; that key must
			// match what the search screen reads.
			dateBundle.putInt("seleceIndex", 2);
			intent.putExtras(dateBundle);
			getActivity().startActivity(intent);
			break;
		case R.id.add_topic:
			boolean isLogin = MNGS.dataMng(LoginManager.class)
					.isLogin();
			if (!isLogin) {
				ToastUtil.toastInfo(getActivity(),"登录后才能创建喵舍!");
			} else {
				Intent topicIntent = new Intent(getActivity(),
						PublicTopicActivity.class);
				getActivity().startActivity(topicIntent);
			}
			break;
		case R.id.more_connced:
			getActivity().startActivity(
					new Intent(getActivity(), MyConncedActivity.class));
			break;
		case R.id.update_hotTopic:
			// Cycles through pages 0..4: from 4 the index becomes 5 and is reset to 0 before the
			// request.
			startIndex++;
			if (startIndex == 5) {
				startIndex = 0;
			}
			ReqHotTopic();
			break;
		}
	}

	/**
	 * Requests recommended topics and then hot topics without waiting; the two replies can arrive
	 * in either order.
	 */
	private void initData() {
		// 请求推荐喵舍
		MNGS.dataMng(ArticleManager.class).ReqRecommend(getActivity(),
				0, new MsgResultAdapter() {

					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						
					}

					@Override
					public void onComplete(boolean isSuccess, byte[] value,UrlMessage<Integer> msg) {
						if (isSuccess) {
							if (isSuccess) {
								if (msg instanceof ResRecommendTopicMessage) {
									ResRecommendTopicMessage tmp = (ResRecommendTopicMessage) msg;
									String jsonStr = tmp.getJsonData();
									// An empty payload leaves the recommended section unchanged.
									if (!StringUtil.isEmptyOrNull(jsonStr)) {
										List<HotTopicHotArticleInfo> recommendList = FastJSONUtil
												.toArray(
														jsonStr,
														HotTopicHotArticleInfo.class);
										initRecommendView(recommend_linear,
												recommendList);
									}
								}
							}
						}
					}

				});
		// 请求热门喵舍
		ReqHotTopic();

	}

	private void ReqHotTopic() {
		// Sends the current startIndex, so the reply handlers below may change it and request
		// again.
		MNGS.dataMng(ArticleManager.class).reqHotTopic(getActivity(),startIndex, new IMsgResult() {
			
			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				if (msg instanceof ResHotTopicMessage) {
					ResHotTopicMessage tmp = (ResHotTopicMessage) msg;
					String jsonStr = tmp.getJsonData();
					// An empty page after page 0 starts a new request from page 0; the cells on
					// screen keep their old topics until it answers.
					if(StringUtil.isEmptyOrNull(jsonStr)){
						// The check against 0 stops the retry: an empty first page just returns
						// instead of requesting page 0 forever.
						if (startIndex != 0) {
							startIndex=0;
							ReqHotTopic();
						}
						return ;
					}
					List<TopicInfo> fromJsonToTInfoerMsgs = FastJSONUtil
							.toArray(jsonStr, TopicInfo.class);
					// 更新UI
					initHotTopView(hot_linear, fromJsonToTInfoerMsgs);
				}
			}
			@Override
			public boolean isInterceptHandler() {
				return true;
			}
			// A failed request does nothing, so the hot cells keep their previous topics.
			@Override
			public void onFail() {
				
			}});
	}

	/**
	 * Fills four cells; a later page with fewer topics restarts from page 0, and page 0 fills as
	 * many cells as it has topics (up to four), so get(i) below stays within the list.
	 */
	protected void initHotTopView(LinearLayout hot_linear,
			List<TopicInfo> fromJsonToTInfoerMsgs) {
		//判断如果查询出来的数据不到4条,那就直接从头开始搜索;
		if(fromJsonToTInfoerMsgs.size()< 4 && startIndex != 0){
			startIndex=0;
			ReqHotTopic();
			return ;
		}
		
		// When the number of cells already matches, the existing views are reused and only their
		// contents change, which avoids re-inflating on every refresh.
		int childCount = hot_linear.getChildCount();
		int count = Math.min(4, fromJsonToTInfoerMsgs.size());
		if (childCount == count) {
			for (int i = 0; i < childCount; i++) {
				View childAt = hot_linear.getChildAt(i);
				TopicInfo topicInfo = fromJsonToTInfoerMsgs.get(i);
				updateHotTopView(childAt, topicInfo);
			}
		} else {
			// Otherwise the row is rebuilt; for example, 4 cells on screen and a first page of 3
			// topics gives 3 new cells.
			hot_linear.removeAllViews();
			for (int i = 0; i < count; i++) {
				TopicInfo topicInfo = fromJsonToTInfoerMsgs.get(i);
				View view = LayoutInflater.from(getActivity()).inflate(
						R.layout.adapter_sismilaruser, null);
				updateHotTopView(view, topicInfo);
				hot_linear.addView(view);
			}
		}
	}

	private void updateHotTopView(View baseView, TopicInfo topicInfo) {
		// Each cell gets a quarter of the screen width minus the margin; for example, a 1080 px
		// screen with a 60 px margin gives 255 px cells and a 195 px icon request.
		int margin = SystemUtil.dip2px(getActivity(), 20);
		int screenWidth = SystemUtil.getScreenWidth(getActivity());
		int singleWidth=(screenWidth-margin)/4;
		final int topicId = topicInfo.getTopicId();
		LinearLayout sisLin = (LinearLayout) baseView
				.findViewById(R.id.sisLin);
		// Weight 1 lets the cells share any width left over within the row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singleWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight=1;
		sisLin.setLayoutParams(params);
		CriImageView article_pic= (CriImageView) baseView.findViewById(R.id.article_pic);
		MyTextView user_name = (MyTextView) baseView
				.findViewById(R.id.user_name);
		MyTextView sismilar_value = (MyTextView) baseView
				.findViewById(R.id.sismilar_value);

		String headIconUrl = topicInfo.getHeadIconUrl();
		PicManager.get(headIconUrl, singleWidth-margin, singleWidth-margin, R.drawable.icon_default,
				false, article_pic);// 头像
		String topicName = topicInfo.getTopicName();
		user_name.setText(topicName);
		int contentCount = topicInfo.getContentCount();
		sismilar_value.setText(contentCount+"条内容");
		
		
		// topicId is copied into a final local so the listener keeps this cell's id even when the
		// cell is later reused for another topic.
		baseView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// 点击进入喵舍详情;
				Intent  detailIntent= new Intent(getActivity(),TopicDetailsActivity.class);
				detailIntent.putExtra("topicId", topicId);
				getActivity().startActivity(detailIntent);
			}
		});
		
		
	}

	protected void initMyconcernView(LinearLayout lin,
			List<TopicInfo> fromJsonToTInfoerMsgs) {
		// The list is rebuilt from scratch on every call, so rows from an earlier show never pile
		// up.
		lin.removeAllViews();
		int size;
		// At most five rows are shown: 8 followed topics give 5 rows and 3 give 3.
		if (fromJsonToTInfoerMsgs.size() > 5) {
			size = 5;
		} else {
			size = fromJsonToTInfoerMsgs.size();
		}
		for (int i = 0; i < size; i++) {
			TopicInfo topicInfo = fromJsonToTInfoerMsgs.get(i);
			View inflate = LayoutInflater.from(getActivity()).inflate(
					R.layout.topic_out, null);
			CriImageView topic_image = (CriImageView) inflate
					.findViewById(R.id.topic_image);
			MyTextView isme = (MyTextView) inflate.findViewById(R.id.isme);
			MyTextView topic_name = (MyTextView) inflate
					.findViewById(R.id.topic_name);
			MyTextView topic_content_num = (MyTextView) inflate
					.findViewById(R.id.topic_content_num);
			MyTextView topic_concern_num = (MyTextView) inflate
					.findViewById(R.id.topic_concern_num);
			long topicCreatorId = topicInfo.getTopicCreatorId();
			boolean isMe = MNGS.dataMng(
					LoginManager.class).isMe(topicCreatorId);
			// The marker is only ever made visible, which is sufficient because each row here is
			// freshly inflated.
			if (isMe) {
				isme.setVisibility(View.VISIBLE);
			}
			String headIconUrl = topicInfo.getHeadIconUrl();
			final int topicId = topicInfo.getTopicId();
			String topicName = topicInfo.getTopicName();
			int contentCount = topicInfo.getContentCount();
			int concernCount = topicInfo.getConcernCount();
			topic_concern_num.setText("关注:  " + concernCount);
			topic_content_num.setText("内容:  " + contentCount);
			topic_name.setText(topicName);
			// Sizes of 0 are passed here, unlike the hot cells, which request an explicit size.
			PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false,
					topic_image);
			inflate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// 点击进入喵舍详情;
					Intent detailIntent = new Intent(getActivity(),
							TopicDetailsActivity.class);
					detailIntent.putExtra("topicId", topicId);
					getActivity().startActivity(detailIntent);
				}
			});
			lin.addView(inflate);
		}
	}

	protected void initRecommendView(LinearLayout linearLayout,
			List<HotTopicHotArticleInfo> hotTopListData) {
		// A new scroll strip is created on each call but is attached only when the section is
		// still empty.
		HorizontalScrollView sc = new HorizontalScrollView(getActivity());
		LinearLayout lin = new LinearLayout(getActivity());
		sc.addView(lin);
		sc.setHorizontalScrollBarEnabled(false);
		int childCount = linearLayout.getChildCount();
		// If the section already has children, they are updated in place, child i taking list item
		// i.
		if (childCount != 0) {
			for (int i = 0; i < childCount; i++) {
				View childAt = linearLayout.getChildAt(i);
				HotTopicHotArticleInfo hotTopicHotArticleInfo = hotTopListData
						.get(i);
				updateRecommendView(childAt, hotTopicHotArticleInfo);
			}
		} else {
			// First fill: one inflated row per item goes into the horizontal strip, which is then
			// added to the section as its single child.
			for (HotTopicHotArticleInfo hotTopicHotArticleInfo : hotTopListData) {
				View inflate = LayoutInflater.from(getActivity()).inflate(
						R.layout.find_topic_rank, null);
				updateRecommendView(inflate, hotTopicHotArticleInfo);
				lin.addView(inflate);
			}
			linearLayout.addView(sc);
		}

	}

	private void updateRecommendView(View inflate,
			HotTopicHotArticleInfo hotTopicHotArticleInfo) {
		ImageView topic_image = (ImageView) inflate
				.findViewById(R.id.topic_image);
		MyTextView top_name = (MyTextView) inflate.findViewById(R.id.top_name);
		MyTextView top_num = (MyTextView) inflate.findViewById(R.id.top_num);
		top_num.setText("内容" + hotTopicHotArticleInfo.getArticleCount() + "条");
		top_name.setText(hotTopicHotArticleInfo.getTopicName());
		String articleUrl = hotTopicHotArticleInfo.getArticleUrl();
		PicManager.get(articleUrl, 0, 0, R.drawable.icon_default, false,
				topic_image);
		final int topicId = hotTopicHotArticleInfo.getTopicId();
		// Only the image opens the topic here, whereas in the hot cells the whole cell is
		// clickable.
		topic_image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent detailIntent = new Intent(getActivity(),
						TopicDetailsActivity.class);
				detailIntent.putExtra("topicId", topicId);
				getActivity().startActivity(detailIntent);
			}
		});
	}

}

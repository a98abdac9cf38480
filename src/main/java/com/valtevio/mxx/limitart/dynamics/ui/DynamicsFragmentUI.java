/*
 * Shows the user's dynamics feed as a paged pull-to-refresh list. init measures the usable width,
 * builds the adapter and then requests page 0; pull-down resets startIndex to 0, and load-more
 * increments it before calling initData. Each response replaces the rows for page 0, appends them
 * for later pages, or shows placeholder text when page 0 is empty. updateView rebuilds every row
 * by inflating a fresh item view, composing an HTML sentence from the dynamics type and laying out
 * image thumbnails at one third of the usable width.
 */
package com.valtevio.mxx.limitart.dynamics.ui;

import android.content.Intent;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.dynamics.DynamicsManager;
import com.valtevio.mxx.limitart.dynamics.constant.DynamicsType;
import com.valtevio.mxx.limitart.dynamics.data.DynamicsData;
import com.valtevio.mxx.limitart.dynamics.msg.ResMyDynamicsMessage;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.myview.myrefresh.PullableListView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public class DynamicsFragmentUI extends BaseUIManager {

	@Bind(R.id.listView)
	PullableListView listView;
	@Bind(R.id.textView)
	MyTextView textView;
	@Bind(R.id.pullToRefreshLayout)
	PullToRefreshLayout pullToRefreshLayout;
	/**
	 * Last requested page index; it is stepped back by one when a later page fails or comes back
	 * empty, so the next load-more asks for the same page again.
	 */
	private int startIndex;
	private MyBaseAdapter<DynamicsData> myBaseAdapter;
	// 屏幕宽度
	private int screenWidth;

	@Override
	public void init() {
		startIndex = 0;
		// 获取屏幕宽度，减去边距
		int padding = SystemUtil.dip2px(getActivity(), 20);
		screenWidth = SystemUtil.getScreenWidth(getActivity()) - padding;
		// The adapter and views must exist before initData, because the response callback writes
		// to them.
		initView();
		initData(startIndex);
	}

	@Override
	protected void deInit() {
		
	}

	private void initView() {
		myBaseAdapter = new MyBaseAdapter<DynamicsData>(getActivity(), R.layout.dynamics_adapter) {

			@Override
			public void initItemView(SparseArray<View> array, View convertView) {
				// The row's container is cached in slot 0 of the holder array, so initView can
				// fetch it without another lookup.
				LinearLayout dynamics_lin = (LinearLayout) convertView.findViewById(R.id.dynamics_lin);
				array.put(0, dynamics_lin);

			}

			@Override
			public void initView(SparseArray<View> array, int position, final DynamicsData item) {
				LinearLayout dynamics_lin = (LinearLayout) array.get(0);
				// Rows are recycled, so the old inflated content is removed before updateView adds
				// a fresh one; without this, entries would stack up inside reused rows.
				dynamics_lin.removeAllViews();
				updateView(dynamics_lin, item);

			}
		};
		listView.setAdapter(myBaseAdapter);
		pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// Pull-down always restarts from page 0, and the page-0 response then clears the
				// adapter.
				startIndex = 0;
				initData(startIndex);

			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// startIndex advances before the request; onSuccess and onFail roll it back if the
				// page yields nothing.
				startIndex = startIndex + 1;
				initData(startIndex);
			}
		});
	}

	@SuppressWarnings("deprecation")
	protected void updateView(LinearLayout dynamics_lin, final DynamicsData item) {
		long createTime = item.getCreateTime();
		final long triggerAccountId = item.getTriggerAccountId();
		String tempName = item.getTriggerNickName();
		String triggerHeadIcon = item.getTriggerHeadIcon();
		String destName = item.getRelativeNickName();
		final long relativeAccountId = item.getRelativeAccountId();
		// The logged-in user's own account shows as 我 instead of the nickname, for both the actor
		// and the other party.
		final String triggerNikName = getUserName(triggerAccountId, tempName);
		final String relativeNikName = getUserName(relativeAccountId, destName);
		String articleContentValue = item.getArticleContent();
		final int articleId = item.getArticleId();

		View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dynamics_adapter_action, null);
		final int dynamicsType = item.getDynamicsType();
		CriImageView headimage = (CriImageView) inflate.findViewById(R.id.headimage);
		PicManager.get(triggerHeadIcon, 0, 0, R.drawable.icon_miao, false, headimage);
		// Tapping the avatar requests the profile of the actor, identified by triggerAccountId.
		headimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), triggerAccountId);

			}
		});
		MyTextView content = (MyTextView) inflate.findViewById(R.id.content);
		String moveMent = triggerNikName;
		// An unknown code yields null, so the sentence stays as just the actor's name.
		DynamicsType type = DynamicsType.getTypeByValue(dynamicsType);
		if (type != null) switch (type) {
		case CANCELCONCERN:
			moveMent = moveMent + "  <font color='#404040'>取消关注了</font>  " + relativeNikName;
			break;
		case CANCELCONCERN_TOPIC:
			moveMent = moveMent + "  <font color='#404040'>取消关注喵舍</font> ";
			break;
		case COLLECT_ARTICLE:
			moveMent = moveMent + "  <font color='#404040'>收藏了</font> " + relativeNikName + "  的文章：";
			break;
		case COMMENT_ARTICLE:
			moveMent = moveMent + "  <font color='#404040'>评论</font> " + relativeNikName + "  的文章：";
			break;
		case CONCERN:
			// Example: actor A following B gives "A  <font color='#404040'>关注了</font> B", which
			// renders with a grey verb.
			moveMent = moveMent + "  <font color='#404040'>关注了</font> " + relativeNikName;
			break;
		case CONCERN_TOPIC:
			moveMent = moveMent + "  <font color='#404040'>关注了喵舍</font> ";
			break;
		case LIKE_ARTICLE:
			moveMent = moveMent + "  <font color='#404040'>点赞了</font> " + relativeNikName + "  的文章：";
			break;
		case LIKE_ARTICLE_COMMENT:
			moveMent = moveMent + "  <font color='#404040'>点赞了</font> " + relativeNikName + "  的评论：";
			break;
		case PUBLIC_ARTICLE:
			moveMent = moveMent + "  <font color='#404040'>发表了文章</font> ";
			break;
		case REPLY_COMMENT:
			moveMent = moveMent + "  <font color='#404040'>回复了</font> " + relativeNikName + "  的评论：";
			break;
		default:
			break;
		}
		// Html.fromHtml(String) is deprecated on newer Android versions, which is why this method
		// suppresses the deprecation warning.
		content.setText(Html.fromHtml(moveMent));
		MyTextView articleContent = (MyTextView) inflate.findViewById(R.id.articleContent);

		// Empty or null content hides the text view entirely instead of leaving a blank line.
		if (!StringUtil.isEmptyOrNull(articleContentValue)) {
			articleContent.setText(articleContentValue);
			articleContent.setVisibility(View.VISIBLE);
		} else {
			articleContent.setVisibility(View.GONE);

		}
		LinearLayout articleImageView = (LinearLayout) inflate.findViewById(R.id.articleImageView);
		List<String> imageUrls = item.getArticlePicUrls();
		// getArticlePicUrls must not return null here; an empty list hides the image strip.
		if (imageUrls.size() == 0) {
			articleImageView.setVisibility(View.GONE);

		} else {
			articleImageView.removeAllViews();
			articleImageView.setVisibility(View.VISIBLE);
			for (String url : imageUrls) {
				ImageView iv = null;
				iv = new ImageView(getActivity());
				// Example: a width of 720 px minus 40 px of padding gives 680, so each thumbnail
				// is 680 / 3 = 226 px wide and (int)(226 × 1.3) = 293 px tall.
				int imgHegiht = (int) (((int) (screenWidth / 3)) * 1.3);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(((int) (screenWidth / 3)), imgHegiht);
				// Leaves a 3 px gap to the right of each thumbnail.
				lp.setMargins(0, 0, 3, 0);

				iv.setLayoutParams(lp);
				PicManager.get(url, ((int) (screenWidth / 3)), imgHegiht, R.drawable.icon_default, false, iv);
				articleImageView.addView(iv);
			}

		}
		// Tapping the row opens the followed user's profile only for CONCERN; every other type,
		// including CANCELCONCERN and the topic types, opens the article by articleId.
		inflate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dynamicsType == DynamicsType.CONCERN.getValue()) {
					MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), relativeAccountId);
				} else {
					gotoArticleDetailes(articleId);
				}

			}
		});
		MyTextView publictime = (MyTextView) inflate.findViewById(R.id.publictime);
		publictime.setText(TimeUtil.date2ShortStr(createTime));
		dynamics_lin.addView(inflate);
	}

	@SuppressWarnings("unchecked")
	private void initData(final int start) {
		// queryType is always 1 here, and the refresh layout is passed along with the request.
		MNGS.dataMng(DynamicsManager.class).reqMyDynamics(getActivity(), start, 1, pullToRefreshLayout, new IMsgResult() {

			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> t) {
				// Responses of any other type are ignored.
				if (t instanceof ResMyDynamicsMessage) {
					ResMyDynamicsMessage resDynamicsMessage = (ResMyDynamicsMessage) t;
					String dynamicsJson = resDynamicsMessage.getDynamicsJson();
					// An empty first page shows the placeholder text; an empty later page keeps
					// the loaded rows and steps the page counter back.
					if (StringUtil.isEmptyOrNull(dynamicsJson)) {
						if (start > 0) {
							// The rollback applies only if no newer load-more has moved startIndex
							// since this request was sent; otherwise an older reply would undo the
							// newer page.
							if (start == startIndex) {
								startIndex = start - 1;
							}
						} else {
							listView.setVisibility(View.GONE);
							textView.setVisibility(View.VISIBLE);
							textView.setText("还没有内容，快去互动把");
						}
					} else {
						// Page 0 replaces the list, so a refresh does not duplicate rows.
						if (start == 0) {
							myBaseAdapter.clear();
							myBaseAdapter.notifyDataSetChanged();
						}
						listView.setVisibility(View.VISIBLE);
						textView.setVisibility(View.GONE);
						// The JSON is parsed with FastJSON into DynamicsData rows, which are
						// appended after any existing ones.
						List<DynamicsData> array = FastJSONUtil.toArray(dynamicsJson, DynamicsData.class);
						myBaseAdapter.append(array);
						myBaseAdapter.notifyDataSetChanged();
					}

				}

			}

			@Override
			public void onFail() {
				// Follows the same rollback rule as an empty later page; a failed page 0 leaves
				// startIndex at 0 and keeps the current rows on screen.
				if (start > 0 && start == startIndex) {
					startIndex = start - 1;
				}

			}

			@Override
			public boolean isInterceptHandler() {
				return true;
			}
		});

	}

	/**
	 * Returns 我 when the account id belongs to the logged-in user, otherwise the given name
	 * unchanged, which may be null.
	 */
	private String getUserName(long accountId, String name) {
		String destUserName = "我";
		if (MNGS.dataMng(LoginManager.class).isMe(accountId)) {

		} else {
			destUserName = name;
		}
		return destUserName;
	}

	/**
	 * The article id is passed as an int extra under the key articleId.
	 */
	private void gotoArticleDetailes(int articleId) {
		Intent i = new Intent(getActivity(), ArticleDetailesActivity.class);
		i.putExtra("articleId", articleId);
		getActivity().startActivity(i);
	}
}

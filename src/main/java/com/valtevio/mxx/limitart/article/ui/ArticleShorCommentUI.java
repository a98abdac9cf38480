/*
 * Shows a paged list of short reactions to one article and a bar for posting a new one. init reads
 * the article id from the launching intent, builds the list and the bar, then requests page 0.
 * Each load-more raises startIndex and requests that page. Replies are appended to the adapter,
 * and page 0 clears it first. The bar shows one icon per ConmmentType. The tapped icon sets
 * selectId, and sending posts that type with the trimmed text, then reloads from page 0.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.constant.ConmmentType;
import com.valtevio.mxx.limitart.article.data.info.ArticleShortCommentInfo;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentListMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.List;

public class ArticleShorCommentUI extends AbstractArticleCommentDisplayUI {

	@Bind(R.id.comment_domn)
	LinearLayout comment_domn;


	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	@Bind(R.id.listView)
	RefreshListView listView;

	/**
	 * This is the 1-based type value of the chosen reaction icon, so icon i in ConmmentType order
	 * has value i + 1. init sets it to 1, which matches the first icon, the one shown selected at
	 * the start.
	 */
	private int selectId;
	/**
	 * This is the icon now drawn with the outline. imageStyle uses it to clear the previous icon's
	 * outline.
	 */
	private MyImageView selectImage;
	private int articleId;
	private long accountId;
	private String nikeName;
	/**
	 * This is the last page index requested. Load-more raises it, a failed page rolls it back, and
	 * a successful post resets it to 0.
	 */
	private int startIndex;

	@Override
	public void init() {
		selectId = 1;
		Bundle extras = getActivity().getIntent().getExtras();
		articleId = extras.getInt("articleId");
		accountId = extras.getLong("accountId");
		nikeName = extras.getString("nikeName");
		startIndex = 0;
		initView();
		initData(startIndex);
	}

	/**
	 * The callback captures the page it asked for in this parameter, which is separate from the
	 * field. A reply for page 0 therefore still clears the list even if the field has moved on.
	 */
	private void initData(final int startIndex) {
		MNGS.dataMng(ArticleManager.class).reqShortCommentList(getActivity(),
				articleId, startIndex, new IMsgResult() {

					@Override
					public boolean isInterceptHandler() {
						return true;
					}

					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						if (msg instanceof ResShortCommentListMessage) {
							ResShortCommentListMessage shortComment = (ResShortCommentListMessage) msg;
							String shortCommentJson = shortComment
									.getShortCommentJson();
							if (!StringUtil.isEmptyOrNull(shortCommentJson)) {
								// Only page 0 replaces the contents, and later pages append. An
								// empty or null JSON leaves the list unchanged, so a reload that
								// returns nothing keeps the old rows.
								if (startIndex == 0) {
									myBaseAdapter.clear();
									myBaseAdapter.notifyDataSetChanged();
								}

								List<ArticleShortCommentInfo> array = FastJSONUtil
										.toArray(shortCommentJson,
												ArticleShortCommentInfo.class);
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.WRAP_CONTENT,
										LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams.weight = 1;
								myBaseAdapter.append(array);
								myBaseAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onFail() {
						// A failed page is requested again on the next load-more.
						if (startIndex > 0
								&& ArticleShorCommentUI.this.startIndex == startIndex) {
							// It rolls back only when no newer page was requested in the meantime.
							// For example, if page 3 fails while startIndex is still 3, the field
							// becomes 2 and the next load-more asks for 3 again.
							ArticleShorCommentUI.this.startIndex--;
						}
					}
				});
	}

	private MyBaseAdapter<ArticleShortCommentInfo> myBaseAdapter;

	@SuppressWarnings("deprecation")
	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),
				all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("所有表态");
		myBaseAdapter = new MyBaseAdapter<ArticleShortCommentInfo>(
				getActivity(), R.layout.adapter_all) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				LinearLayout adapter_linear = (LinearLayout) itemView
						.findViewById(R.id.adapter_linear);
				adapter_linear.setOrientation(LinearLayout.HORIZONTAL);
				viewCache.put(0, adapter_linear);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					ArticleShortCommentInfo item) {
				LinearLayout adapter_linear = (LinearLayout) array.get(0);
				// Each row is built by the parent class's createExpView, which receives the row's
				// container and its reaction.
				createExpView(adapter_linear, item, 2);
			}
		};
		listView.setAdapter(myBaseAdapter);
		// Pull-down refresh is turned off, so only load-more and posting trigger requests.
		listView.setIsonDownPullRefresh(false);
		listView.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onScrool(int showFristView) {

			}

			@Override
			public void onLoadingMore() {
				startIndex++;
				initData(startIndex);
			}

			@Override
			public void onDownPullRefresh() {

			}
		});
		expConmment(comment_domn, articleId);
	}

	/**
	 * 给各种表态评论
	 * 
	 * @param conmmentlin
	 */
	private void expConmment(LinearLayout conmmentlin, final int articleId) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.adapter_exp_comment, null);
		LinearLayout comment_pic_lin = (LinearLayout) view
				.findViewById(R.id.comment_pic_lin);
		comment_pic_lin.setPadding(0, 10, 0, 10);
		final ImageView cmt_select_imageView = (ImageView) view
				.findViewById(R.id.cmt_select_imageView);
		ConmmentType[] values = ConmmentType.values();
		// Each icon slot is a 40 dp square converted to pixels. Weight 1 shares the row width
		// equally among the ConmmentType icons.
		int dip2px = SystemUtil.dip2px(getActivity(), 40);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				dip2px, dip2px);
		layoutParams.weight = 1;
		for (int i = 0; i < values.length; i++) {
			View redtop = LayoutInflater.from(getActivity()).inflate(
					R.layout.adapter_red_top, null);
			LinearLayout red_top = (LinearLayout) redtop
					.findViewById(R.id.red_top);
			final MyImageView imageView = (MyImageView) redtop
					.findViewById(R.id.imageView);
			imageView.setPadding(0, 5, 0, 5);
			// Types are looked up by 1-based value, so the third icon has value 3.
			final int commentPicId = i + 1;
			final int picValue = ConmmentType.getTypeByValue(commentPicId)
					.getPicValue();
			imageView.setImageResource(picValue);
			comment_pic_lin.addView(redtop);
			// The first icon starts selected, which matches selectId = 1 from init.
			if (i == 0) {
				imageStyle(imageView, i + 1);
			}
			red_top.setLayoutParams(layoutParams);
			imageView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the icon that is already selected does nothing. Otherwise the
					// preview image and the selection move to the tapped icon.
					if (selectImage != imageView) {
						cmt_select_imageView.setImageResource(picValue);
						imageStyle(imageView, commentPicId);
					}
				}
			});
		}
		final MyEditText commentEditText = (MyEditText) view
				.findViewById(R.id.commentEditText);
		commentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The hint shows the length rule while the field has focus and the icon prompt
				// otherwise.
				if (hasFocus) {
					commentEditText.setHint("请输入1-5个字");
				} else {
					commentEditText.setHint("选择一张表情来表态");
				}
			}
		});
		MyTextView commentsend = (MyTextView) view
				.findViewById(R.id.commentsend);
		commentsend.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (selectId == 0) {
					ToastUtil.toastInfo(getActivity(), "选择一张表情来表态");
				} else {
					String commentContext = commentEditText.getText()
							.toString().trim();
					// The text is trimmed first, so input of only spaces counts as empty.
					if (StringUtil.isEmptyOrNull(commentContext)) {
						ToastUtil.toastInfo(getActivity(), "评论内容1-5个字");
					} else {
						MNGS.dataMng(ArticleManager.class).reqShortComment(
								getActivity(), articleId, selectId,
								commentContext, new IMsgResult() {

									@Override
									public boolean isInterceptHandler() {
										return true;
									}

									@Override
									public void onSuccess(byte[] value,
											UrlMessage<Integer> msg) {
										// After a successful post the field and keyboard are reset
										// and the list reloads from page 0, which clears and
										// refills it.
										commentEditText.setText("");
										commentEditText
												.setHint("选择一张表情来表态");
										KeyBoardUtil.closeKeybord(
												commentEditText, getActivity());
										startIndex = 0;
										initData(startIndex);
									}

									@Override
									public void onFail() {

									}
								});
					}
				}
			}
		});
		conmmentlin.addView(view);
	}

	/**
	 * 设置选择的样式
	 * 
	 * @param imageView
	 * @param i
	 */
	private void imageStyle(MyImageView imageView, int i) {
		// The outline is drawn on the new icon before the old one is redrawn with zero values.
		// Passing the same icon twice would clear it, which the click handler avoids by skipping
		// the selected icon.
		imageView.drawSharp(getActivity().getResources().getColor(R.color.bule),
				5, 0, 5.0f, 1.0f);
		if (selectImage != null) {
			selectImage.drawSharp(0, 0, 0, 0.0f, 0);
		}
		selectImage = imageView;
		// selectId follows the icon, so sending uses the type of whichever icon was styled last.
		selectId = i;
	}

	@Override
	protected void deInit() {

	}
}

/*
 * Shows every comment on one article in a paging list, and lets the user post a comment or a
 * reply, optionally with pictures. init reads the article id and an optional reply target from the
 * launching intent and requests the first page. It then builds the list and subscribes to
 * ArticleManager's comment cache, and each cache notification rebuilds the list from that
 * article's cached comments. The send button's tag holds the account id being replied to, with 0
 * meaning a plain comment; the intent, each row's reply icon and the send handler all read or
 * write it. Chosen picture paths collect in commentImageUrl and in the thumbnail strip, and a
 * successful post clears both.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleAllCommentListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticlePicActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.album.PhotoManager;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 文章点评
 * 
 */
public class ArticleCommentUI extends BaseUIManager {
	@Bind(R.id.commentEditText)
	MyEditText commentEditText;
	@Bind(R.id.commentsend)
	MyTextView commentsend;
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;// 顶部
	@Bind(R.id.listView)
	RefreshListView listView;
	@Bind(R.id.commertimage_lin)
	LinearLayout commertimage_lin;
	/**
	 * Account being replied to, taken from the intent; 0 when the screen opens as a plain comment.
	 */
	private long accountId;
	private int articleId;
	private String nikeName;
	private ChoosePhotoDialog choosePhotoDialog;
	/**
	 * Passed to ChoosePhotoDialog as its request code. onActivityResult matches it both through
	 * this field and through the literal case 100, so both must change together.
	 */
	private int commentreRequestCode = 100;
	/**
	 * A set, so a path that is picked twice yields only one entry and one thumbnail.
	 */
	private HashSet<String> commentImageUrl = new HashSet<String>();
	// 适配器
	private MyBaseAdapter<ArticleCommentInfo> myBaseAdapter;

	/**
	 * Cursor for the first page request made in initData.
	 */
	private int index = 0;

	@Override
	public void init() {
		// initView needs accountId and nikeName from initData to set up the reply hint. The
		// watcher is registered last because its callback uses myBaseAdapter, which initView
		// creates.
		initData();
		initView();
		initbeWatched();
	}

	private void initData() {
		Intent intent = this.getActivity().getIntent();
		// A missing extra gives 0, which later means "no reply target".
		this.articleId = intent.getIntExtra("articleId", 0);
		this.accountId = intent.getLongExtra("accountId", 0);
		this.nikeName = intent.getStringExtra("nikeName");
		MNGS.dataMng(ArticleManager.class).reqArticleCommentMessage(
				this.getActivity(), articleId, this.index);
	}

	private void initbeWatched() {
		beWatched(ArticleManager.class, ArticleAllCommentListData.class,
				new IWatchCallback<ArticleAllCommentListData>() {

					@Override
					public void onNotified(ArticleAllCommentListData cacheObj) {
						// Each notification replaces the list instead of adding to it. If the
						// cache has no entry for this article, the list is left empty.
						myBaseAdapter.clear();
						LinkedHashMap<Integer, ArticleCommentInfo> articleComment = cacheObj
								.getArticleComment(articleId);
						if (articleComment != null) {
							myBaseAdapter.append(articleComment.values());
							myBaseAdapter.notifyDataSetChanged();
						}

					}
				});
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("所有评论");

		// The tag must be a Long (0l, not 0) because clickView casts it with (Long); an Integer
		// would throw ClassCastException.
		commentsend.setTag(0l);
		myBaseAdapter = new MyBaseAdapter<ArticleCommentInfo>(getActivity(),
				R.layout.adapter_conmmentcontent) {

			@Override
			public void initItemView(SparseArray<View> viewCache,
					View itemView) {
				LinearLayout allview = (LinearLayout) itemView
						.findViewById(R.id.allview);
				// Key 0 is the only cached view, read back in initView below.
				viewCache.put(0, allview);

			}

			@Override
			public void initView(SparseArray<View> viewCache, int position,
					final ArticleCommentInfo objData) {
				// 赋值
				LinearLayout articleContent = (LinearLayout) viewCache.get(0);
				initCommentContent(objData, articleContent);
			}
		};
		listView.setAdapter(myBaseAdapter);
		// Pull-down refresh is switched off; only load-more requests data.
		listView.setIsonDownPullRefresh(false);
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onDownPullRefresh() {

			}

			@Override
			public void onLoadingMore() {
				ArticleAllCommentListData borrow = MNGS.dataMng(
						ArticleManager.class).borrow(
						ArticleAllCommentListData.class);
				LinkedHashMap<Integer, ArticleCommentInfo> articleComment = borrow
						.getArticleComment(articleId);
				// The last key of the LinkedHashMap is the last inserted comment id, and it is
				// sent as the paging cursor. If no comment for this article is cached yet, the
				// first page is requested from cursor 0.
				int commentId = 0;
				if (articleComment != null && !articleComment.isEmpty()) {
					Object[] array = articleComment.keySet().toArray();
					commentId = (Integer) array[array.length - 1];
				}
				MNGS.dataMng(ArticleManager.class).reqArticleCommentMessage(
						getActivity(), articleId, commentId);
			}

			@Override
			public void onScrool(int showFristView) {

			}
		});

		// 初始化回复评论
		if (accountId != 0) {
			commentEditText.setHint("回复" + nikeName + "评论");
			// The long autoboxes to Long, which keeps the tag type that clickView expects.
			commentsend.setTag(accountId);
		}

		// Focuses the input and opens the keyboard as soon as the screen opens.
		commentEditText.requestFocus();
		commentEditText.requestFocusFromTouch();
		KeyBoardUtil.openKeybord(commentEditText, getActivity());

	}

	/**
	 * 初始化评论内容
	 */
	private void initCommentContent(final ArticleCommentInfo mMessageData,
			View itemView) {
		CriImageView heandImageView = (CriImageView) itemView
				.findViewById(R.id.heandImageView);
		MyTextView commentNikename = (MyTextView) itemView
				.findViewById(R.id.commentNikename);
		MyTextView commentComment = (MyTextView) itemView
				.findViewById(R.id.commentComment);
		MyTextView commentTime = (MyTextView) itemView
				.findViewById(R.id.commentTime);
		ImageView commentActicon = (ImageView) itemView
				.findViewById(R.id.commentActicon);
		final ImageView commentLikeAction = (ImageView) itemView
				.findViewById(R.id.commentLikeAction);
		LinearLayout commentImageView = (LinearLayout) itemView
				.findViewById(R.id.commentImageView);
		List<String> picUrls = mMessageData.getPicUrls();
		// Clears any pictures left from an earlier binding of this item view before adding this
		// comment's pictures.
		commentImageView.removeAllViews();
		heandImageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), mMessageData.getAccountId());
			}
		});
		// 100 dp converted to pixels. For example, at density 2 this gives 200, so each picture is
		// loaded at 200 x 260.
		int pic60 = SystemUtil.dip2px(getActivity(), 100);
		for (int i = 0; i < picUrls.size(); i++) {
			String url = picUrls.get(i);
			ImageView view = new ImageView(getActivity());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
			view.setLayoutParams(layoutParams);
			PicManager.get(url, pic60, (int) (pic60 * 1.3),
					R.drawable.icon_default, false, view);
			commentImageView.addView(view);
			// A final copy of i is needed for the listener to capture; it tells the viewer which
			// picture to open first.
			final int index = i;
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getActivity(),
							ArticlePicActivity.class);
					Bundle bundle = new Bundle();
					// The viewer receives type 1, the tapped position and the whole comment
					// object.
					bundle.putInt("type", 1);
					bundle.putInt("index", index);
					bundle.putSerializable("object", mMessageData);
					intent.putExtras(bundle);
					getActivity().startActivity(intent);
				}
			});
		}

		// The first %s is the replied-to nickname, shown in red; the second is the comment text.
		final String htmlString = "回复了<font color=\'#ff0000\'>%s</font>%s";
		commentActicon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				commentEditText.setHint("回复" + mMessageData.getNickName()
						+ "评论");
				// Makes the next send a reply to this comment's author, because the send handler
				// reads this tag.
				commentsend.setTag(mMessageData.getAccountId());
				commentEditText.requestFocus();
				commentEditText.requestFocusFromTouch();
				KeyBoardUtil.openKeybord(commentEditText, getActivity());
			}
		});
		// When isLike is 1, the lit icon is shown and the listener is removed, so the comment
		// cannot be liked again. Any other value shows the plain icon and a like action. Both
		// branches set the listener, so a reused item view never keeps the previous comment's
		// handler.
		int isLike = mMessageData.getIsLike();
		if (isLike == 1) {
			commentLikeAction.setImageResource(R.drawable.icon_muzhi_light);
			commentLikeAction.setOnClickListener(null);
		} else {
			commentLikeAction.setImageResource(R.drawable.icon_muzhi);
			commentLikeAction.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MsgResultAdapter msgResultAdapter = new MsgResultAdapter() {
						@Override
						public void onSuccess(byte[] byteResults,
								UrlMessage<Integer> urlmessage) {
							commentLikeAction
									.setImageResource(R.drawable.icon_muzhi_light);
							// After a successful like, the icon bounces from 0 to -20 and back to
							// 0 pixels over 1000 ms.
							ObjectAnimator animator = ObjectAnimator.ofFloat(
									commentLikeAction, "translationY", 0, -20,
									0);
							animator.setDuration(1000);
							animator.start();
							KeyBoardUtil.closeKeybord(commentEditText,
									getActivity());
						}
					};
					MNGS.dataMng(ArticleManager.class).reqLikeArticleComment(
							getActivity(), mMessageData.getCommentId(),
							msgResultAdapter);
				}
			});
		}
		String headIconUrl = mMessageData.getHeadIconUrl();
		// 0 is passed as both the width and the height for the avatar request.
		int pic140 = 0;
		PicManager.get(headIconUrl, pic140, pic140, R.drawable.icon_miao,
				false, heandImageView);
		commentNikename.setText(mMessageData.getNickName() + "");
		String toNickName = mMessageData.getToNickName();
		// A comment with no reply target shows its plain text; a reply is formatted through
		// htmlString and Html.fromHtml.
		if (StringUtil.isEmptyOrNull(toNickName)) {
			commentComment.setText(mMessageData.getContent() + "");
		} else {
			commentComment.setText(Html.fromHtml(String.format(htmlString,
					toNickName, mMessageData.getContent())));
		}

		String date2ShortStr = TimeUtil
				.date2ShortStr(mMessageData.getCreateTime());
		commentTime.setText(date2ShortStr + "  " + "发布");
	}

	@OnClick({ R.id.addImage, R.id.commentsend, })
	public void clickView(View view) {
		switch (view.getId()) {
		// 提交评论
		case R.id.commentsend:
			// Trimmed so that a message of only spaces counts as empty and is rejected before any
			// request is sent.
			final String commentInfo = commentEditText.getText().toString()
					.trim();
			if (StringUtil.isEmptyOrNull(commentInfo)) {
				ToastUtil.toastInfo(getActivity(), "评论信息不能为空");
				return;
			}
			long tag = (Long) commentsend.getTag();
			MsgResultAdapter MsgResultAdapter = new MsgResultAdapter() {
				@Override
				public void onSuccess(byte[] viewByteResults,
						UrlMessage<Integer> arg1) {
					// After a successful post, the pictures, the thumbnail strip, the reply target
					// (reset to 0), the hint and the text are all cleared. The first page is then
					// requested again from cursor 0 so the cache and the list refresh.
					commentImageUrl.clear();
					commertimage_lin.removeAllViews();
					commentsend.setTag(0l);
					commentEditText.setHint("");
					commentEditText.setText("");
					MNGS.dataMng(ArticleManager.class)
							.reqArticleCommentMessage(getActivity(), articleId,
									0);
					KeyBoardUtil.closeKeybord(commentEditText, getActivity());
				}
			};
			MNGS.dataMng(ArticleManager.class).reqCommentArticle(getActivity(),
					commentInfo, articleId, tag, MsgResultAdapter,
					commentImageUrl);
			break;
		case R.id.addImage:
			// A size above 2 means three pictures are already held. Otherwise the picker is
			// allowed 3 minus the current size; with 1 held, it allows 2 more.
			if (commentImageUrl.size() > 2) {
				ToastUtil.toastInfo(getActivity(), "评论最多添加3张照片");
				return;
			}
			choosePhotoDialog = new ChoosePhotoDialog(getActivity(), null,100,"添加图片",0,commentreRequestCode,3-commentImageUrl.size(),null);
			choosePhotoDialog.show();
			break;
		}
	}

	@Override
	protected void deInit() {
		// Drops the cached comment data when the screen is torn down; onBack does the same.
		MNGS.dataMng(ArticleManager.class).destory(
				ArticleAllCommentListData.class);
	}

	@Override
	public boolean onBack() {
		this.getActivity().finish();
		MNGS.dataMng(ArticleManager.class).destory(
				ArticleAllCommentListData.class);
		// Returns false after finishing the activity itself.
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// With an OK result, request code 100 adds the single path held in PhotoManager's fileurl.
		// For any other result under commentreRequestCode, the album selection is read from
		// ImageLoder instead.
		if (resultCode == Activity.RESULT_OK) {
		switch (requestCode) {
		case 100:
			String fileurl = PhotoManager.getInstance().fileurl;
			commentImageUrl.add(fileurl);
			createConmmentImageView(fileurl);
			break;
		}
		}else{
			if(requestCode==commentreRequestCode){
				LinkedHashMap<Integer, String> selectList = ImageLoder.getInstance().selectList;
				for (String url : selectList.values()) {
					// add returns false for a path that is already held, so only new paths get a
					// thumbnail.
					if (commentImageUrl.add(url)) {
						createConmmentImageView(url);
					}
				}
				// Empties the shared selection so the next pick starts fresh.
				selectList.clear();
			}
		}
	}

	/**
	 * Inflates one removable thumbnail for a picked path. Its remove button deletes both the view
	 * and the path, so the strip and commentImageUrl stay in step. choosePhotoDialog must already
	 * exist, which is true once the add-image action has opened it.
	 */
	private void createConmmentImageView(final String url) {
		commertimage_lin.setVisibility(View.VISIBLE);
		final View  view = LayoutInflater.from(getActivity()).inflate(R.layout.post_adapter_ablum, null);
		ImageView blumimage = (ImageView) view.findViewById(R.id.blumimage);
		ImageView select = (ImageView) view.findViewById(R.id.select);
		PicManager.getLocal(url, 200, 200, R.drawable.icon_default,blumimage,null);
		select.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				commertimage_lin.removeView(view);
				commentImageUrl.remove(url);
			}
		});
		// Each thumbnail is a square one third of the screen width; for example, a 1080 px screen
		// gives 360 x 360.
		int wapadingWidth = SystemUtil.getScreenWidth(getActivity())/3;
		ViewGroup.LayoutParams layoutParams = blumimage.getLayoutParams();
		layoutParams.width=wapadingWidth;
		layoutParams.height=wapadingWidth;
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.imageRel);
		RelativeLayout.LayoutParams ll=new RelativeLayout.LayoutParams(wapadingWidth,wapadingWidth);
		layout.setLayoutParams(ll);
		choosePhotoDialog.dismiss();
		commertimage_lin.addView(view);
	}
}

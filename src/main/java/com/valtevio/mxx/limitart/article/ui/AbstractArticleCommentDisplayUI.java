/*
 * Builds the emoji short-comment widgets for an article screen. expConmment inflates a panel with
 * one tappable image per ConmmentType, keeps the chosen type in selectId and, on send, passes
 * article id, type and trimmed text to ArticleManager.reqShortComment. createExpView fills a row
 * with an emoji image and a text bubble for one existing short comment, sized by a style code and
 * coloured by like count, and makes a tap on the row send a like for that comment.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.constant.ConmmentType;
import com.valtevio.mxx.limitart.article.data.info.ArticleShortCommentInfo;
import com.valtevio.mxx.limitart.article.msg.ReqLikeShortCommentMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

public abstract class AbstractArticleCommentDisplayUI extends BaseUIManager{
	/**
	 * Value of the chosen emoji type, shared by expConmment and its click listeners; expConmment
	 * resets it to 1 so the type with value 1 is preselected, and each image tap overwrites it.
	 */
	private int selectId;

	/** 表情评论 选择 **/
	@SuppressLint("InflateParams")
	protected void expConmment(LinearLayout conmmentlin, final int articleId,
			final IMsgResult iMsgResult) {
		selectId = 1;
		View viewexp = LayoutInflater.from(getActivity()).inflate(
				R.layout.adapter_exp_comment, null);
		LinearLayout comment_pic_lin = (LinearLayout) viewexp
				.findViewById(R.id.comment_pic_lin);
		final ImageView cmt_select_imageView = (ImageView) viewexp
				.findViewById(R.id.cmt_select_imageView);
		ConmmentType[] cmts = ConmmentType.values();
		// One image per ConmmentType constant; the loop index is turned into a 1-based value, so
		// the third image (i = 2) maps to type value 3, and that value is what gets sent.
		for (int i = 0; i < cmts.length; i++) {
			ImageView rel_pic = new ImageView(getActivity());
			rel_pic.setPadding(20, 5, 20, 5);
			final int conmmentPicId = i+1;
			final int picValue = ConmmentType.getTypeByValue(conmmentPicId).getPicValue();
			rel_pic.setImageResource(picValue);
			comment_pic_lin.addView(rel_pic);
			LinearLayout.LayoutParams getParams2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Equal weights with wrap_content share the row's spare width evenly among the images.
			getParams2.weight = 1;
			rel_pic.setLayoutParams(getParams2);
			rel_pic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectId = conmmentPicId;
					cmt_select_imageView.setImageResource(picValue);
				}

			});
		}
		final MyEditText commentEditText = (MyEditText) viewexp
				.findViewById(R.id.commentEditText);
		// 发表评论
		final MyTextView commentsend = (MyTextView) viewexp
				.findViewById(R.id.commentsend);
		commentsend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectId==0) {
					ToastUtil.toastInfo(getActivity(), "请选择表情");
					return;
				}
				String commentContext = commentEditText.getText().toString()
						.trim();
				// Text is trimmed first, so input made only of spaces counts as empty and no
				// request is sent.
				if (StringUtil.isEmptyOrNull(commentContext)) {
					ToastUtil.toastInfo(getActivity(), "评论内容1-5个字");
					return;
				}
				// The result is reported to the caller's iMsgResult; the field is cleared and the
				// keyboard closed right after sending, without waiting for that result.
				MNGS.dataMng(ArticleManager.class).reqShortComment(getActivity(), articleId,
						selectId, commentContext,iMsgResult);
				commentEditText.setText("");
				KeyBoardUtil.closeKeybord(commentEditText, getActivity());
			}
		});
		conmmentlin.addView(viewexp);
	}

	/****
	 * 创建评论
	 */
	protected void createExpView(final LinearLayout row,
			final ArticleShortCommentInfo cmt, int viewStyle) {
		final int shortCommentId = cmt.getShortCommentId();
		cmt.getArticleId();
		String content = cmt.getContent();
		int emoj = cmt.getEmoj();
		int likeCount = cmt.getLikeCount();

		// Sizes stay 0 for any style other than 1 or 2, giving the emoji image zero width and
		// height and no right margin; style 1 uses 25 dp squares, style 2 uses 40 dp.
		int layW = 0;
		int layH = 0;
		int marginsRight = 0;
		switch (viewStyle) {
		// 短评条
		case 1:
			layW = SystemUtil.dip2px(getActivity(), 25f);
			layH = SystemUtil.dip2px(getActivity(), 25f);
			marginsRight = SystemUtil.dip2px(getActivity(), 5f);
			row.setGravity(Gravity.CENTER);
			break;
		case 2:
			layW = SystemUtil.dip2px(getActivity(), 40f);
			layH = SystemUtil.dip2px(getActivity(), 40f);
			marginsRight = SystemUtil.dip2px(getActivity(), 5f);
			row.setGravity(Gravity.CENTER);
			break;
		default:
			break;
		}
		LinearLayout.LayoutParams wh = new LinearLayout.LayoutParams(layW, layH);
		wh.setMargins(0, 0, marginsRight, 0);
		// Children are looked up by the fixed ids 1 and 2 and only created when absent, so binding
		// the same row again updates the existing image and text instead of adding more.
		ImageView conpic = (ImageView) row.findViewById(1);
		MyTextView emodText = (MyTextView) row.findViewById(2);

		if (conpic == null) {
			conpic = new ImageView(getActivity());
			conpic.setId(1);
			row.addView(conpic);
		}
		if (emodText == null) {
			emodText = new MyTextView(getActivity());
			emodText.setId(2);
			row.addView(emodText);
		}

		emodText.setMinEms(6);

		conpic.setLayoutParams(wh);
		conpic.setImageResource(ConmmentType.getTypeByValue(emoj).getPicValue());
		emodText.setText(content);
		emodText.setPadding(10, 5, 10, 5);
		emodText.setGravity(Gravity.CENTER);
		emodText.setTextColor(getResources().getColor(R.color.white));
		emodText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		// Bubble colour follows like count: below 20 grey, 20 to 49 black, 50 and up the appfs
		// colour; for example 35 likes gives black.
		if (likeCount < 20) {
			emodText.drawSharp(0, 10f,
					getResources().getColor(R.color.gay_40));
		} else if (likeCount >= 20 && likeCount < 50) {
			emodText.drawSharp(0, 10f, getResources().getColor(R.color.black));
		} else if (likeCount >= 50) {
			emodText.drawSharp(0, 10f,
					getResources().getColor(R.color.appfs));
		}
		row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new ReqLikeShortCommentMessage();
				// Tapping the row sends a like for this short comment; the callback ignores
				// success and failure, and returns true from isInterceptHandler.
				MNGS.dataMng(ArticleManager.class).reqLikeShortComment(getActivity(), shortCommentId, new IMsgResult() {
					
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						
					}
					
					@Override
					public void onFail() {
						
					}
					
					@Override
					public boolean isInterceptHandler() {
						return true;
					}
				});		
			}
		});
	}
}

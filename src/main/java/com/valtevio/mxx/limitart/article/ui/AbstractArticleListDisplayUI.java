/*
 * Binds one article to a list row: it fills counts, tags, topic name, text, author, time and up to
 * three pictures, and wires taps to open the article or topic screen, like the article, or request
 * the author's profile. articleShow records the list view and row position in fields before
 * calling articleImageshow, which lays out the pictures by their count and the aspect ratio of the
 * first one; setimage then resizes each image and uses those fields to decide whether to load it
 * through PicManager.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.LableViewPager;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public abstract class AbstractArticleListDisplayUI extends BaseUIManager {
	/**
	 * Both fields are overwritten by every articleShow call and read only by setimage, so they
	 * describe the row bound most recently.
	 */
	private ListView main_listview;
	private int position;

	@SuppressLint("InflateParams")
	protected void articleShow(ListView main_listview, LinearLayout articlelin,
			Object inft, int position, int source) {
		this.main_listview = main_listview;
		this.position = position;

		final ArticleInfo articleData = (ArticleInfo) inft;
		long accountId = articleData.getAccountId();
		MyTextView articleHeight = (MyTextView) articlelin
				.findViewById(R.id.articleHeight);
		MyTextView isme = (MyTextView) articlelin.findViewById(R.id.isme);
		int viewCount2 = articleData.getViewCount();
		// 源头1 文章列表
		if (source == 1) {
			// 是不是我的文章
			boolean isMe = MNGS.dataMng(LoginManager.class).isMe(accountId);
			if (isMe) {
				isme.setVisibility(View.VISIBLE);
			} else {
				isme.setVisibility(View.GONE);
			}
		}
		final MyTextView viewCount = (MyTextView) articlelin
				.findViewById(R.id.viewCount);
		viewCount.setText(viewCount2 + "");
		int height = articleData.getHeight();
		// A height of 0 hides the label; otherwise 170 is shown as "170CM".
		if (height != 0) {
			articleHeight.setText(height + "CM");
			articleHeight.setVisibility(View.VISIBLE);
		} else {
			articleHeight.setVisibility(View.GONE);
		}
		// Tapping anywhere on the row opens ArticleDetailesActivity with the article id under the
		// "articleId" extra.
		articlelin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int articleId = articleData.getArticleId();
				Intent intent = new Intent(getActivity(),
						ArticleDetailesActivity.class);
				intent.putExtra("articleId", articleId);
				getActivity().startActivity(intent);
			}
		});

		MyTextView topicName = (MyTextView) articlelin.findViewById(R.id.topicName);
		// 点击跳转话题详情
		topicName.setVisibility(View.VISIBLE);
		// The topic name opens TopicDetailsActivity with the "topicId" extra; its text is set
		// further down as the topic name wrapped in # signs.
		topicName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(AbstractArticleListDisplayUI.this.getActivity(),
								TopicDetailsActivity.class);
						intent.putExtra("topicId", articleData.getTopicId());
						AbstractArticleListDisplayUI.this.getActivity().startActivity(intent);
					}
				});

		final MyTextView articlecontent = (MyTextView) articlelin
				.findViewById(R.id.articlecontent);
		CriImageView headimage = (CriImageView) articlelin
				.findViewById(R.id.headimage);
		MyTextView username = (MyTextView) articlelin
				.findViewById(R.id.username);
		final MyTextView publictime = (MyTextView) articlelin
				.findViewById(R.id.publictime);
		final ImageView like_image = (ImageView) articlelin
				.findViewById(R.id.likearticle);
		if (articleData.getIsLike() == 1) {
			like_image.setImageResource(R.drawable.icon_zan_lihgt);
		} else {
			like_image.setImageResource(R.drawable.icon_zan);
		}
		final MyTextView likenum = (MyTextView) articlelin
				.findViewById(R.id.likenum);
		LinearLayout clicklike = (LinearLayout) articlelin
				.findViewById(R.id.clicklike);
		LinearLayout tag_lin = (LinearLayout) articlelin
				.findViewById(R.id.tag_lin);
		LableViewPager tag_linear = (LableViewPager) articlelin
				.findViewById(R.id.tag_linear);
		// Old tag views are cleared first so a row bound again does not accumulate tags from an
		// earlier article; getTags must not return null.
		tag_linear.removeAllViews();
		List<String> tags = articleData.getTags();
		if (tags.size() != 0) {
			tag_lin.setVisibility(View.VISIBLE);
			for (String tag : tags) {
				View lable_tag = LayoutInflater.from(getActivity()).inflate(
						R.layout.tag_adapter_textview, null);
				MyTextView tag_textView = (MyTextView) lable_tag
						.findViewById(R.id.tag_textView);
				tag_textView.setTextColor(getResources().getColor(
						R.color.gay_40));
				LinearLayout linear = (LinearLayout) lable_tag
						.findViewById(R.id.linear);
				linear.setVisibility(View.GONE);
				tag_textView.setText(tag);

				tag_linear.addView(lable_tag);
			}
		} else {
			tag_lin.setVisibility(View.GONE);
		}

		int likeCount = articleData.getLikeCount();
		topicName.setText("#" + articleData.getTopicName() + "#");
		// articleImageshow reads the first picture unconditionally, so getPicInfos must hold at
		// least one entry.
		this.articleImageshow(articlelin, articleData.getPicInfos());
		// 点赞
		clicklike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On success the row is updated locally: lit icon, like count plus one and isLike
				// set to 1, without reloading the article.
				MNGS.dataMng(ArticleManager.class).reqLikeAtticle(getActivity(), articleData.getArticleId(), new MsgResultAdapter(){
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
						if (like_image != null) {
							like_image.setImageResource(R.drawable.icon_zan_lihgt);
						}
						articleData.setLikeCount(articleData.getLikeCount() + 1);
						articleData.setIsLike(1);
						likenum.setText(articleData.getLikeCount() + "");
					}	
				});
					
			}
		});
		if (StringUtil.isEmptyOrNull(articleData.getContent())) {
			articlecontent.setVisibility(View.GONE);
		} else {
			articlecontent.setVisibility(View.VISIBLE);
			articlecontent.setText(articleData.getContent());
		}

		username.setText(articleData.getNickName());

		String time = TimeUtil.date2ShortStr(articleData.getCreateTime());
		publictime.setText(time);
		likenum.setText(likeCount + "");

		// The avatar is loaded with size 0 by 0 and icon_miao as placeholder.
		PicManager.get(articleData.getHeadIconUrl(), 0, 0,
				R.drawable.icon_miao, false, headimage);

		headimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the avatar requests the author's profile by account id through
				// UserManager.
				MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), articleData.getAccountId());
			}
		});
	}

	/** 按图片数量排布文章图片（最多三张） **/
	protected void articleImageshow(LinearLayout articlelin,
			List<ArticlePictureInfo> picinfos) {

		// Defaults are the full screen width and a 300 dp height, which is kept whenever the first
		// picture's width or height is 0.
		int screen_with = SystemUtil.getScreenWidth(getActivity());
		int screen_height = SystemUtil.dip2px(getActivity(), 300);

		int margins = SystemUtil.dip2px(getActivity(), 2);

		ImageView articleimage1 = (ImageView) articlelin
				.findViewById(R.id.articleimage1);
		ImageView articleimage2 = (ImageView) articlelin
				.findViewById(R.id.articleimage2);
		ImageView articleimage3 = (ImageView) articlelin
				.findViewById(R.id.articleimage3);
		int size = picinfos.size();
		ArticlePictureInfo articlePictureInfo = picinfos.get(0);
		float percent = 0;
		// The aspect ratio comes from the first picture only and sets the height for every layout;
		// for example, a 1200 by 800 picture gives 1.5.
		if (articlePictureInfo.getWidth() != 0&&articlePictureInfo.getHeight()!=0) {
			percent = (float)articlePictureInfo.getWidth()/(float)articlePictureInfo.getHeight();
		}
		// Worked at screen width 1080 px, margins 6 px and ratio 1.5: one picture fills 1080 by
		// 720; two pictures are each 537 wide and 358 tall; three or more give a 717 by 478 first
		// picture and two 357 by 236 pictures, and pictures past the third are not shown.
		if (size == 1) {
			if(percent!=0){
				screen_height = (int) (screen_with / percent);
			}		
			setimage(articleimage1, articlePictureInfo.getImageUrl(), screen_with, screen_height);
			articleimage2.setVisibility(View.GONE);
			articleimage3.setVisibility(View.GONE);

		} else if (size == 2) {
			if(percent!=0){
				screen_height = (int) ((screen_with / 2 - margins / 2) / percent);
			}		
			setimage(articleimage1, articlePictureInfo.getImageUrl(),
					screen_with / 2 - margins / 2, screen_height);
			setimage(articleimage2, picinfos.get(1).getImageUrl(),
					screen_with / 2 - margins / 2, screen_height);
			articleimage3.setVisibility(View.GONE);
		} else if (size >= 3) {
			if (percent != 0) {
				screen_height = (int) ((screen_with / 3 * 2 - margins / 2) / percent);
			}

			setimage(articleimage1, articlePictureInfo.getImageUrl(),
					screen_with / 3 * 2 - margins / 2, screen_height);
			setimage(articleimage2, picinfos.get(1).getImageUrl(), 
					screen_with / 3 * 1 - margins / 2,
					screen_height / 2 - margins / 2);
			setimage(articleimage3, picinfos.get(2).getImageUrl(), 
					screen_with / 3 * 1 - margins / 2,
					screen_height / 2 - margins / 2);
		}

	}
	//设置图片
	protected void setimage(ImageView articleimage, String url,
			int imageWidth, int imageHeight) {
		articleimage.setVisibility(View.VISIBLE);
		
		// The view's existing layout params are edited in place, so the image must already have
		// them from its layout.
		ViewGroup.LayoutParams lp = articleimage.getLayoutParams();
		lp.width = imageWidth;
		lp.height = imageHeight;
		//判断图片是不是在视线内
		if (main_listview!=null) {
			int firstVisiblePosition = main_listview.getFirstVisiblePosition();
			int lastVisiblePosition = main_listview.getLastVisiblePosition();
			if (position>=firstVisiblePosition||position<=lastVisiblePosition) {
				PicManager.get(url, imageWidth, imageHeight,
						R.drawable.icon_default, false, articleimage);
			}
		}
	}
}

/*
 * Handles the screen for creating a topic (喵舍): the user enters a name and an introduction, picks
 * an image, and submits everything through ArticleManager.reqAddTopic. The Bitmap field topic is
 * shared state. It is set either by the image loader callback in addImage or by onActivityResult
 * after a camera capture, submission is blocked while it is null, and it is cleared when the
 * request fails. selectType is read from the "type" extra in init and decides what happens after
 * success: mode 0 opens the new topic's details, and mode 1 hands the new id and name back to the
 * search screen. In both modes the current activity then finishes.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.msg.ResAddTopicMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.ThumbBitmap;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.album.ImageConfig;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * 创建喵舍
 * 
 * @Class PublicTopicUI
 */
public class PublicTopicUI extends BaseUIManager {
	/**
	 * This is the container handed to TopLinUtil, which builds the title bar in initView.
	 */
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;

	/** 喵舍名称 */
	@Bind(R.id.topic_name)
	MyEditText topic_name;
	/** 喵舍介绍 */
	@Bind(R.id.topic_introduce)
	MyEditText topic_introduce;
	/** 选择头像 */
	@Bind(R.id.addPhoto)
	ImageView addPhoto;
	/** 照片dialog */
	private ChoosePhotoDialog choosePhotoDialog;
	/** 喵舍图片 */
	private Bitmap topic;
	/** 选择跳转类型 */
	private int selectType;

	/** 创建喵舍 */
	@Bind(R.id.public_topic)
	MyTextView public_topic;

	/**
	 * Resets the image and the mode before reading the intent, so an earlier image or mode does
	 * not carry over into this session.
	 */
	@Override
	public void init() {
		topic = null;
		selectType = 0;
		initView();
	}

	private void initView() {
		// The launching intent must carry at least one extra, because getExtras() returns null
		// when it has none.
		String topicType = this.getActivity().getIntent().getExtras()
				.getString("type");
		// Only the exact value "publicArticle" switches to mode 1. A missing, empty or different
		// value keeps mode 0.
		if (!StringUtil.isEmptyOrNull(topicType)
				&& topicType.equals("publicArticle")) {
			selectType = 1;
		}
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),
				all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("创建喵舍");
	}

	@OnClick({ R.id.public_topic, R.id.addPhoto })
	public void clickView(View v) {
		final int id = v.getId();
		switch (id) {
		case R.id.public_topic:
			// The checks run in order (name, then introduction, then image), and only the first
			// one that fails is shown as a toast.
			String topicName = topic_name.getText().toString();

			// The name needs at least 2 UTF-16 chars. For example, "喵" (length 1) is rejected and
			// "喵舍" (length 2) passes.
			if (!StringUtil.isEmptyOrNull(topicName) && topicName.length() >= 2) {

			} else {
				ToastUtil.toastInfo(getActivity(), "喵舍名称不能小于2个字");
				return;
			}
			String topicIntro = topic_introduce.getText().toString();

			// An introduction with 14 chars is rejected, and one with 15 passes.
			if (StringUtil.isEmptyOrNull(topicIntro)
					|| topicIntro.length() < 15) {
				ToastUtil.toastInfo(getActivity(), "喵舍介绍不能小于15字");
				return;
			}

			if (topic == null) {
				ToastUtil.toastInfo(getActivity(), "喵舍图片不能为空");
				return;
			}

			// Disabling the button stops a second tap from sending a duplicate request while this
			// one is pending. Both onSuccess and onFail turn it back on.
			public_topic.setClickable(false);
			MNGS.dataMng(ArticleManager.class).reqAddTopic(getActivity(),
					topicName, topicIntro, topic, new IMsgResult() {

						@Override
						public void onSuccess(byte[] value,
								UrlMessage<Integer> msg) {
							public_topic.setClickable(true);
							// If the response is any other message type, the button is re-enabled
							// but the screen stays open.
							if (msg instanceof ResAddTopicMessage) {
								ResAddTopicMessage resAdd = (ResAddTopicMessage) msg;
								int topicId = resAdd.getTopicId();

								if (selectType == 0) {
									Intent intent = new Intent(getActivity(),
											TopicDetailsActivity.class);
									intent.putExtra("topicId", topicId);
									getActivity().startActivity(intent);
								} else if (selectType == 1) {
									// Looks up the activity behind the PublicSearchTopicUI manager
									// and finishes it with result code 101. It uses the same keys,
									// topicId and topicName, that SearchTopicUI returns when an
									// existing topic is picked.
									Activity publicSearchTopic = MNGS
											.UIMng(PublicSearchTopicUI.class)
											.getActivity();
									if (!publicSearchTopic.isFinishing()) {
										Intent intent = new Intent();
										intent.putExtra("topicId", topicId);
										intent.putExtra("topicName", topicName);
										publicSearchTopic.setResult(101, intent);
										publicSearchTopic.finish();
									}
								}
								// This runs in both modes once a ResAddTopicMessage arrives.
								getActivity().finish();
							}

						}

						@Override
						public void onFail() {
							// Dropping the image and restoring the placeholder means the user has
							// to choose a picture again before retrying.
							public_topic.setClickable(true);
							topic = null;
							addPhoto.setImageResource(R.drawable.add_pic);
						}

						@Override
						public boolean isInterceptHandler() {
							return true;
						}
					});

			break;
		case R.id.addPhoto:
			addImage();
			break;
		}
	}

	/**
	 * 添加图片
	 */
	private void addImage() {
		// The dialog is kept in a field so that both onBack and onActivityResult can dismiss it.
		choosePhotoDialog = new ChoosePhotoDialog(getActivity(),
				ImageConfig.headimage_url, ImageConfig.camera_code_headimage,
				"喵舍头像", 1, 102, 1, new ImageLoaclListener() {

					@Override
					public void onBack(LinkedHashMap<Integer, String> selectList) {
						final Collection<String> values = selectList.values();
						for (final String str : values) {
							ImageLoader.getInstance().loadImage(
									"file://" + str, new ImageLoadingListener() {
										@Override
										public void onLoadingStarted(
												String imageUri, View view) {
										}

										@Override
										public void onLoadingFailed(
												String imageUri, View view,
												FailReason failReason) {
										}

										@Override
										public void onLoadingComplete(
												String imageUri, View view,
												Bitmap loadedImage) {
											// A failed or cancelled load leaves the previous topic
											// and preview unchanged.
											topic = loadedImage;
											addPhoto.setImageBitmap(topic);
										}

										@Override
										public void onLoadingCancelled(
												String imageUri, View view) {
										}
									});
						}
						// The dialog is dismissed right after the loads start, before any of them
						// have finished.
						choosePhotoDialog.dismiss();
					}
				});
		choosePhotoDialog.show();
	}

	@Override
	protected void deInit() {
	}

	/**
	 * Request code 100 is the camera path: it reads the shot saved as headimage_url under the
	 * camera_file directory in external files and makes a thumbnail of it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100: {
			File tempFile = new File(getActivity().getExternalFilesDir(
					ImageConfig.camera_file), ImageConfig.headimage_url);
			Bitmap bitmap = ThumbBitmap.createImageThumbnail(
					tempFile.getAbsolutePath(), 1);
			if (bitmap != null) {
				topic = bitmap;
				addPhoto.setImageBitmap(topic);
			} else {
				// If no thumbnail could be made, this returns before the dismiss below, so the
				// dialog stays open and the earlier image is kept.
				return;
			}
		}
			break;
		}

		// Any request code other than 100 comes straight here.
		choosePhotoDialog.dismiss();
	}

}

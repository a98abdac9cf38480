/*
 * Edits an existing topic's intro and image. init reads the topic's id, name, icon URL and intro
 * from the activity's intent and fills the form. A new image can come from the photo dialog's
 * selection or from a camera result in onActivityResult; both store it in new_topic_image. Saving
 * sends only what changed, with null meaning unchanged, and closes the screen on success.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.ThumbBitmap;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.album.ImageConfig;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.LinkedHashMap;

public class UpdateTopicUI extends BaseUIManager {
    @Bind(R.id.topic_image)
    ImageView topic_image;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.topic_Intro)
    MyEditText topic_Intro;
    /* 获取编辑后的更话题介绍 */
    private String new_topic_Intro;
    /* 话题id */
    private int topicId;
    /* 话题名称 */
    private String topicName;
    /* 话题介绍 */
    private String topicIntro;
    /* 话题图片 */
    private String iconUrl;
    /**
     * Replacement image picked on this screen. It stays null, meaning keep the current image,
     * until a photo arrives, and reqUpdateTopic receives it as is.
     */
    private Bitmap new_topic_image;
    private Intent intent;
    private ChoosePhotoDialog choosePhotoDialog;


    @Override
    public void init() {
        intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        topicId = bundle.getInt("topicId");
        topicName = bundle.getString("topicName");
        iconUrl = bundle.getString("iconUrl");
        topicIntro = bundle.getString("topicIntro");
        // Both edits start as unchanged.
        new_topic_Intro = null;
        new_topic_image = null;
        initView();
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView centerTextView = topLinUtil.getCenterTextView();
        centerTextView.setText(topicName);
        topic_Intro.setText(topicIntro);
        // Puts the cursor after the existing intro text.
        topic_Intro.setSelection(topic_Intro.getText().length());
        // Shows the current icon from iconUrl in topic_image through PicManager, with icon_default
        // passed along.
        PicManager.get(iconUrl, 0, 0, R.drawable.icon_default, false, topic_image);
    }

    @OnClick({R.id.update_topic, R.id.update_topic_image})
    public void clickView(View view) {
        switch (view.getId()) {

            case R.id.update_topic:
                // The trimmed text is compared with the original intro, and an equal text is sent
                // as null. For example, original "abc" and edited "  abc " both give "abc", so no
                // intro change is sent. A null original never matches, so in that case the text is
                // sent.
                String topic_intro_modify = topic_Intro.getText().toString().trim();
                if(!topic_intro_modify.equals(topicIntro)){
                    new_topic_Intro=topic_intro_modify;
                } else {
                    new_topic_Intro = null;
                }
                MNGS.dataMng(ArticleManager.class).reqUpdateTopic(getActivity(), topicId, new_topic_image, new_topic_Intro, new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        // Only a successful update closes the screen; on failure the form stays as
                        // the user left it.
                        getActivity().finish();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public boolean isInterceptHandler() {
                        return true;
                    }
                });
                break;
            case R.id.update_topic_image:
                addImage();
                break;
        }
    }

    private void addImage() {
        choosePhotoDialog = new ChoosePhotoDialog(getActivity(), ImageConfig.headimage_url, ImageConfig.camera_code_headimage,
                "喵舍头像", 1, 102, 1, new ImageLoaclListener() {
            @Override
            public void onBack(LinkedHashMap<Integer, String> selectList) {
                // Each selected path is loaded asynchronously as a file URI. With several paths,
                // the bitmap that finishes last is the one left in new_topic_image.
                for (String path : selectList.values()) {
                    ImageLoader.getInstance().loadImage("file://" + path, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            new_topic_image = loadedImage;
                            topic_image.setImageBitmap(new_topic_image);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                }
                // The dialog closes right after the loads start, without waiting for them.
                choosePhotoDialog.dismiss();
            }

        });
        choosePhotoDialog.show();
    }

    @Override
    protected void deInit() {

    }

    /**
     * Relies on addImage having already created choosePhotoDialog.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Request code 100 reads the camera picture saved under headimage_url in the app's
                // external files directory and turns it into a thumbnail through ThumbBitmap.
                File headImageFile = new File(getActivity().getExternalFilesDir(ImageConfig.camera_file), ImageConfig.headimage_url);
                Bitmap headImage_photo = ThumbBitmap.createImageThumbnail(headImageFile.getAbsolutePath(), 1);
                if (headImage_photo != null) {
                    new_topic_image = headImage_photo;
                    topic_image.setImageBitmap(new_topic_image);
                } else {
                    // If no thumbnail could be made, the method returns early and the dialog stays
                    // open.
                    return;
                }
                break;
        }
        // Any other request code skips the image handling and only dismisses the dialog.
        choosePhotoDialog.dismiss();
    }
}

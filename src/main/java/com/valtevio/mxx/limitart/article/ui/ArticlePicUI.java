/*
 * Shows a full-screen, zoomable pager of images for either a comment or an article, with a
 * position counter kept in sync. init reads the launching intent's type, start index and source,
 * and fills picUrls. updateView then builds one PhotoView per URL, loads each bitmap through
 * PicManager, sets it on the UI thread and opens the pager at the start index.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.pic.define.IPicCallback;
import com.valtevio.mxx.view.adapter.MyPagerAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ArticlePicUI extends BaseUIManager {
    private List<String> picUrls;
    private List<View> views;
    /**
     * The page to open first, taken from the intent; it also seeds the counter.
     */
    private int index;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.numTotal)
    MyTextView numTotal;

    @Override
    public void init() {
        views = new ArrayList<>();
        Bundle bundle = getActivity().getIntent().getExtras();
        int type = bundle.getInt("type");
        index = bundle.getInt("index");
        // Type 1 takes URLs from a serialized comment; type 2 collects each picture URL of an
        // article looked up by articleId in ArticleManager's list data; any other type builds no
        // pages.
        switch (type) {
            case 1:
                ArticleCommentInfo articleCommentInfo = (ArticleCommentInfo) bundle.getSerializable("object");
                picUrls = articleCommentInfo.getPicUrls();
                updateView();
                break;
            case 2:
                int articleId = bundle.getInt("articleId");
                ArticleListData data = MNGS.dataMng(ArticleManager.class).borrow(ArticleListData.class);
                ArticleInfo articleInfo = data.get(articleId);
                List<ArticlePictureInfo> pictureInfos = articleInfo.getPicInfos();
                picUrls = new ArrayList<>();
                for (ArticlePictureInfo pictureInfo : pictureInfos) {
                    picUrls.add(pictureInfo.getImageUrl());
                }
                updateView();
                break;
        }
    }

    private void updateView() {
        final int screenWidth = SystemUtil.getScreenWidth(getActivity());
        // With no pictures the counter is hidden; otherwise it shows the one-based start page over
        // the total, for example 3/5 for index 2 of five.
        if (picUrls.size() == 0) {
            numTotal.setVisibility(View.GONE);
        } else {
            numTotal.setVisibility(View.VISIBLE);
            numTotal.setText((index + 1) + "/" + picUrls.size());
        }
        for (int i = 0; i < picUrls.size(); i++) {
            final PhotoView imageView = new PhotoView(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final String url = picUrls.get(i);
            PicManager.get(url, 0, 0, new IPicCallback() {
                @Override
                public void onDone(final Bitmap bitmap) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // A bitmap already as wide as the screen is shown as is; views are only
                    // touched inside runOnUiThread, because the callback may run off the UI
                    // thread.
                    if (width == screenWidth) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    } else {
                        // Other widths are rescaled to screen width at the same aspect ratio: a
                        // 540x720 bitmap on a 1080 px screen gives 1080 / 0.75 = 1440 px tall.
                        int heightPic = (int) (screenWidth / ((float) width / (float) height));
                        // OPTIONS_RECYCLE_INPUT lets extractThumbnail recycle the source bitmap,
                        // so only the scaled bitmap is used after this line.
                        final Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, screenWidth, heightPic, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                        // The scaled bitmap is put into the image loader's memory cache under the
                        // url plus the same 0 and 0 sizes passed to PicManager.get.
                        ImageLoader.getInstance().getMemoryCache().put(url + "_" + 0 + "_" + 0, extractThumbnail);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(extractThumbnail);
                            }
                        });
                    }
                }
            });
            imageView.setLayoutParams(layoutParams);
            views.add(imageView);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                numTotal.setText((position + 1) + "/" + picUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The start page is selected only once the adapter holds all pages.
        viewPager.setCurrentItem(index);
    }

    @OnClick(R.id.back)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back view hands off to the activity's normal back handling.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    protected void deInit() {

    }
}

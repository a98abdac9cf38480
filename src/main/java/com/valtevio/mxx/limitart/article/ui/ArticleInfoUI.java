/*
 * Builds the photo-tagging step of the article editor. Each local image path held in
 * ArticleManager becomes a thumbnail in a horizontal strip and a full-width page in a pager. A tap
 * on a page records a point in image pixels and opens ArticleAttrActivity for that point. The
 * screen refills ArticleManager's shared picList and picInfos in the same order as the pages, so
 * one index addresses the path, the picture entry, the page and the page layout's id.
 * onActivityResult reads a returned point back, draws or updates a MypointView marker on its page,
 * and keeps the marker's position and direction written into the stored point.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.json.ArticleLocJSON;
import com.valtevio.mxx.limitart.article.data.json.ArticlePictureJSON;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleAttrActivity;
import com.valtevio.mxx.view.activity.article.ArticleContentActitivy;
import com.valtevio.mxx.view.adapter.MyPagerAdapter;
import com.valtevio.mxx.view.myview.AdaptiveViewPager;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.MypointView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ArticleInfoUI extends BaseUIManager {
    /**
     * Pages of the pager, one RelativeLayout per image in page order; onActivityResult indexes it
     * by picture index.
     */
    private ArrayList<View> imageViews;
    private int screenWidth;
    /**
     * Shared size for every thumbnail in the strip, built once by initLayoutParams.
     */
    private ViewGroup.LayoutParams dwonImage;

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.imageinfo)
    LinearLayout imageinfo;
    @Bind(R.id.viewpager)
    AdaptiveViewPager viewpager;
    @Bind(R.id.down)
    HorizontalScrollView down;
    @Bind(R.id.allimage)
    LinearLayout allimage;

    @Override
    public void init() {
        // initLayoutParams must run before initView, because initView hands dwonImage to each
        // thumbnail it creates.
        group(MNGS.dataMng(ArticleManager.class).GROUP_KEY);

        initLayoutParams();
        initView();
    }


    private void initLayoutParams() {
        //设置缩略图的宽高
        screenWidth = SystemUtil.getScreenWidth(getActivity());
        // Thumbnails are a third of the screen wide and 1.3 times that tall; the division is
        // integer first, so a 1000 px screen gives 333 by (int)(333*1.3) = 432.
        dwonImage = new ViewGroup.LayoutParams(screenWidth / 3, (int) (screenWidth / 3 * 1.3));
    }

    private void initView() {
        // LinkedHashMap values come out in insertion order, which fixes the order of pages,
        // thumbnails and picInfos.
        final LinkedHashMap<Integer,String> imagelist = MNGS.dataMng(ArticleManager.class).imagelist;

        final List<String> picList = MNGS.dataMng(ArticleManager.class).articleConrtentData.getPicList();
        final List<ArticlePictureJSON>  picInfos = MNGS.dataMng(ArticleManager.class).articleConrtentData.getPicInfos();

        //全部清空
        picList.clear();
        // Both lists live in the shared article data and are refilled below, so clearing first
        // keeps a repeated initView from appending duplicates and shifting indices.
        picInfos.clear();

        imageViews = new ArrayList<>();
        final TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        final MyTextView rightTextView = topLinUtil.getRightTextView();

        rightTextView.setText("继续");

        topLinUtil.getRightLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到发表界面
                getActivity().startActivity(new Intent( getActivity(),ArticleContentActitivy.class));
            }
        });

        final MyTextView centerTextView = topLinUtil.getCenterTextView();

        // The header counter starts at page 1 of the image count; thumbnail taps and page changes
        // update it.
        centerTextView.setText("添加照片(1/" + imagelist.size() +")");

        final List<String> values = new ArrayList<>(imagelist.values());


        SparseIntArray sparseArray = new SparseIntArray();

        // An offscreen limit equal to the page count keeps every page attached instead of
        // destroying it when swiped away.
        viewpager.setOffscreenPageLimit(values.size());
        for (int i = 0; i < values.size(); i++) {
            final String value = values.get(i);

            // A final copy of the loop index for the listeners below, which run after the loop has
            // finished.
            final int index = i;

            final ArticlePictureJSON articlePicture = new ArticlePictureJSON();
            // The picture entry carries its position, matching its index in picInfos and its page.
            articlePicture.setIndex(i);

            final ImageView img = new ImageView(getActivity());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    centerTextView.setText("添加照片(" + (index+1) + "/" + imagelist.size() +")");
                    // Jumps straight to the matching page without the slide animation.
                    viewpager.setCurrentItem(index,false);
                }
            });
            img.setLayoutParams(dwonImage);
            img.setPadding(0, 0, 5, 0);
            // The thumbnail load passes a size of 0 by 0, unlike the page image below, which asks
            // for screen width by the computed height.
            PicManager.getLocal(value, 0, 0, R.drawable.icon_default, img, null);//本地读取
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            allimage.addView(img);

            RelativeLayout rLayout = new RelativeLayout(getActivity());
            // The page layout's id is its picture index, so onActivityResult can find it again
            // with findViewById(imageindex).
            rLayout.setId(i);
            rLayout.setGravity(Gravity.CENTER);
            final ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the file's pixel size without decoding the image; outWidth and outHeight
            // feed the aspect ratio here and the tap scaling later.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(value, options);
            float biWidth = ((float) options.outWidth) / ((float) options.outHeight);
            // The page height keeps the aspect ratio at full screen width: a 2000x1500 image on a
            // 1080 px screen gives a ratio of 1.333 and a height of 810.
            final int height = (int) (screenWidth / biWidth);
            PicManager.getLocal(value, screenWidth, height, R.drawable.icon_default, imageView, null);//本地读取
            //存高度
            sparseArray.put(i, height);
            //路径
            picList.add(value);

            rLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ToastUtil.toastInfo(getActivity(),"21");

                    return false;
                }
            });

            rLayout.setOnTouchListener(new View.OnTouchListener() {
                // X position of the last ACTION_DOWN, kept per page to tell a tap from a swipe.
                private float x;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming ACTION_DOWN is what lets this view receive the matching ACTION_UP.
                    boolean onTouch = true;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            x = event.getX();
                            if (x > 0) {
                            }
                            break;
                        }
                        case MotionEvent.ACTION_UP: {//抬起来 画点

                            // Only an up event with exactly the same x as the down counts as a
                            // tap; any horizontal movement is left as a swipe and adds no point.
                            if (x == event.getX()) {

                                ArticleLocJSON articleLoc = new ArticleLocJSON();

                                //得到比例
                                float widthPic = ((float)options.outWidth)/screenWidth;
                                // The ratios convert view pixels to image pixels. With the
                                // 2000x1500 image shown at 1080x810, both are about 1.85, so a tap
                                // at (540, 405) is stored near (1000, 750).
                                float heightPic = ((float)options.outHeight)/height;
                                int posX = (int) (event.getX() * widthPic);
                                int posY = (int) (event.getY() * heightPic);

                                articleLoc.setPosX(posX);
                                articleLoc.setPosY(posY);

                                LinkedHashMap<Integer, ArticleLocJSON> locList = articlePicture.getLinkedHashMap();

                                // Keys are one past the largest existing key: 0, 1, 2 and so on.
                                int key = 0;
                                // With keys 0 and 2 left after a removal, the loop yields 3, so a
                                // gap below the largest key is never refilled.
                                for (int k : locList.keySet()) {
                                    if (k >= key) {
                                        key = k + 1;
                                    }
                                }
                                // The point is stored before the attribute screen opens, so it
                                // stays in locList even if that screen returns nothing; drawCircle
                                // receives key + 1.
                                locList.put(key, articleLoc);

                                //像 属性编辑界面跳转
                                drawCircle(widthPic, heightPic, index, key + 1);
                            }
                            break;
                        }
                        case MotionEvent.ACTION_CANCEL: {
                            // On cancel, the event counts as consumed only if x has not moved
                            // since the down event.
                            onTouch = x == event.getX();
                            break;
                        }
                    }
                    return onTouch;
                }
            });

            rLayout.addView(imageView);
            imageViews.add(rLayout);
            picInfos.add(articlePicture);
        }
        final MyPagerAdapter myPagerAdapter = new MyPagerAdapter(imageViews);
        viewpager.setAdapter(myPagerAdapter);
        // The pager also receives each page's computed height, keyed by page index.
        viewpager.setArray(sparseArray);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                centerTextView.setText("添加照片(" + (position + 1) + "/" + imagelist.size() +")");

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    @Override
    protected void deInit() {

    }


    /**
     * Starts ArticleAttrActivity with request code 100, passing the picture index, the point
     * number and the two image-to-view ratios as cx and cy, so the result can place a marker back
     * in view pixels.
     */
    private void drawCircle(final float widthPic,final float heightPic, final int index, final int indexOf) {


        Intent intent1 = new Intent(getActivity(),ArticleAttrActivity.class);
        intent1.putExtra("imageindex",index);
        intent1.putExtra("indexof", indexOf);
        intent1.putExtra("cx", widthPic);
        intent1.putExtra("cy", heightPic);
        getActivity().startActivityForResult(intent1, 100);
    }


    /**
     * Result code 100 shows, updates or removes the marker for a point, and result code 101
     * removes the point; a null data intent changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(data != null) {
            Bundle bundle = data.getExtras();
            //得到index 和 界面 属性 编辑界面
            final int imageindex = bundle.getInt("imageindex");
            final int indexOf = bundle.getInt("indexOf");

            final List<ArticlePictureJSON> picInfos = MNGS.dataMng(ArticleManager.class).articleConrtentData.getPicInfos();

            // imageindex selects both the picInfos entry and, below, the page in imageViews,
            // relying on both lists sharing the loop order from initView.
            ArticlePictureJSON articlePictureJSON = picInfos.get(imageindex);
            final LinkedHashMap<Integer, ArticleLocJSON> locList = articlePictureJSON.getLinkedHashMap();

            if(resultCode == 100) {

                final float cx = bundle.getFloat("cx");
                final float cy = bundle.getFloat("cy");

                // If there is no entry under this number, the page is left untouched.
                final ArticleLocJSON articleLocJSON = locList.get(indexOf);
                if (articleLocJSON != null) {
                    String popName = articleLocJSON.getPopName();
                    String colorName = articleLocJSON.getColorName();
                    String brandName = articleLocJSON.getBrandName();
                    String singleName = articleLocJSON.getSingleName();
                    int price = articleLocJSON.getPrice();

                    //点消失
                    if (StringUtil.isEmptyOrNull(popName) && StringUtil.isEmptyOrNull(colorName) && StringUtil.isEmptyOrNull(brandName) && StringUtil.isEmptyOrNull(singleName) && price == 0) {
                        // A point whose four names are all empty and whose price is 0 has nothing
                        // to show, so its entry is dropped.
                        locList.remove(indexOf);//把点删除掉
                    } else {


                        //点上显示的文字
                        List<String> list = new ArrayList<>();

                        // Label lines are added in a fixed order (pop name, single name, color,
                        // brand, then price), each only when set; a price of 0 counts as unset.
                        if (!StringUtil.isEmptyOrNull(popName)) {
                            list.add(popName + "");
                        }

                        if (!StringUtil.isEmptyOrNull(singleName)) {
                            list.add(singleName + "");
                        }

                        if (!StringUtil.isEmptyOrNull(colorName)) {
                            list.add(colorName + "");
                        }

                        if (!StringUtil.isEmptyOrNull(brandName)) {
                            list.add(brandName + "");
                        }

                        if (price != 0) {
                            list.add(price + "");
                        }

                        //获取idx的图片
                        View view = imageViews.get(imageindex);
                        // findViewById returns the layout itself, because initView set its id to
                        // the picture index.
                        final RelativeLayout rLayout = (RelativeLayout) view.findViewById(imageindex);//index说明第几张
                        int height = rLayout.getHeight();

                        // Markers are tagged with mypointView plus the point number, so a second
                        // result for the same point updates the label instead of adding another
                        // marker.
                        final MypointView mypointView = (MypointView) rLayout.findViewWithTag("mypointView"+indexOf);

                        // A new marker goes at the stored position divided by the ratios, which
                        // turns image pixels back into view pixels: (1000, 750) with ratios of
                        // about 1.85 lands near (540, 405).
                        if(mypointView == null) {
                            //换成当前的宽高的(数据宽高/当前的宽高)
                            final MypointView myPointview = new MypointView(getActivity(), (int) (articleLocJSON.getPosX() / cx), (int) (articleLocJSON.getPosY() / cy), height);
                            myPointview.setTag("mypointView"+indexOf);
                            rLayout.addView(myPointview);
                            
                            myPointview.setList(list);

                            myPointview.setPointListener(new MypointView.PointListener() {
                                @Override
                                public void pointOndown() {
                                    // The direction flips between 1 and 0; any value other than 1
                                    // becomes 1.
                                    int direction = myPointview.getDirection();
                                    if(direction == 1) {
                                        myPointview.setDirection(0);
                                    } else {
                                        myPointview.setDirection(1);
                                    }

                                    myPointview.invalidate();
                                    int top = myPointview.getTop();
                                    int left = myPointview.getLeft();
                                    // After a flip, the marker's top-left corner scaled back to
                                    // image pixels becomes the stored position, saved together
                                    // with the new direction.
                                    articleLocJSON.setPosX((int) (left * cx));
                                    articleLocJSON.setPosY((int) (top * cy));
                                    articleLocJSON.setIsRight(myPointview.getDirection());
                                }


                                @Override
                                public void OtherOndown(String text) {
                                    // The dialog offers two actions: delete removes the point's
                                    // data and its marker, and edit reopens the attribute screen
                                    // for this point.
                                    final Mydialog mydialog = new Mydialog(getActivity(), R.layout.point_det_creat) {
                                        @Override
                                        protected void onCreate(Bundle savedInstanceState) {
                                            super.onCreate(savedInstanceState);
                                            MyTextView point_det = (MyTextView) this.findViewById(R.id.point_det);
                                            final Mydialog dialog = this;

                                            point_det.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    locList.remove(indexOf);
                                                    dialog.dismiss();
                                                    rLayout.removeView(myPointview);
                                                }
                                            });

                                            MyTextView point_edit = (MyTextView) this.findViewById(R.id.point_edit);
                                            point_edit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(getActivity(), ArticleAttrActivity.class);
                                                    intent.putExtra("imageindex", imageindex);
                                                    // The edit request passes indexOf + 1 with the same
                                                    // ratios and request code 100, so its result comes
                                                    // back through this method.
                                                    intent.putExtra("indexof", indexOf+1);
                                                    intent.putExtra("cx", cx);
                                                    intent.putExtra("cy", cy);

                                                    getActivity().startActivityForResult(intent, 100);
                                                    dialog.dismiss();
                                                }
                                            });
                                        }

                                    };

                                    //点击功能  1点跳到界面    2删除

                                    mydialog.show();
                                }

                                @Override
                                public void moveAction() {
                                    // Each move writes the marker's new top-left corner back in
                                    // image pixels, so the stored position follows drags.
                                    int top = myPointview.getTop();
                                    int left = myPointview.getLeft();
                                    articleLocJSON.setPosX((int) (left * cx));
                                    articleLocJSON.setPosY((int) (top * cy));
                                }

                                @Override
                                public void onLongDown() {

                                }
                            });
                            // The new marker's starting direction is saved as isRight.
                            articleLocJSON.setIsRight(myPointview.getDirection());
                        } else {
                            // An existing marker only gets the rebuilt label and is redrawn.
                            mypointView.setList(list);
                            mypointView.invalidate();
                        }

                    }

                }

            } else if(resultCode == 101) {//删除

                // The picture's entry stays even when its last point goes, so later indices keep
                // matching pages and layout ids.
                locList.remove( indexOf);

            }
        }
    }
}

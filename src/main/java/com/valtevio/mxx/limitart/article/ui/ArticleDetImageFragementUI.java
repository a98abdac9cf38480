/*
 * Shows one article image in a fragment with its tag points laid over it. onCreateView inflates
 * the layout and reads the url, display height, point JSON, original picture size and article id
 * from the arguments. onResume then calls initView, which clears the point layer, parses the
 * points, scales each one from picture to screen coordinates and loads the image. Tapping the
 * image opens ArticlePicActivity for the article, and tapping a point's text opens a user search.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocInfo;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.article.ArticlePicActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.myview.MypointView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetImageFragementUI extends Fragment {
    /**
     * These fields are read from the arguments in onCreateView; when no arguments are set, the
     * strings stay null and the ints stay 0.
     */
    private String url;
    private Context context;
    private int height;
    private String point;
    private int picHeight;
    private int picWidth;
    /**
     * The inflated root view, kept so that onResume can rebuild its contents.
     */
    private View v;
    private int articleId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_articledet_image, container, false);
        context = view.getContext();
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url");
            height = args.getInt("height");
            point = args.getString("point");
            picWidth = args.getInt("picWidth");
            picHeight = args.getInt("picHeight");
            articleId = args.getInt("articleId");
        }
        this.v = view;


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ArticlePicActivity.class);
                Bundle bundle = new Bundle();
                // The picture screen gets type 2 and starts at index 0, whichever image this
                // fragment shows.
                bundle.putInt("type", 2);
                bundle.putInt("index", 0);
                bundle.putInt("articleId",articleId);
                intent.putExtras(bundle);
                ArticleDetImageFragementUI.this.getActivity().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView(v);
    }

    private void initView(View v) {
        int screenWidth = SystemUtil.getScreenWidth(context);
        ImageView imageView = (ImageView) v.findViewById(R.id.imageView);
        RelativeLayout relative_articlepoint = (RelativeLayout) v.findViewById(R.id.relative_articlepoint);
        // Each resume draws the points again.
        relative_articlepoint.removeAllViews();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The image spans the full screen width at the passed height, and these same values set
        // the scale factors below.
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        List<ArticleLocInfo> locationlist = FastJSONUtil.toArray(point, ArticleLocInfo.class);
        // The scale factors map picture pixels to displayed pixels: with a screen of 1080 and
        // picWidth 720 the x factor is 1.5, so posX 200 lands at 300; with height 900 and
        // picHeight 1200 the y factor is 0.75, so posY 400 lands at 300.
        float wridthDiff = (float) screenWidth / (float) picWidth;
        float heightDiff = (float) height / (float) picHeight;
        for (ArticleLocInfo articleLocInfo : locationlist) {
            int posX = articleLocInfo.getPosX();
            int posY = articleLocInfo.getPosY();

            // Each point view receives its scaled position and the display height.
            MypointView myPointView = new MypointView(context, (int) (wridthDiff * posX), (int) (heightDiff * posY), height);
            myPointView.setPointListener(new MypointView.PointListener() {
                @Override
                public void pointOndown() {

                }

                @Override
                public void onLongDown() {

                }

                @Override
                public void moveAction() {

                }

                @Override
                public void OtherOndown(String value) {
                    // Only non-empty text opens the user search, passed under the key
                    // searthcontent.
                    if (!StringUtil.isEmptyOrNull(value)) {
                        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("searthcontent", value);
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }
                }
            });
            myPointView.setMove(false);
            int price = articleLocInfo.getPrice();
            // The label list is built in the order pop name, single name, color, brand, then
            // price; empty or null names are skipped.
            List<String> list = new ArrayList<>();
            String brandName = articleLocInfo.getBrandName();
            String colorName = articleLocInfo.getColorName();
            String popName = articleLocInfo.getPopName();
            String singleName = articleLocInfo.getSingleName();
            if (!StringUtil.isEmptyOrNull(popName)) {
                list.add(popName);
            }
            if (!StringUtil.isEmptyOrNull(singleName)) {
                list.add(singleName);
            }
            if (!StringUtil.isEmptyOrNull(colorName)) {
                list.add(colorName);
            }
            if (!StringUtil.isEmptyOrNull(brandName)) {
                list.add(brandName);
            }
            // A price of 0 counts as no price and adds no entry.
            if (price != 0) {
                list.add(price + "");
            }
            myPointView.setList(list);
            myPointView.setDirection(articleLocInfo.getIsRight());
            relative_articlepoint.addView(myPointView);
        }
        // The image loads last, sized to screenWidth by height, after the points are placed.
        PicManager.get(url, screenWidth, height, R.drawable.icon_default, false, imageView);
    }
}

/*
 * Edits the attributes of one location marker on an article picture. init reads the picture and
 * marker from the launching intent, finds that marker's ArticleLocJSON in the shared
 * ArticleManager content data, and fills the five fields. A tagged field opens
 * ArticleAttrValueActivity, which writes the chosen value into the same ArticleLocJSON and calls
 * init again to refresh. complete stores the typed price and returns result 100 with the picture
 * index, marker index and cx/cy. cancel and back return 101 without cx/cy.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.json.ArticleLocJSON;
import com.valtevio.mxx.limitart.article.data.json.ArticlePictureJSON;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleAttrValueActivity;
import com.valtevio.mxx.view.myview.define.MyEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class ArticleAttrUI extends BaseUIManager {
    @Bind(R.id.pop)
    MyEditText pop;
    @Bind(R.id.price)
    MyEditText price;
    @Bind(R.id.color)
    MyEditText color;
    @Bind(R.id.brand)
    MyEditText brand;
    @Bind(R.id.single)
    MyEditText single;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    /**
     * Position of the picture in the content data's picture list; it is sent back in every result
     * and passed on to the value picker.
     */
    private int imageindex;
    /**
     * Key of the marker in the picture's LinkedHashMap, one less than the incoming indexof extra.
     */
    private int indexOf;
    private float cx;
    private float cy;

    @Override
    public void init() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("搭配特征");
        topLinUtil.getCenterTextView().setTextColor(getResources().getColor(R.color.white));

        Bundle extras = getActivity().getIntent().getExtras();
        imageindex = extras.getInt("imageindex");
        // The map keys are one lower than the extra, so indexof 3 looks up key 2, and 2 is also
        // what later screens receive as indexOf.
        indexOf = extras.getInt("indexof") - 1;
        cx = extras.getFloat("cx");
        cy = extras.getFloat("cy");
        ArticlePictureJSON articlePictureJSON = MNGS.dataMng(ArticleManager.class).articleConrtentData.getPicInfos().get
                (imageindex);
        if (articlePictureJSON != null) {
            LinkedHashMap<Integer, ArticleLocJSON> locList = articlePictureJSON.getLinkedHashMap();

            ArticleLocJSON loc = locList.get(indexOf);
            if (loc != null) {
                pop.setText(loc.getPopName());
                brand.setText(loc.getBrandName());
                single.setText(loc.getSingleName());
                color.setText(loc.getColorName());
                // A price of zero or less leaves the field empty rather than showing 0.
                if (loc.getPrice() > 0)
                    price.setText(loc.getPrice() + "");
            }
        }
    }

    @OnClick({R.id.pop, R.id.price, R.id.color, R.id.brand, R.id.single, R.id.complete, R.id.cancel})
    public void clickView(View v) {
        List<ArticlePictureJSON> picInfos = MNGS.dataMng(ArticleManager.class).articleConrtentData.getPicInfos();
        // 用来区分按钮事件
        if (v.getTag() != null) {
            // Only the attribute fields go down this path. Their tag must be a numeric string,
            // which is forwarded as the attribute type value; tag "2" sends index 2.
            int index = Integer.valueOf((String) v.getTag());
            getoAttrValue(index);
        } else {

            int id = v.getId();
            switch (id) {
                case R.id.complete:
                    String text = price.getText().toString();
                    ArticlePictureJSON articlePicture = picInfos.get(imageindex);
                    ArticleLocJSON articleLoc = articlePicture.getLinkedHashMap().get(indexOf);
                    // An empty price keeps the stored price. Otherwise the text must parse as an
                    // int, since Integer.valueOf throws NumberFormatException.
                    if (!StringUtil.isEmptyOrNull(text))
                        articleLoc.setPrice(Integer.valueOf(text));
                    Intent intent = new Intent();
                    intent.putExtra("imageindex", imageindex);
                    intent.putExtra("indexOf", indexOf);
                    intent.putExtra("cx", cx);
                    intent.putExtra("cy", cy);
                    // 100 is used only for complete; cancel and back both use 101.
                    getActivity().setResult(100, intent);
                    getActivity().finish();
                    break;
                case R.id.cancel:
                    Intent backintent = new Intent();
                    backintent.putExtra("imageindex", imageindex);
                    backintent.putExtra("indexOf", indexOf);
                    getActivity().setResult(101, backintent);
                    getActivity().finish();
                    break;
            }
        }
    }

    /**
     * Starts the value picker for one attribute type without requesting a result, passing the
     * picture and marker keys so the picker writes into the same ArticleLocJSON.
     */
    private void getoAttrValue(int index) {
        Intent intent = new Intent(getActivity(), ArticleAttrValueActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("imageindex", imageindex);
        intent.putExtra("indexOf", indexOf);
        getActivity().startActivity(intent);
    }

    @Override
    public boolean onBack() {
        Intent backintent = new Intent();
        backintent.putExtra("imageindex", imageindex);
        backintent.putExtra("indexOf", indexOf);
        getActivity().setResult(101, backintent);
        return false;
    }

    @Override
    protected void deInit() {
    }
}

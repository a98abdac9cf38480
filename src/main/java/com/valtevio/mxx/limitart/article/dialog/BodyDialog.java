/*
 * Dialog that compares the current user's body stats with an article author's. The constructor
 * builds the whole view at once: two head images, an overall match percentage, and ten labelled
 * progress bars laid out two per row. Each bar is paired with a 0–100 score taken from the
 * comparison info. When the dialog is shown, each bar animates from zero to its share of the
 * measured bar width.
 */
package com.valtevio.mxx.limitart.article.dialog;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.BodyCompareDetailInfo;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.MyLinear;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.evaluator.MyWidthEvaluator;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Registers itself as its own show listener, so the bar animations start only once the dialog is
 * on screen.
 */
public class BodyDialog extends AlertDialog implements DialogInterface.OnShowListener {
    private Context context;
    /**
     * Maps each bar view to its score; LinkedHashMap keeps insertion order, so bars animate in
     * label order.
     */
    private LinkedHashMap<View, Double> hashMap;
    /**
     * Ten labels whose positions select the score getter in initView's if-chain; reordering this
     * array without changing that chain pairs labels with the wrong scores.
     */
    private String[] attrValues = new String[]{"皮肤", "脖子", "肩宽", "胸围", "胳膊", "腰围", "肚腩", "P  P", "大腿",
            "小腿",};
    /**
     * Overwritten on every loop pass, so after construction it holds the background track of the
     * last bar, and onShow uses its width for every bar.
     */
    private LinearLayout layout;
    private BodyCompareDetailInfo info;
    private ArticleInfo aricleDetaile;
    private int dip2px;

    public BodyDialog(Context context, BodyCompareDetailInfo info,
            ArticleInfo aricleDetaile) {
        super(context);
        hashMap = new LinkedHashMap<>();
        this.context = context;
        this.info = info;
        this.aricleDetaile = aricleDetaile;
        // Builds and attaches the view in the constructor, so info and aricleDetaile must already
        // be non-null when the dialog is created.
        initView();
    }

    private void initView() {
        this.setOnShowListener(this);
        dip2px = SystemUtil.dip2px(context, 15);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_body_pk, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ImageView go_out = (ImageView) view.findViewById(R.id.go_out);
        //返回
        go_out.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BodyDialog.this.dismiss();
            }
        });
        CriImageView my_headImage = (CriImageView) view
                .findViewById(R.id.my_headImage);
        MyTextView px_value = (MyTextView) view.findViewById(R.id.px_value);
        CriImageView other_headImage = (CriImageView) view
                .findViewById(R.id.other_headImage);
        // Two decimals, e.g. a ratio of 87.456 shows as "87.46%".
        String value = String.format("%.2f",
                aricleDetaile.getBodyMatchRatio());
        px_value.setText(value + "%");
        String headIconUrl = null;
        String userHead = aricleDetaile.getHeadIconUrl();
        // The article author's head icon goes on the other side; the current user's icon comes
        // from the UserData held by UserManager.
        PicManager.get(userHead, 0, 0,
                R.drawable.icon_miao, false, other_headImage);
        headIconUrl = MNGS.dataMng(UserManager.class)
                .borrow(UserData.class).getHeadIconUrl();
        PicManager.get(headIconUrl, 0, 0,
                R.drawable.icon_miao, false, my_headImage);
        LinearLayout linearLayout = (LinearLayout) view
                .findViewById(R.id.progress_linear);
        LinearLayout linear = null;
        // Even indexes start a new horizontal row and odd indexes attach it, so ten labels give
        // five rows of two; the label count must stay even or the last row is never added.
        for (int i = 0; i < attrValues.length; i++) {
            if (i % 2 == 0) {
                linear = new LinearLayout(context);
                linear.setOrientation(LinearLayout.HORIZONTAL);
            }
            View progress_bar = LayoutInflater.from(context).inflate(
                    R.layout.progress_bar, null);
            MyLinear myView = (MyLinear) progress_bar.findViewById(R.id.myView);
            LinearLayout linear_layout = (LinearLayout) progress_bar
                    .findViewById(R.id.linear);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Equal weight makes the two bars in a row split its width evenly.
            params.weight = 1;
            linear_layout.setLayoutParams(params);
            layout = (LinearLayout) progress_bar.findViewById(R.id.lin_back);
            MyTextView attrVlaue = (MyTextView) progress_bar
                    .findViewById(R.id.attrVlaue);
            attrVlaue.setText(attrValues[i] + ":  ");
            // Stays 0 if the index matches no branch, giving an empty bar.
            double val = 0;
            if (i == 0) {
                val = info.getSkin();
            } else if (i == 1) {
                val = info.getNeck();

            } else if (i == 2) {
                val = info.getShoulder();

            } else if (i == 3) {
                val = info.getChest();

            } else if (i == 4) {
                val = info.getArm();

            } else if (i == 5) {
                val = info.getWaist();

            } else if (i == 6) {
                val = info.getBelly();

            } else if (i == 7) {
                val = info.getHip();

            } else if (i == 8) {
                val = info.getThigh();

            } else if (i == 9) {
                val = info.getCrus();
            }
            // Pairs the inner MyLinear view, the one whose width is animated, with its score.
            hashMap.put(myView, val);
            linear.addView(progress_bar);
            if (i % 2 != 0)
                linearLayout.addView(linear);
        }
        this.setView(view);
    }

    /**
     * 开始动画
     */
    private void startAnimator(View view, int value) {
        // ObjectAnimator drives the "myWidth" property through a setMyWidth setter on the target
        // view, stepping from 0 to value over two seconds using the custom evaluator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(view,
                "myWidth", new MyWidthEvaluator(), 0, value);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Read when the dialog appears, after layout. A bar's target is width times score/100,
        // e.g. width 300 px and score 62.5 gives 187 (the cast truncates 187.5).
        int width = layout.getWidth();
        Iterator<View> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            View next = iterator.next();
            Double doubleValue = hashMap.get(next);
            // Unboxes the Double. Only an exact 100 switches to the fully rounded background, so a
            // full bar has no square end.
            if (doubleValue == 100) {
                next.setBackgroundResource(R.drawable.sharp_all_progressbar);
            }
            int value = (int) (width * (hashMap.get(next).doubleValue() / 100));
            startAnimator(next, value);

        }
    }
}

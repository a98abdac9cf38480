/*
 * Screen where a user picks tags and a share option for the article held by ArticleManager, and
 * then publishes it. init marks pengyouquan_select as chosen, builds the top bar and subscribes to
 * ArticleTagListData, whose first delivery fills tag_linear with tappable chips. Typed tags are
 * added through clickView, and each chip flips its ArticleTagData between isuse 0 (selected) and
 * 1. Tapping the right side of the top bar copies the selected tags into articleConrtentData and
 * starts reqPublicArticle with the current sharp_type, or opens LogActivity when no token is
 * cached. deInit drops the cached tag list and the names used for duplicate checks.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleTagData;
import com.valtevio.mxx.limitart.article.data.ArticleTagListData;
import com.valtevio.mxx.limitart.article.data.json.ArticleContentJSON;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.myview.LableViewPager;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 文章标签界面
 */
public class ArticleTagUI extends BaseUIManager {

    @Bind(R.id.tagValue)
    MyEditText tagValue;
    @Bind(R.id.wb_select)
    ImageView wb_select;
    @Bind(R.id.weixin_select)
    ImageView weixin_select;
    @Bind(R.id.pengyouquan_select)
    ImageView pengyouquan_select;
    @Bind(R.id.qq_select)
    ImageView qq_select;
    @Bind(R.id.right)
    MyTextView right;
    @Bind(R.id.tag_linear)
    LableViewPager tag_linear;
    @Bind(R.id.addTag)
    MyTextView addTag;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;

    /**
     * Holds the icon of the share option now marked as selected, or null when none is. chooseStyle
     * uses it to reset the old icon and to notice a second tap on the same option.
     */
    private ImageView sharp_imageView;
    /**
     * Share option sent to reqPublicArticle: 0 none, 1 sharp_wx, 2 sharp_pengyouquan, 3 sharp_qq,
     * 4 sharp_wb.
     */
    private int sharp_type;
    private ArticleContentJSON articleConrtentData;
    /**
     * Names of every chip created, from the server or typed, used only for the case-insensitive
     * duplicate check in clickView.
     */
    private List<String> tagListValue = new ArrayList<>();
    /**
     * Lets only the first notification after init build chips, so a later update of the cached
     * list cannot add the same chips a second time.
     */
    private boolean isload;
    /**
     * Every ArticleTagData shown as a chip, in the order added; the publish handler filters it by
     * isuse.
     */
    private List<ArticleTagData> taglist;

    @Override
    public void init() {
        isload = true;
        // sharp_type is set to 2 (朋友圈, as the detail screen reads it) before chooseStyle so that
        // the first share option starts selected.
        sharp_type = 2;
        chooseStyle(pengyouquan_select);
        group(MNGS.dataMng(ArticleManager.class).GROUP_KEY);// 切换组
        initView();
        beWatched(ArticleManager.class, ArticleTagListData.class,
                new IWatchCallback<ArticleTagListData>() {
                    @Override
                    public void onNotified(ArticleTagListData cacheObj) {
                        // isload is cleared even when no chips were built, so every notification
                        // after the first is ignored.
                        if (isload) {
                            updateView(cacheObj);
                        }
                        isload = false;
                    }
                });
    }

    private void initView() {
        TopLinUtil topLinUtil = new TopLinUtil(
                getActivity(), all_top_linearLayout);
        topLinUtil.getCenterTextView().setText("选择标签");

        taglist = new ArrayList<>();
        tag_linear.removeAllViews();
        articleConrtentData = MNGS.dataMng(ArticleManager.class).articleConrtentData;
        right.setText("发布");
        right.setTextColor(getResources().getColor(R.color.appfs));
        topLinUtil.getRightLinearLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = MNGS.dataMng(LoginManager.class).getTokenCache();
                // A non-empty cached token counts as logged in; any other value sends the user to
                // LogActivity and nothing is published.
                if (!StringUtil.isEmptyOrNull(token)) {
                    // Tags whose isuse is 0 count as selected. They make up the article's own tag
                    // list, rebuilt on every tap so that a retry sends each tag once.
                    List<ArticleTagData> reqtaglist = articleConrtentData.getTaglist();
                    reqtaglist.clear();
                    for (ArticleTagData a : taglist) {
                        if (a.getIsuse() == 0)
                            reqtaglist.add(a);
                    }
                    // The loading dialog can't be dismissed by back or by an outside touch, and it
                    // is passed to reqPublicArticle along with sharp_type.
                    Mydialog dialog = new Mydialog(getActivity(), R.layout.dialog_load) {};
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    final AsyncTask<Object, Integer, Boolean> reqPublicArticle = MNGS.dataMng(ArticleManager
                            .class).reqPublicArticle(getActivity(), dialog, sharp_type);
                    // If the dialog is cancelled, the publish task is cancelled too and its thread
                    // may be interrupted.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            reqPublicArticle.cancel(true);
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), LogActivity.class);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 选择分享的方式
     */
    private void chooseStyle(ImageView imageView) {
        // Tapping a new option resets the previous icon and marks the new one, keeping the
        // sharp_type the caller set. Tapping the option already marked clears it and sets
        // sharp_type to 0, overriding the caller. For example, tapping sharp_qq twice gives 3 and
        // then 0.
        if (sharp_imageView != null) {
            sharp_imageView.setImageResource(R.drawable.icon_recommed_onselect);
        }
        if (imageView == sharp_imageView) {
            sharp_type = 0;
            sharp_imageView = null;
            imageView.setImageResource(R.drawable.icon_recommed_onselect);
            return;
        }
        imageView.setImageResource(R.drawable.icon_recommed_select);
        sharp_imageView = imageView;
    }


    @OnClick({R.id.sharp_qq, R.id.sharp_pengyouquan, R.id.sharp_wx, R.id.sharp_wb, R.id.addTag})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.addTag:// 添加标签
                // The field is cleared before the checks, so the typed text is lost even when it
                // is empty or a duplicate.
                String s = tagValue.getText().toString().trim();
                tagValue.setText("");
                if (!StringUtil.isEmptyOrNull(s)) {
                    // The duplicate check ignores case. If "Android" is already a chip, typing "
                    // android " trims and lowercases to a match, and nothing is added.
                    for (String tag : tagListValue)
                        if (tag.toLowerCase(Locale.SIMPLIFIED_CHINESE).equals
                                (s.toLowerCase(Locale.SIMPLIFIED_CHINESE)))
                            return;
                    final ArticleTagData articleTagData = new ArticleTagData();
                    articleTagData.setIsuse(0);
                    articleTagData.setTagName(s);
                    taglist.add(articleTagData);
                    createTextView(articleTagData);
                }
                break;
            case R.id.sharp_pengyouquan:
                sharp_type = 2;
                chooseStyle(pengyouquan_select);
                break;
            case R.id.sharp_wx:
                sharp_type = 1;
                chooseStyle(weixin_select);
                break;
            case R.id.sharp_qq:
                sharp_type = 3;
                chooseStyle(qq_select);
                break;
            case R.id.sharp_wb:
                sharp_type = 4;
                chooseStyle(wb_select);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a chip, shows it in tag_linear and records its name for the duplicate check.
     * Whatever isuse the data had before, each chip starts selected: tag 1 and isuse 0, in the
     * appfs color.
     */
    private void createTextView(final ArticleTagData articleTagData) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.adapter_textview, null);
        final MyTextView textView = (MyTextView) view.findViewById(R.id.textView);
        textView.drawSharp(getResources().getColor(R.color.appfs), 3, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagListValue.add(articleTagData.getTagName());
        textView.setText(articleTagData.getTagName());
        tag_linear.addView(view);
        textView.setTextColor(getResources().getColor(R.color.appfs));
        textView.setTag(1);// 为1
        articleTagData.setIsuse(0);

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The Integer view tag mirrors isuse. Tag 1 pairs with isuse 0 (selected, appfs
                // color) and tag 0 pairs with isuse 1 (deselected, gay_40 color), and each tap
                // flips both together.
                int tag = (Integer) textView.getTag();
                if (tag == 0x01) {
                    textView.setTextColor(getResources().getColor(R.color.gay_40));
                    textView.drawSharp(getResources().getColor(R.color.gay_40), 3, 0);
                    textView.setTag(0);// 设置为0
                    articleTagData.setIsuse(1);
                } else {
                    textView.drawSharp(getResources().getColor(R.color.appfs), 3, 0);
                    textView.setTextColor(getResources().getColor(R.color.appfs));
                    textView.setTag(1);// 为1
                    articleTagData.setIsuse(0);
                }
            }
        });
    }

    /**
     * 更新视图
     */
    private void updateView(ArticleTagListData cacheObj) {
        // The local taglist hides the field, so the loop reads the server list and appends each
        // item to this.taglist.
        List<ArticleTagData> taglist = cacheObj.getTaglist();
        for (ArticleTagData articleTagData : taglist) {
            createTextView(articleTagData);
            this.taglist.add(articleTagData);
        }
    }


    @Override
    protected void deInit() {
        // The cached ArticleTagListData is destroyed and the duplicate-check names are reset.
        // taglist is rebuilt in initView, so a later init starts with no chips.
        MNGS.dataMng(ArticleManager.class).destory(ArticleTagListData.class);
        tagListValue = new ArrayList<>();
    }
}

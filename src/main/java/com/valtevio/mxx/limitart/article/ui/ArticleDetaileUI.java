/*
 * Shows one article's detail screen: the article taken from ArticleManager's cache with its
 * picture pager, tags, counts and author row, followed by the brief list of ordinary comments, the
 * emoji short comments, related-article thumbnails, and input rows for both kinds of comment. init
 * reads the article id from the host activity's intent and then runs the builders in order.
 * initAritlce sets screenWidth and aricleDetaile, which later callbacks read, and it runs again
 * whenever the watched ArticleListData changes. Network results arrive through IMsgResult or
 * MsgResultAdapter callbacks, which patch both the views and the shared aricleDetaile object.
 * clickView, bound by the paired ViewBinder, routes taps to like, collect, share, report, comment
 * and image picking. Images picked for a comment collect in commentImageUrl until the comment is
 * sent.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.constant.ConmmentType;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleAlipayRedInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleShortCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.BodyCompareDetailInfo;
import com.valtevio.mxx.limitart.article.dialog.BodyDialog;
import com.valtevio.mxx.limitart.article.dialog.SharpDilog;
import com.valtevio.mxx.limitart.article.msg.ResArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResRelativeArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentListMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.TimeUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleCommentActivity;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.article.ArticlePicActivity;
import com.valtevio.mxx.view.activity.article.ArticleShorCommentActivity;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.adapter.Myfragestatementadapter;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.album.PhotoManager;
import com.valtevio.mxx.view.dialog.AllDialogStyle;
import com.valtevio.mxx.view.dialog.DialogType;
import com.valtevio.mxx.view.myview.AdaptiveViewPager;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.LableViewPager;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyImageView;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.evaluator.MyheadEvaluator;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.valtevio.mxx.wxapi.QqEntryActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;
import com.valtevio.mxx.wxapi.WbEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ArticleDetaileUI extends AbstractArticleCommentDisplayUI {
    @Bind(R.id.commentarticle)
    LinearLayout commentarticle;
    @Bind(R.id.matchPoint)
    LinearLayout matchPoint;
    @Bind(R.id.exp_myTextView)
    MyTextView exp_myTextView;
    @Bind(R.id.toAllcomment)
    MyTextView toAllcomment;
    @Bind(R.id.commtentnum)
    MyTextView commtentnum;
    @Bind(R.id.viewGround)
    LinearLayout viewGround;
    @Bind(R.id.relaTive)
    RelativeLayout relaTive;
    @Bind(R.id.viewpager)
    AdaptiveViewPager viewpager;
    @Bind(R.id.tag_lin)
    LinearLayout tag_lin;
    @Bind(R.id.focusButton)
    IntervalButton focusButton;
    @Bind(R.id.addImage)
    ImageView addImage;
    @Bind(R.id.sharpnum)
    MyTextView sharpnum;
    @Bind(R.id.tag_linear)
    LableViewPager tag_linear;
    @Bind(R.id.collectionnum)
    MyTextView collectionnum;
    @Bind(R.id.exp_commentarticle)
    LinearLayout exp_commentarticle;
    @Bind(R.id.publictime)
    MyTextView publictime;
    @Bind(R.id.headimage)
    CriImageView headimage;
    @Bind(R.id.commentEditText)
    MyEditText commentEditText;
    @Bind(R.id.content)
    MyTextView content;
    @Bind(R.id.likenum)
    MyTextView likenum;
    @Bind(R.id.publictoAllcomment)
    MyTextView publictoAllcomment;
    @Bind(R.id.exp_toAllcomment)
    LinearLayout exp_toAllcomment;
    @Bind(R.id.relative)
    LinearLayout relative;
    @Bind(R.id.content_linear)
    LinearLayout content_linear;
    @Bind(R.id.nikeName)
    MyTextView nikeName;
    @Bind(R.id.bottom_linear)
    LinearLayout bottom_linear;
    @Bind(R.id.pk_count)
    MyTextView pk_count;
    @Bind(R.id.all_top_linearLayout)
    LinearLayout all_top_linearLayout;
    @Bind(R.id.commentsend)
    MyTextView commentsend;
    @Bind(R.id.commertimage_lin)
    LinearLayout commertimage_lin;
    /**
     * Ids of articles this screen was left from through a related-article thumbnail, oldest first.
     * addQueue caps the list at 10, and popup reads it newest first.
     */
    private LinkedList<Integer> detailQueue = new LinkedList<Integer>();
    /**
     * Paths of images attached to the pending comment. Because it is a set, the gallery path in
     * onActivityResult cannot attach the same file twice. Its size drives the three-image limit in
     * clickView.
     */
    private HashSet<String> commentImageUrl = new HashSet<String>();
    /**
     * Request code for the photo picker. onActivityResult tests it both through this field and
     * through the literal 100 in its switch, so the two values must stay equal.
     */
    private int commentreRequestCode = 100;
    /**
     * A new dialog is created on each addImage tap. createConmmentImageView dismisses it, so it
     * must already exist before any picked image is shown.
     */
    private ChoosePhotoDialog choosePhotoDialog;
    /**
     * Screen width in pixels, set by initAritlce and used to size the related-article thumbnails.
     */
    private int screenWidth;

    /**
     * 1-based position of the emoji chosen in the short-comment row, sent with reqShortComment.
     * init starts it at 1 to match the first emoji, which expConmment highlights.
     */
    private int selectId;
    /**
     * The emoji view that currently has the frame, kept so imageStyle can clear that frame when
     * another emoji is chosen.
     */
    private MyImageView selectImage;
    /**
     * Page indicator dots, one per article picture, in pager order. onPageSelected colours the dot
     * at the selected index white and the rest grey.
     */
    private List<MyTextView> adv;
    /**
     * Read from the intent's articleId extra, which defaults to 0 when absent. Every request on
     * this screen uses it.
     */
    private int articleId;
    /**
     * The article on show, taken from ArticleManager by initAritlce. It stays null if that lookup
     * returns null. The like, comment-count and body-compare callbacks update its counts in place,
     * so the numbers on screen and in this object move together.
     */
    private ArticleInfo aricleDetaile;

    /**
     * Order matters here. initView must read articleId before any request below uses it, and
     * initAritlce fills screenWidth and aricleDetaile for the callbacks that follow. expConmment
     * appends the short-comment input to bottom_linear only once, while the comment lists reload
     * later through onShow. The last call logs an analytics event for entering the article.
     */
    @Override
    public void init() {
        selectId = 1;
        adv = new ArrayList<>();
        initView();
        initBewatch();
        initAritlce();
        initRelativeArticle();
        initExpComment();
        expConmment(bottom_linear, articleId);
        MobclickAgent.onEvent(getActivity(), UMEvent.ARTICLE_ENTER.getValue());
    }

    /**
     * When the intent carries a non-empty alipayredInfo JSON, the red-packet dialog appears first.
     * sharp_type then defaults to 0, which starts no share screen.
     */
    private void initView() {
        Intent intent = getActivity().getIntent();
        String alipayredInfo = intent.getStringExtra("alipayredInfo");
        int sharp_type = intent.getIntExtra("sharp_type", 0);
        articleId = intent.getIntExtra("articleId", 0);
        if (!StringUtil.isEmptyOrNull(alipayredInfo)) {
            alipayredToast(alipayredInfo);
        }
        sharpArticle(sharp_type);
    }

    /**
     * Codes 1 to 4 each open a share activity at once. Codes 1 and 2 both go to WXEntryActivity
     * and differ only in shareTo, 1 or 2. Code 3 goes to QqEntryActivity with shareTo 1, and code
     * 4 goes to WbEntryActivity with no shareTo. Every case passes type 2, this article's id and
     * topicId -1. Any other code does nothing.
     */
    private void sharpArticle(int sharp_type) {
        switch (sharp_type) {
            case 1:
                Intent wxintent = new Intent(getActivity(), WXEntryActivity.class);
                wxintent.putExtra("type", 2);
                wxintent.putExtra("articleId", articleId);
                wxintent.putExtra("topicId", -1);
                wxintent.putExtra("shareTo", 1);
                getActivity().startActivity(wxintent);
                break;
            case 2:
                Intent wxintentpengyouquan = new Intent(getActivity(), WXEntryActivity.class);
                wxintentpengyouquan.putExtra("type", 2);
                wxintentpengyouquan.putExtra("articleId", articleId);
                wxintentpengyouquan.putExtra("topicId", -1);
                wxintentpengyouquan.putExtra("shareTo", 2);
                getActivity().startActivity(wxintentpengyouquan);
                break;
            case 3:
                Intent qqintent = new Intent(getActivity(), QqEntryActivity.class);
                qqintent.putExtra("type", 2);
                qqintent.putExtra("articleId", articleId);
                qqintent.putExtra("topicId", -1);
                qqintent.putExtra("shareTo", 1);
                getActivity().startActivity(qqintent);
                break;
            case 4:
                Intent intent = new Intent(getActivity(), WbEntryActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("articleId", articleId);
                intent.putExtra("topicId", -1);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Fetches short comments starting at offset 0. A non-empty result rebuilds exp_commentarticle
     * from at most the first three entries and switches the label to its see-all text. An empty
     * result shows a prompt in exp_myTextView instead. Called from init, from onShow and after a
     * short comment is sent.
     */
    private void initExpComment() {
        MNGS.dataMng(ArticleManager.class)
                .reqShortCommentList(getActivity(), articleId, 0, new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResShortCommentListMessage) {
                            ResShortCommentListMessage shortComment = (ResShortCommentListMessage) msg;
                            String shortCommentJson = shortComment.getShortCommentJson();
                            // This branch is reached on a null or empty JSON string, so the list
                            // is never parsed when there is nothing to show.
                            if (StringUtil.isEmptyOrNull(shortCommentJson)) {
                                exp_myTextView.setText("表个态吧ヾ(=ﾟ･ﾟ=)ﾉ喵♪");
                            } else {
                                List<ArticleShortCommentInfo> array = FastJSONUtil
                                        .toArray(shortCommentJson, ArticleShortCommentInfo.class);
                                // Earlier rows are cleared first, so a reload replaces the rows
                                // instead of adding to them.
                                exp_commentarticle.removeAllViews();
                                // The loop caps the rows at three. With five entries, rows 0 to 2
                                // are added. With two entries, the loop breaks when i reaches 2.
                                for (int i = 0; i < 3; i++) {
                                    if (i >= array.size()) {
                                        break;
                                    }
                                    ArticleShortCommentInfo articleShortCommentInfo = array
                                            .get(i);
                                    addExpView(articleShortCommentInfo);
                                }
                                exp_myTextView.setText("查看全部表态");
                            }
                        }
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


    /**
     * Wraps each short comment in its own horizontal row with weight 1, so the rows split the
     * spare space of exp_commentarticle equally. The row is attached before createExpView fills
     * it, passing 1.
     */
    private void addExpView(ArticleShortCommentInfo articleShortCommentInfo) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The padding is in raw pixels, 10 left and right and 5 top and bottom, not in dp.
        linearLayout.setPadding(10, 5, 10, 5);
        exp_commentarticle.addView(linearLayout);
        createExpView(linearLayout, articleShortCommentInfo, 1);
    }

    /**
     * Subscribes to ArticleManager's ArticleListData. Each notification runs initAritlce again, so
     * the header, counts and pager redraw from the newly cached article.
     */
    private void initBewatch() {
        beWatched(ArticleManager.class, ArticleListData.class,
                new IWatchCallback<ArticleListData>() {
                    @Override
                    public void onNotified(ArticleListData cacheObj) {
                        initAritlce();
                    }
                });
    }

    /**
     * Plays the body-compare animation. A full-height dialog shows the author's head icon and the
     * user's head icon while spinView turns from 0 to 360 degrees over 3000 ms. When the turn
     * ends, the dialog closes and a BodyDialog shows the comparison parsed from jsonData. Closing
     * the BodyDialog adds one to bodyCompareCount and refreshes pk_count locally. click_pk was
     * disabled by the caller and becomes clickable again once the spinning dialog is dismissed.
     */
    private void pkBody(String jsonData, final LinearLayout click_pk) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_circle_head, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before the window is sized and given its content, because AlertDialog
        // installs its own layout when it is first shown, and that would replace content set
        // earlier.
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                click_pk.setClickable(true);
            }
        });
        CriImageView aimage = (CriImageView) inflate.findViewById(R.id.aimage);
        CriImageView bimage = (CriImageView) inflate.findViewById(R.id.bimage);
        LinearLayout spinView = (LinearLayout) inflate.findViewById(R.id.spinView);
        PicManager.get(aricleDetaile.getHeadIconUrl(), 0, 0,
                R.drawable.icon_miao, false, aimage);
        // The right-hand head is the logged-in user's icon, read from the cached UserData.
        String headIconUrl = MNGS.dataMng(UserManager.class).borrow(UserData.class).getHeadIconUrl();
        PicManager.get(headIconUrl, 0, 0,
                R.drawable.icon_miao, false, bimage);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog is stretched to the full screen height so the spinning heads can sit anywhere
        // on the screen.
        attributes.height = SystemUtil.getScreenHeight(getActivity());
        window.setAttributes(attributes);
        window.setContentView(inflate);
        MyheadEvaluator myheadEvaluator = new MyheadEvaluator();
        ObjectAnimator ofInt = ObjectAnimator
                .ofObject(spinView, "rotation", myheadEvaluator, 0, 360);
        ofInt.setDuration(3000);
        ofInt.start();
        // The listener is attached just after start(). Both calls run on the same thread, so it is
        // in place long before the 3000 ms turn ends.
        ofInt.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dialog.dismiss();
                BodyCompareDetailInfo object = FastJSONUtil
                        .toObject(jsonData, BodyCompareDetailInfo.class);
                BodyDialog bodyDialog = new BodyDialog(getActivity(), object, aricleDetaile);
                bodyDialog.show();
                bodyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The count grows by one per comparison viewed. For example, 4 becomes 5
                        // and pk_count then reads "  (5)".
                        int bodyCompareCount = aricleDetaile.getBodyCompareCount();
                        aricleDetaile.setBodyCompareCount(++bodyCompareCount);
                        pk_count.setText("  (" + aricleDetaile.getBodyCompareCount() + ")");
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Loads the short list of ordinary comments shown under the article. On success, createComment
     * rebuilds that list. On failure, toAllcomment shows the first-commenter prompt. Runs from
     * onShow and after each comment is sent.
     */
    private void initBriefComment() {
        MNGS.dataMng(ArticleManager.class)
                .reqArticleBriefComment(getActivity(), articleId, new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResArticleBriefCommentMessage) {
                            createComment(msg);
                        }
                    }

                    @Override
                    public void onFail() {
                        toAllcomment.setText("第一个评论的人总是光芒四射");
                    }

                    @Override
                    public boolean isInterceptHandler() {
                        return true;
                    }
                });
    }

    @Override
    public void onShow() {
        // Both comment lists are fetched again every time the screen is shown, so comments added
        // on other screens appear here.
        initBriefComment();
        initExpComment();
    }

    /**
     * Rebuilds commentarticle from the brief comment JSON. With no comments, publictoAllcomment is
     * hidden and toAllcomment becomes a 14sp prompt with 20/5 pixel padding. Otherwise
     * toAllcomment becomes a framed 12sp label showing the total in brackets, for example (27) for
     * allCount 27. One inflated row is then added per comment.
     */
    private void createComment(UrlMessage<Integer> msg) {
        ResArticleBriefCommentMessage message = (ResArticleBriefCommentMessage) msg;
        final int allCount = message.getAllCount();
        String commentListJson = message.getCommentListJson();
        Resources resources = getActivity().getResources();
        // 3 dp converted to pixels, used as the even padding in the non-empty style.
        int dip2px2 = SystemUtil.dip2px(getActivity(), 3);
        if (StringUtil.isEmptyOrNull(commentListJson)) {
            publictoAllcomment.setVisibility(View.GONE);
            toAllcomment.setText("第一个评论的人总是光芒四射");
            toAllcomment.drawSharp(0, 30, resources.getColor(R.color.gay_10));
            toAllcomment.setTextColor(resources.getColor(R.color.gay_40));
            toAllcomment.setPadding(20, 5, 20, 5);
            toAllcomment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            publictoAllcomment.setVisibility(View.VISIBLE);
            toAllcomment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            toAllcomment.setPadding(dip2px2, dip2px2, dip2px2, dip2px2);
            toAllcomment.drawSharp(resources.getColor(R.color.gay_40), 5, 0);
            toAllcomment.setTextColor(resources.getColor(R.color.gay_40));
            final List<ArticleCommentInfo> array = FastJSONUtil
                    .toArray(commentListJson, ArticleCommentInfo.class);
            toAllcomment.setText("全部评论 (" + allCount + ")");
            // The old rows are removed so that a reload after sending a comment does not duplicate
            // them.
            commentarticle.removeAllViews();
            for (ArticleCommentInfo articleCommentData : array) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.adapter_conmmentcontent, null);
                articleCommentData.getCommentId();
                CriImageView headview = (CriImageView) view.findViewById(R.id.heandImageView);
                final MyTextView commentNikename = (MyTextView) view.findViewById(R.id.commentNikename);
                MyTextView commentComment = (MyTextView) view.findViewById(R.id.commentComment);
                MyTextView commentTime = (MyTextView) view.findViewById(R.id.commentTime);
                ImageView commentActicon = (ImageView) view.findViewById(R.id.commentActicon);
                final ImageView commentLikeAction = (ImageView) view.findViewById(R.id.commentLikeAction);
                // Tapping a commenter's head requests that user's profile by account id.
                headview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNGS.dataMng(UserManager.class)
                                .reqOtherUserInfo(getActivity(), articleCommentData.getAccountId());
                    }
                });
                LinearLayout commentImageView = (LinearLayout) view
                        .findViewById(R.id.commentImageView);
                List<String> picUrls = articleCommentData.getPicUrls();
                // Each thumbnail's layout is fixed at 100 by 100 pixels, while the image is
                // requested at 100 dp by 130 dp. On a screen where dip2px gives 300, the request
                // is 300 by 390.
                int dip2px = SystemUtil.dip2px(getActivity(), 100);
                for (int i = 0; i < picUrls.size(); i++) {
                    String url = picUrls.get(i);
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(100, 100);
                    imageView.setLayoutParams(layoutParams);
                    PicManager
                            .get(url, dip2px, (int) (dip2px * 1.3), R.drawable.icon_default, false,
                                    imageView);
                    commentImageView.addView(imageView);
                    // The index is copied into a final local, so each thumbnail's listener opens
                    // the viewer at its own position rather than the last one.
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens ArticlePicActivity with type 1, the index of the tapped
                            // picture and the whole comment object serialized.
                            Intent intent = new Intent(getActivity(), ArticlePicActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putInt("index", index);
                            bundle.putSerializable("object", articleCommentData);
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    });
                }
                // Template for a reply: the first %s is the replied-to name, shown in red, and the
                // second %s is the comment text.
                String htmlString = "回复了<font color='#ff0000'>%s</font>%s";
                // The reply icon opens ArticleCommentActivity pre-filled with this commenter's
                // account id and nick name, so the new comment targets that person.
                commentActicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        Intent intent = new Intent(getActivity(), ArticleCommentActivity.class);
                        intent.putExtra("articleId", articleId);
                        intent.putExtra("accountId", articleCommentData.getAccountId());
                        intent.putExtra("nikeName", articleCommentData.getNickName());
                        getActivity().startActivity(intent);
                    }
                });
                // A comment already liked gets the lit thumb and no listener, so it cannot be
                // liked again from this row. Otherwise a tap sends reqLikeArticleComment. On
                // success, the icon lights and bounces up 20 px and back over one second.
                int isLike = articleCommentData.getIsLike();
                if (isLike == 1) {
                    commentLikeAction.setImageResource(R.drawable.icon_muzhi_light);
                } else {
                    commentLikeAction.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            MsgResultAdapter msgResultAdapter = new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                    commentLikeAction.setImageResource(R.drawable.icon_muzhi_light);
                                    ObjectAnimator ofFloat = ObjectAnimator
                                            .ofFloat(commentLikeAction, "translationY", new float[]{0, -20, 0});
                                    ofFloat.setDuration(1000);
                                    ofFloat.start();
                                    KeyBoardUtil.closeKeybord(commentEditText, getActivity());
                                }
                            };
                            MNGS.dataMng(ArticleManager.class)
                                    .reqLikeArticleComment(getActivity(), articleCommentData.getCommentId(),
                                            msgResultAdapter);
                        }
                    });
                }
                String headIconUrl = articleCommentData.getHeadIconUrl();
                PicManager.get(headIconUrl, 0, 0, R.drawable.icon_miao, false, headview);
                commentNikename.setText(articleCommentData.getNickName() + "");
                String toNickName = articleCommentData.getToNickName();
                // Without a reply target, the content is shown as plain text. With one, it is
                // rendered from the HTML template.
                if (StringUtil.isEmptyOrNull(toNickName)) {
                    commentComment.setText(articleCommentData.getContent() + "");
                } else {
                    // user text is escaped so it is shown literally inside the markup
                    commentComment.setText(
                            Html.fromHtml(String.format(htmlString, TextUtils.htmlEncode(toNickName),
                                    TextUtils.htmlEncode(String.valueOf(articleCommentData.getContent())))));
                }
                // The creation time is shortened by TimeUtil and shown with a trailing published
                // label, as in the article header.
                String date2ShortStr = TimeUtil.date2ShortStr(articleCommentData.getCreateTime());
                commentTime.setText(date2ShortStr + "  发布");
                commentarticle.addView(view);
            }

        }
    }

    /**
     * Requests related articles from offset 0 and appends one thumbnail per article to relative.
     * Each thumbnail is a third of the screen width wide and 1.2 times that high, and the
     * container height is set to match. With screenWidth 1080, that is 1080 / 3 = 360 wide and
     * (int)(360 * 1.2) = 432 high. Integer division happens first, so a width of 1000 gives 333
     * and 399.
     */
    private void initRelativeArticle() {
        MNGS.dataMng(ArticleManager.class)
                .reqRelativeArticles(getActivity(), articleId, 0, new IMsgResult() {
                    @Override
                    public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                        if (msg instanceof ResRelativeArticleMessage) {
                            ResRelativeArticleMessage message = (ResRelativeArticleMessage) msg;
                            String articleListJson = message.getArticleListJson();
                            if (!StringUtil.isEmptyOrNull(articleListJson)) {
                                List<ArticleInfo> array = FastJSONUtil
                                        .toArray(articleListJson, ArticleInfo.class);
                                // This guards against a reply that arrives after unbind has set
                                // the bound fields to null.
                                if (relative != null) {
                                    ViewGroup.LayoutParams layoutParams2 = relative.getLayoutParams();
                                    layoutParams2.height = (int) (screenWidth / 3 * 1.2);
                                    LinearLayout.LayoutParams layoutParams =
                                            new LinearLayout.LayoutParams(screenWidth / 3,
                                                    (int) (screenWidth / 3 * 1.2));
                                    layoutParams.setMargins(5, 0, 0, 0);
                                    for (final ArticleInfo info : array) {
                                        // A null entry ends the whole loop, not just that entry,
                                        // so any articles after it are not shown.
                                        if (info == null) {
                                            break;
                                        } else {
                                            // Only the first picture of each related article is
                                            // used; an article without pictures is skipped.
                                            if (info.getPicInfos().isEmpty()) {
                                                continue;
                                            }
                                            String url = info.getPicInfos().get(0)
                                                    .getImageUrl();
                                            ImageView imageView = new ImageView(getActivity());
                                            imageView.setLayoutParams(layoutParams);
                                            PicManager.get(url, screenWidth / 3,
                                                    (int) (screenWidth / 3 * 1.2),
                                                    R.drawable.icon_default, false, imageView);
                                            // A tap pushes the current article id onto detailQueue
                                            // and then replaces this screen with a detail screen
                                            // for the tapped article. The local articleId shadows
                                            // the field, which is why the current id is read
                                            // through ArticleDetaileUI.this.
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    int articleId = info.getArticleId();
                                                    addQueue(ArticleDetaileUI.this.articleId);
                                                    Intent intent = new Intent(getActivity(),
                                                            ArticleDetailesActivity.class);
                                                    intent.putExtra("articleId", articleId);
                                                    getActivity().startActivity(intent);
                                                    getActivity().finish();
                                                }
                                            });
                                            relative.addView(imageView);
                                        }
                                    }
                                }
                            }
                        }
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

    /**
     * Handles the ten ids bound here and in the ViewBinder, where each tap is wrapped in a
     * debouncing listener. Dispatch is by view id.
     */
    @OnClick({R.id.sharpnum, R.id.commentsend, R.id.commtentnum, R.id.likenum, R.id.article_report, R.id.collectionnum,
            R.id.publictoAllcomment, R.id.toAllcomment, R.id.addImage, R.id.exp_toAllcomment})
    public void clickView(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.likenum:
                // Sends a like. On success, the icon lights and the count goes up by one, both in
                // aricleDetaile and on screen, for example from 12 to 13.
                MNGS.dataMng(ArticleManager.class)
                        .reqLikeAtticle(getActivity(), articleId, new MsgResultAdapter() {
                            @Override
                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                likenum.setImageResource(R.drawable.icon_detzan_lihgt);
                                aricleDetaile.setLikeCount(aricleDetaile.getLikeCount() + 1);
                                aricleDetaile.setIsLike(1);
                                likenum.setText(aricleDetaile.getLikeCount() + "");
                            }
                        });
                break;
            case R.id.commtentnum:
                // The commentsend tag is reset to 0 before leaving for the full comment screen, so
                // the next send from this screen starts from that default.
                commentsend.setTag(0L);
                Intent cintent = new Intent(getActivity(), ArticleCommentActivity.class);
                cintent.putExtra("articleId", articleId);
                getActivity().startActivity(cintent);
                break;
            case R.id.sharpnum:
                // The share dialog gets the article id and -1 as its last argument, the same -1
                // that sharpArticle sends as topicId.
                SharpDilog sharpDilog = new SharpDilog(getActivity(), R.layout.sharp_adpter, articleId, -1);
                sharpDilog.show();
                break;
            case R.id.collectionnum:
                // Whether to add or remove is decided from the cached ArticleListData entry,
                // borrowed with true, not from aricleDetaile. The success callback flips
                // isCollecion on that entry and moves its count by one, for example 7 to 6 on
                // cancel or 7 to 8 on collect.
                final ArticleListData borrow = MNGS.dataMng(ArticleManager.class)
                        .borrow(ArticleListData.class, true);
                if (borrow.get(articleId).getIsCollecion() == 1) {
                    MNGS.dataMng(ArticleManager.class)
                            .reqCancelCollectArticle(getActivity(), articleId, new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                    collectionnum.setImageResource(R.drawable.icon_shoucang);
                                    ArticleInfo articleData = borrow.get(articleId);
                                    articleData.setIsCollecion(0);
                                    articleData.setCollectionCount(articleData.getCollectionCount() - 1);
                                    collectionnum.setText(articleData.getCollectionCount() + "");
                                }
                            });
                } else {
                    MNGS.dataMng(ArticleManager.class)
                            .reqCollectArticle(getActivity(), articleId, new MsgResultAdapter() {
                                @Override
                                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                    collectionnum.setImageResource(R.drawable.icon_shoucang_linght);
                                    ArticleInfo articleData = borrow.get(articleId);
                                    articleData.setIsCollecion(1);
                                    articleData.setCollectionCount(articleData.getCollectionCount() + 1);
                                    collectionnum.setText(articleData.getCollectionCount() + "");
                                }
                            });
                }
                break;
            case R.id.article_report:
                // Asks for confirmation in a custom dialog. Cancel only closes it.
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_report, null);
                MyTextView content = (MyTextView) inflate.findViewById(R.id.content);
                MyTextView cancle = (MyTextView) inflate.findViewById(R.id.cancle);
                MyTextView sure = (MyTextView) inflate.findViewById(R.id.sure);
                content.setText("是否举报？");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(inflate);
                final AlertDialog create = builder.create();
                create.show();
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        create.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The report request is sent without a callback, and the confirmation
                        // dialog appears straight away without waiting for the server.
                        MNGS.dataMng(ArticleManager.class)
                                .reqReportArticle(getActivity(), articleId);
                        create.dismiss();
                        AllDialogStyle allDialogStyle = new AllDialogStyle(getActivity(), R.layout.dialog_all_style,
                                true, DialogType.REPORT);
                        allDialogStyle.show();
                    }
                });
                break;
            case R.id.exp_toAllcomment:
                Bundle bundle = new Bundle();
                bundle.putInt("articleId", articleId);
                Intent intentexp = new Intent(getActivity(), ArticleShorCommentActivity.class);
                intentexp.putExtras(bundle);
                getActivity().startActivity(intentexp);
                break;
            case R.id.publictoAllcomment:
                Intent intenta = new Intent(getActivity(), ArticleCommentActivity.class);
                intenta.putExtra("articleId", articleId);
                getActivity().startActivity(intenta);
                break;
            case R.id.toAllcomment:
                Intent intent1 = new Intent(getActivity(), ArticleCommentActivity.class);
                intent1.putExtra("articleId", articleId);
                getActivity().startActivity(intent1);
                break;
            case R.id.addImage:
                // A comment can carry at most three images. With three already attached, the tap
                // only shows a toast. With one attached, the picker allows 3 - 1 = 2 more.
                if (commentImageUrl.size() > 2) {
                    ToastUtil.toastInfo(getActivity(), "评论最多添加3张照片");
                } else {
                    choosePhotoDialog =
                            new ChoosePhotoDialog(getActivity(), null, 100, "添加图片", 0,
                                    commentreRequestCode,
                                    3 - commentImageUrl.size(), null);
                    choosePhotoDialog.show();
                }
                break;
            case R.id.commentsend:
                String trim = commentEditText.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                if (StringUtil.isEmptyOrNull(trim)) {
                    ToastUtil.toastInfo(getActivity(), "评论信息不能为空");
                } else {
                    // The tag always holds a Long, set by initAritlce, by the commtentnum tap and
                    // by each successful send, so this cast unboxes. The value goes to
                    // reqCommentArticle together with the attached image paths.
                    long tag = (long) commentsend.getTag();
                    MsgResultAdapter msgResultAdapter = new MsgResultAdapter() {
                        @Override
                        public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                            // On success, the attachments, their thumbnails, the tag and the text
                            // box are all reset, so the next comment starts clean.
                            commentImageUrl.clear();
                            commertimage_lin.removeAllViews();
                            commentsend.setTag(0L);
                            commentEditText.setHint("");
                            commentEditText.setText("");
                            KeyBoardUtil.closeKeybord(commentEditText, getActivity());
                            aricleDetaile.setArticleCommentCount(aricleDetaile.getArticleCommentCount() + 1);
                            commtentnum.setText(aricleDetaile.getArticleCommentCount() + "条评论");
                            // initBriefComment reloads the visible list. commtentnum ends on the
                            // bare count, the same format initAritlce uses.
                            initBriefComment();
                            int articleCommentCount = aricleDetaile.getArticleCommentCount();
                            commtentnum.setText(articleCommentCount + "");
                        }
                    };
                    MNGS.dataMng(ArticleManager.class)
                            .reqCommentArticle(getActivity(), trim, articleId, tag,
                                    msgResultAdapter, commentImageUrl);
                }
                break;
        }
    }

    /**
     * Shows a dialog that only its close view can dismiss, since both back-cancel and
     * outside-touch are off. It displays the password parsed from alipayredInfo. The copy view
     * puts that password on the clipboard as plain text with a null label and shows a toast.
     */
    private void alipayredToast(String alipayredInfo) {
        View inflate = LayoutInflater.from(getActivity())
                .inflate(R.layout.adapter_alipayred, null);
        MyTextView alipayred_password = (MyTextView) inflate.findViewById(R.id.alipayred_password);
        MyTextView cope_possword = (MyTextView) inflate.findViewById(R.id.cope_possword);
        MyTextView close = (MyTextView) inflate.findViewById(R.id.close);
        ArticleAlipayRedInfo object = FastJSONUtil
                .toObject(alipayredInfo, ArticleAlipayRedInfo.class);
        final String password = object.getPassword();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        create.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface arg0) {
            }
        });
        create.show();
        alipayred_password.setText(password);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                create.dismiss();
            }
        });
        cope_possword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ClipboardManager cm =
                        (ClipboardManager) (getActivity().getSystemService(Context.CLIPBOARD_SERVICE));

                ClipData clip_txt = ClipData.newPlainText(null, password);
                cm.setPrimaryClip(clip_txt);
                ToastUtil.toastInfo(getActivity(), "复制成功！");
            }
        });
    }


    /**
     * Draws the cached article into the title bar, tags, counts, author row, follow button,
     * body-compare button and picture pager. Runs from init and again on every ArticleListData
     * notification. The title bar, the commentsend tag and screenWidth are set before the null
     * check, so they hold even when the article is not found. In that case the method returns
     * early and leaves aricleDetaile unchanged.
     */
    private void initAritlce() {
        TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
        MyTextView rightTextView = topLinUtil.getRightTextView();
        rightTextView.setVisibility(View.GONE);
        topLinUtil.getCenterTextView().setText("帖子详情");
        commentsend.setTag(0L);
        screenWidth = SystemUtil.getScreenWidth(getActivity());
        // The tag views are cleared so that a redraw does not add each tag a second time.
        tag_linear.removeAllViews();
        getActivity().getIntent();
        ArticleInfo info = MNGS.dataMng(ArticleManager.class)
                .getAricle(getActivity(), articleId);
        if (info == null) {
            return;
        }
        aricleDetaile = info;
        // The topic name is followed by a grey " > " and replaces the plain title. Tapping it
        // opens that topic.
        String topicName = aricleDetaile.getTopicName() + "<font color='#959595'> > </font>";
        topLinUtil.getCenterTextView().setText(Html.fromHtml(topicName));
        List<String> tags = aricleDetaile.getTags();
        topLinUtil.getCenterTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int topicId = aricleDetaile.getTopicId();
                Intent intent = new Intent(getActivity(), TopicDetailsActivity.class);
                intent.putExtra("topicId", topicId);
                getActivity().startActivity(intent);
            }
        });
        // Each tag becomes a grey text view, with its extra inner linear hidden. Tapping a tag
        // opens SearchUserActivity with the tag passed as searthcontent. An empty tag list hides
        // the whole tag row.
        if (tags.size() != 0) {
            tag_lin.setVisibility(View.VISIBLE);
            for (final String name : tags) {
                View inflate = LayoutInflater.from(getActivity())
                        .inflate(R.layout.tag_adapter_textview, null);
                MyTextView textView = (MyTextView) inflate.findViewById(R.id.tag_textView);
                textView.setTextColor(getResources().getColor(R.color.gay_40));
                LinearLayout linear = (LinearLayout) inflate.findViewById(R.id.linear);
                linear.setVisibility(View.GONE);
                textView.setText(name);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View paramView) {
                        Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                        Bundle bundleExtra = new Bundle();
                        bundleExtra.putString("searthcontent", name);
                        intent.putExtras(bundleExtra);
                        getActivity().startActivity(intent);
                    }
                });
                tag_linear.addView(inflate);
            }
        } else {
            tag_lin.setVisibility(View.GONE);
        }
        int bodyCompareCount = aricleDetaile.getBodyCompareCount();
        pk_count.setText("  (" + bodyCompareCount + ")");
        int isCollecion = aricleDetaile.getIsCollecion();
        if (isCollecion == 1) {
            collectionnum.setImageResource(R.drawable.icon_shoucang_linght);
        } else {
            collectionnum.setImageResource(R.drawable.icon_shoucang);
        }
        int isLike = aricleDetaile.getIsLike();
        if (isLike == 1) {
            likenum.setImageResource(R.drawable.icon_detzan_lihgt);
        } else {
            likenum.setImageResource(R.drawable.icon_detzan);
        }
        final long accountId = aricleDetaile.getAccountId();
        // On the user's own article, the follow button is made INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        if (MNGS.dataMng(LoginManager.class).isMe(accountId)) {
            focusButton.setVisibility(View.INVISIBLE);
        } else {
            if (aricleDetaile.getIsConcerned() == 1) {
                focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
                // The Integer tag mirrors the follow state, 1 for followed and 0 for not. The
                // click reads it to choose between unfollow and follow and flips it only when the
                // request succeeds.
                focusButton.setTag(1);
            } else {
                focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
                focusButton.setTag(0);
            }
            focusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((int) focusButton.getTag() == 1) {
                        MNGS.dataMng(UserManager.class)
                                .reqCancelConcernAnotherUser(getActivity(), accountId,
                                        new MsgResultAdapter() {
                                            @Override
                                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                                focusButton.setTag(0);
                                                focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
                                            }
                                        });
                    } else {
                        MNGS.dataMng(UserManager.class)
                                .reqConcernAnotherUser(getActivity(), accountId,
                                        new MsgResultAdapter() {
                                            @Override
                                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                                focusButton.setTag(1);
                                                focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
                                            }
                                        });
                    }
                }
            });
        }
        PicManager.get(aricleDetaile.getHeadIconUrl(), 0, 0,
                R.drawable.icon_miao, false, headimage);
        headimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), aricleDetaile.getAccountId());
            }
        });
        nikeName.setText(aricleDetaile.getNickName());

        // Body compare is offered only on other people's articles. On the user's own article the
        // button is removed.
        if (!MNGS.dataMng(LoginManager.class).isMe(aricleDetaile.getAccountId())) {
            matchPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    // The button is disabled to block repeat taps. Each empty-data branch, onFail,
                    // or the dismissal of pkBody's dialog turns it back on.
                    matchPoint.setClickable(false);
                    MobclickAgent.onEvent(getActivity(), UMEvent.BODY_COMPARE.getValue());
                    MNGS.dataMng(ArticleManager.class)
                            .reqCompareBody(getActivity(), articleId, new IMsgResult() {
                                @Override
                                public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                    if (msg instanceof ResBodyCompareDetailMessage) {
                                        ResBodyCompareDetailMessage message =
                                                (ResBodyCompareDetailMessage) msg;
                                        String jsonData = message.getCompareJsonData();
                                        // There are three outcomes. Empty comparison data shows
                                        // the MYNOBODY dialog. A bodyMatchRatio of exactly 0.0 on
                                        // the article shows the ORTHERNODODY dialog. Otherwise the
                                        // animation plays.
                                        if (StringUtil.isEmptyOrNull(jsonData)) {
                                            AllDialogStyle allDialogStyle =
                                                    new AllDialogStyle(getActivity(), R.layout.dialog_all_style,
                                                            false, DialogType.MYNOBODY);
                                            allDialogStyle.show();
                                            matchPoint.setClickable(true);
                                        } else if (aricleDetaile.getBodyMatchRatio() == 0.0) {
                                            AllDialogStyle allDialogStyle =
                                                    new AllDialogStyle(getActivity(), R.layout.dialog_all_style,
                                                            true, DialogType.ORTHERNODODY);
                                            allDialogStyle.show();
                                            matchPoint.setClickable(true);
                                        } else {
                                            pkBody(jsonData, matchPoint);
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {
                                    matchPoint.setClickable(true);
                                }

                                @Override
                                public boolean isInterceptHandler() {
                                    return true;
                                }
                            });
                }
            });
        } else {
            matchPoint.setVisibility(View.GONE);
        }
        // Empty content hides its container, although the text is still set on the next line.
        if (StringUtil.isEmptyOrNull(aricleDetaile.getContent())) {
            content_linear.setVisibility(View.GONE);
        }
        content.setText(aricleDetaile.getContent());
        likenum.setText(aricleDetaile.getLikeCount() + "");
        commtentnum.setText(aricleDetaile.getArticleCommentCount() + "");
        sharpnum.setText(aricleDetaile.getShareCount() + "");
        collectionnum.setText(aricleDetaile.getCollectionCount() + "");
        String date2ShortStr = TimeUtil.date2ShortStr(aricleDetaile.getCreateTime());
        publictime.setText(date2ShortStr + "  发布");
        final List<ArticlePictureInfo> picInfos = aricleDetaile.getPicInfos();
        List<Fragment> list = new ArrayList<>();
        SparseIntArray sparseArray = new SparseIntArray();
        // With fewer than two pictures, the dot row is hidden, since one dot would carry no
        // position information.
        if (picInfos.size() < 2) {
            viewGround.setVisibility(View.GONE);
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Only the dot at the selected page index is white. For example, selecting page 2 of 4
            // turns dot 2 white and dots 0, 1 and 3 grey.
            @Override
            public void onPageSelected(int arg0) {
                for (int i = 0; i < adv.size(); i++) {
                    MyTextView myTextView = adv.get(i);
                    if (arg0 == i) {
                        myTextView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        myTextView.setTextColor(getResources().getColor(R.color.gay_40));
                    }
                }
            }
        });
        // A redraw (the watch on ArticleListData) builds the dots again.
        viewGround.removeAllViews();
        // The dots are rebuilt on every redraw, so adv must be cleared together with the views to
        // keep its indexes matching the pages.
        adv.clear();
        for (int i = 0; i < picInfos.size(); i++) {
            MyTextView myTextView = new MyTextView(getActivity());
            myTextView.setText(" ● ");
            myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            if (i == 0) {
                myTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                myTextView.setTextColor(getResources().getColor(R.color.gay_40));
            }
            adv.add(myTextView);
            viewGround.addView(myTextView);
            ArticlePictureInfo articlePicture = picInfos.get(i);
            // The page height comes from PicManager for the full screen width and the picture's
            // own size. The same value goes into the fragment's arguments and into sparseArray
            // under the page index.
            int height = PicManager
                    .getHeight(SystemUtil.getScreenWidth(getActivity()),
                            articlePicture.getWidth(),
                            articlePicture.getHeight());
            ArticleDetImageFragementUI fragement = new ArticleDetImageFragementUI();
            list.add(fragement);
            Bundle bundle = new Bundle();
            bundle.putString("url", articlePicture.getImageUrl());
            bundle.putInt("height", height);
            bundle.putInt("picWidth", articlePicture.getWidth());
            bundle.putInt("articleId", aricleDetaile.getArticleId());
            bundle.putInt("picHeight", articlePicture.getHeight());
            // The picture's location list is passed to the fragment as a JSON string under
            // "point".
            String json = FastJSONUtil.toJSON(picInfos.get(i).getLocList());
            bundle.putString("point", json);
            fragement.setArguments(bundle);
            sparseArray.put(i, height);
        }
        // The host activity must be a BaseFragmentActivity. Any other host makes this cast throw.
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        Myfragestatementadapter adapter = new Myfragestatementadapter(activity.getSupportFragmentManager(), list);
        // The per-page heights are handed to the pager before the adapter is set.
        viewpager.setArray(sparseArray);
        viewpager.setAdapter(adapter);
    }

    @Override
    protected void deInit() {
    }

    /**
     * Pops the most recent id from detailQueue. With none stored, the activity finishes. Otherwise
     * this screen is replaced with the detail of that article.
     */
    @Override
    public boolean onBack() {
        int popup = popup();
        if (popup == -1) {
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), ArticleDetailesActivity.class);
            intent.putExtra("articleId", popup);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
        return false;
    }

    /**
     * With RESULT_OK and code 100, the path held by PhotoManager is attached and gets a thumbnail.
     * With any other result for commentreRequestCode, which is also 100, each path selected in
     * ImageLoder that is not yet attached is added, and the shared selection is then cleared.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String fileurl = PhotoManager.getInstance().fileurl;
                    commentImageUrl.add(fileurl);
                    createConmmentImageView(fileurl);
                    break;

                default:
                    break;
            }
        } else {
            if (requestCode == commentreRequestCode) {
                LinkedHashMap<Integer, String> selectList = ImageLoder.getInstance().selectList;
                for (String url : selectList.values()) {
                    // add returns false for a path that is already attached, so no second
                    // thumbnail is created for it.
                    if (commentImageUrl.add(url)) {
                        createConmmentImageView(url);
                    }
                }
                // The shared selection map is emptied so the next pick does not bring back these
                // paths.
                selectList.clear();
            }
        }
    }

    /**
     * Adds a 100 dp square thumbnail of a local image to commertimage_lin and makes that row
     * visible. Its select view removes both the thumbnail and the path from commentImageUrl. It
     * also dismisses choosePhotoDialog, so it relies on the addImage tap having created that
     * dialog.
     */
    private void createConmmentImageView(final String url) {
        commertimage_lin.setVisibility(View.VISIBLE);
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.article_pic_select, null);
        ImageView blumimage = (ImageView) view.findViewById(R.id.imageView);
        MyTextView select = (MyTextView) view.findViewById(R.id.select);
        RelativeLayout relative = (RelativeLayout) view.findViewById(R.id.relative);
        int dip2px = SystemUtil.dip2px(getActivity(), 100);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px, dip2px);
        relative.setLayoutParams(layoutParams);
        PicManager.getLocal(url, dip2px, dip2px, R.drawable.icon_default, blumimage, null);
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                commertimage_lin.removeView(view);
                commentImageUrl.remove(url);
            }
        });
        choosePhotoDialog.dismiss();
        commertimage_lin.addView(view);
    }

    // remembers up to 10 previously viewed article ids for back navigation
    private void addQueue(int articleId) {
        detailQueue.addLast(articleId);
        // With 10 ids stored, adding an eleventh drops the oldest, so only the newest 10 remain.
        while (detailQueue.size() > 10) {
            detailQueue.pollFirst();
        }
    }

    /**
     * Returns the newest id, or -1 when the queue is empty. Each call removes the id it returns.
     */
    private int popup() {
        if (detailQueue.isEmpty()) {
            return -1;
        }
        return detailQueue.pollLast();
    }

    /**
     * Builds the short-comment input, with one emoji per ConmmentType, a text box and a send
     * button, and appends it to conmmentlin. Tapping an emoji previews it in cmt_select_imageView
     * and selects it through imageStyle. The first emoji is selected while the row is built.
     */
    private void expConmment(LinearLayout conmmentlin, final int articleId) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_exp_comment, null);
        LinearLayout comment_pic_lin = (LinearLayout) view.findViewById(R.id.comment_pic_lin);
        final ImageView cmt_select_imageView = (ImageView) view.findViewById(R.id.cmt_select_imageView);
        ConmmentType[] values = ConmmentType.values();
        SystemUtil.dip2px(getActivity(), 40);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        comment_pic_lin.setPadding(0, 10, 0, 10);
        for (int i = 0; i < values.length; i++) {
            View redtop = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_red_top, null);
            LinearLayout red_top = (LinearLayout) redtop.findViewById(R.id.red_top);
            final MyImageView imageView = (MyImageView) redtop.findViewById(R.id.imageView);
            imageView.setPadding(0, 5, 0, 5);
            // Types are looked up by 1-based position, so i = 0 maps to type 1, matching the
            // 1-based range of selectId.
            int commentPicId = i + 1;
            final int picValue = ConmmentType.getTypeByValue(commentPicId).getPicValue();
            imageView.setImageResource(picValue);
            comment_pic_lin.addView(redtop);
            if (i == 0) {
                imageStyle(imageView, i + 1);
            }
            // Each emoji cell gets weight 1, so the cells share the row width evenly.
            red_top.setLayoutParams(layoutParams);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    cmt_select_imageView.setImageResource(picValue);
                    imageStyle(imageView, commentPicId);
                }
            });

        }
        // These are the inflated layout's own views. They shadow the bound commentEditText and
        // commentsend fields, so this send path never touches the regular comment box.
        final MyEditText commentEditText = (MyEditText) view.findViewById(R.id.commentEditText);
        // The hint switches between a 1-5 character prompt while focused and a choose-an-emoji
        // prompt otherwise.
        commentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    commentEditText.setHint("请输入1-5个字");
                } else {
                    commentEditText.setHint("选择一张表情来表态");
                }
            }
        });
        MyTextView commentsend = (MyTextView) view.findViewById(R.id.commentsend);
        commentsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A send needs both a selected emoji and non-blank text. The text is trimmed, so
                // spaces alone count as empty.
                if (selectId == 0) {
                    ToastUtil.toastInfo(getActivity(), "选择一张表情来表态");
                } else {
                    String commentContext = commentEditText.getText().toString().trim();
                    if (StringUtil.isEmptyOrNull(commentContext)) {
                        ToastUtil.toastInfo(getActivity(), "评论内容1-5个字");
                    } else {
                        MNGS.dataMng(ArticleManager.class)
                                .reqShortComment(getActivity(), articleId, selectId,
                                        commentContext, new IMsgResult() {
                                            @Override
                                            public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
                                                commentEditText.setText("");
                                                commentEditText.setHint("选择一张表情来表态");
                                                KeyBoardUtil.closeKeybord(commentEditText, getActivity());
                                                // On success, the box is reset and the short-comment
                                                // list is fetched again, so the new comment can
                                                // appear among the first three.
                                                initExpComment();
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
                }
            }
        });

        conmmentlin.addView(view);
    }

    /**
     * Puts the blue frame on the chosen emoji and removes it from the previous one, unless the
     * same emoji is tapped again. It then records the chosen view and its 1-based id in selectId.
     */
    private void imageStyle(MyImageView imageView, int i) {
        imageView.drawSharp(getActivity().getResources().getColor(R.color.bule),
                5, 0, 5, 1);
        if (selectImage != null && selectImage != imageView) {
            selectImage.drawSharp(0, 0, 0, 0, 0);
        }
        selectImage = imageView;
        selectId = i;
    }

}

/*
 * Builds and sends the app's article, comment, tag and topic requests, and turns the matching
 * responses into shared client-side data. Each req* method fills a request message and hands it to
 * the AppClient singleton, sometimes with a callback, a pull-to-refresh view or an analytics
 * event. The res* and update methods parse JSON carried by a response with FastJSONUtil and write
 * the result into data objects borrowed from the base manager, then give them back. Paged feeds
 * keep article ids in insertion-ordered sets, and the last id in a set becomes the cursor for the
 * next page. The draft in articleConrtentData is read by reqPublicArticle and replaced with an
 * empty one once the publish call reports success.
 */
package com.valtevio.mxx.limitart.article;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import com.valtevio.mxx.limitart.activity.msg.ReqActivityTopicMessage;
import com.valtevio.mxx.limitart.article.constant.ArticleLocAttrType;
import com.valtevio.mxx.limitart.article.data.ArticleAllCommentListData;
import com.valtevio.mxx.limitart.article.data.ArticleAttrRankData;
import com.valtevio.mxx.limitart.article.data.ArticleHotListData;
import com.valtevio.mxx.limitart.article.data.ArticleLatestListData;
import com.valtevio.mxx.limitart.article.data.ArticleListData;
import com.valtevio.mxx.limitart.article.data.ArticleLocAttrListData;
import com.valtevio.mxx.limitart.article.data.ArticleTagData;
import com.valtevio.mxx.limitart.article.data.ArticleTagListData;
import com.valtevio.mxx.limitart.article.data.ConcernTopicData;
import com.valtevio.mxx.limitart.article.data.HotTopListData;
import com.valtevio.mxx.limitart.article.data.TagRankData;
import com.valtevio.mxx.limitart.article.data.TopAllListData;
import com.valtevio.mxx.limitart.article.data.TopPopularListData;
import com.valtevio.mxx.limitart.article.data.TopSingleListData;
import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocAttrInfo;
import com.valtevio.mxx.limitart.article.data.info.HotTopicHotArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicBriefInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicRankInfo;
import com.valtevio.mxx.limitart.article.data.json.ArticleContentJSON;
import com.valtevio.mxx.limitart.article.data.json.ArticlePictureJSON;
import com.valtevio.mxx.limitart.article.msg.ReqAddTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCancelCollectArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCancelConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCollectArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCommentArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqGetTopicListMessage;
import com.valtevio.mxx.limitart.article.msg.ReqHotArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLatestArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeShortCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMatchTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqPublicArticle100Message;
import com.valtevio.mxx.limitart.article.msg.ReqRandomArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRecommendTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRecommendTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRelativeArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqReportArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqSearchArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShortCommentListMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShortCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTagRankMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTopicPopularRankMessage;
import com.valtevio.mxx.limitart.article.msg.ReqUpdateTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetail100Message;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResLatestArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMatchTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResTagRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicListMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicPopularRankMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.client.task.SendMessageTask;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.user.msg.ReqSimilarUserMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-request state apart from the public draft and image fields, so its request methods
 * can be called repeatedly from different screens; response-side methods work on data objects
 * obtained through borrow and returned through giveBack.
 */
public class ArticleManager extends BaseDataManager {
    public LinkedHashMap<Integer, String> imagelist = new LinkedHashMap<Integer, String>();
    /**
     * Passed to BaseUIManager.groupFinish after a successful publish, after the dialog is
     * dismissed and the detail screen is started.
     */
    public String GROUP_KEY = "ARTICLE_GROUP";
    /**
     * The article being composed; reqPublicArticle reads its picture paths, picture infos, tags,
     * text and topic id, and its success callback swaps in a fresh instance so the next draft
     * starts empty.
     */
    public ArticleContentJSON articleConrtentData = new ArticleContentJSON();

    /**
     * 请求评论文章接口
     *
     * @param activity
     * @param text
     * @param article_id
     * @param msgResultAdapter
     */
    public void reqCommentArticle(Activity activity, String text,
                                  int article_id, long replyAccountId, MsgResultAdapter msgResultAdapter, HashSet<String> commentImageUrl) {
        // Attaches the comment text, the account being replied to, and every chosen image as a
        // JPEG at quality 60; with two paths the message gets picCount 2 and files keyed "0" and
        // "1".
        ReqCommentArticlesMessage message = new ReqCommentArticlesMessage();
        message.setArticleId(article_id);
        message.setContent(text);
        message.setReplyAccountId(replyAccountId);
        message.setPicCount(commentImageUrl.size());
        // The set is copied into a list so each image gets an index for its file key; the order
        // follows the HashSet's iteration order, not the order the user picked them.
        List<String> list = new ArrayList<String>(commentImageUrl);
        for (int i = 0; i < list.size(); i++) {
            Bitmap bm_tmp = BitmapFactory.decodeFile(list.get(i));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm_tmp.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            // Recycling only after compress is required, since compress reads the bitmap's pixels;
            // from here on only the byte array is used.
            bm_tmp.recycle();
            byte[] data = baos.toByteArray();
            message.putFile(i + "", data);
        }
        AppClient.getInstance().sendMessage(activity, message,
                msgResultAdapter);
    }

    /**
     * 得到文章信息
     *
     * @param article_id
     * @return
     */
    public ArticleInfo getAricle(Activity activity, int article_id) {
        // Looks the article up in the shared list data and returns it at once when cached.
        final ArticleListData borrow = borrow(ArticleListData.class, true);
        ArticleInfo data = borrow.get(article_id);
        // On a miss the method still returns null straight away; the detail request fills the
        // cache later, so callers must handle null and read the article again once the response
        // has arrived.
        if (data == null) {
            // 需要请求数据
            ReqArticleDetailMessage message = new ReqArticleDetailMessage();
            message.setArticleId(article_id);
            AppClient.getInstance().sendMessage(activity, message,
                    new IMsgResult() {

                        @Override
                        public boolean isInterceptHandler() {
                            return true;
                        }

                        @Override
                        public void onSuccess(byte[] msgbuf,
                                              UrlMessage<Integer> resMessage) {
                            // Only a detail response is stored; any other response type is ignored
                            // and the cache stays as it was.
                            if (resMessage instanceof ResArticleDetailMessage) {
                                ResArticleDetailMessage msg = (ResArticleDetailMessage) resMessage;
                                String articleJson = msg.getArticleJson();
                                if (!StringUtil.isEmptyOrNull(articleJson)) {
                                    ArticleInfo newdata = FastJSONUtil.toObject(articleJson,
                                            ArticleInfo.class);
                                    // The parsed article is put under its own id and the list data
                                    // is given back only when the JSON was non-empty and parsed to
                                    // an object.
                                    if (newdata != null) {
                                        borrow.put(newdata);
                                        giveBack(borrow);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
        }
        return data;
    }

    /**
     * 请求喜欢文章接口
     *
     * @param activity
     * @param article_id
     * @param msgResultAdapter
     */
    public void reqLikeAtticle(Activity activity, int article_id,
                               MsgResultAdapter msgResultAdapter) {

        // Sends the like with the caller's adapter, then records an analytics event whatever the
        // result turns out to be.
        ReqLikeArticleMessage message = new ReqLikeArticleMessage();
        message.setArticleId(article_id);
        AppClient.getInstance().sendMessage(activity, message,
                msgResultAdapter);

        MobclickAgent.onEvent(activity, UMEvent.AD_CLICK.getValue());
    }


    /**
     * Stores each parsed article by id in ArticleListData and records its id in the latest-list
     * index for the feed the response names.
     */
    public void resLatestArticle(Activity activity, ResLatestArticlesMessage resMessage) {
        String articleListJson = resMessage.getArticleListJson();
        // A null or empty article list changes nothing and borrows nothing.
        if (!StringUtil.isEmptyOrNull(articleListJson)) {
            ArticleListData articleListData = borrow(ArticleListData.class, true);
            ArticleLatestListData dataManager = borrow(ArticleLatestListData.class);
            UserManager userManager = MNGS
                    .dataMng(UserManager.class);

            UserData userData = userManager.borrow(UserData.class);
            try {
                List<ArticleInfo> articleInfos = FastJSONUtil.toArray(articleListJson,
                        ArticleInfo.class);
                for (ArticleInfo article : articleInfos) {
                    articleListData.put(article);
                    // A topic id of 0 marks the unfiltered feed, whose ids go into the single
                    // all-articles set.
                    if (resMessage.getTopicIdBack() == 0) {
                        if (!dataManager.getAllLis().contains(article.getArticleId())) {
                            dataManager.getAllLis().add(article.getArticleId());
                        }
                    } else {
                        // For a topic feed the id set is created on first use; e.g. topicIdBack 7
                        // with articles 12 then 9 yields the set {12, 9} under key 7, in arrival
                        // order.
                        LinkedHashSet<Integer> integers = dataManager.getList().get(resMessage.getTopicIdBack());
                        if (integers == null) {
                            integers = new LinkedHashSet<>();
                            dataManager.getList().put(resMessage.getTopicIdBack(), integers);
                        }
                        integers.add(article.getArticleId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            giveBack(dataManager);
            userManager.giveBack(userData);
        }
    }


    /**
     * 请求最新公开的文章
     *
     * @param activity
     * @param v
     * @param b        true 刷新 false 更多
     */
    public void reqLatestArticles(Activity activity, int v, boolean b) {
        // With b true (refresh) the feed's id set is emptied and the cursor stays 0; with b false
        // (more) the cursor is the last id already held, so the server can send older articles.
        ArticleLatestListData articleLatestListData = borrow(ArticleLatestListData.class, true);
        int minId = 0;
        if (!b) {
            // A positive v selects that topic's set; 0 or below selects the all-articles set.
            if (v > 0) {
                LinkedHashSet<Integer> integers = articleLatestListData.getList().get(v);
                if (integers != null && !integers.isEmpty()) {
                    Object[] objects = integers.toArray();
                    // A LinkedHashSet has no direct access to its last element, so it is copied to
                    // an array; e.g. {30, 25, 18} gives minId 18.
                    minId = (int) objects[objects.length - 1];
                }
            } else {
                LinkedHashSet<Integer> allLis = articleLatestListData.getAllLis();
                if (allLis != null && !allLis.isEmpty()) {
                    Object[] objects = allLis.toArray();
                    minId = (int) objects[objects.length - 1];
                }
            }
        } else {
            // 刷新
            if (v > 0) {
                LinkedHashSet<Integer> integers = articleLatestListData.getList().get(v);
                if (integers != null) {
                    // Emptying the set before sending lets the response rebuild the list in order,
                    // with no stale ids from before the refresh.
                    integers.clear();
                }
            } else {
                if (articleLatestListData.getAllLis() != null) {
                    articleLatestListData.getAllLis().clear();
                }
            }
        }
        // No callback is passed; resLatestArticle is the method in this class that stores a
        // latest-articles response into these sets.
        ReqLatestArticlesMessage message = new ReqLatestArticlesMessage();
        message.setMyMinimumArticleId(minId);
        message.setTopicId(v);
        AppClient.getInstance().sendMessage(activity, message);
    }

    /**
     * 请求发表文章,同时压缩图片并处理其他东西
     *
     * @param activity
     * @param dialog
     */
    public AsyncTask<Object, Integer, Boolean> reqPublicArticle(Activity activity,
                                                                final Dialog dialog, final int sharp_type) {
        // Publishing needs at least one picture here: with a null or empty list no task is started
        // and null is returned, so callers must check the result.
        final List<String> picList = articleConrtentData.getPicList();
        if (picList == null || picList.isEmpty()) {
            return null;
        }
        // Decoding and compressing the pictures runs in doInBackground, off the UI thread; the
        // activity is passed through execute and read back as params[0].
        return new AsyncTask<Object, Integer, Boolean>() {
            @Override
            protected void onProgressUpdate(Integer... values) {
                System.out.println(values[0]);
            }

            @Override
            protected Boolean doInBackground(Object... params) {
                final Activity inactivity = (Activity) params[0];
                int size = picList.size();
                final ReqPublicArticle100Message message = new ReqPublicArticle100Message();
                // The picture count is set first, then each path is decoded and stored as a JPEG
                // at quality 75 under its index in picList, "0" up to size minus one.
                message.setPicCount(size);
                for (int i = 0; i < size; i++) {
                    String path = picList.get(i);
                    Bitmap bm_tmp = BitmapFactory.decodeFile(path);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm_tmp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    bm_tmp.recycle();
                    byte[] data = baos.toByteArray();
                    message.putFile(i + "", data);
                }
                List<ArticlePictureJSON> list = articleConrtentData.getPicInfos();
                for (ArticlePictureJSON articlePictureJSON : list) {
                    // Each picture's location values are copied afresh into its loc list before the
                    // picture infos are serialized, because only the list goes into the JSON; a
                    // retry after a failure sends each location once.
                    articlePictureJSON.getLocList().clear();
                    articlePictureJSON.getLocList().addAll(articlePictureJSON.getLinkedHashMap().values());
                }
                // If the picture infos or tags cannot be serialized the task returns false and
                // nothing is sent.
                try {
                    message.setPicLocJson(FastJSONUtil.toJSON(articleConrtentData.getPicInfos()));
                    message.setTagJson(FastJSONUtil.toJSON(articleConrtentData.getTaglist()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // Text and topic id are copied from the draft last, after files and JSON are in
                // place.
                message.setContent(articleConrtentData.getContent());
                message.setTopicId(articleConrtentData.getTopicId());
                // The request and its callback are built here and run is invoked inside
                // doInBackground.
                SendMessageTask task = new SendMessageTask(inactivity, message, new IMsgResult() {

                    @Override
                    public boolean isInterceptHandler() {
                        return true;
                    }

                    @Override
                    public void onSuccess(byte[] msgbuf,
                                          UrlMessage<Integer> resMessage) {
                        // The draft is cleared before the response type is checked, so any success
                        // response discards the composed text, pictures and tags.
                        articleConrtentData = new ArticleContentJSON();
                        if (resMessage instanceof ResArticleDetail100Message) {
                            ResArticleDetail100Message msg = (ResArticleDetail100Message) resMessage;
                            try {
                                // 转化文章的信息为ArticleInfo
                                ArticleInfo newData = FastJSONUtil.toObject(msg.getArticleJson(), ArticleInfo.class);
                                int article_id = newData.getArticleId();
                                String alipayredInfo = msg.getAlipayredInfo();
                                Intent intent = new Intent(inactivity,
                                        ArticleDetailesActivity.class);
                                // The detail screen gets articleId and sharp_type, plus
                                // alipayredInfo only when the server sent a non-empty value.
                                if (!StringUtil.isEmptyOrNull(alipayredInfo)) {
                                    intent.putExtra("alipayredInfo", alipayredInfo);
                                }
                                intent.putExtra("articleId", article_id);
                                intent.putExtra("sharp_type", sharp_type);
                                inactivity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Dismissing only a showing dialog avoids acting on one already closed.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        BaseUIManager.groupFinish(GROUP_KEY);
                    }

                    @Override
                    public void onFail() {
                        // The dialog cannot be cancelled, so a failure must close it for a retry.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                task.run();
                // True only means the send was attempted; the real outcome arrives through the
                // callbacks above.
                return true;
            }

        }.execute(activity);
    }

    /**
     * 请求评论的简略信息
     *
     * @param activity
     * @param v
     * @param result
     */
    public void reqArticleBriefComment(Activity activity, int v, IMsgResult result) {
        // Asks for the short comment summary of one article and passes the reply straight to the
        // caller's result handler.
        ReqArticleBriefCommentMessage reqArticleBriefCommentMessage = new ReqArticleBriefCommentMessage();
        reqArticleBriefCommentMessage.setArticleId(v);
        AppClient.getInstance().sendMessage(activity, reqArticleBriefCommentMessage, result);
    }

    /**
     * 点赞文章评论
     *
     * @param activity
     * @param commentId
     */
    public void reqLikeArticleComment(Activity activity, final int commentId, MsgResultAdapter msgResultAdapter) {
        // Likes one article comment by its id; the caller's adapter receives the result.
        ReqLikeArticleCommentMessage articleCommentMessage = new ReqLikeArticleCommentMessage();
        articleCommentMessage.setArticleCommentId(commentId);
        AppClient.getInstance().sendMessage(activity, articleCommentMessage, msgResultAdapter);
    }

    /**
     * 发送文章评论请求
     *
     * @param activity
     * @param article_id
     * @param maxID
     */

    public void reqArticleCommentMessage(Activity activity, int article_id, int maxID) {
        // maxID is the paging cursor sent as the highest comment id the client already has; no
        // callback is given, and updateResArticleAllComment stores a comment page.
        ReqArticleCommentMessage reqArticleCommentMessage = new ReqArticleCommentMessage();
        reqArticleCommentMessage.setArticleId(article_id);
        reqArticleCommentMessage.setMyMaxCommentId(maxID);
        AppClient.getInstance().sendMessage(activity, reqArticleCommentMessage);
    }

    public void updateResArticleAllComment(ResArticleCommentMessage resArticleCommentMessage) {
        // Parses the comment page and hands it, with the article id from the response, to
        // updateArticleComment; the data is given back even when parsing fails.
        ArticleAllCommentListData borrow = borrow(ArticleAllCommentListData.class);
        String commentListJson = resArticleCommentMessage.getCommentListJson();
        try {
            List<ArticleCommentInfo> articleCommentInfos = FastJSONUtil.toArray(commentListJson, ArticleCommentInfo.class);
            borrow.updateArticleComment(resArticleCommentMessage.getArticleId(), articleCommentInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        giveBack(borrow);
    }

    /**
     * Adds the article to the user's collection on the server; reqCancelCollectArticle below
     * undoes it.
     */
    public void reqCollectArticle(Activity activity, int v, MsgResultAdapter msgResultAdapter) {
        ReqCollectArticleMessage collectArticleMessage = new ReqCollectArticleMessage();
        collectArticleMessage.setArticleId(v);
        AppClient.getInstance().sendMessage(activity, collectArticleMessage, msgResultAdapter);
    }

    public void reqCancelCollectArticle(Activity activity, int public_id, MsgResultAdapter msgResultAdapter) {
        ReqCancelCollectArticleMessage cancelCollectArticleMessage = new ReqCancelCollectArticleMessage();
        cancelCollectArticleMessage.setArticleId(public_id);
        AppClient.getInstance().sendMessage(activity, cancelCollectArticleMessage, msgResultAdapter);
    }

    /**
     * The location attribute type is sent as its enum value, together with the keyword and maxId
     * as the paging cursor.
     */
    public void reqArticleLocAttrValues(Activity activity, ArticleLocAttrType articleTextCategroy, String keyword, int maxId, MsgResultAdapter msgResultAdapter) {
        ReqArticleLocAttrValuesMessage valuesMessage = new ReqArticleLocAttrValuesMessage();
        valuesMessage.setLocAttrType(articleTextCategroy.getValue());
        valuesMessage.setKeyword(keyword);
        valuesMessage.setMyMaxId(maxId);
        AppClient.getInstance().sendMessage(activity, valuesMessage, msgResultAdapter);
    }


    public void resArticleLocAttrValues(ResArticleLocAttrValuesMessage resArticleLocAttrValuesMessage) {
        String locAttrListJson = resArticleLocAttrValuesMessage.getLocAttrListJson();
        // The list is replaced, not merged: it is emptied first, so null, empty or unparsable JSON
        // leaves it empty.
        ArticleLocAttrListData borrow = borrow(ArticleLocAttrListData.class);
        LinkedHashMap<Integer, ArticleLocAttrInfo> list = borrow.getList();
        if (list.size() != 0) {
            borrow.getList().clear();
        }
        if (!StringUtil.isEmptyOrNull(locAttrListJson)) {
            try {
                List<ArticleLocAttrInfo> articleLocAttrDatas = FastJSONUtil.toArray(locAttrListJson, ArticleLocAttrInfo.class);
                for (ArticleLocAttrInfo articleLocAttrData : articleLocAttrDatas) {
                    // Entries are keyed by location attribute id; a repeated id replaces the value
                    // but keeps the position of its first insertion.
                    borrow.getList().put(articleLocAttrData.getLocAttrId(), articleLocAttrData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        giveBack(borrow);
    }

    /**
     * Requests the topic list; updataTopList stores such a response.
     */
    public void reqGetTopicList(Activity activity, IMsgResult iMsgResult) {
        ReqGetTopicListMessage reqGetTopicListMessage = new ReqGetTopicListMessage();
        AppClient.getInstance().sendMessage(activity, reqGetTopicListMessage,iMsgResult);
    }

    public void updataTopList(ResTopicListMessage resTopicListMessage) {
        TopAllListData borrow = borrow(TopAllListData.class);
        String topicListJson = resTopicListMessage.getTopicListJson();
        try {
            List<TopicBriefInfo> list = FastJSONUtil.toArray(topicListJson, TopicBriefInfo.class);
            // Parsed topics are appended without clearing, so each response adds to what earlier
            // responses stored.
            borrow.getList().addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        giveBack(borrow);
    }

    /**
     * 请求话题信息
     *
     * @param activity
     * @param topicId
     */
    public void reqTopicInfo(Activity activity, int topicId) {
        // Sends without a callback; the overload further down takes an IMsgResult for callers that
        // need the reply.
        ReqTopicInfoMessage reqTopicInfoMessage = new ReqTopicInfoMessage();
        reqTopicInfoMessage.setTopicId(topicId);
        AppClient.getInstance().sendMessage(activity, reqTopicInfoMessage);
    }

    /**
     * 更新话题
     *
     * @param resTopicInfoMessage
     */
    public void  updataTopic(ResTopicInfoMessage resTopicInfoMessage) {
        String topicJson = resTopicInfoMessage.getTopicJson();
        // Topics are kept in a SparseArray keyed by topic id, so a newer response for the same
        // topic replaces the older one.
        TopSingleListData borrow = borrow(TopSingleListData.class);
        SparseArray<TopicInfo> list = borrow.getList();
        try {
            TopicInfo topicInfo = FastJSONUtil.toObject(topicJson, TopicInfo.class);
            list.put(topicInfo.getTopicId(), topicInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        giveBack(borrow);
    }

    /**
     * 发送关注话题接口
     *
     * @param topidIc
     */
    public void reqConcernTopic(Activity context, int topidIc, IMsgResult msgResultAdapter) {
        // Follows a topic and records a topic-concern analytics event after sending; cancelling
        // below records no event.
        ReqConcernTopicMessage reqConcernTopicMessage = new ReqConcernTopicMessage();
        reqConcernTopicMessage.setTopicId(topidIc);
        AppClient.getInstance().sendMessage(context, reqConcernTopicMessage, msgResultAdapter);
        MobclickAgent.onEvent(context, UMEvent.CONCERN_TOPIC.getValue());
    }

    /**
     * 取消关注话题
     *
     * @param context
     * @param topidIc
     */

    public void reqCancelConcernTopic(Activity context, int topidIc, IMsgResult msgResultAdapter) {
        ReqCancelConcernTopicMessage cancelConcernTopicMessage = new ReqCancelConcernTopicMessage();
        cancelConcernTopicMessage.setTopicId(topidIc);
        AppClient.getInstance().sendMessage(context, cancelConcernTopicMessage, msgResultAdapter);
    }

    /**
     * 匹配标签接口
     *
     * @param activity
     */
    public void reqMatchTags(Activity activity, String text, MsgResultAdapter msgResultAdapter) {
        // Sends the typed text so the server can suggest matching tags; resMatchTags stores the
        // reply.
        ReqMatchTagsMessage reqMatchTagsMessage = new ReqMatchTagsMessage();
        reqMatchTagsMessage.setContent(text);
        AppClient.getInstance().sendMessage(activity, reqMatchTagsMessage, msgResultAdapter);
    }

    public void resMatchTags(ResMatchTagsMessage message) {
        String tagJson = message.getTagJson();
        try {
            List<ArticleTagData> articleTagDatas = FastJSONUtil.toArray(tagJson, ArticleTagData.class);
            // The stored tags are replaced only when parsing yields a list; otherwise the previous
            // tags stay and nothing is borrowed.
            if (articleTagDatas != null) {
                ArticleTagListData borrow = borrow(ArticleTagListData.class);
                List<ArticleTagData> taglist = borrow.getTaglist();
                taglist.clear();
                taglist.addAll(articleTagDatas);
                giveBack(borrow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按关键字搜索文章
     *
     * @param activity
     * @param text
     */
    public void reqSearchArticle(Activity activity, String text, int articleId, IMsgResult result) {
        // articleId is used as the paging start; the keyword is also sent to analytics under the
        // key "keyword".
        ReqSearchArticleMessage message = new ReqSearchArticleMessage();
        message.setKeyword(text);
        message.setStart(articleId);
        AppClient.getInstance().sendMessage(activity, message, result);
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", text);
        MobclickAgent.onEvent(activity, UMEvent.SEARCH_ARTICLE.getValue(), map);
    }

    /**
     * 请求于这篇文章相关的文章
     *
     * @param activity
     * @param articleId
     * @param result
     */

    public void reqRelativeArticles(Activity activity, int articleId, int start, IMsgResult result) {
        // Requests articles related to one article, from the given start position.
        ReqRelativeArticlesMessage relativeArticlesMessage = new ReqRelativeArticlesMessage();
        relativeArticlesMessage.setArticleId(articleId);
        relativeArticlesMessage.setStart(start);
        AppClient.getInstance().sendMessage(activity, relativeArticlesMessage, result);
    }

    /**
     * Sends the report with no callback, so the caller gets no result.
     */
    public void reqReportArticle(Activity activity, int articleId) {
        ReqReportArticleMessage reportArticleMessage = new ReqReportArticleMessage();
        reportArticleMessage.setArticleId(articleId);
        AppClient.getInstance().sendMessage(activity, reportArticleMessage);
    }

    public void reqMyCollectArticles(Activity activity, int start) {
        // start is both the page position and, at 0, the signal to forget the stored collection.
        ReqMyCollectArticlesMessage reqMyCollectArticlesMessages = new ReqMyCollectArticlesMessage();
        reqMyCollectArticlesMessages.setStart(start);
        // Page 0 starts the collection again, so articles no longer collected drop out.
        if (start == 0) {
            borrow(UserData.class).getCollectionList().clear();
        }
        AppClient.getInstance().sendMessage(activity, reqMyCollectArticlesMessages);
    }

    public void resMyCollectArticles(ResMyCollectArticlesMessage msg) {
        // Adds each returned article to the shared list data and its id to the user's collection
        // set; e.g. page 0 returning 5 and 3 gives {5, 3}, and a next page returning 3 and 2 gives
        // {5, 3, 2}.
        UserData borrow = borrow(UserData.class);
        LinkedHashSet<Integer> collectionList = borrow.getCollectionList();
        ArticleListData borrow1 = borrow(ArticleListData.class);
        String articleListJson = msg.getArticleListJson();
        if (!StringUtil.isEmptyOrNull(articleListJson)) {
            try {
                List<ArticleInfo> articleDatas = FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
                for (ArticleInfo articleData : articleDatas) {
                    int articleId = articleData.getArticleId();
                    // Each page adds its ids; the set ignores ids already present.
                    collectionList.add(articleId);
                    borrow1.put(articleData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        giveBack(borrow);
        giveBack(borrow1);
    }

    public void resHotArticles(Activity activity, ResHotArticlesMessage error) {

        // Works like resLatestArticle, but indexes the ids in ArticleHotListData: the all-articles
        // set when topicIdBack is 0, otherwise a per-topic set created on first use.
        String articleListJson = error.getArticleListJson();
        if (!StringUtil.isEmptyOrNull(articleListJson)) {
            ArticleListData articleListData = borrow(ArticleListData.class, true);
            ArticleHotListData dataManager = borrow(ArticleHotListData.class);
            UserManager userManager = MNGS
                    .dataMng(UserManager.class);

            UserData userData = userManager.borrow(UserData.class);
            try {
                List<ArticleInfo> articleInfos = FastJSONUtil.toArray(articleListJson,
                        ArticleInfo.class);
                for (ArticleInfo article : articleInfos) {
                    articleListData.put(article);
                    if (error.getTopicIdBack() == 0) {
                        if (!dataManager.getAllLis().contains(article.getArticleId())) {
                            dataManager.getAllLis().add(article.getArticleId());
                        }
                    } else {
                        LinkedHashSet<Integer> integers = dataManager.getList().get(error.getTopicIdBack());
                        if (integers == null) {
                            integers = new LinkedHashSet<>();
                            dataManager.getList().put(error.getTopicIdBack(), integers);
                        }
                        integers.add(article.getArticleId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            giveBack(dataManager);
            userManager.giveBack(userData);
        }
    }

    /**
     * 请求热门文章
     *
     * @param activity
     * @param topicId
     * @param start
     */
    public void reqHotArticles(Activity activity, int topicId, int start) {
        // Hot articles page by position, filtered by topic id; the response is not handled here,
        // and resHotArticles stores such a page.
        ReqHotArticlesMessage hotArticlesMessage = new ReqHotArticlesMessage();
        hotArticlesMessage.setStart(start);
        hotArticlesMessage.setTopicId(topicId);
        AppClient.getInstance().sendMessage(activity, hotArticlesMessage);
    }

    /**
     * Requests one page of a topic's popularity ranking from start; the caller's handler receives
     * the reply.
     */
    public void reqTopicPopularRank(FragmentActivity activity, int topidIc, int start, IMsgResult iMsgResult) {
        ReqTopicPopularRankMessage reqTopicPopularRankMessage = new ReqTopicPopularRankMessage();
        reqTopicPopularRankMessage.setStart(start);
        reqTopicPopularRankMessage.setTopidIc(topidIc);
        AppClient.getInstance().sendMessage(activity, reqTopicPopularRankMessage, iMsgResult);
    }

    public void resTopicPopularRank(ResTopicPopularRankMessage msg) {
        String rankJson = msg.getRankJson();
        TopPopularListData borrow = borrow(TopPopularListData.class);
        if (!StringUtil.isEmptyOrNull(rankJson)) {
            // Rank entries go into the map held for the topic the response names, keyed by account
            // id, so a repeated account updates its entry in place.
            LinkedHashMap<Long, TopicRankInfo> linkedHashMap = borrow.get(msg.getTopicIdBack());
            List<TopicRankInfo> topicRankList = FastJSONUtil.toArray(rankJson, TopicRankInfo.class);
            for (TopicRankInfo data : topicRankList) {
                linkedHashMap.put(data.getAccountId(), data);
            }
        }
        giveBack(borrow);
    }


    public void reqArticleLocAttrRank(Activity activity, int select, int start) {
        // select is sent as the location attribute type whose ranking is wanted, with start as the
        // page position.
        ReqArticleLocAttrRankMessage articleLocAttrRankMessage = new ReqArticleLocAttrRankMessage();
        articleLocAttrRankMessage.setArticleLocType(select);
        articleLocAttrRankMessage.setStart(start);
        AppClient.getInstance().sendMessage(activity, articleLocAttrRankMessage);
    }

    public void resArticleLocAttrRank(ResArticleLocAttrRankMessage resArticleLocAttrRankMessage) {
        String articleLocRankJson = resArticleLocAttrRankMessage.getArticleLocRankJson();
        // The rank strings are replaced only when the response carries JSON; an empty response
        // keeps the previous ranking.
        if (!StringUtil.isEmptyOrNull(articleLocRankJson)) {
            ArticleAttrRankData articleAttrRankData = borrow(ArticleAttrRankData.class);
            List<String> list = articleAttrRankData.getList();
            list.clear();
            List<String> strings = FastJSONUtil.toArray(articleLocRankJson, String.class);
            list.addAll(strings);
            giveBack(articleAttrRankData);
        }
    }

    public void reqTagRank(Activity activity) {
        // The tag ranking request takes no parameters and no callback; resTagRank stores the
        // reply.
        ReqTagRankMessage rankMessage = new ReqTagRankMessage();
        AppClient.getInstance().sendMessage(activity, rankMessage);
    }

    public void resTagRank(ResTagRankMessage msg) {
        String tagRankJson = msg.getTagRankJson();
        // Same replace-only-on-data rule as the location ranking: an empty response keeps the
        // previous tag ranking.
        if (!StringUtil.isEmptyOrNull(tagRankJson)) {
            TagRankData dataManager = borrow(TagRankData.class);
            List<String> list = dataManager.getList();
            list.clear();
            List<String> strings = FastJSONUtil.toArray(tagRankJson,
                    String.class);
            list.addAll(strings);
            giveBack(dataManager);
        }
    }

    /**
     * Another account's public articles by account id and start; the order of the setter calls
     * does not matter.
     */
    public void reqOtherPublicArticles(Activity activity, long accountId, int start, IMsgResult iMsgResult) {
        ReqOtherPublicArticlesMessage reqOtherPublicArticlesMessage = new ReqOtherPublicArticlesMessage();
        reqOtherPublicArticlesMessage.setOtherAccountId(accountId);
        reqOtherPublicArticlesMessage.setStart(start);
        AppClient.getInstance().sendMessage(activity, reqOtherPublicArticlesMessage, iMsgResult);
    }

    public void reqOtherCollectArticles(Activity activity, long accountId, int start, IMsgResult iMsgResult) {
        ReqOtherCollectArticlesMessage otherCollectArticlesMessage = new ReqOtherCollectArticlesMessage();
        otherCollectArticlesMessage.setStart(start);
        otherCollectArticlesMessage.setOtherAccountId(accountId);
        AppClient.getInstance().sendMessage(activity,otherCollectArticlesMessage,iMsgResult);
    }


    /**
     * Requests hot topics from startIndex; resHotTopic stores a page.
     */
    public void reqHotTopic(Activity activity, int startIndex, IMsgResult iMsgResult) {
        ReqHotTopicMessage sendMsg = new ReqHotTopicMessage();
        sendMsg.setStart(startIndex);
        AppClient.getInstance().sendMessage(activity, sendMsg, iMsgResult);
    }

    public void resHotTopic(ResHotTopicMessage msg) {
        String jsonData = msg.getJsonData();
        HotTopListData borrow = borrow(HotTopListData.class);
        List<HotTopicHotArticleInfo> list = borrow.getList();
        // Unlike the ranking lists, this list is cleared before the JSON is checked, so an empty
        // response leaves no hot topics.
        if (list != null) {
            list.clear();
        }
        if (!StringUtil.isEmptyOrNull(jsonData)) {
            List<HotTopicHotArticleInfo> articleInfos = FastJSONUtil.toArray(jsonData, HotTopicHotArticleInfo.class);
            list.addAll(articleInfos);
        }
        giveBack(borrow);
    }

    /**
     * 对比身材
     *
     * @param activity
     * @param articleId
     */
    public void reqCompareBody(Activity activity, int articleId, IMsgResult iMsgResult) {
        // Requests the body comparison for one article; the reply goes to the caller's handler.
        ReqBodyCompareDetailMessage detailMessage = new ReqBodyCompareDetailMessage();
        detailMessage.setArticleId(articleId);
        AppClient.getInstance().sendMessage(activity, detailMessage, iMsgResult);
    }




    /**
     * Same topic-info request as the overload above, with the reply routed to the given handler.
     */
    public void reqTopicInfo(Activity activity, int topicId, IMsgResult iMsgResult) {
        ReqTopicInfoMessage sendMsg = new ReqTopicInfoMessage();
        sendMsg.setTopicId(topicId);
        AppClient.getInstance().sendMessage(activity, sendMsg, iMsgResult);
    }

    public void reqAddTopic(Activity activity, String addtopicName, String addtopicIntro, Bitmap jzzbitmap, IMsgResult iMsgResult) {
        ReqAddTopicMessage addTopicMessage = new ReqAddTopicMessage();
        addTopicMessage.setTopicIntro(addtopicIntro);
        addTopicMessage.setTopicName(addtopicName);
        // The topic picture is sent as a JPEG at quality 75 under the file key "pic"; the caller's
        // bitmap is recycled and must not be drawn afterwards.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        jzzbitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        jzzbitmap.recycle();
        byte[] bkbmbyte = stream.toByteArray();
        addTopicMessage.getFiles().put("pic", bkbmbyte);
        AppClient.getInstance().sendMessage(activity, addTopicMessage, iMsgResult);
    }

    /**
     * i is the page start of the followed-topics list.
     */
    public void reqMyConcernTopics(Activity activity, int i, MsgResultAdapter msgResultAdapter) {
        ReqMyConcernTopicsMessage reqMyConcernTopicsMessage = new ReqMyConcernTopicsMessage();
        reqMyConcernTopicsMessage.setStart(i);
        AppClient.getInstance().sendMessage(activity, reqMyConcernTopicsMessage, msgResultAdapter);
    }

    public void resMyConcernTopics(ResMyConcernTopicsMessage message) {
        ConcernTopicData command = borrow(ConcernTopicData.class);
        List<TopicInfo> concernTopicList = command.getConcernTopicList();
        // The followed-topic list is replaced by each response, not appended to, and an empty
        // response leaves it empty.
        concernTopicList.clear();
        String myTopicJsonData = message.getMyTopicJsonData();
        if (!StringUtil.isEmptyOrNull(myTopicJsonData)) {
            List<TopicInfo> topicInfos = FastJSONUtil.toArray(myTopicJsonData, TopicInfo.class);
            concernTopicList.addAll(topicInfos);
        }
        giveBack(command);
    }

    /**
     * Searches topics by name from start and records the keyword in an analytics event, as article
     * search does.
     */
    public void reqSearchTopicByName(Activity activity, int start, String keyword, MsgResultAdapter msgResultAdapter) {
        ReqSearchTopicByNameMessage topicByNameMessage = new ReqSearchTopicByNameMessage();
        topicByNameMessage.setKeyWord(keyword);
        topicByNameMessage.setStart(start);
        AppClient.getInstance().sendMessage(activity,topicByNameMessage,msgResultAdapter);
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", keyword);
        MobclickAgent.onEvent(activity, UMEvent.SEARCH_TOPIC.getValue(), map);
    }

    /**
     * The pull-to-refresh view is passed to sendMessage together with the adapter; startIndex is
     * sent as the page index.
     */
    public void reqSimilarUse(Activity activity, int startIndex, PullToRefreshLayout mPtl, MsgResultAdapter msgResultAdapter) {
        ReqSimilarUserMessage reqSimilarUserMessage = new ReqSimilarUserMessage();
        reqSimilarUserMessage.setPageIndex(startIndex);
        AppClient.getInstance().sendMessage(activity,reqSimilarUserMessage,mPtl,msgResultAdapter);
    }

    /**
     * Recommended topics from page start i.
     */
    public void ReqRecommend(Activity activity, int i, MsgResultAdapter msgResultAdapter) {
        ReqRecommendTopicMessage recommendTopicMessage = new ReqRecommendTopicMessage();
        recommendTopicMessage.setStart(i);
        AppClient.getInstance().sendMessage(activity, recommendTopicMessage, msgResultAdapter);
    }

    /**
     * Short comments of one article, paged by start.
     */
    public void reqShortCommentList(Activity activity, int public_id, int start, IMsgResult iMsgResult) {
        ReqShortCommentListMessage shortCommentListMessage = new ReqShortCommentListMessage();
        shortCommentListMessage.setArticleId(public_id);
        shortCommentListMessage.setStart(start);
        AppClient.getInstance().sendMessage(activity, shortCommentListMessage, iMsgResult);
    }

    /**
     * selectId is sent as the emoji id of the short comment, together with its text.
     */
    public void reqShortComment(Activity activity, int articleid, int selectId, String commentContext, IMsgResult iMsgResult) {
        ReqShortCommentMessage reqShortCommentMessage = new ReqShortCommentMessage();
        reqShortCommentMessage.setArticleId(articleid);
        reqShortCommentMessage.setContent(commentContext);
        reqShortCommentMessage.setEmojId(selectId);
        AppClient.getInstance().sendMessage(activity, reqShortCommentMessage, iMsgResult);
    }

    /**
     * Likes one short comment by its id.
     */
    public void reqLikeShortComment(Activity activity, int shortCommentId, IMsgResult iMsgResult) {
        ReqLikeShortCommentMessage sendMsg = new ReqLikeShortCommentMessage();
        sendMsg.setShortCommentId(shortCommentId);
        AppClient.getInstance().sendMessage(activity, sendMsg, iMsgResult);
    }


    public void reqUpdateTopic(Activity activity, int topic_id, Bitmap new_topic_image, String new_topic_Intro, IMsgResult iMsgResult) {
        // Only the parts given are attached: the intro when non-empty, the picture when non-null,
        // so an update can change one without the other.
        ReqUpdateTopicMessage msg = new ReqUpdateTopicMessage();
        msg.setTopicId(topic_id);
        if (!StringUtil.isEmptyOrNull(new_topic_Intro)) {
            msg.setTopicIntro(new_topic_Intro);
        }
        if (new_topic_image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Same encoding as topic creation: JPEG at quality 75 under "pic", then the caller's
            // bitmap is recycled.
            new_topic_image.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            new_topic_image.recycle();
            byte[] data = baos.toByteArray();
            msg.getFiles().put("pic", data);
        }
        AppClient.getInstance().sendMessage(activity, msg, iMsgResult);

    }

    /**
     * The user's own published articles, paged by startIndex, with the refresh view handed to
     * sendMessage.
     */
    public void reqMyPublicArticles(Activity activity, int startIndex, PullToRefreshLayout mPtl, IMsgResult iMsgResult) {
        ReqMyPublicArticlesMessage articlesMessage = new ReqMyPublicArticlesMessage();
        articlesMessage.setStart(startIndex);
        AppClient.getInstance().sendMessage(activity,articlesMessage,mPtl,iMsgResult);
    }

    /**
     * Topics the user created, paged by startIndex, using the same refresh-view overload.
     */
    public void reqMyCreateTopics(Activity activity, int startIndex, PullToRefreshLayout pullToRefreshLayout, IMsgResult iMsgResult) {
        ReqMyCreateTopicsMessage topicsMessage = new ReqMyCreateTopicsMessage();
        topicsMessage.setStart(startIndex);
        AppClient.getInstance().sendMessage(activity,topicsMessage,pullToRefreshLayout,iMsgResult);
    }

    /**
     * Recommended tags need no parameters; the reply goes to the handler.
     */
    public void reqRecommendTags(Activity activity, IMsgResult iMsgResult) {
        ReqRecommendTagsMessage recommendTagsMessage = new ReqRecommendTagsMessage();
        AppClient.getInstance().sendMessage(activity,recommendTagsMessage,iMsgResult);
    }

    /**
     * Random articles paged by startIndex, with the refresh view handed to sendMessage.
     */
    public void reqRandomArticles(Activity activity, int startIndex, PullToRefreshLayout iPullToRefresh, IMsgResult iMsgResult) {
        ReqRandomArticlesMessage randomArticlesMessage = new ReqRandomArticlesMessage();
        randomArticlesMessage.setStart(startIndex);
        AppClient.getInstance().sendMessage(activity,randomArticlesMessage,iPullToRefresh,iMsgResult);
    }

    /**
     * Sends the activity-topic request from the activity package with no parameters.
     */
    public void reqActivityTopic(Activity activity, IMsgResult iMsgResult) {
        ReqActivityTopicMessage reqActivityTopicMessage = new ReqActivityTopicMessage();
        AppClient.getInstance().sendMessage(activity, reqActivityTopicMessage,iMsgResult);
    }
}

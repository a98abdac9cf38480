package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.data.info.ArticleCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleShortCommentInfo;
import com.valtevio.mxx.limitart.article.data.info.BodyCompareDetailInfo;
import com.valtevio.mxx.limitart.article.msg.ReqArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCancelCollectArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCollectArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCommentArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLikeShortCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRelativeArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqReportArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShortCommentListMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShortCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleBriefCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleCommentMessage;
import com.valtevio.mxx.limitart.article.msg.ResBodyCompareDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResRelativeArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentListMessage;
import com.valtevio.mxx.limitart.article.msg.ResShortCommentSuccessMessage;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The backend stand-in's article actions, per account: likes (one each), collects, reports and
 * shares (kept on the article), comments with pictures and replies and their likes, reactions
 * (an emoji and 1-5 characters) and their likes, relative articles (same topic or a shared tag)
 * and the body compare with the author: each of the ten parts scores 100 for the same option, down
 * to 0 for the farthest one (0 when either has no data); the article's match ratio is their mean.
 */
public class ArticleActions {
    /** Comments on the detail screen. */
    static final int BRIEF = 3;
    private static final BodyParamType[] PARTS = {BodyParamType.SKIN, BodyParamType.NECK, BodyParamType.SHOULDER,
            BodyParamType.CHEST, BodyParamType.ARM, BodyParamType.WAIST, BodyParamType.BELLY, BodyParamType.HIP,
            BodyParamType.THIGH, BodyParamType.CRUS};

    /** A comment; its id is its position + 1. */
    public static class Comment {
        public final int id;
        public final int articleId;
        public final long accountId;
        /** The account answered, or 0. */
        public final long replyTo;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        /** Picture names of Pictures. */
        public final List<String> pictures = new ArrayList<>();
        public final Set<Long> likers = new LinkedHashSet<>();

        Comment(int id, int articleId, long accountId, long replyTo, String content) {
            this.id = id;
            this.articleId = articleId;
            this.accountId = accountId;
            this.replyTo = replyTo;
            this.content = content;
        }
    }

    /** A reaction (short comment); its id is its position + 1. */
    public static class Reaction {
        public final int id;
        public final int articleId;
        public final long accountId;
        public final int emoj;
        public final String content;
        public final Set<Long> likers = new LinkedHashSet<>();

        Reaction(int id, int articleId, long accountId, int emoj, String content) {
            this.id = id;
            this.articleId = articleId;
            this.accountId = accountId;
            this.emoj = emoj;
            this.content = content;
        }
    }

    private final Backend backend;
    private final List<Comment> comments = new ArrayList<>();
    private final List<Reaction> reactions = new ArrayList<>();

    ArticleActions(Backend backend) {
        this.backend = backend;
    }

    /** An article's comments, oldest first. */
    public synchronized List<Comment> comments(int articleId) {
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.articleId == articleId) {
                found.add(comment);
            }
        }
        return found;
    }

    /** An article's reactions, newest first. */
    public synchronized List<Reaction> reactions(int articleId) {
        List<Reaction> found = new ArrayList<>();
        for (Reaction reaction : reactions) {
            if (reaction.articleId == articleId) {
                found.add(0, reaction);
            }
        }
        return found;
    }

    /** The counts and the viewer's own marks on an article's reply (viewer null when logged out). */
    void fill(ArticleInfo info, Articles.Article article, Accounts.Account viewer) {
        long me = viewer == null ? 0 : viewer.id;
        info.setLikeCount(article.likers.size());
        info.setIsLike(article.likers.contains(me) ? 1 : 0);
        info.setCollectionCount(article.collectors.size());
        info.setIsCollecion(article.collectors.contains(me) ? 1 : 0);
        info.setShareCount(article.shareCount);
        info.setBodyCompareCount(article.bodyCompareCount);
        info.setArticleCommentCount(comments(article.id).size());
        BodyCompareDetailInfo compare = compare(backend.bodies.body(me), backend.bodies.body(article.accountId));
        info.setBodyMatchRatio(compare == null ? 0 : (compare.getSkin() + compare.getNeck() + compare.getShoulder()
                + compare.getChest() + compare.getArm() + compare.getWaist() + compare.getBelly() + compare.getHip()
                + compare.getThigh() + compare.getCrus()) / PARTS.length);
    }

    /** Each part's likeness in percent, 0 where the author has no data; null when mine is missing. */
    static BodyCompareDetailInfo compare(ConstraintMap mine, ConstraintMap author) {
        if (mine == null) {
            return null;
        }
        double[] score = new double[PARTS.length];
        for (int i = 0; i < PARTS.length && author != null; i++) {
            int farthest = PARTS[i].getResult().length - 1;
            int distance = Math.abs(mine.getInt2(PARTS[i].getStringValue()) - author.getInt2(PARTS[i].getStringValue()));
            score[i] = 100.0 * (farthest - distance) / farthest;
        }
        BodyCompareDetailInfo info = new BodyCompareDetailInfo();
        info.setSkin(score[0]);
        info.setNeck(score[1]);
        info.setShoulder(score[2]);
        info.setChest(score[3]);
        info.setArm(score[4]);
        info.setWaist(score[5]);
        info.setBelly(score[6]);
        info.setHip(score[7]);
        info.setThigh(score[8]);
        info.setCrus(score[9]);
        return info;
    }

    private ArticleCommentInfo info(Comment comment, Accounts.Account viewer) {
        ArticleCommentInfo info = new ArticleCommentInfo();
        Accounts.Account author = backend.accounts.byId(comment.accountId);
        Accounts.Account answered = backend.accounts.byId(comment.replyTo);
        info.setCommentId(comment.id);
        info.setAccountId(comment.accountId);
        info.setNickName(author.nickName);
        info.setHeadIconUrl(author.headIcon);
        info.setContent(comment.content);
        info.setCreateTime(comment.createTime);
        info.setIsLike(viewer != null && comment.likers.contains(viewer.id) ? 1 : 0);
        info.setPicUrls(comment.pictures);
        info.setToNickName(answered == null ? "" : answered.nickName);
        return info;
    }

    private String json(List<Comment> list, Accounts.Account viewer) {
        List<ArticleCommentInfo> infos = new ArrayList<>();
        for (Comment comment : list) {
            infos.add(info(comment, viewer));
        }
        return Articles.json(infos);
    }

    /** Comments on an article with the uploaded pictures "0".."picCount-1", or answers an account. */
    public UrlMessage<Integer> comment(Backend.Call call, ReqCommentArticlesMessage req) {
        String content = req.getContent() == null ? "" : req.getContent().trim();
        if (backend.articles.byId(req.getArticleId()) == null) {
            return Backend.refuse("帖子不存在");
        }
        if (content.isEmpty()) {
            return Backend.refuse("评论信息不能为空");
        }
        if (req.getPicCount() < 0 || req.getPicCount() > 3) {
            return Backend.refuse("评论最多添加3张照片");
        }
        if (req.getReplyAccountId() != 0 && backend.accounts.byId(req.getReplyAccountId()) == null) {
            return Backend.refuse("回复的用户不存在");
        }
        List<String> pictures = new ArrayList<>();
        for (int i = 0; i < req.getPicCount(); i++) {
            byte[] bytes = call.files.get(String.valueOf(i));
            if (bytes == null) {
                return Backend.refuse("第{0}张图片无法读取", String.valueOf(i + 1));
            }
            pictures.add(backend.pictures.store(bytes));
        }
        synchronized (this) {
            Comment comment = new Comment(comments.size() + 1, req.getArticleId(), call.account.id,
                    req.getReplyAccountId(), content);
            comment.pictures.addAll(pictures);
            comments.add(comment);
            backend.notices.commented(comment);
        }
        return Backend.ok();
    }

    private UrlMessage<Integer> share(Backend.Call call, ReqShareArticleMessage req) {
        Articles.Article article = backend.articles.byId(req.getArticleId());
        if (article == null) {
            return Backend.refuse("帖子不存在");
        }
        if (req.getSuccess() == 1) {
            article.shareCount++;
            return Backend.ok();
        }
        String picture = article.pictures.get(0).getImageUrl();
        ResShareArticleMessage res = new ResShareArticleMessage();
        res.setArticleUrl(backend.url() + "/article/share?articleId=" + article.id);
        res.setPicUrl(picture);
        res.setRealPicUrl(backend.pictures.url(picture));
        res.setShareTitle(backend.accounts.byId(article.accountId).nickName + "在"
                + backend.topics.byId(article.topicId).name + "的搭配");
        res.setShareContent(article.content);
        return res;
    }

    void register() {
        backend.onLoggedIn(ReqLikeArticleMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            return article.likers.add(call.account.id) ? backend.notices.liked(call.account.id, article) : Backend.refuse("你已经赞过了");
        });
        backend.onLoggedIn(ReqCollectArticleMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            return article.collectors.add(call.account.id) ? backend.notices.collected(call.account.id, article) : Backend.refuse("你已经收录过了");
        });
        backend.onLoggedIn(ReqCancelCollectArticleMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            return article.collectors.remove(call.account.id) ? Backend.ok() : Backend.refuse("你还没有收录");
        });
        backend.onLoggedIn(ReqReportArticleMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            article.reporters.add(call.account.id);
            return Backend.ok();
        });
        backend.onLoggedIn(ReqCommentArticlesMessage.class, this::comment);
        backend.onLoggedIn(ReqLikeArticleCommentMessage.class, (call, req) -> {
            Comment comment;
            synchronized (this) {
                int id = req.getArticleCommentId();
                comment = id > 0 && id <= comments.size() ? comments.get(id - 1) : null;
            }
            if (comment == null) {
                return Backend.refuse("评论不存在");
            }
            return comment.likers.add(call.account.id) ? backend.notices.commentLiked(call.account.id, comment) : Backend.refuse("你已经赞过了");
        });
        backend.on(ReqArticleBriefCommentMessage.class, (call, req) -> {
            List<Comment> all = comments(req.getArticleId());
            List<Comment> newest = new ArrayList<>(all.subList(Math.max(0, all.size() - BRIEF), all.size()));
            Collections.reverse(newest);
            ResArticleBriefCommentMessage res = new ResArticleBriefCommentMessage();
            res.setArticleId(req.getArticleId());
            res.setCommentListJson(json(newest, call.account));
            res.setAllCount(all.size());
            return res;
        });
        backend.on(ReqArticleCommentMessage.class, (call, req) -> {
            // Oldest first, a page after the last comment the app holds.
            List<Comment> after = new ArrayList<>();
            for (Comment comment : comments(req.getArticleId())) {
                if (comment.id > req.getMyMaxCommentId()) {
                    after.add(comment);
                }
            }
            ResArticleCommentMessage res = new ResArticleCommentMessage();
            res.setArticleId(req.getArticleId());
            res.setCommentListJson(json(Articles.page(after, 0), call.account));
            return res;
        });
        backend.onLoggedIn(ReqShortCommentMessage.class, (call, req) -> {
            String content = req.getContent() == null ? "" : req.getContent().trim();
            if (backend.articles.byId(req.getArticleId()) == null) {
                return Backend.refuse("帖子不存在");
            }
            if (req.getEmojId() < 1 || req.getEmojId() > 5) {
                return Backend.refuse("选择一张表情来表态");
            }
            if (content.isEmpty() || content.codePointCount(0, content.length()) > 5) {
                return Backend.refuse("评论内容1-5个字");
            }
            Reaction reaction;
            synchronized (this) {
                reaction = new Reaction(reactions.size() + 1, req.getArticleId(), call.account.id,
                        req.getEmojId(), content);
                reactions.add(reaction);
            }
            ResShortCommentSuccessMessage res = new ResShortCommentSuccessMessage();
            res.setShortCommentId(reaction.id);
            res.setEmoj(reaction.emoj);
            res.setContent(reaction.content);
            return res;
        });
        backend.on(ReqShortCommentListMessage.class, (call, req) -> {
            List<ArticleShortCommentInfo> infos = new ArrayList<>();
            for (Reaction reaction : Articles.page(reactions(req.getArticleId()), req.getStart())) {
                ArticleShortCommentInfo info = new ArticleShortCommentInfo();
                info.setShortCommentId(reaction.id);
                info.setArticleId(reaction.articleId);
                info.setContent(reaction.content);
                info.setEmoj(reaction.emoj);
                info.setLikeCount(reaction.likers.size());
                infos.add(info);
            }
            ResShortCommentListMessage res = new ResShortCommentListMessage();
            res.setShortCommentJson(Articles.json(infos));
            return res;
        });
        backend.onLoggedIn(ReqLikeShortCommentMessage.class, (call, req) -> {
            Reaction reaction;
            synchronized (this) {
                int id = req.getShortCommentId();
                reaction = id > 0 && id <= reactions.size() ? reactions.get(id - 1) : null;
            }
            if (reaction == null) {
                return Backend.refuse("表态不存在");
            }
            return reaction.likers.add(call.account.id) ? Backend.ok() : Backend.refuse("你已经赞过了");
        });
        backend.onLoggedIn(ReqShareArticleMessage.class, this::share);
        backend.on(ReqRelativeArticlesMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            List<ArticleInfo> infos = new ArrayList<>();
            List<Articles.Article> relative = new ArrayList<>();
            for (Articles.Article other : backend.articles.all()) {
                if (article != null && other != article && (other.topicId == article.topicId
                        || !Collections.disjoint(other.tags, article.tags))) {
                    relative.add(other);
                }
            }
            for (Articles.Article other : Articles.page(relative, req.getStart())) {
                infos.add(backend.articles.info(other, call.account));
            }
            ResRelativeArticleMessage res = new ResRelativeArticleMessage();
            res.setArticleListJson(Articles.json(infos));
            return res;
        });
        backend.onLoggedIn(ReqBodyCompareDetailMessage.class, (call, req) -> {
            Articles.Article article = backend.articles.byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            ConstraintMap author = backend.bodies.body(article.accountId);
            BodyCompareDetailInfo compare = compare(backend.bodies.body(call.account.id), author);
            if (compare != null && author != null) {
                article.bodyCompareCount++;
            }
            ResBodyCompareDetailMessage res = new ResBodyCompareDetailMessage();
            res.setCompareJsonData(compare == null ? "" : FastJSONUtil.toJSON(compare));
            return res;
        });
    }
}

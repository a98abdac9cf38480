package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherCollectArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResOtherPublicArticlesMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ReqCancelConcernAnotherUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernAnotherUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyBGMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyHeadIconMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyUserNicknameMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyUserSignatureMessage;
import com.valtevio.mxx.limitart.user.msg.ReqMyCreateTopicCountMessage;
import com.valtevio.mxx.limitart.user.msg.ReqMyPublicArticleCountMessage;
import com.valtevio.mxx.limitart.user.msg.ReqOtherConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqOtherConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ReqOtherUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ReqRecommendUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqSimilarUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyBGMessage;
import com.valtevio.mxx.limitart.user.msg.ResModifyHeadIconMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyCreateTopicCountMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyPublicArticleCountMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherConcernedListMessage;
import com.valtevio.mxx.limitart.user.msg.ResOtherUserDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResSimilarUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserDetailPanelMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's people: the follow edges between accounts (newest first in every list),
 * profiles (nickname, signature, head icon and background kept by Pictures), each one's counts
 * (fans, follows, likes received, articles, collections, topics), another user's lists, recommended
 * users (most fans first, pages of 9) and similar users by body data. Lists are pages of 10.
 */
public class People {
    private final Backend backend;
    /** Follow edges, oldest first: {follower, followed}. */
    private final List<long[]> edges = new ArrayList<>();

    People(Backend backend) {
        this.backend = backend;
    }

    /** The ids an account follows, oldest first. */
    public synchronized Set<Long> followed(long follower) {
        Set<Long> ids = new LinkedHashSet<>();
        for (long[] edge : edges) {
            if (edge[0] == follower) {
                ids.add(edge[1]);
            }
        }
        return ids;
    }

    /** The ids that follow an account, oldest first. */
    public synchronized Set<Long> fans(long accountId) {
        Set<Long> ids = new LinkedHashSet<>();
        for (long[] edge : edges) {
            if (edge[1] == accountId) {
                ids.add(edge[0]);
            }
        }
        return ids;
    }

    public synchronized boolean follows(long follower, long followed) {
        return followed(follower).contains(followed);
    }

    /** Adds the edge if there is none yet; false when the account cannot be followed. */
    public synchronized boolean follow(long follower, long followed) {
        if (follower == followed || backend.accounts.byId(followed) == null) {
            return false;
        }
        if (!follows(follower, followed)) {
            edges.add(new long[]{follower, followed});
        }
        return true;
    }

    public synchronized void unfollow(long follower, long followed) {
        edges.removeIf(edge -> edge[0] == follower && edge[1] == followed);
    }

    /** The account as a list row, isConcerned relative to the viewer (null for a guest). */
    UserInfo info(Accounts.Account account, Accounts.Account viewer) {
        UserInfo info = new UserInfo();
        info.setAccountId(account.id);
        info.setNickName(account.nickName);
        info.setSignature(account.signature);
        info.setHeadIcon(account.headIcon);
        info.setIsConcerned(viewer != null && follows(viewer.id, account.id) ? 1 : 0);
        info.setConcernedCount(fans(account.id).size());
        List<Articles.Article> published = published(account.id);
        info.setLastPublicTime(published.isEmpty() ? 0 : published.get(0).createTime);
        return info;
    }

    /** A page of accounts as list rows, newest first; "[]" when empty. */
    private String users(Set<Long> oldestFirst, int pageIndex, Accounts.Account viewer) {
        List<Long> ids = new ArrayList<>(oldestFirst);
        Collections.reverse(ids);
        List<UserInfo> page = new ArrayList<>();
        for (long id : Articles.page(ids, pageIndex)) {
            page.add(info(backend.accounts.byId(id), viewer));
        }
        return FastJSONUtil.toJSON(page);
    }

    /** An account's published articles, newest first. */
    private List<Articles.Article> published(long accountId) {
        List<Articles.Article> mine = new ArrayList<>();
        for (Articles.Article article : backend.articles.all()) {
            if (article.accountId == accountId) {
                mine.add(article);
            }
        }
        return mine;
    }

    private int likesReceived(long accountId) {
        int likes = 0;
        for (Articles.Article article : published(accountId)) {
            likes += article.likers.size();
        }
        return likes;
    }

    private List<Topics.Topic> followedTopics(long accountId) {
        List<Topics.Topic> topics = new ArrayList<>();
        for (Topics.Topic topic : backend.topics.all()) {
            if (topic.followers.contains(accountId)) {
                topics.add(topic);
            }
        }
        return topics;
    }

    private String articles(List<Articles.Article> articles, int start, Accounts.Account viewer) {
        List<ArticleInfo> page = new ArrayList<>();
        for (Articles.Article article : Articles.page(articles, start)) {
            page.add(backend.articles.info(article, viewer));
        }
        return Articles.json(page);
    }

    /** A picture upload that ImageIO can read, kept by Pictures; null otherwise. */
    private String picture(byte[] bytes) throws IOException {
        if (bytes == null || ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
            return null;
        }
        return backend.pictures.store(bytes);
    }

    /**
     * How alike two bodies are, in percent: each of the ten parts counts 1 when the same option is
     * chosen, height and weight count 1 less their relative difference.
     */
    static double similarity(ConstraintMap mine, ConstraintMap theirs) {
        double same = 0;
        for (BodyParamType type : BodyParamType.values()) {
            int a = mine.getInt2(type.getStringValue());
            int b = theirs.getInt2(type.getStringValue());
            same += type.getResult() == null ? Math.max(0, 1 - Math.abs(a - b) / (double) Math.max(a, b))
                    : a == b ? 1 : 0;
        }
        return same * 100 / BodyParamType.values().length;
    }

    void register() {
        backend.onLoggedIn(ReqUserDetailPanelMessage.class, (call, req) -> {
            Accounts.Account account = call.account;
            ResUserDetailPanelMessage res = new ResUserDetailPanelMessage();
            res.setTelphone(account.phone);
            res.setNickName(account.nickName);
            res.setSignature(account.signature);
            res.setHeadIcon(account.headIcon);
            res.setBgUrl(account.bgUrl);
            res.setConcernedCount(fans(account.id).size());
            res.setConcernCount(followed(account.id).size());
            res.setLikeCount(likesReceived(account.id));
            return res;
        });
        backend.on(ReqOtherUserDetailPanelMessage.class, (call, req) -> {
            Accounts.Account other = backend.accounts.byId(req.getOtherAccountId());
            if (other == null) {
                return Backend.refuse("用户不存在");
            }
            ResOtherUserDetailPanelMessage res = new ResOtherUserDetailPanelMessage();
            res.setAccountId(other.id);
            res.setNickName(other.nickName);
            res.setSignature(other.signature);
            res.setHeadIcon(other.headIcon);
            res.setBgUrl(other.bgUrl);
            res.setConcernedCount(fans(other.id).size());
            res.setConcernCount(followed(other.id).size());
            res.setLikeCount(likesReceived(other.id));
            res.setIsConcerned(call.account != null && follows(call.account.id, other.id) ? 1 : 0);
            res.setPublicCount(published(other.id).size());
            res.setCollectionCount(backend.articles.collectedBy(other.id).size());
            res.setTopicCount(followedTopics(other.id).size());
            return res;
        });
        backend.onLoggedIn(ReqModifyUserNicknameMessage.class, (call, req) -> {
            String name = req.getNickName() == null ? "" : req.getNickName().trim();
            if (name.isEmpty() || name.length() > 10) {
                return Backend.refuse("昵称需为1到10个字");
            }
            call.account.nickName = name;
            return Backend.ok();
        });
        backend.onLoggedIn(ReqModifyUserSignatureMessage.class, (call, req) -> {
            String signature = req.getSignature() == null ? "" : req.getSignature().trim();
            if (signature.isEmpty() || signature.length() > 20) {
                return Backend.refuse("个性签名需为1到20个字");
            }
            call.account.signature = signature;
            return Backend.ok();
        });
        backend.onLoggedIn(ReqModifyHeadIconMessage.class, (call, req) -> {
            String name = picture(call.files.get("headIcon"));
            if (name == null) {
                return Backend.refuse("图片无法读取");
            }
            call.account.headIcon = name;
            ResModifyHeadIconMessage res = new ResModifyHeadIconMessage();
            res.setPicUrl(name);
            return res;
        });
        backend.onLoggedIn(ReqModifyBGMessage.class, (call, req) -> {
            String name = picture(call.files.get("bg"));
            if (name == null) {
                return Backend.refuse("图片无法读取");
            }
            call.account.bgUrl = name;
            ResModifyBGMessage res = new ResModifyBGMessage();
            res.setPicUrl(name);
            return res;
        });
        backend.onLoggedIn(ReqConcernAnotherUserMessage.class, (call, req) ->
                follow(call.account.id, req.getConcernedAccountId()) ? backend.notices.followed(call.account.id, req.getConcernedAccountId(), true) : Backend.refuse("不能关注该用户"));
        backend.onLoggedIn(ReqCancelConcernAnotherUserMessage.class, (call, req) -> {
            unfollow(call.account.id, req.getConcernedAccountId());
            backend.notices.followed(call.account.id, req.getConcernedAccountId(), false);
            return Backend.ok();
        });
        backend.onLoggedIn(ReqConcernListMessage.class, (call, req) -> {
            ResConcernListMessage res = new ResConcernListMessage();
            res.setListJson(users(followed(call.account.id), req.getPageIndex(), call.account));
            return res;
        });
        backend.onLoggedIn(ReqConcernedListMessage.class, (call, req) -> {
            ResConcernedListMessage res = new ResConcernedListMessage();
            res.setListJson(users(fans(call.account.id), req.getPageIndex(), call.account));
            return res;
        });
        backend.on(ReqOtherConcernListMessage.class, (call, req) -> {
            ResOtherConcernListMessage res = new ResOtherConcernListMessage();
            res.setListJson(users(followed(req.getOtherAccountId()), req.getPageIndex(), call.account));
            return res;
        });
        backend.on(ReqOtherConcernedListMessage.class, (call, req) -> {
            ResOtherConcernedListMessage res = new ResOtherConcernedListMessage();
            res.setListJson(users(fans(req.getOtherAccountId()), req.getPageIndex(), call.account));
            return res;
        });
        backend.onLoggedIn(ReqMyPublicArticleCountMessage.class, (call, req) -> {
            ResMyPublicArticleCountMessage res = new ResMyPublicArticleCountMessage();
            res.setCount(published(call.account.id).size());
            return res;
        });
        backend.onLoggedIn(ReqMyCreateTopicCountMessage.class, (call, req) -> {
            int count = 0;
            for (Topics.Topic topic : backend.topics.all()) {
                count += topic.creatorId == call.account.id ? 1 : 0;
            }
            ResMyCreateTopicCountMessage res = new ResMyCreateTopicCountMessage();
            res.setCount(count);
            return res;
        });
        backend.onLoggedIn(ReqMyCollectArticlesMessage.class, (call, req) -> {
            ResMyCollectArticlesMessage res = new ResMyCollectArticlesMessage();
            res.setArticleListJson(articles(backend.articles.collectedBy(call.account.id), req.getStart(), call.account));
            return res;
        });
        backend.on(ReqOtherPublicArticlesMessage.class, (call, req) -> {
            ResOtherPublicArticlesMessage res = new ResOtherPublicArticlesMessage();
            res.setArticleListJson(articles(published(req.getOtherAccountId()), req.getStart(), call.account));
            return res;
        });
        backend.on(ReqOtherCollectArticlesMessage.class, (call, req) -> {
            ResOtherCollectArticlesMessage res = new ResOtherCollectArticlesMessage();
            res.setArticleListJson(articles(backend.articles.collectedBy(req.getOtherAccountId()), req.getStart(),
                    call.account));
            return res;
        });
        backend.on(ReqOtherConcernTopicsMessage.class, (call, req) -> {
            List<TopicInfo> page = new ArrayList<>();
            for (Topics.Topic topic : Articles.page(followedTopics(req.getOtherAccountId()), req.getStart())) {
                page.add(backend.topics.info(topic, call.account));
            }
            ResOtherConcernTopicsMessage res = new ResOtherConcernTopicsMessage();
            res.setOtherTopicJsonData(Articles.json(page));
            return res;
        });
        backend.onLoggedIn(ReqRecommendUserMessage.class, (call, req) -> {
            Set<Long> mine = followed(call.account.id);
            List<Accounts.Account> others = new ArrayList<>();
            for (Accounts.Account account : backend.accounts.all()) {
                if (account.id != call.account.id && !mine.contains(account.id)) {
                    others.add(account);
                }
            }
            others.sort(Comparator.comparingInt((Accounts.Account a) -> -fans(a.id).size())
                    .thenComparingLong(a -> a.id));
            List<UserInfo> infos = new ArrayList<>();
            int from = Math.max(req.getPageIndex(), 0) * 9;
            for (Accounts.Account account : others.subList(Math.min(from, others.size()),
                    Math.min(from + 9, others.size()))) {
                infos.add(info(account, call.account));
            }
            ResRecommendUserMessage res = new ResRecommendUserMessage();
            res.setUserJson(FastJSONUtil.toJSON(infos));
            return res;
        });
        backend.onLoggedIn(ReqSimilarUserMessage.class, (call, req) -> {
            ConstraintMap mine = backend.bodies.body(call.account.id);
            List<UserInfo> similar = new ArrayList<>();
            for (Accounts.Account account : backend.accounts.all()) {
                ConstraintMap theirs = backend.bodies.body(account.id);
                if (mine != null && theirs != null && account.id != call.account.id) {
                    UserInfo info = info(account, call.account);
                    info.setBodyCompareRatio(similarity(mine, theirs));
                    similar.add(info);
                }
            }
            similar.sort(Comparator.comparingDouble((UserInfo u) -> -u.getBodyCompareRatio())
                    .thenComparingLong(UserInfo::getAccountId));
            ResSimilarUserMessage res = new ResSimilarUserMessage();
            res.setUserJson(FastJSONUtil.toJSON(Articles.page(similar, req.getPageIndex())));
            return res;
        });
    }
}

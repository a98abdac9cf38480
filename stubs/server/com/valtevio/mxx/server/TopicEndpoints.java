package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicRankInfo;
import com.valtevio.mxx.limitart.article.msg.ReqAddTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqCancelConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqHotArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTopicPopularRankMessage;
import com.valtevio.mxx.limitart.article.msg.ReqUpdateTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResAddTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyCreateTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicPopularRankMessage;
import com.valtevio.mxx.limitart.client.define.UrlMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's topic endpoints, on the topics of Topics and the articles of Articles: hot
 * topics (most followers first, pages of 4), creating a topic with its picture, editing one's own
 * (intro, picture), following and unfollowing, a topic's popular contributors (most articles in it
 * first), its hot articles (most viewed first), the topics one created, and the data a topic is
 * shared with, counting the shares reported as done.
 */
public class TopicEndpoints {
    private static final int HOT_TOPICS = 4;
    private final Backend backend;

    TopicEndpoints(Backend backend) {
        this.backend = backend;
    }

    /** Keeps the uploaded picture "pic" when it is an image; null when there is none that is. */
    private String picture(Backend.Call call) throws IOException {
        byte[] bytes = call.files.get("pic");
        if (bytes == null || ImageIO.read(new ByteArrayInputStream(bytes)) == null) {
            return null;
        }
        return backend.pictures.store(bytes);
    }

    private UrlMessage<Integer> follow(Backend.Call call, int topicId, boolean on) {
        Topics.Topic topic = backend.topics.byId(topicId);
        if (topic == null) {
            return Backend.refuse("喵舍不存在");
        }
        if (on ? !topic.followers.add(call.account.id) : !topic.followers.remove(call.account.id)) {
            return Backend.refuse(on ? "已经关注了这个喵舍" : "还没有关注这个喵舍");
        }
        backend.notices.topicFollowed(call.account.id, topic, on);
        return Backend.ok();
    }

    void register() {
        backend.on(ReqHotTopicMessage.class, (call, req) -> {
            List<Topics.Topic> hot = backend.topics.all();
            hot.sort(Comparator.comparingInt((Topics.Topic t) -> -t.followers.size()).thenComparingInt(t -> t.id));
            int from = Math.min(hot.size(), Math.max(req.getStart(), 0) * HOT_TOPICS);
            List<TopicInfo> page = new ArrayList<>();
            for (Topics.Topic topic : hot.subList(from, Math.min(hot.size(), from + HOT_TOPICS))) {
                page.add(backend.topics.info(topic, call.account));
            }
            ResHotTopicMessage res = new ResHotTopicMessage();
            res.setJsonData(Articles.json(page));
            return res;
        });
        backend.onLoggedIn(ReqAddTopicMessage.class, (call, req) -> {
            String name = req.getTopicName() == null ? "" : req.getTopicName().trim();
            if (name.isEmpty()) {
                return Backend.refuse("喵舍名称不能为空");
            }
            for (Topics.Topic topic : backend.topics.all()) {
                if (topic.name.equals(name)) {
                    return Backend.refuse("喵舍“{0}”已经有了", name);
                }
            }
            String picture = picture(call);
            if (picture == null) {
                return Backend.refuse("喵舍图片不能为空");
            }
            ResAddTopicMessage res = new ResAddTopicMessage();
            res.setTopicId(backend.topics.create(name, req.getTopicIntro(), picture, call.account.id).id);
            return res;
        });
        backend.onLoggedIn(ReqUpdateTopicMessage.class, (call, req) -> {
            Topics.Topic topic = backend.topics.byId(req.getTopicId());
            if (topic == null || topic.creatorId != call.account.id) {
                return Backend.refuse("只能编辑自己创建的喵舍");
            }
            String picture = call.files.containsKey("pic") ? picture(call) : topic.picture;
            if (picture == null) {
                return Backend.refuse("图片无法读取");
            }
            topic.picture = picture;
            if (!req.getTopicIntro().trim().isEmpty()) {
                topic.intro = req.getTopicIntro().trim();
            }
            return Backend.ok();
        });
        backend.onLoggedIn(ReqConcernTopicMessage.class, (call, req) -> follow(call, req.getTopicId(), true));
        backend.onLoggedIn(ReqCancelConcernTopicMessage.class, (call, req) -> follow(call, req.getTopicId(), false));
        backend.on(ReqTopicPopularRankMessage.class, (call, req) -> {
            Map<Long, Integer> counts = new LinkedHashMap<>();
            for (Articles.Article article : backend.articles.ofTopic(req.getTopidIc())) {
                counts.merge(article.accountId, 1, Integer::sum);
            }
            List<Long> authors = new ArrayList<>(counts.keySet());
            authors.sort(Comparator.comparingInt(id -> -counts.get(id)));
            List<TopicRankInfo> rank = new ArrayList<>();
            for (long id : Articles.page(authors, req.getStart())) {
                Accounts.Account author = backend.accounts.byId(id);
                TopicRankInfo info = new TopicRankInfo();
                info.setAccountId(id);
                info.setName(author.nickName);
                info.setUrl(author.headIcon);
                rank.add(info);
            }
            ResTopicPopularRankMessage res = new ResTopicPopularRankMessage();
            res.setRankJson(Articles.json(rank));
            res.setTopicIdBack(req.getTopidIc());
            return res;
        });
        backend.on(ReqHotArticlesMessage.class, (call, req) -> {
            List<Articles.Article> hot = req.getTopicId() > 0 ? backend.articles.ofTopic(req.getTopicId())
                    : backend.articles.all();
            hot.sort(Comparator.comparingInt((Articles.Article a) -> -a.viewCount));
            List<ArticleInfo> page = new ArrayList<>();
            for (Articles.Article article : Articles.page(hot, req.getStart())) {
                page.add(backend.articles.info(article, call.account));
            }
            ResHotArticlesMessage res = new ResHotArticlesMessage();
            res.setArticleListJson(Articles.json(page));
            res.setTopicIdBack(req.getTopicId());
            return res;
        });
        backend.onLoggedIn(ReqMyCreateTopicsMessage.class, (call, req) -> {
            List<Topics.Topic> mine = new ArrayList<>();
            for (Topics.Topic topic : backend.topics.all()) {
                if (topic.creatorId == call.account.id) {
                    mine.add(0, topic);
                }
            }
            ResMyCreateTopicsMessage res = new ResMyCreateTopicsMessage();
            res.setMyTopicJsonData(backend.topics.json(mine, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqShareTopicMessage.class, (call, req) -> {
            Topics.Topic topic = backend.topics.byId(req.getTopicId());
            if (topic == null) {
                return Backend.refuse("喵舍不存在");
            }
            if (req.getSuccess() == 1) {
                topic.shares++;
                return Backend.ok();
            }
            ResShareTopicMessage res = new ResShareTopicMessage();
            res.setTopicUrl(backend.url() + "/topic/" + topic.id);
            res.setPicUrl(backend.url() + "/pic/file/" + topic.picture);
            res.setRealPicUrl(res.getPicUrl());
            res.setShareTitle(topic.name);
            res.setShareContent(topic.intro);
            return res;
        });
    }
}

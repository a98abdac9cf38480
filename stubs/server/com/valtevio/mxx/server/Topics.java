package com.valtevio.mxx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.mxx.limitart.article.data.info.TopicBriefInfo;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqGetTopicListMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRecommendTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyConcernTopicsMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicInfoMessage;
import com.valtevio.mxx.limitart.article.msg.ResTopicListMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The backend stand-in's topics (喵舍): name, intro, picture, creator, followers and shares; their
 * articles are in Articles. The server's own topics (creator 0, "喵喵官方") are seeded at start,
 * each with a picture kept in Pictures. Lists are paged by page index.
 */
public class Topics {
    /** A topic. */
    public static class Topic {
        public final int id;
        public String name;
        public String intro;
        /** A picture name of Pictures, or "". */
        public String picture;
        public final long creatorId;
        public final Set<Long> followers = new LinkedHashSet<>();

        /** Shares reported as done. */
        public int shares;

        Topic(int id, String name, String intro, String picture, long creatorId) {
            this.id = id;
            this.name = name;
            this.intro = intro;
            this.picture = picture;
            this.creatorId = creatorId;
        }
    }

    private static final String[][] SEED = {{"通勤穿搭", "上班路上也要好看"},
            {"小个子显高", "155以下的搭配心得"}, {"微胖穿搭", "肉肉女孩的显瘦秘籍"},
            {"梨形身材", "扬长避短穿出比例"}, {"复古风", "老派也可以很时髦"}};
    static final String OFFICIAL = "喵喵官方";
    private final Backend backend;
    private final List<Topic> all = new ArrayList<>();

    Topics(Backend backend) {
        this.backend = backend;
    }

    public synchronized Topic create(String name, String intro, String picture, long creatorId) {
        Topic topic = new Topic(all.size() + 1, name, intro, picture, creatorId);
        all.add(topic);
        return topic;
    }

    public synchronized List<Topic> all() {
        return new ArrayList<>(all);
    }

    public synchronized Topic byId(int id) {
        return id > 0 && id <= all.size() ? all.get(id - 1) : null;
    }

    /** The topic as the app reads it, seen by viewer (null when not logged in). */
    TopicInfo info(Topic topic, Accounts.Account viewer) {
        TopicInfo info = new TopicInfo();
        info.setTopicId(topic.id);
        info.setTopicName(topic.name);
        info.setTopicIntro(topic.intro);
        info.setHeadIconUrl(topic.picture);
        info.setTopicCreatorId(topic.creatorId);
        Accounts.Account creator = backend.accounts.byId(topic.creatorId);
        info.setTopicCreator(creator == null ? OFFICIAL : creator.nickName);
        info.setConcernCount(topic.followers.size());
        info.setIsConcern(viewer != null && topic.followers.contains(viewer.id) ? 1 : 0);
        List<Articles.Article> articles = backend.articles.ofTopic(topic.id);
        info.setContentCount(articles.size());
        for (Articles.Article article : articles.subList(0, Math.min(3, articles.size()))) {
            info.getLatestArticleId().add(article.id);
            info.getLatestArticleImg().add(article.pictures.get(0).getImageUrl());
        }
        return info;
    }

    String json(List<Topic> topics, int start, Accounts.Account viewer) {
        List<TopicInfo> page = new ArrayList<>();
        for (Topic topic : Articles.page(topics, start)) {
            page.add(info(topic, viewer));
        }
        return Articles.json(page);
    }

    void register() {
        byte[] picture;
        try {
            picture = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_miao.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String[] seed : SEED) {
            create(seed[0], seed[1], backend.pictures.store(picture), 0);
        }
        backend.on(ReqRecommendTopicMessage.class, (call, req) -> {
            List<Topic> topics = all();
            topics.sort((a, b) -> weight(b) - weight(a));
            // Read as TopicInfo by the topic picker and as HotTopicHotArticleInfo by the find tab.
            List<JSONObject> page = new ArrayList<>();
            for (Topic topic : Articles.page(topics, req.getStart())) {
                TopicInfo info = info(topic, call.account);
                JSONObject one = (JSONObject) JSON.toJSON(info);
                one.put("articleCount", info.getContentCount());
                one.put("articleUrl", info.getLatestArticleImg().isEmpty() ? topic.picture
                        : info.getLatestArticleImg().get(0));
                page.add(one);
            }
            ResRecommendTopicMessage res = new ResRecommendTopicMessage();
            res.setJsonData(Articles.json(page));
            return res;
        });
        backend.onLoggedIn(ReqMyConcernTopicsMessage.class, (call, req) -> {
            List<Topic> followed = new ArrayList<>();
            for (Topic topic : all()) {
                if (topic.followers.contains(call.account.id)) {
                    followed.add(topic);
                }
            }
            ResMyConcernTopicsMessage res = new ResMyConcernTopicsMessage();
            res.setMyTopicJsonData(json(followed, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqSearchTopicByNameMessage.class, (call, req) -> {
            String keyword = req.getKeyWord() == null ? "" : req.getKeyWord().trim().toLowerCase(Locale.ROOT);
            List<Topic> found = new ArrayList<>();
            for (Topic topic : all()) {
                if (!keyword.isEmpty() && topic.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(topic);
                }
            }
            ResSearchTopicByNameMessage res = new ResSearchTopicByNameMessage();
            res.setTopicJsonData(json(found, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqGetTopicListMessage.class, (call, req) -> {
            List<TopicBriefInfo> brief = new ArrayList<>();
            for (Topic topic : all()) {
                TopicBriefInfo one = new TopicBriefInfo();
                one.setTopicId(topic.id);
                one.setTopicName(topic.name);
                brief.add(one);
            }
            ResTopicListMessage res = new ResTopicListMessage();
            res.setTopicListJson(Articles.json(brief));
            return res;
        });
        backend.on(ReqTopicInfoMessage.class, (call, req) -> {
            Topic topic = byId(req.getTopicId());
            if (topic == null) {
                return Backend.refuse("喵舍不存在");
            }
            ResTopicInfoMessage res = new ResTopicInfoMessage();
            res.setTopicJson(FastJSONUtil.toJSON(info(topic, call.account)));
            return res;
        });
    }

    private int weight(Topic topic) {
        return topic.followers.size() + backend.articles.ofTopic(topic.id).size();
    }
}

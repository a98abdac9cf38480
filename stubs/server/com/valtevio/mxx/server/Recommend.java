package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ReqConcernTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ReqHotTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResHotTopicMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The backend stand-in's topics and follows, as far as the first-login recommendations need them:
 * the topics the server holds (seeded at start, each with a picture kept in Pictures), hot topics
 * (most followers first, pages of 4), following a topic. Follows between accounts are in People.
 */
public class Recommend {
    /** A topic: its followers are account ids. */
    public static class Topic {
        public final int id;
        public final String name;
        public final String picture;
        public final String intro;
        public final long creatorId;
        public final String creator;
        public final Set<Long> followers = new LinkedHashSet<>();

        Topic(int id, String name, String picture, String intro, long creatorId, String creator) {
            this.id = id;
            this.name = name;
            this.picture = picture;
            this.intro = intro;
            this.creatorId = creatorId;
            this.creator = creator;
        }
    }

    private static final String[][] SEED = {{"通勤穿搭", "上班路上也要好看"},
            {"小个子显高", "155以下的搭配心得"}, {"微胖穿搭", "肉肉女孩的显瘦秘籍"},
            {"梨形身材", "扬长避短穿出比例"}, {"复古风", "老派也可以很时髦"}};
    private final Backend backend;
    private final List<Topic> topics = new ArrayList<>();

    Recommend(Backend backend) {
        this.backend = backend;
    }

    public synchronized Topic topic(int id) {
        for (Topic topic : topics) {
            if (topic.id == id) {
                return topic;
            }
        }
        return null;
    }

    /** Page index (from 0) of a list cut in pages of size. */
    private static <T> List<T> page(List<T> all, int index, int size) {
        return all.subList(Math.min(all.size(), index * size), Math.min(all.size(), index * size + size));
    }

    /** A topic as the app reads it, isConcern relative to the viewer (0 for none). */
    TopicInfo info(Topic topic, long viewer) {
        TopicInfo info = new TopicInfo();
        info.setTopicId(topic.id);
        info.setTopicName(topic.name);
        info.setHeadIconUrl(topic.picture);
        info.setTopicIntro(topic.intro);
        info.setTopicCreatorId(topic.creatorId);
        info.setTopicCreator(topic.creator);
        info.setConcernCount(topic.followers.size());
        info.setIsConcern(topic.followers.contains(viewer) ? 1 : 0);
        return info;
    }

    void register() {
        byte[] picture;
        try {
            picture = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_miao.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String[] seed : SEED) {
            String name = backend.pictures.store(picture);
            topics.add(new Topic(topics.size() + 1, seed[0], name, seed[1], 0, "喵喵官方"));
        }
        backend.on(ReqHotTopicMessage.class, (call, req) -> {
            List<Topic> hot = new ArrayList<>(topics);
            hot.sort(Comparator.comparingInt((Topic t) -> -t.followers.size()).thenComparingInt(t -> t.id));
            List<TopicInfo> infos = new ArrayList<>();
            for (Topic topic : page(hot, req.getStart(), 4)) {
                infos.add(info(topic, call.account == null ? 0 : call.account.id));
            }
            ResHotTopicMessage res = new ResHotTopicMessage();
            res.setJsonData(FastJSONUtil.toJSON(infos));
            return res;
        });
        backend.onLoggedIn(ReqConcernTopicMessage.class, (call, req) -> {
            Topic topic = topic(req.getTopicId());
            if (topic == null) {
                return Backend.refuse("喵舍不存在");
            }
            topic.followers.add(call.account.id);
            return Backend.ok();
        });
    }
}

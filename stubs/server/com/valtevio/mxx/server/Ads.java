package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.activity.msg.ReqActivityTopicMessage;
import com.valtevio.mxx.limitart.activity.msg.ResActivityTopicMessage;
import com.valtevio.mxx.limitart.advertisement.constant.AdvertisementUrlType;
import com.valtevio.mxx.limitart.advertisement.msg.ReqMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ReqMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the ad service and the activity campaign: data the server holds, seeded at
 * start (pictures kept in Pictures). An ad sits on a banner (topic id; 0 is the find tab's), links
 * to a web page, an article id or a topic id, and has a version the app caches it by. The activity
 * names the topic members are asked to post in (none at start).
 */
public class Ads {
    /** An ad; its id is its position + 1. */
    public static class Ad {
        public final int id;
        public final int topicId;
        public final AdvertisementUrlType urlType;
        public final String linkUrl;
        public final String picture;
        public int version = 1;

        Ad(int id, int topicId, AdvertisementUrlType urlType, String linkUrl, String picture) {
            this.id = id;
            this.topicId = topicId;
            this.urlType = urlType;
            this.linkUrl = linkUrl;
            this.picture = picture;
        }
    }

    private final Backend backend;
    private final List<Ad> all = new ArrayList<>();
    /** The topic of the current campaign; 0 when there is none (as at start). */
    public int activityTopicId;

    Ads(Backend backend) {
        this.backend = backend;
    }

    public Ad add(int topicId, AdvertisementUrlType urlType, String linkUrl, byte[] picture) {
        return add(topicId, urlType, linkUrl, backend.pictures.store(picture));
    }

    private synchronized Ad add(int topicId, AdvertisementUrlType urlType, String linkUrl, String picture) {
        Ad ad = new Ad(all.size() + 1, topicId, urlType, linkUrl, picture);
        all.add(ad);
        return ad;
    }

    private synchronized Ad byId(int id) {
        return id > 0 && id <= all.size() ? all.get(id - 1) : null;
    }

    public synchronized List<Ad> all() {
        return new ArrayList<>(all);
    }

    void register() {
        byte[] picture;
        try {
            picture = Files.readAllBytes(Paths.get("src/main/res/drawable/icon_logo.png"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // A web ad whose page is its own picture, and one for the first topic.
        String name = backend.pictures.store(picture);
        add(0, AdvertisementUrlType.HTTP, backend.pictures.url(name), name);
        add(0, AdvertisementUrlType.TOPIC, "1", name);
        backend.on(ReqActivityTopicMessage.class, (call, req) -> {
            Topics.Topic topic = backend.topics.byId(activityTopicId);
            ResActivityTopicMessage res = new ResActivityTopicMessage();
            res.setTopicId(topic == null ? 0 : topic.id);
            res.setTopicName(topic == null ? "" : topic.name);
            return res;
        });
        backend.on(ReqMainAdvertisementInfoMessage.class, (call, req) -> {
            ConstraintMap versions = new ConstraintMap();
            for (Ad ad : all()) {
                if (ad.topicId == req.getTopicId()) {
                    versions.putInt(ad.id, ad.version);
                }
            }
            ResMainAdvertisementInfoMessage res = new ResMainAdvertisementInfoMessage();
            res.setTopicId(req.getTopicId());
            res.setJsonContent(versions.toJSON());
            return res;
        });
        backend.on(ReqMainAdvertisementDetailInfoMessage.class, (call, req) -> {
            Ad ad = byId(req.getAdvertisementId());
            if (ad == null) {
                return Backend.refuse("广告不存在");
            }
            ResMainAdvertisementDetailInfoMessage res = new ResMainAdvertisementDetailInfoMessage();
            res.setAdvertisementId(ad.id);
            res.setTopicId(ad.topicId);
            res.setUrlType(ad.urlType.getValue());
            res.setLinkUrl(ad.linkUrl);
            res.setVersion(ad.version);
            res.setPicUrl(ad.picture);
            return res;
        });
    }
}

package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.constant.ArticleLocAttrType;
import com.valtevio.mxx.limitart.article.data.ArticleTagData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocAttrInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.data.json.ArticleLocJSON;
import com.valtevio.mxx.limitart.article.data.json.ArticlePictureJSON;
import com.valtevio.mxx.limitart.article.msg.ReqArticleDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ReqArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqLatestArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMatchTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqPublicArticle100Message;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetail100Message;
import com.valtevio.mxx.limitart.article.msg.ResArticleDetailMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrValuesMessage;
import com.valtevio.mxx.limitart.article.msg.ResLatestArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResMatchTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResMyPublicArticlesMessage;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's articles: the published pictures (kept by Pictures) with their points,
 * each point's attribute values (pop, single, colour, brand: found by keyword, created by name),
 * the price, the tags, the text and the topic. Lists are newest first, paged by page index; an
 * empty list is sent as "", which the app's screens read as "nothing".
 */
public class Articles {
    static final int PAGE = 10;

    /** A published article. */
    public static class Article {
        public final int id;
        public final long accountId;
        public final int topicId;
        public final String content;
        public final long createTime = System.currentTimeMillis();
        /** Picture names of Pictures, with the image's size in pixels and its points. */
        public final List<ArticlePictureInfo> pictures = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        public int viewCount;

        Article(int id, long accountId, int topicId, String content) {
            this.id = id;
            this.accountId = accountId;
            this.topicId = topicId;
            this.content = content;
        }

        /** What readers did (ArticleActions): who liked, collected and reported it, shares, compares. */
        public final Set<Long> likers = new LinkedHashSet<>();
        public final Set<Long> collectors = new LinkedHashSet<>();
        public final Set<Long> reporters = new LinkedHashSet<>();
        public int shareCount;
        public int bodyCompareCount;
    }

    private final Backend backend;
    /** In publishing order: an article's id is its position + 1. */
    private final List<Article> all = new ArrayList<>();
    /** Point attribute values; a value's locAttrId is its position + 1. */
    private final List<ArticleLocAttrInfo> values = new ArrayList<>();

    Articles(Backend backend) {
        this.backend = backend;
    }

    public synchronized Article byId(int id) {
        return id > 0 && id <= all.size() ? all.get(id - 1) : null;
    }

    /** Every article, newest first. */
    public synchronized List<Article> all() {
        List<Article> newest = new ArrayList<>(all);
        Collections.reverse(newest);
        return newest;
    }

    public List<Article> ofTopic(int topicId) {
        List<Article> found = new ArrayList<>();
        for (Article article : all()) {
            if (article.topicId == topicId) {
                found.add(article);
            }
        }
        return found;
    }

    /** The value of that type named so, made when there is none yet. */
    public synchronized ArticleLocAttrInfo value(ArticleLocAttrType type, String name) {
        for (ArticleLocAttrInfo value : values) {
            if (value.getLocAttrType() == type.getValue() && value.getLocAttrName().equals(name)) {
                return value;
            }
        }
        ArticleLocAttrInfo value = new ArticleLocAttrInfo();
        value.setLocAttrId(values.size() + 1);
        value.setLocAttrType(type.getValue());
        value.setLocAttrName(name);
        values.add(value);
        return value;
    }

    private synchronized List<ArticleLocAttrInfo> values(int type, String keyword) {
        List<ArticleLocAttrInfo> found = new ArrayList<>();
        String lower = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (ArticleLocAttrInfo value : values) {
            if (value.getLocAttrType() == type && !lower.isEmpty()
                    && value.getLocAttrName().toLowerCase(Locale.ROOT).contains(lower)) {
                found.add(value);
            }
        }
        return found;
    }

    static <T> List<T> page(List<T> list, int start) {
        int from = Math.max(start, 0) * PAGE;
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(from + PAGE, list.size()));
    }

    static String json(List<?> list) {
        return list.isEmpty() ? "" : FastJSONUtil.toJSON(list);
    }

    /** The article as the app reads it, seen by viewer (null when not logged in). */
    ArticleInfo info(Article article, Accounts.Account viewer) {
        ArticleInfo info = new ArticleInfo();
        info.setArticleId(article.id);
        info.setAccountId(article.accountId);
        Accounts.Account author = backend.accounts.byId(article.accountId);
        info.setNickName(author.nickName);
        info.setHeadIconUrl(author.headIcon);
        info.setTopicId(article.topicId);
        info.setTopicName(backend.topics.byId(article.topicId).name);
        info.setContent(article.content);
        info.setCreateTime(article.createTime);
        info.setPicInfos(article.pictures);
        info.setTags(article.tags);
        info.setViewCount(article.viewCount);
        backend.articleActions.fill(info, article, viewer);
        return info;
    }

    private String json(List<Article> articles, int start, Accounts.Account viewer) {
        List<ArticleInfo> page = new ArrayList<>();
        for (Article article : page(articles, start)) {
            page.add(info(article, viewer));
        }
        return json(page);
    }

    private String valueName(ArticleLocAttrType type, String name) {
        return name == null || name.trim().isEmpty() ? null : value(type, name.trim()).getLocAttrName();
    }

    private ArticleLocInfo point(ArticleLocJSON sent) {
        ArticleLocInfo point = new ArticleLocInfo();
        point.setPosX(sent.getPosX());
        point.setPosY(sent.getPosY());
        point.setIsRight(sent.getIsRight());
        point.setPrice(sent.getPrice());
        point.setPopName(valueName(ArticleLocAttrType.POPELEMENT, sent.getPopName()));
        point.setSingleName(valueName(ArticleLocAttrType.SINGLE, sent.getSingleName()));
        point.setColorName(valueName(ArticleLocAttrType.COLOR, sent.getColorName()));
        point.setBrandName(valueName(ArticleLocAttrType.BRAND, sent.getBrandName()));
        return point;
    }

    /** Publishes the uploaded pictures "0".."picCount-1" with their points, the tags and the text. */
    public UrlMessage<Integer> publish(Backend.Call call, ReqPublicArticle100Message req) throws IOException {
        if (backend.topics.byId(req.getTopicId()) == null) {
            return Backend.refuse("请选择喵舍");
        }
        if (req.getPicCount() < 1 || req.getPicCount() > 9) {
            return Backend.refuse("请选择1到9张图片");
        }
        List<BufferedImage> images = new ArrayList<>();
        for (int i = 0; i < req.getPicCount(); i++) {
            byte[] bytes = call.files.get(String.valueOf(i));
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                return Backend.refuse("第{0}张图片无法读取", String.valueOf(i + 1));
            }
            images.add(image);
        }
        List<ArticlePictureJSON> sentPoints = FastJSONUtil.toArray(req.getPicLocJson(), ArticlePictureJSON.class);
        List<ArticleTagData> sentTags = FastJSONUtil.toArray(req.getTagJson(), ArticleTagData.class);
        List<ArticlePictureInfo> pictures = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ArticlePictureInfo picture = new ArticlePictureInfo();
            picture.setImageUrl(backend.pictures.store(call.files.get(String.valueOf(i))));
            picture.setWidth(images.get(i).getWidth());
            picture.setHeight(images.get(i).getHeight());
            for (ArticlePictureJSON sent : sentPoints == null ? new ArrayList<ArticlePictureJSON>() : sentPoints) {
                if (sent.getIndex() == i) {
                    for (ArticleLocJSON loc : sent.getLocList()) {
                        picture.getLocList().add(point(loc));
                    }
                }
            }
            pictures.add(picture);
        }
        Article article;
        synchronized (this) {
            article = new Article(all.size() + 1, call.account.id, req.getTopicId(),
                    req.getContent() == null ? "" : req.getContent());
            article.pictures.addAll(pictures);
            for (ArticleTagData tag : sentTags == null ? new ArrayList<ArticleTagData>() : sentTags) {
                if (tag.getIsuse() == 0 && tag.getTagName() != null && !tag.getTagName().trim().isEmpty()) {
                    article.tags.add(tag.getTagName().trim());
                }
            }
            all.add(article);
        }
        backend.notices.published(article);
        ResArticleDetail100Message res = new ResArticleDetail100Message();
        res.setArticleJson(FastJSONUtil.toJSON(info(article, call.account)));
        res.setAlipayredInfo("");
        return res;
    }

    void register() {
        backend.onLoggedIn(ReqPublicArticle100Message.class, this::publish);
        backend.on(ReqMatchTagsMessage.class, (call, req) -> {
            String content = req.getContent() == null ? "" : req.getContent().toLowerCase(Locale.ROOT);
            // The words the server knows: the tags used so far and the points' attribute values.
            Set<String> known = new LinkedHashSet<>();
            for (Article article : all()) {
                known.addAll(article.tags);
            }
            synchronized (this) {
                for (ArticleLocAttrInfo value : values) {
                    known.add(value.getLocAttrName());
                }
            }
            List<ArticleTagData> matched = new ArrayList<>();
            for (String tag : known) {
                if (content.contains(tag.toLowerCase(Locale.ROOT))) {
                    ArticleTagData data = new ArticleTagData();
                    data.setTagName(tag);
                    matched.add(data);
                }
            }
            ResMatchTagsMessage res = new ResMatchTagsMessage();
            res.setTagJson(FastJSONUtil.toJSON(matched));
            return res;
        });
        backend.on(ReqArticleLocAttrValuesMessage.class, (call, req) -> {
            ResArticleLocAttrValuesMessage res = new ResArticleLocAttrValuesMessage();
            res.setLocAttrType(req.getLocAttrType());
            res.setLocAttrListJson(json(values(req.getLocAttrType(), req.getKeyword())));
            return res;
        });
        backend.on(ReqLatestArticlesMessage.class, (call, req) -> {
            List<Article> latest = new ArrayList<>();
            for (Article article : req.getTopicId() > 0 ? ofTopic(req.getTopicId()) : all()) {
                if (req.getMyMinimumArticleId() <= 0 || article.id < req.getMyMinimumArticleId()) {
                    latest.add(article);
                }
            }
            ResLatestArticlesMessage res = new ResLatestArticlesMessage();
            res.setArticleListJson(json(latest, 0, call.account));
            res.setTopicIdBack(req.getTopicId());
            return res;
        });
        backend.onLoggedIn(ReqMyPublicArticlesMessage.class, (call, req) -> {
            List<Article> mine = new ArrayList<>();
            for (Article article : all()) {
                if (article.accountId == call.account.id) {
                    mine.add(article);
                }
            }
            ResMyPublicArticlesMessage res = new ResMyPublicArticlesMessage();
            res.setArticleListJson(json(mine, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqArticleDetailMessage.class, (call, req) -> {
            Article article = byId(req.getArticleId());
            if (article == null) {
                return Backend.refuse("帖子不存在");
            }
            article.viewCount++;
            ResArticleDetailMessage res = new ResArticleDetailMessage();
            res.setArticleJson(FastJSONUtil.toJSON(info(article, call.account)));
            return res;
        });
    }

    /** The articles an account collects, newest first. */
    public List<Article> collectedBy(long accountId) {
        List<Article> found = new ArrayList<>();
        for (Article article : all()) {
            if (article.collectors.contains(accountId)) {
                found.add(article);
            }
        }
        return found;
    }

    /** Keeps an article made on the server's side, as publishing would: pictures kept by Pictures. */
    public synchronized Article add(long accountId, int topicId, String content, List<ArticlePictureInfo> pictures,
            List<String> tags) {
        Article article = new Article(all.size() + 1, accountId, topicId, content);
        article.pictures.addAll(pictures);
        article.tags.addAll(tags);
        all.add(article);
        return article;
    }
}

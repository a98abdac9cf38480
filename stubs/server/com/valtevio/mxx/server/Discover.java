package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticleLocInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.msg.ReqArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRandomArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ReqRecommendTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ReqSearchArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqTagRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResArticleLocAttrRankMessage;
import com.valtevio.mxx.limitart.article.msg.ResRandomArticlesMessage;
import com.valtevio.mxx.limitart.article.msg.ResRecommendTagsMessage;
import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResTagRankMessage;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ReqSearchUserByNicknameMessage;
import com.valtevio.mxx.limitart.user.msg.ResSearchUserResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's find tab, ranks and search, all computed from what users did: random
 * articles (a shuffle made on each first page, kept per viewer for the pages after it),
 * recommended tags (the most used tags of the last week's articles), the tag rank and the point
 * value ranks (most used first), search of articles (text, tags, topic name, point values), of
 * users (nickname; their rows come from People).
 */
public class Discover {
    static final long WEEK = 7L * 24 * 3600 * 1000;
    private final Backend backend;
    /** Viewer id (0 for a guest) to the order its last first page of random articles shuffled. */
    private final Map<Long, List<Articles.Article>> shuffled = new HashMap<>();

    Discover(Backend backend) {
        this.backend = backend;
    }

    /** The names in order of use, most used first (ties in the order met). */
    static List<String> ranked(List<String> uses) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String name : uses) {
            if (name != null && !name.isEmpty()) {
                counts.merge(name, 1, Integer::sum);
            }
        }
        List<String> names = new ArrayList<>(counts.keySet());
        names.sort((a, b) -> counts.get(b) - counts.get(a));
        return names;
    }

    /** A point's value of a rank type (1 pop, 2 single, 3 colour, 4 brand). */
    static String value(ArticleLocInfo point, int type) {
        switch (type) {
            case 1:
                return point.getPopName();
            case 2:
                return point.getSingleName();
            case 3:
                return point.getColorName();
            case 4:
                return point.getBrandName();
            default:
                return null;
        }
    }

    /** Whether an article's text, tags, topic name or point values hold the keyword. */
    private boolean matches(Articles.Article article, String keyword) {
        List<String> words = new ArrayList<>(article.tags);
        words.add(article.content);
        Topics.Topic topic = backend.topics.byId(article.topicId);
        words.add(topic == null ? null : topic.name);
        for (ArticlePictureInfo picture : article.pictures) {
            for (ArticleLocInfo point : picture.getLocList()) {
                for (int type = 1; type <= 4; type++) {
                    words.add(value(point, type));
                }
            }
        }
        for (String word : words) {
            if (word != null && word.toLowerCase(Locale.ROOT).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** A page of articles as the app reads them, each with its author's height. */
    private String articles(List<Articles.Article> articles, int start, Accounts.Account viewer) {
        List<ArticleInfo> page = new ArrayList<>();
        for (Articles.Article article : Articles.page(articles, start)) {
            ArticleInfo info = backend.articles.info(article, viewer);
            ConstraintMap body = backend.bodies.body(article.accountId);
            info.setHeight(body == null ? 0 : body.getInt2(BodyParamType.HEIGHT.getStringValue()));
            page.add(info);
        }
        return Articles.json(page);
    }

    void register() {
        backend.on(ReqRandomArticlesMessage.class, (call, req) -> {
            long viewer = call.account == null ? 0 : call.account.id;
            List<Articles.Article> order = shuffled.get(viewer);
            if (req.getStart() <= 0 || order == null) {
                order = backend.articles.all();
                Collections.shuffle(order);
                shuffled.put(viewer, order);
            }
            ResRandomArticlesMessage res = new ResRandomArticlesMessage();
            res.setArticleJson(articles(order, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqRecommendTagsMessage.class, (call, req) -> {
            List<String> uses = new ArrayList<>();
            for (Articles.Article article : backend.articles.all()) {
                if (article.createTime > System.currentTimeMillis() - WEEK) {
                    uses.addAll(article.tags);
                }
            }
            List<String> tags = ranked(uses);
            ResRecommendTagsMessage res = new ResRecommendTagsMessage();
            res.setTagJson(Articles.json(tags.subList(0, Math.min(8, tags.size()))));
            return res;
        });
        backend.on(ReqTagRankMessage.class, (call, req) -> {
            List<String> uses = new ArrayList<>();
            for (Articles.Article article : backend.articles.all()) {
                uses.addAll(article.tags);
            }
            List<String> tags = ranked(uses);
            ResTagRankMessage res = new ResTagRankMessage();
            res.setTagRankJson(Articles.json(tags.subList(0, Math.min(30, tags.size()))));
            return res;
        });
        backend.on(ReqArticleLocAttrRankMessage.class, (call, req) -> {
            List<String> uses = new ArrayList<>();
            for (Articles.Article article : backend.articles.all()) {
                for (ArticlePictureInfo picture : article.pictures) {
                    for (ArticleLocInfo point : picture.getLocList()) {
                        uses.add(value(point, req.getArticleLocType()));
                    }
                }
            }
            ResArticleLocAttrRankMessage res = new ResArticleLocAttrRankMessage();
            res.setArticleLocRankJson(Articles.json(Articles.page(ranked(uses), req.getStart())));
            res.setArticleLocTypeCallback(req.getArticleLocType());
            return res;
        });
        backend.on(ReqSearchArticleMessage.class, (call, req) -> {
            String keyword = req.getKeyword() == null ? "" : req.getKeyword().trim().toLowerCase(Locale.ROOT);
            List<Articles.Article> found = new ArrayList<>();
            for (Articles.Article article : backend.articles.all()) {
                if (!keyword.isEmpty() && matches(article, keyword)) {
                    found.add(article);
                }
            }
            ResSearchArticleMessage res = new ResSearchArticleMessage();
            res.setArticleListJson(articles(found, req.getStart(), call.account));
            return res;
        });
        backend.on(ReqSearchUserByNicknameMessage.class, (call, req) -> {
            String keyword = req.getNickName() == null ? "" : req.getNickName().trim().toLowerCase(Locale.ROOT);
            List<UserInfo> found = new ArrayList<>();
            for (Accounts.Account account : backend.accounts.all()) {
                if (!keyword.isEmpty() && (call.account == null || account.id != call.account.id)
                        && account.nickName.toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(backend.people.info(account, call.account));
                }
            }
            int size = Math.max(req.getPageSize(), 1);
            int from = Math.min(found.size(), Math.max(req.getPageIndex(), 0) * size);
            ResSearchUserResultMessage res = new ResSearchUserResultMessage();
            res.setSearchResult(FastJSONUtil.toJSON(found.subList(from, Math.min(found.size(), from + size))));
            return res;
        });
    }
}

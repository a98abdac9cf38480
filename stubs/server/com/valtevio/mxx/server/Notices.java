package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.dynamics.constant.DynamicsType;
import com.valtevio.mxx.limitart.dynamics.data.DynamicsData;
import com.valtevio.mxx.limitart.dynamics.msg.ReqMyDynamicsMessage;
import com.valtevio.mxx.limitart.dynamics.msg.ResMyDynamicsMessage;
import com.valtevio.mxx.limitart.getui.msg.ReqUpdateClientIdMessage;
import com.valtevio.mxx.limitart.rongcloud.msg.ReqGetRongCloudTokenMessage;
import com.valtevio.mxx.limitart.rongcloud.msg.ResGetRongCloudTokenMessage;
import com.valtevio.mxx.limitart.statistics.msg.ReqAppBootLogMessage;
import com.valtevio.mxx.limitart.sysnotice.constant.SysNoticeType;
import com.valtevio.mxx.limitart.sysnotice.data.info.SysNoticeInfo;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqHasNewNoticeMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqMarkReadMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ReqMyNoticeListMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ResHasNewNoticeMessage;
import com.valtevio.mxx.limitart.sysnotice.msg.ResMyNoticeListMessage;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResNormalHandlerResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's notices and dynamics, made from what members did through the other
 * endpoints. A dynamics entry is kept for each follow and unfollow of a member or topic, publish,
 * collect, like, comment, reply and comment like; a member's feed holds what they, and the members
 * they follow, did and what was done to them. A notice goes to the author when their article is
 * liked, commented or collected (the members joining one unread notice of that article), and to a
 * member who gets a new fan; admin notices (text, article, link) are added with notice. It also
 * keeps each install's push client id (linked to the account that sent it with a token), the boot
 * logs, and one IM token per account.
 */
public class Notices {
    /** One thing a member did: trigger did type to relative (member, article, comment or topic). */
    static class Dynamics {
        final int type;
        final long trigger;
        final long relative;
        final int articleId;
        final String text;
        final List<String> pictures;
        final long createTime = System.currentTimeMillis();

        Dynamics(DynamicsType type, long trigger, long relative, int articleId, String text, List<String> pictures) {
            this.type = type.getValue();
            this.trigger = trigger;
            this.relative = relative;
            this.articleId = articleId;
            this.text = text;
            this.pictures = pictures;
        }
    }

    /** A notice to one account; its id is its position + 1. */
    public static class Notice {
        public final int id;
        public final long accountId;
        public final SysNoticeType type;
        public String title;
        public final String content;
        public final int articleId;
        public final String link;
        /** The members it tells of, newest first. */
        public final List<Long> users = new ArrayList<>();
        public long createTime = System.currentTimeMillis();
        public boolean read;

        Notice(int id, long accountId, SysNoticeType type, String title, String content, int articleId, String link) {
            this.id = id;
            this.accountId = accountId;
            this.type = type;
            this.title = title;
            this.content = content;
            this.articleId = articleId;
            this.link = link;
        }
    }

    /** A boot log: the device, its system, the start type and the account it came with (0 for none). */
    public static class BootLog {
        public final String deviceName;
        public final String systemName;
        public final int type;
        public final long accountId;

        BootLog(String deviceName, String systemName, int type, long accountId) {
            this.deviceName = deviceName;
            this.systemName = systemName;
            this.type = type;
            this.accountId = accountId;
        }
    }

    private final Backend backend;
    private final List<Dynamics> dynamics = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    /** Push client ids: each install's id, with the account it was last sent with a token (0 before). */
    private final Map<String, Long> clients = new LinkedHashMap<>();
    public final List<BootLog> bootLogs = new ArrayList<>();
    private final Map<Long, String> imTokens = new HashMap<>();

    Notices(Backend backend) {
        this.backend = backend;
    }

    /** An admin notice to an account: NORMAL (text), ARTICLE (an article) or LINK (a web page). */
    public synchronized Notice notice(long accountId, SysNoticeType type, String title, String content,
            int articleId, String link) {
        Notice notice = new Notice(notices.size() + 1, accountId, type, title, content, articleId, link);
        notices.add(notice);
        return notice;
    }

    /** An account's notices, newest first. */
    public synchronized List<Notice> notices(long accountId) {
        List<Notice> found = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.accountId == accountId) {
                found.add(notice);
            }
        }
        found.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : b.id - a.id);
        return found;
    }

    /** The account a push client id is linked to, 0 when none; null for an id never sent. */
    public synchronized Long clientAccount(String clientId) {
        return clients.get(clientId);
    }

    public synchronized String imToken(long accountId) {
        return imTokens.get(accountId);
    }

    private String name(long accountId) {
        return backend.accounts.byId(accountId).nickName;
    }

    /** Tells the author of article that by did it: the unread notice of that kind collects the members. */
    private void tell(SysNoticeType type, String did, long by, Articles.Article article, String content) {
        if (by == article.accountId) {
            return;
        }
        Notice notice = null;
        for (Notice each : notices(article.accountId)) {
            if (!each.read && each.type == type && each.articleId == article.id) {
                notice = each;
            }
        }
        if (notice == null) {
            notice = notice(article.accountId, type, "", content, article.id, null);
        }
        notice.users.remove(Long.valueOf(by));
        notice.users.add(0, by);
        notice.createTime = System.currentTimeMillis();
        notice.title = name(by) + (notice.users.size() > 1 ? "等" + notice.users.size() + "人" : "") + did;
    }

    private synchronized void add(Dynamics entry) {
        dynamics.add(entry);
    }

    private void add(DynamicsType type, long by, Articles.Article article) {
        add(new Dynamics(type, by, article.accountId, article.id, article.content, pictures(article)));
    }

    private static List<String> pictures(Articles.Article article) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < article.pictures.size(); i++) {
            names.add(article.pictures.get(i).getImageUrl());
        }
        return names;
    }

    public void published(Articles.Article article) {
        add(DynamicsType.PUBLIC_ARTICLE, article.accountId, article);
    }

    /** Records a like; like the other actions that end an endpoint, it answers the endpoint's ok. */
    public synchronized ResNormalHandlerResultMessage liked(long by, Articles.Article article) {
        add(DynamicsType.LIKE_ARTICLE, by, article);
        tell(SysNoticeType.ARTICLE_LIKE, "赞了你的帖子", by, article, article.content);
        return Backend.ok();
    }

    public synchronized ResNormalHandlerResultMessage collected(long by, Articles.Article article) {
        add(DynamicsType.COLLECT_ARTICLE, by, article);
        tell(SysNoticeType.ARTICLE_COLLECTION, "收录了你的帖子", by, article, article.content);
        return Backend.ok();
    }

    /** A comment on an article, or a reply to a member: the article's author is told of both. */
    public synchronized void commented(ArticleActions.Comment comment) {
        Articles.Article article = backend.articles.byId(comment.articleId);
        add(new Dynamics(comment.replyTo == 0 ? DynamicsType.COMMENT_ARTICLE : DynamicsType.REPLY_COMMENT,
                comment.accountId, comment.replyTo == 0 ? article.accountId : comment.replyTo, article.id,
                comment.content, comment.pictures));
        tell(SysNoticeType.ARTICLE_COMMENT, "评论了你的帖子", comment.accountId, article, comment.content);
    }

    public ResNormalHandlerResultMessage commentLiked(long by, ArticleActions.Comment comment) {
        add(new Dynamics(DynamicsType.LIKE_ARTICLE_COMMENT, by, comment.accountId, comment.articleId,
                comment.content, comment.pictures));
        return Backend.ok();
    }

    /** A member follows (on) or stops following another; a new fan is told to the one followed. */
    public synchronized ResNormalHandlerResultMessage followed(long by, long whom, boolean on) {
        add(new Dynamics(on ? DynamicsType.CONCERN : DynamicsType.CANCELCONCERN, by, whom, 0, "",
                new ArrayList<String>()));
        if (on) {
            notice(whom, SysNoticeType.CONCERN_PERSON, "新的粉丝", name(by) + "关注了你", 0, null).users.add(by);
        }
        return Backend.ok();
    }

    /** A member follows (on) or stops following a topic; the entry shows the topic's name. */
    public void topicFollowed(long by, Topics.Topic topic, boolean on) {
        add(new Dynamics(on ? DynamicsType.CONCERN_TOPIC : DynamicsType.CANCELCONCERN_TOPIC, by, 0, 0, topic.name,
                new ArrayList<String>()));
    }

    /** The feed of an account: what it and the members it follows did, and what was done to it, newest first. */
    private synchronized List<DynamicsData> feed(long me) {
        List<DynamicsData> feed = new ArrayList<>();
        for (Dynamics entry : dynamics) {
            if (entry.trigger != me && entry.relative != me && !backend.people.follows(me, entry.trigger)) {
                continue;
            }
            Accounts.Account trigger = backend.accounts.byId(entry.trigger);
            DynamicsData data = new DynamicsData();
            data.setCreateTime(entry.createTime);
            data.setTriggerAccountId(trigger.id);
            data.setTriggerNickName(trigger.nickName);
            data.setTriggerHeadIcon(trigger.headIcon);
            data.setRelativeAccountId(entry.relative);
            data.setRelativeNickName(entry.relative == 0 ? "" : name(entry.relative));
            data.setArticleId(entry.articleId);
            data.setArticleContent(entry.text);
            data.setArticlePicUrls(entry.pictures);
            data.setDynamicsType(entry.type);
            feed.add(data);
        }
        Collections.reverse(feed);
        return feed;
    }

    private SysNoticeInfo info(Notice notice) {
        SysNoticeInfo info = new SysNoticeInfo();
        info.setNoticeId(notice.id);
        info.setNoticeType(notice.type.getValue());
        info.setTitle(notice.title);
        info.setContent(notice.content);
        info.setCreateTime(notice.createTime);
        info.setIsRead(notice.read ? 1 : 0);
        info.setArticleId(notice.articleId);
        info.setLink(notice.link);
        for (long id : notice.users) {
            Accounts.Account user = backend.accounts.byId(id);
            UserInfo row = new UserInfo();
            row.setAccountId(id);
            row.setNickName(user.nickName);
            row.setSignature(user.signature);
            row.setHeadIcon(user.headIcon);
            row.setIsConcerned(backend.people.follows(notice.accountId, id) ? 1 : 0);
            info.getRelativeUsers().add(row);
        }
        return info;
    }

    void register() {
        backend.onLoggedIn(ReqMyDynamicsMessage.class, (call, req) -> {
            List<DynamicsData> page = Articles.page(feed(call.account.id), req.getStart());
            ResMyDynamicsMessage res = new ResMyDynamicsMessage();
            // An empty first page shows the screen's "nothing yet"; a later one adds nothing.
            res.setDynamicsJson(page.isEmpty() && req.getStart() == 0 ? "" : FastJSONUtil.toJSON(page));
            return res;
        });
        backend.onLoggedIn(ReqMyNoticeListMessage.class, (call, req) -> {
            List<SysNoticeInfo> page = new ArrayList<>();
            for (Notice notice : Articles.page(notices(call.account.id), req.getStart())) {
                page.add(info(notice));
            }
            ResMyNoticeListMessage res = new ResMyNoticeListMessage();
            res.setNoticeListJson(FastJSONUtil.toJSON(page));
            return res;
        });
        backend.onLoggedIn(ReqHasNewNoticeMessage.class, (call, req) -> {
            int count = 0;
            for (Notice notice : notices(call.account.id)) {
                count += notice.read ? 0 : 1;
            }
            ResHasNewNoticeMessage res = new ResHasNewNoticeMessage();
            res.setNewCount(count);
            return res;
        });
        backend.onLoggedIn(ReqMarkReadMessage.class, (call, req) -> {
            boolean found = false;
            for (Notice notice : notices(call.account.id)) {
                if (req.getNoticeId() == -1 || notice.id == req.getNoticeId()) {
                    notice.read = found = true;
                }
            }
            return found || req.getNoticeId() == -1 ? Backend.ok() : Backend.refuse("通知不存在");
        });
        backend.on(ReqUpdateClientIdMessage.class, (call, req) -> {
            if (req.getClientId() == null || req.getClientId().isEmpty()) {
                return Backend.refuse("");
            }
            synchronized (this) {
                Long linked = clients.get(req.getClientId());
                clients.put(req.getClientId(), call.account != null ? call.account.id : linked == null ? 0L : linked);
            }
            return Backend.ok();
        });
        backend.on(ReqAppBootLogMessage.class, (call, req) -> {
            synchronized (this) {
                bootLogs.add(new BootLog(req.getDeviceName(), req.getSystemName(), req.getType(),
                        call.account == null ? 0 : call.account.id));
            }
            return Backend.ok();
        });
        backend.onLoggedIn(ReqGetRongCloudTokenMessage.class, (call, req) -> {
            ResGetRongCloudTokenMessage res = new ResGetRongCloudTokenMessage();
            synchronized (this) {
                res.setToken(imTokens.computeIfAbsent(call.account.id, id -> UUID.randomUUID().toString()));
            }
            return res;
        });
    }
}

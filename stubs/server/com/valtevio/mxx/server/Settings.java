package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.user.msg.ReqAdviseMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyCommentPushMessage;
import com.valtevio.mxx.limitart.user.msg.ReqModifyLikePushMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserSetPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserSetPanelMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's settings: each account's comment and like push switches (on until the
 * member turns them off) and the feedback members send.
 */
public class Settings {
    private final Backend backend;
    private final Map<Long, Integer> commentPush = new HashMap<>();
    private final Map<Long, Integer> likePush = new HashMap<>();
    private final Map<Long, List<String>> advice = new HashMap<>();

    Settings(Backend backend) {
        this.backend = backend;
    }

    void register() {
        backend.onLoggedIn(ReqModifyCommentPushMessage.class, (call, req) -> {
            commentPush.put(call.account.id, req.getToggle());
            return Backend.ok();
        });
        backend.onLoggedIn(ReqModifyLikePushMessage.class, (call, req) -> {
            likePush.put(call.account.id, req.getToggle());
            return Backend.ok();
        });
        backend.onLoggedIn(ReqUserSetPanelMessage.class, (call, req) -> {
            ResUserSetPanelMessage res = new ResUserSetPanelMessage();
            res.setCommentPush(commentPush(call.account.id));
            res.setLikePush(likePush(call.account.id));
            return res;
        });
        backend.onLoggedIn(ReqAdviseMessage.class, (call, req) -> {
            advice.computeIfAbsent(call.account.id, id -> new ArrayList<>()).add(req.getContent());
            return Backend.ok("感谢你的意见");
        });
    }

    public synchronized int commentPush(long accountId) {
        return commentPush.getOrDefault(accountId, 1);
    }

    public synchronized int likePush(long accountId) {
        return likePush.getOrDefault(accountId, 1);
    }

    /** The feedback an account has sent, oldest first. */
    public synchronized List<String> advice(long accountId) {
        return new ArrayList<>(advice.getOrDefault(accountId, new ArrayList<>()));
    }
}

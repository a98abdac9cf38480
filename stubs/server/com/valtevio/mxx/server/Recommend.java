package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ReqConcernAnotherUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqRecommendUserMessage;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's follows, as far as the first-login recommendations need them (the topics
 * are in Topics): follow edges between accounts, recommended users (accounts the asker does not
 * follow yet, most followers first, pages of 9), following one.
 */
public class Recommend {
    private final Backend backend;
    /** Follower id to the ids of the accounts it follows. */
    private final Map<Long, Set<Long>> follows = new HashMap<>();

    Recommend(Backend backend) {
        this.backend = backend;
    }

    public synchronized Set<Long> followed(long follower) {
        Set<Long> ids = follows.get(follower);
        return ids == null ? new LinkedHashSet<Long>() : new LinkedHashSet<>(ids);
    }

    public synchronized int fans(long accountId) {
        int count = 0;
        for (Set<Long> ids : follows.values()) {
            count += ids.contains(accountId) ? 1 : 0;
        }
        return count;
    }

    /** Page index (from 0) of a list cut in pages of size. */
    private static <T> List<T> page(List<T> all, int index, int size) {
        return all.subList(Math.min(all.size(), index * size), Math.min(all.size(), index * size + size));
    }

    void register() {
        backend.onLoggedIn(ReqRecommendUserMessage.class, (call, req) -> {
            Set<Long> mine = followed(call.account.id);
            List<Accounts.Account> others = new ArrayList<>();
            for (Accounts.Account account : backend.accounts.all()) {
                if (account.id != call.account.id && !mine.contains(account.id)) {
                    others.add(account);
                }
            }
            others.sort(Comparator.comparingInt((Accounts.Account a) -> -fans(a.id))
                    .thenComparingLong(a -> a.id));
            List<UserInfo> infos = new ArrayList<>();
            for (Accounts.Account account : page(others, req.getPageIndex(), 9)) {
                UserInfo info = new UserInfo();
                info.setAccountId(account.id);
                info.setNickName(account.nickName);
                info.setSignature(account.signature);
                info.setHeadIcon(account.headIcon);
                info.setConcernedCount(fans(account.id));
                infos.add(info);
            }
            ResRecommendUserMessage res = new ResRecommendUserMessage();
            res.setUserJson(FastJSONUtil.toJSON(infos));
            return res;
        });
        backend.onLoggedIn(ReqConcernAnotherUserMessage.class, (call, req) -> {
            long followed = req.getConcernedAccountId();
            if (followed == call.account.id || backend.accounts.byId(followed) == null) {
                return Backend.refuse("不能关注该用户");
            }
            follows.computeIfAbsent(call.account.id, id -> new LinkedHashSet<>()).add(followed);
            return Backend.ok();
        });
    }
}

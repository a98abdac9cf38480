package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.user.constant.BodyParamType;
import com.valtevio.mxx.limitart.user.msg.ReqModityUserBodyDataMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's body data: each account's body map, keyed by BodyParamType index as text
 * ("-1" height cm, "-2" weight kg, "1".."10" the index of the chosen option), and its match
 * difficulty: how many of the eight parts that have a standard option (index 1: neck, shoulder,
 * arm, waist, belly, hip, thigh, calf) are off it, scaled from 0..8 to 0..5 hearts, rounded.
 */
public class Bodies {
    private static final BodyParamType[] STANDARD_AT_ONE = {BodyParamType.NECK, BodyParamType.SHOULDER,
            BodyParamType.ARM, BodyParamType.WAIST, BodyParamType.BELLY, BodyParamType.HIP,
            BodyParamType.THIGH, BodyParamType.CRUS};
    private final Backend backend;
    private final Map<Long, ConstraintMap> bodies = new HashMap<>();

    Bodies(Backend backend) {
        this.backend = backend;
    }

    /** An account's body map, or null when it has none. */
    public synchronized ConstraintMap body(long accountId) {
        return bodies.get(accountId);
    }

    /** Keeps an account's body data if it holds every key with a valid value; false otherwise. */
    public synchronized boolean save(long accountId, String jsonData) {
        ConstraintMap given = new ConstraintMap();
        try {
            given.fromJSON(jsonData);
        } catch (RuntimeException e) {
            return false;
        }
        ConstraintMap body = new ConstraintMap();
        for (BodyParamType type : BodyParamType.values()) {
            Integer value = given.getInt(type.getStringValue());
            String[] options = type.getResult();
            if (value == null || value < 0 || (options == null ? value == 0 : value >= options.length)) {
                return false;
            }
            body.putInt(type.getIndex(), value);
        }
        bodies.put(accountId, body);
        return true;
    }

    public static int matchDifficulty(ConstraintMap body) {
        int off = 0;
        for (BodyParamType type : STANDARD_AT_ONE) {
            if (body.getInt2(type.getStringValue()) != 1) {
                off++;
            }
        }
        return Math.round(off * 5 / (float) STANDARD_AT_ONE.length);
    }

    private ResUserBodyDetailPanelMessage panel(long accountId) {
        ResUserBodyDetailPanelMessage res = new ResUserBodyDetailPanelMessage();
        ConstraintMap body = body(accountId);
        res.setJsonData(body == null ? "" : body.toJSON());
        res.setMatchDifficulty(body == null ? 0 : matchDifficulty(body));
        return res;
    }

    void register() {
        // A guest's find tab asks too: it has no body data (a refusal would send it to login on each show).
        backend.on(ReqUserBodyDetailPanelMessage.class, (call, req) -> panel(call.account == null ? 0 : call.account.id));
        backend.onLoggedIn(ReqModityUserBodyDataMessage.class, (call, req) -> save(call.account.id, req.getJsonData())
                ? panel(call.account.id) : Backend.refuse("身型数据不完整"));
    }
}

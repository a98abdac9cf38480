/*
 * Holds accounts in an in-memory list, with token and SMS-code maps, all guarded by the instance
 * lock, and register() hooks request handlers onto the backend that call these members.
 * Registering, binding a phone and resetting a password each check the code last made by sendCode
 * for that phone, and remove it once it is used. Every successful login goes through login(),
 * which issues a fresh random token mapped to the account. Third-party sign-ins reuse the account
 * holding the same identity string or create a new one. New ids count up from 10001 by list size.
 */
package com.valtevio.mxx.server;

import com.valtevio.mxx.limitart.login.msg.ReqBindTelphoneMessage;
import com.valtevio.mxx.limitart.login.msg.ReqChangePasswordMessage;
import com.valtevio.mxx.limitart.login.msg.ReqGetBackPasswordMessage;
import com.valtevio.mxx.limitart.login.msg.ReqLoginClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqLoginQQClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqLoginSinaClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqLoginWeChatClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqRegisterClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqSendGetBackPasswordSMSMessage;
import com.valtevio.mxx.limitart.login.msg.ReqSendRegisterPhoneSMSMessage;
import com.valtevio.mxx.limitart.login.msg.ReqUpdateLoginTimeMessage;
import com.valtevio.mxx.limitart.login.msg.ReqUsernameExistClient2ServerMessage;
import com.valtevio.mxx.limitart.login.msg.ReqValidateRegisterPhoneSMSCodeMessage;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2Client100Message;
import com.valtevio.mxx.limitart.login.msg.ResUsernameExistServer2ClientMessage;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's accounts: phone numbers and salted password hashes, third-party
 * identities, tokens, and the SMS codes it makes (no SMS is sent: the code is printed, and tests
 * read it with smsCode).
 */
public class Accounts {
    /** A member of the app. */
    public static class Account {
        public final long id;
        public String phone;
        String salt;
        String passwordHash;
        /** "wechat:…", "qq:…", "sina:…" for an account made by a third-party sign-in. */
        String identity;
        public String nickName;
        public String signature = "";
        public String headIcon = "";
        public String bgUrl = "";
        public int logins;
        public long lastLoginTime;
        public String deviceName;
        public String systemName;

        Account(long id) {
            this.id = id;
            this.nickName = "喵" + id;
        }
    }

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final List<Account> all = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    Accounts(Backend backend) {
        this.backend = backend;
    }

    public synchronized Account byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public synchronized Account byPhone(String phone) {
        for (Account account : all) {
            if (phone != null && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account byId(long id) {
        for (Account account : all) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(all);
    }

    /** The last SMS code made for a phone number. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Makes an account with a phone and password, as registering does. */
    public synchronized Account create(String phone, String password) {
        Account account = new Account(10000 + all.size() + 1);
        account.phone = phone;
        setPassword(account, password);
        all.add(account);
        return account;
    }

    /** A new token for an account, as a login gives. */
    public synchronized String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    /** Forgets every token, as a server restart or an expired session does. */
    public synchronized void forgetTokens() {
        tokens.clear();
    }

    private void setPassword(Account account, String password) {
        account.salt = Long.toHexString(random.nextLong());
        account.passwordHash = hash(account.salt, password);
    }

    public static boolean checkPassword(Account account, String password) {
        return account.passwordHash != null && account.passwordHash.equals(hash(account.salt, password));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** Logs an account in: a new token, the login counted; the first login is flagged. */
    private ResLoginSeccessServer2Client100Message login(Account account, String deviceName, String systemName) {
        String token = newToken(account);
        account.logins++;
        account.lastLoginTime = System.currentTimeMillis();
        account.deviceName = deviceName;
        account.systemName = systemName;
        ResLoginSeccessServer2Client100Message res = new ResLoginSeccessServer2Client100Message();
        res.setToken(token);
        res.setAccountId(account.id);
        res.setIsFirstLogin(account.logins == 1 ? 1 : 0);
        return res;
    }

    private ResLoginSeccessServer2Client100Message loginIdentity(String identity, String deviceName,
            String systemName) {
        Account account = null;
        for (Account each : all) {
            if (identity.equals(each.identity)) {
                account = each;
            }
        }
        if (account == null) {
            account = new Account(10000 + all.size() + 1);
            account.identity = identity;
            all.add(account);
        }
        return login(account, deviceName, systemName);
    }

    void register() {
        backend.on(ReqUsernameExistClient2ServerMessage.class, (call, req) -> {
            ResUsernameExistServer2ClientMessage res = new ResUsernameExistServer2ClientMessage();
            res.setIsExist(byPhone(req.getUsername()) != null ? 1 : 0);
            return res;
        });
        backend.on(ReqSendRegisterPhoneSMSMessage.class, (call, req) -> {
            if (byPhone(req.getTelphone()) != null) {
                return Backend.refuse("手机号{0}已注册", req.getTelphone());
            }
            sendCode(req.getTelphone());
            return Backend.ok("验证码已发送");
        });
        backend.on(ReqValidateRegisterPhoneSMSCodeMessage.class, (call, req) ->
                codeMatches(req.getTelphone(), req.getSmsValidateCode()) ? Backend.ok() : Backend.refuse("验证码错误"));
        backend.on(ReqRegisterClient2Server100Message.class, (call, req) -> {
            if (!codeMatches(req.getUsername(), req.getSmsValidateCode())) {
                return Backend.refuse("验证码错误");
            }
            if (byPhone(req.getUsername()) != null) {
                return Backend.refuse("手机号{0}已注册", req.getUsername());
            }
            smsCodes.remove(req.getUsername());
            return login(create(req.getUsername(), req.getPassword()), req.getDeviceName(), req.getSystemName());
        });
        backend.on(ReqLoginClient2Server100Message.class, (call, req) -> {
            Account account = byPhone(req.getUsername());
            if (account == null || !checkPassword(account, req.getPassword())) {
                return Backend.refuse("手机号或密码错误");
            }
            return login(account, req.getDeviceName(), req.getSystemName());
        });
        backend.on(ReqLoginWeChatClient2Server100Message.class, (call, req) ->
                loginIdentity("wechat:" + req.getRefreshToken(), req.getDeviceName(), req.getSystemName()));
        backend.on(ReqLoginQQClient2Server100Message.class, (call, req) ->
                loginIdentity("qq:" + req.getOpenId(), req.getDeviceName(), req.getSystemName()));
        backend.on(ReqLoginSinaClient2Server100Message.class, (call, req) ->
                loginIdentity("sina:" + req.getUid(), req.getDeviceName(), req.getSystemName()));
        backend.onLoggedIn(ReqBindTelphoneMessage.class, (call, req) -> {
            if (!codeMatches(req.getTelphone(), req.getSmsValidateCode())) {
                return Backend.refuse("验证码错误");
            }
            if (byPhone(req.getTelphone()) != null) {
                return Backend.refuse("手机号{0}已注册", req.getTelphone());
            }
            smsCodes.remove(req.getTelphone());
            call.account.phone = req.getTelphone();
            setPassword(call.account, req.getPassword());
            return Backend.ok();
        });
        backend.onLoggedIn(ReqChangePasswordMessage.class, (call, req) -> {
            if (!checkPassword(call.account, req.getOldPassword())) {
                return Backend.refuse("原密码错误");
            }
            setPassword(call.account, req.getNewPassword());
            return Backend.ok("密码已修改");
        });
        backend.on(ReqSendGetBackPasswordSMSMessage.class, (call, req) -> {
            if (byPhone(req.getTelphone()) == null) {
                return Backend.refuse("手机号{0}未注册", req.getTelphone());
            }
            sendCode(req.getTelphone());
            return Backend.ok("验证码已发送");
        });
        backend.on(ReqGetBackPasswordMessage.class, (call, req) -> {
            Account account = byPhone(req.getTelphone());
            if (account == null || !codeMatches(req.getTelphone(), req.getSmsValidateCode())) {
                return Backend.refuse("验证码错误");
            }
            smsCodes.remove(req.getTelphone());
            setPassword(account, req.getNewPassword());
            return Backend.ok();
        });
        backend.onLoggedIn(ReqUpdateLoginTimeMessage.class, (call, req) -> {
            call.account.lastLoginTime = System.currentTimeMillis();
            call.account.deviceName = req.getDeviceName();
            call.account.systemName = req.getSystemName();
            return Backend.ok();
        });
    }
}

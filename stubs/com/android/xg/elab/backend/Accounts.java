/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * Accounts, passwords and sessions, kept in memory, with the rules the client's account jobs rely on:
 * passwords arrive as the MD5 hex the client computes (compared without regard to case), SMS codes are checked
 * against what SmsSender sent, an SMS login of an unknown phone registers it, and a token is good until it
 * expires or the password changes (an unknown or expired token gives statusCode "401").
 */
package com.android.xg.elab.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Accounts {
    /** A user: a doctor (kind 1, RequestLogin.elabUser=1) or a catheter-room account (kind 0). */
    static final class User {
        String userId;
        String phone;
        String passwordMd5; // lower-case hex; null = no password set (registered by SMS login)
        int kind = 1;
        String nickName;
        String email = "";
        int sex;
        String avatar;
        String birth = "";
        String sign = "";
        boolean diagnose;
        double weight;
        int authen;
        double score;
        String hospital = "";
        String userOrganize = "";
        String realName = "";
        String discipline = "";
        int doctorTitle;
        boolean catheterRoomAdmin;
        boolean consultationInitiator;
        final Map<Integer, Object> otherItems = new HashMap<>();
    }

    static final class Session {
        final String accessToken;
        final String referToken;
        final User user;
        final long expiresAt;

        Session(String accessToken, String referToken, User user, long expiresAt) {
            this.accessToken = accessToken;
            this.referToken = referToken;
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern MD5 = Pattern.compile("[0-9a-fA-F]{32}");

    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> byId = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final SmsSender sms;
    private final long tokenTtlMillis;
    private final String defaultAvatar;
    private int nextId = 10001;

    Accounts(SmsSender sms, long tokenTtlMillis, String defaultAvatar) {
        this.sms = sms;
        this.tokenTtlMillis = tokenTtlMillis;
        this.defaultAvatar = defaultAvatar;
    }

    // ---- SMS ----

    synchronized void sendSms(String phone, int mode) {
        requirePhone(phone);
        boolean known = byPhone.containsKey(phone);
        switch (mode) {
            case SmsSender.REGISTER:
                if (known) throw new ApiError(ApiError.REGISTERED, "该手机号已注册");
                break;
            case SmsSender.LOGIN:
                break; // an unknown phone is registered by the SMS login itself
            case SmsSender.FORGET_PASSWORD:
                if (!known) throw new ApiError(ApiError.NOT_REGISTERED, "该手机号未注册");
                break;
            default:
                throw new ApiError(ApiError.BAD_PARAMS, "短信类型错误");
        }
        sms.send(phone, mode);
    }

    synchronized void checkSms(String phone, int mode, String code) {
        if (!sms.check(phone, mode, code, false)) throw wrongCode();
    }

    // ---- account jobs ----

    synchronized User register(String phone, String pwdMd5, String code, int userType) {
        requirePhone(phone);
        String pwd = requireMd5(pwdMd5);
        if (byPhone.containsKey(phone)) throw new ApiError(ApiError.REGISTERED, "该手机号已注册");
        // Not consumed: a register code stays good for the SMS login that may follow at once.
        if (!sms.check(phone, SmsSender.REGISTER, code, false)) throw wrongCode();
        User u = create(phone, userType == 0 ? 0 : 1);
        u.passwordMd5 = pwd;
        return u;
    }

    synchronized Session login(String phone, String pwdMd5, int elabUser) {
        User u = byPhone.get(phone);
        if (u == null || u.passwordMd5 == null || pwdMd5 == null || !u.passwordMd5.equalsIgnoreCase(pwdMd5.trim())) {
            throw new ApiError(ApiError.BAD_LOGIN, "账号或密码错误");
        }
        if (elabUser == 0 && u.kind != 0) throw new ApiError(ApiError.BAD_LOGIN, "该账号不是导管室账号");
        return openSession(u);
    }

    synchronized Session smsLogin(String phone, String code) {
        requirePhone(phone);
        boolean ok = sms.check(phone, SmsSender.LOGIN, code, true)
                || (byPhone.containsKey(phone) && sms.check(phone, SmsSender.REGISTER, code, true));
        if (!ok) throw wrongCode();
        User u = byPhone.get(phone);
        if (u == null) u = create(phone, 1);
        return openSession(u);
    }

    synchronized void forgetPassword(String phone, String newPwdMd5, String code) {
        String pwd = requireMd5(newPwdMd5);
        User u = byPhone.get(phone);
        if (u == null) throw new ApiError(ApiError.NOT_REGISTERED, "该手机号未注册");
        if (!sms.check(phone, SmsSender.FORGET_PASSWORD, code, true)) throw wrongCode();
        u.passwordMd5 = pwd;
        revoke(u, null);
    }

    /** profile/newpwd: the caller is known by its token; the phone in the body must be its own. */
    synchronized void changePassword(Session caller, String phone, String newPwdMd5) {
        String pwd = requireMd5(newPwdMd5);
        if (phone != null && !phone.equals(caller.user.phone)) throw new ApiError(ApiError.FORBIDDEN, "只能修改自己的密码");
        caller.user.passwordMd5 = pwd;
        revoke(caller.user, caller);
    }

    /** The live session of this bearer token; unknown or expired gives the client's "401". */
    synchronized Session session(String authorization) {
        String token = authorization == null ? "" : authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Session s = sessions.get(token);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            s = null;
        }
        if (s == null) throw new ApiError(ApiError.UNAUTHORIZED, "登录已过期，请重新登录");
        return s;
    }

    /** Ends the session early (as if its time were up). */
    synchronized void expire(String accessToken) {
        sessions.remove(accessToken);
    }

    synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    synchronized User byId(String userId) {
        return byId.get(userId);
    }

    synchronized List<User> all() {
        return new ArrayList<>(byId.values());
    }

    /** profile/modify: 1 nickName, 2 sign, 3 consultation on (1) / off (0), 6 avatar URL; others are kept as given. */
    synchronized void modify(User u, int type, Object value) {
        if (value == null) throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
        String text = value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())
                ? String.valueOf(((Number) value).longValue()) : String.valueOf(value);
        switch (type) {
            case 1:
                if (text.trim().isEmpty()) throw new ApiError(ApiError.BAD_PARAMS, "昵称不能为空");
                u.nickName = text.trim();
                break;
            case 2:
                u.sign = text;
                break;
            case 3:
                if (!text.equals("0") && !text.equals("1") && !text.equals("true") && !text.equals("false")) {
                    throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
                }
                u.diagnose = text.equals("1") || text.equals("true");
                break;
            case 6:
                u.avatar = text;
                break;
            default:
                u.otherItems.put(type, value);
        }
    }

    /** Adds an account directly (seed data: e.g. catheter-room accounts, which have no register job). */
    synchronized User add(String phone, String pwdMd5, int kind, String nickName) {
        if (byPhone.containsKey(phone)) return byPhone.get(phone);
        User u = create(phone, kind);
        u.passwordMd5 = pwdMd5 == null ? null : pwdMd5.toLowerCase();
        if (nickName != null) u.nickName = nickName;
        return u;
    }

    // ---- helpers ----

    private User create(String phone, int kind) {
        User u = new User();
        u.userId = String.valueOf(nextId++);
        u.phone = phone;
        u.kind = kind;
        u.nickName = "用户" + phone.substring(phone.length() - 4);
        u.avatar = defaultAvatar;
        // Its IM account (the phone) gets the profile's nickname, as the IM account service does on making it.
        com.tencent.imsdk.v2.LocalIMService.get().importAccount(phone, u.nickName);
        byPhone.put(phone, u);
        byId.put(u.userId, u);
        return u;
    }

    private Session openSession(User u) {
        Session s = new Session(token(), token(), u, System.currentTimeMillis() + tokenTtlMillis);
        sessions.put(s.accessToken, s);
        return s;
    }

    private void revoke(User u, Session keep) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.user == u && s != keep) it.remove();
        }
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static void requirePhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) throw new ApiError(ApiError.BAD_PARAMS, "手机号格式不正确");
    }

    private static String requireMd5(String pwd) {
        if (pwd == null || !MD5.matcher(pwd.trim()).matches()) throw new ApiError(ApiError.BAD_PARAMS, "密码格式不正确");
        return pwd.trim().toLowerCase();
    }

    private static ApiError wrongCode() {
        return new ApiError(ApiError.SMS_CODE, "验证码错误或已过期");
    }
}

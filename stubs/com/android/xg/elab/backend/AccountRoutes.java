/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * The endpoints of AccountRestService (sms, register, login, SMS login, forget/change password, profile, upload,
 * config aggregate, TIM profile) and the EBS config that the login path reads next.
 */
package com.android.xg.elab.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AccountRoutes {
    static final String SDK_APP_ID_PROPERTY = "elab.backend.sdkAppId";

    private final ElabBackend b;
    private final byte[] timSecret = java.util.UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    /** The bodies posted to the TIM message relay, oldest first. */
    final java.util.List<com.google.gson.JsonObject> relayed = new ArrayList<>();

    AccountRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        Accounts a = b.accounts;
        b.route("POST", "api/server/sms/send", false, c -> {
            a.sendSms(c.requireStr("userPhone"), c.integer("smsType", -1));
            return null;
        });
        b.route("POST", "api/server/sms/check", false, c -> {
            a.checkSms(c.requireStr("userPhone"), c.integer("smsType", -1), c.str("smsCode"));
            return null;
        });
        b.route("POST", "api/server/account/register", false, c -> {
            a.register(c.requireStr("userPhone"), c.str("pwd"), c.str("smsCode"), c.integer("userType", 1));
            return null;
        });
        b.route("POST", "api/server/account/login", false, c ->
                secret(a.login(c.requireStr("userPhone"), c.str("pwd"), c.integer("elabUser", 1))));
        b.route("POST", "api/server/account/smslogin", false, c ->
                secret(a.smsLogin(c.requireStr("userPhone"), c.str("smsCode"))));
        b.route("POST", "api/server/account/forgetpassword", false, c -> {
            a.forgetPassword(c.requireStr("userPhone"), c.str("password"), c.str("smsCode"));
            return null;
        });
        b.route("POST", "api/server/profile/newpwd", true, c -> {
            a.changePassword(c.session, c.str("userPhone"), c.str("password"));
            return null;
        });
        b.route("GET", "api/server/profile/info", true, c -> profile(c.user()));
        b.route("GET", "api/server/profile/profile", true, c -> {
            Accounts.User u = a.byPhone(c.query.getOrDefault("userPhone", "").trim());
            if (u == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            return profile(u);
        });
        b.route("GET", "api/server/profile/user/([^/]+)", true, c -> {
            Accounts.User u = a.byId(c.path.group(1));
            if (u == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            return profile(u);
        });
        b.route("POST", "api/server/profile/modify", true, c -> {
            Object value = ElabBackend.GSON.fromJson(c.body().get("itemValue"), Object.class);
            a.modify(c.user(), c.integer("modifyType", -1), value);
            return null;
        });
        b.route("POST", "api/server/elab/file/upload", true, c -> {
            Files.Stored f = Files.part(c.exchange.getRequestHeaders().getFirst("Content-Type"), c.raw, "file");
            if (f == null || f.bytes.length == 0) throw new ApiError(ApiError.BAD_PARAMS, "缺少文件");
            String id = b.files.put(f);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("success", true);
            r.put("url", b.baseUrl() + "/files/" + id + "/" + f.name);
            return r;
        });
        b.route("GET", "files/([^/]+)/([^/]+)", false, c -> {
            Files.Stored f = b.files.get(c.path.group(1), java.net.URLDecoder.decode(c.path.group(2), StandardCharsets.UTF_8));
            if (f == null) throw new ApiError(ApiError.NOT_FOUND, "文件不存在");
            return f;
        });
        b.route("POST", "api/server/tim/account/timprofile", true, c -> timProfile(c.session, c.requireStr("identifier"), c.bool("isForever")));
        // The TIM message relay (call signalling of TRTCCallImpl, which sends no token): each receiver gets the content
        // as a custom message from the sender over the in-process IM; relayed() lists what came in.
        b.route("POST", "api/server/tim/message/send", false, c -> {
            String sender = c.requireStr("sender");
            com.google.gson.JsonElement content = c.body().get("content");
            com.google.gson.JsonElement receivers = c.body().get("receivers");
            if (content == null || receivers == null || !receivers.isJsonArray()) throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
            byte[] data = (content.isJsonPrimitive() ? content.getAsString() : content.toString()).getBytes(StandardCharsets.UTF_8);
            synchronized (relayed) {
                relayed.add(c.body());
            }
            for (com.google.gson.JsonElement receiver : receivers.getAsJsonArray()) {
                com.tencent.imsdk.v2.V2TIMMessage m = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(data);
                com.tencent.imsdk.v2.LocalIMService.get().sendMessage(sender, m, receiver.getAsString(), null);
            }
            return null;
        });
        b.route("POST", "api/server/elab/config/aggregate", true, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("screenType", b.elab.screenType(c.user()));
            r.put("definitionType", b.elab.definitionType(c.user()));
            r.put("shortcuts", b.elab.shortcuts(c.user()));
            r.put("elabConfig", elabConfig());
            r.put("ebsConfig", ebsConfig());
            r.put("timConfig", timProfile(c.session, c.user().phone, false));
            return r;
        });
        // The update check (AccountViewModel.updateApp) comes without a token, by GET or POST.
        for (String verb : new String[]{"GET", "POST"}) {
            b.route(verb, "api/server/console/version/lastest", false, c -> b.releases.latest(param(c, "code")));
        }
        b.route("GET", "api/server/console/conf/elab", true, c -> elabConfig());
        b.route("GET", "api/server/console/conf/ebs", true, c -> ebsConfig());
    }

    /** A parameter of the query, else of a form or JSON body (the updater's params: appKey, code, platform). */
    private static String param(ElabBackend.Call c, String key) {
        if (c.query.containsKey(key)) return c.query.get(key);
        String text = new String(c.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) return c.str(key);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(key)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static Map<String, Object> secret(Accounts.Session s) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", s.accessToken);
        r.put("referToken", s.referToken);
        r.put("accessToken", s.accessToken);
        return r;
    }

    /** ResponseUserProfileInfo, every field present. */
    static Map<String, Object> profile(Accounts.User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", u.userId);
        r.put("nickName", u.nickName);
        r.put("email", u.email);
        r.put("mobile", u.phone);
        r.put("sex", u.sex);
        r.put("avatar", u.avatar);
        r.put("birth", u.birth);
        r.put("sign", u.sign);
        r.put("imType", false);
        r.put("imVerify", false);
        r.put("diagnose", u.diagnose);
        r.put("weight", u.weight);
        r.put("authen", u.authen);
        r.put("score", u.score);
        r.put("talkTime", 0.0);
        r.put("remark", "");
        r.put("hospital", u.hospital);
        r.put("userOrganize", u.userOrganize);
        r.put("isAvail", true);
        r.put("doctorTitle", u.doctorTitle);
        r.put("realName", u.realName);
        r.put("discipline", u.discipline);
        r.put("authType", u.authen == 1 ? 1 : 0);
        r.put("roles", new ArrayList<>());
        r.put("roleIds", new ArrayList<>());
        r.put("isCatheterRoomAdmin", u.catheterRoomAdmin);
        r.put("isConsultationInitiator", u.consultationInitiator);
        return r;
    }

    /** ResponseTimProfileBean: the IM identity of the caller only; userSign signs identifier, app id and expiry. */
    private Map<String, Object> timProfile(Accounts.Session s, String identifier, boolean forever) throws Exception {
        if (!identifier.equals(s.user.phone)) throw new ApiError(ApiError.FORBIDDEN, "只能获取自己的 IM 信息");
        int sdkAppId = Integer.getInteger(SDK_APP_ID_PROPERTY, 1400000000);
        long expire = forever ? Long.MAX_VALUE / 1000 : System.currentTimeMillis() / 1000 + 180L * 24 * 3600;
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(timSecret, "HmacSHA256"));
        byte[] sig = mac.doFinal((identifier + ":" + sdkAppId + ":" + expire).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("sdkAppId", sdkAppId);
        r.put("userSign", expire + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig));
        return r;
    }

    private Map<String, Object> cosOptions() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("hostUrl", b.baseUrl() + "/cos");
        r.put("appId", "local");
        r.put("secretId", "local");
        r.put("secretKey", "local");
        r.put("region", "local");
        r.put("putBucket", "elab-local");
        r.put("communityUploadFolder", "community");
        return r;
    }

    private Map<String, Object> elabConfig() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cosOptions", cosOptions());
        r.put("customerPhone", "4000000000");
        r.put("communityWebSite", b.baseUrl() + "/community");
        r.put("trtcVoiceChannelUrl", b.baseUrl() + "/voicehub");
        r.put("xfOptions", null);
        return r;
    }

    private Map<String, Object> ebsConfig() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cosOptions", cosOptions());
        r.put("communityWebSite", b.baseUrl() + "/community");
        return r;
    }
}

/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * The doctor circle around the moments: the doctor authentication (AuthRestService: provinces, a province's cities,
 * a city's hospitals and the departments from a small seed; an application sets the account's authen to running
 * until a reviewer approves or refuses it), the share basis of a moment (title, thumbnail, url) and the circle
 * messages (likes, favourites and comments that others leave on the caller's moments, newest first). Each message
 * is also sent over the in-process IM from "administrator" to the author, whose unread count there is the news badge.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CircleRoutes {
    static final int NONE = 0, SUCCESS = 1, RUNNING = 2, FAILURE = 3;
    /** Message types as the client reads them. */
    static final int COMMENT = 0, LIKE = 1, FAVOURITE = 2;

    private static final String[][] PROVINCES = {{"1", "110000", "Beijing"}, {"2", "440000", "Guangdong"}, {"3", "310000", "Shanghai"}};
    /** cityId, code, name, provinceId */
    private static final String[][] CITIES = {{"101", "110100", "Beijing", "1"}, {"201", "440100", "Guangzhou", "2"},
            {"202", "440300", "Shenzhen", "2"}, {"301", "310100", "Shanghai", "3"}};
    /** hospitalId, name, cityId */
    private static final String[][] HOSPITALS = {{"1001", "Capital Heart Hospital", "101"},
            {"1002", "Beijing Union Medical Center", "101"}, {"2001", "Guangzhou First People's Hospital", "201"},
            {"2002", "Shenzhen Cardiovascular Hospital", "202"}, {"3001", "Shanghai Chest Hospital", "301"}};
    /** category id and name, then disciplineId:name pairs */
    private static final String[][] DISCIPLINES = {{"1", "Internal Medicine", "11:Cardiology", "12:Respiratory Medicine", "13:Gastroenterology"},
            {"2", "Surgery", "21:Cardiac Surgery", "22:Vascular Surgery", "23:Neurosurgery"},
            {"3", "Medical Imaging", "31:Radiology", "32:Interventional Radiology"}};

    static final class Application {
        String realName;
        List<String> certUrls = new ArrayList<>();
        int disciplineId;
        int doctorTitle;
        int cityId;
        int hospitalId;
        String hospitalName;
    }

    private final ElabBackend b;
    private final Map<String, Application> applications = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private int nextMessageId = 1;

    CircleRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "api/server/elab/provinces", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String[] p : PROVINCES) r.add(row("provinceId", Integer.parseInt(p[0]), "code", p[1], "provinceName", p[2]));
            return r;
        });
        b.route("GET", "api/server/elab/province/(\\d+)/citys", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String[] city : CITIES) {
                if (city[3].equals(c.path.group(1))) {
                    r.add(row("cityId", Integer.parseInt(city[0]), "code", city[1], "cityName", city[2], "provinceId", Integer.parseInt(city[3])));
                }
            }
            return r;
        });
        b.route("GET", "api/server/elab/hospital/(\\d+)", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String[] h : HOSPITALS) {
                if (h[2].equals(c.path.group(1))) r.add(row("hospitalName", h[1], "hospitalId", Integer.parseInt(h[0])));
            }
            return r;
        });
        b.route("GET", "api/server/elab/disciplines", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (String[] d : DISCIPLINES) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (int i = 2; i < d.length; i++) {
                    String[] idName = d[i].split(":", 2);
                    children.add(row("disciplineId", Integer.parseInt(idName[0]), "disciplineName", idName[1]));
                }
                r.add(row("disciplineCategoryId", Integer.parseInt(d[0]), "name", d[1], "disciplines", children));
            }
            return r;
        });
        b.route("POST", "api/server/auth/apply", true, c -> {
            Application a = new Application();
            a.realName = c.requireStr("realName");
            JsonElement urls = c.body().get("certUrls");
            if (urls != null && urls.isJsonArray()) {
                for (JsonElement u : urls.getAsJsonArray()) if (!u.isJsonNull() && !u.getAsString().isEmpty()) a.certUrls.add(u.getAsString());
            }
            if (a.certUrls.isEmpty()) throw new ApiError(ApiError.BAD_PARAMS, "缺少认证材料");
            a.disciplineId = c.integer("disciplineId", 0);
            if (discipline(a.disciplineId) == null) throw new ApiError(ApiError.BAD_PARAMS, "科室不存在");
            a.doctorTitle = c.integer("doctorTitle", -1);
            if (a.doctorTitle < 0 || a.doctorTitle > 4) throw new ApiError(ApiError.BAD_PARAMS, "职称错误");
            a.cityId = c.integer("cityId", 0);
            if (find(CITIES, 0, a.cityId) == null) throw new ApiError(ApiError.BAD_PARAMS, "城市不存在");
            a.hospitalId = c.integer("hospitalId", 0);
            String[] hospital = find(HOSPITALS, 0, a.hospitalId);
            if (hospital != null && hospital[2].equals(String.valueOf(a.cityId))) {
                a.hospitalName = hospital[1];
            } else {
                // a hospital not in the list: the name as typed ("other hospital")
                a.hospitalId = 0;
                a.hospitalName = c.requireStr("hospitalName");
            }
            Accounts.User u = c.user();
            synchronized (this) {
                if (u.authen == RUNNING) throw new ApiError(ApiError.FORBIDDEN, "认证审核中");
                if (u.authen == SUCCESS) throw new ApiError(ApiError.FORBIDDEN, "已认证");
                applications.put(u.userId, a);
                u.authen = RUNNING;
            }
            return null;
        });
        // The reviewer on the standalone backend: an admin (elab.backend.admin) approves or refuses by phone.
        b.route("POST", "api/server/auth/review", true, c -> {
            if (!c.user().catheterRoomAdmin) throw new ApiError(ApiError.FORBIDDEN, "无权审核");
            Accounts.User u = b.accounts.byPhone(c.requireStr("userPhone"));
            if (u == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            try {
                review(u, c.bool("approved"));
            } catch (IllegalStateException e) {
                throw new ApiError(ApiError.NOT_FOUND, "没有待审核的申请");
            }
            return null;
        });
        b.route("GET", "api/server/moment/([^/]+)/share/basis", true, c -> {
            MomentRoutes.Moment m = b.moments.moment(c.path.group(1));
            return row("title", m.title, "url", b.baseUrl() + "/community/moment/" + m.id, "thumbnail", b.moments.objectUrl(m.thumbnail));
        });
        b.route("GET", "api/server/moment/message", true, c -> {
            synchronized (this) {
                return new ArrayList<>(messages.getOrDefault(c.user().userId, new ArrayList<>()));
            }
        });
    }

    /** The reviewer's answer to the account's running application: approved, its details become the profile's. */
    synchronized void review(Accounts.User u, boolean approved) {
        Application a = applications.get(u.userId);
        if (a == null || u.authen != RUNNING) throw new IllegalStateException("no application under review for " + u.phone);
        u.authen = approved ? SUCCESS : FAILURE;
        if (approved) {
            u.realName = a.realName;
            u.hospital = a.hospitalName;
            u.discipline = discipline(a.disciplineId);
            u.doctorTitle = a.doctorTitle;
        }
    }

    /** Someone's like, favourite or comment (comment: the stored one) on a moment: a message to its author. */
    void notice(int type, MomentRoutes.Moment m, String fromUserId, Map<String, Object> comment) {
        if (m.authorId.equals(fromUserId)) return;
        Map<String, Object> message = new LinkedHashMap<>();
        synchronized (this) {
            message.put("commentId", comment != null ? comment.get("commentId") : "n" + nextMessageId++);
            message.put("user", b.moments.user(fromUserId));
            message.put("replyUser", comment != null ? comment.get("replyUser") : null);
            message.put("content", comment != null ? comment.get("content") : "");
            message.put("parentId", comment != null ? comment.get("parentId") : null);
            message.put("createdTime", comment != null ? comment.get("createdTime") : System.currentTimeMillis());
            messages.computeIfAbsent(m.authorId, k -> new ArrayList<>())
                    .add(0, row("type", type, "momentId", String.valueOf(m.id), "thumbnail", b.moments.objectUrl(m.thumbnail), "message", message));
        }
        Accounts.User author = b.accounts.byId(m.authorId);
        if (author == null) return;
        // A text message: the app reads any custom one as a call signal, which never reaches onReceiveTIMMessage.
        String text = ElabBackend.GSON.toJson(row("type", type, "momentId", String.valueOf(m.id)));
        com.tencent.imsdk.v2.V2TIMMessage im = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createTextMessage(text);
        com.tencent.imsdk.v2.LocalIMService.get().sendMessage("administrator", im, author.phone, null);
    }

    private static String discipline(int id) {
        for (String[] d : DISCIPLINES) {
            for (int i = 2; i < d.length; i++) if (d[i].startsWith(id + ":")) return d[i].substring(d[i].indexOf(':') + 1);
        }
        return null;
    }

    private static String[] find(String[][] table, int column, int id) {
        for (String[] row : table) if (row[column].equals(String.valueOf(id))) return row;
        return null;
    }

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return r;
    }
}

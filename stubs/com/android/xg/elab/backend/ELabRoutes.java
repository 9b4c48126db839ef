/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * The E-Lab side that the main screen reads first: catheter rooms and their devices (each user sees the devices
 * granted to it, room admins their rooms' devices), grants, per-user screen settings and shortcuts, news and the
 * consultation records of the home page. Rooms, devices and news start from a small seed; all else is stored.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ELabRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** DevicePermissionsType bits: PlayBack 1, Download 2, Intercom 4. */
    static final int ALL_PERMISSIONS = 7;

    static final class Room {
        int id;
        String name;
        int index;
        boolean inConsultation;
        String consultationTime;
        String accountPhone; // the room's own (catheter-room) account, or null
        final Set<String> adminIds = new HashSet<>();
    }

    static final class Device {
        int id;
        int roomId;
        String name;
        int type; // 0: PTZ camera
        int channel;
        int sort;
        Device back; // the playback (NVR) twin, or null
    }

    static final class Grant {
        int permission = ALL_PERMISSIONS;
        LocalDateTime start; // null: from any time
        LocalDateTime end;   // null: without end
    }

    static final class Shortcut {
        int id;
        String ownerId;
        String name;
        int screenType;
        final List<int[]> items = new ArrayList<>(); // {deviceId, number}
    }

    static final class News {
        int id;
        String publishTime;
        String title;
        String summary;
        String thumbnail;
        String url;
    }

    private final ElabBackend b;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final Map<String, Map<Integer, Grant>> grants = new HashMap<>();
    private final Map<Integer, Shortcut> shortcuts = new LinkedHashMap<>();
    private final List<News> news = new ArrayList<>();
    final List<Map<String, Object>> meetings = new ArrayList<>(); // consultation records (ConsultationRoutes)
    private int nextShortcutId = 1;
    private final Map<String, List<Map<String, Object>>> scores = new HashMap<>(); // userId -> records, newest first
    private int nextScoreId = 1;
    private final Map<Integer, DicomGateway> dicom = new LinkedHashMap<>(); // roomId -> its DICOM gateway

    ELabRoutes(ElabBackend backend) {
        this.b = backend;
        seed();
    }

    private void seed() {
        String[] roomNames = {"导管室一", "导管室二"};
        String[] deviceNames = {"全景", "术野", "DSA 影像"};
        int deviceId = 1;
        for (int r = 0; r < roomNames.length; r++) {
            Room room = new Room();
            room.id = r + 1;
            room.name = roomNames[r];
            room.index = r;
            rooms.put(room.id, room);
            for (int d = 0; d < deviceNames.length; d++) {
                Device dev = new Device();
                dev.id = deviceId++;
                dev.roomId = room.id;
                dev.name = deviceNames[d];
                dev.type = d == 0 ? 0 : 1;
                dev.channel = d + 1;
                dev.sort = d;
                Device back = new Device();
                back.id = 1000 + dev.id;
                back.roomId = room.id;
                back.name = dev.name + "（回放）";
                back.type = 1;
                back.channel = dev.channel;
                back.sort = d;
                dev.back = back;
                devices.put(dev.id, dev);
            }
        }
        String[][] items = {
                {"2026-01-05 09:00:00", "导管室远程示教开放", "手术直播与回放已在各导管室开放。"},
                {"2026-02-10 14:30:00", "会诊流程说明", "发起会诊前请先绑定导管室账号。"},
                {"2026-03-01 08:00:00", "版本更新", "新版支持快捷分屏与积分查询。"},
                {"2026-03-20 10:00:00", "病例库上线", "数字病例库支持素材与标注。"},
        };
        for (int i = 0; i < items.length; i++) {
            News n = new News();
            n.id = i + 1;
            n.publishTime = items[i][0];
            n.title = items[i][1];
            n.summary = items[i][2];
            n.thumbnail = "";
            news.add(n);
        }
    }

    void register() {
        for (Room room : rooms.values()) {
            try {
                dicom.put(room.id, new DicomGateway(room.id, 40, java.time.LocalDate.now()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        // ResponseCatherRoomInfo: where the room's DICOM gateway answers (the host of the base URL) and its key.
        b.route("GET", "api/server/elab/cathlab/dicom/config/(\\d+)", true, c -> {
            DicomGateway g = dicom.get(Integer.parseInt(c.path.group(1)));
            if (g == null) throw new ApiError(ApiError.NOT_FOUND, "导管室未配置影像服务");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.roomId);
            m.put("catheterRoomId", g.roomId);
            m.put("catheterRoomName", rooms.get(g.roomId).name);
            m.put("endpoint", java.net.URI.create(b.baseUrl()).getHost());
            m.put("port", g.port());
            m.put("apiKey", g.apiKey);
            return m;
        });
        // CatheterInfo of each room asked for that has its own account: the phone a TRTC voice call dials.
        b.route("POST", "api/server/elab/catheter/list/v2", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            synchronized (this) {
                for (int id : ints(c.body().get("ids"))) {
                    Room room = rooms.get(id);
                    if (room != null && room.accountPhone != null) r.add(Map.of("userPhone", room.accountPhone));
                }
            }
            return r;
        });
        b.route("POST", "api/server/elab/device/list/new", true, c -> deviceList(c, true));
        b.route("POST", "api/server/elab/device/list", true, c -> deviceList(c, false));
        b.route("POST", "api/server/elab/device/ids", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            for (int id : ints(c.body().get("deviceIds"))) {
                Device d = devices.get(id);
                if (d != null) r.add(device(d, ALL_PERMISSIONS, false));
            }
            return r;
        });
        b.route("GET", "api/server/elab/setting/query", true, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("screenType", screenType(c.user()));
            r.put("definitionType", definitionType(c.user()));
            r.put("shortcuts", shortcuts(c.user()));
            return r;
        });
        b.route("GET", "api/server/elab/setting/shortcut/(\\d+)", true, c -> shortcut(own(c, c.path.group(1)), c.user()));
        b.route("POST", "api/server/elab/setting/shortcut/create", true, c -> {
            String name = c.requireStr("name");
            Shortcut s = new Shortcut();
            s.ownerId = c.user().userId;
            s.name = name;
            s.screenType = c.integer("screenType", 4);
            JsonElement items = c.body().get("items");
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    int deviceId = o.get("deviceId").getAsInt();
                    if (grantOf(c.user(), deviceId) == null) throw new ApiError(ApiError.FORBIDDEN, "无权使用该设备");
                    s.items.add(new int[]{deviceId, o.has("number") ? o.get("number").getAsInt() : s.items.size()});
                }
            }
            synchronized (this) {
                for (Shortcut other : shortcuts.values()) {
                    if (other.ownerId.equals(s.ownerId) && other.name.equals(name)) throw new ApiError(ApiError.REGISTERED, "快捷方式名称已存在");
                }
                s.id = nextShortcutId++;
                shortcuts.put(s.id, s);
            }
            return shortcut(s, c.user());
        });
        b.route("POST", "api/server/elab/setting/shortcut/update", true, c -> {
            Shortcut s = own(c, String.valueOf(c.integer("shortcutId", -1)));
            s.name = c.requireStr("name");
            return shortcut(s, c.user());
        });
        b.route("POST", "api/server/elab/setting/shortcut/delete/(\\d+)", true, c -> {
            Shortcut s = own(c, c.path.group(1));
            synchronized (this) {
                shortcuts.remove(s.id);
            }
            return null;
        });
        b.route("POST", "api/server/elab/news/paged", true, c -> {
            List<News> sorted;
            synchronized (this) {
                sorted = new ArrayList<>(news);
            }
            sorted.sort(Comparator.comparing((News n) -> n.publishTime).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (News n : page(sorted, c.integer("pageIndex", 1), c.integer("pageSize", 10))) items.add(news(n));
            return pageOf(sorted.size(), items);
        });
        b.route("POST", "api/server/elab/score/list", true, c -> {
            List<Map<String, Object>> held;
            synchronized (this) {
                held = new ArrayList<>(scores.getOrDefault(c.user().userId, new ArrayList<>()));
            }
            held.removeIf(m -> !MeRoutes.matches(m, c.body()));
            return pageOf(held.size(), page(held, c.integer("pageIndex", 1), c.integer("pageSize", 10)));
        });
        b.route("GET", "api/server/elab/news/(\\d+)", true, c -> {
            int id = Integer.parseInt(c.path.group(1));
            synchronized (this) {
                for (News n : news) if (n.id == id) return news(n);
            }
            throw new ApiError(ApiError.NOT_FOUND, "资讯不存在");
        });
        b.route("GET", "news/(\\d+)", false, c -> {
            int id = Integer.parseInt(c.path.group(1));
            synchronized (this) {
                for (News n : news) {
                    if (n.id == id) {
                        String html = "<html><body><h1>" + n.title + "</h1><p>" + n.publishTime + "</p><p>" + n.summary + "</p></body></html>";
                        return new Files.Stored("news.html", "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    }
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "资讯不存在");
        });
        b.route("POST", "api/server/elab/video-meeting/record", true, c -> {
            String phone = c.user().phone;
            List<Map<String, Object>> mine = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> m : meetings) {
                    if (phone.equals(m.get("sender")) || ((List<?>) m.get("receivers")).contains(phone)) mine.add(m);
                }
            }
            mine.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("beginTime")).reversed());
            return pageOf(mine.size(), page(mine, c.integer("pageIndex", 1), c.integer("pageSize", 10)));
        });
        b.route("POST", "api/server/elab/catheter/admin/grant/user", true, c -> {
            Accounts.User target = b.accounts.byId(c.requireStr("userId"));
            if (target == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            Map<Integer, Grant> given = new HashMap<>();
            JsonElement list = c.body().get("devices");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Device d = devices.get(o.get("deviceId").getAsInt());
                    if (d == null || !rooms.get(d.roomId).adminIds.contains(c.user().userId)) {
                        throw new ApiError(ApiError.FORBIDDEN, "无权授权该设备");
                    }
                    Grant g = new Grant();
                    int grantType = o.has("grantType") ? o.get("grantType").getAsInt() : 1;
                    if (grantType != 1) {
                        g.start = time(o, "starTime");
                        g.end = time(o, "endTime");
                    }
                    given.put(d.id, g);
                }
            }
            synchronized (this) {
                Map<Integer, Grant> held = grants.computeIfAbsent(target.userId, k -> new HashMap<>());
                // Replaces the grants in the caller's rooms; grants in other rooms stay.
                held.keySet().removeIf(id -> rooms.get(devices.get(id).roomId).adminIds.contains(c.user().userId));
                held.putAll(given);
            }
            return null;
        });
        // The room admin's side of granting: the users to choose from, and one user's devices in the admin's rooms.
        b.route("GET", "api/server/elab/catheter/admin/list-user", true, c -> {
            if (!c.user().catheterRoomAdmin) throw new ApiError(ApiError.FORBIDDEN, "无权授权设备");
            List<Map<String, Object>> r = new ArrayList<>();
            for (Accounts.User u : b.accounts.all()) if (!u.userId.equals(c.user().userId)) r.add(AccountRoutes.profile(u));
            return r;
        });
        b.route("GET", "api/server/elab/catheter/admin/grant/user", true, c -> {
            Accounts.User target = b.accounts.byId(c.query.get("userId"));
            if (target == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            List<Map<String, Object>> r = new ArrayList<>();
            synchronized (this) {
                Map<Integer, Grant> held = grants.getOrDefault(target.userId, Map.of());
                for (Room room : rooms.values()) {
                    if (!room.adminIds.contains(c.user().userId)) continue;
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Device d : devices.values()) {
                        if (d.roomId == room.id) children.add(grantNode(d.name, d.id, held.containsKey(d.id), new ArrayList<>()));
                    }
                    r.add(grantNode(room.name, 0, false, children));
                }
            }
            return r;
        });
    }

    private static Map<String, Object> grantNode(String title, int deviceId, boolean checked, List<Map<String, Object>> children) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("title", title);
        n.put("expand", false);
        n.put("deviceId", deviceId);
        n.put("selected", checked);
        n.put("checked", checked);
        n.put("children", children);
        return n;
    }

    // ---- public seams for the start command and tests ----

    void stop() {
        for (DicomGateway g : dicom.values()) g.stop();
    }

    /** Makes the user an admin of every room (it then sees all devices and may grant them). */
    synchronized void makeAdmin(Accounts.User u) {
        u.catheterRoomAdmin = true;
        for (Room r : rooms.values()) r.adminIds.add(u.userId);
    }

    /** Adds a camera (with its playback twin) to the room; returns its id. */
    synchronized int addDevice(int roomId, String name) {
        Device dev = new Device();
        dev.id = devices.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        dev.roomId = roomId;
        dev.name = name;
        dev.type = 1;
        dev.channel = 1;
        dev.sort = devices.size();
        Device back = new Device();
        back.id = 1000 + dev.id;
        back.roomId = roomId;
        back.name = name + "（回放）";
        back.type = 1;
        back.channel = 1;
        back.sort = dev.sort;
        dev.back = back;
        devices.put(dev.id, dev);
        return dev.id;
    }

    /** Makes the catheter-room account the room's own account. */
    synchronized void bindRoomAccount(int roomId, String phone) {
        rooms.get(roomId).accountPhone = phone;
    }

    /** Grants devices (none given: all) to the user without time limit. */
    synchronized void grant(Accounts.User u, int... deviceIds) {
        Map<Integer, Grant> held = grants.computeIfAbsent(u.userId, k -> new HashMap<>());
        if (deviceIds.length == 0) deviceIds = devices.keySet().stream().mapToInt(Integer::intValue).toArray();
        for (int id : deviceIds) if (devices.containsKey(id)) held.put(id, new Grant());
    }

    /** Adds a score record (ResponseScore) for the user and its score to the profile's total. */
    synchronized void award(Accounts.User u, int scoreType, int score, String sponsor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("scoreRecordId", nextScoreId++);
        m.put("scoreType", scoreType);
        m.put("sponsor", sponsor);
        m.put("score", String.valueOf(score));
        m.put("remark", "");
        m.put("addTime", LocalDateTime.now().format(TIME));
        m.put("endTime", null);
        Room room = rooms.values().stream().filter(r -> r.name.equals(sponsor)).findFirst().orElse(null);
        m.put("catheterRoomName", room == null ? null : room.name);
        m.put("catheterRoomId", room == null ? 0 : room.id);
        scores.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, m);
        u.score += score;
    }

    synchronized Room room(int id) {
        return rooms.get(id);
    }

    /** The users who see any device of the room now (by a grant, or as its admin). */
    synchronized List<Accounts.User> viewers(int roomId) {
        List<Accounts.User> r = new ArrayList<>();
        for (Accounts.User u : b.accounts.all()) {
            for (Device d : devices.values()) {
                if (d.roomId == roomId && grantOf(u, d.id) != null) {
                    r.add(u);
                    break;
                }
            }
        }
        return r;
    }

    /** The catheter rooms, in seed order. */
    synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    /** Sets the remark of one of the user's score records. */
    synchronized void editScoreRemark(Accounts.User u, int scoreId, String remark) {
        for (Map<String, Object> m : scores.getOrDefault(u.userId, new ArrayList<>())) {
            if (Integer.valueOf(scoreId).equals(m.get("scoreRecordId"))) {
                m.put("remark", remark);
                return;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "积分记录不存在");
    }

    // ---- settings read by config/aggregate ----

    int screenType(Accounts.User u) {
        return 4;
    }

    int definitionType(Accounts.User u) {
        return 1;
    }

    synchronized List<Map<String, Object>> shortcuts(Accounts.User u) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Shortcut s : shortcuts.values()) if (s.ownerId.equals(u.userId)) r.add(shortcut(s, u));
        return r;
    }

    // ---- rules ----

    /** The grant through which the user sees the device now (room admins: all bits), or null. */
    private synchronized Grant grantOf(Accounts.User u, int deviceId) {
        Device d = devices.get(deviceId);
        if (d == null) return null;
        if (rooms.get(d.roomId).adminIds.contains(u.userId)) return new Grant();
        Grant g = grants.getOrDefault(u.userId, Map.of()).get(deviceId);
        if (g == null) return null;
        LocalDateTime now = LocalDateTime.now();
        if ((g.start != null && now.isBefore(g.start)) || (g.end != null && now.isAfter(g.end))) return null;
        return g;
    }

    private Object deviceList(ElabBackend.Call c, boolean grouped) {
        String phone = c.str("userPhone");
        int[] ids = c.body().has("deviceIds") && !c.body().get("deviceIds").isJsonNull() ? ints(c.body().get("deviceIds")) : null;
        boolean playBackOnly = c.integer("isPlayBack", 0) == 1 || c.bool("ignoreWithoutBackDevice");
        Accounts.User target = phone == null ? c.user() : b.accounts.byPhone(phone);
        Map<Integer, List<Map<String, Object>>> byRoom = new LinkedHashMap<>();
        List<Map<String, Object>> flat = new ArrayList<>();
        synchronized (this) {
            for (Device d : devices.values()) {
                int permission;
                if (ids != null) {
                    if (!contains(ids, d.id)) continue;
                    permission = ALL_PERMISSIONS; // consultation: the sponsor's chosen devices, tenant-wide
                } else {
                    Grant g = target == null ? null : grantOf(target, d.id);
                    if (g == null) continue;
                    permission = g.permission;
                }
                if (playBackOnly && (d.back == null || (permission & 1) == 0)) continue;
                Map<String, Object> json = device(d, permission, false);
                b.consult.voice(json, d.roomId);
                flat.add(json);
                byRoom.computeIfAbsent(d.roomId, k -> new ArrayList<>()).add(json);
            }
        }
        if (!grouped) return flat;
        List<Room> order = new ArrayList<>();
        for (int id : byRoom.keySet()) order.add(rooms.get(id));
        order.sort(Comparator.comparingInt(r -> r.index));
        List<Map<String, Object>> r = new ArrayList<>();
        for (Room room : order) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("catheterRoomId", room.id);
            m.put("catheterRoomName", room.name);
            m.put("inConsultation", room.inConsultation);
            m.put("devices", byRoom.get(room.id));
            r.add(m);
        }
        return r;
    }

    /** ELabDevice, every field present. */
    private Map<String, Object> device(Device d, int permission, boolean isBack) {
        Room room = rooms.get(d.roomId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceId", d.id);
        m.put("deviceType", d.type);
        m.put("deviceName", d.name);
        m.put("catheterRoomId", room.id);
        m.put("catheterRoomName", room.name);
        m.put("catheterRoomIndex", room.index);
        m.put("catheterRoomInConsultation", room.inConsultation);
        m.put("catheterRoomConsultationTime", room.consultationTime);
        m.put("ipAddress", "127.0.0.1");
        m.put("port", 8000);
        m.put("userName", "viewer");
        m.put("password", "viewer");
        m.put("channel", d.channel);
        m.put("sort", d.sort);
        m.put("monitorType", 0);
        m.put("remoteUrl", null);
        m.put("ratio", 0);
        m.put("screenMode", 0);
        m.put("isOnLine", true);
        m.put("voiceDeviceId", d.id);
        m.put("voiceChannelType", 0);
        m.put("voiceChannel", null);
        m.put("trtcChannel", null);
        m.put("backDevice", d.back == null || isBack ? null : device(d.back, permission, true));
        m.put("hiddenPeriods", new ArrayList<>());
        m.put("deviceMark", null);
        m.put("permission", permission);
        return m;
    }

    private Shortcut own(ElabBackend.Call c, String id) {
        synchronized (this) {
            Shortcut s = shortcuts.get(Integer.parseInt(id));
            if (s == null || !s.ownerId.equals(c.user().userId)) throw new ApiError(ApiError.NOT_FOUND, "快捷方式不存在");
            return s;
        }
    }

    /** ELabShortCutItem; devices the owner no longer sees are dropped. */
    private synchronized Map<String, Object> shortcut(Shortcut s, Accounts.User u) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int[] item : s.items) {
            Grant g = grantOf(u, item[0]);
            if (g == null) continue;
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("deviceId", item[0]);
            i.put("number", item[1]);
            i.put("device", device(devices.get(item[0]), g.permission, false));
            items.add(i);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shortcutId", s.id);
        m.put("name", s.name);
        m.put("screenType", s.screenType);
        m.put("items", items);
        m.put("isLocal", false);
        return m;
    }

    private Map<String, Object> news(News n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newsId", n.id);
        m.put("publishTime", n.publishTime);
        m.put("thumbnail", n.thumbnail);
        m.put("title", n.title);
        m.put("summary", n.summary);
        m.put("url", b.baseUrl() + "/news/" + n.id);
        return m;
    }

    private static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize);
        int from = Math.max(0, (Math.max(1, pageIndex) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, Object> pageOf(int total, List<?> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalCount", total);
        m.put("items", items);
        return m;
    }

    private static int[] ints(JsonElement e) {
        if (e == null || !e.isJsonArray()) return new int[0];
        JsonArray a = e.getAsJsonArray();
        int[] r = new int[a.size()];
        for (int i = 0; i < r.length; i++) r[i] = a.get(i).getAsInt();
        return r;
    }

    private static boolean contains(int[] ids, int id) {
        for (int x : ids) if (x == id) return true;
        return false;
    }

    private static LocalDateTime time(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isBlank()) return null;
        try {
            return LocalDateTime.parse(e.getAsString().trim(), TIME);
        } catch (RuntimeException ex) {
            throw new ApiError(ApiError.BAD_PARAMS, "时间格式应为 yyyy-MM-dd HH:mm:ss");
        }
    }
}

/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * What the Me tab's screens read besides the profile: the app-management check of the settings screen, the user
 * agreement pages, the points filter's options (score types, and the hospital, department, province and city of each
 * catheter room) and a record's remark, and the room admin's audio management (the admin's rooms with their voice
 * room, profiles by phone, removing a member from a voice room).
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MeRoutes {
    /** Score types that can be filtered on (0 "other" is the filter's "any"). */
    static final String[] SCORE_TYPES = {"其他", "会诊", "补贴", "充值"};
    /** Where each seeded catheter room is, by room id - 1: indexes into the lists below (hospital, department, province, city). */
    static final int[][] ROOM_PLACES = {{0, 0, 0, 0}, {1, 1, 1, 1}};
    static final String[] HOSPITALS = {"第一人民医院", "中心医院"};
    static final int[] HOSPITAL_IDS = {101, 102};
    static final String[] DEPARTMENTS = {"心血管内科", "神经内科"};
    static final int[] DEPARTMENT_IDS = {11, 12};
    static final String[] PROVINCES = {"浙江省", "江苏省"};
    static final int[] PROVINCE_IDS = {330000, 320000};
    static final String[] CITIES = {"杭州市", "南京市"};
    static final int[] CITY_IDS = {330100, 320100};
    private static final int[][] PLACE_IDS = {HOSPITAL_IDS, DEPARTMENT_IDS, PROVINCE_IDS, CITY_IDS};
    /** The voice (TRTC) room of a catheter room. */
    static final int VOICE_ROOM_BASE = 8000;

    private final ElabBackend b;

    MeRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "api/server/auth/app-manage", true, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("appAuth", true);
            r.put("logoAuth", true);
            r.put("version", c.query.getOrDefault("Version", ""));
            r.put("firm", c.query.getOrDefault("Firm", ""));
            r.put("use", c.query.getOrDefault("Use", ""));
            r.put("paltform", Integer.parseInt(c.query.getOrDefault("Platform", "2")));
            r.put("creationTime", ELabRoutes.TIME.format(java.time.LocalDateTime.now()));
            return r;
        });
        b.route("GET", "useragreement(_en)?\\.html", false, c -> {
            boolean en = c.path.group(1) != null;
            String html = en
                    ? "<html><body><h2>E-Lab User Agreement</h2><p>E-Lab shows operating-room video to the doctors a room"
                    + " grants it to, for teaching and consultation. Keep patient data confidential.</p></body></html>"
                    : "<html><body><h2>E-Lab 用户协议</h2><p>E-Lab 仅向导管室授权的医生提供手术视频，用于教学与会诊。"
                    + "请对患者信息保密。</p></body></html>";
            return new Files.Stored("useragreement.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        b.route("POST", "api/server/elab/score/searchselect", true, c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            List<Map<String, Object>> types = new ArrayList<>();
            for (int i = 1; i < SCORE_TYPES.length; i++) types.add(option("enumId", i, SCORE_TYPES[i]));
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (ELabRoutes.Room room : b.elab.rooms()) rooms.add(option("catheterRoomId", room.id, room.name));
            r.put("scoreTypes", types);
            r.put("catheterRooms", rooms);
            r.put("hospitals", options("hospitalId", HOSPITAL_IDS, HOSPITALS));
            r.put("disciplines", options("disciplineId", DEPARTMENT_IDS, DEPARTMENTS));
            r.put("provinces", options("provinceId", PROVINCE_IDS, PROVINCES));
            r.put("citys", options("cityId", CITY_IDS, CITIES));
            return r;
        });
        b.route("POST", "api/server/elab/score/edit", true, c -> {
            b.elab.editScoreRemark(c.user(), c.integer("scoreId", -1), c.str("remark") == null ? "" : c.str("remark"));
            return null;
        });
        b.route("GET", "api/server/elab/catheter/admin/list-catheter", true, c -> {
            if (!c.user().catheterRoomAdmin) throw new ApiError(ApiError.FORBIDDEN, "无权限");
            List<Map<String, Object>> r = new ArrayList<>();
            for (ELabRoutes.Room room : b.elab.rooms()) {
                if (room.adminIds.contains(c.user().userId)) r.add(roomInfo(room));
            }
            return r;
        });
        b.route("POST", "api/server/profile/user/mobile/batch", true, c -> {
            List<Map<String, Object>> r = new ArrayList<>();
            JsonElement phones = c.body().get("userPhones");
            if (phones == null || !phones.isJsonArray()) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 userPhones");
            for (JsonElement phone : phones.getAsJsonArray()) {
                Accounts.User u = b.accounts.byPhone(phone.getAsString());
                if (u != null) r.add(AccountRoutes.profile(u));
            }
            return r;
        });
        // A room admin puts members out of a room's voice room (the in-process TRTC room of that number).
        b.route("POST", "api/server/tim/group/remove", true, c -> {
            int roomId = c.integer("roomId", -1);
            ELabRoutes.Room room = null;
            for (ELabRoutes.Room r : b.elab.rooms()) if (VOICE_ROOM_BASE + r.id == roomId) room = r;
            if (room == null) throw new ApiError(ApiError.NOT_FOUND, "语音房间不存在");
            if (!room.adminIds.contains(c.user().userId)) throw new ApiError(ApiError.FORBIDDEN, "无权限");
            JsonElement accounts = c.body().get("toAccounts");
            if (accounts == null || !accounts.isJsonArray()) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 toAccounts");
            for (JsonElement account : accounts.getAsJsonArray()) {
                com.tencent.trtc.TRTCRooms.get().leave(String.valueOf(roomId), account.getAsString());
            }
            return null;
        });
    }

    /** Whether a score record (ResponseScore plus its room) passes the filter fields of a score/list body (0: any). */
    static boolean matches(Map<String, Object> record, JsonObject filter) {
        int type = number(filter, "scoreType");
        if (type != 0 && type != (Integer) record.get("scoreType")) return false;
        int roomId = (Integer) record.get("catheterRoomId");
        int room = number(filter, "catheterRoomId");
        if (room != 0 && room != roomId) return false;
        String[] keys = {"hospitalId", "disciplineId", "provinceId", "cityId"};
        for (int i = 0; i < keys.length; i++) {
            int wanted = number(filter, keys[i]);
            if (wanted == 0) continue;
            if (roomId < 1 || roomId > ROOM_PLACES.length || PLACE_IDS[i][ROOM_PLACES[roomId - 1][i]] != wanted) return false;
        }
        return true;
    }

    private static int number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Map<String, Object> option(String idKey, int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(idKey, id);
        m.put("name", name);
        return m;
    }

    private static List<Map<String, Object>> options(String idKey, int[] ids, String[] names) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (int i = 0; i < names.length; i++) r.add(option(idKey, ids[i], names[i]));
        return r;
    }

    /** ResponseCatheterRoomInfo of a room, with its voice room (trtcChannel). */
    private static Map<String, Object> roomInfo(ELabRoutes.Room room) {
        int[] place = ROOM_PLACES[(room.id - 1) % ROOM_PLACES.length];
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("catheterRoomId", room.id);
        m.put("name", room.name);
        m.put("nickName", room.name);
        m.put("index", room.index);
        m.put("sort", room.index);
        m.put("status", 1);
        m.put("hospitalId", HOSPITAL_IDS[place[0]]);
        m.put("hospitalName", HOSPITALS[place[0]]);
        m.put("disciplineId", DEPARTMENT_IDS[place[1]]);
        m.put("disciplineName", DEPARTMENTS[place[1]]);
        m.put("provinceId", PROVINCE_IDS[place[2]]);
        m.put("provinceName", PROVINCES[place[2]]);
        m.put("cityId", CITY_IDS[place[3]]);
        m.put("cityName", CITIES[place[3]]);
        m.put("countyId", 0);
        m.put("countyName", "");
        m.put("area", "");
        m.put("autoCustomer", false);
        m.put("imageAutoZoomTime", 0);
        m.put("userId", 0);
        m.put("userPhone", "");
        m.put("voiceAutoAcceptTime", 0);
        m.put("voiceChannel", null);
        m.put("voiceChannelType", 1);
        Map<String, Object> trtc = new LinkedHashMap<>();
        trtc.put("roomId", String.valueOf(VOICE_ROOM_BASE + room.id));
        trtc.put("trtcChannelId", room.id);
        trtc.put("strRoomId", String.valueOf(VOICE_ROOM_BASE + room.id));
        trtc.put("timIdentifier", "catheter_" + room.id);
        m.put("trtcChannel", trtc);
        return m;
    }
}

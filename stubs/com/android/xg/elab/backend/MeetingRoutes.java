/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain.RoomRestService), which can't be
 * had here. Video meetings: a room number reserved per user, meetings created with their chat group id, joined
 * (the meeting then runs) and dismissed by the host (it has ended), and each user's meetings filtered as the
 * meeting list asks: query type 0 not started, 1 ended online, 2 ended offline; status 1 running, 2 ended
 * (-1 or absent: no filter). A meeting with a location is an offline one; one past its end time has ended.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonElement;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MeetingRoutes {
    static final int NOT_STARTED = 0, RUNNING = 1, ENDED = 2;
    /** MeetingRole ids: 0 host, 1 organizer, 2 attendee. */
    static final int HOST = 0, ORGANIZER = 1, ATTENDEE = 2;

    static final class Meeting {
        int meetingId;
        int roomId;
        String groupId;
        String title;
        int type;
        String organizer;
        String president;
        String beginTime;
        String endTime;
        String location;
        String password;
        boolean openMicrophone, openSpeaker, openCamera;
        final Set<String> invitees = new LinkedHashSet<>();
        final Map<String, String> joined = new LinkedHashMap<>(); // account -> join time
        boolean dismissed;
    }

    private static final String GROUP_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private final ElabBackend b;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Meeting> meetings = new LinkedHashMap<>();
    private final Map<String, Integer> reserved = new HashMap<>(); // userId -> reserved room number
    private int nextRoomId = 100001;
    private int nextMeetingId = 1;

    MeetingRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("GET", "api/server/elab/meeting/roomid", true, c -> {
            synchronized (this) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomId", reserved.computeIfAbsent(c.user().userId, k -> nextRoomId++));
                return m;
            }
        });
        b.route("POST", "api/server/elab/meeting/create", true, c -> {
            Meeting m = new Meeting();
            m.title = c.requireStr("title");
            m.type = c.integer("type", 0);
            m.organizer = blankTo(c.str("organizer"), c.user().phone);
            m.president = blankTo(c.str("president"), c.user().phone);
            m.beginTime = blankTo(c.str("beginTime"), LocalDateTime.now().format(ELabRoutes.TIME));
            m.endTime = blankTo(c.str("endTime"), LocalDateTime.parse(m.beginTime, ELabRoutes.TIME).plusMinutes(30).format(ELabRoutes.TIME));
            if (!LocalDateTime.parse(m.endTime, ELabRoutes.TIME).isAfter(LocalDateTime.parse(m.beginTime, ELabRoutes.TIME))) {
                throw new ApiError(ApiError.BAD_PARAMS, "结束时间须晚于开始时间");
            }
            m.location = blankTo(c.str("location"), "");
            m.password = c.str("password");
            m.openMicrophone = c.bool("openMicrophone");
            m.openSpeaker = c.bool("openSpeaker");
            m.openCamera = c.bool("openCamera");
            JsonElement inv = c.body().get("invitees");
            if (inv != null && inv.isJsonArray()) inv.getAsJsonArray().forEach(e -> m.invitees.add(e.getAsString()));
            synchronized (this) {
                Integer asked = c.body().has("roomId") && !c.body().get("roomId").isJsonNull() ? c.integer("roomId", 0) : null;
                if (asked != null && meetings.containsKey(asked)) throw new ApiError(ApiError.BAD_PARAMS, "会议号已被使用");
                Integer mine = reserved.remove(c.user().userId);
                m.roomId = asked != null ? asked : mine != null ? mine : nextRoomId++;
                m.meetingId = nextMeetingId++;
                m.groupId = groupId();
                meetings.put(m.roomId, m);
            }
            Map<String, Object> echo = new LinkedHashMap<>();
            echo.put("title", m.title);
            echo.put("type", m.type);
            echo.put("roomId", m.roomId);
            echo.put("groupId", m.groupId);
            echo.put("organizer", m.organizer);
            echo.put("president", m.president);
            echo.put("beginTime", m.beginTime);
            echo.put("endTime", m.endTime);
            echo.put("location", m.location);
            echo.put("invitees", new ArrayList<>(m.invitees));
            echo.put("password", m.password);
            echo.put("openMicrophone", m.openMicrophone);
            echo.put("openSpeaker", m.openSpeaker);
            echo.put("openCamera", m.openCamera);
            return echo;
        });
        b.route("POST", "api/server/elab/meeting/join-meeting", true, c -> {
            synchronized (this) {
                Meeting m = existing(c);
                if (status(m) == ENDED) throw new ApiError(ApiError.BAD_PARAMS, "会议已结束");
                m.joined.putIfAbsent(c.user().phone, LocalDateTime.now().format(ELabRoutes.TIME));
                Map<String, Object> joined = new LinkedHashMap<>();
                joined.put("roomId", m.roomId);
                joined.put("groupId", m.groupId);
                joined.put("title", m.title);
                joined.put("organizer", m.organizer);
                joined.put("president", m.president);
                return joined;
            }
        });
        b.route("POST", "api/server/elab/meeting/dismiss-meeting", true, c -> {
            synchronized (this) {
                Meeting m = existing(c);
                if (!c.user().phone.equals(m.president)) throw new ApiError(ApiError.FORBIDDEN, "只有主持人可以结束会议");
                m.dismissed = true;
            }
            return null;
        });
        b.route("POST", "api/server/elab/meeting/self", true, c -> {
            int type = c.integer("type", -1);
            int status = c.integer("status", -1);
            List<Meeting> mine = new ArrayList<>();
            synchronized (this) {
                for (Meeting m : meetings.values()) {
                    if (role(m, c.user()) < 0) continue;
                    int s = status(m);
                    boolean offline = !m.location.isEmpty();
                    boolean keep = switch (type) {
                        case 0 -> s == NOT_STARTED;
                        case 1 -> s == ENDED && !offline;
                        case 2 -> s == ENDED && offline;
                        default -> true;
                    };
                    if (keep && (status == -1 || status == s)) mine.add(m);
                }
            }
            mine.sort(Comparator.comparing((Meeting m) -> m.beginTime).reversed());
            int size = Math.max(1, c.integer("pageSize", 10));
            int from = Math.max(0, (Math.max(1, c.integer("pageIndex", 1)) - 1) * size);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Meeting m : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + size))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("beginTime", m.beginTime);
                r.put("endTime", m.endTime);
                r.put("joinTime", m.joined.getOrDefault(c.user().phone, ""));
                r.put("location", m.location);
                r.put("meetingId", m.meetingId);
                r.put("organizer", m.organizer);
                r.put("president", m.president);
                r.put("role", role(m, c.user()));
                r.put("roomId", m.roomId);
                r.put("groupId", m.groupId);
                r.put("status", status(m));
                r.put("title", m.title);
                r.put("type", m.type);
                items.add(r);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalCount", mine.size());
            page.put("items", items);
            return page;
        });
    }

    private Meeting existing(ElabBackend.Call c) {
        Meeting m = meetings.get(c.integer("roomId", 0));
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "会议不存在");
        return m;
    }

    private static int status(Meeting m) {
        if (m.dismissed || LocalDateTime.now().isAfter(LocalDateTime.parse(m.endTime, ELabRoutes.TIME))) return ENDED;
        return m.joined.isEmpty() ? NOT_STARTED : RUNNING;
    }

    /** The user's role in the meeting, or -1 when it is none of theirs. */
    private static int role(Meeting m, Accounts.User u) {
        if (u.phone.equals(m.president)) return HOST;
        if (u.phone.equals(m.organizer)) return ORGANIZER;
        if (m.invitees.contains(u.phone) || m.invitees.contains(u.userId) || m.joined.containsKey(u.phone)) return ATTENDEE;
        return -1;
    }

    private String groupId() {
        StringBuilder sb = new StringBuilder("@MEET");
        for (int i = 0; i < 8; i++) sb.append(GROUP_CHARS.charAt(random.nextInt(GROUP_CHARS.length())));
        return sb.toString();
    }

    private static String blankTo(String v, String fallback) {
        return v == null || v.trim().isEmpty() ? fallback : v.trim();
    }
}

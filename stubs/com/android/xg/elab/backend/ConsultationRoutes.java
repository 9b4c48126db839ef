/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * Remote consultations: each catheter room has a TRTC voice room (VOICE_ROOM_BASE + room id) whose host is the
 * room's own account (addRoomAccount with a room), and the room's devices say so (voiceChannelType 1, trtcChannel);
 * the voice hub (VoiceHub) asks that host into the voice room. video-meeting/create stores a consultation record,
 * creates its IM group and relays the invitation (the CallModel with the group filled in) from the sender to each
 * receiver over the in-process IM; video-meeting/{id} gives one record's call-back data, videoConf/join marks it
 * answered. A doctor binds a room
 * account (initiator/bind, unbind), then sets the room's consultation status (set) and reads its specialists
 * (the other users who see the room's devices).
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMService;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ConsultationRoutes {
    /** A catheter room's TRTC voice room is VOICE_ROOM_BASE + its id (as the admin's room list gives it). */
    static final int VOICE_ROOM_BASE = MeRoutes.VOICE_ROOM_BASE;

    private final ElabBackend b;
    private final Map<String, Integer> bindings = new HashMap<>(); // initiator userId -> catheter room id
    private int nextMeetingId = 1;

    ConsultationRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("POST", "api/server/elab/video-meeting/create", true, this::create);
        b.route("GET", "api/server/elab/video-meeting/(\\d+)", true, c -> {
            Map<String, Object> m = meeting(c, Integer.parseInt(c.path.group(1)));
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("roomId", String.valueOf(m.get("roomId")));
            channel.put("trtcChannelId", m.get("catheterId"));
            channel.put("strRoomId", "");
            channel.put("timIdentifier", m.get("sender"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("videoMeetingId", m.get("videoMeetingId"));
            r.put("isEnd", m.get("isEnd"));
            r.put("allowCallBack", m.get("allowCallBack"));
            r.put("senderType", m.get("senderType"));
            r.put("trtcChannel", channel);
            return r;
        });
        b.route("POST", "api/server/elab/videoConf/join", true, c -> {
            int room = c.body().has("roomNumber") ? c.integer("roomNumber", 0) : c.integer("roomId", 0);
            synchronized (b.elab) {
                for (int i = b.elab.meetings.size() - 1; i >= 0; i--) {
                    Map<String, Object> m = b.elab.meetings.get(i);
                    if (room == (int) m.get("roomId") && ((List<?>) m.get("receivers")).contains(c.user().phone)) {
                        m.put("answerStatus", true);
                        m.put("enterTime", LocalDateTime.now().format(ELabRoutes.TIME));
                        return null;
                    }
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "会诊不存在");
        });
        b.route("POST", "api/server/elab/catheter/consultation/initiator/bind", true, c -> {
            String phone = c.requireStr("catheterRoomUserPhone");
            for (int id = 1; b.elab.room(id) != null; id++) {
                if (phone.equals(host(id))) {
                    synchronized (this) {
                        bindings.put(c.user().userId, id);
                    }
                    c.user().consultationInitiator = true;
                    return null;
                }
            }
            throw new ApiError(ApiError.NOT_FOUND, "导管室账号不存在");
        });
        b.route("POST", "api/server/elab/catheter/consultation/initiator/unbind", true, c -> {
            synchronized (this) {
                if (bindings.remove(c.user().userId) == null) throw new ApiError(ApiError.NOT_FOUND, "未绑定导管室");
            }
            c.user().consultationInitiator = false;
            return null;
        });
        b.route("POST", "api/server/elab/catheter/consultation/initiator/set", true, c -> {
            boolean on = c.bool("inConsultation");
            ELabRoutes.Room room = bound(c);
            synchronized (b.elab) {
                room.inConsultation = on;
                room.consultationTime = on ? LocalDateTime.now().format(ELabRoutes.TIME) : null;
            }
            return null;
        });
        b.route("GET", "api/server/elab/catheter/consultation/initiator/specialist", true, c -> {
            ELabRoutes.Room room = bound(c);
            List<Map<String, Object>> specialists = new ArrayList<>();
            for (Accounts.User u : b.elab.viewers(room.id)) {
                if (u != c.user() && u.kind == 1) specialists.add(AccountRoutes.profile(u));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            synchronized (b.elab) {
                r.put("catheterRoomId", room.id);
                r.put("catheterRoomName", room.name);
                r.put("inConsultation", room.inConsultation);
                r.put("consultationTime", room.consultationTime);
            }
            r.put("specialist", specialists);
            return r;
        });
    }

    /** The room's own account: the host of its voice room and the sponsor of its consultations (or null). */
    String host(int roomId) {
        synchronized (b.elab) {
            ELabRoutes.Room room = b.elab.room(roomId);
            return room == null ? null : room.accountPhone;
        }
    }

    ELabRoutes.Room roomOfVoiceRoom(int voiceRoom) {
        return voiceRoom > VOICE_ROOM_BASE ? b.elab.room(voiceRoom - VOICE_ROOM_BASE) : null;
    }

    /** A device of a room with its own account talks over the room's TRTC voice room (voiceChannelType 1). */
    void voice(Map<String, Object> device, int roomId) {
        String host = host(roomId);
        if (host == null) return;
        Map<String, Object> channel = new LinkedHashMap<>();
        channel.put("roomId", String.valueOf(VOICE_ROOM_BASE + roomId));
        channel.put("trtcChannelId", roomId);
        channel.put("strRoomId", "");
        channel.put("timIdentifier", host);
        device.put("voiceChannelType", 1);
        device.put("trtcChannel", channel);
    }

    private ELabRoutes.Room bound(ElabBackend.Call c) {
        Integer id;
        synchronized (this) {
            id = bindings.get(c.user().userId);
        }
        if (id == null) throw new ApiError(ApiError.NOT_FOUND, "未绑定导管室");
        return b.elab.room(id);
    }

    private Map<String, Object> meeting(ElabBackend.Call c, int id) {
        synchronized (b.elab) {
            for (Map<String, Object> m : b.elab.meetings) {
                if ((int) m.get("videoMeetingId") == id && (c.user().phone.equals(m.get("sender"))
                        || ((List<?>) m.get("receivers")).contains(c.user().phone))) return m;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "会诊不存在");
    }

    private Object create(ElabBackend.Call c) {
        ELabRoutes.Room room = b.elab.room(c.integer("catheterId", 0));
        if (room == null) throw new ApiError(ApiError.NOT_FOUND, "导管室不存在");
        String sender = c.requireStr("sender");
        List<String> receivers = new ArrayList<>();
        JsonElement list = c.body().get("receivers");
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) receivers.add(e.getAsString());
        JsonElement content = c.body().get("content");
        if (receivers.isEmpty() || content == null || !content.isJsonObject()) throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
        JsonObject call = content.getAsJsonObject();
        int roomId = call.has("roomid") ? call.get("roomid").getAsInt() : 0;
        if (roomId <= 0) roomId = VOICE_ROOM_BASE + room.id;

        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(c.str("groupType") == null ? "Private" : c.str("groupType"));
        info.setGroupName(c.str("groupName") == null ? room.name : c.str("groupName"));
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        for (String r : receivers) {
            V2TIMCreateGroupMemberInfo m = new V2TIMCreateGroupMemberInfo();
            m.setUserID(r);
            members.add(m);
        }
        String groupId = LocalIMService.get().createGroup(sender, info, members);
        call.addProperty("groupid", groupId);
        call.addProperty("roomid", roomId);
        if (!receivers.contains(sender)) receivers.add(sender);
        call.add("inviteList", ElabBackend.GSON.toJsonTree(receivers));

        // The counterpart a record shows: the room when its own account sponsors, else the sponsoring doctor.
        Accounts.User from = b.accounts.byPhone(sender);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allowCallBack", true);
        m.put("nickName", from == null || sender.equals(host(room.id)) ? room.name : from.nickName);
        m.put("userPhone", sender);
        m.put("talkTime", 0);
        m.put("exitTime", "");
        m.put("enterTime", "");
        m.put("beginTime", LocalDateTime.now().format(ELabRoutes.TIME));
        m.put("sponsorName", c.user().nickName);
        m.put("isEnd", false);
        m.put("roomId", roomId);
        m.put("groupId", groupId);
        m.put("sender", sender);
        m.put("catheterId", room.id);
        m.put("signals", ints(c.body().get("signals")));
        m.put("receivers", receivers);
        m.put("answerStatus", false);
        m.put("senderType", c.integer("senderType", 1));
        synchronized (b.elab) {
            m.put("videoMeetingId", nextMeetingId++);
            b.elab.meetings.add(m);
        }

        byte[] data = call.toString().getBytes(StandardCharsets.UTF_8);
        for (String r : receivers) {
            if (r.equals(sender)) continue;
            LocalIMService.get().sendMessage(sender, V2TIMManager.getMessageManager().createCustomMessage(data), r, null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("roomId", roomId);
        result.put("groupId", groupId);
        return result;
    }

    private static List<Integer> ints(JsonElement e) {
        List<Integer> r = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsInt());
        return r;
    }
}

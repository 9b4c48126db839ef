// Stand-in for Tencent TRTC (com.tencent.liteav:LiteAVSDK_TRTC), whose engine is Android-native and needs Tencent's
// cloud: rooms live in this process (TRTCRooms); entering and leaving rooms, the user enter/leave and audio/video
// availability callbacks work; no media is captured, sent or rendered.
package com.tencent.trtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rooms of this process: who is in which room and what they publish. A member is a TRTCCloud of this process,
 * or a remote user that join/leave put in (e.g. another app instance or a device that talks the same signalling).
 */
public final class TRTCRooms {
    private static final TRTCRooms INSTANCE = new TRTCRooms();

    public static TRTCRooms get() {
        return INSTANCE;
    }

    static final class Member {
        final String userId;
        final TRTCCloud cloud;
        boolean audio;
        boolean video;
        boolean sub;

        Member(String userId, TRTCCloud cloud) {
            this.userId = userId;
            this.cloud = cloud;
        }
    }

    private final Map<String, LinkedHashMap<String, Member>> rooms = new HashMap<>();

    private TRTCRooms() {
    }

    static String key(TRTCCloudDef.TRTCParams params) {
        return params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId);
    }

    /** A remote user enters room (its number or string id) and publishes audio; the local members are told. */
    public void join(String room, String userId) {
        Member m = new Member(userId, null);
        m.audio = true;
        enter(room, m);
    }

    /** A remote user leaves room. */
    public void leave(String room, String userId) {
        exit(room, userId, 0);
    }

    /** The users in room. */
    public synchronized List<String> users(String room) {
        LinkedHashMap<String, Member> members = rooms.get(room);
        return members == null ? new ArrayList<>() : new ArrayList<>(members.keySet());
    }

    void enter(String room, Member member) {
        List<Member> others;
        synchronized (this) {
            LinkedHashMap<String, Member> members = rooms.get(room);
            if (members == null) {
                members = new LinkedHashMap<>();
                rooms.put(room, members);
            }
            members.remove(member.userId);
            others = new ArrayList<>(members.values());
            members.put(member.userId, member);
        }
        for (Member other : others) {
            // The one entering hears of those already there after its enterRoom returned.
            if (member.cloud != null) member.cloud.later(() -> member.cloud.remoteEntered(other.userId, other.audio, other.video, other.sub));
            if (other.cloud != null) other.cloud.remoteEntered(member.userId, member.audio, member.video, member.sub);
        }
    }

    void exit(String room, String userId, int reason) {
        List<Member> others;
        synchronized (this) {
            LinkedHashMap<String, Member> members = rooms.get(room);
            if (members == null || members.remove(userId) == null) return;
            if (members.isEmpty()) rooms.remove(room);
            others = new ArrayList<>(members.values());
        }
        for (Member other : others) {
            if (other.cloud != null) other.cloud.dispatch(l -> l.onRemoteUserLeaveRoom(userId, reason));
        }
    }

    /** Tells the other members that userId's audio (0), video (1) or sub stream (2) changed. */
    void publish(String room, String userId, int stream, boolean available) {
        List<Member> others = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, Member> members = rooms.get(room);
            Member self = members == null ? null : members.get(userId);
            if (self == null) return;
            if (stream == 0) self.audio = available;
            else if (stream == 1) self.video = available;
            else self.sub = available;
            for (Member m : members.values()) if (m != self) others.add(m);
        }
        for (Member other : others) {
            if (other.cloud == null) continue;
            if (stream == 0) other.cloud.dispatch(l -> l.onUserAudioAvailable(userId, available));
            else if (stream == 1) other.cloud.dispatch(l -> l.onUserVideoAvailable(userId, available));
            else other.cloud.dispatch(l -> l.onUserSubStreamAvailable(userId, available));
        }
    }
}

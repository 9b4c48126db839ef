// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus), which no registry here serves and which needs
// Tencent's IM cloud. This is the in-process IM service that takes the cloud's place: it holds the accounts, friends,
// friend requests, groups, conversations, unread counts and messages, and every V2TIMManager in the process talks to
// it, so messages sent by one account reach the others (at once when they are logged in, from history otherwise).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps every account, session, friendship, friend request, group and conversation of the process
 * in in-memory maps behind one shared instance, so nothing outlives the process or a call to
 * reset, unlike the IM cloud, which keeps them. Every map is read and changed only under this
 * object's monitor. Methods that must call back into clients (sendMessage, joinGroup, quitGroup,
 * dismissGroup, invite, expireUserSig) gather the online V2TIMManager targets while holding the
 * lock and call them only after leaving it. sendMessage files the message into a separate
 * conversation per target account, so unread counts, read marks and clears act per account.
 */
public final class LocalIMService {
    public static final int ERR_SUCC = 0;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_EXPIRED = 6206;
    public static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;
    public static final int ERR_SVR_FRIENDSHIP_DENY_ANY = 30516;
    public static final int ERR_SVR_FRIENDSHIP_NEED_CONFIRM = 30539;
    public static final int ERR_SVR_FRIENDSHIP_NOT_FRIEND = 31704;
    public static final int ERR_SVR_FRIENDSHIP_APPLICATION_NOT_FOUND = 30614;

    private static final LocalIMService INSTANCE = new LocalIMService();

    public static LocalIMService get() {
        return INSTANCE;
    }

    static final class Group {
        final V2TIMGroupInfo info;
        final LinkedHashSet<String> members = new LinkedHashSet<>();

        Group(V2TIMGroupInfo info) {
            this.info = info;
        }
    }

    static final class Conversation {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;

        Conversation(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Map<String, LinkedHashMap<String, V2TIMFriendInfo>> friends = new HashMap<>();
    private final Map<String, LinkedHashMap<String, V2TIMFriendApplication>> applications = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, V2TIMManager> online = new HashMap<>();
    private final Map<String, V2TIMOfflinePushConfig> pushConfigs = new HashMap<>();
    private final Map<String, String> signatures = new HashMap<>(); // userID -> userSig of its session
    private final Map<String, List<String>> expiredSignatures = new HashMap<>();
    private long seq;

    private LocalIMService() {
    }

    /** Forgets every account, message and group (a fresh service). */
    public synchronized void reset() {
        users.clear();
        friends.clear();
        applications.clear();
        groups.clear();
        conversations.clear();
        online.clear();
        pushConfigs.clear();
        signatures.clear();
        expiredSignatures.clear();
    }

    static String c2cConversationID(String userID) {
        return "c2c_" + userID;
    }

    static String groupConversationID(String groupID) {
        return "group_" + groupID;
    }

    // ---- accounts and sessions ----

    synchronized V2TIMUserFullInfo user(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
            users.put(userID, info);
        }
        return info;
    }

    /** The server's account import: makes the account userID (if new) with this nickname. */
    public synchronized void importAccount(String userID, String nickName) {
        user(userID).nickName = nickName;
    }

    /** The session of userID is now client's; gives the other client that held it (it is kicked offline), or null. */
    synchronized V2TIMManager online(String userID, String userSig, V2TIMManager client) {
        user(userID);
        signatures.put(userID, userSig);
        V2TIMManager before = online.put(userID, client);
        return before == client ? null : before;
    }

    synchronized void offline(String userID, V2TIMManager client) {
        if (online.get(userID) == client) online.remove(userID);
    }

    synchronized boolean expired(String userID, String userSig) {
        return expiredSignatures.getOrDefault(userID, Collections.emptyList()).contains(userSig);
    }

    /**
     * The same account logs in on another device: a new client takes its session, and the client that held it is
     * told it was kicked offline.
     */
    public void loginElsewhere(String userID, String userSig) {
        new V2TIMManager().login(userID, userSig, null);
    }

    /**
     * The signature the account's session was opened with runs out: the client holding the session is told and
     * logged out, and a login with that signature fails with ERR_USER_SIG_EXPIRED.
     */
    public void expireUserSig(String userID) {
        V2TIMManager client;
        synchronized (this) {
            // A signature runs out only when this method is called, never with the passing of
            // time, unlike the cloud, which refuses a UserSig once the expiry time it carries has
            // passed.
            String sig = signatures.get(userID);
            if (sig != null) expiredSignatures.computeIfAbsent(userID, k -> new ArrayList<>()).add(sig);
            client = online.remove(userID);
        }
        if (client != null) client.sessionEnded(false);
    }

    private synchronized V2TIMManager client(String userID) {
        return online.get(userID);
    }

    synchronized List<V2TIMUserFullInfo> usersInfo(List<String> ids) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : ids) list.add(user(id).copy());
        return list;
    }

    synchronized void setSelfInfo(String userID, V2TIMUserFullInfo info) {
        V2TIMUserFullInfo u = user(userID);
        if (info.nickName != null) u.nickName = info.nickName;
        // Empty means "not set" (a new V2TIMUserFullInfo holds empty strings), so the stored value stays.
        if (info.faceUrl != null && !info.faceUrl.isEmpty()) u.faceUrl = info.faceUrl;
        if (info.selfSignature != null && !info.selfSignature.isEmpty()) u.selfSignature = info.selfSignature;
        u.allowType = info.allowType;
        u.customInfo.putAll(info.customInfo);
    }

    synchronized void setPushConfig(String userID, V2TIMOfflinePushConfig config) {
        pushConfigs.put(userID, config);
    }

    /** The push token an account registered last, or null. */
    public synchronized V2TIMOfflinePushConfig pushConfig(String userID) {
        return pushConfigs.get(userID);
    }

    // ---- messages ----

    private Conversation conversation(String owner, String id, int type, String peer) {
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        Conversation c = map.get(id);
        if (c == null) {
            c = new Conversation(id, type, peer);
            map.put(id, c);
        }
        return c;
    }

    /**
     * Sends message from the account sender to receiver (one to one) or to groupID (every member). Returns 0 or an
     * error code; on success the message carries its id, sequence, sender and time.
     */
    public int sendMessage(String sender, V2TIMMessage message, String receiver, String groupID) {
        Map<V2TIMManager, V2TIMMessage> deliveries = new LinkedHashMap<>();
        synchronized (this) {
            boolean toGroup = groupID != null && !groupID.isEmpty();
            if (message == null || sender == null || (!toGroup && (receiver == null || receiver.isEmpty()))) {
                return ERR_INVALID_PARAMETERS;
            }
            List<String> targets = new ArrayList<>();
            if (toGroup) {
                Group group = groups.get(groupID);
                if (group == null) return ERR_SVR_GROUP_NOT_FOUND;
                if (!group.members.contains(sender)) return ERR_SVR_GROUP_NOT_MEMBER;
                targets.addAll(group.members);
            } else {
                user(receiver);
                targets.add(sender);
                if (!receiver.equals(sender)) targets.add(receiver);
            }
            V2TIMUserFullInfo from = user(sender);
            message.msgID = UUID.randomUUID().toString();
            message.seq = ++seq;
            message.sender = sender;
            message.nickName = from.nickName;
            message.faceUrl = from.faceUrl;
            message.groupID = toGroup ? groupID : null;
            message.userID = toGroup ? null : receiver;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            message.self = true;
            message.read = true;
            for (String owner : targets) {
                V2TIMMessage copy = message.copyFor(owner);
                Conversation c = toGroup
                        ? conversation(owner, groupConversationID(groupID), V2TIMConversation.V2TIM_GROUP, groupID)
                        : conversation(owner, c2cConversationID(copy.userID), V2TIMConversation.V2TIM_C2C, copy.userID);
                c.messages.add(copy);
                if (!owner.equals(sender)) {
                    c.unread++;
                    // A receiver that is not online gets nothing at this point and finds the
                    // message only in its history. No offline push goes out, even when pushConfig
                    // holds a token the account registered, unlike the cloud, which pushes to a
                    // registered device.
                    V2TIMManager client = online.get(owner);
                    if (client != null) deliveries.put(client, copy);
                }
            }
        }
        for (Map.Entry<V2TIMManager, V2TIMMessage> e : deliveries.entrySet()) {
            e.getKey().deliverMessage(e.getValue());
        }
        return ERR_SUCC;
    }

    /** Messages of one conversation, newest first, older than lastMsg, at most count. */
    public synchronized List<V2TIMMessage> history(String owner, String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> result = new ArrayList<>();
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        Conversation c = map == null ? null : map.get(conversationID);
        if (c == null) return result;
        for (int i = c.messages.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = c.messages.get(i);
            if (lastMsg == null || m.seq < lastMsg.seq) result.add(m);
        }
        return result;
    }

    synchronized List<V2TIMConversation> conversationList(String owner) {
        List<V2TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        if (map == null) return list;
        for (Conversation c : map.values()) {
            V2TIMConversation v = new V2TIMConversation();
            v.conversationID = c.id;
            v.type = c.type;
            v.unreadCount = c.unread;
            v.lastMessage = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            if (c.type == V2TIMConversation.V2TIM_C2C) {
                v.userID = c.peer;
                V2TIMUserFullInfo peer = user(c.peer);
                LinkedHashMap<String, V2TIMFriendInfo> mine = friends.get(owner);
                V2TIMFriendInfo friend = mine == null ? null : mine.get(c.peer);
                String remark = friend == null ? null : friend.getFriendRemark();
                v.showName = remark != null && !remark.isEmpty() ? remark
                        : peer.nickName != null && !peer.nickName.isEmpty() ? peer.nickName : c.peer;
                v.faceUrl = peer.faceUrl;
            } else {
                v.groupID = c.peer;
                Group g = groups.get(c.peer);
                v.showName = g != null && g.info.getGroupName() != null ? g.info.getGroupName() : c.peer;
            }
            list.add(v);
        }
        Collections.sort(list, (a, b) -> Long.compare(
                b.lastMessage == null ? 0 : b.lastMessage.seq, a.lastMessage == null ? 0 : a.lastMessage.seq));
        return list;
    }

    synchronized boolean deleteConversation(String owner, String conversationID) {
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        return map != null && map.remove(conversationID) != null;
    }

    /** Marks a conversation read; clear also drops its messages. */
    synchronized void markRead(String owner, String conversationID, boolean clear) {
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        Conversation c = map == null ? null : map.get(conversationID);
        if (c == null) return;
        c.unread = 0;
        for (V2TIMMessage m : c.messages) m.read = true;
        if (clear) c.messages.clear();
    }

    /** Unread messages of owner's conversations of the given type (0 = any) and, if set, of one group. */
    synchronized long unread(String owner, int type, String groupID) {
        long total = 0;
        LinkedHashMap<String, Conversation> map = conversations.get(owner);
        if (map == null) return 0;
        for (Conversation c : map.values()) {
            if (type != 0 && c.type != type) continue;
            if (groupID != null && !groupID.isEmpty()
                    && !(c.type == V2TIMConversation.V2TIM_GROUP && groupID.equals(c.peer))) continue;
            total += c.unread;
        }
        return total;
    }

    // ---- friends ----

    private LinkedHashMap<String, V2TIMFriendInfo> friendsOf(String owner) {
        LinkedHashMap<String, V2TIMFriendInfo> map = friends.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(owner, map);
        }
        return map;
    }

    private void befriend(String owner, String other, String remark) {
        V2TIMFriendInfo info = friendsOf(owner).get(other);
        if (info == null) {
            info = new V2TIMFriendInfo();
            info.setUserID(other);
            info.setFriendCustomInfo(new HashMap<>());
            friendsOf(owner).put(other, info);
        }
        if (remark != null) info.setFriendRemark(remark);
    }

    private V2TIMFriendInfo friendView(V2TIMFriendInfo stored) {
        V2TIMFriendInfo v = new V2TIMFriendInfo();
        v.setUserID(stored.getUserID());
        v.setFriendRemark(stored.getFriendRemark() == null ? "" : stored.getFriendRemark()); // the SDK reads "" when unset
        v.setFriendCustomInfo(stored.getFriendCustomInfo() == null ? new HashMap<>() : new HashMap<>(stored.getFriendCustomInfo()));
        v.userProfile = user(stored.getUserID()).copy();
        return v;
    }

    synchronized List<V2TIMFriendInfo> friendList(String owner) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (V2TIMFriendInfo f : friendsOf(owner).values()) list.add(friendView(f));
        return list;
    }

    synchronized List<V2TIMFriendInfoResult> friendsInfo(String owner, List<String> ids) {
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        for (String id : ids) {
            V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
            V2TIMFriendInfo stored = friendsOf(owner).get(id);
            boolean mine = stored != null;
            boolean theirs = friendsOf(id).containsKey(owner);
            if (stored == null) {
                stored = new V2TIMFriendInfo();
                stored.setUserID(id);
            }
            r.friendInfo = friendView(stored);
            r.relation = (mine ? 1 : 0) | (theirs ? 2 : 0);
            list.add(r);
        }
        return list;
    }

    synchronized List<V2TIMFriendOperationResult> deleteFriends(String owner, List<String> ids, int type) {
        List<V2TIMFriendOperationResult> list = new ArrayList<>();
        for (String id : ids) {
            boolean removed = friendsOf(owner).remove(id) != null;
            if (type == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) friendsOf(id).remove(owner);
            list.add(new V2TIMFriendOperationResult(id, removed ? ERR_SUCC : ERR_SVR_FRIENDSHIP_NOT_FRIEND, removed ? "OK" : "not a friend"));
        }
        return list;
    }

    synchronized int setFriendInfo(String owner, V2TIMFriendInfo info) {
        V2TIMFriendInfo stored = friendsOf(owner).get(info.getUserID());
        if (stored == null) return ERR_SVR_FRIENDSHIP_NOT_FRIEND;
        if (info.getFriendRemark() != null) stored.setFriendRemark(info.getFriendRemark());
        if (info.getFriendCustomInfo() != null) stored.getFriendCustomInfo().putAll(info.getFriendCustomInfo());
        return ERR_SUCC;
    }

    /** Follows the target's allow type: anyone at once, confirm as a pending request, deny refused. */
    synchronized V2TIMFriendOperationResult addFriend(String owner, V2TIMFriendAddApplication app) {
        String target = app.userID;
        if (target == null || target.isEmpty() || target.equals(owner)) {
            return new V2TIMFriendOperationResult(target, ERR_INVALID_PARAMETERS, "invalid user");
        }
        int allow = user(target).allowType;
        if (allow == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
            return new V2TIMFriendOperationResult(target, ERR_SVR_FRIENDSHIP_DENY_ANY, "the user refuses all requests");
        }
        if (allow == V2TIMUserFullInfo.V2TIM_FRIEND_NEED_CONFIRM && !friendsOf(target).containsKey(owner)) {
            LinkedHashMap<String, V2TIMFriendApplication> pending = applications.get(target);
            if (pending == null) {
                pending = new LinkedHashMap<>();
                applications.put(target, pending);
            }
            V2TIMUserFullInfo from = user(owner);
            V2TIMFriendApplication a = new V2TIMFriendApplication();
            a.userID = owner;
            a.nickname = from.nickName;
            a.faceUrl = from.faceUrl;
            a.addWording = app.addWording;
            a.remark = app.friendRemark;
            a.addTime = System.currentTimeMillis() / 1000;
            // The target is not told of the new request when it is filed and sees it only when its
            // pending requests are read through applicationsTo, unlike the SDK, which reports a
            // new application to the friendship listener.
            pending.put(owner, a);
            return new V2TIMFriendOperationResult(target, ERR_SVR_FRIENDSHIP_NEED_CONFIRM, "waiting for confirmation");
        }
        befriend(owner, target, app.friendRemark);
        if (app.addType == V2TIMFriendInfo.V2TIM_FRIEND_TYPE_BOTH) befriend(target, owner, null);
        return new V2TIMFriendOperationResult(target, ERR_SUCC, "OK");
    }

    synchronized List<V2TIMFriendApplication> applicationsTo(String owner) {
        LinkedHashMap<String, V2TIMFriendApplication> pending = applications.get(owner);
        return pending == null ? new ArrayList<>() : new ArrayList<>(pending.values());
    }

    synchronized V2TIMFriendOperationResult answerApplication(String owner, V2TIMFriendApplication app, boolean agree) {
        LinkedHashMap<String, V2TIMFriendApplication> pending = applications.get(owner);
        V2TIMFriendApplication stored = pending == null || app == null ? null : pending.remove(app.userID);
        if (stored == null) {
            return new V2TIMFriendOperationResult(app == null ? null : app.userID, ERR_SVR_FRIENDSHIP_APPLICATION_NOT_FOUND, "no such request");
        }
        if (agree) {
            befriend(stored.userID, owner, stored.remark);
            befriend(owner, stored.userID, null);
        }
        return new V2TIMFriendOperationResult(stored.userID, ERR_SUCC, "OK");
    }

    // ---- groups ----

    public synchronized String createGroup(String owner, V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> members) {
        String id = info.getGroupID();
        if (id == null || id.isEmpty()) {
            do {
                id = "@TGS#" + Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()), 36).toUpperCase();
            } while (groups.containsKey(id));
        } else if (groups.containsKey(id)) {
            return null;
        }
        V2TIMGroupInfo stored = new V2TIMGroupInfo();
        stored.setGroupID(id);
        stored.setGroupType(info.getGroupType());
        stored.setGroupName(info.getGroupName());
        stored.setGroupApproveOpt(info.getGroupApproveOpt());
        stored.setOwner(owner);
        Group g = new Group(stored);
        g.members.add(owner);
        if (members != null) for (V2TIMCreateGroupMemberInfo m : members) g.members.add(m.getUserID());
        groups.put(id, g);
        return id;
    }

    synchronized List<V2TIMGroupInfo> joinedGroups(String userID) {
        List<V2TIMGroupInfo> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.contains(userID)) {
                g.info.setMemberCount(g.members.size());
                list.add(g.info);
            }
        }
        return list;
    }

    private V2TIMGroupMemberFullInfo member(Group g, String userID) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        V2TIMUserFullInfo u = user(userID);
        m.userID = userID;
        m.nickName = u.nickName;
        m.faceUrl = u.faceUrl;
        m.role = userID.equals(g.info.getOwner()) ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
        return m;
    }

    /** Pages of 100 members; the returned nextSeq is 0 after the last page. Null if the group does not exist. */
    synchronized V2TIMGroupMemberInfoResult members(String groupID, long nextSeq) {
        Group g = groups.get(groupID);
        if (g == null) return null;
        List<String> all = new ArrayList<>(g.members);
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + 100, all.size());
        List<V2TIMGroupMemberFullInfo> page = new ArrayList<>();
        for (String id : all.subList(from, to)) page.add(member(g, id));
        return new V2TIMGroupMemberInfoResult(to < all.size() ? to : 0, page);
    }

    /** Adds users to a group, telling the online members; 0 or an error code. */
    int joinGroup(String groupID, String inviter, List<String> userIDs, List<V2TIMGroupMemberOperationResult> results) {
        List<V2TIMManager> notify = new ArrayList<>();
        List<V2TIMGroupMemberInfo> added = new ArrayList<>();
        V2TIMGroupMemberInfo op;
        synchronized (this) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (inviter != null && !g.members.contains(inviter)) return ERR_SVR_GROUP_NOT_MEMBER;
            for (String id : userIDs) {
                boolean isNew = g.members.add(id);
                if (isNew) added.add(member(g, id));
                if (results != null) {
                    results.add(new V2TIMGroupMemberOperationResult(id, isNew
                            ? V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC
                            : V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
                }
            }
            op = inviter == null ? null : member(g, inviter);
            for (String id : g.members) {
                V2TIMManager c = online.get(id);
                if (c != null) notify.add(c);
            }
        }
        if (!added.isEmpty()) {
            for (V2TIMManager c : notify) {
                if (op == null) c.deliverGroupEvent(l -> l.onMemberEnter(groupID, added));
                else c.deliverGroupEvent(l -> l.onMemberInvited(groupID, op, added));
            }
        }
        return ERR_SUCC;
    }

    int quitGroup(String groupID, String userID) {
        List<V2TIMManager> notify = new ArrayList<>();
        V2TIMGroupMemberInfo leaving;
        synchronized (this) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (!g.members.contains(userID)) return ERR_SVR_GROUP_NOT_MEMBER;
            leaving = member(g, userID);
            g.members.remove(userID);
            for (String id : g.members) {
                V2TIMManager c = online.get(id);
                if (c != null) notify.add(c);
            }
        }
        for (V2TIMManager c : notify) c.deliverGroupEvent(l -> l.onMemberLeave(groupID, leaving));
        return ERR_SUCC;
    }

    int dismissGroup(String groupID, String userID) {
        List<V2TIMManager> notify = new ArrayList<>();
        V2TIMGroupMemberInfo op;
        synchronized (this) {
            Group g = groups.get(groupID);
            if (g == null) return ERR_SVR_GROUP_NOT_FOUND;
            if (!userID.equals(g.info.getOwner())) return ERR_SVR_GROUP_NOT_MEMBER;
            op = member(g, userID);
            groups.remove(groupID);
            for (String id : g.members) {
                V2TIMManager c = online.get(id);
                if (c != null) notify.add(c);
            }
        }
        for (V2TIMManager c : notify) c.deliverGroupEvent(l -> l.onGroupDismissed(groupID, op));
        return ERR_SUCC;
    }

    // ---- signalling ----

    /** Delivers an invitation to each online invitee; returns the invitation id. */
    public String invite(String inviter, String groupID, List<String> invitees, String data) {
        String inviteID = UUID.randomUUID().toString();
        List<V2TIMManager> targets = new ArrayList<>();
        synchronized (this) {
            for (String id : invitees) {
                V2TIMManager c = online.get(id);
                if (c != null && !id.equals(inviter)) targets.add(c);
            }
        }
        for (V2TIMManager c : targets) {
            c.deliverSignal(l -> l.onReceiveNewInvitation(inviteID, inviter, groupID == null ? "" : groupID, invitees, data));
        }
        return inviteID;
    }
}

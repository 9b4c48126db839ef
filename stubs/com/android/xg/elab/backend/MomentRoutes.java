/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * The doctor circle (DoctorCommunityRestService): publishing a video moment, the feed paged by the last moment id
 * (newest first; "0" is the first page), a user's moments and one's favourites, likes, favourites, view counts,
 * comments and replies, deleting one's own moment, and a user's view and like totals. Likes, favourites and comments
 * by others reach the author as circle messages (CircleRoutes).
 */
package com.android.xg.elab.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class MomentRoutes {

    static final class Moment {
        int id;
        String authorId;
        String title;
        String content;
        String thumbnail;
        String video;
        long videoFileSize;
        long videoDuration;
        long createdTime;
        String patientcaseId;
        int viewCount;
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final ElabBackend b;
    private final Map<Integer, Moment> moments = new LinkedHashMap<>();
    private int nextId = 1;
    private int nextCommentId = 1;

    MomentRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        route("POST", "api/server/moment", c -> {
            Moment m = new Moment();
            m.id = nextId++;
            m.authorId = c.user().userId;
            m.title = c.requireStr("title");
            m.content = c.str("content") == null ? "" : c.str("content");
            m.thumbnail = c.str("thumbnail");
            m.video = c.requireStr("video");
            m.videoFileSize = c.integer("videoFileSize", 0);
            m.videoDuration = Long.parseLong(c.str("videoDuration") == null ? "0" : c.str("videoDuration"));
            m.patientcaseId = c.str("patientcaseId");
            m.createdTime = System.currentTimeMillis();
            moments.put(m.id, m);
            return moment(m, c.user().userId);
        });
        route("GET", "api/server/moment/last_moment/([^/]+)/page_size/(\\d+)", c ->
                page(c, 1, m -> true));
        route("GET", "api/server/moment/user/([^/]+)/last_moment/([^/]+)/page_size/(\\d+)", c -> {
            String userId = c.path.group(1);
            return page(c, 2, m -> m.authorId.equals(userId));
        });
        route("GET", "api/server/moment/favourite/last_moment/([^/]+)/page_size/(\\d+)", c -> {
            String me = c.user().userId;
            return page(c, 1, m -> m.favourites.contains(me));
        });
        route("GET", "api/server/moment/record/user/([^/]+)", c -> {
            int views = 0, likes = 0;
            for (Moment m : moments.values()) {
                if (m.authorId.equals(c.path.group(1))) {
                    views += m.viewCount;
                    likes += m.likes.size();
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("viewCount", views);
            r.put("likeCount", likes);
            return r;
        });
        route("POST", "api/server/moment/comment", c -> {
            Moment m = find(c.requireStr("momentId"));
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("commentId", String.valueOf(nextCommentId++));
            comment.put("user", user(c.user().userId));
            String replyUserId = c.str("replyUserId");
            comment.put("replyUser", replyUserId == null || replyUserId.isEmpty() ? null : user(replyUserId));
            comment.put("content", c.requireStr("content"));
            comment.put("parentId", c.str("parentId"));
            comment.put("createdTime", System.currentTimeMillis());
            m.comments.add(comment);
            b.circle.notice(CircleRoutes.COMMENT, m, c.user().userId, comment);
            return comment;
        });
        route("GET", "api/server/moment/([^/]+)", c -> moment(find(c.path.group(1)), c.user().userId));
        route("DELETE", "api/server/moment/([^/]+)", c -> {
            Moment m = find(c.path.group(1));
            if (!m.authorId.equals(c.user().userId)) throw new ApiError(ApiError.FORBIDDEN, "只能删除自己的动态");
            moments.remove(m.id);
            return null;
        });
        route("POST", "api/server/moment/([^/]+)/like", c -> {
            Moment m = find(c.path.group(1));
            if (m.likes.add(c.user().userId)) b.circle.notice(CircleRoutes.LIKE, m, c.user().userId, null);
            return null;
        });
        route("POST", "api/server/moment/([^/]+)/dislike", c -> {
            find(c.path.group(1)).likes.remove(c.user().userId);
            return null;
        });
        route("POST", "api/server/moment/([^/]+)/favourite", c -> {
            Moment m = find(c.path.group(1));
            if (m.favourites.add(c.user().userId)) b.circle.notice(CircleRoutes.FAVOURITE, m, c.user().userId, null);
            return null;
        });
        route("POST", "api/server/moment/([^/]+)/unfavourite", c -> {
            find(c.path.group(1)).favourites.remove(c.user().userId);
            return null;
        });
        route("POST", "api/server/moment/([^/]+)/view_count/increase", c -> {
            Moment m = find(c.path.group(1));
            m.viewCount++;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("momentId", String.valueOf(m.id));
            r.put("viewCount", m.viewCount);
            return r;
        });
    }

    /** Requests come on several threads: each handler runs under this object's lock. */
    private void route(String method, String path, ElabBackend.Handler handler) {
        b.route(method, path, true, c -> {
            synchronized (this) {
                return handler.handle(c);
            }
        });
    }

    /** The moment of this id (for CircleRoutes). */
    synchronized Moment moment(String id) {
        return find(id);
    }

    private Moment find(String id) {
        Moment m = null;
        try {
            m = moments.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // not one of ours
        }
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "动态不存在");
        return m;
    }

    /** Newest first; the moments older than the last one shown ("0": from the newest), at most page_size. */
    private Map<String, Object> page(ElabBackend.Call c, int cursorGroup, Predicate<Moment> filter) {
        String last = c.path.group(cursorGroup);
        int size = Integer.parseInt(c.path.group(cursorGroup + 1));
        int before;
        try {
            before = "0".equals(last) ? Integer.MAX_VALUE : Integer.parseInt(last);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAMS, "参数错误 lastMomentId");
        }
        List<Moment> all = new ArrayList<>();
        for (Moment m : moments.values()) if (filter.test(m)) all.add(m);
        all.sort((x, y) -> Integer.compare(y.id, x.id));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Moment m : all) {
            if (items.size() >= size) break;
            if (m.id < before) items.add(moment(m, c.user().userId));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("totalCount", all.size());
        r.put("items", items);
        return r;
    }

    private Map<String, Object> moment(Moment m, String me) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("momentId", String.valueOf(m.id));
        r.put("user", user(m.authorId));
        r.put("title", m.title);
        r.put("content", m.content);
        r.put("thumbnail", objectUrl(m.thumbnail));
        r.put("video", objectUrl(m.video));
        r.put("videoFileSize", m.videoFileSize);
        r.put("videoDuration", m.videoDuration);
        r.put("createdTime", m.createdTime);
        r.put("comments", m.comments);
        Map<String, Object> likes = new LinkedHashMap<>();
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : m.likes) users.add(user(id));
        likes.put("totalCount", users.size());
        likes.put("hasLike", m.likes.contains(me));
        likes.put("users", users);
        r.put("likes", likes);
        r.put("favourited", m.favourites.contains(me));
        r.put("viewCount", m.viewCount);
        r.put("patientcaseId", m.patientcaseId);
        return r;
    }

    /** The app publishes the COS keys of its uploads: they are served at the hostUrl handed out (<base>/cos). */
    String objectUrl(String keyOrUrl) {
        return keyOrUrl == null || keyOrUrl.isEmpty() || keyOrUrl.contains("://") ? keyOrUrl : b.baseUrl() + "/cos/" + keyOrUrl;
    }

    Map<String, Object> user(String userId) {
        Accounts.User u = b.accounts.byId(userId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("userId", userId);
        r.put("nickName", u == null ? "" : u.nickName);
        r.put("avatar", u == null ? "" : u.avatar);
        r.put("hospital", u == null ? "" : u.hospital);
        r.put("mobile", u == null ? "" : u.phone);
        return r;
    }
}

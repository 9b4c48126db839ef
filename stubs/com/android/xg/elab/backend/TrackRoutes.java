/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * Usage events (BuriedRestService): the app reports events for the account of its token, each kept with its name,
 * type, params and local time as sent and the header's app name; catheter-room admins page the events of one type
 * of that app, newest first, each with the reporting account's nick name.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrackRoutes {

    static final class Event {
        int id;
        String userId;
        String appName;
        String name;
        int type;
        JsonElement param;
        String localTime;
    }

    private final ElabBackend b;
    private final List<Event> events = new ArrayList<>();

    TrackRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        b.route("POST", "api/server/track/report", true, c -> {
            JsonElement header = c.body().get("header");
            JsonElement list = c.body().get("events");
            if (header == null || !header.isJsonObject() || list == null || !list.isJsonArray()
                    || list.getAsJsonArray().size() == 0) {
                throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
            }
            String appName = text(header.getAsJsonObject(), "appName");
            List<Event> added = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Event ev = new Event();
                ev.userId = c.user().userId;
                ev.appName = appName;
                ev.name = text(o, "eventName");
                JsonElement type = o.get("eventType");
                if (type == null || type.isJsonNull()) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 eventType");
                ev.type = type.getAsInt();
                ev.param = o.get("eventParam");
                ev.localTime = o.has("localTime") && !o.get("localTime").isJsonNull()
                        ? o.get("localTime").getAsString() : ELabRoutes.TIME.format(java.time.LocalDateTime.now());
                added.add(ev);
            }
            synchronized (this) {
                for (Event ev : added) {
                    ev.id = events.size() + 1;
                    events.add(ev);
                }
            }
            return null;
        });
        b.route("POST", "api/server/track/paged/type", true, c -> {
            if (!c.user().catheterRoomAdmin) throw new ApiError(ApiError.FORBIDDEN, "无权限");
            int index = c.integer("pageIndex", 1);
            int size = c.integer("pageSize", 10);
            if (index < 1 || size < 1) throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
            String appName = c.requireStr("appName");
            int type = c.integer("eventType", -1);
            List<Event> all = new ArrayList<>();
            synchronized (this) {
                for (int i = events.size() - 1; i >= 0; i--) {
                    Event e = events.get(i);
                    if (e.type == type && appName.equals(e.appName)) all.add(e);
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = (index - 1) * size; i < all.size() && items.size() < size; i++) {
                Event e = all.get(i);
                Accounts.User u = b.accounts.byId(e.userId);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("eventTrackingId", e.id);
                r.put("nickName", u == null ? "" : u.nickName);
                r.put("eventType", e.type);
                r.put("eventParam", e.param);
                r.put("localTime", e.localTime);
                items.add(r);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalCount", all.size());
            r.put("items", items);
            return r;
        });
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 " + key);
        }
        return e.getAsString();
    }
}

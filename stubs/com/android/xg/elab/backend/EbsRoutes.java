/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * EBS (EBSRestService), kept per account: patient-case folders and cases, each case's details as the editor saves
 * them (background, materials, thumb tacks), and material folders with their materials (pictures and videos whose
 * files are COS objects). Each account has one root folder of each kind, made on first use; a request without a
 * folder id means that root. Deleting a folder deletes everything beneath it.
 * The COS objects the app uploads are served at GET /cos/{key} (the hostUrl of the cosOptions handed out): the COS
 * stand-in names the folder it keeps them in (cos/<region>/<bucket>/<key>) in the system property cos.local.root.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EbsRoutes {
    static final String COS_ROOT_PROPERTY = "cos.local.root";

    static final class Dir {
        String id;
        String ownerId;
        boolean patient; // a patient-case folder, else a material folder
        String name;
        String parentId; // null: the account's root
        String created;
    }

    static final class PatientCase {
        String id;
        String ownerId;
        String dirId;
        String caseName;
        String createTime;
        String lastEditTime;
        String beginTime;
        String endTime = "";
        String thumbUrl = "";
        String background = "";
        JsonArray thumbTacks = new JsonArray();
        JsonArray materials = new JsonArray();
    }

    static final class Resource {
        String id;
        String ownerId;
        String dirId;
        String name;
        String url; // the COS object key
        String thumbnail;
        int fileType; // 1 picture, 2 video
        int fileSize;
        int duration;
        String created;
    }

    private final ElabBackend b;
    private final Map<String, Dir> dirs = new LinkedHashMap<>();
    private final Map<String, PatientCase> cases = new LinkedHashMap<>();
    private final Map<String, Resource> resources = new LinkedHashMap<>();
    private int nextId = 1;

    EbsRoutes(ElabBackend backend) {
        this.b = backend;
    }

    void register() {
        route("GET", "api/server/ebs/patientcase/directory", c -> patientListing(dir(c, c.query.get("directoryId"), true)));
        route("POST", "api/server/ebs/patientcase/directory", c -> {
            Dir d = newDir(c, true);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("resourceId", d.id);
            r.put("url", "");
            r.put("name", d.name);
            r.put("fileDirectoryId", d.parentId);
            r.put("fileType", 0);
            r.put("fileSize", 0);
            r.put("creationTime", d.created);
            return r;
        });
        route("POST", "api/server/ebs/patientcase/directory/batchdelete", c -> deleteDirs(c, true));
        route("POST", "api/server/ebs/patientcase", c -> {
            PatientCase k = new PatientCase();
            k.caseName = c.requireStr("caseName");
            k.dirId = dir(c, c.str("directoryId"), true).id;
            k.id = String.valueOf(nextId++);
            k.ownerId = c.user().userId;
            k.createTime = now();
            k.lastEditTime = k.createTime;
            cases.put(k.id, k);
            return caseInfo(k, c.user());
        });
        route("POST", "api/server/ebs/patientcase/delete", c -> {
            cases.remove(patientCase(c, c.requireStr("id")).id);
            return null;
        });
        route("GET", "api/server/ebs/patientcasedetail", c -> details(patientCase(c, c.query.get("patientcaseId"))));
        route("POST", "api/server/ebs/patientcasedetail", c -> {
            PatientCase k = patientCase(c, c.requireStr("id"));
            k.thumbTacks = array(c, "thumbTacks");
            k.materials = array(c, "materials");
            k.background = c.str("background") == null ? "" : c.str("background");
            k.thumbUrl = c.str("thumbUrl") == null ? "" : c.str("thumbUrl");
            k.beginTime = c.str("beginTime");
            k.endTime = c.str("endTime") == null ? "" : c.str("endTime");
            k.lastEditTime = c.str("lastEditTime") == null ? now() : c.str("lastEditTime");
            return details(k);
        });
        route("GET", "api/server/ebs/file/directory", c -> materialListing(dir(c, c.query.get("directoryId"), false), 0));
        route("POST", "api/server/ebs/file/directory", c -> materialListing(newDir(c, false), 0));
        route("POST", "api/server/ebs/file/directory/batchdelete", c -> deleteDirs(c, false));
        route("GET", "api/server/ebs/file/directory/fileType", c -> {
            String type = c.query.get("filetype");
            if (type == null) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 filetype");
            return materialListing(dir(c, c.query.get("directoryId"), false), Integer.parseInt(type));
        });
        route("POST", "api/server/ebs/resource", c -> {
            Resource r = new Resource();
            r.url = c.requireStr("url");
            r.name = c.requireStr("name");
            r.fileType = c.integer("fileType", 0);
            if (r.fileType != 1 && r.fileType != 2) throw new ApiError(ApiError.BAD_PARAMS, "参数错误 fileType");
            r.fileSize = c.integer("fileSize", 0);
            r.duration = c.integer("duration", 0);
            r.thumbnail = c.str("thumbnail") == null ? "" : c.str("thumbnail");
            r.dirId = dir(c, c.str("directoryId"), false).id;
            r.id = String.valueOf(nextId++);
            r.ownerId = c.user().userId;
            r.created = now();
            resources.put(r.id, r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resourceId", r.id);
            m.put("url", r.url);
            m.put("name", r.name);
            m.put("fileDirectoryId", r.dirId);
            m.put("fileType", r.fileType);
            m.put("fileSize", r.fileSize);
            m.put("creationTime", r.created);
            return m;
        });
        // RequestDeleteEBSMaterial sends {"id"}, RequestDeleteEBSResource {"resourceId"}.
        route("POST", "api/server/ebs/resource/delete", c -> {
            String id = c.str("id") != null ? c.str("id") : c.str("resourceId");
            Resource r = id == null ? null : resources.get(id);
            if (r == null || !r.ownerId.equals(c.user().userId)) throw new ApiError(ApiError.NOT_FOUND, "素材不存在");
            resources.remove(r.id);
            return null;
        });
        b.route("GET", "cos/(.+)", false, c -> object(URLDecoder.decode(c.path.group(1), StandardCharsets.UTF_8)));
    }

    /** Requests come on several threads: each handler runs under this object's lock. */
    private void route(String method, String path, ElabBackend.Handler handler) {
        b.route(method, path, true, c -> {
            synchronized (this) {
                return handler.handle(c);
            }
        });
    }

    private static String now() {
        return LocalDateTime.now().format(ELabRoutes.TIME);
    }

    /** The caller's folder of that kind with this id; no id (null or empty): its root, made on first use. */
    private Dir dir(ElabBackend.Call c, String id, boolean patient) {
        String me = c.user().userId;
        if (id == null || id.isEmpty()) {
            for (Dir d : dirs.values()) {
                if (d.patient == patient && d.parentId == null && d.ownerId.equals(me)) return d;
            }
            Dir root = new Dir();
            root.id = String.valueOf(nextId++);
            root.ownerId = me;
            root.patient = patient;
            root.name = patient ? "我的病例" : "我的素材";
            root.created = now();
            dirs.put(root.id, root);
            return root;
        }
        Dir d = dirs.get(id);
        if (d == null || d.patient != patient || !d.ownerId.equals(me)) throw new ApiError(ApiError.NOT_FOUND, "目录不存在");
        return d;
    }

    private Dir newDir(ElabBackend.Call c, boolean patient) {
        Dir d = new Dir();
        d.name = c.requireStr("name");
        d.parentId = dir(c, c.str("parentDirectoryId"), patient).id;
        d.id = String.valueOf(nextId++);
        d.ownerId = c.user().userId;
        d.patient = patient;
        d.created = now();
        dirs.put(d.id, d);
        return d;
    }

    /** Deletes the folders of ids (none may be a root or another's) with all beneath them; nothing if one is wrong. */
    private Object deleteDirs(ElabBackend.Call c, boolean patient) {
        JsonElement ids = c.body().get("ids");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 ids");
        Set<String> doomed = new HashSet<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            if (e.isJsonNull()) throw new ApiError(ApiError.BAD_PARAMS, "参数错误 ids");
            Dir d = dir(c, e.getAsString(), patient);
            if (d.parentId == null) throw new ApiError(ApiError.FORBIDDEN, "根目录不能删除");
            doomed.add(d.id);
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Dir d : dirs.values()) {
                if (d.parentId != null && doomed.contains(d.parentId) && doomed.add(d.id)) grew = true;
            }
        }
        dirs.keySet().removeAll(doomed);
        cases.values().removeIf(k -> doomed.contains(k.dirId));
        resources.values().removeIf(r -> doomed.contains(r.dirId));
        return null;
    }

    private PatientCase patientCase(ElabBackend.Call c, String id) {
        PatientCase k = id == null ? null : cases.get(id);
        if (k == null || !k.ownerId.equals(c.user().userId)) throw new ApiError(ApiError.NOT_FOUND, "病例不存在");
        return k;
    }

    private static JsonArray array(ElabBackend.Call c, String key) {
        JsonElement e = c.body().get(key);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (!e.isJsonArray()) throw new ApiError(ApiError.BAD_PARAMS, "参数错误 " + key);
        return e.getAsJsonArray();
    }

    private List<Dir> children(Dir parent) {
        List<Dir> out = new ArrayList<>();
        for (Dir d : dirs.values()) {
            if (parent.id.equals(d.parentId)) out.add(d);
        }
        return out;
    }

    private Map<String, Object> dirHead(Dir d) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("directoryId", d.id);
        r.put("name", d.name);
        r.put("parentDirectoryId", d.parentId);
        return r;
    }

    private Map<String, Object> patientListing(Dir d) {
        Map<String, Object> r = dirHead(d);
        List<Object> subs = new ArrayList<>();
        for (Dir sub : children(d)) subs.add(dirHead(sub));
        List<Object> list = new ArrayList<>();
        for (PatientCase k : cases.values()) {
            if (!d.id.equals(k.dirId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("caseId", k.id);
            m.put("caseName", k.caseName);
            list.add(m);
        }
        r.put("subDirectorys", subs);
        r.put("patientcases", list);
        return r;
    }

    /** The folder with its sub-folders and materials (only those of fileType when it is not 0). */
    private Map<String, Object> materialListing(Dir d, int fileType) {
        Map<String, Object> r = dirHead(d);
        List<Object> subs = new ArrayList<>();
        for (Dir sub : children(d)) {
            Map<String, Object> m = dirHead(sub);
            m.put("creationTime", sub.created);
            subs.add(m);
        }
        List<Object> list = new ArrayList<>();
        for (Resource res : resources.values()) {
            if (!d.id.equals(res.dirId) || (fileType != 0 && res.fileType != fileType)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resourceId", res.id);
            m.put("url", res.url);
            m.put("name", res.name);
            m.put("thumbnail", res.thumbnail);
            m.put("directoryId", res.dirId);
            m.put("fileType", res.fileType);
            m.put("fileSize", res.fileSize);
            m.put("duration", res.duration);
            m.put("creationTime", res.created);
            list.add(m);
        }
        r.put("subDirectorys", subs);
        r.put("resources", list);
        r.put("creationTime", d.created);
        return r;
    }

    private static Map<String, Object> caseInfo(PatientCase k, Accounts.User u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", k.id);
        r.put("authorId", k.ownerId);
        r.put("userName", u.nickName);
        r.put("caseName", k.caseName);
        r.put("directoryId", k.dirId);
        r.put("createTime", k.createTime);
        r.put("lastEditTime", k.lastEditTime);
        r.put("beginTime", k.beginTime == null ? "" : k.beginTime);
        r.put("endTime", k.endTime);
        r.put("invalidTime", "");
        r.put("makeStatus", 0);
        r.put("shareStatus", 0);
        r.put("thumbUrl", k.thumbUrl);
        return r;
    }

    private static Map<String, Object> details(PatientCase k) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", k.id);
        r.put("authorId", k.ownerId);
        r.put("caseName", k.caseName);
        r.put("createTime", k.createTime);
        r.put("beginTime", k.beginTime);
        r.put("endTime", k.endTime);
        r.put("lastEditTime", k.lastEditTime);
        r.put("invalidTime", "");
        r.put("shareStatus", 0);
        r.put("makeStatus", 0);
        r.put("thumbUrl", k.thumbUrl);
        r.put("background", k.background);
        r.put("thumbTacks", k.thumbTacks);
        r.put("materials", k.materials);
        return r;
    }

    /** An object of any region and bucket under the COS stand-in's folder. */
    private static Files.Stored object(String key) throws IOException {
        String root = System.getProperty(COS_ROOT_PROPERTY);
        if (root != null && !key.contains("..")) {
            File[] regions = new File(root).listFiles(File::isDirectory);
            for (File region : regions == null ? new File[0] : regions) {
                File[] buckets = region.listFiles(File::isDirectory);
                for (File bucket : buckets == null ? new File[0] : buckets) {
                    File f = new File(bucket, key);
                    if (!f.isFile()) continue;
                    byte[] bytes = java.nio.file.Files.readAllBytes(f.toPath());
                    String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
                    return new Files.Stored(f.getName(), type == null ? "application/octet-stream" : type, bytes);
                }
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "对象不存在");
    }
}

/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * The app versions it has published, for the update check (/api/server/console/version/lastest, read by
 * update/ELabUpdateParser): status 0 no newer version, 1 optional update, 2 forced update.
 */
package com.android.xg.elab.backend;

import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Releases {
    private static final class Release {
        int code;
        String name;
        String content;
        String downloadUrl;
        int size;
        String md5;
        boolean force;
        String time;
    }

    private final ElabBackend b;
    private final List<Release> releases = new ArrayList<>();

    Releases(ElabBackend backend) {
        this.b = backend;
    }

    synchronized void publish(int code, String name, String content, byte[] apk, boolean force) {
        Release r = new Release();
        r.code = code;
        r.name = name;
        r.content = content;
        r.force = force;
        r.size = apk.length;
        r.downloadUrl = b.baseUrl() + "/files/" + b.files.put(new Files.Stored("elab-" + name + ".apk",
                "application/vnd.android.package-archive", apk)) + "/elab-" + name + ".apk";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(apk)) sb.append(String.format("%02x", x));
            r.md5 = sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        r.time = LocalDateTime.now().format(ELabRoutes.TIME);
        releases.add(r);
    }

    /** UpdateBean of the newest release; status 0 when there is none or the caller's version code is not older. */
    synchronized Map<String, Object> latest(String callerVersionCode) {
        Release latest = null;
        for (Release r : releases) if (latest == null || r.code > latest.code) latest = r;
        int caller = -1;
        try {
            if (callerVersionCode != null) caller = Integer.parseInt(callerVersionCode.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAMS, "版本号错误");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        boolean newer = latest != null && latest.code > caller;
        m.put("code", latest == null ? 0 : latest.code);
        m.put("name", latest == null ? "" : latest.name);
        m.put("downloadUrl", latest == null ? "" : latest.downloadUrl);
        m.put("content", latest == null ? "" : latest.content);
        m.put("status", !newer ? 0 : latest.force ? 2 : 1);
        m.put("fileSize", latest == null ? 0 : latest.size);
        m.put("fileMd5", latest == null ? "" : latest.md5);
        m.put("creationTime", latest == null ? "" : latest.time);
        return m;
    }
}

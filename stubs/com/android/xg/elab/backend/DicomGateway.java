/*
 * Stands in for a catheter room's DICOM gateway (the image server that DicomRestService and WebActivity reach at
 * http://endpoint:port), which can't be had here: one small HTTP server per room on 127.0.0.1, on the host of the
 * backend's base URL, holding a small seed of studies with their series. Every request carries the app's
 * SignatureHelper headers (X-Timestamp, X-Nonce, X-Sign = HMAC-SHA256 of "apiKey=..&nonce=..&timestamp=.." keyed by
 * the room's apiKey); a missing or wrong signature is refused with HTTP 403. Answers use the app's envelope.
 *   GET api/images/real                 the series of the room's current (newest) study
 *   GET api/Images?patientId&patientName&accessionNumber&modality&studyDate&page&pageSize
 *                                       studies, newest first, filtered, paged (page from 1, pageSize 25)
 *   GET api/Images/{studyUid}/series    one study's series
 *   GET viewer?studyUid&seriesUid       the viewer page of one series
 * The backend hands a room's address and apiKey out at GET api/server/elab/cathlab/dicom/config/{roomId}.
 */
package com.android.xg.elab.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class DicomGateway {
    static final int PAGE_SIZE = 25;
    private static final String[] NAMES = {"张伟", "张敏", "张静", "王芳"};
    private static final String[] MODALITIES = {"XA", "CT", "DX"};

    static final class Series {
        String uid;
        int number;
        String modality;
        String description;
        int instances;
    }

    static final class Study {
        String uid;
        String patientId;
        String patientName;
        String patientSex;
        String patientBirthDate;
        String accessionNumber;
        String modality;
        String studyDate; // yyyyMMdd
        String studyTime;
        String description;
        final List<Series> series = new ArrayList<>();
    }

    final int roomId;
    final String apiKey;
    private final HttpServer server;
    private final List<Study> studies = new ArrayList<>(); // newest first

    /** Starts the room's gateway on a free port with [count] seeded studies, one a day back from [newest]. */
    DicomGateway(int roomId, int count, LocalDate newest) throws IOException {
        this.roomId = roomId;
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        StringBuilder hex = new StringBuilder();
        for (byte x : key) hex.append(String.format("%02x", x));
        apiKey = hex.toString();
        for (int i = 0; i < count; i++) studies.add(study(i, newest.minusDays(i)));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private Study study(int i, LocalDate date) {
        Study s = new Study();
        s.uid = "1.2.840.10008." + roomId + "." + (i + 1);
        s.patientId = String.format(Locale.ROOT, "P%d%03d", roomId, i + 1);
        s.patientName = NAMES[i % NAMES.length];
        s.patientSex = i % 2 == 0 ? "M" : "F";
        s.patientBirthDate = date.minusYears(40 + i % 30).format(DateTimeFormatter.BASIC_ISO_DATE);
        s.accessionNumber = String.format(Locale.ROOT, "A%d%05d", roomId, i + 1);
        s.modality = MODALITIES[i % MODALITIES.length];
        s.studyDate = date.format(DateTimeFormatter.BASIC_ISO_DATE);
        s.studyTime = "0930";
        s.description = s.modality + " 检查";
        for (int n = 1; n <= 2 + i % 2; n++) {
            Series r = new Series();
            r.uid = s.uid + "." + n;
            r.number = n;
            r.modality = s.modality;
            r.description = s.modality + " 序列 " + n;
            r.instances = 10 * n + i % 7;
            s.series.add(r);
        }
        return s;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            Map<String, String> q = query(ex.getRequestURI());
            if (!signed(ex)) {
                send(ex, 403, "403", "签名错误", null);
                return;
            }
            if (path.equalsIgnoreCase("api/images/real")) {
                send(ex, 200, "000000", "成功", studies.isEmpty() ? new ArrayList<>() : realSeries(studies.get(0)));
            } else if (path.equalsIgnoreCase("api/images")) {
                images(ex, q);
            } else if (path.matches("(?i)api/images/[^/]+/series")) {
                Study s = byUid(URLDecoder.decode(path.split("/")[2], StandardCharsets.UTF_8));
                if (s == null) send(ex, 404, "404", "检查不存在", null);
                else send(ex, 200, "000000", "成功", series(s));
            } else if (path.equalsIgnoreCase("viewer")) {
                viewer(ex, q);
            } else {
                send(ex, 404, "404", "接口不存在", null);
            }
        } catch (RuntimeException e) {
            send(ex, 400, "400", "参数错误", null);
        } finally {
            ex.close();
        }
    }

    private boolean signed(HttpExchange ex) {
        String timestamp = ex.getRequestHeaders().getFirst("X-Timestamp");
        String nonce = ex.getRequestHeaders().getFirst("X-Nonce");
        String sign = ex.getRequestHeaders().getFirst("X-Sign");
        if (timestamp == null || nonce == null || sign == null) return false;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(("apiKey=" + apiKey + "&nonce=" + nonce + "&timestamp=" + timestamp)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : expected) hex.append(String.format("%02x", x));
            return MessageDigest.isEqual(hex.toString().getBytes(StandardCharsets.US_ASCII),
                    sign.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.US_ASCII));
        } catch (java.security.GeneralSecurityException e) {
            return false;
        }
    }

    private void images(HttpExchange ex, Map<String, String> q) throws IOException {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int pageSize = Integer.parseInt(q.getOrDefault("pageSize", String.valueOf(PAGE_SIZE)));
        if (page < 1 || pageSize < 1) {
            send(ex, 400, "400", "page 与 pageSize 从 1 起", null);
            return;
        }
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Study s : studies) {
            if (matches(s.patientId, q.get("patientId")) && matches(s.patientName, q.get("patientName"))
                    && matches(s.accessionNumber, q.get("accessionNumber"))
                    && (blank(q.get("modality")) || s.modality.equalsIgnoreCase(q.get("modality").trim()))
                    && (blank(q.get("studyDate")) || s.studyDate.equals(q.get("studyDate").trim()))) {
                hits.add(study(s));
            }
        }
        int from = Math.min(hits.size(), (page - 1) * pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + pageSize))));
        m.put("totalCount", hits.size());
        m.put("page", page);
        m.put("pageSize", pageSize);
        m.put("totalPages", (hits.size() + pageSize - 1) / pageSize);
        send(ex, 200, "000000", "成功", m);
    }

    /** A filter given and not blank must be contained in the value (case-insensitively). */
    private static boolean matches(String value, String filter) {
        return blank(filter) || value.toLowerCase(Locale.ROOT).contains(filter.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private void viewer(HttpExchange ex, Map<String, String> q) throws IOException {
        Study s = byUid(q.getOrDefault("studyUid", ""));
        Series shown = null;
        if (s != null) for (Series r : s.series) if (r.uid.equals(q.get("seriesUid"))) shown = r;
        if (shown == null) {
            send(ex, 404, "404", "序列不存在", null);
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + s.patientName + "</title></head><body>"
                + "<h1>" + s.patientName + " (" + s.patientId + ")</h1><p>" + s.studyDate + " " + s.description + "</p>"
                + "<h2>S:" + shown.number + " " + shown.description + "</h2><p>" + shown.instances + " 幅</p></body></html>";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Study byUid(String uid) {
        for (Study s : studies) if (s.uid.equals(uid)) return s;
        return null;
    }

    /** ResponseDicom. */
    private static Map<String, Object> study(Study s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("studyInstanceUid", s.uid);
        m.put("patientId", s.patientId);
        m.put("patientName", s.patientName);
        m.put("patientSex", s.patientSex);
        m.put("patientBirthDate", s.patientBirthDate);
        m.put("accessionNumber", s.accessionNumber);
        m.put("modality", s.modality);
        m.put("studyDate", s.studyDate);
        m.put("studyTime", s.studyTime);
        m.put("studyDescription", s.description);
        int instances = 0;
        for (Series r : s.series) instances += r.instances;
        m.put("numberOfInstances", instances);
        return m;
    }

    /** ResponseDicomSeries of each series. */
    private static List<Map<String, Object>> series(Study s) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Series x : s.series) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seriesInstanceUid", x.uid);
            m.put("seriesNumber", String.valueOf(x.number));
            m.put("modality", x.modality);
            m.put("seriesDescription", x.description);
            m.put("numberOfInstances", x.instances);
            m.put("thumbnail", "");
            r.add(m);
        }
        return r;
    }

    /** ResponseDicomReal: each series with its study and patient. */
    private static List<Map<String, Object>> realSeries(Study s) {
        List<Map<String, Object>> r = series(s);
        for (Map<String, Object> m : r) {
            m.put("studyInstanceUid", s.uid);
            m.put("patientId", s.patientId);
            m.put("patientName", s.patientName);
        }
        return r;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String code, String message, Object data) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("statusCode", code);
        env.put("statusMessage", message);
        env.put("data", data);
        byte[] bytes = ElabBackend.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

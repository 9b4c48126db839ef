/*
 * Stands in for the app's own backend (the REST server behind the Retrofit services in com.android.xg.elab.domain),
 * which can't be had here. An in-process HTTP server (com.sun.net.httpserver + Gson) on 127.0.0.1 that keeps its
 * state in memory and answers in the client's envelope {"statusCode":"000000","statusMessage":..,"data":..}:
 * HTTP 200 always, errors in statusCode, "401" for a missing, unknown or expired token. Its port also takes the
 * scan-to-login websocket (/elab, ScanLogin): SharedPort passes websocket upgrades there and all else to HTTP.
 *
 * Start: ElabBackend.start() (port from the system property elab.backend.port, 0 or unset = a free port), or
 * main(). While it runs, the system property elab.baseUrl points at it; the app's BackendHost reads that.
 * SMS codes: printed to System.out ("[elab-backend] SMS to ...") and listed by sms().sent().
 */
package com.android.xg.elab.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ElabBackend {
    public static final String PORT_PROPERTY = "elab.backend.port";
    public static final String BASE_URL_PROPERTY = "elab.baseUrl";
    public static final String TOKEN_TTL_PROPERTY = "elab.backend.tokenTtlSeconds";
    public static final String ADMIN_PROPERTY = "elab.backend.admin";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final byte[] raw;
        Accounts.Session session;
        private JsonObject body;

        Call(HttpExchange exchange, Matcher path, Map<String, String> query, byte[] raw) {
            this.exchange = exchange;
            this.path = path;
            this.query = query;
            this.raw = raw;
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new ApiError(ApiError.BAD_PARAMS, "参数错误");
                body = e.getAsJsonObject();
            }
            return body;
        }

        String str(String key) {
            JsonElement e = body().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String requireStr(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError(ApiError.BAD_PARAMS, "缺少参数 " + key);
            return v.trim();
        }

        int integer(String key, int fallback) {
            JsonElement e = body().get(key);
            if (e == null || e.isJsonNull()) return fallback;
            try {
                return e.getAsInt();
            } catch (RuntimeException ex) {
                throw new ApiError(ApiError.BAD_PARAMS, "参数错误 " + key);
            }
        }

        boolean bool(String key) {
            JsonElement e = body().get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        Accounts.User user() {
            return session.user;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path, Pattern.CASE_INSENSITIVE);
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final SharedPort port;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    final SmsSender sms;
    final Accounts accounts;
    final Files files = new Files();
    final Releases releases = new Releases(this);
    final ELabRoutes elab;
    final ScanLogin scan;
    final CircleRoutes circle;
    final MomentRoutes moments;
    final ConsultationRoutes consult;
    private final AccountRoutes account;

    private ElabBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.port = new SharedPort(port, server.getAddress().getPort(), this::scanPort);
        baseUrl = "http://127.0.0.1:" + this.port.port();
        sms = new SmsSender(5 * 60_000L);
        long ttl = Long.getLong(TOKEN_TTL_PROPERTY, 2 * 3600L) * 1000L;
        accounts = new Accounts(sms, ttl, baseUrl + "/files/0/icon_default.png");
        scan = new ScanLogin(accounts);
        account = new AccountRoutes(this);
        account.register();
        elab = new ELabRoutes(this);
        elab.register();
        new MeetingRoutes(this).register();
        circle = new CircleRoutes(this);
        circle.register(); // before the moments: moment/message is matched ahead of moment/{id}
        moments = new MomentRoutes(this);
        moments.register();
        new TrackRoutes(this).register();
        new EbsRoutes(this).register();
        new MeRoutes(this).register();
        consult = new ConsultationRoutes(this);
        consult.register();
        server.createContext(VoiceHub.PATH, new VoiceHub(consult));
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "elab-backend");
            t.setDaemon(true);
            return t;
        }));
    }

    private int scanPort() {
        return scan.port();
    }

    /** Starts on the port of elab.backend.port (unset or 0: a free port). */
    public static ElabBackend start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, 0));
    }

    public static ElabBackend start(int port) throws IOException {
        ElabBackend backend = new ElabBackend(port);
        backend.server.start();
        try {
            backend.scan.start();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        backend.port.start();
        System.setProperty(BASE_URL_PROPERTY, backend.baseUrl);
        System.out.println("[elab-backend] listening on " + backend.baseUrl);
        return backend;
    }

    public void stop() {
        port.stop();
        try {
            scan.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server.stop(0);
        elab.stop();
        if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) System.clearProperty(BASE_URL_PROPERTY);
    }

    /** e.g. http://127.0.0.1:43215 (no trailing slash). */
    public String baseUrl() {
        return baseUrl;
    }

    /** The SMS sender: every code "sent" so far. */
    public SmsSender sms() {
        return sms;
    }

    /** Ends a session early, as if its token had expired. */
    public void expireToken(String accessToken) {
        accounts.expire(accessToken);
    }

    /** Adds a doctor account (the password as typed; kept as the MD5 hex the client sends). */
    public void addDoctor(String phone, String password) {
        accounts.add(phone, md5(password), 1, null);
    }

    /** Adds a catheter-room account (RequestLogin.elabUser=0 logins, binding a room for consultations). */
    public void addRoomAccount(String phone, String password) {
        accounts.add(phone, md5(password), 0, null);
    }

    /** Adds a catheter-room account as the room's own account (the one its TRTC voice calls reach). */
    public void addRoomAccount(String phone, String password, int roomId) {
        addRoomAccount(phone, password);
        elab.bindRoomAccount(roomId, phone);
    }

    /** Makes the account an admin of every catheter room: it sees their devices and may grant them. */
    public void makeAdmin(String phone) {
        elab.makeAdmin(existing(phone));
    }

    /** Adds a camera to a seeded catheter room (1 or 2); returns its device id. */
    public int addDevice(int roomId, String name) {
        return elab.addDevice(roomId, name);
    }

    /** Grants devices (none given: all) to the account without time limit. */
    public void grant(String phone, int... deviceIds) {
        elab.grant(existing(phone), deviceIds);
    }

    /** The reviewer's answer to the account's running authentication application (approved or refused). */
    public void reviewAuthentication(String phone, boolean approved) {
        circle.review(existing(phone), approved);
    }

    /** Awards the account a score record (type 0 other, 1 consultation, 2 subsidy, 3 top-up) from the sponsor. */
    public void award(String phone, int scoreType, int score, String sponsor) {
        elab.award(existing(phone), scoreType, score, sponsor);
    }

    /** The bodies posted to the TIM message relay (sdkAppId, sender, receivers, msgType, content), oldest first. */
    public List<com.google.gson.JsonObject> relayed() {
        synchronized (account.relayed) {
            return new ArrayList<>(account.relayed);
        }
    }

    /** The desktop side of scan-to-login: computers showing a login code, and the phones connected to scan. */
    public ScanLogin scanLogin() {
        return scan;
    }

    /** Publishes an app version for the update check (force: the client must update). */
    public void publishRelease(int versionCode, String versionName, String content, byte[] apk, boolean force) {
        releases.publish(versionCode, versionName, content, apk, force);
    }

    /** Port from the first argument or elab.backend.port (default 8090); elab.backend.admin=phone:password adds a room admin. */
    public static void main(String[] args) throws Exception {
        ElabBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger(PORT_PROPERTY, 8090));
        String admin = System.getProperty(ADMIN_PROPERTY);
        if (admin != null && admin.contains(":")) {
            String phone = admin.substring(0, admin.indexOf(':'));
            backend.addDoctor(phone, admin.substring(admin.indexOf(':') + 1));
            backend.makeAdmin(phone);
        }
        Thread.currentThread().join();
    }

    private Accounts.User existing(String phone) {
        Accounts.User u = accounts.byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no account " + phone);
        return u;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Route route = null;
            Matcher m = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher candidate = r.path.matcher(path);
                if (!candidate.matches()) continue;
                pathKnown = true;
                if (r.method.equalsIgnoreCase(ex.getRequestMethod())) {
                    route = r;
                    m = candidate;
                    break;
                }
            }
            if (route == null) {
                send(ex, pathKnown ? 405 : 404, envelope(pathKnown ? "100405" : "100404", "接口不存在", null));
                return;
            }
            Call call = new Call(ex, m, query(ex.getRequestURI().getRawQuery()), raw);
            Object data;
            try {
                if (route.auth) call.session = accounts.session(ex.getRequestHeaders().getFirst("Authorization"));
                data = route.handler.handle(call);
            } catch (ApiError e) {
                send(ex, 200, envelope(e.code, e.getMessage(), null));
                return;
            } catch (RuntimeException e) {
                if (e instanceof com.google.gson.JsonParseException || e instanceof IllegalStateException
                        || e instanceof UnsupportedOperationException || e instanceof NumberFormatException) {
                    send(ex, 200, envelope(ApiError.BAD_PARAMS, "参数错误", null));
                    return;
                }
                throw e;
            }
            if (data instanceof Files.Stored) {
                Files.Stored f = (Files.Stored) data;
                ex.getResponseHeaders().set("Content-Type", f.contentType);
                ex.sendResponseHeaders(200, f.bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(f.bytes);
                }
                return;
            }
            send(ex, 200, envelope("000000", "成功", data));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, envelope("500", "服务器内部错误", null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("statusCode", code);
        env.put("statusMessage", message);
        env.put("data", data);
        return env;
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}

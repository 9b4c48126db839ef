/*
 * Stands in for the desktop side of scan-to-login behind the app's scan websocket (ScanActivity), which can't be had
 * here: a WebSocket endpoint (Java-WebSocket) at /elab that the backend's port hands websocket upgrades to. A phone
 * connects with "Authorization: Bearer <token>" of a live session and its own "MacId"; a computer waiting for a login
 * shows a code (desktop().code()) that the phone scans. Messages are the app's JSON {action, macId, phone, password,
 * token, avatar}: ScanSuccess marks the computer scanned by that phone, Login logs it in as the session's account when
 * phone and token are the session's (answered LoginSuccess), LoginCancel leaves it cancelled.
 */
package com.android.xg.elab.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

public final class ScanLogin {
    public static final String WAITING = "waiting", SCANNED = "scanned", LOGGED_IN = "loggedIn", CANCELLED = "cancelled";

    /** A computer showing its login code. */
    public static final class Desktop {
        public final String macId = UUID.randomUUID().toString();
        private volatile String state = WAITING;
        private volatile String phoneMacId;
        private volatile String account;

        /** What its QR code holds. */
        public String code() {
            JsonObject o = new JsonObject();
            o.addProperty("action", "Login");
            o.addProperty("macId", macId);
            return o.toString();
        }

        public String state() {
            return state;
        }

        /** The account it is logged in as, or null. */
        public String account() {
            return account;
        }
    }

    /** One phone's connection: its session and device. */
    private static final class Phone {
        final Accounts.Session session;
        final String macId;

        Phone(Accounts.Session session, String macId) {
            this.session = session;
            this.macId = macId;
        }
    }

    private final Accounts accounts;
    private final Map<String, Desktop> desktops = new ConcurrentHashMap<>();
    private final Map<WebSocket, Phone> phones = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final WebSocketServer server;

    ScanLogin(Accounts accounts) {
        this.accounts = accounts;
        server = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
            @Override
            public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                                                                              ClientHandshake request) throws InvalidDataException {
                String macId = request.getFieldValue("MacId");
                if (!"/elab".equals(request.getResourceDescriptor()) || macId.trim().isEmpty()) {
                    throw new InvalidDataException(CloseFrame.REFUSE, "unknown path or no MacId");
                }
                Accounts.Session session;
                try {
                    session = ScanLogin.this.accounts.session(request.getFieldValue("Authorization"));
                } catch (ApiError e) {
                    throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, e.getMessage());
                }
                conn.setAttachment(new Phone(session, macId.trim()));
                return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            }

            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                phones.put(conn, conn.getAttachment());
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                phones.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                String answer = handle(conn.getAttachment(), message);
                if (answer != null) conn.send(answer);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                if (conn == null) ex.printStackTrace();
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
    }

    void start() throws InterruptedException {
        server.start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("scan endpoint did not start");
    }

    void stop() throws InterruptedException {
        server.stop(1000);
    }

    int port() {
        return server.getPort();
    }

    /** A new computer waiting to be logged in by a scan. */
    public Desktop desktop() {
        Desktop d = new Desktop();
        desktops.put(d.macId, d);
        return d;
    }

    /** How many open scan connections phones logged in as this account hold. */
    public int connections(String phone) {
        int n = 0;
        for (Phone p : phones.values()) if (p.session.user.phone.equals(phone)) n++;
        return n;
    }

    /** The desktop's answer to one message, or null. */
    private String handle(Phone phone, String message) {
        JsonObject in;
        try {
            in = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer("Error", null, "bad message");
        }
        String action = in.has("action") ? in.get("action").getAsString() : "";
        Desktop d = in.has("macId") ? desktops.get(in.get("macId").getAsString()) : null;
        if (d == null) return answer("Error", null, "no computer with this code");
        synchronized (d) {
            switch (action) {
                case "ScanSuccess":
                    if (!WAITING.equals(d.state)) return answer("Error", d, "code already used");
                    d.phoneMacId = phone.macId;
                    d.state = SCANNED;
                    return answer("ScanSuccess", d, null);
                case "Login":
                    if (!SCANNED.equals(d.state) || !phone.macId.equals(d.phoneMacId)) return answer("Error", d, "not scanned by this phone");
                    String token = in.has("token") ? in.get("token").getAsString() : "";
                    String account = in.has("phone") ? in.get("phone").getAsString() : "";
                    if (!token.equals(phone.session.accessToken) || !account.equals(phone.session.user.phone)) {
                        return answer("Error", d, "account or token is not this session's");
                    }
                    d.account = account;
                    d.state = LOGGED_IN;
                    return answer("LoginSuccess", d, null);
                case "LoginCancel":
                    if (!SCANNED.equals(d.state) || !phone.macId.equals(d.phoneMacId)) return answer("Error", d, "not scanned by this phone");
                    d.state = CANCELLED;
                    return answer("LoginCancel", d, null);
                default:
                    return answer("Error", d, "unknown action");
            }
        }
    }

    private static String answer(String action, Desktop d, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        if (d != null) o.addProperty("macId", d.macId);
        if (error != null) o.addProperty("message", error);
        return o.toString();
    }
}

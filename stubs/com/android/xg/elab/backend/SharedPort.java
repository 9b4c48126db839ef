/*
 * Part of the stand-in for the app's own backend (see ElabBackend). The app reaches the REST server and the scan
 * websocket at one host and port (BackendHost), while the JDK's HttpServer can't take a websocket upgrade: this
 * port reads each connection's request head and passes the connection on, byte for byte, to the scan endpoint when
 * the request asks for a websocket upgrade, else to the HTTP server.
 */
package com.android.xg.elab.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntSupplier;

final class SharedPort {
    private static final int MAX_HEAD = 16 * 1024;

    private final ServerSocket socket;
    private final int httpPort;
    private final IntSupplier websocketPort;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "elab-backend-port");
        t.setDaemon(true);
        return t;
    });

    SharedPort(int port, int httpPort, IntSupplier websocketPort) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.httpPort = httpPort;
        this.websocketPort = websocketPort;
    }

    int port() {
        return socket.getLocalPort();
    }

    void start() {
        threads.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    open.add(client);
                    threads.execute(() -> pass(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : open) close(s);
        threads.shutdownNow();
    }

    private void pass(Socket client) {
        Socket server = null;
        try {
            InputStream in = client.getInputStream();
            byte[] head = head(in);
            String text = new String(head, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
            boolean upgrade = text.contains("\nupgrade: websocket") || text.contains("\nupgrade:websocket");
            server = new Socket(InetAddress.getLoopbackAddress(), upgrade ? websocketPort.getAsInt() : httpPort);
            open.add(server);
            server.getOutputStream().write(head);
            Socket from = server;
            threads.execute(() -> copy(from, client));
            copy(client, server);
        } catch (IOException e) {
            close(client);
            if (server != null) close(server);
        }
    }

    /** The bytes up to and with the blank line that ends the request head (all there is when it ends sooner). */
    private static byte[] head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (head.size() < MAX_HEAD) {
            int b = in.read();
            if (b < 0) break;
            head.write(b);
            matched = b == (matched % 2 == 0 ? '\r' : '\n') ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) break;
        }
        return head.toByteArray();
    }

    /** Copies until either side ends, then closes both. */
    private void copy(Socket from, Socket to) {
        byte[] buffer = new byte[16 * 1024];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // one side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private void close(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

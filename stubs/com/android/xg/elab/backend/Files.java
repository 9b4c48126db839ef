/*
 * Stands in for the app's own backend (the server behind com.android.xg.elab.domain), which can't be had here.
 * Its file store: /api/server/elab/file/upload takes one multipart part named "file" and keeps it in memory;
 * the returned url serves it back (GET /files/{id}/{name}).
 */
package com.android.xg.elab.backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Files {
    static final class Stored {
        final String name;
        final String contentType;
        final byte[] bytes;

        Stored(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION =
            Pattern.compile("name=\"([^\"]*)\"(?:;\\s*filename=\"([^\"]*)\")?", Pattern.CASE_INSENSITIVE);

    private final Map<String, Stored> stored = new HashMap<>();
    private int nextId = 1;

    synchronized String put(Stored file) {
        String id = String.valueOf(nextId++);
        stored.put(id, file);
        return id;
    }

    synchronized Stored get(String id, String name) {
        Stored f = stored.get(id);
        return f != null && f.name.equals(name) ? f : null;
    }

    /** The part named partName of a multipart/form-data body, or null. */
    static Stored part(String contentType, byte[] body, String partName) {
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!b.find()) return null;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int headerStart = pos + delimiter.length + 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) return null;
            int next = indexOf(body, delimiter, headerEnd);
            if (next < 0) return null;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Matcher d = DISPOSITION.matcher(headers);
            if (d.find() && d.group(1).equals(partName)) {
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = d.group(2) == null || d.group(2).isEmpty() ? "file" : d.group(2);
                return new Stored(name, typeOf(name), data);
            }
            pos = next;
        }
        return null;
    }

    /** The client labels every part multipart/form-data, so the type comes from the file name. */
    private static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

/*
 * The handlers share one map of stored files keyed by the exact file_path header; stop() and
 * clearFiles() empty it, and BleTag calls clearFiles() on a delete. start() does nothing if a
 * server is already running. replayed changes only when a replay finds nothing missing. A missing
 * task field or task file is reported in missing as the task name, or "null" when the field is
 * absent.
 */
package standin.tag;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for a price tag's LAN face (a device): a small HTTP server on TagSettings.host() and
 * port(). POST /Iotags answers the tag's name and client id; POST /upload stores the body under
 * its file_path header; POST /replay reads the stored task file named by the form field task and
 * checks that every file it lists is stored with the MD5 it gives. Answers are JSON.
 */
public final class LanTag {
    private static HttpServer server;
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static String replayed;

    private LanTag() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(TagSettings.host(), TagSettings.port()), 0);
        server.createContext("/Iotags", exchange -> answer(exchange, 200, new JSONObject(
                Map.of("name", TagSettings.name(), "clientid", TagSettings.clientId()))));
        server.createContext("/upload", exchange -> {
            String path = exchange.getRequestHeaders().getFirst("file_path");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path == null) {
                answer(exchange, 400, new JSONObject(Map.of("result", "error", "msg", "no file_path")));
                return;
            }
            files.put(path, body);
            answer(exchange, 200, new JSONObject(Map.of("result", "ok", "file_path", path, "md5", md5(body))));
        });
        server.createContext("/replay", exchange -> {
            String task = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("task");
            JSONArray missing = new JSONArray();
            try {
                JSONObject json = new JSONObject(new String(files.get(task), StandardCharsets.UTF_8));
                check(json.getJSONObject("labelpicture"), missing);
                JSONArray videos = json.getJSONObject("labelvideo").optJSONArray("videolist");
                for (int i = 0; videos != null && i < videos.length(); i++) {
                    check(videos.getJSONObject(i), missing);
                }
            } catch (Exception e) {
                missing.put(String.valueOf(task));
            }
            if (missing.length() == 0) {
                replayed = task;
                answer(exchange, 200, new JSONObject(Map.of("result", "ok", "task", task)));
            } else {
                answer(exchange, 409, new JSONObject(Map.of("result", "error", "missing", missing)));
            }
        });
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        files.clear();
        replayed = null;
    }

    /** Drops every stored file (the tag was told to clear its resources). */
    public static void clearFiles() {
        files.clear();
    }

    /** The file stored under a path, or null. */
    public static byte[] file(String path) {
        return files.get(path);
    }

    /** The task file the tag last played, or null. */
    public static String replayed() {
        return replayed;
    }

    private static void check(JSONObject entry, JSONArray missing) throws Exception {
        String path = entry.getString("path");
        byte[] stored = files.get(path);
        if (stored == null || !md5(stored).equals(entry.getString("md5"))) {
            missing.put(path);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

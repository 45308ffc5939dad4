// Stand-in for the maker's config server (not reachable): answers the app's
// api/queryConfigByKey?key=K (GET, or POST form) with the entry for K in the config file, a JSON
// object {"<key>": {"code":200, ...}, ...}; an unknown key gets HTTP 404 {"code":404,"msg":"not found"}.
// Also serves the app's music: GET /music/<file> answers that file from the music folder beside this
// file (MusicModel's tracks and covers), and 404 for a name it doesn't hold.
// Run: java stubs/config-server/ConfigServer.java [port, default 8765] [config file, default config.json beside this file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigServer {
    private static final String NOT_FOUND = "{\"code\":404,\"msg\":\"not found\"}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path configFile = args.length > 1 ? Path.of(args[1]) : besideSource("config.json");
        Map<String, String> entries = topLevelEntries(Files.readString(configFile, StandardCharsets.UTF_8));

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) {
                query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            String key = param(query, "key");
            // Read again on each request, so an edited file is served without a restart.
            String entry = key == null ? null : topLevelEntries(Files.readString(configFile, StandardCharsets.UTF_8)).get(key);
            int status = entry == null ? 404 : 200;
            String body = entry == null ? NOT_FOUND : entry;
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " key=" + key + " -> " + status);
            send(exchange, status, body);
        });
        Path music = besideSource("music");
        server.createContext("/music/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/music/".length());
            Path file = music.resolve(name);
            boolean found = !name.isEmpty() && !name.contains("/") && Files.isRegularFile(file);
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (found ? 200 : 404));
            if (found) {
                send(exchange, 200, name.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg", Files.readAllBytes(file));
            } else {
                send(exchange, 404, NOT_FOUND);
            }
        });
        server.start();
        System.out.println("config server on http://localhost:" + port + "/ serving " + entries.keySet() + " from " + configFile);
    }

    private static Path besideSource(String name) {
        // The source file's folder when started as `java .../ConfigServer.java`.
        String source = System.getProperty("jdk.launcher.sourcefile");
        return source != null ? Path.of(source).toAbsolutePath().resolveSibling(name) : Path.of(name);
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Splits the file's top-level object {"k1": {...}, "k2": {...}} into key -> the value's JSON
     * text. Values must be objects; keys are plain strings (no escapes).
     */
    private static Map<String, String> topLevelEntries(String json) {
        Map<String, String> entries = new LinkedHashMap<>();
        int i = json.indexOf('{') + 1;
        while (true) {
            int keyStart = json.indexOf('"', i);
            if (keyStart < 0) {
                return entries;
            }
            int keyEnd = json.indexOf('"', keyStart + 1);
            String key = json.substring(keyStart + 1, keyEnd);
            int valueStart = json.indexOf('{', keyEnd);
            int depth = 0;
            boolean inString = false;
            int j = valueStart;
            for (; ; j++) {
                char c = json.charAt(j);
                if (inString) {
                    if (c == '\\') {
                        j++;
                    } else if (c == '"') {
                        inString = false;
                    }
                } else if (c == '"') {
                    inString = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    break;
                }
            }
            entries.put(key, json.substring(valueStart, j + 1));
            i = j + 1;
        }
    }
}

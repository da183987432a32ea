/*
 * Stand-in for the servers the app calls, which can't be had here: the maker's configuration
 * (/ajax_ads.ajax), the parcels (/royal.ajax), the parcel-status reports (/fedex.ajax) and the
 * web ads (/request-ads.ajax, an ad service: a plain page that names the ad). It answers from its
 * own data files, packages.json and parcels.json beside it. It is no part of the app: the JVM's
 * standard proxy properties point the app's HttpURLConnections at it, with the original URLs.
 */
package com.zalterel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
    static final int MSG_OKE = 0;
    static final int MSG_EXCEPTION = 3;
    public static final Path PACKAGES = Paths.get("stubs/server/packages.json");
    public static final Path PARCELS = Paths.get("stubs/server/parcels.json");

    private final HttpServer server;
    private final JsonObject packages;
    private final JsonObject parcels;
    private final List<String> reported = new CopyOnWriteArrayList<>();

    public StandInServer(Path packagesFile, Path parcelsFile) throws IOException {
        packages = JsonParser.parseString(Files.readString(packagesFile)).getAsJsonObject();
        parcels = JsonParser.parseString(Files.readString(parcelsFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public StandInServer() throws IOException {
        this(PACKAGES, PARCELS);
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** The tracking numbers reported to /fedex.ajax, in order. */
    public List<String> reported() {
        return reported;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        int status = 200;
        String contentType = "application/json";
        String body;
        switch (uri.getPath()) {
            case "/ajax_ads.ajax":
                JsonObject item = packages.getAsJsonObject(query.getOrDefault("package", ""));
                JsonObject data = new JsonObject();
                if (item != null) {
                    JsonArray list = new JsonArray();
                    list.add(item);
                    data.add("package", list);
                }
                body = answer(item != null ? MSG_OKE : MSG_EXCEPTION, data.toString());
                break;
            case "/royal.ajax":
                JsonObject parcel = parcels.getAsJsonObject(query.getOrDefault("track_id", ""));
                body = answer(parcel != null ? MSG_OKE : MSG_EXCEPTION, parcel != null ? parcel.toString() : "");
                break;
            case "/fedex.ajax":
                String trackId = query.getOrDefault("track_id", "");
                reported.add(trackId);
                status = parcels.has(trackId) ? 200 : 404;
                body = trackId;
                break;
            case "/request-ads.ajax":
                contentType = "text/html";
                body = String.format("<html><body style=\"margin:0;width:%spx;height:%spx\">Ad %s</body></html>",
                        query.get("w"), query.get("h"), query.get("id"));
                break;
            default:
                status = 404;
                body = "";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(int msgNo, String data) {
        JsonObject json = new JsonObject();
        json.addProperty("msgNo", msgNo);
        json.addProperty("data", data);
        return json.toString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}

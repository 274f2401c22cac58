package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.readJson;
import static stubserver.StubServer.resource;
import static stubserver.StubServer.send;
import static stubserver.StubServer.str;

/**
 * Stand-in for the ad SDK's ad server (com.example.taodousdk.Config URLs under /1_0_0/), which
 * can't be had, and for the media its ads point at (/media/: image, videos, an APK, a landing page).
 * Requests are the SDK's JSON bodies; answers are {status, info, data} with the status values of
 * RequestImpl (200 success, 400 fail). Placements, apps and ads come from ads.json beside this
 * class: ReqAdPlatform tells which platform serves a placement, the Req*Ad endpoints give the ads
 * of an own placement (those of the asked orientation first), media paths in them point back at
 * this server. Everything received is counted (see {@link #count}, {@link #stats}).
 */
public final class AdServer {
    static final int SUCCESS = 200;
    static final int FAIL = 400;

    private final JsonObject data;
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Integer> stats = new HashMap<>();

    private final StubServer server;

    public AdServer(StubServer server) {
        this.server = server;
        byte[] json = resource("ads.json");
        if (json == null) {
            throw new IllegalStateException("stubserver/ads.json not found");
        }
        data = new JsonParser().parse(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void mount(HttpServer http) {
        http.createContext("/1_0_0/", this::handle);
        http.createContext("/media/", this::media);
    }

    /** How many requests reached /1_0_0/{endpoint}. */
    public synchronized int count(String endpoint) {
        Integer n = counts.get(endpoint);
        return n == null ? 0 : n;
    }

    /** How many StatAd reports came for this placement and action (0 show, 1 complete, 2 click, 4 fail, 5 close, 6 video start, 8 APK install). */
    public synchronized int stats(String adPlcID, int action) {
        Integer n = stats.get(adPlcID + "/" + action);
        return n == null ? 0 : n;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring("/1_0_0/".length());
        JsonObject reply;
        try {
            JsonObject body = readJson(exchange.getRequestBody());
            synchronized (this) {
                counts.put(endpoint, count(endpoint) + 1);
                reply = answer(endpoint, body, server.url());
            }
        } catch (RuntimeException e) {
            reply = status(FAIL, "请求格式错误: " + e);
        }
        if (reply == null) {
            send(exchange, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String endpoint, JsonObject body, String base) {
        switch (endpoint) {
            case "ReqInit": {
                JsonObject app = child(data.getAsJsonObject("apps"), str(body, "appID"));
                if (app == null || !str(app, "appKey").equals(str(body, "appKey"))) {
                    return status(FAIL, "appID 或 appKey 无效");
                }
                JsonObject config = new JsonObject();
                for (String key : new String[]{"location", "sensor", "uploadInterval"}) {
                    config.add(key, app.get(key));
                }
                return ok(config);
            }
            case "ReqAdPlatform": {
                JsonObject placement = child(data.getAsJsonObject("placements"), str(body, "adPlcID"));
                return placement == null ? status(FAIL, "广告位不存在") : ok(placement);
            }
            case "ReqSplashAd":
            case "ReqRewardAd":
            case "ReqFullScreenAd":
            case "ReqNaturalAd":
            case "ReqDrawNativeAd":
                return ads(str(body, "adPlcID"), !"0".equals(str(body, "orientation")), base);
            case "StatAd":
                String key = str(body, "adPlcID") + "/" + str(body, "action");
                stats.put(key, stats.containsKey(key) ? stats.get(key) + 1 : 1);
                return status(SUCCESS, "success");
            case "SendPhoneInfo":
            case "UploadErrorData":
            case "UploadLoadFileTime":
            case "UploadLocationMsg":
            case "UploadSensorMsg":
                return status(SUCCESS, "success");
            default:
                return null;
        }
    }

    /** The ads of an own placement, portrait (or landscape) videos first, media paths made absolute. */
    private JsonObject ads(String posID, boolean portrait, String base) {
        List<JsonObject> first = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (str(ad, "posID").equals(posID)) {
                boolean tall = ad.get("videoHeight").getAsInt() >= ad.get("videoWidth").getAsInt();
                (tall == portrait ? first : rest).add(ad);
            }
        }
        first.addAll(rest);
        if (first.isEmpty()) {
            return status(FAIL, "没有广告");
        }
        JsonArray array = new JsonArray();
        for (JsonObject ad : first) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : ad.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (value.startsWith("media/")) {
                    copy.addProperty(field.getKey(), base + value);
                } else {
                    copy.add(field.getKey(), field.getValue());
                }
            }
            array.add(copy);
        }
        return ok(array);
    }

    private void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        byte[] bytes = name.isEmpty() || name.contains("/") ? null : resource("media/" + name);
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = status(SUCCESS, "success");
        reply.add("data", payload);
        return reply;
    }

    private static JsonObject status(int status, String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("info", info);
        return reply;
    }

    private static JsonObject child(JsonObject parent, String key) {
        JsonElement e = parent.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

}

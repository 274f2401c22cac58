package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the servers this app talks to, which can't be had here: the app's back end
 * ({@link Backend}, the endpoints of QDApi.ApiService) and the ad SDK's ad server
 * ({@link AdServer}, the URLs of com.example.taodousdk.Config, plus the media its ads point at),
 * and Bugly's upgrade check ({@link #upgrade}, /upgrade).
 * A plain JDK HTTP server on this machine's loopback; state lives in memory.
 * The app and the ad SDK reach it through the system property {@code kuaishua.server}
 * (read by com.example.taodousdk.Config.server), e.g. {@code http://127.0.0.1:8123/}.
 */
public final class StubServer {

    public static final String PROPERTY = "kuaishua.server";

    private final HttpServer http;
    public final Backend backend;
    public final AdServer ads;

    /** The latest release that the upgrade check answers; version code 0 (the default) is older than any app. */
    public volatile int upgradeVersionCode;
    public volatile String upgradeVersionName = "";
    public volatile String upgradeFeature = "";

    private StubServer(HttpServer http) {
        this.http = http;
        backend = new Backend(this);
        backend.mount(http);
        ads = new AdServer(this);
        ads.mount(http);
        http.createContext("/upgrade", this::upgrade);
    }

    /** The Bugly replacement's upgrade check: the release set above, its APK the ads' one. */
    private void upgrade(HttpExchange exchange) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("versionCode", upgradeVersionCode);
        o.addProperty("versionName", upgradeVersionName);
        o.addProperty("title", "发现新版本");
        o.addProperty("newFeature", upgradeFeature);
        o.addProperty("apkUrl", url() + "media/app.apk");
        byte[] apk = resource("media/app.apk");
        o.addProperty("fileSize", apk == null ? 0 : apk.length);
        System.out.println("[upgrade] latest versionCode " + upgradeVersionCode);
        send(exchange, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http);
        http.start();
        return server;
    }

    /** The base URL to put into {@link #PROPERTY}, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ------------------------------------------------ what Backend and AdServer both use

    /** The request body as a JSON object (an empty body gives an empty object). */
    static JsonObject readJson(InputStream in) throws IOException {
        JsonElement body = new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8));
        return body.isJsonNull() ? new JsonObject() : body.getAsJsonObject();
    }

    /** A string field, "" when absent or null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A data file beside this class on the class path (stubserver/), else in ./stubs/server/stubserver/; null if none. */
    static byte[] resource(String name) {
        InputStream resource = StubServer.class.getResourceAsStream(name);
        File file = new File("stubs/server/stubserver", name);
        try (InputStream in = resource != null ? resource : file.isFile() ? new FileInputStream(file) : null) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** {@code java stubserver.StubServer [port]}: runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server: " + server.url() + "  (run the app with -D" + PROPERTY + "=" + server.url() + ")");
    }
}

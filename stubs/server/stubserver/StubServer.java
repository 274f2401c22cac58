package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the servers this app talks to, which can't be had here: the app's back end
 * ({@link Backend}, the endpoints of QDApi.ApiService) and the ad SDK's ad server
 * ({@link AdServer}, the URLs of com.example.taodousdk.Config, plus the media its ads point at).
 * A plain JDK HTTP server on this machine's loopback; state lives in memory.
 * The app and the ad SDK reach it through the system property {@code kuaishua.server}
 * (read by com.example.taodousdk.Config.server), e.g. {@code http://127.0.0.1:8123/}.
 */
public final class StubServer {

    public static final String PROPERTY = "kuaishua.server";

    private final HttpServer http;
    public final Backend backend;
    public final AdServer ads;

    private StubServer(HttpServer http) {
        this.http = http;
        backend = new Backend(this);
        backend.mount(http);
        ads = new AdServer(this);
        ads.mount(http);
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

    /** {@code java stubserver.StubServer [port]}: runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server: " + server.url() + "  (run the app with -D" + PROPERTY + "=" + server.url() + ")");
    }
}

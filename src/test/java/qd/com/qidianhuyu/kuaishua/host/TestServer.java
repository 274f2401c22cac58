package qd.com.qidianhuyu.kuaishua.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * One stub server on a free loopback port per Robolectric sandbox (each sandbox loads this class
 * anew). Every get() also puts its URL in the system property that the app and the ad SDK read,
 * so the app of the test that calls it (TestQiDianHuYuApplication does, before each test) talks to
 * the server the test inspects.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(StubServer.PROPERTY, server.url());
        return server;
    }

    /**
     * A back end that refuses every request with code 1000 and msg, put in the property until
     * close(), which points it back at get()'s server.
     */
    public static AutoCloseable refusing(String msg) throws IOException {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = ("{\"code\":1000,\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        return () -> {
            refusing.stop(0);
            get();
        };
    }
}

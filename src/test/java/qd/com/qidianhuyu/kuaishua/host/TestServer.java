package qd.com.qidianhuyu.kuaishua.host;

import java.io.IOException;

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
}

package com.example.taodousdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import qd.com.qidianhuyu.kuaishua.host.Media;
import qd.com.qidianhuyu.kuaishua.host.TestServer;
import stubserver.StubServer;

/** The SDK set up as the app does (against the stub ad server), an activity to show ads in, and callback recording. */
abstract class AdTestBase {
    StubServer server;
    Activity activity;
    FrameLayout container;
    final List<String> events = new ArrayList<>();
    final Map<String, Object> lastArg = new HashMap<>();

    @Before
    public void setUpSdk() {
        server = TestServer.get(); // before Config is loaded: it reads the server's address once
        Media.serve();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // host: on a device the window manager tells a shown window it is visible (onWindowVisibilityChanged); Robolectric's doesn't
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** As the app's Application does. */
    static void initSdk() {
        TDSDK.getInstance().initSdk(RuntimeEnvironment.getApplication(), "YOUR_TDSDK_APP_ID", "YOUR_TDSDK_APP_KEY");
    }

    <T> T record(Class<T> type) {
        return record(type, m -> { });
    }

    /** A callback of the given interface that records each call (and its argument); then runs after each. */
    @SuppressWarnings("unchecked")
    <T> T record(Class<T> type, Consumer<String> then) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : type.getSimpleName();
            }
            events.add(m.getName());
            lastArg.put(m.getName(), args == null ? null : args[0]);
            then.accept(m.getName());
            return null;
        });
    }

    /** Lets the main looper run (its clock along with real time) until done, for at most 15 s. */
    void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + "; callbacks: " + events);
            }
            play(10);
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** Runs the main looper's next ms (a video playing, a countdown). */
    void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity started, waiting for it. */
    Intent nextStarted() {
        Intent[] next = new Intent[1];
        until("activity started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T extends View> T find(View root, String name) {
        return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
    }
}

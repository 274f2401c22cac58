package qd.com.qidianhuyu.kuaishua.app;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

import qd.com.qidianhuyu.kuaishua.host.TestServer;

/**
 * Test/host-only Application: Robolectric instantiates "Test" + the manifest's application class
 * when it exists. Before the app's own onCreate it starts the stub server (so the server URL
 * property is set before any base URL is read) and resets static state that Robolectric's shared
 * sandbox would otherwise carry from one test into the next: ARouter's init flag, context and
 * route warehouse (else init() is a no-op and ARouter keeps the first test's Application),
 * EventBus's default bus (else activities of earlier tests still receive events), and the ad SDK's
 * list of downloads in flight (a download whose end was posted to an earlier test's looper never
 * leaves it, and the same video would never be fetched again).
 */
public class TestQiDianHuYuApplication extends QiDianHuYuApplication {

    @Override
    public void onCreate() {
        TestServer.get();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTestInThisSandbox) {
            // getInstance() throws until the first init(): nothing to reset
        }
        try {
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            com.example.taodousdk.Config.fileLoad.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

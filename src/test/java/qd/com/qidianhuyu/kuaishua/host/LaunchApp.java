package qd.com.qidianhuyu.kuaishua.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the program" in Robolectric: the stub server is up before the Application named in the
 * manifest is created and onCreate()d (TestQiDianHuYuApplication starts it), and MediaPlayer knows
 * the media (host.Media). This resolves the manifest's MAIN/LAUNCHER activity, drives it to
 * RESUMED and lets the main looper run for a few seconds while the app talks to the server.
 * When the launcher has moved on, the activity it started is brought up the same way. The screen
 * shown is printed with its visible texts and written as a screenshot (the launcher's own screen
 * too, as it was when it left).
 * Not named *Test, so `mvn test` skips it; run it with qd.com.qidianhuyu.kuaishua.host.RunApp or `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private static final long RUN_MILLIS = 15000;
    private static final long STEP_MILLIS = 100;

    @Test
    public void launch() throws Exception {
        TestServer.get();
        Media.serve();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        File png = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        Activity activity = start(launch);
        if (activity == null) return;
        Intent next = run(activity);
        if (next != null) {
            File launcherPng = new File(png.getParentFile(), "launcher.png");
            show(activity, launcherPng);
            System.out.println("Launcher moved on to " + next.getComponent().getClassName());
            Activity nextActivity = start(next);
            if (nextActivity == null) return;
            run(nextActivity);
            activity = nextActivity;
        }
        show(activity, png);
    }

    /** Builds the intent's activity and drives it to RESUMED; null when the class is not built yet. */
    private static Activity start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException notBuilt) {
            System.out.println("Activity is not in the build yet: " + notBuilt.getMessage());
            return null;
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Lets the main looper run (real time passes too, for the server's answers) until the
     * activity starts another one or RUN_MILLIS have gone by; returns the started intent or null.
     */
    private static Intent run(Activity activity) throws InterruptedException {
        for (long ms = 0; ms < RUN_MILLIS; ms += STEP_MILLIS) {
            Thread.sleep(STEP_MILLIS / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        }
        return null;
    }

    private static void show(Activity activity, File png) throws Exception {
        System.out.println("Activity shown: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        dump(activity.getWindow().getDecorView(), "");
        System.out.println("Screenshot: " + Screenshots.capture(activity, png).getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}

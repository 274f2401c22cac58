/*
 * Exercises the debug TestActivity under Robolectric with native graphics on a fixed 360x640 dp
 * xhdpi screen. It checks what each button does (start an activity, toast, or nothing), what the
 * cache buttons write to the log, and how the gyroscope listener clears Constants.isCheat and
 * recolours the window. setUp registers a gyroscope before the activity starts and keeps the
 * controller, so the sensor test can later drive the activity to destroy. Further tests check a
 * gradient text span's shader coordinates and that two other activities start without finishing. A
 * last test checks that push broadcasts reach a receiver that logs them under one tag.
 */
package qd.com.qidianhuyu.kuaishua.test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import qd.com.library.Constants;
import qd.com.qidianhuyu.kuaishua.R;
import qd.com.qidianhuyu.kuaishua.RewardVideoActivity;
import qd.com.qidianhuyu.kuaishua.ali.utils.DateTimeUtils;
import qd.com.qidianhuyu.kuaishua.host.Screenshots;
import qd.com.qidianhuyu.kuaishua.ui.LauncherActivity;
import qd.com.qidianhuyu.kuaishua.ui.LoginBActivity;
import qd.com.qidianhuyu.kuaishua.ui.view.LinearGradientFontSpan;

/** 调试页 TestActivity 的每个按钮、陀螺仪；MediaActivity / RewardVideoActivity；华为推送接收器 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TestActivityTest {

    /**
     * Kept so a test can drive the lifecycle past setup, down to destroy.
     */
    private ActivityController<TestActivity> controller;
    private TestActivity activity;
    /**
     * The application's sensor manager, shared with the activity, so events sent here reach its
     * listener.
     */
    private SensorManager sensors;

    @Before
    public void setUp() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The gyroscope is added before setup, since the activity registers its listener while
        // starting.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        controller = Robolectric.buildActivity(TestActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        // performClick runs the view's click listener synchronously on the test thread.
        activity.findViewById(id).performClick();
    }

    private String started() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as a settings action, are reported by their action so
        // both kinds compare as strings; null means nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenLauncherLoginAndNotificationSettings() throws Exception {
        // Writes a picture of the activity under target/screenshots before any click changes it.
        Screenshots.capture(activity, new File("target/screenshots/test_activity.png"));
        click(R.id.button1);
        assertEquals(LauncherActivity.class.getName(), started());
        click(R.id.button7);
        assertEquals(LoginBActivity.class.getName(), started());
        // These five are expected to start nothing and show nothing.
        for (int id : new int[]{R.id.button2, R.id.button5, R.id.button6, R.id.button8, R.id.channel_01_commit}) {
            click(id); // 处理器是空的
        }
        // One null check covers all five clicks, since any started intent would still be queued
        // here.
        assertNull(started());
        click(R.id.button3);
        // Robolectric's notification manager reports notifications as enabled by default, so the
        // first click only toasts.
        assertEquals("已开启通知权限", ShadowToast.getTextOfLatestToast());
        // With notifications off, the second click goes to the system settings action instead.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        click(R.id.button3);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started());
    }

    @Test
    public void cacheButtonsWriteAndReadTheTestDate() {
        click(R.id.button4); // 读 "ceshi"，结果不用
        click(R.id.channel_02_commit);
        // After the write, the read logs the stored time under the TTTT tag.
        click(R.id.channel_03_commit);
        // Only the first ten characters of the formatted time are compared, so seconds passing
        // between the click and the check don't break it.
        assertTrue(lastLog("TTTT").startsWith("data------------->当前时间" + DateTimeUtils.getDateTime(System.currentTimeMillis()).substring(0, 10)));
        // This button stores a time 1000000009 ms earlier, about 11.6 days, which the next read
        // must log.
        click(R.id.channel_04_commit);
        click(R.id.channel_03_commit);
        assertTrue(lastLog("TTTT").startsWith("data------------->当前时间" + DateTimeUtils.getDateTime(System.currentTimeMillis() - 1000000009L).substring(0, 10)));
    }

    @Test
    public void gyroscopeMovementClearsCheatAndRecolours() {
        // Set first so the test can see the gyroscope event clear it.
        Constants.isCheat = true;
        Sensor gyroscope = sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // A reading of 0.05 on the x axis leaves the flag set, while -0.5 on the y axis clears it:
        // the listener reacts to the second reading and not the first.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[]{0.05F, 0, 0}).build());
        assertTrue(Constants.isCheat);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, new float[]{0, -0.5F, 0}).build());
        assertFalse(Constants.isCheat);
        // After the clearing reading the decor view's background is a ColorDrawable holding
        // R.color.purple.
        assertEquals(activity.getResources().getColor(R.color.purple), ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // Driving the activity to destroy checks that it unregisters itself as a sensor listener
        // on the way.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(activity));
    }

    /** The shade text's gradient runs over the span's own text, wherever in the line it is drawn. */
    @Test
    public void gradientSpanStartsWhereItsTextStarts() {
        LinearGradientFontSpan span = new LinearGradientFontSpan(Color.RED, Color.YELLOW, true);
        Paint paint = new Paint();
        paint.setTextSize(40);
        // The width of the two characters at text size 40 is what the gradient's end is checked
        // against.
        int width = span.getSize(paint, "快刷", 0, 2, null);
        // Drawn at x = 120 on a 400x100 bitmap, so the shader must run from 120 to 120 + width
        // rather than from 0 to width.
        span.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)), "快刷", 0, 2, 120, 0, 60, 100, paint);
        // The gradient's start and end x are read from the shader's fields by reflection, as Paint
        // exposes only the shader object.
        assertEquals(120f, (float) ReflectionHelpers.getField(paint.getShader(), "mX0"), 0f);
        assertEquals(120f + width, (float) ReflectionHelpers.getField(paint.getShader(), "mX1"), 0f);
    }

    @Test
    public void otherActivitiesStartAndPushBroadcastsReachTheReceiver() {
        // isFinishing false shows each activity got through setup without closing itself.
        assertFalse(Robolectric.buildActivity(MediaActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(RewardVideoActivity.class).setup().get().isFinishing());
        // Four broadcasts, in the order the receiver logs them: registration token, message bytes,
        // notification-open event and push state.
        activity.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION").putExtra("device_token", "hw-token-42"));
        activity.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").putExtra("pushMsg", "你好".getBytes()));
        activity.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").putExtra("event", "NOTIFICATION_OPENED"));
        activity.sendBroadcast(new Intent("com.huawei.intent.action.PUSH_STATE").putExtra("pushState", true));
        // Broadcasts are delivered through the main looper, so it is idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HUAWEIII")) {
            // Removes @ followed by word characters, the identity hash Object.toString appends, so
            // the byte array prints as [B on every run.
            logged.add(item.msg.replaceAll("@\\w+", ""));
        }
        assertEquals("[token------->hw-token-42, msg----->[B, onEvent----->, onPushState----->]", logged.toString());
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // An empty log for the tag makes get(-1) throw, which fails the test.
        return logs.get(logs.size() - 1).msg;
    }
}

package qd.com.qidianhuyu.kuaishua.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** 进度圈（视频页的观看进度、下载进度框）：圆内填充色与倒计时 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleProgressbarTest {

    @Test
    public void fillTakesItsColourAndASmallDividendCountsDownFromFull() {
        CircleProgressbar bar = new CircleProgressbar(RuntimeEnvironment.getApplication());
        bar.setInCircleColor(Color.RED);
        bar.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        int centre = bitmap.getPixel(50, 50);
        assertEquals(80, Color.alpha(centre));
        assertEquals(255, Color.red(centre));

        Robolectric.buildActivity(Activity.class).setup().get().setContentView(bar);
        List<Integer> steps = new ArrayList<>();
        bar.setDividend(300);
        bar.setCountdownProgressListener(0, (what, progress) -> steps.add(progress));
        bar.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("[299, 298, 297]", steps.toString());
    }
}

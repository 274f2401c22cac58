/*
 * Two Robolectric checks: the fixed numeric values of two generated R ids and the resource name
 * behind one, and DelayAnim.doDelayShowAnim run on a hidden TextView with the main looper advanced
 * past both given times.
 */
package qd.com.qidianhuyu.kuaishua.animator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qd.com.qidianhuyu.kuaishua.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayAnimTest {

    @Test
    public void pinnedIdsKeepTheNumbersTheCodeUses() {
        Application app = RuntimeEnvironment.getApplication();
        // Asserted as literal numbers; adding or renaming resources can shift the generated values
        // and fail these lines.
        assertEquals(2131231092, R.id.mineactivity_setting);
        assertEquals(2131231098, R.id.mingactivity_todaybeans_layout);
        assertEquals("mineactivity_setting", app.getResources().getResourceEntryName(2131231092));
    }

    @Test
    public void showAnimMakesTheViewVisibleAndEndsTransparentAtTwiceItsSize() {
        View view = new TextView(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        DelayAnim.doDelayShowAnim(300, 500, view);
        // 1000 ms is more than 300 + 500, so both times passed to the animation have elapsed.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0f, view.getAlpha(), 0.01f);         // fades in and back out
        assertEquals(2f, view.getScaleX(), 0.01f);
    }
}

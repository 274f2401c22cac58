/*
 * Renders an activity into a PNG file. capture first runs the main looper so pending layout
 * happens. It then sizes the decor view, draws it into an ARGB bitmap, writes the file and returns
 * the same File.
 */
package qd.com.qidianhuyu.kuaishua.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import static org.robolectric.Shadows.shadowOf;

/** Draws an activity's decor view into a Bitmap and writes it as PNG (needs @GraphicsMode(NATIVE)). */
public final class Screenshots {
    private Screenshots() {}

    public static File capture(Activity activity, File out) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();           // let the pending layout pass run
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A decor view that was never laid out is measured EXACTLY to the display size; under the
        // tests' w360dp-h640dp-xhdpi qualifiers that is 720 x 1280 px.
        if (w == 0 || h == 0) {                              // not laid out yet: do it by hand
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            w = dm.widthPixels; h = dm.heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File parent = out.getAbsoluteFile().getParentFile();
        // Creates missing directories such as target/screenshots; mkdirs' result is not checked,
        // so a failure surfaces when the stream is opened.
        if (parent != null) parent.mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress reports failure by returning false, which is turned into an IOException;
            // try-with-resources closes the stream in both cases.
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("compress failed");
        }
        return out;
    }
}

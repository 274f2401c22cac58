package qd.com.qidianhuyu.kuaishua.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host-only shadow: on a device a TextureView gets its SurfaceTexture when it is first drawn in a
 * window, and tells its listener (onSurfaceTextureAvailable), and loses it when it leaves the
 * window (onSurfaceTextureDestroyed). Robolectric draws nothing, so the video players never
 * start. This gives an attached TextureView a SurfaceTexture on the next main-looper turn (after
 * it is attached or gets its listener) and takes it away on detach.
 * Registered in src/test/resources/robolectric.properties (shadows=...).
 */
@Implements(TextureView.class)
public class ShadowTextureViewSurface extends ShadowTextureView {
    @RealObject
    private TextureView view;
    private SurfaceTexture texture;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(this::available);
    }

    @Implementation
    protected void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        reflector(TextureViewReflector.class, view).setSurfaceTextureListener(listener);
        if (view.isAttachedToWindow()) {
            view.post(this::available);
        }
    }

    @Implementation
    protected void onDetachedFromWindowInternal() {
        SurfaceTexture gone = texture;
        texture = null;
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (gone != null && listener != null && listener.onSurfaceTextureDestroyed(gone)) {
            gone.release();
        }
        reflector(TextureViewReflector.class, view).onDetachedFromWindowInternal();
    }

    private void available() {
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (texture == null && listener != null && view.isAttachedToWindow()) {
            texture = new SurfaceTexture(false);
            listener.onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Direct
        void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener);

        @Direct
        void onDetachedFromWindowInternal();
    }
}

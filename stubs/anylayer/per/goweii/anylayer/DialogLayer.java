/*
 * Finds the Activity by unwrapping ContextWrapper layers from the given context and throws when
 * there is none, then inflates the content with its layout params' gravity overwritten; a colour
 * resource of 0 leaves the layer view with no background.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for AnyLayer's DialogLayer (per.goweii.anylayer), not served by any registry: the
 * content layout laid over the whole activity window at the given gravity, on a background colour;
 * a tap outside the content or the back key close it when allowed (both allowed by default).
 */
public class DialogLayer extends Layer {

    private final Activity activity;
    private int contentViewId;
    private int gravity = Gravity.CENTER;
    private int backgroundColorRes;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;

    public DialogLayer(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("DialogLayer needs an Activity context");
        }
        activity = (Activity) c;
    }

    public DialogLayer contentView(int layoutId) {
        contentViewId = layoutId;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    protected ViewGroup parent() {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    @Override
    protected void onInitLayerView(FrameLayout layerView) {
        if (backgroundColorRes != 0) {
            layerView.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
        layerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected View onCreateChild(FrameLayout layerView) {
        View content = LayoutInflater.from(activity).inflate(contentViewId, layerView, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        return content;
    }

    @Override
    protected boolean cancelableOnKeyBack() {
        return cancelableOnClickKeyBack;
    }
}

package per.goweii.anylayer;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AnyLayer's Layer (per.goweii.anylayer), not served by any registry: a view laid
 * over a parent (for DialogLayer: the activity's decor view) with the listeners the app's dialogs
 * use. show() attaches the layer view, binds the data, wires the click listeners and reports
 * onShow; dismiss() reports onDismissing, detaches it and reports onDismiss / onDismissed.
 */
public abstract class Layer {

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface OnDismissListener {
        void onDismissing(Layer layer);

        void onDismissed(Layer layer);
    }

    private static final class ClickBinding {
        final OnClickListener listener;
        final int[] ids;
        final boolean dismiss;

        ClickBinding(OnClickListener listener, int[] ids, boolean dismiss) {
            this.listener = listener;
            this.ids = ids;
            this.dismiss = dismiss;
        }
    }

    private final List<ClickBinding> clickBindings = new ArrayList<>();
    private OnVisibleChangeListener onVisibleChangeListener;
    private DataBinder dataBinder;
    private OnDismissListener onDismissListener;
    private FrameLayout layerView;
    private View child;
    private boolean showing;

    /**
     * Where the layer view goes.
     */
    protected abstract ViewGroup parent();

    /**
     * The layer's own view (the dialog content), created once.
     */
    protected abstract View onCreateChild(FrameLayout layerView);

    /**
     * Set up the full-window layer view (background, outside taps, back key).
     */
    protected abstract void onInitLayerView(FrameLayout layerView);

    /**
     * Whether the back key closes the layer; it is consumed either way while shown.
     */
    protected abstract boolean cancelableOnKeyBack();

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        onVisibleChangeListener = listener;
        return this;
    }

    public Layer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public Layer onClick(OnClickListener listener, int... viewIds) {
        clickBindings.add(new ClickBinding(listener, viewIds, false));
        return this;
    }

    /**
     * The listener (may be null) runs, then the layer dismisses.
     */
    public Layer onClickToDismiss(OnClickListener listener, int... viewIds) {
        clickBindings.add(new ClickBinding(listener, viewIds, true));
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup parent = parent();
        if (layerView == null) {
            layerView = new FrameLayout(parent.getContext());
            layerView.setFocusableInTouchMode(true);
            layerView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    if (event.getAction() == KeyEvent.ACTION_UP && cancelableOnKeyBack()) {
                        dismiss();
                    }
                    return true;
                }
            });
            onInitLayerView(layerView);
            child = onCreateChild(layerView);
            child.setClickable(true);
            layerView.addView(child);
        }
        parent.addView(layerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layerView.requestFocus();
        showing = true;
        if (dataBinder != null) {
            dataBinder.bindData(this);
        }
        for (final ClickBinding binding : clickBindings) {
            for (int id : binding.ids) {
                View view = getView(id);
                if (view == null) {
                    continue;
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.listener != null) {
                            binding.listener.onClick(Layer.this, v);
                        }
                        if (binding.dismiss) {
                            dismiss();
                        }
                    }
                });
            }
        }
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onShow(this);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismissing(this);
        }
        ViewGroup parent = (ViewGroup) layerView.getParent();
        if (parent != null) {
            parent.removeView(layerView);
        }
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onDismiss(this);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismissed(this);
        }
    }

    /**
     * There is no animation here, so both forms dismiss at once.
     */
    public void dismiss(boolean withAnim) {
        dismiss();
    }

    /**
     * A view of the layer's content, or null before the first show.
     */
    public <V extends View> V getView(int id) {
        return child == null ? null : child.findViewById(id);
    }
}

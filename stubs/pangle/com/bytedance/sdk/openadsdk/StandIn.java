package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the Pangle stand-in (com.bytedance.sdk.openadsdk), not served by any registry: the
 * main-thread handler the SDK answers on, request checks and the plain placeholder views that
 * stand for the ad creatives (nothing is fetched from a network).
 */
final class StandIn {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The stand-in's ads open a landing page (never an app download). */
    static final int INTERACTION_TYPE_BROWSER = 2;

    static final int ERROR_CODE_ID = 40006;
    static final int ERROR_RENDER = 107;

    /** How long a placeholder video "plays" and a splash counts down. */
    static final long PLAY_MILLIS = 3000;

    private StandIn() {
    }

    /**
     * Why the request can't be filled, or null: a slot without a code id names no ad placement.
     */
    static String invalid(AdSlot slot) {
        if (slot == null || slot.codeId == null || slot.codeId.trim().isEmpty()) {
            return "code id is empty";
        }
        return null;
    }

    static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    static TextView label(Context context, String text, int textColor) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    /**
     * A grey box with the ad's code id, of the given size in px (or a layout constant).
     */
    static FrameLayout box(Context context, String text, int width, int height) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(0xFFE0E0E0);
        box.setMinimumHeight(dp(context, 50));
        box.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        box.addView(label(context, text, Color.DKGRAY), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }

    /**
     * Runs once, the first time the view is attached to a window (the ad is on screen).
     */
    static void onFirstAttach(final View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * A full-window "video" over the activity: a text that tells what plays, a close button that
     * shows once playback ends, and optionally a skip button from the start.
     */
    static final class VideoOverlay {
        final FrameLayout root;
        final TextView close;
        final TextView skip;

        VideoOverlay(Activity activity, String text, boolean skippable) {
            root = new FrameLayout(activity);
            root.setBackgroundColor(Color.BLACK);
            root.setClickable(true);
            root.addView(label(activity, text, Color.WHITE), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            close = label(activity, "关闭", Color.WHITE);
            close.setVisibility(View.GONE);
            root.addView(close, new FrameLayout.LayoutParams(dp(activity, 64), dp(activity, 40), Gravity.TOP | Gravity.END));
            skip = label(activity, "跳过", Color.WHITE);
            skip.setVisibility(skippable ? View.VISIBLE : View.GONE);
            root.addView(skip, new FrameLayout.LayoutParams(dp(activity, 64), dp(activity, 40), Gravity.TOP | Gravity.START));
            ((ViewGroup) activity.getWindow().getDecorView()).addView(root, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        void remove() {
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }
    }
}

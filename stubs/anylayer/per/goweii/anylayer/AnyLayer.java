package per.goweii.anylayer;

import android.content.Context;

/**
 * Stand-in for AnyLayer (per.goweii.anylayer), not served by any registry: the entry point the
 * app's dialogs use.
 */
public final class AnyLayer {

    private AnyLayer() {
    }

    /**
     * A dialog over the activity that the context belongs to.
     */
    public static DialogLayer dialog(Context context) {
        return new DialogLayer(context);
    }
}

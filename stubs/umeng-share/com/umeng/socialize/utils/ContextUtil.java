// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: the context the
// share service was last given (UMShareAPI.get).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }
}

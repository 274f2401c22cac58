/*
 * Looks up resource ids by name at runtime in the host app's package, instead of through compiled
 * R fields.
 */
package com.example.taodousdk.utils;

import android.content.Context;

/**
 * 按名字取宿主应用包内的资源 id
 */
public class ResourcesUtils {

    public static int getLayout(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getDrawable(Context context, String name) {
        return get(context, name, "drawable");
    }

    private static int get(Context context, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists, so callers need
        // to check for 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

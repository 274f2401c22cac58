package org.android.agoo.xiaomi;

import android.content.Context;

import org.android.agoo.VendorChannel;

/**
 * Stand-in for Umeng push's Xiaomi channel registrar (org.android.agoo.xiaomi), not served by any
 * registry: see VendorChannel.
 */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        VendorChannel.register("Xiaomi", new String[]{"xiaomi", "redmi"}, appId, appKey);
    }
}

package org.android.agoo.oppo;

import android.content.Context;

import org.android.agoo.VendorChannel;

/**
 * Stand-in for Umeng push's OPPO channel registrar (org.android.agoo.oppo), not served by any
 * registry: see VendorChannel.
 */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        VendorChannel.register("OPPO", new String[]{"oppo", "oneplus", "realme"}, appKey, appSecret);
    }
}

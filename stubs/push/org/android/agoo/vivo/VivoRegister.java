package org.android.agoo.vivo;

import android.content.Context;

import org.android.agoo.VendorChannel;

/**
 * Stand-in for Umeng push's vivo channel registrar (org.android.agoo.vivo), not served by any
 * registry: see VendorChannel.
 */
public class VivoRegister {

    public static void register(Context context) {
        VendorChannel.register("vivo", new String[]{"vivo", "iqoo"});
    }
}

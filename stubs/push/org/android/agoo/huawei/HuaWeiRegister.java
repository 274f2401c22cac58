package org.android.agoo.huawei;

import android.app.Application;

import org.android.agoo.VendorChannel;

/**
 * Stand-in for Umeng push's Huawei channel registrar (org.android.agoo.huawei), not served by any
 * registry: see VendorChannel.
 */
public class HuaWeiRegister {

    public static void register(Application application) {
        VendorChannel.register("Huawei", new String[]{"huawei", "honor"});
    }
}

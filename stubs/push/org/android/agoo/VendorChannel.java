package org.android.agoo;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

/**
 * Part of the stand-ins for Umeng push's vendor channels (org.android.agoo.*), not served by any
 * registry: a vendor channel only registers on that vendor's phones and with its keys; the
 * vendor push services themselves are not here, so a registration goes no further than the log.
 */
public final class VendorChannel {

    public static final String TAG = "AgooVendorChannel";

    private VendorChannel() {
    }

    /**
     * Whether the channel would register on this device with these keys; logs the outcome.
     */
    public static boolean register(String channel, String[] brands, String... keys) {
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        boolean vendorDevice = false;
        for (String b : brands) {
            vendorDevice |= brand.contains(b);
        }
        if (!vendorDevice) {
            Log.i(TAG, channel + " register skipped: device " + Build.MANUFACTURER + " is not a " + channel + " phone");
            return false;
        }
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                Log.e(TAG, channel + " register failed: app id/key missing");
                return false;
            }
        }
        Log.i(TAG, channel + " register: no " + channel + " push service in this build, no token");
        return true;
    }
}

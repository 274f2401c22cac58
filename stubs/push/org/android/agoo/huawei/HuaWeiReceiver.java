package org.android.agoo.huawei;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import org.android.agoo.VendorChannel;

/**
 * Stand-in for Umeng push's Huawei receiver (org.android.agoo.huawei), not served by any registry:
 * what the Huawei channel hears is logged; there is no agoo connection here to pass it on to.
 */
public class HuaWeiReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i(VendorChannel.TAG, "Huawei token: " + token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Log.i(VendorChannel.TAG, "Huawei message: " + (msg == null ? 0 : msg.length) + " bytes");
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.i(VendorChannel.TAG, "Huawei event: " + event);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Log.i(VendorChannel.TAG, "Huawei push state: " + pushState);
    }
}

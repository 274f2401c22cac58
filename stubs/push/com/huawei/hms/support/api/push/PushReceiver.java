package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Huawei HMS push's PushReceiver (com.huawei.hms.support.api.push), not served by any
 * registry: turns the push service's broadcasts into onToken / onPushMsg / onEvent / onPushState.
 * Extras: "device_token" (String), "pushMsg" (byte[]), "event" (an Event name), "pushState"
 * (boolean).
 */
public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = String.valueOf(intent.getAction());
        if (action.equals("com.huawei.android.push.intent.REGISTRATION")) {
            onToken(context, intent.getStringExtra("device_token"), extras);
        } else if (action.equals("com.huawei.android.push.intent.RECEIVE")) {
            if (intent.hasExtra("event")) {
                onEvent(context, Event.valueOf(intent.getStringExtra("event")), extras);
            } else {
                onPushMsg(context, intent.getByteArrayExtra("pushMsg"), extras);
            }
        } else if (action.equals("com.huawei.intent.action.PUSH_STATE")) {
            onPushState(context, intent.getBooleanExtra("pushState", false));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}

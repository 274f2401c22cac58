/*
 * Huawei push receiver built on HuaWeiReceiver. Each of its four callbacks (token, message, event,
 * push state) hands the call to the superclass and writes a log line under the tag "HUAWEIII".
 */
package qd.com.qidianhuyu.kuaishua.test;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import org.android.agoo.huawei.HuaWeiReceiver;

public class HuaweiPushReceiver extends HuaWeiReceiver {
    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context,token,extras);
        Log.i("HUAWEIII","token------->"+token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Concatenating a byte[] into a string logs the array's type and identity hash, not the
        // message bytes.
        Log.i("HUAWEIII","msg----->"+msg);
        // The superclass result is returned unchanged, so it alone decides whether the message
        // counts as handled.
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        super.onEvent(context,event,extras);
        Log.i("HUAWEIII","onEvent----->");
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context,pushState);
        Log.i("HUAWEIII","onPushState----->");
    }
}

// Stand-in for AgentWeb (com.just.agentweb), not served by any registry: its log helper, handing
// on to android.util.Log.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}

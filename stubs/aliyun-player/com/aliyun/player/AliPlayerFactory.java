/*
 * Stand-in for the Aliyun player SDK (com.aliyun.player), not served by any registry:
 * only what the app's code names.
 */
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}

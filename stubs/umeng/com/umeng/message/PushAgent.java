package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push 6.0.1). The served AAR can't run under
 * Robolectric: its classes fail verification like Umeng common's, and with verification turned
 * off register() binds the ACCS service, which Robolectric connects with a null ComponentName
 * (NullPointerException in com.taobao.accs.a.b.onServiceConnected), after trying Alibaba's hosts
 * (amdcopen.m.taobao.com, umengacs.m.taobao.com). No push channel is reached here:
 * register() answers (on the main thread, after a moment) onFailure when UMConfigure.init gave
 * no app key or message secret, otherwise onSuccess with a 44-character device token derived from
 * the app key, the message secret, the package and the device's ANDROID_ID.
 */
public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final long REGISTER_MILLIS = 300;

    private static PushAgent sInstance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null || sInstance.context != context.getApplicationContext()) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                String appKey = UMConfigure.getAppKey();
                String secret = UMConfigure.getPushSecret();
                if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secret)) {
                    callback.onFailure("-11", "appkey or message secret is empty, call UMConfigure.init first");
                    return;
                }
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                callback.onSuccess(token(appKey + "|" + secret + "|" + context.getPackageName() + "|" + androidId));
            }
        }, REGISTER_MILLIS);
    }

    /**
     * Reports an app start for the push statistics; there is nowhere to report it to here.
     */
    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }

    private static String token(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Produces a stable device identifier and caches it in a shared static, so within a process it is
 * worked out only once.
 */
package com.example.taodousdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.example.taodousdk.Config;

import java.util.UUID;

public class DeviceInfoUtils {

    /**
     * 设备标识：由 ANDROID_ID（取不到时用系统指纹）生成的 UUID，算出后存在 Config.deviceId
     */
    public static String deviceUUID(Context context) {
        if (TextUtils.isEmpty(Config.deviceId)) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = Build.FINGERPRINT;
            }
            // nameUUIDFromBytes hashes the input into a name-based UUID, so the same ANDROID_ID or
            // fingerprint always gives the same string.
            Config.deviceId = UUID.nameUUIDFromBytes(id.getBytes()).toString();
        }
        return Config.deviceId;
    }
}

/*
 * Static getters for device details: model, OS version, Wi-Fi MAC, IMEI, first IPv4 address and
 * Android ID. Most of them catch the expected exception or null and return a fallback instead:
 * DEFAULT_MAC for the MAC, an empty string for the rest. Each call reads fresh values, and nothing
 * is cached.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 设备信息（登录、保持登录时上报）；取不到的项返回空串，MAC 取不到时为系统给出的 02:00:00:00:00:00
 */
public class PhoneInfoUtils {

    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMacAddress(Context context) {
        try {
            // getByName gives null when there is no wlan0 interface, and that case falls back to
            // DEFAULT_MAC.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null || mac.length == 0) {
                return DEFAULT_MAC;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Masking with 0xff stops negative bytes from printing sign-extended; for example,
                // byte -1 gives "ff", and bytes 0x0a, 0x1b give "0a:1b".
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (SocketException e) {
            return DEFAULT_MAC;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Both a missing service and a null device id become an empty string.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            //无读取手机状态权限（Android 10 起普通应用不可读）
            return "";
        }
    }

    //第一个非回环的 IPv4 地址
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration is replaced by an empty list, so the loop ends at once and "" is
            // returned.
            for (NetworkInterface ni : interfaces == null ? new ArrayList<NetworkInterface>() : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped; the first match wins, in the order
                    // the interfaces are listed.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // ANDROID_ID may be null, and it is turned into an empty string like the other getters.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

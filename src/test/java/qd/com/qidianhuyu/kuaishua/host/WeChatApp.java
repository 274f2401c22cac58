/*
 * Makes the Robolectric package manager report the WeChat package as installed, so app code that
 * checks for it takes its installed path.
 */
package qd.com.qidianhuyu.kuaishua.host;

import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** What a phone with WeChat has: package com.tencent.mm installed. */
public final class WeChatApp {
    private WeChatApp() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}

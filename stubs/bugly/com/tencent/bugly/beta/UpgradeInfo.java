package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's UpgradeInfo (com.tencent.bugly.beta): the newer version the upgrade
 * check found, as the stand-in server answers it; see com.tencent.bugly.Bugly.
 */
public class UpgradeInfo {
    public String title;
    public String newFeature;
    public int versionCode;
    public String versionName;
    public String apkUrl;
    public long fileSize;
}

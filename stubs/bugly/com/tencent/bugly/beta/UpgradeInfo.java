package com.tencent.bugly.beta;

/**
 * Stand-in for Bugly's UpgradeInfo (com.tencent.bugly.beta): a newer version's details, which the
 * stand-in never has; see com.tencent.bugly.Bugly.
 */
public class UpgradeInfo {
}

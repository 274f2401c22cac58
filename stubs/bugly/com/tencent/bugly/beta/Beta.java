/*
 * Static settings read by Bugly; with upgradeCheckPeriod at 0, every activity resume checks again.
 */
package com.tencent.bugly.beta;

import android.app.Activity;

import com.tencent.bugly.beta.upgrade.UpgradeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's upgrade settings (com.tencent.bugly.beta); see com.tencent.bugly.Bugly.
 */
public class Beta {

    public static int upgradeDialogLayoutId;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static String strUpgradeDialogCancelBtn = "";
    public static UpgradeListener upgradeListener;
}

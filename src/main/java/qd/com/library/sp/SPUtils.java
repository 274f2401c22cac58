/*
 * Thin wrapper over one private SharedPreferences file, reached through a lazily created
 * singleton. Each accessor fetches the preferences again from the application context, so
 * BaseApplication must be set before the first call.
 */
package qd.com.library.sp;

import android.content.Context;
import android.content.SharedPreferences;

import qd.com.library.base.base.BaseApplication;

/**
 * SharedPreferences 存取（文件 qd_sp），供 SPModule 使用
 */
public class SPUtils {

    private static final String NAME = "qd_sp";

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * loading makes that creation happen once.
     */
    private static final class Singleton {
        private static final SPUtils INSTANCE = new SPUtils();
    }

    private SharedPreferences sp() {
        // Android caches SharedPreferences per file name, so calling this on every access returns
        // the same object rather than reloading the file.
        return BaseApplication.getBaseApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after a put already sees the new value.
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }
}

/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * storage is mounted. The size is summed recursively and then formatted in binary units.
 */
package qd.com.library.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import qd.com.library.base.base.BaseApplication;

/**
 * 应用缓存（内部 cache 目录 + 外部 cache 目录）的大小统计与清除
 */
public class CacheUtils {

    /**
     * 缓存总大小，格式化为 B / KB / MB / GB
     */
    public static String getTotalCacheSize() {
        Context context = BaseApplication.getBaseApplication();
        // getCacheDir and getExternalCacheDir can return null; getFolderSize returns 0 for null,
        // so the sum still works.
        long size = getFolderSize(context.getCacheDir());
        // External storage is only touched when its state is MEDIA_MOUNTED, which keeps the size
        // check and the clearing consistent.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache() {
        Context context = BaseApplication.getBaseApplication();
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //只删目录里的内容，目录本身保留
    private static void deleteDir(File dir) {
        // A null directory, a non-directory, or an I/O error all give a null list, and then
        // nothing is deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // This runs after the recursive call has emptied a subdirectory, because File.delete
            // only removes a directory once it is empty.
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its length; a directory counts the sum of all the files beneath it.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Each step divides by 1024, and the unit stops at GB. For example, 3670016 bytes becomes
        // 3584 and then 3.5, which prints as MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Byte values are whole numbers, so they get no decimals ("512B"); larger units keep two
        // decimals, rounded half up ("3.50MB").
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}

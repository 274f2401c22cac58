/*
 * Formats a millisecond timestamp as date and time text.
 */
package qd.com.qidianhuyu.kuaishua.ali.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateTimeUtils {

    /**
     * 毫秒时间戳转为 "yyyy-MM-dd HH:mm:ss"（本地时区）
     */
    public static String getDateTime(long millis) {
        // A new SimpleDateFormat is created on each call, so no formatter instance is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}

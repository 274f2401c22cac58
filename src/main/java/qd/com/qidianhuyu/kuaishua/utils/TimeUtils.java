/*
 * Two integer time conversions: the current Unix time in seconds, and milliseconds to whole
 * minutes (119999 ms gives 1).
 */
package qd.com.qidianhuyu.kuaishua.utils;

/**
 * 时间工具
 */
public class TimeUtils {

    //当前时间戳（秒）
    public static int getSecondTimeSecond() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    //毫秒换算成分钟（不足一分钟舍去）
    public static int getMinuteTime(long millis) {
        return (int) (millis / 60000);
    }
}

/*
 * Converts date text to epoch milliseconds, parsing with a new SimpleDateFormat built from the
 * given pattern on every call.
 */
package qd.com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChangeTimeUtils {
    public static Date stringToDate(String dateStr,String formatStr) throws ParseException {
        return new SimpleDateFormat(formatStr).parse(dateStr);
    }

    public static long stringToLong(String dateStr,String formatStr) {
        try {
            Date date = stringToDate(dateStr, formatStr);
            if (date == null) {
                return 0;
            } else {
                return dateToLong(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static long dateToLong(Date date) {
        return date.getTime();
    }


}

/*
 * Subclasses Exception only to read its own stack trace, whose top frame is where the instance was
 * created; toString gives text like "42|onCreate|" for that spot.
 */
package qd.com.library.utils;

/**
 * 该类返回当前的行 和 函数名称 一般用于打印
 */
public class DebugInfo extends Exception {

    public int line() {
        StackTraceElement[] traces = getStackTrace();
        // A VM may omit frames and leave the array empty; -1 and "" mark that case.
        if (traces != null && traces.length != 0) {
            return traces[0].getLineNumber();
        } else {
            return -1;
        }
    }

    public String fun() {
        StackTraceElement[] traces = getStackTrace();
        if (traces != null && traces.length != 0) {
            return traces[0].getMethodName();
        } else {
            return "";
        }
    }

    public String toString() {
        return line() + "|" + fun() + "|";
    }


}

/*
 * Sorts the caller's array in place, then joins it with ampersands and no separator at the ends;
 * for {"b=2","a=1"} it returns "a=1&b=2", and an empty array returns an empty string.
 */
package qd.com.library.utils;

/**
 * 按 ASCII 顺序排序（冒泡，原地修改数组）后用 & 拼接
 */
public class ASCIISort {
    public static String getSortResult(String[] results) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < results.length - 1; i++) {
            for (int j = 0; j < results.length - i - 1; j++) {
                // compareTo orders by UTF-16 code unit, which matches ASCII order for ASCII text,
                // so "B" sorts before "a".
                if (results[j].compareTo(results[j + 1]) > 0) {
                    String temp;
                    temp = results[j];
                    results[j] = results[j + 1];
                    results[j + 1] = temp;
                }
            }
        }
        for (int i = 0; i < results.length; i++) {
            if (i == 0) {
                result.append(results[i]);
            } else {
                result.append("&" + results[i]);
            }
        }
        return result.toString();
    }
}

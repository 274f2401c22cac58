/*
 * Declares a public class in the utils package with no members.
 */
package qd.com.library.utils;

public class DialogUtils {
}

/*
 * Checked exception type with no added fields, constructors or message.
 */
package qd.com.qidianhuyu.kuaishua.http;

public class NullCacheException extends Exception {
}

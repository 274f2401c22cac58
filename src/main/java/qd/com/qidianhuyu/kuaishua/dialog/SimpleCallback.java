/*
 * Generic one-method callback; these dialogs use it with Void and pass null.
 */
package qd.com.qidianhuyu.kuaishua.dialog;

public interface SimpleCallback<E> {
    void onResult(E e);
}

/*
 * Callback pair a dialog owner implements to hear show and dismiss.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.base;

/**
 * dialog显示与消失监听
 *
 */

public interface DialogVisibleListener {
    void onDialogShow();

    void onDialogDismiss();
}

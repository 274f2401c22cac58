/*
 * Reads the clipboard through the application context and returns the first clip item's text,
 * trimmed. It returns null when any step has nothing to give.
 */
package qd.com.qidianhuyu.kuaishua.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import qd.com.library.base.base.BaseApplication;

/**
 * 剪贴板：读取分享页复制的邀请码
 */
public class ShearPlateUtils {

    /**
     * 剪贴板第一条文字（去掉首尾空白），没有时返回 null
     */
    public static String getData() {
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getBaseApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        // Covers an empty clip and a non-text first item, whose getText is null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return null;
        }
        String text = clip.getItemAt(0).getText().toString().trim();
        // Text of only whitespace, such as "  ", trims to empty and is also returned as null.
        return TextUtils.isEmpty(text) ? null : text;
    }
}

/*
 * A centred, clickable TextView used as a submit button, with no behaviour of its own beyond those
 * two settings.
 */
package qd.com.qidianhuyu.kuaishua.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 提交按钮
 */
public class SubmitView extends TextView {

    public SubmitView(Context context) {
        this(context, null);
    }

    public SubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}

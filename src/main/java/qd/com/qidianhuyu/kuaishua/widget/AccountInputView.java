/*
 * Builds a one-row phone number field: a fixed "+86" label followed by an EditText that takes the
 * rest of the row, and getText returns the typed number trimmed of surrounding spaces.
 */
package qd.com.qidianhuyu.kuaishua.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 手机号输入框
 */
public class AccountInputView extends LinearLayout {
    private EditText input;

    public AccountInputView(Context context) {
        this(context, null);
    }

    public AccountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView prefix = new TextView(context);
        prefix.setText("+86");
        prefix.setTextColor(Color.DKGRAY);
        prefix.setTextSize(16);
        addView(prefix);
        input = new EditText(context);
        input.setHint("请输入手机号");
        input.setTextSize(16);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        // LengthFilter caps input at 11 characters, so longer pasted text is cut short rather than
        // rejected.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // A width of 0 with weight 1 lets the EditText take whatever width the prefix label
        // leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public String getText() {
        return input.getText().toString().trim();
    }
}

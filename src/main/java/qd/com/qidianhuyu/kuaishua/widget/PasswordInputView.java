/*
 * Builds a verification-code row: a numeric EditText of at most six characters beside an orange
 * "获取验证码" link. Tapping the link only posts an EvLoginPhoneAuthCode event, and the click handler
 * does not start mCountDownTimer. getText returns the typed code trimmed.
 */
package qd.com.qidianhuyu.kuaishua.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import qd.com.qidianhuyu.kuaishua.event.EvLoginPhoneAuthCode;

/**
 * 验证码输入框: "获取验证码" 发出 EvLoginPhoneAuthCode, 请求开始后由 presenter 启动 mCountDownTimer
 */
public class PasswordInputView extends LinearLayout {
    private EditText input;
    private TextView getCode;
    /**
     * Counts 60 s in 1 s steps. Nothing in this class calls start(), so the link keeps its first
     * label and stays enabled until the timer is started.
     */
    public CountDownTimer mCountDownTimer;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("请输入验证码");
        input.setTextSize(16);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        getCode = new TextView(context);
        getCode.setText("获取验证码");
        getCode.setTextColor(Color.parseColor("#FF7A00"));
        getCode.setTextSize(15);
        getCode.setPadding(24, 16, 0, 16);
        getCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new EvLoginPhoneAuthCode(true).post();
            }
        });
        addView(getCode);
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the link on every tick stops taps from posting another event while the
                // countdown runs.
                getCode.setEnabled(false);
                // Shows whole seconds left, truncated: for example, 45300 ms shows "45s后重新获取".
                getCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Re-enables the link and changes its label, so a later tap posts a new request.
                getCode.setEnabled(true);
                getCode.setText("重新获取");
            }
        };
    }

    public String getText() {
        return input.getText().toString().trim();
    }
}

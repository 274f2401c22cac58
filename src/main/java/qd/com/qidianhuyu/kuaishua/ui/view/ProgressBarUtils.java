package qd.com.qidianhuyu.kuaishua.ui.view;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 进度圈的取值
 */
public class ProgressBarUtils {

    //动画类型：1 递增，2 递减
    @IntDef({1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CircleProgressType {
    }
}

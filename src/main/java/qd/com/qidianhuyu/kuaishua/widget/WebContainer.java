/*
 * A plain FrameLayout with both standard constructors, so it can be created from code or inflated
 * from XML; it adds no layout or behaviour of its own.
 */
package qd.com.qidianhuyu.kuaishua.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 网页容器：WebHolder 把 WebView 放进来，铺满整个容器
 */
public class WebContainer extends FrameLayout {

    public WebContainer(Context context) {
        this(context, null);
    }

    public WebContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

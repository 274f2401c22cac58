/*
 * Lifecycle scaffolding shared by the app's pages. Subclasses provide three hooks and in return
 * get view binding, a request lifetime, optional EventBus subscription and access to the
 * application's injection component.
 */
package qd.com.library.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.base.base.BaseApplication;
import qd.com.library.component.AppComponent;

/**
 * Activity 基类：设置布局 → 绑定控件 → 创建请求生命周期 → 按需注册 EventBus → initParameter()，
 * onDestroy 时依次解除
 */
public abstract class BaseActivity extends SupportActivity {

    //本页面发起的网络请求，页面销毁时一并取消
    public RxLife rxLife;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife binds, since binding looks views up in it.
        setContentView(getLayOutId());
        unbinder = ButterKnife.bind(this);
        // Created before initParameter, so requests started there can be tied to this page.
        rxLife = RxLife.create();
        // EventBus throws on register if the subclass has no @Subscribe method, so returning true
        // requires one.
        if (getIsRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initParameter();
    }

    public abstract int getLayOutId();

    public abstract void initParameter();

    public abstract boolean getIsRegisterEventBus();

    public AppComponent getAppComponent() {
        // The cast requires the application class to be BaseApplication or a subclass, or it
        // throws ClassCastException.
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    /**
     * 子页面（fragment）变为可见时通知宿主
     */
    public void showingFragment(ISupportFragment fragment) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Checking first avoids unregistering a page that chose not to register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Fragment presenters use this same RxLife through their host, so their requests end with
        // the activity as well.
        rxLife.destroy();
    }
}

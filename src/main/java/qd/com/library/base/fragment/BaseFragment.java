/*
 * Base for fragments hosted in a BaseActivity. onAttach stores the host. onCreateView inflates and
 * binds the layout, registers with EventBus if asked, and calls initParameter. SupportFragment's
 * onLazyInitView triggers loadDatas. Bindings and the subscription are released in onDestroy, not
 * onDestroyView, so the bound views stay usable until the fragment object itself goes away.
 */
package qd.com.library.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

import qd.com.library.base.activity.BaseActivity;
import qd.com.library.base.presenter.BaseFragmentPresenter;
import qd.com.library.component.AppComponent;

/**
 * Fragment 基类：加载布局 → 绑定控件 → 按需注册 EventBus → initParameter()；
 * 解绑与反注册放在 onDestroy（子类在 super.onDestroy() 之前还会用到控件）
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter> extends SupportFragment {

    //宿主 Activity，onAttach 时赋值
    public BaseActivity _Activity;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity, or it throws ClassCastException;
        // getAppComponent and the presenters' getRxLife depend on this field.
        _Activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment object when its view is recreated, and
        // EventBus throws on a second register, hence the isRegistered check.
        if (getIsRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initParameter();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadDatas();
    }

    public abstract int getLayout();

    public abstract void initParameter();

    public abstract void loadDatas();

    public abstract P getFragmentPresenter();

    public abstract boolean getIsRegisterEventBus();

    public AppComponent getAppComponent() {
        return _Activity.getAppComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is still null if no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

package qd.com.library.base.presenter;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.base.fragment.BaseFragment;

/**
 * Fragment 的 Presenter 基类，V 为其页面
 */
public abstract class BaseFragmentPresenter<V extends BaseFragment> {

    public abstract V getUI();

    /**
     * 请求跟随宿主 Activity 的生命周期（与 fragment 里传 _Activity.rxLife 一致）
     */
    public RxLife getRxLife() {
        return getUI()._Activity.rxLife;
    }
}

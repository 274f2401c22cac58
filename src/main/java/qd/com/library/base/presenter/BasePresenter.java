package qd.com.library.base.presenter;

/**
 * Activity 的 Presenter 基类，V 为其页面
 */
public abstract class BasePresenter<V> {

    public abstract V getUI();
}

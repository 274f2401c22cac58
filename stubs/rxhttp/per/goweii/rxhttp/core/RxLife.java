package per.goweii.rxhttp.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for RxHttp's RxLife (per.goweii.rxhttp), not served by any registry: the requests
 * of one screen or task; destroy() disposes every one still running, so no callback follows.
 */
public final class RxLife {

    private final CompositeDisposable disposables = new CompositeDisposable();

    private RxLife() {
    }

    public static RxLife create() {
        return new RxLife();
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void destroy() {
        disposables.dispose();
    }
}

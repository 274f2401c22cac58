/*
 * Runs an Observable of QDResponse on an io thread and hands the result to a RequestListener on
 * the Android main thread. netBean and netList differ only in the data type they accept, and both
 * go through request. request registers the subscription with rxLife, then sends each response to
 * onSuccess or onFailed by comparing its code with the success code from RxHttp's request setting.
 * Unless rxLife disposes the subscription first, a listener sees onStart, one outcome, then
 * onFinish.
 */
package qd.com.qidianhuyu.kuaishua.http;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import per.goweii.rxhttp.core.RxHttp;
import per.goweii.rxhttp.core.RxLife;
import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * Describe :请求基类，在 io 线程发请求、主线程回调，请求随 rxLife 销毁而取消
 * （clazz 为应答数据类型，Retrofit 已从接口声明得知，这里不再用到）
 * <p>
 */
public class BaseRequest {

    public static <T> void netBean(RxLife rxLife, Observable<QDResponse<T>> observable, Class<T> clazz, RequestListener<T> listener) {
        request(rxLife, observable, listener);
    }

    public static <T> void netList(RxLife rxLife, Observable<QDResponse<List<T>>> observable, Class<T> clazz, RequestListener<List<T>> listener) {
        request(rxLife, observable, listener);
    }

    private static <E> void request(final RxLife rxLife, Observable<QDResponse<E>> observable, final RequestListener<E> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QDResponse<E>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        rxLife.add(d);
                        listener.onStart();
                    }

                    @Override
                    public void onNext(QDResponse<E> response) {
                        // Only the code picks the branch: a success code passes data on even when
                        // it is null, and any other code passes the server msg and ignores data.
                        if (response.getCode() == RxHttp.getRequestSetting().getSuccessCode()) {
                            listener.onSuccess(response.getCode(), response.getData());
                        } else {
                            listener.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onFinish is called here too because RxJava sends no onComplete after
                        // onError.
                        listener.onError(new ExceptionHandle(e));
                        listener.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        listener.onFinish();
                    }
                });
    }
}

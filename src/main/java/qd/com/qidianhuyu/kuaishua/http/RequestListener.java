package qd.com.qidianhuyu.kuaishua.http;

import per.goweii.rxhttp.request.exception.ExceptionHandle;

/**
 * Describe :请求回调，均在主线程：onStart → onSuccess(成功码) / onFailed(其他码, 服务器消息) /
 * onError(无可用应答) → onFinish
 * <p>
 */
public interface RequestListener<E> {
    void onStart();

    void onSuccess(int code, E data);

    void onFailed(int code, String msg);

    void onError(ExceptionHandle handle);

    void onFinish();
}

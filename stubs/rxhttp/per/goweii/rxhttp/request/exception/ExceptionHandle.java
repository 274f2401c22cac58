package per.goweii.rxhttp.request.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Stand-in for RxHttp's ExceptionHandle (per.goweii.rxhttp), not served by any registry: what
 * went wrong with a request that got no usable answer, as a code and a message.
 */
public class ExceptionHandle {

    public static final int UNKNOWN = -1;
    public static final int NETWORK = -2;
    public static final int PARSE = -3;

    private final Throwable e;
    private final int code;
    private final String msg;

    public ExceptionHandle(Throwable e) {
        this.e = e;
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            msg = "服务器错误(" + code + ")";
        } else if (e instanceof JsonParseException) {
            code = PARSE;
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            code = NETWORK;
            msg = "网络连接失败";
        } else {
            code = UNKNOWN;
            msg = "未知错误";
        }
    }

    public Throwable getException() {
        return e;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

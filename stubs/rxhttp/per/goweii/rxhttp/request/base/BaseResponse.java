package per.goweii.rxhttp.request.base;

/**
 * Stand-in for RxHttp's BaseResponse (per.goweii.rxhttp), not served by any registry: a
 * response envelope with a result code, a message and the data.
 */
public interface BaseResponse<E> {
    int getCode();

    void setCode(int code);

    E getData();

    void setData(E data);

    String getMsg();

    void setMsg(String msg);
}

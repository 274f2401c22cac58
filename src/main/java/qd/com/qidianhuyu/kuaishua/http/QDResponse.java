/*
 * Gson-mapped reply envelope that BaseRequest reads: getCode picks the branch, getMsg goes to
 * onFailed and getData goes to onSuccess; the setters exist for RxHttp's BaseResponse interface.
 */
package qd.com.qidianhuyu.kuaishua.http;

import com.google.gson.annotations.SerializedName;

import per.goweii.rxhttp.request.base.BaseResponse;

/**
 * Describe :接口统一返回体 {code, msg, data}，code 为 QDApi.ApiCode.SUCCESS 时 data 有效
 * <p>
 */
public class QDResponse<E> implements BaseResponse<E> {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    /**
     * A JSON reply with no data field leaves this null, and BaseRequest still passes it on when
     * the code is a success.
     */
    @SerializedName("data")
    private E data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public E getData() {
        return data;
    }

    @Override
    public void setData(E data) {
        this.data = data;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }
}

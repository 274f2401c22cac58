/*
 * Builds and sends the request that links a WeChat profile to a phone number. bindWeChat builds
 * the body first and then passes it through QDApi to netBean, which hands the reply to the
 * listener as a String. The body is made by filling a WxBindRequestBean, placing it in the shared
 * QDRequestBody singleton with the stored app token, type "1" and a timestamp, and signing it
 * last.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.request.WxBindRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class BindAccountRequest extends BaseRequest {

    public static void bindWeChat(RxLife rxLife, String wxData, String phone, int type, RequestListener<String> requestListener) {
        // The JSON body is fully built before netBean receives the call, so the shared
        // QDRequestBody is already serialized when the request goes out.
        netBean(rxLife, QDApi.api().bindWeChat(getWXBindRequestBody(wxData, phone, type)), String.class, requestListener);
    }

    /**
     * 绑定微信
     */
    public static RequestBody getWXBindRequestBody(String wxData, String phone, int type) {
        Gson gson = new Gson();

        WxBindRequestBean bean = new WxBindRequestBean();
        bean.setPhone(phone);
        bean.setType(type);
        // wxData is stored as the bean's wechat_userinfo exactly as the caller passed it.
        bean.setWechat_userinfo(wxData);

        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // The sign is the MD5 of getSignTerm() joined with Config.DealKey. It is taken only after
        // this request's data, token, type and timestamp are on the same instance.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }
}

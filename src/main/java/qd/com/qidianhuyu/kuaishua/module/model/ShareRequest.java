/*
 * Fetches the user's share address. It builds a signed JSON body around a freshly constructed
 * UserShareUrlRequestBean and passes the QDApi call to BaseRequest.netBean, which reports a
 * UserShareUrlReponseBean to the listener. It uses the same fill, sign and serialize sequence on
 * the shared QDRequestBody instance as the other request builders.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.UserShareUrlReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.UserShareUrlRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class ShareRequest extends BaseRequest {

    //用户分享地址获取
    public static void userShareUrl(RxLife rxLife, RequestListener<UserShareUrlReponseBean> requestListener) {
        RequestBody requestBody = getUserShareUrlRequestBody();
        netBean(rxLife, QDApi.api().userShareUrl(requestBody), UserShareUrlReponseBean.class, requestListener);
    }

    private static RequestBody getUserShareUrlRequestBody() {
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new UserShareUrlRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Signed as MD5Coder.encode of getSignTerm() plus Config.DealKey, the same scheme as
        // MineRequest. A change to the scheme has to be made in every builder that uses it.
        QDRequestBody.getInstance().setSign(MD5Coder.encode((QDRequestBody.getInstance().getSignTerm() + Config.DealKey)));
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }


}

/*
 * Builds the signed JSON body for the personal info request and sends it through
 * BaseRequest.netBean, which delivers a MineInfoReponseBean to the caller's listener. The body is
 * written onto the shared QDRequestBody instance and then serialized with Gson.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.MainMineInfoRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class MineRequest extends BaseRequest {

    //主页
    public static void getMineInfo(RxLife life, RequestListener<MineInfoReponseBean> requestListener) {
        // The body is built before the API call object is created, so the call receives a finished
        // body.
        RequestBody requestBody = getMineRequestBody();
        netBean(life, QDApi.api().getMineInfo(requestBody), MineInfoReponseBean.class, requestListener);
    }

    public static RequestBody getMineRequestBody() {
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new MainMineInfoRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setType("1");
        // The sign is set after data, token, timestamp and type. It is MD5Coder.encode of
        // getSignTerm() on the filled instance followed by Config.DealKey.
        QDRequestBody.getInstance().setSign(MD5Coder.encode((QDRequestBody.getInstance().getSignTerm() + Config.DealKey)));
        // Serializing right away turns the shared instance into a plain string, so later writes to
        // it by other builders do not change this body.
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

}

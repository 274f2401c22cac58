/*
 * Builds and sends the request that doubles a gold reward. The requested gold amount goes into a
 * fresh DoubleRewardRequestBean, which becomes the data of the shared QDRequestBody singleton
 * alongside the stored app token, type "1" and a timestamp. The body is signed last, serialized to
 * JSON and passed through QDApi to netBean, which parses the reply as DoubleRewardReponseBean.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.DoubleRewardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.DoubleRewardRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class DoubleBeanRequest extends BaseRequest {


    public static void doubleReward(RxLife rxLife, RequestListener<DoubleRewardReponseBean> callBack,int gold) {
        // The listener comes before gold here, and the body is built from gold before the network
        // call is made.
        netBean(rxLife, QDApi.api().doubleReward(getDoubleRewardBody(gold)), DoubleRewardReponseBean.class, callBack);
    }

    public static RequestBody getDoubleRewardBody(int gold) {
        Gson gson = new Gson();

        DoubleRewardRequestBean bean = new DoubleRewardRequestBean();
        // gold is sent as given, with no range check; for example, 50 goes out as gold 50.
        bean.setGold(gold);
        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Signing must stay after the data, token, type and timestamp setters, because
        // getSignTerm() reads from this same shared instance.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }
}

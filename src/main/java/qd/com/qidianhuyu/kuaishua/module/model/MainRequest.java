/*
 * Builds and sends three signed requests: the reward pop-up, the reward pop-up configuration and
 * an abnormal-activity check. Each public method builds its body first, then passes it through
 * QDApi to netBean or netList along with the response class. Every body puts a fresh data bean
 * into the shared QDRequestBody singleton together with the stored app token, type "1" and a
 * timestamp, signs it last and serializes it to JSON. Because of that shared instance, the
 * builders must not run interleaved.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ConfAwardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MonitorAbnormalReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.RewardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.ConfAwardPopRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.MonitorAbnormalRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.RewardPopRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class MainRequest extends BaseRequest {


    public static void rewardPop(RxLife rxLife, RequestListener<RewardPopReponseBean> callBack) {
        // The reply is parsed as a single RewardPopReponseBean and handed to callBack.
        netBean(rxLife, QDApi.api().rewardPop(getRewardPopRequestBody()), RewardPopReponseBean.class, callBack);
    }

    public static RequestBody getRewardPopRequestBody() {
        Gson gson = new Gson();


        // A fresh RewardPopRequestBean with no fields set is the data, so the request content is
        // mainly the envelope's token, type, timestamp and sign.
        QDRequestBody.getInstance().setData(new RewardPopRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }

    public static void confRewardPop(RxLife rxLife, RequestListener<List<ConfAwardPopReponseBean>> callBack) {
        // netList is used instead of netBean because this reply is a list.
        // ConfAwardPopReponseBean.class gives the element type, and callBack receives a List of
        // those beans.
        netList(rxLife, QDApi.api().confAwardPop(getConfRewardPopRequestBody()), ConfAwardPopReponseBean.class, callBack);
    }

    public static RequestBody getConfRewardPopRequestBody() {
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new ConfAwardPopRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // The sign is taken after data, token, type and timestamp are set, because getSignTerm()
        // reads the same shared instance.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }

    public static void monitorAbnormal(RxLife rxLife, RequestListener<MonitorAbnormalReponseBean> callBack) {
        // The abnormal-activity check takes no caller input; everything it sends comes from stored
        // state and the clock.
        netBean(rxLife, QDApi.api().monitorAbnormal(getMonitorAbnormalRequestBody()), MonitorAbnormalReponseBean.class, callBack);
    }

    public static RequestBody getMonitorAbnormalRequestBody() {
        Gson gson = new Gson();

        MonitorAbnormalRequestBean bean = new MonitorAbnormalRequestBean();
        // The app token goes both inside the data bean and onto the envelope; both values come
        // from SPModule.getAppToken().
        bean.setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Logs the sign term under "devtag" with a label prefix, right before it is hashed with
        // DealKey.
        Log.i("devtag","数据----->"+QDRequestBody.getInstance().getSignTerm());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        // The JSON is taken after signing, so the serialized sign matches the state that was
        // hashed.
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }
}

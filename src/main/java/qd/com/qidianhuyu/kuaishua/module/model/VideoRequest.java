/*
 * Builds signed JSON bodies for six actions: the video feed, the ad reward check, the simulated
 * video list, the share reward, the ad timing report and the gold egg action. Each QDApi call goes
 * to BaseRequest.netList for list replies or netBean for single objects. Every builder fills the
 * shared QDRequestBody singleton, signs it and serializes it with Gson at once, so the public body
 * methods can also be called alone to get a body. The reward check and the simulated list sign
 * with the literal suffix "sVideo" instead of Config.DealKey. The reward check also adds a nonce
 * and a double-hashed pem field.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ShareRwardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.SmashGoldEggsReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.StimulateTimeReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.ShareRwardRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.SimulateVideoBean;
import qd.com.qidianhuyu.kuaishua.bean.request.SmashGoldEggsRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.StimulateTimeRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.VideoBeans;
import qd.com.qidianhuyu.kuaishua.bean.request.VideoListRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class VideoRequest extends BaseRequest {

    /**
     * Loads one page of the video list. The page number goes into the shared VideoListRequestBean,
     * and netList parses the reply as a List of VideoListBean.
     */
    public static void getVideoList(RxLife rxLife,int page, @NonNull RequestListener<List<VideoListBean>> listener) {
        RequestBody body = getRequestBody(page);
        netList(rxLife, QDApi.api().getNewVideoList(body), VideoListBean.class, listener);
    }

    public static RequestBody getRequestBody(int page) {
        Gson gson = new Gson();
        // VideoListRequestBean is also a singleton, so its page value stays set between calls
        // until the next getRequestBody overwrites it.
        VideoListRequestBean.getInstance().setPage(page);
        QDRequestBody.getInstance().setData(VideoListRequestBean.getInstance());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Signed with getSignTerm() plus Config.DealKey, after data, type, token and timestamp are
        // all set.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));
        String token = MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey);
        // The JSON string is taken immediately, so later builders that reuse the shared instance
        // cannot alter this body.
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

    //广告奖励判断
    public static void getVideoBean(RxLife rxLife,int type, @NonNull RequestListener<VideoBeansReponseBean> listener) {
        // type is passed straight into the VideoBeans payload; the caller decides its value.
        RequestBody body = getBeansRequestBody(type);
        netBean(rxLife, QDApi.api().getVideoBeans(body), VideoBeansReponseBean.class, listener);
    }

    private static RequestBody getBeansRequestBody(int type) {
        // The timestamp is read once and reused for both the pem hash and the body, so the two
        // carry the same value even if the clock ticks between steps.
        int timestamp = TimeUtils.getSecondTimeSecond();
        Gson gson = new Gson();
        VideoBeans videoBeans = new VideoBeans();
        // A random UUID string acts as a per-request nonce, so two bodies with the same timestamp
        // still produce different pem values.
        videoBeans.setNonce_str(UUID.randomUUID().toString());
        // pem is MD5Coder applied twice to the nonce, then the timestamp as decimal text, then
        // "sVideo". For nonce "n1" and timestamp 100, the inner input is "n1100sVideo", and its
        // hash is then hashed again.
        videoBeans.setPem(MD5Coder.encode(MD5Coder.encode(videoBeans.getNonce_str() + timestamp + "sVideo")));
        videoBeans.setType(type);
        QDRequestBody.getInstance().setData(videoBeans);
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(timestamp);
        // This sign uses "sVideo" as the suffix instead of Config.DealKey, so the receiving side
        // must verify it with that same suffix.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + "sVideo"));
        String token = MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey);
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }


    //模拟视频接口
    public static void getSimulateVideo(RxLife rxLife,@NonNull RequestListener<List<VideoListBean>> listener) {
        // Requests the simulated video list with a new SimulateVideoBean payload; as in
        // getVideoList, the reply is a List of VideoListBean.
        RequestBody body = getSimulateRequestBody();
        netList(rxLife, QDApi.api().getStimulateVideo(body), VideoListBean.class, listener);
    }

    public static RequestBody getSimulateRequestBody() {
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new SimulateVideoBean());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Like the reward check, this body is signed with the "sVideo" suffix.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + "sVideo"));
        String token = MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey);
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

   //分享领取奖励成功
    public static void shareReward(RxLife rxLife,RequestListener<ShareRwardReponseBean> listener) {
        // Reports a collected share reward; the reply is a single ShareRwardReponseBean.
        RequestBody body = getShareRewardRequestBody();
        netBean(rxLife, QDApi.api().shareRward(body), ShareRwardReponseBean.class, listener);
    }

    public static RequestBody getShareRewardRequestBody(){
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new ShareRwardRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode((QDRequestBody.getInstance().getSignTerm() + Config.DealKey)));
        String jsonStr =gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

    //发送刺激广告时间
    public static void sendStimulateTime(RxLife rxLife,RequestListener<StimulateTimeReponseBean> listener) {
        // Sends the ad timing report with a fresh StimulateTimeRequestBean payload; the reply
        // arrives as a StimulateTimeReponseBean.
        RequestBody body = getStimulateTimeBody();
        netBean(rxLife, QDApi.api().sendStimulateTime(body), StimulateTimeReponseBean.class, listener);
    }

    public static RequestBody getStimulateTimeBody(){
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new StimulateTimeRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode((QDRequestBody.getInstance().getSignTerm() + Config.DealKey)));
        String jsonStr =gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }

    //砸金蛋
    public static void smashGoldEggs(RxLife rxLife,RequestListener<SmashGoldEggsReponseBean> listener) {
        // Requests the gold egg action with a fresh SmashGoldEggsRequestBean and Config.DealKey
        // signing; the reply is a SmashGoldEggsReponseBean.
        RequestBody body = getSmashGoldEggsBody();
        netBean(rxLife, QDApi.api().smashGoldEggs(body), SmashGoldEggsReponseBean.class, listener);
    }

    public static RequestBody getSmashGoldEggsBody(){
        Gson gson = new Gson();
        QDRequestBody.getInstance().setData(new SmashGoldEggsRequestBean());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode((QDRequestBody.getInstance().getSignTerm() + Config.DealKey)));
        String jsonStr =gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;
    }
}

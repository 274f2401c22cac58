/*
 * Declares the app's HTTP endpoints as a Retrofit interface and exposes an instance through api().
 * Each method is a POST whose path is relative to the client's base URL. Each returns an RxJava
 * Observable of QDResponse wrapping the bean type for that endpoint. All methods but logout take a
 * RequestBody. A few login and profile endpoints carry a header that names a different base URL.
 * ApiCode groups int result constants next to the service.
 */
package qd.com.qidianhuyu.kuaishua.http;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import per.goweii.rxhttp.request.Api;
import per.goweii.rxhttp.request.base.BaseBean;

import qd.com.qidianhuyu.kuaishua.bean.VideoListBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.AdShowReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ConfAwardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.DoubleRewardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.KeepLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MineInfoReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.MonitorAbnormalReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneWxLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.QuickLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.RewardPopReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.ShareRwardReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.SmashGoldEggsReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.StimulateTimeReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.UserShareUrlReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.VideoBeansReponseBean;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class QDApi extends Api{

    /**
     * Plain int constants, so they can serve as switch case labels; SUCCESS is 0.
     */
    public static class ApiCode {
        public static final int FAILED_NO_CACHE = -9000;
        public static final int ERROR = 1000;
        public static final int SUCCESS = 0;
    }
    /**
     * The request body is built by the caller; this interface fixes only the path, headers and
     * response type.
     */
    public interface ApiService {
        //退出登录
        @POST("index/Login/LoginOut")
        Observable<QDResponse<ArrayList>> doExit(@Body RequestBody body);

        //用户注销
        @POST("index/user/userCancel")
        Observable<QDResponse<ArrayList>> userCancel(@Body RequestBody body);

        /**
         * Not redirected, so it uses the default base URL, as do all methods without a Headers
         * annotation.
         */
        @POST("index/task/rewardPop")
        Observable<QDResponse<RewardPopReponseBean>> rewardPop(@Body RequestBody body);

        //发送手机验证码
        @Headers({"RxHttp-BaseUrl-Redirect:https://svideo.example/"})
        @POST("index/Login/sendSms")
        Observable<QDResponse<String>> getPhoneAuthCodeBena(@Body RequestBody body);

        //手机登录
        @Headers({"RxHttp-BaseUrl-Redirect:https://svideo.example/"})
        @POST("index/Login/index")
        Observable<QDResponse<PhoneLoginReponseBean>> doPhoneLogin(@Body RequestBody body);

        //微信登录
        @Headers({"RxHttp-BaseUrl-Redirect:https://svideo.example/"})
        @POST("index/Login/WechatLogin")
        Observable<QDResponse<PhoneWxLoginReponseBean>> doWXLogin(@Body RequestBody body);

        //保持App登录状态
        @POST("index/Login/keep")
        Observable<QDResponse<KeepLoginReponseBean>> keepLogin(@Body RequestBody body);

        //立即登录
        @POST("index/Login/quickLogin")
        Observable<QDResponse<QuickLoginReponseBean>> quickLogin(@Body RequestBody body);

        /**
         * Response is parsed into MonitorAbnormalReponseBean.
         */
        @POST("index/user/monitorAbnormal")
        Observable<QDResponse<MonitorAbnormalReponseBean>> monitorAbnormal(@Body RequestBody body);

        //提交邀请码
        @POST("index/User/fillCode")
        Observable<QDResponse<String>> sendInvitedCode(@Body RequestBody body);

        //领取激励视频
        @POST("index/Video/radioReward")
        Observable<QDResponse<VideoBeansReponseBean>> getVideoBeans(@Body RequestBody body);

        /**
         * Redirected like the login calls, so profile info comes from the same host as login.
         */
        @Headers({"RxHttp-BaseUrl-Redirect:https://svideo.example/"})
        @POST("index/User/getBaseInfo")
        Observable<QDResponse<MineInfoReponseBean>> getMineInfo(@Body RequestBody body);

        /**
         * This and the next two endpoints return a list of VideoListBean inside QDResponse.
         */
        @POST("index/Video/incentiveVideo")
        Observable<QDResponse<List<VideoListBean>>> getStimulateVideo(@Body RequestBody body);

        @POST("index/Video/getlist")
        Observable<QDResponse<List<VideoListBean>>> getVideoList(@Body RequestBody body);

        @POST("index/Video/getNewList")
        Observable<QDResponse<List<VideoListBean>>> getNewVideoList(@Body RequestBody body);

        /**
         * Returns a list rather than a single bean, so callers must handle zero or many entries.
         */
        @POST("index/Activity/getConfContent")
        Observable<QDResponse<List<ConfAwardPopReponseBean>>> confAwardPop(@Body RequestBody body);

        /**
         * Reports back through StimulateTimeReponseBean.
         */
        @POST("index/task/addStealGoldTimes")
        Observable<QDResponse<StimulateTimeReponseBean>> sendStimulateTime(@Body RequestBody body);

        @POST("index/video/advshow")
        Observable<QDResponse<AdShowReponseBean>> isAdNeedShow(@Body RequestBody body);

        @POST("index/video/shareReward")
        Observable<QDResponse<ShareRwardReponseBean>> shareRward(@Body RequestBody body);

        @POST("index/task/doubleReward")
        Observable<QDResponse<DoubleRewardReponseBean>> doubleReward(@Body RequestBody body);

        @POST("index/video/smashGoldEggs")
        Observable<QDResponse<SmashGoldEggsReponseBean>> smashGoldEggs(@Body RequestBody body);

        @POST("index/user/userShareUrl")
        Observable<QDResponse<UserShareUrlReponseBean>> userShareUrl(@Body RequestBody body);

        /**
         * The response data is a bare String.
         */
        @POST("index/login/bindingInfo")
        Observable<QDResponse<String>> bindWeChat(@Body RequestBody body);


        /**
         * Posts to the same path as doExit but with no body, and parses the data as BaseBean
         * instead of ArrayList.
         */
        @POST("index/Login/LoginOut")
        Observable<QDResponse<BaseBean>> logout();
    }

    /**
     * Passes ApiService.class to the inherited Api.api, so callers write
     * QDApi.api().doWXLogin(body) without naming the interface.
     */
    public static ApiService api() {
        return api(ApiService.class);
    }
}

/*
 * Builds and sends every login-related request: phone code, WeChat login, logout, account
 * cancellation, phone login, keep-login, ad display check, invite code and operator quick login.
 * Each public method calls its body builder, passes the result to the matching QDApi endpoint and
 * hands it to netBean with the response class. Every builder fills a data bean and puts it into
 * the one shared QDRequestBody with the stored app token, type "1" and a timestamp; it then signs
 * last and serializes the singleton, so bodies must be built one at a time. Three of the data
 * beans are singletons themselves, so values they hold persist between calls.
 */
package qd.com.qidianhuyu.kuaishua.module.model;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import per.goweii.rxhttp.core.RxLife;

import qd.com.library.common.Config;
import qd.com.library.encrypt.MD5Coder;
import qd.com.library.sp.SPModule;
import qd.com.qidianhuyu.kuaishua.app.QiDianHuYuApplication;
import qd.com.qidianhuyu.kuaishua.app.VersionRecord;
import qd.com.qidianhuyu.kuaishua.bean.reponse.AdShowReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.KeepLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.PhoneWxLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.reponse.QuickLoginReponseBean;
import qd.com.qidianhuyu.kuaishua.bean.request.AdShowRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.ExitRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.InvitedCodeRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.KeepLoginRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.PhoneAuthCodeRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.PhoneLoginRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.PhoneWxLoginRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.QuickLoginRequestBean;
import qd.com.qidianhuyu.kuaishua.bean.request.UserCancelRequestBean;
import qd.com.qidianhuyu.kuaishua.http.BaseRequest;
import qd.com.qidianhuyu.kuaishua.http.QDApi;
import qd.com.qidianhuyu.kuaishua.http.QDRequestBody;
import qd.com.qidianhuyu.kuaishua.http.RequestListener;
import qd.com.qidianhuyu.kuaishua.utils.PhoneInfoUtils;
import qd.com.qidianhuyu.kuaishua.utils.TimeUtils;

public class LoginRequest extends BaseRequest {

//------------------------获取手机验证码请求
    //获取手机验证码
    public static void getPhoneAuthcode(RxLife rxLife, String phone, RequestListener<String> callBack) {
        netBean(rxLife, QDApi.api().getPhoneAuthCodeBena(getPhoneAuthCodeRequestBody(phone)), String.class, callBack);
    }

    public static RequestBody getPhoneAuthCodeRequestBody(String phone) {
        Gson gson = new Gson();

        // PhoneAuthCodeRequestBean is a shared instance; only phone is written here, so any other
        // field it holds keeps its earlier value.
        PhoneAuthCodeRequestBean.getInstance().setPhone(phone);
        QDRequestBody.getInstance().setData(PhoneAuthCodeRequestBean.getInstance());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        // The sign is the MD5 of getSignTerm() joined with Config.DealKey. It is taken only after
        // this request's data, type, timestamp and token are in place on the same instance.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        // Gson writes the whole singleton, sign included, so the JSON matches its exact state at
        // this moment.
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;

    }

//------------------------微信登录接口请求
    public static void doWxLogin(RxLife rxLife, String wxData, String macAddress, String channel, RequestListener<PhoneWxLoginReponseBean> callBack) {
        // wxData carries the WeChat profile, macAddress becomes the equipment field, and channel
        // is passed through unchanged.
        netBean(rxLife, QDApi.api().doWXLogin(getWXLoginRequestBody(wxData, macAddress, channel)), PhoneWxLoginReponseBean.class, callBack);
    }

    public static RequestBody getWXLoginRequestBody(String wxData, String macAddress, String channel) {
        Gson gson = new Gson();

        // The PhoneWxLoginRequestBean instance is reused across calls; the fields set below are
        // overwritten each time.
        PhoneWxLoginRequestBean.getInstance().setAppVersion(VersionRecord.VERSION_CURRENT);
        PhoneWxLoginRequestBean.getInstance().setWechat_userinfo(wxData);
        PhoneWxLoginRequestBean.getInstance().setDevice_token(SPModule.getKeyDevicetoken());
        // The equipment value comes from the caller's macAddress, whereas keepLogin,
        // sendInvitedCode and quickLogin read it from PhoneInfoUtils.getMacAddress themselves.
        PhoneWxLoginRequestBean.getInstance().setEquipment(macAddress);
        PhoneWxLoginRequestBean.getInstance().setChannel(channel);
        PhoneWxLoginRequestBean.getInstance().setModel(PhoneInfoUtils.getSystemModel());
        // device is the constant 0 in every builder in this class that sets it.
        PhoneWxLoginRequestBean.getInstance().setDevice(0);
        // IMEI, IP and Android ID are all read through the Application returned by
        // QiDianHuYuApplication.getsApplication().
        PhoneWxLoginRequestBean.getInstance().setImei(PhoneInfoUtils.getIMEI(QiDianHuYuApplication.getsApplication()));
        PhoneWxLoginRequestBean.getInstance().setVersion(PhoneInfoUtils.getSystemVersion());
        PhoneWxLoginRequestBean.getInstance().setIp(PhoneInfoUtils.getIPAddress(QiDianHuYuApplication.getsApplication()));
        PhoneWxLoginRequestBean.getInstance().setAndroid(PhoneInfoUtils.getAndroidId(QiDianHuYuApplication.getsApplication()));

        QDRequestBody.getInstance().setData(PhoneWxLoginRequestBean.getInstance());
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // The sign is computed after every envelope field, so it covers this login's data rather
        // than whatever the singleton held before.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;

    }
//------------------------退出登录请求

    public static void doExit(RxLife rxLife, RequestListener<ArrayList> callBack) {
        // Logout's reply is parsed as a raw ArrayList before it reaches callBack.
        netBean(rxLife, QDApi.api().doExit(getExitRequestBody()), ArrayList.class, callBack);
    }

    public static RequestBody getExitRequestBody() {
        Gson gson = new Gson();

        // A fresh ExitRequestBean with no fields set is sent as data, so the request mainly
        // carries the envelope's token, type, timestamp and sign.
        QDRequestBody.getInstance().setData(new ExitRequestBean());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey);
        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }
//------------------------注销账号请求

    public static void cancelAccount(RxLife rxLife, RequestListener<ArrayList> callBack) {
        // Account cancellation follows the same shape as logout, with UserCancelRequestBean as its
        // data.
        netBean(rxLife, QDApi.api().userCancel(getCancelRequestBody()), ArrayList.class, callBack);
    }

    public static RequestBody getCancelRequestBody() {
        Gson gson = new Gson();

        QDRequestBody.getInstance().setData(new UserCancelRequestBean());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // The sign is taken last here as well, after the fresh UserCancelRequestBean and the token
        // are on the shared instance.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey);

        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        return body;
    }


//---------------------------手机快速登录请求
    public static void doPhoneLogin(RxLife rxLife, String mobile, int loginType, int authCode, String macAddress, String channel, RequestListener<PhoneLoginReponseBean> callBack) {
        // loginType and authCode become the bean's type and code. Because authCode is an int, the
        // caller must convert the typed code to a number first.
        netBean(rxLife, QDApi.api().doPhoneLogin(getPhoneLoginRequestBody(mobile, loginType, authCode, macAddress, channel)), PhoneLoginReponseBean.class, callBack);
    }

    public static RequestBody getPhoneLoginRequestBody(String mobile, int loginType, int authCode,String macAddress,String channel) {
        Gson gson = new Gson();
        // The PhoneLoginRequestBean is a shared instance, and each field below is rewritten on
        // every call.
        PhoneLoginRequestBean.getInstance().setAppVersion(VersionRecord.VERSION_CURRENT);
        PhoneLoginRequestBean.getInstance().setDevice_token(SPModule.getKeyDevicetoken());
        PhoneLoginRequestBean.getInstance().setPhone(mobile);
        PhoneLoginRequestBean.getInstance().setType(loginType);
        PhoneLoginRequestBean.getInstance().setCode(authCode);
        PhoneLoginRequestBean.getInstance().setEquipment(macAddress);
        PhoneLoginRequestBean.getInstance().setChannel(channel);
        PhoneLoginRequestBean.getInstance().setModel(PhoneInfoUtils.getSystemModel());
        PhoneLoginRequestBean.getInstance().setDevice(0);
        PhoneLoginRequestBean.getInstance().setIp(PhoneInfoUtils.getIPAddress(QiDianHuYuApplication.getsApplication()));
        PhoneLoginRequestBean.getInstance().setImei(PhoneInfoUtils.getIMEI(QiDianHuYuApplication.getsApplication()));
        PhoneLoginRequestBean.getInstance().setVersion(PhoneInfoUtils.getSystemVersion());
        PhoneLoginRequestBean.getInstance().setAndroid(PhoneInfoUtils.getAndroidId(QiDianHuYuApplication.getsApplication()));
        QDRequestBody.getInstance().setData(PhoneLoginRequestBean.getInstance());
        // Here the timestamp is set before type and token; among the envelope fields, only the
        // sign has to come last.
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));

        String jsonStr = gson.toJson(QDRequestBody.getInstance());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return body;

    }
//------------------------保持登录请求
    public static void keepLogin(RxLife rxLife, String source, RequestListener<KeepLoginReponseBean> callBack) {
        // source is copied unchanged into the keep-login bean, and the reply is parsed as
        // KeepLoginReponseBean.
        netBean(rxLife, QDApi.api().keepLogin(getkeepLoginRequestBody(source)), KeepLoginReponseBean.class, callBack);
    }

    public static RequestBody getkeepLoginRequestBody(String source) {
        Gson gson = new Gson();

            // A new KeepLoginRequestBean is built on each call, unlike the shared beans used by
            // phone and WeChat login, so none of its fields carry over.
            KeepLoginRequestBean bean = new KeepLoginRequestBean();
            bean.setDevice_token(SPModule.getKeyDevicetoken());
            bean.setSource(source);
            bean.setModel(PhoneInfoUtils.getSystemModel());
            // Here equipment is read from the device through getMacAddress instead of being passed
            // in by the caller.
            bean.setEquipment(PhoneInfoUtils.getMacAddress(QiDianHuYuApplication.getsApplication()));
            bean.setIp(PhoneInfoUtils.getIPAddress(QiDianHuYuApplication.getsApplication()));
            bean.setVersion(PhoneInfoUtils.getSystemVersion());
            bean.setDevice(0);
            bean.setImei(PhoneInfoUtils.getIMEI(QiDianHuYuApplication.getsApplication()));
            bean.setAppVersion(VersionRecord.VERSION_CURRENT);
            bean.setAndroid(PhoneInfoUtils.getAndroidId(QiDianHuYuApplication.getsApplication()));

            QDRequestBody.getInstance().setData(bean);

            QDRequestBody.getInstance().setToken(SPModule.getAppToken());
            QDRequestBody.getInstance().setType("1");
            QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
            // The sign is set last, after the bean and the token, type and timestamp envelope
            // fields.
            QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


            String jsonStr = gson.toJson(QDRequestBody.getInstance());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    jsonStr);
            return body;

    }

//------------------------广告展现数据请求
public static void getAdShowPe(RxLife rxLife,RequestListener<AdShowReponseBean> callBack) {
    // Asks whether ads should be shown; the reply arrives as AdShowReponseBean.
    netBean(rxLife, QDApi.api().isAdNeedShow(getAdShowRequestBody()), AdShowReponseBean.class, callBack);

}

    private static RequestBody getAdShowRequestBody() {
        Gson gson = new Gson();
        AdShowRequestBean bean = new AdShowRequestBean();
        bean.setVersion(VersionRecord.VERSION_CURRENT);
        // The channel is read from the application meta-data under the key TENCENT_CHANNEL instead
        // of being passed in; setChannnel is the bean's setter as named.
        bean.setChannnel(QiDianHuYuApplication.getAppMetaData(QiDianHuYuApplication.getsApplication(), "TENCENT_CHANNEL"));
        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        // The JSON is produced inline inside RequestBody.create, which gives the same result as
        // the separate jsonStr step in the other builders.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            gson.toJson(QDRequestBody.getInstance()));
    return body;
}

//------------------------发送邀请码请求
public static void sendInvitedCode(RxLife rxLife,String inviteCode,RequestListener<String> callBack) {
    // Sends the invite code the user entered; netBean passes the reply to callBack as a String.
    netBean(rxLife, QDApi.api().sendInvitedCode(getInvitedRequestBody(inviteCode)), String.class, callBack);

}

    private static RequestBody getInvitedRequestBody(String inviteCode) {
        Gson gson = new Gson();
        InvitedCodeRequestBean bean = new InvitedCodeRequestBean();
        bean.setInvite_code(inviteCode);
        // Equipment comes from getMacAddress, so the invite is sent together with the device it
        // came from.
        bean.setEquipment(PhoneInfoUtils.getMacAddress(QiDianHuYuApplication.getsApplication()));
        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Signing follows the data and the three envelope fields, as in every builder here.
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(QDRequestBody.getInstance()));
        return body;
    }

//-------------------------运营商快速登录
    public static void quickLogin(RxLife rxLife,String token,RequestListener<QuickLoginReponseBean> callBack){
    // The token parameter is the quick-login token from the caller; it goes into the data bean,
    // separate from the app token on the envelope.
    netBean(rxLife, QDApi.api().quickLogin(getQuickLoginRequestBody(token)), QuickLoginReponseBean.class, callBack);
    }

    private static RequestBody getQuickLoginRequestBody(String token) {
        Gson gson = new Gson();
        QuickLoginRequestBean bean = new QuickLoginRequestBean();
        bean.setToken(token);
        // The bean's type is the int 1, while the envelope's type is the string "1"; these are two
        // separate fields.
        bean.setType(1);
        bean.setEquipment(PhoneInfoUtils.getMacAddress(QiDianHuYuApplication.getsApplication()));
        // The channel comes from the same meta-data key as the ad request, not from a parameter.
        bean.setChannel(QiDianHuYuApplication.getAppMetaData(QiDianHuYuApplication.getsApplication(), "TENCENT_CHANNEL"));
        bean.setModel(PhoneInfoUtils.getSystemModel());
        bean.setDevice(0);
        bean.setIp(PhoneInfoUtils.getIPAddress(QiDianHuYuApplication.getsApplication()));
        bean.setImei(PhoneInfoUtils.getIMEI(QiDianHuYuApplication.getsApplication()));
        bean.setVersion(PhoneInfoUtils.getSystemVersion());
        bean.setAndroid(PhoneInfoUtils.getAndroidId(QiDianHuYuApplication.getsApplication()));
        QDRequestBody.getInstance().setData(bean);
        QDRequestBody.getInstance().setToken(SPModule.getAppToken());
        QDRequestBody.getInstance().setType("1");
        QDRequestBody.getInstance().setTimestamp(TimeUtils.getSecondTimeSecond());
        // Logs the sign term under the tag "devtag" just before it is hashed with DealKey.
        Log.i("devtag",QDRequestBody.getInstance().getSignTerm());
        QDRequestBody.getInstance().setSign(MD5Coder.encode(QDRequestBody.getInstance().getSignTerm() + Config.DealKey));


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(QDRequestBody.getInstance()));
        return body;
    }
}

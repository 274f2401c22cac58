/*
 * Request body for logging in with WeChat. It carries the WeChat user info string together with
 * app, push and device fields, in one instance shared through getInstance. Callers fill it and
 * then take the signing terms from getSignTerm, which are passed through ASCIISort.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :微信登录
 * <p>
 */
public class PhoneWxLoginRequestBean extends BaseRequestBean {
    //App 版本
    @SerializedName("appVersion")
    private String appVersion;
    //微信用户信息 JSON
    @SerializedName("wechat_userinfo")
    private String wechat_userinfo;
    //推送 token
    @SerializedName("device_token")
    private String device_token;
    //MAC 地址
    @SerializedName("equipment")
    private String equipment;
    //渠道
    @SerializedName("channel")
    private String channel;
    //机型
    @SerializedName("model")
    private String model;
    //设备类型 0:Android
    @SerializedName("device")
    private int device;
    @SerializedName("ip")
    private String ip;
    @SerializedName("imei")
    private String imei;
    //系统版本
    @SerializedName("version")
    private String version;
    //ANDROID_ID
    @SerializedName("android")
    private String android;

    /**
     * Returns the same object on each call, created when Singleton is first loaded; values from an
     * earlier attempt remain until they are set again.
     */
    public static PhoneWxLoginRequestBean getInstance() {
        return Singleton.INSTANCE;
    }

    public static final class Singleton {
        private static final PhoneWxLoginRequestBean INSTANCE = new PhoneWxLoginRequestBean();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getWechat_userinfo() {
        return wechat_userinfo;
    }

    public void setWechat_userinfo(String wechat_userinfo) {
        this.wechat_userinfo = wechat_userinfo;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    /**
     * Lists all eleven fields with their serialized keys. The whole WeChat user info string goes
     * into a single term wechat_userinfo=…, and device appears as a number, for example device=0.
     */
    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "appVersion=" + getAppVersion(),
                "wechat_userinfo=" + getWechat_userinfo(),
                "device_token=" + getDevice_token(),
                "equipment=" + getEquipment(),
                "channel=" + getChannel(),
                "model=" + getModel(),
                "device=" + getDevice(),
                "ip=" + getIp(),
                "imei=" + getImei(),
                "version=" + getVersion(),
                "android=" + getAndroid()
        };
        return ASCIISort.getSortResult(sort);
    }
}

/*
 * Request body for logging in with a phone number and SMS code, with app, push and device fields
 * alongside. One shared instance comes from getInstance, so values set for one attempt remain
 * until they are overwritten. Callers set the fields and then take the key=value terms for signing
 * from getSignTerm.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :手机验证码登录
 * <p>
 */
public class PhoneLoginRequestBean extends BaseRequestBean {
    //App 版本
    @SerializedName("appVersion")
    private String appVersion;
    //推送 token
    @SerializedName("device_token")
    private String device_token;
    @SerializedName("phone")
    private String phone;
    //登录方式
    @SerializedName("type")
    private int type;
    //短信验证码
    @SerializedName("code")
    private int code;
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
     * Returns the same object on every call, built the first time Singleton is touched. Because
     * the object is shared, any field a caller leaves unset keeps whatever an earlier login put
     * there.
     */
    public static PhoneLoginRequestBean getInstance() {
        return Singleton.INSTANCE;
    }

    public static final class Singleton {
        private static final PhoneLoginRequestBean INSTANCE = new PhoneLoginRequestBean();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "appVersion=" + getAppVersion(),
                "device_token=" + getDevice_token(),
                "phone=" + getPhone(),
                "type=" + getType(),
                "code=" + getCode(),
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

/*
 * Request body for keeping a session alive. It carries the push token, channel, model, device
 * identifiers, IP and version strings, plus a numeric device type. Callers fill it through the
 * setters and then call getSignTerm, which turns every field into a key=value term and passes the
 * terms to ASCIISort for signing.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :保持登录
 * <p>
 */
public class KeepLoginRequestBean extends BaseRequestBean {
    //推送 token
    @SerializedName("device_token")
    private String device_token;
    //渠道
    @SerializedName("source")
    private String source;
    //机型
    @SerializedName("model")
    private String model;
    //MAC 地址
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("ip")
    private String ip;
    //系统版本
    @SerializedName("version")
    private String version;
    //设备类型 0:Android
    @SerializedName("device")
    private int device;
    @SerializedName("imei")
    private String imei;
    //App 版本
    @SerializedName("appVersion")
    private String appVersion;
    //ANDROID_ID
    @SerializedName("android")
    private String android;

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getDevice() {
        return device;
    }

    public void setDevice(int device) {
        this.device = device;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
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
                "device_token=" + getDevice_token(),
                "source=" + getSource(),
                "model=" + getModel(),
                "equipment=" + getEquipment(),
                "ip=" + getIp(),
                "version=" + getVersion(),
                "device=" + getDevice(),
                "imei=" + getImei(),
                "appVersion=" + getAppVersion(),
                "android=" + getAndroid()
        };
        return ASCIISort.getSortResult(sort);
    }
}

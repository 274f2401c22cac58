/*
 * Request body for one-tap carrier login, holding the carrier token, a numeric type and the same
 * device fields as the other login requests. Unlike the phone and WeChat requests it has no shared
 * instance, so each caller builds its own.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :运营商一键登录
 * <p>
 */
public class QuickLoginRequestBean extends BaseRequestBean {
    //运营商一键登录 token
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private int type;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
     * Lists all ten fields under their serialized keys, beginning with the carrier token. Unset
     * ints appear as type=0 and device=0, and unset strings appear as null.
     */
    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "token=" + getToken(),
                "type=" + getType(),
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

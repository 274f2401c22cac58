/*
 * Carries the user profile fields sent to the server. Only setters exist, because Gson reads
 * private fields directly when serializing.
 */
package qd.com.qidianhuyu.kuaishua.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :微信用户信息，Gson 序列化后作为 wechat_userinfo 发给后台（键名同微信用户信息接口）
 * <p>
 */
public class UserInfoBean {
    /**
     * The JSON key differs from the Java field name, so the key comes from SerializedName;
     * renaming the field does not change the JSON.
     */
    @SerializedName("nickname")
    private String nickName;
    /**
     * Held as a String, so any code or text the value holds is passed through without conversion.
     */
    @SerializedName("sex")
    private String sex;
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("headimgurl")
    private String headImgUrl;
    @SerializedName("openid")
    private String openId;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}

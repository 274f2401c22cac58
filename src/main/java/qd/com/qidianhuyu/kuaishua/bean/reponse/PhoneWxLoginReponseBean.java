/*
 * Gson fills this holder from the WeChat login response by the keys userId, token and invite_code.
 * An absent key leaves the int at 0 and the strings null, and the setters let other code change
 * values after parsing.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :微信登录返回
 * <p>
 */
public class PhoneWxLoginReponseBean {
    @SerializedName("userId")
    private int userId;
    @SerializedName("token")
    private String token;
    //邀请码
    @SerializedName("invite_code")
    private String invite_code;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}

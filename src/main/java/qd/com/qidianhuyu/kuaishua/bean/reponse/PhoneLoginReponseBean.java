/*
 * Gson fills this holder from the phone login response JSON by the @SerializedName keys, leaving
 * userId at 0 and the strings null for any key that is absent. The invite code is read from the
 * key invite_codes, not from invite_code as in the other login responses.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :手机登录返回
 * <p>
 */
public class PhoneLoginReponseBean {
    @SerializedName("userId")
    private int userId;
    @SerializedName("token")
    private String token;
    //邀请码
    @SerializedName("invite_codes")
    private String invite_codes;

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

    public String getInvite_codes() {
        return invite_codes;
    }

    public void setInvite_codes(String invite_codes) {
        this.invite_codes = invite_codes;
    }
}

/*
 * Gson bean holding the token returned by the keep-login request.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :保持登录返回
 * <p>
 */
public class KeepLoginReponseBean {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

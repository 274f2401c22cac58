/*
 * Holds the share_url string that Gson reads from the response. It stays null if the key is
 * missing, and setShare_url can replace it afterwards.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :用户分享地址
 * <p>
 */
public class UserShareUrlReponseBean {
    //分享链接
    @SerializedName("share_url")
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}

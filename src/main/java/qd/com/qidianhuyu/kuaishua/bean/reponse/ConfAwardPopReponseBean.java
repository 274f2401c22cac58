/*
 * Gson bean for the activity popup: its description text and background image URL.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :活动配置弹窗
 * <p>
 */
public class ConfAwardPopReponseBean {
    @SerializedName("description")
    private String description;
    //背景图地址
    @SerializedName("img")
    private String img;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

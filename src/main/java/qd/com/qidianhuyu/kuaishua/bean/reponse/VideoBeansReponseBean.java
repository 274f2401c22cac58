/*
 * Gson fills num from the video reward response, or leaves it at 0 if the key is absent; unlike
 * the share and egg results, this holder also has a setter.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :激励视频领豆返回
 * <p>
 */
public class VideoBeansReponseBean {
    //本次获得的豆子数
    @SerializedName("num")
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

/*
 * Gson bean holding the reward count returned after doubling.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :双倍领取返回
 * <p>
 */
public class DoubleRewardReponseBean {
    //翻倍后的豆子数
    @SerializedName("num")
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

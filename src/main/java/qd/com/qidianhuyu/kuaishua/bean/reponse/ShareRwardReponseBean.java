/*
 * Read-only holder that Gson fills from the share reward response; num stays 0 when the JSON lacks
 * it.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

/**
 * Describe :分享奖励返回
 * <p>
 */
public class ShareRwardReponseBean {
    //本次获得的豆子数
    @SerializedName("num")
    private int num;

    public int getNum() {
        return num;
    }
}

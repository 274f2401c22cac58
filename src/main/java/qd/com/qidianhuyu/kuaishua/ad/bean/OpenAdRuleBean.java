/*
 * Gson-mapped open-ad settings with one int for Tencent and one for Toutiao. getAdProbNum returns
 * a new map keyed by the two open-ad constants, and toString prints both values.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import qd.com.library.Constants;

//OpenAd开关
public class OpenAdRuleBean extends BaseAdRuleBean {

    /**
     * Both fields are lowercase; SerializedName binds them to the capitalised JSON keys, and a
     * missing key leaves 0.
     */
    @SerializedName("Tencent")
    private int tencent;

    @SerializedName("Toutiao")
    private int toutiao;

    public int getTencent() {
        return tencent;
    }

    public void setTencent(int tencent) {
        this.tencent = tencent;
    }

    public int getToutiao() {
        return toutiao;
    }

    public void setToutiao(int toutiao) {
        this.toutiao = toutiao;
    }

    @Override
    public String toString() {
        return "OpenAdRuleBean{" +
                "tencent=" + tencent +
                ", toutiao=" + toutiao +
                '}';
    }

    @Override
    public Map<Integer, Integer> getAdProbNum() {
        // Example: the JSON {"Tencent":1,"Toutiao":2} gives 2 under TOUTIAO_OPENAD and 1 under
        // TENCENT_OPENAD, on a new map for each call.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(Constants.TOUTIAO_OPENAD, getToutiao());
        map.put(Constants.TENCENT_OPENAD, getTencent());
        return map;
    }
}

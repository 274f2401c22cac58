/*
 * Gson-mapped rewarded-video settings with one int for each of three networks, keyed Tencent,
 * Toutiao and Sig in the JSON. getAdProbNum returns a new map from the three rewarded-video
 * constants to those ints, and toString prints all three.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import qd.com.library.Constants;

//激励视频开关
public class StimulateAdRuleBean extends BaseAdRuleBean {

    @SerializedName("Tencent")
    private int tencent;

    @SerializedName("Toutiao")
    private int toutiao;

    /**
     * Bound to the JSON key Sig; getAdProbNum files it under SIGMOB_STIMULATE.
     */
    @SerializedName("Sig")
    private int sig;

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

    public int getSig() {
        return sig;
    }

    public void setSig(int sig) {
        this.sig = sig;
    }

    @Override
    public String toString() {
        return "StimulateAdRuleBean{" +
                "tencent=" + tencent +
                ", toutiao=" + toutiao +
                ", sig=" + sig +
                '}';
    }

    @Override
    public Map<Integer, Integer> getAdProbNum() {
        // Unlike the two-entry maps of the sibling beans, this map has three entries; a JSON key
        // that is absent still gets an entry, with the value 0.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(Constants.TOUTIAO_STIMULATE, getToutiao());
        map.put(Constants.TENCENT_STIMULATE, getTencent());
        map.put(Constants.SIGMOB_STIMULATE, getSig());
        return map;
    }
}

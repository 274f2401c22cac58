/*
 * Gson-mapped insert-ad settings with one int for Toutiao and one for Tencent. getAdProbNum
 * returns a new map keyed by the two insert-ad constants, and toString prints both values.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import qd.com.library.Constants;

//插屏广告实体类
public class InsertAdRuleBean extends BaseAdRuleBean
{

    /**
     * SerializedName binds this lowercase field to the JSON key Toutiao; if the key is missing,
     * the value stays 0.
     */
    @SerializedName("Toutiao")
    private int toutiao;

    @SerializedName("Tencent")
    private int Tencent;


    public int getToutiao() {
        return toutiao;
    }

    public void setToutiao(int toutiao) {
        this.toutiao = toutiao;
    }

    public int getTencent() {
        return Tencent;
    }

    public void setTencent(int tencent) {
        Tencent = tencent;
    }

    @Override
    public String toString() {
        return "InsertAdRuleBean{" +
                "toutiao=" + toutiao +
                ", Tencent=" + Tencent +
                '}';
    }

    @Override
    public Map<Integer, Integer> getAdProbNum() {
        // If the two constants were equal, the second put would replace the first and the map
        // would hold a single entry.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(Constants.TOUTIAO_INSERTAD, getToutiao());
        map.put(Constants.TENCENT_INSERTAD, getTencent());
        return map;
    }
}

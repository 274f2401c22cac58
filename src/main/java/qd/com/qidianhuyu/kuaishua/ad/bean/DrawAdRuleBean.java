/*
 * Gson-mapped draw-ad settings that hold one int for Toutiao and one for Tencent. getAdProbNum
 * builds a new map keyed by the two draw-ad constants, and toString prints both values.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import qd.com.library.Constants;

//Draw开关
public class DrawAdRuleBean extends BaseAdRuleBean {

    /**
     * The field name is lowercase, but SerializedName binds it to the JSON key Toutiao.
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
        return "DrawAdRuleBean{" +
                "toutiao=" + toutiao +
                ", Tencent=" + Tencent +
                '}';
    }

    @Override
    public Map<Integer, Integer> getAdProbNum() {
        // Built anew on each call. With the JSON {"Toutiao":3}, the map holds 3 under
        // TOUTIAO_DRAWAD and 0 under TENCENT_DRAWAD.
        Map<Integer, Integer> drawMap = new HashMap<>();
        drawMap.put(Constants.TOUTIAO_DRAWAD, getToutiao());
        drawMap.put(Constants.TENCENT_DRAWAD, getTencent());
        return drawMap;
    }
}

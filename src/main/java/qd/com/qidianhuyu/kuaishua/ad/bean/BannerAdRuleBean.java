/*
 * Gson-mapped banner settings with one int for each of the JSON keys Toutiao and Tencent.
 * getAdProbNum returns a new map from the two banner constants to those ints; a key missing from
 * the JSON leaves its value at 0.
 */
package qd.com.qidianhuyu.kuaishua.ad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import qd.com.library.Constants;

//Banner开关
public class BannerAdRuleBean extends BaseAdRuleBean {

    /**
     * Package-private, unlike the matching fields of the sibling beans; getAdProbNum reads it
     * through its getter.
     */
    @SerializedName("Toutiao")
     int Toutiao;

    @SerializedName("Tencent")
     int Tencent;


    public int getTencent() {
        return Tencent;
    }

    public void setTencent(int tencent) {
        Tencent = tencent;
    }

    public int getToutiao() {
        return Toutiao;
    } 

    public void setToutiao(int toutiao) {
        Toutiao = toutiao;
    }


    @Override
    public Map<Integer, Integer> getAdProbNum() {
        // A new map on each call, so changing the map does not change the bean.
        Map<Integer, Integer> bannerMap = new HashMap<>();
        bannerMap.put(Constants.TOUTIAO_BANNERAD, getToutiao());
        bannerMap.put(Constants.TENCENT_BANNERAD, getTencent());
        return bannerMap;
    }
}

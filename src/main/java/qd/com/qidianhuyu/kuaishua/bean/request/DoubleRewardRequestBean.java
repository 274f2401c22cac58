/*
 * Request body for doubling a reward, with gold as its only field and one signing term.
 */
package qd.com.qidianhuyu.kuaishua.bean.request;

import com.google.gson.annotations.SerializedName;

import qd.com.library.utils.ASCIISort;
import qd.com.qidianhuyu.kuaishua.bean.BaseRequestBean;

/**
 * Describe :双倍领取奖励
 * <p>
 */
public class DoubleRewardRequestBean extends BaseRequestBean {
    //要翻倍的豆子数
    @SerializedName("gold")
    private int gold;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Builds the single term gold=N from the current value and returns what
     * ASCIISort.getSortResult makes of it. For example, gold 50 gives gold=50, and a gold that was
     * never set gives gold=0.
     */
    @Override
    public String getSignTerm() {
        String[] sort = new String[]{
                "gold=" + getGold()
        };
        return ASCIISort.getSortResult(sort);
    }
}

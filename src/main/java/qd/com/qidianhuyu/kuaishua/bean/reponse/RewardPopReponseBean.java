/*
 * Gson target for the reward popup response. It holds three values — box states, share permission
 * and draw — all kept as raw strings, so callers must interpret them.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

public class RewardPopReponseBean {
    @SerializedName("boxStates")
    String boxStates;
    @SerializedName("canShare")
    String canShare;
    @SerializedName("draw")
    String draw;

    public String getBoxStates() {
        return boxStates;
    }

    public void setBoxStates(String boxStates) {
        this.boxStates = boxStates;
    }

    public String getCanShare() {
        return canShare;
    }

    public void setCanShare(String canShare) {
        this.canShare = canShare;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }
}

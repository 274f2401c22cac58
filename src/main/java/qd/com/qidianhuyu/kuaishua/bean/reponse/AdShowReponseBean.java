/*
 * Gson target for the ad-display configuration response. Three integer switches sit beside five
 * rule objects, one each for the open-screen, feed, incentive, popup and banner ad kinds. Callers
 * read the parsed values through the plain getters and setters, and no method changes or checks
 * them.
 */
package qd.com.qidianhuyu.kuaishua.bean.reponse;

import com.google.gson.annotations.SerializedName;

import qd.com.qidianhuyu.kuaishua.ad.bean.BannerAdRuleBean;
import qd.com.qidianhuyu.kuaishua.ad.bean.DrawAdRuleBean;
import qd.com.qidianhuyu.kuaishua.ad.bean.InsertAdRuleBean;
import qd.com.qidianhuyu.kuaishua.ad.bean.OpenAdRuleBean;
import qd.com.qidianhuyu.kuaishua.ad.bean.StimulateAdRuleBean;

public class AdShowReponseBean {
    /**
     * Gson matches these keys case-sensitively, so "OpenScreen", "Streaming" and "Screen" must
     * match the server exactly. A missing key leaves the int at 0.
     */
    @SerializedName("OpenScreen")
    int OpenScreen;
    @SerializedName("Streaming")
    int Streaming;
    @SerializedName("Screen")
    int Screen;

    /**
     * Each rule object is built only when its key is present in the JSON; otherwise the field
     * stays null and the getter returns null.
     */
    @SerializedName("OpenScreenProb")
    OpenAdRuleBean openAdRuleBean;

    @SerializedName("FeedProb")
    DrawAdRuleBean drawAdRuleBean;

    @SerializedName("IncentiveProb")
    StimulateAdRuleBean stimulateAdRuleBean;

    @SerializedName("PopupProb")
    InsertAdRuleBean insertAdRuleBean;

    /**
     * This key starts with a lowercase letter while the other rule keys are capitalised, and the
     * annotation must keep that exact spelling to bind.
     */
    @SerializedName("bannerProb")
    BannerAdRuleBean bannerAdRuleBean;

    public int getOpenScreen() {
        return OpenScreen;
    }

    public void setOpenScreen(int openScreen) {
        OpenScreen = openScreen;
    }

    public int getStreaming() {
        return Streaming;
    }

    public void setStreaming(int streaming) {
        Streaming = streaming;
    }

    public int getScreen() {
        return Screen;
    }

    public void setScreen(int screen) {
        Screen = screen;
    }

    public OpenAdRuleBean getOpenAdRuleBean() {
        return openAdRuleBean;
    }

    public void setOpenAdRuleBean(OpenAdRuleBean openAdRuleBean) {
        this.openAdRuleBean = openAdRuleBean;
    }

    public DrawAdRuleBean getDrawAdRuleBean() {
        return drawAdRuleBean;
    }

    public void setDrawAdRuleBean(DrawAdRuleBean drawAdRuleBean) {
        this.drawAdRuleBean = drawAdRuleBean;
    }

    public StimulateAdRuleBean getStimulateAdRuleBean() {
        return stimulateAdRuleBean;
    }

    public void setStimulateAdRuleBean(StimulateAdRuleBean stimulateAdRuleBean) {
        this.stimulateAdRuleBean = stimulateAdRuleBean;
    }

    public InsertAdRuleBean getInsertAdRuleBean() {
        return insertAdRuleBean;
    }

    public void setInsertAdRuleBean(InsertAdRuleBean insertAdRuleBean) {
        this.insertAdRuleBean = insertAdRuleBean;
    }

    public BannerAdRuleBean getBannerAdRuleBean() {
        return bannerAdRuleBean;
    }

    public void setBannerAdRuleBean(BannerAdRuleBean bannerAdRuleBean) {
        this.bannerAdRuleBean = bannerAdRuleBean;
    }

    /**
     * Prints each nested rule bean through its own toString. An absent rule prints as "null"
     * instead of throwing.
     */
    @Override
    public String toString() {
        return "AdShowReponseBean{" +
                "OpenScreen=" + OpenScreen +
                ", Streaming=" + Streaming +
                ", Screen=" + Screen +
                ", openAdRuleBean=" + openAdRuleBean +
                ", drawAdRuleBean=" + drawAdRuleBean +
                ", stimulateAdRuleBean=" + stimulateAdRuleBean +
                ", insertAdRuleBean=" + insertAdRuleBean +
                ", bannerAdRuleBean=" + bannerAdRuleBean +
                '}';
    }
}

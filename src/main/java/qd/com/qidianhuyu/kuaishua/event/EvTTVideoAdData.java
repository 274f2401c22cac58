/*
 * Event pairing a success flag with a TTNativeExpressAd from the ad SDK, so a subscriber can
 * receive both the load result and the ad object; both fields have setters.
 */
package qd.com.qidianhuyu.kuaishua.event;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class EvTTVideoAdData extends BaseEvent {
    private boolean isSuccess;
    private TTNativeExpressAd ad;

    public EvTTVideoAdData(boolean isSuccess, TTNativeExpressAd ad) {
        this.isSuccess = isSuccess;
        this.ad = ad;
    }

    public boolean isTtVideoAdSuccess() {
        return isSuccess;
    }

    public void setTtVideoAdState(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public TTNativeExpressAd ttNtaiveAd() {
        return ad;
    }

    public void setTtNativeAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }
}

/*
 * Stands in as a video-list source model that carries no playable content. Each interface method
 * gives a fixed default: null for every string, source and ad object, false for showEgg and 0 for
 * getLittleViewType.
 */
package qd.com.qidianhuyu.kuaishua.bean;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.taodousdk.manager.TDNativeAd;

import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.IVideoSourceModel;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.VideoSourceType;

public class CsjVideoBean implements IVideoSourceModel {


    private String down_url;
    private String image_url;
    private String introducte;
    private int type;

    @Override
    public String getUUID() {
        return null;
    }

    @Override
    public String getFirstFrame() {
        return null;
    }

    @Override
    public boolean showEgg() {
        return false;
    }

    /**
     * Stores nothing, so a later showEgg call still returns false.
     */
    @Override
    public void setShowEgg(boolean show) {

    }

    /**
     * Returns null rather than a VideoSourceType, so a Java switch on this result would throw a
     * NullPointerException.
     */
    @Override
    public VideoSourceType getSourceType() {
        return null;
    }

    @Override
    public UrlSource getUrlSource() {
        return null;
    }

    @Override
    public VidSts getVidStsSource() {
        return null;
    }

    @Override
    public int getLittleViewType() {
        return 0;
    }

    @Override
    public String getUri() {
        return null;
    }

    @Override
    public TDNativeAd getTDNativeAd() {
        return null;
    }

    @Override
    public TTNativeExpressAd getTTNativeExpressAd() {
        return null;
    }

    @Override
    public TTDrawFeedAd getTTDrawFeedAd() {
        return null;
    }
}

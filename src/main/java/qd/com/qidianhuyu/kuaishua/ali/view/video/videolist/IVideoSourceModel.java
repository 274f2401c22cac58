/*
 * What the list and player need from each item: an id, the cover URL, the egg flag, the source
 * kind and source objects, the list type, the play URI, and any attached ad.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.videolist;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.taodousdk.manager.TDNativeAd;

/**
 * 列表里一条视频（或广告位）交给播放器的内容
 */
public interface IVideoSourceModel {

    String getUUID();

    //封面（首帧）地址
    String getFirstFrame();

    //是否显示金蛋
    boolean showEgg();

    void setShowEgg(boolean show);

    VideoSourceType getSourceType();

    /**
     * AlivcVideoPlayView passes this source to the player when the item's page is selected and it
     * has no ad.
     */
    UrlSource getUrlSource();

    VidSts getVidStsSource();

    //列表类型，与 getType 一致：1 普通视频 2 激励视频入口 3 广告
    int getLittleViewType();

    //播放地址
    String getUri();

    //广告位：这条要展示的广告，没有则为 null
    TDNativeAd getTDNativeAd();

    /**
     * Checked after the TDNativeAd; an item with neither ad is treated as a video.
     */
    TTNativeExpressAd getTTNativeExpressAd();

    TTDrawFeedAd getTTDrawFeedAd();
}

/*
 * One feed item parsed from JSON by Gson and handed to the player through IVideoSourceModel.
 * Server fields fill the id, type, text, cover and video URL. The app sets the attached ads and
 * the egg flag after parsing.
 */
package qd.com.qidianhuyu.kuaishua.bean;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.taodousdk.manager.TDNativeAd;
import com.google.gson.annotations.SerializedName;

import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.IVideoSourceModel;
import qd.com.qidianhuyu.kuaishua.ali.view.video.videolist.VideoSourceType;

/**
 * Describe :视频列表项
 * <p>
 */
public class VideoListBean implements IVideoSourceModel {
    /**
     * getUUID exposes this number as a string; for id 42 it returns "42".
     */
    @SerializedName("id")
    private int id;
    //列表类型 1:普通视频 2:激励视频 3:H5广告
    @SerializedName("type")
    private int type;
    //作者
    @SerializedName("author")
    private String author;
    //标题
    @SerializedName("caption")
    private String caption;
    //封面（首帧）
    @SerializedName("cover_url")
    private String cover_url;
    //播放地址
    @SerializedName("video_url")
    private String video_url;
    //列表里插入的广告位带的广告、金蛋（不来自接口）
    private transient TDNativeAd tdNativeAd;
    /**
     * Gson skips transient fields, so ads and the egg flag never come from or go into JSON and
     * stay empty until set in code.
     */
    private transient TTNativeExpressAd ttNativeExpressAd;
    private transient boolean showEgg;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getCaption() {
        return caption;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getUUID() {
        return String.valueOf(id);
    }

    @Override
    public String getFirstFrame() {
        return cover_url;
    }

    @Override
    public boolean showEgg() {
        return showEgg;
    }

    @Override
    public void setShowEgg(boolean show) {
        showEgg = show;
    }

    @Override
    public VideoSourceType getSourceType() {
        // Every item reports the URL source type, matching getUrlSource.
        return VideoSourceType.TYPE_URL;
    }

    @Override
    public UrlSource getUrlSource() {
        // A new UrlSource is built on each call, so later changes to the returned object do not
        // touch this item.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(video_url);
        return urlSource;
    }

    @Override
    public VidSts getVidStsSource() {
        // Always null, because items are played by URL only.
        return null;
    }

    @Override
    public int getLittleViewType() {
        // Returns the same value as getType, which AlivcVideoPlayView compares against its
        // stimulate-entry type.
        return type;
    }

    @Override
    public String getUri() {
        return video_url;
    }

    @Override
    public TDNativeAd getTDNativeAd() {
        return tdNativeAd;
    }

    public void setTDNativeAd(TDNativeAd tdNativeAd) {
        this.tdNativeAd = tdNativeAd;
    }

    @Override
    public TTNativeExpressAd getTTNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public void setTTNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }

    @Override
    public TTDrawFeedAd getTTDrawFeedAd() {
        // Always null; items only carry TD and express ads.
        return null;
    }
}

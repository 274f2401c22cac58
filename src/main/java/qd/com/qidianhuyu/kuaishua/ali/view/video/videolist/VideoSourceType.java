/*
 * The one way a video source can be given: by URL.
 */
package qd.com.qidianhuyu.kuaishua.ali.view.video.videolist;

/**
 * 播放源类型：地址播放
 */
public enum VideoSourceType {
    TYPE_URL
}

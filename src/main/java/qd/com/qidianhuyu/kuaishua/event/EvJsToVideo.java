/*
 * Event with one boolean flag read through isJsToVideo; the sender sets it in the constructor and
 * publishes with post().
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvJsToVideo extends BaseEvent {
    private boolean isJsToVideo;

    public EvJsToVideo(boolean isJsToVideo) {
        this.isJsToVideo = isJsToVideo;
    }

    public boolean isJsToVideo() {
        return isJsToVideo;
    }

    public void setIsJsToVideo(boolean isJsToVideo) {
        this.isJsToVideo = isJsToVideo;
    }
}

/*
 * Event holding a video-prepared flag, set in the constructor and changeable by setVideoPrepare
 * before post() hands it to subscribers.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsVideoPrepare extends BaseEvent {
    private boolean isVideoPrepare;

    public EvIsVideoPrepare(boolean isVideoPrepare) {
        this.isVideoPrepare = isVideoPrepare;
    }

    public boolean isVideoPrepare() {
        return isVideoPrepare;
    }

    public void setVideoPrepare(boolean videoPrepare) {
        isVideoPrepare = videoPrepare;
    }
}

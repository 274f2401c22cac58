/*
 * Event carrying a restart flag plus an integer count, both given to the constructor; only the
 * flag has a setter, so num keeps its constructed value.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsVideoCircleRestart extends BaseEvent {
    private boolean isVideoCircleRestart;

    private int num;

    public EvIsVideoCircleRestart(boolean isVideoCircleRestart,int num) {
        this.isVideoCircleRestart = isVideoCircleRestart;
        this.num = num;
    }

    public boolean isVideoCircleRestart() {
        return isVideoCircleRestart;
    }

    public int getNum() {
        return num;
    }

    public void setVideoCircleRestart(boolean isVideoCircleRestart) {
        this.isVideoCircleRestart = isVideoCircleRestart;
    }
}

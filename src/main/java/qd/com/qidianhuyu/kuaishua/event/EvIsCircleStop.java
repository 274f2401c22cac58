/*
 * Event with a completion flag set in the constructor and an integer stop type that stays 0 unless
 * setStopType is called before posting.
 */
package qd.com.qidianhuyu.kuaishua.event;

public class EvIsCircleStop extends BaseEvent {
    private boolean isVideComplete;
    private int stopType;

    public EvIsCircleStop(boolean isCircleStop) {
        this.isVideComplete = isCircleStop;
    }

    public boolean isVideComplete() {
        return isVideComplete;
    }

    public void setVideComplete(boolean videComplete) {
        isVideComplete = videComplete;
    }

    public void setStopType(int stopType) {
        this.stopType = stopType;
    }

    public int getStopType() {
        return stopType;
    }

}
